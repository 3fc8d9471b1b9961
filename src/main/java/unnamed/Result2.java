package unnamed;

/**
 * What a Provider3 supplies on each provide().
 */
public interface Result2 {
}
