/*
 * Single-method predicate that gives a yes or no answer for an int value.
 */
package unnamed;

public interface IntFilter {
    boolean accept(int value);
}
