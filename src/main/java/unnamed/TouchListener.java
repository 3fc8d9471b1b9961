/*
 * Callback that receives each MotionEvent passed to onTouch.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouch(MotionEvent touch);
}
