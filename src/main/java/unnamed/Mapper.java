package unnamed;

/**
 * Maps one value to another.
 */
public interface Mapper<I, O> {
    O map(I in);
}
