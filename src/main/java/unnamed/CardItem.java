package unnamed;

/** A card held in a wallet, as the wallet's add-card call returns it. */
public class CardItem {
}
