/*
 * Immutable set of nine capture settings, built through the nested builder and read through
 * getters. build copies the builder's fields into a new instance, and toBuilder goes the other
 * way, so changing a configuration means copying it, editing the builder and building again.
 * equals, hashCode and toString all cover the same nine fields.
 */
package unnamed;

public final class ReplayConfiguration {
    /**
     * Built from plain builder defaults: every flag false and every number zero except
     * protocolVersion, which is 1.
     */
    public static final ReplayConfiguration DEFAULT = builder().build();
    /**
     * Every field is final, so an instance never changes after construction and can be shared
     * freely.
     */
    private final boolean capture;
    private final boolean colorMasking;
    private final boolean crashesEnabled;
    private final boolean fullSessionConfigReceived;
    private final boolean pixelCopy;
    private final int protocolVersion;
    private final int retentionTime;
    private final int selfMonitoring;
    private final int trafficControlPercentage;

    /**
     * Mutable companion whose setters return the builder so calls can be chained; nothing is
     * checked until build, and build checks nothing either.
     */
    public static class ReplayConfigurationBuilder {
        private boolean capture = false;
        private boolean colorMasking;
        private boolean crashesEnabled;
        private boolean fullSessionConfigReceived;
        private boolean pixelCopy;
        private int protocolVersion;
        private int retentionTime;
        private int selfMonitoring;
        private int trafficControlPercentage;

        /**
         * Sets the defaults that DEFAULT relies on; protocolVersion 1 is the only value that is
         * not false or zero.
         */
        public ReplayConfigurationBuilder() {
            this.fullSessionConfigReceived = false;
            this.crashesEnabled = false;
            this.trafficControlPercentage = 0;
            this.retentionTime = 0;
            this.protocolVersion = 1;
            this.selfMonitoring = 0;
            this.pixelCopy = false;
            this.colorMasking = false;
        }

        /**
         * Copies all nine fields from c, so later setter calls change only this builder and never
         * c.
         */
        public ReplayConfigurationBuilder(ReplayConfiguration c) {
            this.capture = c.capture;
            this.fullSessionConfigReceived = c.fullSessionConfigReceived;
            this.crashesEnabled = c.crashesEnabled;
            this.trafficControlPercentage = c.trafficControlPercentage;
            this.retentionTime = c.retentionTime;
            this.protocolVersion = c.protocolVersion;
            this.selfMonitoring = c.selfMonitoring;
            this.pixelCopy = c.pixelCopy;
            this.colorMasking = c.colorMasking;
        }

        public ReplayConfigurationBuilder setFullSessionConfigReceived(boolean fullSessionConfigReceived) {
            this.fullSessionConfigReceived = fullSessionConfigReceived;
            return this;
        }

        public ReplayConfigurationBuilder setCrashesEnabled(boolean crashesEnabled) {
            this.crashesEnabled = crashesEnabled;
            return this;
        }

        /**
         * Stored as given with no range check; for example 150 stays 150 in the built
         * configuration.
         */
        public ReplayConfigurationBuilder setTrafficControlPercentage(int trafficControlPercentage) {
            this.trafficControlPercentage = trafficControlPercentage;
            return this;
        }

        /**
         * No unit or bound is applied; the int goes unchanged into the configuration.
         */
        public ReplayConfigurationBuilder setRetentionTime(int retentionTime) {
            this.retentionTime = retentionTime;
            return this;
        }

        public ReplayConfigurationBuilder setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public ReplayConfigurationBuilder setSelfMonitoring(int selfMonitoring) {
            this.selfMonitoring = selfMonitoring;
            return this;
        }

        public ReplayConfigurationBuilder setPixelCopy(boolean pixelCopy) {
            this.pixelCopy = pixelCopy;
            return this;
        }

        public ReplayConfigurationBuilder setCapture(boolean capture) {
            this.capture = capture;
            return this;
        }

        public ReplayConfigurationBuilder setColorMasking(boolean colorMasking) {
            this.colorMasking = colorMasking;
            return this;
        }

