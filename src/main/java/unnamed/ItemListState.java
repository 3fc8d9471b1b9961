/*
 * BaseState subclass that keeps a parent state and stores, as passed, a list of AnalyticsRule
 * items and a selected flag.
 */
package unnamed;

import java.util.List;

public class ItemListState extends BaseState {
    public ItemListState(BaseState parent)
    {
        super(parent);
    }

    public void setItems(List<AnalyticsRule> rules)
    {
        this.rules = rules;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    private List<AnalyticsRule> rules;
    private boolean selected;
}
