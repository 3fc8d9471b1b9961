package unnamed;

/**
 * An entry of a DSB list (a "+" or "-" line), as ListParser's createEntry makes it.
 */
public abstract class AbstractPair {
}
