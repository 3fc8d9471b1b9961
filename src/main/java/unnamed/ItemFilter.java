/*
 * Predicate that decides, through matches, whether a TransformSource element is accepted.
 */
package unnamed;

public interface ItemFilter {
	public boolean matches(TransformSource element);
}
