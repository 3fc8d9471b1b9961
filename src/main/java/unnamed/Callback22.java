/*
 * Callback that receives two values, of independent types, in one invocation.
 */
package unnamed;

public interface Callback22<T, U> {
    void invoke(T first, U second);
}
