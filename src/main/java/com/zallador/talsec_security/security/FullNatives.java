/*
 * Exposes a single shared INSTANCE whose methods are implemented in a native library.
 * computeSecret is the only method with a Java body: it checks that every reference argument is
 * non-null, then calls the native z with the same arguments in the same order.
 */
package com.zallador.talsec_security.security;

import android.content.Context;

import unnamed.StringDecoder;
import unnamed.Checks;

public final class FullNatives {
    public static final FullNatives INSTANCE = new FullNatives();

    // Native entry points; their names are bound by the native library.
    public final native void w();

    public final native Void x(int error);

    public final native byte[] y(byte[] KB, byte[] LTIK, byte[] LTDK, byte[] Peer);

    /**
     * timestamp is a primitive long and so cannot be null, which is why it is not checked.
     * storeKeySalt is passed through as z's keySalt parameter.
     */
    public final String computeSecret(Context context, byte[] publicKey, String storeId, byte[] storeKeySalt, byte[] didPublicKey, long timestamp) {
        Checks.checkNotNull(context, StringDecoder.decode("60352E697B905A"));
        Checks.checkNotNull(publicKey, StringDecoder.decodeParsed(StringDecoder.parseHex("683F39")));
        Checks.checkNotNull(storeId, StringDecoder.decodeParsed(StringDecoder.parseHex("683324")));
        Checks.checkNotNull(storeKeySalt, StringDecoder.decodeParsed(StringDecoder.parseHex("6D352E7E7B")));
        Checks.checkNotNull(didPublicKey, StringDecoder.decodeParsed(StringDecoder.parseHex("673B347C4A877D84F724")));
        return z(context, publicKey, storeId, storeKeySalt, didPublicKey, timestamp);
    }

    public final native String z(Context context, byte[] publicKey, String storeId, byte[] keySalt, byte[] didPublicKey, long timestamp);
}
