/*
 * Immutable snapshot of screen color depth, pixel size and horizontal and vertical density,
 * serialized as a fixed seven-slot array under the Display static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;
import org.json.JSONException;

public final class DisplayModel extends StaticCollectionItem {
    private final int colorDepth;
    private final int width;
    private final int height;
    private final float xdpi;
    private final float ydpi;

    public DisplayModel(int colorDepth,
                        int width,
                        int height,
                        float xdpi,
                        float ydpi) {
        this.colorDepth = colorDepth;
        this.width = width;
        this.height = height;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public final int getColorDepth() {
        return this.colorDepth;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final float getXdpi() {
        return this.xdpi;
    }

    public final float getYdpi() {
        return this.ydpi;
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public JSONArray toJSONArray() throws JSONException {
        // The slot order is fixed: colorDepth, width, height, two -1 fillers, xdpi, then ydpi. For
        // a 1080 by 2340 screen with depth -1, the first five slots are [-1, 1080, 2340, -1, -1].
        JSONArray intArray = new JSONArray();
        intArray.put(this.colorDepth);
        intArray.put(this.width);
        intArray.put(this.height);
        intArray.put(-1);
        intArray.put(-1);
        // The densities go through clearNanOrInfinite before being added, because JSONArray
        // rejects NaN and infinite numbers with a JSONException.
        intArray.put(clearNanOrInfinite(this.xdpi));
        intArray.put(clearNanOrInfinite(this.ydpi));

        return buildStatic(CollectorID.Display.getStaticFieldName(), intArray);
    }
}
