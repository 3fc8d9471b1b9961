/*
 * Read-only contract exposing three strings: a name, a value and a key.
 */
package unnamed;

public interface NamedValue {

    String getName();

    String getValue();

    String getKey();
}
