/*
 * Deprecated final subclass of ConfigBase that adds no behaviour; it only forwards its twelve
 * constructor arguments.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@Deprecated
public final class LegacyConfig extends ConfigBase {

    @Deprecated
    public LegacyConfig(
            String configClass,
            List<String> providers,
            List<ConfigBase.Project> projects,
            List<ConfigBase.Entry> exclusions,
            List<ConfigBase.Entry> inclusions,
            List<ConfigBase.Entry> requiredFeatures,
            List<ConfigBase.Entry> optionalFeatures,
            ConfigValidator validator,
            List<ConfigValidator> extraValidators,
            boolean failOnUnknown,
            Map<String, String> properties,
            List<ProviderOrder> providerOrder) {
        // The arguments must stay in ConfigBase's parameter order; five of them share the type
        // List<ConfigBase.Entry>, so swapping them would still compile.
        super(configClass, providers, projects, exclusions, inclusions, requiredFeatures, optionalFeatures, validator,
                extraValidators, failOnUnknown, properties, providerOrder);
    }
}
