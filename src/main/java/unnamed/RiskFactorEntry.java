package unnamed;

/**
 * A risk factor and its status (1 active, 0 not).
 */
public class RiskFactorEntry {
    private final String key;
    private final int status;

    public RiskFactorEntry(RiskFactor factor, int status) {
        this.key = factor.getKey();
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }
}
