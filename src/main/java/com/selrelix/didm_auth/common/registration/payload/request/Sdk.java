/*
 * SDK version wrapper, serialized as {"version": ...} under DeviceInfo's sdk key.
 */
package com.selrelix.didm_auth.common.registration.payload.request;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class Sdk {
    @SerializedName("version")
    @NonNull
    public String version;
}
