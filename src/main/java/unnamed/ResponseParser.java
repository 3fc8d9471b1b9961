package unnamed;

/**
 * What a parsed response is built from.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    /**
     * The tag, category and keyword lists read from a response.
     */
    public static final class ParsedData {
        private final String[] tags;
        private final String[] categories;
        private final String[] keywords;

        public ParsedData(String[] tags, String[] categories, String[] keywords) {
            this.tags = tags;
            this.categories = categories;
            this.keywords = keywords;
        }

        public String[] getTags() {
            return tags;
        }

        public String[] getCategories() {
            return categories;
        }

        public String[] getKeywords() {
            return keywords;
        }
    }

    /** The integer source a security module's callback hands on (FatalErrorHandler.getCallback). */
    public interface IntegerSource {
    }
}
