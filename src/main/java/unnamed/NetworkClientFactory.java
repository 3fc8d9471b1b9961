/*
 * Creates NetworkClient instances backed by an HttpClientConfig built from the stored Context.
 * Each client is tagged with the version name and code of the app's own package.
 */
package unnamed;

import android.content.Context;

public class NetworkClientFactory {
    private Context context;

    public NetworkClientFactory(Context context) {
        this.context = context;
    }

    public NetworkClient createClient() {
        HttpClientConfig config = new HttpClientConfig(context);
        NetworkClient client = new NetworkClient(config.create());

        AppPackageInfo sdkInfo = new AppPackageInfo(context, context.getPackageName());
        client.setVersionName(sdkInfo.getVersionName());
        client.setVersionCode(sdkInfo.getVersionCode());

        return client;
    }
}
