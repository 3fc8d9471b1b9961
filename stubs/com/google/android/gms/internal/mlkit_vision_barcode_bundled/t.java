// Stands in for a message class of the protobuf-lite code bundled in ML Kit's barcode module (shortened
// to t there), named only as a field type in a message's layout.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class t {
    private t() {
    }
}
