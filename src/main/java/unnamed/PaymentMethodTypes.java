package unnamed;

/** The payment method a gateway request is made for: a wallet's name, or the server it goes to. */
public final class PaymentMethodTypes {
    private final String value;

    private PaymentMethodTypes(String value) {
        this.value = value;
    }

    public static PaymentMethodTypes fromValue(String value) {
        return new PaymentMethodTypes(value);
    }

    public static PaymentMethodTypes fromServerUrl(String serverUrl) {
        return new PaymentMethodTypes(serverUrl);
    }

    public String getValue() {
        return value;
    }
}
