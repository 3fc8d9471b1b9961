/*
 * Holds the values needed to provision one card as strings set at construction; only the issuer
 * can change afterwards. getScheme and getIssuer read the same field, so setIssuer changes both.
 */
package unnamed;

/** A card to provision: its issuer (the scheme: MASTERCARD, VISA, AMEX), ids and push payload. */
public class CardInfo {
    private String issuer;
    private String cardHolderId;
    private String cardId;
    private String cardNumberToken;
    private String pushPayload;

    public CardInfo(String issuer, String cardHolderId, String cardId, String cardNumberToken, String pushPayload) {
        this.issuer = issuer;
        this.cardHolderId = cardHolderId;
        this.cardId = cardId;
        this.cardNumberToken = cardNumberToken;
        this.pushPayload = pushPayload;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getScheme() {
        return issuer;
    }

    public String getCardHolderId() {
        return cardHolderId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNumberToken() {
        return cardNumberToken;
    }

    public String getPushPayload() {
        return pushPayload;
    }

    /**
     * The text holds issuer and cardId only; the holder id, number token and push payload are left
     * out of it.
     */
    public String describe() {
        return "CardInfo{issuer=" + issuer + ", cardId=" + cardId + "}";
    }
}
