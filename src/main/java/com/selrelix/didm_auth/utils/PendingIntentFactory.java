/*
 * Builds an explicit Intent for the given component, copies every extra onto it as a string, and
 * wraps it in a broadcast or activity PendingIntent. Any type other than BROADCAST, including
 * null, takes the activity path.
 */
package com.selrelix.didm_auth.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * PendingIntents that open an activity or send a broadcast to a component of this app, with the
 * given extras.
 */
public final class PendingIntentFactory {

    public enum IntentType {
        ACTIVITY,
        BROADCAST
    }

    private PendingIntentFactory() {
    }

    public static PendingIntent createPendingIntent(int requestCode, Map<String, String> extras, Class<?> component,
                                                    IntentType type, Context context) {
        Intent intent = new Intent(context, component);
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with the
        // same request code, and FLAG_IMMUTABLE stops senders from filling in the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (type == IntentType.BROADCAST) {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
        // Starting an activity from a non-activity context requires NEW_TASK; only the activity
        // path adds it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
