/*
 * Reacts to status codes by broadcasting a restart message, closing the app, or both. onFinished
 * maps each code to sendRestartIntent, exitApp or exitAppDelayed, while onStatusChanged only logs
 * whether the exit reporter is ready. exitApp reports the exit first, then closes the app's tasks
 * and ends the process. The callback and status provider are only stored and handed back through
 * the ModuleCallback getters.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class FatalErrorHandler implements ModuleCallback {
    /**
     * Intent action and extra key used by sendRestartIntent.
     */
    public static final String broadcastAction = StringDecoder.decode("571B0C4E5BAB71A4DE0C40");
    public static final String extraKey = StringDecoder.decodeBytes(StringDecoder.hexToBytes("4A14065241AC6FB9D1"));
    public final Context context;
    public final LocalBroadcaster broadcaster;
    public final ResponseParser.IntegerSource callback;

    public final ExitReporter restartPolicy;

    public final ReceiverConfig.StatusProvider statusProvider;

    public FatalErrorHandler(Context context, ResponseParser.IntegerSource callback, ExitReporter myReporter, ReceiverConfig.StatusProvider statusProvider) {
        this.context = context;
        this.broadcaster = LocalBroadcaster.getInstance(context);
        this.callback = callback;
        this.restartPolicy = myReporter;
        this.statusProvider = statusProvider;
    }

    /**
     * Status 0 does nothing, 1 broadcasts data as a restart message, 2 broadcasts it and exits
     * after 7 seconds, 3 exits at once, and null or any other code also exits at once.
     */
    @Override
    public void onFinished(Integer status, String data) {
        if (status == null) {
            StringDecoder.decode("573232787F9C7C88F1297BEE734D");
            StringDecoder.decodeBytes(StringDecoder.hexToBytes("5634247878814088F46A7DE27D40E8EEE8B22A"));
            exitApp();
            return;
        }
        switch (status) {
            case 0:
                break;
            case 1:
                sendRestartIntent(data);
                break;
            case 2:
                sendRestartIntent(data);
                exitAppDelayed();
                break;
            case 3:
                exitApp();
                break;
            default:
                StringDecoder.decode("573232787F9C7C88F1297BEE734D");
                StringDecoder.decodeBytes(StringDecoder.hexToBytes("56342B73719F40CDE22F6EE4684AF3E9A7A87D25E6A8"));
                exitApp();
                break;
        }
    }

    @Override
    public void onStatusChanged(Integer status) {
        if (restartPolicy == null) {
            return;
        }
        // Only null, 2 and 3 go on to log; every other status returns without action.
        if (status != null && status != 3 && status != 2) {
            return;
        }
        if (restartPolicy.isReady()) {
            SecureLog.log("513F2D726A8D6D82FE2C66E0", "5622F75356232921068F63E0D4E80396F90CE2962C563574EAE1EB6E61FF7F");
        } else {
            SecureLog.log("513F2D726A8D6D82FE2C66E0", "562A28286E993EFBDAA496F47F1DA4A01FBC914FD58EEFEBAFEDD3EE04BF6521632ED61F1710ECBDBCA746DD894BF083B070AE3149F8FB6975214C");
        }
    }

    /**
     * The reporter is told before the app closes. From an Activity the whole task affinity is
     * finished; from any other context every app task is removed and the process is killed.
     */
    public final void exitApp() {
        ExitReporter myReporter = restartPolicy;
        if (myReporter != null) {
            myReporter.reportExit();
        }

        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("6239347468815A94"));
            if (activityManager != null) {
                for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                    appTask.finishAndRemoveTask();
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        System.exit(0);
    }

    /**
     * Posting to the main looper runs exitApp on the main thread 7000 ms later, whichever thread
     * calls this.
     */
    public final void exitAppDelayed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::exitApp, 7000L);
    }

    /**
     * Sends through the shared LocalBroadcaster instance, with the message stored under extraKey.
     */
    public final void sendRestartIntent(String message) {
        Intent broadcastIntent = new Intent(broadcastAction);
        broadcastIntent.putExtra(extraKey, message);
        broadcaster.send(broadcastIntent);
    }

    @Override
    public ReceiverConfig.StatusProvider getStatusProvider() {
        return statusProvider;
    }

    @Override
    public ResponseParser.IntegerSource getCallback() {
        return callback;
    }
}
