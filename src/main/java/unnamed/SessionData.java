package unnamed;

/** A SessionEvent's session data; the tree reads nothing of it. */
public class SessionData {
}
