/*
 * Immutable rating of stars out of a positive maximum, where -1 marks an unrated value. The
 * constructors check ranges, and equals and hashCode use both fields. CREATOR rebuilds an instance
 * from a Bundle whose rating-type entry must equal 2.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import android.os.Bundle;

public final class StarRating extends BaseRating {
    public static final Bundleable.Creator<StarRating> CREATOR;
    private static final String FIELD_MAX_STARS;
    private static final String FIELD_STAR_RATING;
    private final int maxStars;
    private final float starRating;

    public StarRating(int maxStars) {
        Preconditions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        // -1 is the unrated sentinel, and fromBundle treats the same value as unrated.
        this.starRating = -1.0f;
    }

    static {
        // Bundle keys are the integers 1 and 2 converted by IntArrays.intToStringMaxRadix.
        FIELD_MAX_STARS = IntArrays.intToStringMaxRadix(1);
        FIELD_STAR_RATING = IntArrays.intToStringMaxRadix(2);
        CREATOR = bundle -> fromBundle(bundle);
    }

    public StarRating(int maxStars, float starRating) {
        Preconditions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        // Example: with maxStars 5, ratings from 0 to 5 inclusive pass and 5.5 is rejected.
        Preconditions.checkArgument(starRating >= 0.0f && starRating <= ((float) maxStars), "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StarRating)) {
            return false;
        }
        StarRating rating = (StarRating) o;
        return this.maxStars == rating.maxStars && this.starRating == rating.starRating;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.maxStars), Float.valueOf(this.starRating));
    }

    private static StarRating fromBundle(Bundle bundle) {
        boolean typeMatches = false;
        // A missing type key reads as -1 and fails the check below.
        if (bundle.getInt(BaseRating.RATING_TYPE_KEY, -1) == 2) {
            typeMatches = true;
        }
        Preconditions.checkArgument(typeMatches);
        // A missing max-stars entry defaults to 5. A missing rating reads as -1 and selects the
        // unrated constructor.
        int maxStars = bundle.getInt(FIELD_MAX_STARS, 5);
        float starRating = bundle.getFloat(FIELD_STAR_RATING, -1.0f);
        return starRating == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
    }
}
