/*
 * Single shared empty multimap, built on an empty map with size 0; the constructor is private.
 */
package unnamed;

class SharedNoOpHolder extends ImmutableMultimapBase<Object, Object> {

	static final SharedNoOpHolder INSTANCE = new SharedNoOpHolder();

	private SharedNoOpHolder() {
		super(ImmutableMapBase.empty(), 0, null);
	}
}
