package unnamed;

import android.content.Context;
import android.content.Intent;

/** Sends broadcasts that stay inside the app: each intent goes to this app's own receivers only. */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;
    private final Context context;

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public void send(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
