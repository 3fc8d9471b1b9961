/*
 * Adds a seedHash block to the OTP length and time step held by DefinitionCore. The constructor
 * only forwards those two values, so seedHash stays null until it is set or deserialized.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class Definition extends DefinitionCore {
    @NonNull
    @SerializedName("seedHash")
    private SeedHashModel seedHash;

    public Definition(TimeStep timeStep, int otpLength) {
        super(timeStep, otpLength);
    }

    public SeedHashModel getSeedHash() {
        return seedHash;
    }

    public void setSeedHash(SeedHashModel seedHash) {
        this.seedHash = seedHash;
    }
}
