// Stands in for media3's DASH Representation: one encoding of an adaptation set's content.
package unnamed;

public class Representation {
}
