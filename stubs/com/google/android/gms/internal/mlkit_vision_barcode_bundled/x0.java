// Stands in for the protobuf-lite runtime bundled in ML Kit's barcode module: the message builder
// (GeneratedMessageLite.Builder, shortened to x0 there). It holds the message being built in b and
// copies it from the default instance before the first change (q).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class x0 {
    private final c1 defaultInstance;
    protected c1 b;

    protected x0(c1 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b = defaultInstance;
    }

    protected final void q() {
        if (b == defaultInstance) {
            b = (c1) defaultInstance.I(4, null, null);
        }
    }
}
