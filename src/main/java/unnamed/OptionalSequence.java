/*
 * ASN.1-style sequence of one required leading element and an optional second element. getInstance
 * builds it from an existing instance or any source that ElementSequence.fromObject accepts, and
 * toPrimitive encodes it back as a sequence of one or two items.
 */
package unnamed;

public class OptionalSequence extends EncodableObject {
   private LeadingElement firstElement;
   private AsnEncodable secondElement;

   /**
    * Returns the same object if it is already an OptionalSequence, null for null, and otherwise
    * parses the source. A source of the wrong size throws IllegalArgumentException.
    */
   public static OptionalSequence getInstance(Object source) {
      if (source instanceof OptionalSequence) {
         return (OptionalSequence)source;
      } else {
         return source != null ? new OptionalSequence(ElementSequence.fromObject(source)) : null;
      }
   }

   @Override
   public AsnPrimitive toPrimitive() {
      ElementVector vector = new ElementVector();
      vector.add(this.firstElement);
      AsnEncodable second = this.secondElement;
      // An absent second element is left out, so a one-item input encodes back to one item.
      if (second != null) {
         vector.add(second);
      }

      return new EncodedSequence(vector);
   }

   private OptionalSequence(ElementSequence sequence) {
      // Only sizes 1 and 2 are accepted. For example, a three-item sequence throws "Bad sequence
      // size: 3", and an empty one throws with size 0.
      if (sequence.size() >= 1 && sequence.size() <= 2) {
         this.firstElement = LeadingElement.fromElement(sequence.getElementAt(0));
         AsnEncodable second;
         if (sequence.size() == 2) {
            second = sequence.getElementAt(1);
         } else {
            second = null;
         }

         this.secondElement = second;
      } else {
         throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
      }
   }
}
