package unnamed;

/**
 * The outcome of an asynchronous task, as a Google Play services Task hands it to its completion
 * listeners: whether it succeeded and, if so, its result.
 */
public abstract class Response {
    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
