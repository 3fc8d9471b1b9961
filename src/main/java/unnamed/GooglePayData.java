package unnamed;

/** Google Pay's part of a push request: the issuer's opaque push payload. */
public class GooglePayData {
    private String pushPayload;

    public void setPushPayload(String pushPayload) {
        this.pushPayload = pushPayload;
    }
}
