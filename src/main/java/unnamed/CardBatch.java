package unnamed;

/** The wallet's list of cards, from which a {@link CardItemArraySupplier} answers. */
public class CardBatch {
}
