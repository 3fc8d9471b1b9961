/*
 * RSA public key parts as public strings. Both start null and must be assigned for the serialized
 * request to carry a key.
 */
package com.selrelix.didm_auth.common.registration.payload.request;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class RsaPublicKeyEntity {
    @SerializedName("exponent")
    @NonNull
    public String exponent;
    @SerializedName("modulus")
    @NonNull
    public String modulus;
}
