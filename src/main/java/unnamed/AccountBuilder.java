/*
 * Fills one Account through chained calls, and build hands back that same object. withResponse
 * copies the organization name and sets four active flags by looking factor ids up in the service
 * definition's lists, where isActive turns a null list or an absent id into false.
 */
package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.registration.payload.response.AdditionalDefinition;
import com.selrelix.didm_auth.common.registration.payload.response.RegisterDeviceResponse;
import com.selrelix.didm_auth.common.registration.payload.response.ServiceDefinition;

import java.util.List;

/**
 * Builds the account a registration stores: its date, the registration method, and the
 * organization and active factors from the server's service definition.
 */
public class AccountBuilder {
    /**
     * Only this exact, case-sensitive status counts as active.
     */
    private static final String ACTIVE = "ACTIVE";
    private final Account account = new Account();

    public AccountBuilder withTime(long registrationDate) {
        account.setRegistrationDate(registrationDate);
        return this;
    }

    public AccountBuilder withType(int registrationMethod) {
        account.setRegistrationMethod(registrationMethod);
        return this;
    }

    public AccountBuilder withResponse(RegisterDeviceResponse response) {
        // The response must carry a service definition, because a null one fails with a
        // NullPointerException on the next line.
        ServiceDefinition definition = response.getServiceDefinition();
        account.setOrganizationName(definition.getOrganizationName());
        account.setActivePushAuth(isActive(definition.getAuthenticationFactors(), AuthenticationFactor.PUSH));
        account.setActiveQRAuth(isActive(definition.getAuthenticationFactors(), AuthenticationFactor.QR_CODE));
        account.setActiveOTPAuth(isActive(definition.getAuthenticationFactors(), AuthenticationFactor.MOBILE_TOKEN));
        // Push alerts are looked up in the additional definitions, not in the authentication
        // factors that the three lines above use.
        account.setActivePushAlert(isActive(definition.getAdditionalDefinitions(), AuthenticationFactor.PUSH_ALERT));
        return this;
    }

    private static boolean isActive(List<AdditionalDefinition> definitions, AuthenticationFactor factor) {
        if (definitions != null) {
            for (AdditionalDefinition item : definitions) {
                // The first entry with the factor's id decides the result, so a later entry with
                // the same id is never read, even when it is ACTIVE.
                if (item.getId() == factor.getId()) {
                    return ACTIVE.equals(item.getStatus());
                }
            }
        }
        return false;
    }

    /**
     * This returns the builder's own Account, not a copy, so with-calls made after build still
     * change the returned object.
     */
    public Account build() {
        return account;
    }
}
