/*
 * Holds one ConfigData, set once through Builder and exposed by an accessor tagged as proto field
 * 1; an instance cannot be changed after construction.
 */
package unnamed;

public final class AppConfig {
    private static final AppConfig DEFAULT = builder().build();
    private final ConfigData config;

    AppConfig(ConfigData config) {
        this.config = config;
    }

    public static AppConfig.Builder builder() {
        return new AppConfig.Builder();
    }

    @ProtoField(
        tag = 1
    )
    public ConfigData getConfig() {
        return this.config;
    }

    public static final class Builder {
        /**
         * Starts null, so build() without setConfig yields an AppConfig whose getConfig returns
         * null.
         */
        private ConfigData config = null;

        Builder() {
        }

        public AppConfig build() {
            return new AppConfig(this.config);
        }

        public AppConfig.Builder setConfig(ConfigData config) {
            this.config = config;
            return this;
        }
    }
}
