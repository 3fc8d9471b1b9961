/*
 * Serializes an RSAPublicKeySpec as a JSON object whose "modulus" and "publicExponent" fields hold
 * base-10 strings, and rebuilds it on read. A null spec is written as {}, which read turns back
 * into null because neither field is present.
 */
package com.selrelix.selrelix_sdk.data.utils.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.RSAPublicKeySpec;

/**
 * Gson adapter that stores an RSAPublicKeySpec as decimal modulus and public exponent strings.
 */
public class RSAPublicKeySpecGsonAdapter extends TypeAdapter<RSAPublicKeySpec> {

    @Override
    public RSAPublicKeySpec read(JsonReader in) throws IOException {
        in.beginObject();
        String modulus = "";
        String publicExponent = "";

        // Fields may come in any order, and each name found overwrites its variable, so a repeated
        // key keeps its last value.
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "modulus":
                    modulus = in.nextString();
                    break;
                case "publicExponent":
                    publicExponent = in.nextString();
                    break;
            }
        }
        in.endObject();

        // A modulus "3233" with publicExponent "17" builds the spec; if either is missing or
        // empty, the result is null.
        if (modulus.length() > 0 && publicExponent.length() > 0) {
            return new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(publicExponent));
        } else {
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, RSAPublicKeySpec src) throws IOException {
        out.beginObject();
        if (src != null) {
            out.name("modulus");
            out.value(src.getModulus().toString());
            out.name("publicExponent");
            out.value(src.getPublicExponent().toString());
        }
        out.endObject();
    }

}
