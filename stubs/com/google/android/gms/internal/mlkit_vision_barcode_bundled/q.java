// Stands in for a message of the protobuf-lite code bundled in ML Kit's barcode module (the barcode
// options, shortened to q there), of which only the default instance (K) is taken.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class q {
    private static final q DEFAULT_INSTANCE = new q();

    private q() {
    }

    public static q K() {
        return DEFAULT_INSTANCE;
    }
}
