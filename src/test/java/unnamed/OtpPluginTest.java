package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import co.com.bancolombia.personas.superapp.StartConsole;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.usecases.ChallengeParameterSource;
import com.selrelix.token.otp.utils.OCRAUtils;
import com.selrelix.token.totp.TokenTOPT;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OTP jobs: bc_detectid_plugin's time-based token and DetectID's challenge OTP, for an enrolled account. */
@RunWith(RobolectricTestRunner.class)
public class OtpPluginTest extends FreshSdkTestBase {
    private static final String CH = "bc_detectid_plugin ";

    private static String seedOf(String url) {
        return server.enrolment(url.substring(url.indexOf("code=") + 5)).seedHex;
    }

    private static String reply(String output, String method) {
        Matcher m = Pattern.compile(Pattern.quote(CH + method) + " -> (.*)").matcher(output);
        return m.find() ? m.group(1) : output;
    }

    /** RFC 6238 for the seed: 30 s steps, 6 digits, at the step of the given time. */
    private static String totp(String seed, long millis) {
        return new TokenTOPT(seed, 6).generateTOPT(millis / 30_000);
    }

    @Test
    public void getTokenStepAndTokenWithStepFollowTheEnrolledSeed() {
        String url = server.newEnrolmentUrl();
        long before = System.currentTimeMillis();
        String out = StartConsole.run(CH + "enrollToDID \"" + url + "\"", CH + "getToken 0", CH + "getStepValue 0",
                CH + "getTokenWithStep 0");
        long after = System.currentTimeMillis();
        String seed = seedOf(url);
        String now = "\"" + totp(seed, before) + "\"";
        String next = "\"" + totp(seed, after) + "\"";
        String token = reply(out, "getToken");
        assertTrue(out, token.equals("success " + now) || token.equals("success " + next));
        assertEquals(out, "success 30", reply(out, "getStepValue"));
        String withStep = reply(out, "getTokenWithStep");
        assertTrue(out, withStep.equals("success {\"step\":30,\"token\":" + now + "}")
                || withStep.equals("success {\"step\":30,\"token\":" + next + "}"));
    }

    @Test
    public void anAccountWithoutATokenGetsThePluginsErrors() {
        StartConsole.run(CH + "enrollToDID \"" + server.newEnrolmentUrl() + "\"");
        Account account = DetectID.sdk(RuntimeEnvironment.getApplication()).getAccounts().get(0);
        ComponentProvider3.getComponent(RuntimeEnvironment.getApplication()).persistenceApi()
                .remove(AccountIdentifier.tokenKey(account));
        String out = StartConsole.run(CH + "getAccountsSize", CH + "getToken 0", CH + "getStepValue 0",
                CH + "getTokenWithStep 0");
        assertEquals(out, "success 1", reply(out, "getAccountsSize"));
        assertTrue(out, reply(out, "getToken").startsWith("error [\"no Token\""));
        assertTrue(out, reply(out, "getStepValue").startsWith("error [\"No step value\""));
        assertTrue(out, reply(out, "getTokenWithStep").startsWith("error [\"No Token with steps\""));
        assertNull(DetectID.sdk(RuntimeEnvironment.getApplication()).getChallengeOtpApi()
                .getChallengeQuestionOtp(account, "SIG10000", null, null));
    }

    @Test
    public void challengeParametersThatCannotBeReadFailTheRead() {
        StartConsole.run(CH + "enrollToDID \"" + server.newEnrolmentUrl() + "\"");
        Account account = DetectID.sdk(RuntimeEnvironment.getApplication()).getAccounts().get(0);
        ComponentProvider3.getComponent(RuntimeEnvironment.getApplication()).persistenceApi()
                .remove("ChallengeOtp-length-" + AccountIdentifier.getIdentifier(account));
        ChallengeParameterSource source = (ChallengeParameterSource) ComponentProvider3
                .getInstance(RuntimeEnvironment.getApplication()).getAccountComponent().getParameterSource();
        assertThrows(IllegalStateException.class, () -> source.getChallengeOtpParameter(account));
    }

    @Test
    public void challengeOtpIsRfc6287ForTheSeedChallengeAndMinute() {
        String url = server.newEnrolmentUrl();
        StartConsole.run(CH + "enrollToDID \"" + url + "\"");
        DetectID sdk = DetectID.sdk(RuntimeEnvironment.getApplication());
        Account account = sdk.getAccounts().get(0);
        long before = System.currentTimeMillis() / 60_000;
        String otp = sdk.getChallengeOtpApi().getChallengeQuestionOtp(account, "SIG10000", null, null).getTokenValue();
        long after = System.currentTimeMillis() / 60_000;
        String question = "5349473130303030"; // "SIG10000" in hex
        String suite = "OCRA-1:HOTP-SHA256-6:QA08-T1M";
        String seed = seedOf(url);
        assertTrue(otp, otp.equals(OCRAUtils.generateOCRA(suite, seed, "", question, "", "", Long.toHexString(before)))
                || otp.equals(OCRAUtils.generateOCRA(suite, seed, "", question, "", "", Long.toHexString(after))));
    }
}
