/*
 * Mutable holder for a list of RiskFactorEntry items. The getter returns the stored reference,
 * which is null until it is set.
 */
package unnamed;

import java.util.List;

public class ItemListHolder extends BaseModel {
    private List<RiskFactorEntry> items;

    public List<RiskFactorEntry> getItems() {
        return items;
    }

    public void setItems(List<RiskFactorEntry> items) {
        this.items = items;
    }
}
