package unnamed;

/** A push-provisioning request: the card to add and the wallet's extra data. */
public class PaymentRequest {
    private String scheme;
    private String cardHolderId;
    private String cardNumberToken;
    private String cardId;
    private String deviceLabel;
    private String cardType;
    private GooglePayData googlePayData;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setCardHolderId(String cardHolderId) {
        this.cardHolderId = cardHolderId;
    }

    public void setCardNumberToken(String cardNumberToken) {
        this.cardNumberToken = cardNumberToken;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setDeviceLabel(String deviceLabel) {
        this.deviceLabel = deviceLabel;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setGooglePayData(GooglePayData googlePayData) {
        this.googlePayData = googlePayData;
    }

    /** The card as the payload checks see it: scheme, then the card number token. */
    public String getCardData() {
        return scheme + ":" + cardNumberToken;
    }
}
