package unnamed;

/**
 * Each call to create builds a new Instance; nothing is cached or shared.
 */
public class InstanceFactory extends ObjectFactory {
    @Override
    public Instance create() {
        return new Instance();
    }
}
