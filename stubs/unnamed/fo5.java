// Stands in for a media3 audio interface under its shrunk name (fo5), which ValueSetter extends; it adds no members.
package unnamed;

public interface fo5 {
}
