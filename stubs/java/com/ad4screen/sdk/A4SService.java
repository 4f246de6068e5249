// Stand-in for the Accengage (A4S) SDK's service, an SDK the registry does not serve.
package com.ad4screen.sdk;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import helpers.geo.Preconditions;
import internal.sdk.core.Locations;
import internal.sdk.core.features.geofence.tasks.GeofenceUpdateAction;

/**
 * The SDK's context lives while this service runs: jobs started while it is not running get no
 * context and cancel themselves.
 */
public class A4SService extends Service {

    private static A4SContextImpl current;

    public static synchronized A4SContext getA4SContext() {
        return current;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (A4SService.class) {
            current = new A4SContextImpl(this);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (A4SService.class) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface A4SContext {
        NotificationHandler getNotificationHandler();

        GeofenceUpdateAction getGeofenceUpdateAction();

        GeofenceMessageHandler getGeofenceMessageHandler();

        GeofenceManager getGeofenceManager();
    }

    public static final class A4SContextImpl implements A4SContext {

        // The running service, named as the SDK's inner class names its outer instance.
        public final A4SService this$0;
        private final NotificationHandler notificationHandler = new NotificationHandler();
        private final GeofenceMessageHandler geofenceMessageHandler = new GeofenceMessageHandler();
        private final GeofenceManager geofenceManager;

        A4SContextImpl(A4SService service) {
            this.this$0 = service;
            this.geofenceManager = new GeofenceManager(service);
        }

        @Override
        public NotificationHandler getNotificationHandler() {
            return notificationHandler;
        }

        @Override
        public GeofenceUpdateAction getGeofenceUpdateAction() {
            return new GeofenceUpdateAction(this);
        }

        @Override
        public GeofenceMessageHandler getGeofenceMessageHandler() {
            return geofenceMessageHandler;
        }

        @Override
        public GeofenceManager getGeofenceManager() {
            return geofenceManager;
        }
    }

    /**
     * Delivers local notifications when their alarm fires; keeps the ids delivered.
     */
    public static final class NotificationHandler {

        public final List<String> delivered = new ArrayList<>();

        public void handleLocalNotification(String alarmId) {
            if (alarmId != null) {
                delivered.add(alarmId);
            }
        }
    }

    /**
     * Delivers the messages of triggered geofences; keeps the ids of each geofence delivered.
     */
    public static final class GeofenceMessageHandler {

        public final List<String> delivered = new ArrayList<>();

        public void handle(Bundle extras) {
            String[] ids = extras == null ? null : extras.getStringArray("ids");
            if (ids != null) {
                Collections.addAll(delivered, ids);
            }
        }
    }

    /**
     * Keeps the stored geofences ordered from the nearest to the last known location.
     */
    public static final class GeofenceManager {

        private final A4SService service;
        public final List<Geofence> nearest = new ArrayList<>();

        GeofenceManager(A4SService service) {
            this.service = service;
        }

        public void setNearestGeofences(boolean force, boolean fromBoot) {
            final Location location = Locations.Cache.get(service).last();
            List<Geofence> geofences = new A4SGeofenceResolver(service).getGeofences();
            if (location != null) {
                Collections.sort(geofences, new Comparator<Geofence>() {
                    @Override
                    public int compare(Geofence a, Geofence b) {
                        return Double.compare(Preconditions.getDistance(location, a), Preconditions.getDistance(location, b));
                    }
                });
            }
            nearest.clear();
            nearest.addAll(geofences);
        }
    }
}
