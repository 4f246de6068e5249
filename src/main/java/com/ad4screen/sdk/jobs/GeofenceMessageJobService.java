/*
 * Processes a geofence transition delivered in the job's transient extras. onStartJob rebuilds the
 * triggering Location from a JSON string and stores it in the location cache. It then updates the
 * matching geofence records through handleGeofences, reruns the geofence update action and passes
 * the extras to the geofence message handler. handleGeofences reads a4SContext, which onStartJob
 * sets first, so it must only run after that assignment.
 */
package com.ad4screen.sdk.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import helpers.geo.Preconditions;

import internal.sdk.core.time.Clock;
import internal.sdk.core.Locations;
import internal.sdk.core.features.geofence.tasks.GeofenceUpdateAction;

/**
 * A class extending a JobService to handle a Geofence triggered message only for devices running Android version 8 or above.
 */
@TargetApi(Build.VERSION_CODES.O)
public class GeofenceMessageJobService extends JobService {

    public static final String TAG = GeofenceMessageJobService.class.getSimpleName();

    /**
     * Set on each start and shared with handleGeofences, which needs it for the resolver and the
     * geofence manager.
     */
    public A4SService.A4SContext a4SContext;
    public Bundle transientExtras;

    @Override
    public boolean onStartJob(JobParameters params) {

        Log.debug(TAG + "|started");

        a4SContext = A4SService.getA4SContext();

        // Without a context nothing can be stored or handled, so the job ends at once.
        if (a4SContext == null) {

            Log.warn(TAG + "|A4SContext is null. Cancelling job");
            jobFinished(params, false);
            return false;
        }

        transientExtras = params.getTransientExtras();
        // The nested payload only decides whether a triggering location exists; ids and transition
        // are read later from the outer transient extras.
        final Bundle geofenceBundle = transientExtras.getBundle("com.ad4screen.sdk.extra.GEOFENCE_PAYLOAD");

        if (geofenceBundle == null) {

            Log.warn(TAG + "|Geofence bundle is null. Cannot process geofence message");
            Log.debug(TAG + "|finishing");
            jobFinished(params, false);
        }

        // Only a payload carrying triggeringLocation goes through caching, the database update and
        // message handling.
        if (geofenceBundle != null && geofenceBundle.containsKey("triggeringLocation")) {

            try {
                // For example {"latitude":48.85,"longitude":2.35} yields a Location with just
                // those two values set, while every other field keeps its default.
                final JSONObject triggeringLocation = new JSONObject(geofenceBundle.getString("triggeringLocation"));
                // "fused" is only the default provider and is replaced when the JSON carries one.
                final Location location = new Location("fused");

                // isNull is true both for an absent key and for a JSON null, so either case leaves
                // that Location field untouched.
                if (!triggeringLocation.isNull("provider")) {
                    location.setProvider(triggeringLocation.getString("provider"));
                }
                if (!triggeringLocation.isNull("latitude")) {
                    location.setLatitude(triggeringLocation.getDouble("latitude"));
                }
                if (!triggeringLocation.isNull("longitude")) {
                    location.setLongitude(triggeringLocation.getDouble("longitude"));
                }
                if (!triggeringLocation.isNull("altitude")) {
                    location.setAltitude(triggeringLocation.getDouble("altitude"));
                }
                if (!triggeringLocation.isNull("accuracy")) {
                    // Accuracy, bearing and speed are read as doubles and narrowed to float, as
                    // Location stores them.
                    location.setAccuracy((float) triggeringLocation.getDouble("accuracy"));
                }
                if (!triggeringLocation.isNull("bearing")) {
                    location.setBearing((float) triggeringLocation.getDouble("bearing"));
                }
                if (!triggeringLocation.isNull("speed")) {
                    location.setSpeed((float) triggeringLocation.getDouble("speed"));
                }
                if (!triggeringLocation.isNull("time")) {
                    location.setTime(triggeringLocation.getLong("time"));
                }

                // Store the triggering location
                Locations.Cache.get(((A4SService.A4SContextImpl) a4SContext).this$0).update(location);

                // Update geofences in database
                handleGeofences(transientExtras, location);

                // The update action's own context cache gets the same location before run(false),
                // so the action sees this triggering position.
                GeofenceUpdateAction action = a4SContext.getGeofenceUpdateAction();
                Locations.Cache.get(((A4SService.A4SContextImpl) action.a4sContext).this$0).update(location);
                action.run(false);

                // The handler receives the whole transient extras, including the payload bundle
                // and the ids.
                a4SContext.getGeofenceMessageHandler().handle(transientExtras);

                Log.debug(TAG + "|finishing");
                jobFinished(params, false);
            } catch (JSONException e) {
                Log.error(TAG + "|Error while parsing triggeringLocation information, aborting...");
                jobFinished(params, false);
            }
        } else if (geofenceBundle != null) {
            Log.debug(TAG + "|finishing");
            jobFinished(params, false);
        }

        // Once a context exists, every path returns true after its own jobFinished call.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        Log.debug(TAG + "|stopped");
        // True asks the scheduler to reschedule the job if it is stopped before finishing.
        return true;
    }

