/*
 * Broadcast receiver for one action that routes the extras it carries to a ServiceController while
 * the app is in the foreground. startMonitoring() attaches it and observes the process lifecycle.
 * The synchronized attachReceiver and unregisterReceiver share the registered flag, so repeated
 * attaches register once and a detach only unregisters when registered. onReceive looks for a
 * command, message or close extra in that order and handles only the first one present.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zallador.talsec_security.security.LifecycleObserver;

/**
 * Attaches itself when onAppResumed() fires and detaches when onAppPaused() fires, both reached through the process
 * lifecycle observer.
 */
public class SecurityEventReceiver extends BroadcastReceiver implements LifecycleObserver.PauseResumeCallbacks {
    public final static String EXPECTED_COMMAND = StringDecoder.decodeRaw("4B18");
    public final static String FILTER_ACTION = StringDecoder.decode(StringDecoder.parse("60352D337987418AFC2F21C97357F5E1EEBF6521EAE907FF04536B7BE860"));
    public final static String EXTRA_COMMAND = StringDecoder.decode(StringDecoder.parse("4219145451A671A5D2"));
    public final static String EXTRA_MESSAGE = StringDecoder.decode(StringDecoder.parse("4219145451A671A8C80F4C"));
    public final static String EXTRA_CLOSE = StringDecoder.decode(StringDecoder.parse("4219145451A671BEC40B5BC2"));
    public static final IntentFilter RECEIVER_FILTER = new IntentFilter(FILTER_ACTION);
    public final LifecycleObserver lifecycleObserver;
    public final ServiceController listener;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final Context context;
    public final ReceiverConfig.Callback callback;
    /**
     * Set true only after a registerReceiver call and false after an unregisterReceiver call; read
     * and written inside the two synchronized methods.
     */
    public boolean registered = false;


    public SecurityEventReceiver(Context context, ServiceController talsec, ReceiverConfig.Callback commandCallback) {
        this.lifecycleObserver = new LifecycleObserver(this);
        this.context = context;
        this.listener = talsec;
        this.callback = commandCallback;
        // ProcessLifecycleOwner reports the lifecycle of the whole process, so pause and resume
        // follow the app as a whole rather than a single activity.
        this.lifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
    }

    @Override
    public void onAppPaused() {
       unregisterReceiver(context);
    }

    @Override
    public void onAppResumed() {
        // The callback runs before the receiver is attached again.
        callback.onResumed();
        attachReceiver(context);
    }

    /**
     * listener.onStopped() runs on every call, even when nothing was registered or the context is
     * null; if getApplicationContext() returns null, registered stays true.
     */
    public synchronized void unregisterReceiver(Context replyContext) {
        if (replyContext != null) {
            if (registered) {
                // Unregisters through the application context, the same context attachReceiver
                // registers with, because a receiver must be unregistered from the context it was
                // registered on.
                Context applicationContext = replyContext.getApplicationContext();
                if (applicationContext != null) {
                    applicationContext.unregisterReceiver(this);
                    registered = false;
                }
            }
        }
        listener.onStopped();
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void startMonitoring(Context replyContext) {
        if (replyContext != null) {
            attachReceiver(replyContext);
            // onStarted() fires only when a context was given, even if the receiver was already
            // registered.
            if (listener != null) {
                listener.onStarted();
            }
        }
        // The observer is added even with a null context, so onAppResumed() can still attach later using the
        // constructor's context.
        lifecycle.addObserver(lifecycleObserver);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final synchronized void attachReceiver(Context replyContext) {
        if (replyContext != null && !registered) {
            Context applicationContext = replyContext.getApplicationContext();
            if (applicationContext != null) {
                // The RECEIVER_NOT_EXPORTED flag, which keeps broadcasts from other apps out, is
                // only passed from Android 13 (TIRAMISU) on; older versions use the flagless call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(this, RECEIVER_FILTER, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    applicationContext.registerReceiver(this, RECEIVER_FILTER);
                }
                // Set only after a registration call, so a null application context leaves the
                // receiver detached and a later call can try again.
                registered = true;
            }
        }
    }


    public final void handleCommand(String command) {
        // command is non-null here because onReceive checks it; a match with no listener, or any
        // other command, does not reach onCommand() and falls through to the lines below.
        if (command.equals(EXPECTED_COMMAND)) {
            if (listener != null) {
                listener.onCommand();
                return;
            }
        }
        StringDecoder.decode(StringDecoder.parse("4B18"));
        StringDecoder.decode(StringDecoder.parse("56342B73719F40CDD8082FEA7950EFE6E0B92427E6E50CC51744793CA52B"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {

            // Only one branch runs, so an intent carrying both a command and a message extra is
            // handled only as a command.
            if (intent.hasExtra(StringDecoder.decodeRaw("4219145451A671A5D2"))) {
                var command = intent.getStringExtra(EXTRA_COMMAND);
                if (command != null) {
                    this.handleCommand(command);
                }
            }
            else if (intent.hasExtra(EXTRA_MESSAGE)) {
                var message = intent.getStringExtra(EXTRA_MESSAGE);
                if (message != null) {
                    if (listener != null) {
                        listener.onMessage(message);
                    }
                }
            }
            else if (intent.hasExtra(EXTRA_CLOSE)) {
                var message = intent.getStringExtra(EXTRA_CLOSE);
                if (message != null) {
                    // A close message detaches only when StringEquals.matches accepts it; this
                    // also calls listener.onStopped(), and the next onAppResumed() attaches again.
                    if (StringEquals.matches("411D", message)) {
                        unregisterReceiver(context);
                    }
                }
            }
        }
    }
}
