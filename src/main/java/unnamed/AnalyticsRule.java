package unnamed;

import java.util.List;

/**
 * A risk rule: its operation ("OR" / "AND") and its conditions.
 */
public class AnalyticsRule {
    private String operation;
    private List<RuleCondition> rules;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public List<RuleCondition> getRules() {
        return rules;
    }

    public void setRules(List<RuleCondition> rules) {
        this.rules = rules;
    }
}
