package com.selrelix.didm_auth.common.registration.payload.request;

import unnamed.NonNull;
import unnamed.SerializedName;

public class RsaPublicKeyEntity {
    @SerializedName("exponent")
    @NonNull
    public String exponent;
    @SerializedName("modulus")
    @NonNull
    public String modulus;
}
