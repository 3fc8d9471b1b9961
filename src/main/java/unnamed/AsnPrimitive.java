package unnamed;

import java.io.IOException;

/**
 * An ASN.1 primitive: it encodes itself to a DerEncoder, knows its encoded length, and equals
 * another primitive with the same content.
 */
public abstract class AsnPrimitive extends EncodableObject {
    abstract boolean isConstructed();

    abstract void encode(DerEncoder out) throws IOException;

    abstract boolean equalsInternal(AsnPrimitive other);

    abstract int encodedLength() throws IOException;

    @Override
    public AsnPrimitive toPrimitive() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof EncodableObject && equalsInternal(((EncodableObject) o).toPrimitive());
    }
}
