package unnamed;

/**
 * The kinds of Credentials.
 */
public enum CredentialType {
    SAAS
}
