package com.selrelix.token;

import static org.junit.Assert.assertEquals;

import com.selrelix.token.totp.TokenTOPT;

import org.junit.Test;

/** RFC 6238 Appendix B (HMAC-SHA1, 8 digits, 30 s steps) through the token's own TOTP code. */
public class Rfc6238TotpTest {

    private static final String SEED = "3132333435363738393031323334353637383930";

    @Test
    public void publishedSha1VectorsMatch() {
        long[] times = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[] codes = {"94287082", "07081804", "14050471", "89005924", "69279037", "65353130"};
        TokenTOPT totp = new TokenTOPT(SEED, 8);
        for (int i = 0; i < times.length; i++) {
            assertEquals("T=" + times[i], codes[i], totp.generateTOPT(times[i] / 30));
        }
    }

    @Test
    public void shorterCodesKeepTheLowDigitsWithLeadingZeroes() {
        // 07081804 at 6 digits is 081804: the truncation is taken modulo 10^6 and left-padded.
        assertEquals("081804", new TokenTOPT(SEED, 6).generateTOPT(1111111109L / 30));
    }
}
