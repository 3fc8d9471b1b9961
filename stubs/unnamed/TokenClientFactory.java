// Stands in for TapAndPay.getClient(...) of Google Pay (com.google.android.gms.tapandpay): makes the
// TokenClient stand-in for an activity or a context.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class TokenClientFactory {
    private TokenClientFactory() {
    }

    public static TokenClient getClient(Context context) {
        return new TokenClient(context);
    }

    public static TokenClient fromActivity(Activity activity) {
        return new TokenClient(activity);
    }

    public static TokenClient fromContext(Context context) {
        return new TokenClient(context);
    }
}
