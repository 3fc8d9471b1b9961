// Stands in for TapAndPay's push-tokenize request parcel (com.google.android.gms.tapandpay.issuer):
// the values UserAddressCreator reads.
package unnamed;

import com.google.android.gms.tapandpay.issuer.UserAddress;

public final class TokenizeRequest {
    final int network;
    final int tokenServiceProvider;
    final byte[] opaquePaymentCard;
    final String displayName;
    final String lastDigits;
    final UserAddress userAddress;
    final boolean isTransit;

    public TokenizeRequest(int network, int tokenServiceProvider, byte[] opaquePaymentCard, String displayName,
            String lastDigits, UserAddress userAddress, boolean isTransit) {
        this.network = network;
        this.tokenServiceProvider = tokenServiceProvider;
        this.opaquePaymentCard = opaquePaymentCard;
        this.displayName = displayName;
        this.lastDigits = lastDigits;
        this.userAddress = userAddress;
        this.isTransit = isTransit;
    }
}
