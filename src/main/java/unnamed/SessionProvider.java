/*
 * Creates a session by looking up a provider setup for the token in the ResourceStore and building
 * a record with SessionFactory. Ends one by releasing it from its owner, then notifying the
 * SessionManager singleton.
 */
package unnamed;

public class SessionProvider implements SessionFactoryContract {

    private final ResourceStore store;

    public SessionProvider(ResourceStore resourceStore) {
        store = resourceStore;
    }

    @Override
    public SessionResult createSession(String token, SessionOptions options) {
        var providerSetup = store.lookup(token);
        var record = SessionFactory.create(providerSetup, options);
        return new SessionResult(record);
    }

    @Override
    public void endSession(SessionRecord session) {
        session.getOwner().release(session);
        SessionManager.getInstance().onSessionEnded(session);
    }
}
