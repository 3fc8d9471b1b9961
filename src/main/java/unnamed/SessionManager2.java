/*
 * Process-wide singleton holding the Context that clear needs; clear wipes the "dsb_session"
 * preferences with commit, so the values are gone when it returns.
 */
package unnamed;

import android.content.Context;

/**
 * The DSB session's stored values ("dsb_session"); clear drops them.
 */
public class SessionManager2 {
    private static SessionManager2 instance;
    private final Context context;

    private SessionManager2(Context context) {
        this.context = context;
    }

    public static synchronized SessionManager2 getInstance(Context context) {
        // Only the first caller's Context is kept.
        if (instance == null) instance = new SessionManager2(context);
        return instance;
    }

    public void clear() {
        context.getSharedPreferences("dsb_session", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
