/*
 * Converts an RSAPrivateKeySpec to and from a JSON object whose "modulus" and "privateExponent"
 * fields hold decimal strings. write emits both fields, or an empty object for a null spec. read
 * returns null when either field is absent, so an empty object round-trips back to null.
 */
package com.selrelix.selrelix_sdk.data.utils.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.RSAPrivateKeySpec;

/**
 * Gson adapter that stores an RSAPrivateKeySpec as decimal modulus and private exponent strings.
 */
public class RSAPrivateKeySpecGsonAdapter extends TypeAdapter<RSAPrivateKeySpec> {

    @Override
    public RSAPrivateKeySpec read(JsonReader in) throws IOException {
        in.beginObject();
        // Empty defaults mark a field as absent, so the check after the loop can tell a missing
        // key apart.
        String modulus = "";
        String privateExponent = "";

        while (in.hasNext()) {
            switch (in.nextName()) {
                case "modulus":
                    modulus = in.nextString();
                    break;
                case "privateExponent":
                    privateExponent = in.nextString();
                    break;
            }
        }
        in.endObject();

        // Both fields are required: {"modulus":"3233"} alone yields null, while a non-decimal
        // string makes BigInteger throw NumberFormatException.
        if (modulus.length() > 0 && privateExponent.length() > 0) {
            return new RSAPrivateKeySpec(new BigInteger(modulus), new BigInteger(privateExponent));
        } else {
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, RSAPrivateKeySpec src) throws IOException {
        out.beginObject();
        if (src != null) {
            out.name("modulus");
            out.value(src.getModulus().toString());
            out.name("privateExponent");
            out.value(src.getPrivateExponent().toString());
        }
        out.endObject();
    }

}
