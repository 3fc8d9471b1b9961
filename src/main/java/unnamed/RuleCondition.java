package unnamed;

/**
 * One condition of a risk rule: a factor's key and the value it is tested for.
 */
public class RuleCondition {
    private String type;
    private boolean value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
