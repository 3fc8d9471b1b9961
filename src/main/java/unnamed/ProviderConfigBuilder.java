/*
 * Extends the base config builder by adding a session list and collected application info to
 * whatever super.build produces. build copies the base result into a MutableProviderConfig, then
 * sets the sessions and the app info gathered from the stored Context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ProviderConfigBuilder extends ConfigBuilder {
    private Context context;
    private List<Session> sessions = new ArrayList<>();

    public ProviderConfigBuilder(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy; passing null replaces the empty default
     * with null.
     */
    public ProviderConfigBuilder withSessions(List<Session> list) {
        this.sessions = list;
        return this;
    }

    @Override
    public ProviderConfig build() {
        MutableProviderConfig providerConfig = new MutableProviderConfig(super.build());
        providerConfig.setSessions(this.sessions);
        providerConfig.setAppInfo(new ApplicationInfoCollector(this.context).collectAppInfo());
        return providerConfig;
    }
}
