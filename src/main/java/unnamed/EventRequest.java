package unnamed;

import java.util.List;

/**
 * The body of an event report: the events and the device tokens.
 */
public class EventRequest {
    private final List events;
    private final List<String> tokens;

    public EventRequest(List events, List<String> tokens) {
        this.events = events;
        this.tokens = tokens;
    }
}
