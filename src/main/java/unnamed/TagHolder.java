/*
 * Mutable name and list of string values. Both start null, and the setters store the given objects
 * without copying them.
 */
package unnamed;

import java.util.List;

public class TagHolder {

    private List<String> values;
    private String name;

    public List<String> getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setName(String name) {
        this.name = name;
    }
}
