package unnamed;

/**
 * Changes a Session; tag names the change.
 */
public abstract class SessionModifier {
    public abstract void apply(Session session, String tag);
}
