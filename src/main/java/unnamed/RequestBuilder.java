/*
 * The setters return this so calls can be chained, and build wraps the lists as set in a new
 * EventRequest.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds an event report's body.
 */
public class RequestBuilder {
    private List events;
    private List<String> tokens;

    /**
     * The context is not stored or used.
     */
    public RequestBuilder(Context context) {
    }

    public RequestBuilder setEvents(List events) {
        this.events = events;
        return this;
    }

    public RequestBuilder setTokens(List<String> tokens) {
        this.tokens = tokens;
        return this;
    }

    public Object build() {
        // Each build shares the same list objects, and a list that was never set is passed as
        // null.
        return new EventRequest(events, tokens);
    }
}
