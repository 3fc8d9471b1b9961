package unnamed;

import android.content.Context;

/**
 * Whether the device lies face down, as DeviceProtector's accelerometer listener last stored it
 * ("face_down" in "dsb_preferences").
 */
public class FaceDownDetector {
    private static FaceDownDetector instance;
    private final Context context;

    private FaceDownDetector(Context context) {
        this.context = context;
    }

    public static synchronized FaceDownDetector getInstance(Context context) {
        if (instance == null) instance = new FaceDownDetector(context);
        return instance;
    }

    public boolean isFaceDown() {
        return context.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE).getBoolean("face_down", false);
    }
}
