// Stands in for the wallet SDK's card service (a WalletSdkProvider part); no caller uses its members.
package unnamed;

public interface CardService {
}
