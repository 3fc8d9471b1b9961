package unnamed;

import java.util.Map;

/**
 * Whether the risk rules find the device secure, and every factor's state.
 */
public class RiskStatus {
    private boolean secure;
    private Map<String, Boolean> factors;

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setFactors(Map<String, Boolean> factors) {
        this.factors = factors;
    }

    public String getSummary() {
        return "secure=" + secure + " factors=" + factors;
    }
}
