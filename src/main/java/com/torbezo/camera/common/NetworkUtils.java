package com.torbezo.camera.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A utility class for manipulating the network.
 */
public class NetworkUtils {

    /**
     * Gets the local IP address of the device.
     *
     * @param context The context.
     * @return The IP address of the device, or an empty string if the Wi-Fi is
     *         disabled or has no address.
     */
    public static String getIPAddress(Context context) {
        // Returns "" when Wi-Fi is off or no WifiManager exists, unlike the null returned at the
        // end.
        if (!isWifiEnabled(context)) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        // isWifiEnabled has just returned true, so the else branch runs only if Wi-Fi is switched
        // off in between.
        if (wifiManager.isWifiEnabled()) // Wi-Fi adapter is ON
        {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // 0 means Wi-Fi is on but has no address yet.
            if (ipAddress == 0) {
                return "";
            }
            return String.format("%d.%d.%d.%d",
                    (ipAddress & 0xff),
                    (ipAddress >> 8 & 0xff),
                    (ipAddress >> 16 & 0xff),
                    (ipAddress >> 24 & 0xff)
            );
        } else {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager
                    .getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                try {
                    InetAddress inetAddress = InetAddress.getLocalHost();
                    return inetAddress.getHostAddress();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the fallback finds no connected network or the host lookup fails.
        return null;
    }

    /**
     * Return whether the Wi-Fi is enabled.
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        // A missing WifiManager counts as disabled.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
