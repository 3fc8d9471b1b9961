package unnamed;

import android.content.Context;

/**
 * The common details an app event starts from.
 */
public class HttpClientConfig {
    private final Context context;

    public HttpClientConfig(Context context) {
        this.context = context;
    }

    public BaseState create() {
        return new CommonInfoCollector(context).collect();
    }
}
