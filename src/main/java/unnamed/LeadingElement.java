package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * An ASN.1 OBJECT IDENTIFIER ("1.2.840.113549"), written with tag 6: the first two arcs as 40 * a + b,
 * then every arc in base-128 digits, the top bit set on all but the last digit.
 */
public class LeadingElement extends AsnPrimitive {
    private final String identifier;

    public LeadingElement(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns an identifier as it is, or the identifier form of an element; anything else is refused.
     */
    public static LeadingElement fromElement(AsnEncodable element) {
        if (element instanceof LeadingElement) {
            return (LeadingElement) element;
        }
        if (element != null && element.getConfig() instanceof LeadingElement) {
            return (LeadingElement) element.getConfig();
        }
        throw new IllegalArgumentException("illegal object in fromElement: "
                + (element == null ? "null" : element.getClass().getName()));
    }

    private byte[] body() {
        String[] arcs = identifier.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeArc(out, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(out, new BigInteger(arcs[i]));
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        int digits = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = digits - 1; i >= 0; i--) {
            int digit = arc.shiftRight(i * 7).intValue() & 0x7F;
            out.write(i > 0 ? digit | 0x80 : digit);
        }
    }

    @Override
    boolean isConstructed() {
        return false;
    }

    @Override
    void encode(DerEncoder out) throws IOException {
        out.writeTagged(6, body());
    }

    @Override
    boolean equalsInternal(AsnPrimitive other) {
        return other instanceof LeadingElement && identifier.equals(((LeadingElement) other).identifier);
    }

    @Override
    int encodedLength() {
        int length = body().length;
        return 1 + DerLengths.calculateBodyLength(length) + length;
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
