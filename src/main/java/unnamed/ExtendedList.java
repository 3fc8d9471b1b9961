/*
 * Raw List that also offers unwrap, which returns an Object.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
	public Object unwrap();
}
