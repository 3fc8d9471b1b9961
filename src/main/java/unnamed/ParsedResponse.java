/*
 * Immutable holder for a name, title and description plus the arrays taken from a
 * ResponseParser.ParsedData. Null keywords become an empty array, and the primary category is the
 * first category, or null when there are none.
 */
package unnamed;

public class ParsedResponse {
    public final String name;
    public final String[] tags;
    public final String title;
    public final String[] categories;
    public final String[] keywords;
    public final String description;
    public final String primaryCategory;

    public ParsedResponse(String name, ResponseParser.ParsedData parsedData, String title, String description) {
        this.name = name;
        // The returned array references are stored here without copying.
        this.tags = parsedData.getTags();
        this.title = title;
        this.categories = parsedData.getCategories();
        this.keywords = parsedData.getKeywords() == null ? new String[0] : parsedData.getKeywords();
        this.description = description;
        // categories must not be null, since only keywords get a null replacement. For ["news",
        // "sports"] the primary category is "news".
        this.primaryCategory = this.categories.length > 0 ? this.categories[0] : null;
    }

    public String[] getKeywords() {
        return this.keywords;
    }

    public String getDescription() {
        return this.description;
    }

    public String[] getCategories() {
        return this.categories;
    }

    public String getTitle() {
        return this.title;
    }

    public String[] getTags() {
        return this.tags;
    }

    public String getPrimaryCategory() {
        return this.primaryCategory;
    }

    public String getName() {
        return this.name;
    }
}
