// Stand-in for the Accengage (A4S) SDK's geofence update task, an SDK the registry does not serve.
package internal.sdk.core.features.geofence.tasks;

import android.location.Location;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;

import java.util.List;

import helpers.geo.Preconditions;
import internal.sdk.core.Locations;

/**
 * Brings the distance of every stored geofence up to date with the last known location.
 */
public final class GeofenceUpdateAction {

    public final A4SService.A4SContext a4sContext;

    public GeofenceUpdateAction(A4SService.A4SContext a4sContext) {
        this.a4sContext = a4sContext;
    }

    public void run(boolean force) {
        A4SService service = ((A4SService.A4SContextImpl) a4sContext).this$0;
        Location location = Locations.Cache.get(service).last();
        if (location == null) {
            return;
        }
        A4SGeofenceResolver resolver = new A4SGeofenceResolver(service);
        List<Geofence> geofences = resolver.getGeofences();
        for (Geofence geofence : geofences) {
            geofence.setDistance(Preconditions.getDistance(location, geofence));
        }
        resolver.updateGeofences(geofences);
    }
}
