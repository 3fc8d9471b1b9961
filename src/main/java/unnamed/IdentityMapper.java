/*
 * Mapper that returns its input object itself, unchanged, null included.
 */
package unnamed;

public class IdentityMapper<T> implements Mapper<T, T> {

	@Override
	public T map(T in) {
		return in;
	}

}
