// Stands in for the wallet SDK's token service (a WalletSdkProvider part); no caller uses its members.
package unnamed;

public interface TokenService {
}
