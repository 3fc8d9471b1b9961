/*
 * Process-wide singleton that tracks a numeric connection-type code and tells weakly held
 * listeners when it changes. A CONNECTIVITY_ACTION receiver maps the active NetworkInfo to a code.
 * The codes are 0 when no information is available, 1 when disconnected, 2 for Wi-Fi or IWLAN, 3
 * to 6 and 9 for mobile subtypes, 7 for Ethernet and 8 for VPN or other types. On API S and later,
 * an LTE result is first checked against the telephony display info, which may raise it to 10. All
 * changes go through setNetworkType, which updates the value under a lock and then notifies
 * listeners outside it. addListener also posts the current value to each new listener on the main
 * thread.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {

    /**
     * Gets the new code each time it changes, plus one posted call with the current code right
     * after registration.
     */
    public interface NetworkTypeListener {
        void onNetworkTypeChanged(int networkType);
    }

    private final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int networkType = NetworkMonitor.getCurrentNetworkType(context);
            // On API S and later, LTE (5) is not stored directly: the display-info probe decides
            // between 5 and 10. Every other code is stored as is.
            if (IntArrays.sdkInt >= Build.VERSION_CODES.S && networkType == 5) {
                NetworkMonitor.TelephonyDisplayProbe.probeDisplayInfo(context, NetworkMonitor.this);
            } else {
                NetworkMonitor.this.setNetworkType(networkType);
            }

        }
    }

    private static final class TelephonyDisplayProbe {

        /**
         * The callback is registered and unregistered at once, so it only sees a display-info
         * update delivered while it is registered. If no update arrives, the code is left
         * unchanged.
         */
        public static void probeDisplayInfo(Context context, NetworkMonitor monitor) {
            try {
                TelephonyManager telephonyManager = Preconditions.checkNotNull((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                DisplayInfoCallback callback = new DisplayInfoCallback(monitor);
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException e) {
                monitor.setNetworkType(5);
            }

        }

        private static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            private final NetworkMonitor monitor;

            public DisplayInfoCallback(NetworkMonitor monitor) {
                this.monitor = monitor;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {

                // For example, override type 3, 4 or 5 gives 10, and any other override type,
                // including 0, gives 5.
                int type = displayInfo.getOverrideNetworkType();
                // override types 3, 4 and 5 report a 5G connection on top of the 4G one
                byte isOverridden;
                if (type != 3 && type != 4 && type != 5) {
                    isOverridden = 0;
                } else {
                    isOverridden = 1;
                }

                if (isOverridden != 0) {
                    type = 10;
                } else {
                    type = 5;
                }

                this.monitor.setNetworkType(type);
            }
        }
    }

    private static NetworkMonitor instance;

    /**
     * Posts the first notification for new listeners onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Weak references mean registration does not keep a listener alive, so callers must hold their
     * own reference. CopyOnWriteArrayList iterates over a snapshot, so removing cleared entries
     * inside a loop does not throw ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<WeakReference<NetworkTypeListener>> listeners = new CopyOnWriteArrayList();

    /**
     * Guards networkType only. Listeners are called after the lock is released, so a callback can
     * safely call getNetworkType.
     */
    private final Object lock = new Object();

    /**
     * Stays 0 until the first broadcast or probe result is stored.
     */
    private int networkType = 0;

    /**
     * Only called for mobile connection types; it maps the radio subtype to a code, and any
     * subtype not listed gives 6.
     */
    private static int getNetworkClass(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            default:
                return 6;

            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                // 2G
                return 3;

            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            // 3G
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 4;

            case TelephonyManager.NETWORK_TYPE_LTE:
                // 4G
                return 5;

            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 2;

            case TelephonyManager.NETWORK_TYPE_NR:
                // NR gives 9 only from API Q onward; on older versions it gives 0.
                return IntArrays.sdkInt >= Build.VERSION_CODES.Q ? 9 : 0;
        }
    }

    private static int getCurrentNetworkType(Context context) {
        // Returns 0 when the service is missing or reading the active network throws
        // SecurityException.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        if (connectivityManager == null) {
            return 0;
        } else {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                return 0;
            }

            // No active network, or one that is not connected, gives 1. For example, airplane mode
            // without Wi-Fi reports 1.
            if (networkInfo != null && networkInfo.isConnected()) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_VPN:
                        return 8;

                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    case ConnectivityManager.TYPE_MOBILE:
                        return getNetworkClass(networkInfo);

                    case ConnectivityManager.TYPE_ETHERNET:
                        return 7;
                    case ConnectivityManager.TYPE_WIMAX:
                        return 5;
                    case ConnectivityManager.TYPE_WIFI:
                        return 2;
                    default:
                        return 8;
                }
            } else {
                return 1;
            }
        }
    }

    private NetworkMonitor(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver normally gets the current
        // state soon after registration. The receiver is never unregistered in this class.
        context.registerReceiver(new ConnectivityReceiver(), filter);
    }

    /**
     * Synchronized so that concurrent first calls create one instance; only the first caller's
     * context registers the receiver.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    private void removeClearedListeners() {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference reference = (WeakReference) iterator.next();
            if (reference.get() == null) {
                this.listeners.remove(reference);
            }
        }

    }

    /**
     * Repeating the same code returns early without notifying. For example, two Wi-Fi broadcasts
     * in a row notify listeners once.
     */
    private void setNetworkType(int type) {
        Object monitorLock = lock;
        synchronized (monitorLock) {
            if (networkType == type) {
                return;
            }

            this.networkType = type;
        }

        // Notification happens outside the lock, so a listener can see a code that has already
        // been replaced by a concurrent update.
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference reference = (WeakReference) iterator.next();
            NetworkMonitor.NetworkTypeListener listener = (NetworkMonitor.NetworkTypeListener) reference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(type);
            } else {
                listeners.remove(reference);
            }
        }

    }

    public int getNetworkType() {
        Object monitorLock;
        synchronized (monitorLock = lock) {
            return this.networkType;
        }
    }

    /**
     * Clears dead entries before adding, so the list does not keep growing with cleared
     * references.
     */
    public void addListener(NetworkTypeListener listener) {
        removeClearedListeners();
        listeners.add(new WeakReference(listener));
        // The posted call makes a new listener learn the current code even if it never changes.
        // The lambda holds a strong reference to the listener until the call runs.
        mainHandler.post(() -> notifyListener(listener));
    }

    private void notifyListener(NetworkMonitor.NetworkTypeListener listener) {
        // Reads the code at the time the posted call runs, which may differ from the code at the
        // time addListener was called.
        listener.onNetworkTypeChanged(this.getNetworkType());
    }
}
