package unnamed;

/**
 * The device risk factors the risk rules name, by their key in the rules.
 */
public enum RiskFactor {
    ROOT("ROOT"),
    DEBUG_MODE("DEBUG_MODE"),
    FACE_DOWN("FACE_DOWN"),
    EMULATOR("EMULATOR"),
    ENABLE_UNKNOWN_SOURCES("ENABLE_UNKNOWN_SOURCES"),
    PHARMING_INFECTED("PHARMING_INFECTED"),
    APP_INTEGRITY("APP_INTEGRITY"),
    INSECURE_NETWORK("INSECURE_NETWORK");

    private final String key;

    RiskFactor(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Throws IllegalArgumentException for a key no factor has.
     */
    public static RiskFactor fromKey(String key) {
        for (RiskFactor factor : values()) {
            if (factor.key.equals(key)) return factor;
        }
        throw new IllegalArgumentException("Unknown risk factor " + key);
    }
}
