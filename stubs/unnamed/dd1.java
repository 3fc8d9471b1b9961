// Stands in for Google Play services' location settings client (shrunk name dd1); no caller uses its members.
package unnamed;

public final class dd1 {
}
