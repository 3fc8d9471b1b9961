package unnamed;

/** Listener a {@link RequestRecord} carries for its request's outcome. */
public interface ResultListener {
}
