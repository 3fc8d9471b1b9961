/*
 * Plain-field form of the client security definition. The key object is created eagerly, so
 * callers can set its exponent and modulus directly.
 */
package com.selrelix.didm_auth.common.registration.payload.request;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class ClientSecurityDefinition {
    @NonNull
    @SerializedName("rsaPublicKeyEntity")
    public RsaPublicKeyEntity rsaPublicKeyEntity = new RsaPublicKeyEntity();
}
