// Stands in for Google Play services' measurement ByteString (shrunk name g1): b is the empty byte string.
package com.google.android.gms.internal.measurement;

public final class g1 {
    public static final g1 b = new g1(new byte[0]);
    private final byte[] bytes;

    private g1(byte[] bytes) {
        this.bytes = bytes;
    }
}
