/*
 * Decides whether the device is connected to an open Wi-Fi network by finding the connected BSSID
 * among the scan results and reading that entry's capabilities. Any missing piece (no Wi-Fi
 * service, no connection, no scan results, no match) or a denied permission gives false.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Whether the device is on an open Wi-Fi network: the connected access point's scan result
 * shows no WEP/WPA/SAE/EAP security.
 */
public class InsecureNetworkDetector {
    private static InsecureNetworkDetector instance;
    private final Context context;

    private InsecureNetworkDetector(Context context) {
        this.context = context;
    }

    public static synchronized InsecureNetworkDetector getInstance(Context context) {
        if (instance == null) instance = new InsecureNetworkDetector(context);
        return instance;
    }

    public boolean isInsecureNetwork() {
        try {
            // The application context is used for the Wi-Fi service, whatever context the single
            // instance was made with.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) return false;
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null || info.getBSSID() == null) return false;
            List<ScanResult> results = wifi.getScanResults();
            if (results == null) return false;
            for (ScanResult result : results) {
                if (info.getBSSID().equals(result.BSSID)) {
                    String caps = result.capabilities == null ? "" : result.capabilities;
                    // For example "[WPA2-PSK-CCMP][ESS]" contains WPA, so the network is secured
                    // and the result is false, while "[ESS]" alone gives true.
                    return !(caps.contains("WEP") || caps.contains("WPA") || caps.contains("SAE") || caps.contains("EAP"));
                }
            }
        } catch (SecurityException e) {
            // A missing location or Wi-Fi permission makes the check answer "not insecure" rather
            // than fail.
            return false;
        }
        return false;
    }
}
