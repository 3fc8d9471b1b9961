// Stands in for the DASH manifest's UTC timing element; nothing of it is read here.
package unnamed;

public final class UtcTiming {
}
