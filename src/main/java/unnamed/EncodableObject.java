package unnamed;

/**
 * Something with an ASN.1 encoding: its primitive form is what DerEncoder writes.
 */
public abstract class EncodableObject implements AsnEncodable {
    public abstract AsnPrimitive toPrimitive();

    public AsnPrimitive getConfig() {
        return toPrimitive();
    }
}
