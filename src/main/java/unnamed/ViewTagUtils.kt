/*
 * Stores a possibly null tag on the view under the shared ViewTagKeys.tagKey, and null is stored
 * as is.
 */
package unnamed

import android.view.View

fun View.attachTag(tag: TagValue?) {
  setTag(ViewTagKeys.tagKey, tag)
}
