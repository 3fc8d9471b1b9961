/*
 * Singleton ObjectFactory whose create returns a new ReusableObject on every call; the private
 * constructor makes getInstance the only way to get the factory.
 */
package unnamed;

public class DefaultReusableObjectFactory extends ObjectFactory {
    private static final DefaultReusableObjectFactory instance = new DefaultReusableObjectFactory();

    private DefaultReusableObjectFactory() {
    }

    public static DefaultReusableObjectFactory getInstance() {
        return instance;
    }

    @Override // unnamed.ObjectFactory
    public ReusableObject create() {
        return new ReusableObject();
    }
}
