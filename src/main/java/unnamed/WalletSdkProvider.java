/*
 * Declares accessors through which an implementation hands out its TokenService, EventService and
 * CardService.
 */
package unnamed;

public interface WalletSdkProvider {
    TokenService getTokenService();

    EventService getEventService();

    CardService getCardService();
}
