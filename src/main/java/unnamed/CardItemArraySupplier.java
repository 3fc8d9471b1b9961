/*
 * Hands back the card array it was built with, alongside the batch it was built with. get()
 * updates the two static counters and then calls getValue(), which updates them again. getValue()
 * returns the stored array when its computed value is odd; otherwise `throw null` raises a
 * NullPointerException. The counters are static, so every instance reads and overwrites them, and
 * the branch taken depends on earlier calls on any instance.
 */
package unnamed;

final class CardItemArraySupplier implements Result<CardItem[]> {
   /**
    * Shared by every instance; each get or getValue call overwrites it with a result reduced by %
    * 128.
    */
   private static int flowState = 1;
   private static int flowIndex;
   final CardItem[] cards;
   final CardBatch batch;

   CardItemArraySupplier(CardBatch batch, CardItem[] cards) {
      this.batch = batch;
      this.cards = cards;
   }

   // The arithmetic only shuffles the two counters; the parity of the result picks the branch.
   public CardItem[] getValue() {
      int i = flowIndex;
      int i5 = i | '1';
      int i2 = i5 << 1;
      int i3 = ~(i & '1');
      int i4 = -(i3 & i5);
      int i6 = (i2 & i4) + (i4 | i2);
      int i7 = i6 % 128;
      flowState = i7;
      if(i6 % 2 != 0) {
         CardItem[] cards = this.cards;
         int i8 = (i7 ^ 'M') + ((i7 & 'M') << 1);
         flowIndex = i8 % 128;
         int parity = i8 % 2;
         return cards;
      } else {
         throw null;
      }
   }

   @Override
   public CardItem[] get() {
      int i = flowIndex;
      int i5 = i ^ 'I';
      int i2 = i5 | 'I' & i;
      int i3 = i2 << 1;
      int i4 = -i5;
      i5 = (i3 | i4) << 1;
      i4 = i5 - (i3 ^ i4);
      flowState = i4 % 128;
      int parity = i4 % 2;

      // The array returned is the same reference held in cards, not a copy.
      CardItem[] cardItems = this.getValue();
      i = flowIndex;
      i3 = i & '_';
      i4 = i ^ '_' | i3;
      i4 = (i3 ^ i4) + ((i4 & i3) << 1);
      flowState = i4 % 128;
      boolean b = i4 % 2 != 0;
      if(b) {
         return cardItems;
      } else {
         throw null;
      }
   }
}
