package unnamed;

/**
 * Anything with an ASN.1 primitive form (an element of a sequence).
 */
public interface AsnEncodable {
    AsnPrimitive getConfig();
}
