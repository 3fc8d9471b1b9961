/*
 * Turns one console line into something the Android host would do to a Robolectric activity: a
 * broadcast to the app's own package, an answer to the pending permission request or picker, a
 * keyguard change, or a tap on the newest notification. run returns false for a line it does not
 * handle, such as an unknown first word or a broadcast with no action. It returns true otherwise,
 * even when it only prints a "host:" or "bad json" message to the given stream. It keeps no state
 * of its own and reads everything from Robolectric shadows of the activity and its services.
 */
package co.com.bancolombia.personas.superapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Console lines for the Android host, what the system or the user would do:
 * "broadcast <action> [json string extras]" (e.g. a push message as Play services delivers it),
 * "permission grant|deny" (answers the last permission request), "pick [file ...]" (answers the
 * activity started for a result: the files picked, none to cancel), "tap" (taps the latest notification),
 * "lock" / "unlock" (the device's keyguard).
 */
final class HostCommands {
    private HostCommands() {
    }

    static boolean run(Activity activity, String line, PrintStream out) {
        // A limit of 3 keeps everything after the second word as one piece, so JSON extras may
        // contain spaces. For example, `broadcast com.x.PUSH {"a": "b c"}` gives ["broadcast",
        // "com.x.PUSH", "{\"a\": \"b c\"}"].
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "broadcast":
                if (parts.length < 2) {
                    return false;
                }
                // Setting the package limits delivery to receivers inside the app under test.
                Intent intent = new Intent(parts[1]).setPackage(activity.getPackageName());
                try {
                    // With no third part the extras default to an empty object, so the broadcast
                    // goes out with no extras.
                    JSONObject extras = new JSONObject(parts.length == 3 ? parts[2] : "{}");
                    for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Every value is put as a string: a number 5 arrives as "5", and a nested
                        // object arrives as its JSON text.
                        intent.putExtra(key, extras.get(key).toString());
                    }
                } catch (JSONException e) {
                    // Bad JSON sends nothing but still counts as handled, so the caller sees true.
                    out.println("bad json: " + e.getMessage());
                    return true;
                }
                activity.sendBroadcast(intent);
                return true;
            case "permission":
                // Peeking leaves the request queued. It is only taken off at the next step, once
                // it is known to be a permission request, so a waiting picker stays queued for
                // "pick".
                ShadowActivity.IntentForResult asked = shadowOf(activity).peekNextStartedActivityForResult();
                if (asked == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
                    out.println("host: no permission request");
                    return true;
                }
                shadowOf(activity).getNextStartedActivityForResult();
                String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // Any word other than "grant", or no word at all, denies.
                boolean grant = parts.length > 1 && parts[1].equals("grant");
                if (grant) {
                    // Only a grant changes the application's permission state, so later permission
                    // checks see it; a denial leaves that state as it was.
                    shadowOf(activity.getApplication()).grantPermissions(names);
                }
                // There is one result per requested name, all with the same value, e.g. two names
                // denied give [DENIED, DENIED].
                int[] results = new int[names.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // The reply is shaped like the system's permission result: RESULT_OK with the
                // names and results extras, delivered against the request's own intent.
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                return true;
            case "pick":
                ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
                // Only the head of the queue is examined. A picker queued behind a permission
                // request cannot be answered until "permission" has taken that request.
                if (started == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                    out.println("host: no picker waiting for a result");
                    return true;
                }
                shadowOf(activity).getNextStartedActivityForResult();
                // Prints what the app asked for, meaning action, type, MIME types and whether
                // several files are allowed, before answering.
                out.println("host: answering " + started.intent.getAction() + " type=" + started.intent.getType()
                        + " mimeTypes=" + Arrays.toString(started.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
                        + " multiple=" + started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
                // Re-splits without a limit, because the limit-3 split would join files two onward
                // into one part. "pick a.pdf b.png c.jpg" gives [a.pdf, b.png, c.jpg]. A path with
                // a space cannot be given.
                List<String> paths = parts.length > 1 ? Arrays.asList(line.trim().split("\\s+")).subList(1,
                        line.trim().split("\\s+").length) : List.of();
                if (paths.isEmpty()) {
                    // No files means the user backed out: RESULT_CANCELED with no data.
                    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                    return true;
                }
                // The first file becomes the data URI, resolved to an absolute file URI from the
                // working directory.
                Intent data = new Intent().setData(Uri.fromFile(new File(paths.get(0)).getAbsoluteFile()));
                if (paths.size() > 1) {
                    // For several files, ClipData carries all of them, with the first file both as
                    // the data URI and as clip item one. A single file gets no ClipData.
                    ClipData clip = ClipData.newRawUri(null, Uri.fromFile(new File(paths.get(0)).getAbsoluteFile()));
                    for (String path : paths.subList(1, paths.size())) {
                        clip.addItem(new ClipData.Item(Uri.fromFile(new File(path).getAbsoluteFile())));
                    }
                    data.setClipData(clip);
                }
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
                return true;
            case "lock":
            case "unlock":
                // Both words share one branch; the keyguard is locked exactly when the word is
                // "lock".
                shadowOf(activity.getSystemService(KeyguardManager.class)).setKeyguardLocked(parts[0].equals("lock"));
                return true;
            case "tap":
                List<Notification> shown = shadowOf(activity.getSystemService(NotificationManager.class))
                        .getAllNotifications();
                if (shown.isEmpty()) {
                    out.println("host: no notification");
                    return true;
                }
                try {
                    // The last notification in the list is taken as the latest and its content
                    // intent is fired.
                    shown.get(shown.size() - 1).contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    out.println("host: notification intent cancelled");
                }
                return true;
            default:
                // Unknown commands return false.
                return false;
        }
    }
}
