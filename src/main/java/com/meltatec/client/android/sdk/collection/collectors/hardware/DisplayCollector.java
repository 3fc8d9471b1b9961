/*
 * Collects screen metrics from the activity held by the activity cache and wraps them in a
 * DisplayModel. The Display ID, the enableDisplayFeature key and the name "display" bind it to the
 * collection framework. When the activity, its resources or their display metrics are unavailable,
 * it returns the shared placeholder model instead of failing.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.core.ActivityCache;

import unnamed.Checks;

public final class DisplayCollector extends OnDemandCollector<DisplayModel> {
    private final ActivityCache activityCache;

    /**
     * @param activityCache the service responsible to provide the activity that can be used for the collection.
     */
    public DisplayCollector(ActivityCache activityCache) {
        Checks.checkNotNull(activityCache, "activityCache");
        this.activityCache = activityCache;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.Display;
    }

    @Override
    public String getFriendlyName() {
        return "display";
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDisplayFeature;
    }

    /**
     * If NO display data has been collected - it will return {@link DisplayModelKt#getNoDisplayPlaceholderModel()}.
     */
    @Override
    public DisplayModel runCollection() {

        // Each of the three null checks below falls through to the placeholder return, so a
        // missing activity, resources or metrics object never throws here.
        Activity cachedActivity = activityCache.get();
        if (cachedActivity != null) {
            Resources resources = cachedActivity.getResources();
            if (resources != null) {

                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    // Color depth is not read from DisplayMetrics; -1 is passed instead, the same
                    // value the placeholder uses for an invalid depth.
                    return new DisplayModel(-1,
                                            displayMetrics.widthPixels,
                                            displayMetrics.heightPixels,
                                            displayMetrics.xdpi,
                                            displayMetrics.ydpi);
                }

            }
        }

        // Kotlin's lazy delegate builds the placeholder once and returns that same instance on
        // every later call.
        return DisplayModelKt.getNoDisplayPlaceholderModel();

    }
}
