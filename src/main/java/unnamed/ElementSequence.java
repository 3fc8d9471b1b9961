package unnamed;

import java.util.Arrays;

/**
 * An ASN.1 SEQUENCE: an ordered list of elements.
 */
public abstract class ElementSequence extends AsnPrimitive {
    private final AsnEncodable[] elements;

    ElementSequence(ElementVector vector) {
        this.elements = vector.toArray();
    }

    /**
     * Returns a sequence as it is, or the sequence form of an encodable; anything else is refused.
     */
    public static ElementSequence fromObject(Object source) {
        if (source instanceof ElementSequence) {
            return (ElementSequence) source;
        }
        if (source instanceof AsnEncodable) {
            AsnPrimitive primitive = ((AsnEncodable) source).getConfig();
            if (primitive instanceof ElementSequence) {
                return (ElementSequence) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in fromObject: " + source.getClass().getName());
    }

    public int size() {
        return elements.length;
    }

    public AsnEncodable getElementAt(int index) {
        return elements[index];
    }

    @Override
    boolean isConstructed() {
        return true;
    }

    @Override
    boolean equalsInternal(AsnPrimitive other) {
        if (!(other instanceof ElementSequence)) {
            return false;
        }
        ElementSequence that = (ElementSequence) other;
        if (size() != that.size()) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            if (!elements[i].getConfig().equals(that.elements[i].getConfig())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (AsnEncodable element : elements) {
            result = 31 * result + element.getConfig().hashCode();
        }
        return result;
    }
}
