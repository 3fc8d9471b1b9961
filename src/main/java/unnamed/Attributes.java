package unnamed;

/**
 * A Session's attributes.
 */
public class Attributes {
}
