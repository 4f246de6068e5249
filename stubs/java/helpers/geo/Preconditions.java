// Stand-in for the Accengage (A4S) SDK's geo helpers, an SDK the registry does not serve.
package helpers.geo;

import android.location.Location;

import com.ad4screen.sdk.plugins.model.Geofence;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * @return the distance in metres from the location to the geofence's centre
     */
    public static double getDistance(Location location, Geofence geofence) {
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                geofence.getLatitude(), geofence.getLongitude(), results);
        return results[0];
    }
}
