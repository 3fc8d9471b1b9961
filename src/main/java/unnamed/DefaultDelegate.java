/*
 * BaseState subclass that adds nothing, so it behaves exactly as BaseState does.
 */
package unnamed;

public class DefaultDelegate extends BaseState {
}
