// Stands in for one of Play services' measurement flag groups (enabled, debug, verbose).
package unnamed;

public interface FlagSet {
    boolean isEnabled();
    boolean isDebugEnabled();
    boolean isVerbose();
}
