package fr.lorveto.android.common.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Fetch the connection status of the user device.
 */
public class ConnectivityStatus {

    /**
     * Context used to reach system settings and services.
     */
    public final Context context;

    /**
     * Build a new instance of {@link ConnectivityStatus}.
     * @param context Context used to reach system settings and services.
     */
    public ConnectivityStatus(Context context) {
        this.context = context;
    }

    /**
     * Find if the airplane mode is enabled.
     * @return True if the airplane mode is enabled, false otherwise.
     */
    public boolean isAirplaneModeOn() {
        // The setting is read with a default of 0, so a missing value counts as airplane mode off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Find if the device is connected to the network (WIFI, 3G, etc.)
     * @return True if a network is connected or connecting, false otherwise.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network when this returns null, as on a device without a connection.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
