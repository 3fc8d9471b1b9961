package unnamed;

/** A request about one card, by its id. */
public class DigitizationRequest {
    private final String data;

    public DigitizationRequest(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
