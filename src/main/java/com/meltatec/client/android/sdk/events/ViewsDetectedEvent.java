package com.meltatec.client.android.sdk.events;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.meltatec.client.android.sdk.common.events.IEvent;

import java.util.Collection;

import unnamed.Checks;

/**
 * An event which is raised when views have been detected.
 */
public final class ViewsDetectedEvent implements IEvent {
    private final Activity activity;
    private final Resources resources;
    private final View rootView;
    private final Collection<View> views;


    /**
     * The activity is the only argument not null-checked, so getActivity may return null.
     */
    public ViewsDetectedEvent(Activity activity, View rootView, Collection<? extends View> views, Resources resources) {
        Checks.checkNotNullParameter(rootView, "rootView");
        Checks.checkNotNullParameter(views, "views");
        Checks.checkNotNullParameter(resources, "resources");

        this.activity = activity;
        this.rootView = rootView;
        // Unchecked cast from a Collection of a View subtype; the same instance is stored and
        // later returned by getViews, with no copy made here.
        this.views = (Collection<View>) views;
        this.resources = resources;
    }


    public final Activity getActivity() {
        return this.activity;
    }


    /**
     * Gets the resources of the context which detected the view.
     */
    public final Resources getResources() {
        return this.resources;
    }


    /**
     * Gets the root view which contains the detected views.
     */
    public final View getRootView() {
        return this.rootView;
    }


    /**
     * Gets all the views detected.
     */
    public final Collection<View> getViews() {
        return this.views;
    }
}
