// Stands in for media3's Rating: the base of the rating types, whose bundle names its type under
// RATING_TYPE_KEY.
package unnamed;

public abstract class BaseRating implements Bundleable {
    static final String RATING_TYPE_KEY = IntArrays.intToStringMaxRadix(0);

    BaseRating() {
    }
}
