package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.otp_auth.totp.TotpGenerator;
import com.selrelix.token.tokens.api.Token;

/**
 * The account's time-based token from its stored seed, computed as TokenView computes it.
 */
public class AiHandlerImpl implements AiHandler {
    private final AccountComponent accountComponent;

    public AiHandlerImpl(AccountComponent accountComponent) {
        this.accountComponent = accountComponent;
    }

    @Override
    public String generateTokenValue(Account account) {
        Token token = accountComponent.getTokenStore().getToken(account);
        return new TotpGenerator().generateCode(token.getSeed(), token.getTimeStepSize(), token.getSize());
    }

    @Override
    public int getTokenTimeStepValue(Account account) {
        return accountComponent.getTokenStore().getToken(account).getTimeStepSize();
    }
}
