package unnamed;

/** A client session's configuration: its session key (ClientEvent). */
public interface SessionConfig {
    Key getSessionKey();

    interface Key {
        String getValue();
    }
}
