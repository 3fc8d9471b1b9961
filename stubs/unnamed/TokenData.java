// Stands in for TapAndPay's token data parcel (com.google.android.gms.tapandpay.firstparty): the values
// TokenDataCreator reads.
package unnamed;

import com.google.android.gms.tapandpay.firstparty.TokenStatus;

public final class TokenData {
    final String tokenId;
    final byte[] payload;
    final int flags;
    final TokenStatus tokenStatus;
    final String identifier;
    final TokenInfo tokenInfo;

    public TokenData(String tokenId, byte[] payload, int flags, TokenStatus tokenStatus, String identifier, TokenInfo tokenInfo) {
        this.tokenId = tokenId;
        this.payload = payload;
        this.flags = flags;
        this.tokenStatus = tokenStatus;
        this.identifier = identifier;
        this.tokenInfo = tokenInfo;
    }
}
