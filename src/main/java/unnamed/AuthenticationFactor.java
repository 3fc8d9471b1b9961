/*
 * Account authentication factors, each with a numeric id and a fixed name.
 */
package unnamed;

/**
 * The authentication factors an account's service definition lists, by id.
 */
public enum AuthenticationFactor {
    PUSH(1, "PUSH"),
    QR_CODE(2, "QR_CODE"),
    MOBILE_TOKEN(3, "MOBILE_TOKEN"),
    MOBILE_CHALLENGE_TOKEN(4, "MOBILE_CHALLENGE_TOKEN"),
    PUSH_ALERT(5, "PUSH_ALERT");

    /**
     * The id identifies the factor in a service definition.
     */
    private final int id;
    private final String name;

    AuthenticationFactor(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
