package unnamed;

/**
 * A signed DSB server answer: its body and the server's signature of it.
 */
public class ResponseData {
    private final String body;
    private final String signature;

    public ResponseData(String body, String signature) {
        this.body = body;
        this.signature = signature;
    }

    public String getBody() {
        return body;
    }

    public String getSignature() {
        return signature;
    }
}
