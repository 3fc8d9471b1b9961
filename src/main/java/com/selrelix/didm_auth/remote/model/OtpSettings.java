/*
 * Challenge OTP settings with an empty marker. EMPTY overrides isEmpty to return true, while
 * instances built through the constructors return false, so callers test isEmpty instead of
 * inspecting null fields.
 */
package com.selrelix.didm_auth.remote.model;

import com.selrelix.token.tokens.api.ChallengeOtpSettings;

public class OtpSettings extends ChallengeOtpSettings {

    public final static OtpSettings EMPTY = new OtpSettings(null, null, null, null) {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    public OtpSettings(String otpLength, String timeStepType, String timeStepValue) {
        super(otpLength, timeStepType, timeStepValue);
    }

    public OtpSettings(String otpLength, String timeStepType, String timeStepValue, String otpCurveType) {
        super(otpLength, timeStepType, timeStepValue, otpCurveType);
    }

    public boolean isEmpty() {
        return false;
    }
}
