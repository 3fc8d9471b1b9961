package unnamed;

/**
 * What DefaultReusableObjectFactory makes.
 */
public class ReusableObject {
}
