// Stands in for Play services' measurement parameter-length flags.
package unnamed;

public interface ParamLengthFlags {
    boolean isEnabled();
    boolean getFlag();
}
