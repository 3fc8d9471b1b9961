/*
 * Contract for reading OTP timing and challenge-token settings out of a JSON challenge response,
 * and for checking those settings.
 */
package com.selrelix.didm_auth.remote;

import com.selrelix.didm_auth.remote.model.OtpParams;
import com.selrelix.didm_auth.remote.model.OtpSettings;

public interface ChallengeSettingsProvider {

    Integer parseTimeStepSize(String json);

    OtpSettings parseChallengeSettings(String json);

    Boolean isValidSettings(OtpParams settings);

}
