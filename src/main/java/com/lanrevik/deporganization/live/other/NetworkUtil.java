/*
 * Reports whether the device has usable connectivity, using ConnectivityManager from the App
 * singleton's context. checkConnected merges the Wi-Fi and mobile NetworkInfo. A connected Wi-Fi
 * link is enough on its own. A mobile link counts only when it is connected and, if check3GFast is
 * true, when isFastNetworkType accepts its subtype. isNetworkAvailable passes false, so any
 * connected mobile link counts there.
 */
package com.lanrevik.deporganization.live.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lanrevik.deporganization.App;

public class NetworkUtil {

    private static boolean checkConnected(boolean check3GFast) {
        boolean mobileConnected = false;
        boolean isFast = true;
        ConnectivityManager connManager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Speed is judged from the mobile subtype even when Wi-Fi is present, but it only affects
        // the result when Wi-Fi is not connected.
        if (check3GFast && mobile != null) {
            isFast = isFastNetworkType(mobile.getSubtype());
        }
        // Branches on which of the two NetworkInfo objects exist. For example, with wifi null,
        // mobile connected on EDGE and check3GFast true, isFast is false and the method returns
        // false.
        if (mobile == null && wifi == null) {
            return false;
        }
        else if (mobile != null && wifi == null) {
            mobileConnected = mobile.isConnected() && isFast;
        }
        else if (wifi != null && mobile == null) {
            return wifi.isConnected();
        }
        else {
            return (wifi.isConnected() ) || (mobile.isConnected() && isFast);
        }
        return mobileConnected;
    }

    /** Checks if there is any connectivity. */
    public static boolean isNetworkAvailable() {
        return checkConnected(false);
    }

    /**
     * Check if the network type is considered fast
     * @param networkType as in TelephonyManager.NETWORK_TYPE_*
     * @return true if the network type is considered fast
     */
    public static boolean isFastNetworkType(int networkType) {
        // Only the five 2G types listed return false. The 3G types, LTE and any unlisted or
        // unknown type all count as fast.
        switch (networkType)
        {
            // 2G networks
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            // 3G networks
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            // 4G networks
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
            default:
                return true;
        }
    }
}
