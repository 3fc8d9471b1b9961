package unnamed;

/**
 * Makes a new object on each call.
 */
public abstract class ObjectFactory {
    public abstract Object create();
}
