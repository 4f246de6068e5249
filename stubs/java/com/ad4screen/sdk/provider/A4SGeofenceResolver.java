// Stand-in for the Accengage (A4S) SDK's geofence store, an SDK the registry does not serve.
package com.ad4screen.sdk.provider;

import android.content.Context;

import com.ad4screen.sdk.plugins.model.Geofence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and saves the SDK's geofences, by client id; the stand-in keeps them for the process.
 */
public class A4SGeofenceResolver {

    private static final Map<String, Geofence> STORE = new LinkedHashMap<>();

    public A4SGeofenceResolver(Context context) {
    }

    public Geofence getGeofenceByClientId(String clientId) {
        synchronized (STORE) {
            return STORE.get(clientId);
        }
    }

    public List<Geofence> getGeofences() {
        synchronized (STORE) {
            return new ArrayList<>(STORE.values());
        }
    }

    /**
     * Saves each geofence, replacing the one of the same client id.
     */
    public void updateGeofences(List<Geofence> geofences) {
        synchronized (STORE) {
            for (Geofence geofence : geofences) {
                STORE.put(geofence.getClientId(), geofence);
            }
        }
    }
}
