package unnamed;

import java.util.List;

/**
 * The server's current pins for a URL.
 */
public class PinUpdateResponse {
    private List<String> pins;

    public List<String> getPins() {
        return pins;
    }
}
