package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds a detected-device-state event: whether the risk rules block the device, and the rules.
 */
public class DeviceStateBuilder {
    private final Context context;
    private Boolean enrolled;
    private List<AnalyticsRule> accountIds;

    public DeviceStateBuilder(Context context) {
        this.context = context;
    }

    public DeviceStateBuilder setEnrolled(Boolean enrolled) {
        this.enrolled = enrolled;
        return this;
    }

    public DeviceStateBuilder setAccountIds(List<AnalyticsRule> accountIds) {
        this.accountIds = accountIds;
        return this;
    }

    public BaseState build() {
        ItemListState state = new ItemListState(new CommonInfoCollector(context).collect());
        state.setSelected(enrolled);
        if (accountIds != null) state.setItems(accountIds);
        return state;
    }
}