        /**
         * Copies the current values, so the builder can still be changed and reused without
         * touching configurations already built.
         */
        public ReplayConfiguration build() {
            return new ReplayConfiguration(this);
        }
    }

    public boolean getCrashesEnabled() {
        return this.crashesEnabled;
    }

    public boolean getFullSessionConfigReceived() {
        return this.fullSessionConfigReceived;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public int getRetentionTime() {
        return this.retentionTime;
    }

    public int getTrafficControlPercentage() {
        return this.trafficControlPercentage;
    }

    public boolean getCapture() {
        return this.capture;
    }

    public boolean getColorMasking() {
        return this.colorMasking;
    }

    public boolean getPixelCopy() {
        return this.pixelCopy;
    }

    /**
     * Starting point for a changed copy: edit the returned builder and call build for a new
     * instance, since this one cannot change.
     */
    public ReplayConfigurationBuilder toBuilder() {
        return new ReplayConfigurationBuilder(this);
    }

    @Override
    public String toString() {
        // Lists every field, including selfMonitoring, in the same order as the builder's copy
        // constructor.
        return "ReplayConfiguration{capture=" + this.capture + ", fullSessionConfigReceived=" + this.fullSessionConfigReceived + ", crashesEnabled=" + this.crashesEnabled + ", trafficControlPercentage=" + this.trafficControlPercentage + ", retentionTime=" + this.retentionTime + ", protocolVersion=" + this.protocolVersion + ", selfMonitoring=" + this.selfMonitoring + ", pixelCopy=" + this.pixelCopy + ", colorMasking=" + this.colorMasking + '}';
    }

    /**
     * Private, so instances come only from build, which keeps DEFAULT and toBuilder as the ways to
     * obtain them.
     */
    private ReplayConfiguration(ReplayConfigurationBuilder builder) {
        this.capture = builder.capture;
        this.fullSessionConfigReceived = builder.fullSessionConfigReceived;
        this.crashesEnabled = builder.crashesEnabled;
        this.trafficControlPercentage = builder.trafficControlPercentage;
        this.retentionTime = builder.retentionTime;
        this.protocolVersion = builder.protocolVersion;
        this.selfMonitoring = builder.selfMonitoring;
        this.pixelCopy = builder.pixelCopy;
        this.colorMasking = builder.colorMasking;
    }

    /**
     * Returns a builder holding the defaults, the same ones DEFAULT was built from.
     */
    public static ReplayConfigurationBuilder builder() {
        return new ReplayConfigurationBuilder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this getClass test admits exactly the instances an instanceof
        // test would.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReplayConfiguration that = (ReplayConfiguration) o;
        // Two configurations are equal only when all nine fields match; DEFAULT equals any
        // instance built from an untouched builder.
        return this.capture == that.capture && this.fullSessionConfigReceived == that.fullSessionConfigReceived && this.retentionTime == that.retentionTime && this.crashesEnabled == that.crashesEnabled && this.protocolVersion == that.protocolVersion && this.selfMonitoring == that.selfMonitoring && this.trafficControlPercentage == that.trafficControlPercentage && this.pixelCopy == that.pixelCopy && this.colorMasking == that.colorMasking;
    }

    /**
     * Folds the fields in with the usual multiply-by-31 chain, in the same field order as
     * toString.
     */
    @Override
    public int hashCode() {
        int result = this.capture ? 1 : 0;
        // For an int field this retention term is always zero.
        int result2 = (((((((((((((result * 31) + (this.fullSessionConfigReceived ? 1 : 0)) * 31) + (this.crashesEnabled ? 1 : 0)) * 31) + this.trafficControlPercentage) * 31) + (this.retentionTime ^ (this.retentionTime >>> 32))) * 31) + this.protocolVersion) * 31) + this.selfMonitoring) * 31) + (this.pixelCopy ? 1 : 0);
        // For DEFAULT the chain reaches 1 at protocolVersion, then 31 and 961, and returns 961*31
        // = 29791.
        return (result2 * 31) + (this.colorMasking ? 1 : 0);
    }
}
