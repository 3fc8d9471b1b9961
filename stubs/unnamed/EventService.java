// Stands in for the wallet SDK's event service (a WalletSdkProvider part); no caller uses its members.
package unnamed;

public interface EventService {
}
