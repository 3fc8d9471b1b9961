// Stands in for the DASH manifest's program information; nothing of it is read here.
package unnamed;

public final class FormatInfo {
}
