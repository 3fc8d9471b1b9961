package unnamed;

/**
 * Checks a ConfigBase.
 */
public interface ConfigValidator {
}