    /**
     * Save geofence information
     */
    public final void handleGeofences(final Bundle geofenceBundle, final Location location) {

        // Both values come from the bundle passed in; getInt yields 0 when transition is missing.
        final String[] ids = geofenceBundle.getStringArray("ids");
        final int transition = geofenceBundle.getInt("transition");

        // With no ids array nothing is updated and no recalculation happens.
        if (ids != null) {
            // One timestamp is shared by every geofence updated in this batch.
            final Date executionDate = Clock.INSTANCE.now();
            final List<Geofence> geofenceList = new ArrayList<>(ids.length);
            final A4SGeofenceResolver a4SGeofenceResolver = new A4SGeofenceResolver(((A4SService.A4SContextImpl) a4SContext).this$0);
            final List<String> idList = Arrays.asList(ids);
            for (String id : idList) {
                // LIMIT is a marker id with no stored record; it is only checked after the loop.
                if (id.equals("LIMIT")) {
                    // skip the LIMIT marker geofence
                    continue;
                }
                Log.debug(TAG + "|handleGeofences id=" + id);

                Geofence geofenceRequest = a4SGeofenceResolver.getGeofenceByClientId(id);
                // Ids without a stored record are dropped, so the saved list may be shorter than
                // ids.
                if (geofenceRequest == null) {
                    Log.info(TAG + "|handleGeofences geofence(" + id + ") is not yet in DB, ignore it");
                    continue;
                }

                final double distance = Preconditions.getDistance(location, geofenceRequest);
                Log.debug(TAG + "|handleGeofences geofence(" + id + ") distance: " + String.format("%.02f", distance) + ", "
                        + "lat: " + location.getLatitude() + ", long: " + location.getLongitude());

                // The detection count grows by one per delivered transition, not per distance
                // change.
                geofenceRequest.setDetectedCount(geofenceRequest.getDetectedCount() + 1);
                geofenceRequest.setDeviceLatitude(location.getLatitude());
                geofenceRequest.setDeviceLongitude(location.getLongitude());
                geofenceRequest.setDistance(distance);
                geofenceRequest.setDetectedTime(executionDate);

                // Any transition other than enter or exit leaves the stored last transition
                // unchanged.
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                    geofenceRequest.setLastTransition("enter");
                } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    geofenceRequest.setLastTransition("exit");
                }

                geofenceList.add(geofenceRequest);
            }

            // save data in DB
            a4SGeofenceResolver.updateGeofences(geofenceList);
            Log.debug(TAG + "|handleGeofences updated geofences: " + geofenceList.size());

            // For example ids ["LIMIT","shop1"] with an exit updates shop1 and then recomputes the
            // nearest set; the same ids with an enter update shop1 only.
            if (transition == Geofence.GEOFENCE_TRANSITION_EXIT && idList.contains("LIMIT")) {
                Log.info(TAG + "|LIMIT geofence has been reached, recalculate nearest geofences");
                // Recalculate all geofences within range and set the ones proximity alerts
                a4SContext.getGeofenceManager().setNearestGeofences(true, false);
            }
        }
    }
}
