package unnamed;

/** The wallets the payment SDK provisions cards to. */
public enum PaymentType {
    GOOGLE_PAY,
    SAMSUNG_PAY,
    HUAWEI_PAY
}
