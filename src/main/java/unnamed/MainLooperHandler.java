package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A {@link Handler} bound to the given looper that also keeps a reference to the main looper.
 */
public class MainLooperHandler extends Handler {
    /**
     * Always the main looper, whatever looper the handler itself runs on.
     */
    private final Looper mainLooper = Looper.getMainLooper();

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }



}
