package com.ixmefen.android;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

/**
 * Reports the wifi status.
 */
public class WifiLocationTask implements Action {

    public final boolean enabled;
    public final Context context;

    /**
     * Creates an instance to report the wifi status
     *
     * @param enabled true if the wifi details should be read and reported, false to report wifi as not enabled
     */
    public WifiLocationTask(boolean enabled, final Context context) {
        this.enabled = enabled;
        this.context = context;
    }

    /**
     * When disabled, only "not enabled" is reported. The wifi details are read only when location
     * is available, and a SecurityException from missing permissions is ignored.
     */
    @Override
    public void execute() {
        if (!enabled) {
            TrackingManager.getEventApi().trackWifiStatus(null, enabled, null, TriggerType.AUTOMATIC);
            return;
        }
        try {
            if (isLocationAvailable()) {
                WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                String ssid = manager.getConnectionInfo().getSSID();
                String bssid = manager.getConnectionInfo().getBSSID();
                boolean enabled = manager.isWifiEnabled();
                TrackingManager.getEventApi().trackWifiStatus(ssid, enabled, bssid, TriggerType.AUTOMATIC);
            }
        } catch (SecurityException e) {
            // we don't have permission to get the wifi info, just move on
        }
    }

    /**
     * True only if the inspector reports availability and either the GPS or network provider is
     * on; any error gives false.
     */
    public final boolean isLocationAvailable() {
        if (CommonUtils.getSessionFactory().isAvailableIn(context)) {
            // Check the system settings to see if location is enabled
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                }
            } catch (Exception e) {
                TrackingManager.getEventListener().onThrowable(e);
            }
        }
        return false;
    }

}
