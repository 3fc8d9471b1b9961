/*
 * Bundles a CredentialType with two strings. All three are fixed at construction and never
 * checked, so any of them may be null.
 */
package unnamed;

/**
 * A pair of credential strings and their type.
 */
public class Credentials {
    private final CredentialType type;
    private final String first;
    private final String second;

    public Credentials(CredentialType type, String first, String second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public CredentialType getType() {
        return type;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
