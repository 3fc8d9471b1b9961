/*
 * Creates credentials tagged with CredentialType.SAAS, passing both strings unchanged to the base
 * constructor.
 */
package unnamed;

public class SaasCredentials extends Credentials {
    public SaasCredentials(String first, String second) {
        super(CredentialType.SAAS, first, second);
    }
}
