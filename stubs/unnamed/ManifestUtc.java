// Stands in for the DASH manifest's availability start time; nothing of it is read here.
package unnamed;

public final class ManifestUtc {
}
