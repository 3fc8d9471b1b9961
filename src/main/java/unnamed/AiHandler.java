package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;

/**
 * The time-based token of an account: its current code and its time step in seconds.
 */
public interface AiHandler {

    String generateTokenValue(Account account);

    int getTokenTimeStepValue(Account account);
}
