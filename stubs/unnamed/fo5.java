// Stands in for the (unnamed) interface ValueSetter extends; nothing of it is called.
package unnamed;

public interface fo5 {
}
