/*
 * Holds one configuration's settings in final fields, set once by the constructor. These are a
 * class name, provider names, projects, four entry lists, a main validator with extra ones, a
 * failOnUnknown flag, string properties and a provider order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A configuration: its class, providers, projects, entry lists, validators, properties and
 * provider order, as given.
 */
public class ConfigBase {
    private final String configClass;
    private final List<String> providers;
    private final List<Project> projects;
    private final List<Entry> exclusions;
    private final List<Entry> inclusions;
    private final List<Entry> requiredFeatures;
    private final List<Entry> optionalFeatures;
    /**
     * Kept apart from extraValidators; the constructor does not merge the two.
     */
    private final ConfigValidator validator;
    private final List<ConfigValidator> extraValidators;
    private final boolean failOnUnknown;
    private final Map<String, String> properties;
    private final List<ProviderOrder> providerOrder;

    /**
     * Stores every argument as passed, with no null checks or copies, so the caller's later
     * changes to these lists or the map show through here; final fields only stop reassignment.
     */
    public ConfigBase(
            String configClass,
            List<String> providers,
            List<Project> projects,
            List<Entry> exclusions,
            List<Entry> inclusions,
            List<Entry> requiredFeatures,
            List<Entry> optionalFeatures,
            ConfigValidator validator,
            List<ConfigValidator> extraValidators,
            boolean failOnUnknown,
            Map<String, String> properties,
            List<ProviderOrder> providerOrder) {
        this.configClass = configClass;
        this.providers = providers;
        this.projects = projects;
        this.exclusions = exclusions;
        this.inclusions = inclusions;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.validator = validator;
        this.extraValidators = extraValidators;
        this.failOnUnknown = failOnUnknown;
        this.properties = properties;
        this.providerOrder = providerOrder;
    }

    /** A project a configuration covers. */
    public static class Project {
    }

    /** One entry of an exclusion, inclusion or feature list. */
    public static class Entry {
    }
}
