/*
 * Derives TOTP codes from the current epoch time in milliseconds, so each step size it takes must
 * be in milliseconds.
 */
package com.selrelix.didm_auth.otp_auth.totp;

import com.selrelix.token.totp.TokenTOPT;

import java.util.Calendar;
import java.util.TimeZone;

@Deprecated
public class TotpGenerator {
    private long gmtTimeMillis() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        return cal.getTimeInMillis();
    }

    public long remainingMillis(int timeStep) {
        long currentTime = gmtTimeMillis();
        // Returns time already gone in the current step, not time left: 95000 ms with a 30000 ms
        // step gives 5000.
        return currentTime - ((currentTime / timeStep) * timeStep);
    }

    public String generateCode(String secret, int timeStepSize, int length) {
        long m = gmtTimeMillis();
        long timeWindow = m / timeStepSize;
        TokenTOPT tokenTopt = new TokenTOPT(secret, length);
        return tokenTopt.generateTOPT(timeWindow);
    }

}
