/*
 * Offers Cursor.setExtras as a static helper through @JvmStatic for Java callers.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle

object CursorExtras {
    @JvmStatic
    fun setExtras(cursor: Cursor, extras: Bundle) {
        cursor.extras = extras
    }
}
