/*
 * Copies a BaseState's data through the super constructor and adds the list of suspicious host
 * entries.
 */
package unnamed;

import java.util.List;

/**
 * A pharming event: the suspicious hosts found.
 */
public class PharmingState extends BaseState {
    private List<TagHolder> suspiciousItems;

    public PharmingState(BaseState state) {
        super(state);
    }

    public void setSuspiciousItems(List<TagHolder> suspiciousItems) {
        // The list is kept as passed, so later changes to it show in this state.
        this.suspiciousItems = suspiciousItems;
    }
}
