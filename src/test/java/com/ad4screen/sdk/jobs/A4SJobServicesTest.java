/*
 * Runs the SDK's job services under Robolectric, with the SDK service created first because the
 * jobs read the running context from A4SService.getA4SContext. params builds JobParameters
 * carrying only an id, the persistable extras and the transient extras. geofenceExtras builds the
 * transient bundle a geofence job reads: a payload holding the triggering location as JSON, the
 * geofence ids and the transition. The geofence tests seed the store first and read it back
 * afterwards; handlers on the SDK context keep lists of what was delivered, which the tests
 * inspect.
 */
package com.ad4screen.sdk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class A4SJobServicesTest {

    private static JobParameters params(PersistableBundle extras, Bundle transientExtras) {
        // Only job id 1, the persistable extras and the transient extras carry values; every other
        // argument is null, empty or false.
        return new JobParameters(null, null, 1, extras, transientExtras, null, 0, false, false, false,
                new Uri[0], new String[0], null);
    }

    private static Bundle geofenceExtras(int transition, String... ids) {
        Bundle payload = new Bundle();
        // The device position is given as a JSON string rather than as numbers, and it becomes the
        // device latitude stored on the geofence.
        payload.putString("triggeringLocation", "{\"latitude\":48.8566,\"longitude\":2.3522,\"provider\":\"gps\"}");
        Bundle extras = new Bundle();
        extras.putBundle("com.ad4screen.sdk.extra.GEOFENCE_PAYLOAD", payload);
        extras.putStringArray("ids", ids);
        extras.putInt("transition", transition);
        return extras;
    }

    private static A4SService.A4SContext startSdk() {
        // Creating the service is what gives getA4SContext a context, so each test starts the SDK
        // before building a job.
        Robolectric.buildService(A4SService.class).create();
        return A4SService.getA4SContext();
    }

    @Test
    public void geofenceMessageRecordsTheTriggerAndDeliversTheMessage() {
        A4SService.A4SContext sdk = startSdk();
        A4SGeofenceResolver store = new A4SGeofenceResolver(RuntimeEnvironment.getApplication());
        // The store must already hold "louvre" before the job runs; "unknown" is never stored, and
        // the job does not add it.
        store.updateGeofences(Arrays.asList(new Geofence("louvre", 48.8606, 2.3376, 100f)));

        GeofenceMessageJobService job = Robolectric.buildService(GeofenceMessageJobService.class).create().get();
        // The message names one stored id and one unknown id. onStartJob still returns true.
        assertTrue(job.onStartJob(params(null, geofenceExtras(Geofence.GEOFENCE_TRANSITION_ENTER, "louvre", "unknown"))));

        Geofence louvre = store.getGeofenceByClientId("louvre");
        assertEquals(1, louvre.getDetectedCount());
        assertEquals("enter", louvre.getLastTransition());
        assertEquals(48.8566, louvre.getDeviceLatitude(), 1e-9);
        // 0.004° of latitude is about 445 m, and 0.0146° of longitude is about 1070 m at this
        // latitude. Together they give roughly 1158 m between the device and the geofence centre,
        // inside 1140 ± 50.
        assertEquals(1140, louvre.getDistance(), 50);
        assertNull(store.getGeofenceByClientId("unknown"));
        // The handler receives every id in the message, including "unknown", even though only the
        // stored geofence is updated.
        assertEquals(Arrays.asList("louvre", "unknown"), ((A4SService.GeofenceMessageHandler) sdk.getGeofenceMessageHandler()).delivered);
        assertTrue(Shadows.shadowOf(job).getIsJobFinished());
    }

    @Test
    public void leavingTheLimitRecomputesTheNearestGeofences() {
        A4SService.A4SContext sdk = startSdk();
        A4SGeofenceResolver store = new A4SGeofenceResolver(RuntimeEnvironment.getApplication());
        // "far" lies several degrees from the payload's location and "near" only a few hundredths
        // of a degree, so the recomputed list must rank "near" ahead.
        store.updateGeofences(Arrays.asList(new Geofence("far", 43.2965, 5.3698, 100f), new Geofence("near", 48.86, 2.35, 100f)));

        GeofenceMessageJobService job = Robolectric.buildService(GeofenceMessageJobService.class).create().get();
        // An exit message whose ids include "LIMIT" recomputes the nearest geofences. "far", named
        // in the same message, still has its exit recorded.
        job.onStartJob(params(null, geofenceExtras(Geofence.GEOFENCE_TRANSITION_EXIT, "LIMIT", "far")));

        assertEquals("exit", store.getGeofenceByClientId("far").getLastTransition());
        List<Geofence> nearest = sdk.getGeofenceManager().nearest;
        assertEquals("near", nearest.get(0).getClientId());
        // indexOf uses equals, so the store's copies must match the list's entries for this
        // ordering check to work.
        assertTrue(nearest.indexOf(store.getGeofenceByClientId("near")) < nearest.indexOf(store.getGeofenceByClientId("far")));
    }

    @Test
    public void geofencePayloadWithoutATriggeringLocationFinishesTheJob() {
        startSdk();
        Bundle extras = new Bundle();
        // The payload bundle is empty: no triggering location, no ids and no transition. The job
        // must still mark itself finished.
        extras.putBundle("com.ad4screen.sdk.extra.GEOFENCE_PAYLOAD", new Bundle());

        GeofenceMessageJobService job = Robolectric.buildService(GeofenceMessageJobService.class).create().get();
        job.onStartJob(params(null, extras));

        assertTrue(Shadows.shadowOf(job).getIsJobFinished());
    }

    @Test
    public void alarmJobDeliversTheLocalNotification() {
        A4SService.A4SContext sdk = startSdk();
        PersistableBundle extras = new PersistableBundle();
        // The alarm id travels in the persistable extras, not in the transient ones the geofence
        // jobs use.
        extras.putString("alarmId", "alarm-7");
        AlarmJobService job = Robolectric.buildService(AlarmJobService.class).create().get();
        assertTrue(job.onStartJob(params(extras, new Bundle())));
        assertEquals(Arrays.asList("alarm-7"), sdk.getNotificationHandler().delivered);
    }

    @Test
    public void jobsWithoutTheSdkRunningCancelThemselves() {
        // Creating and then destroying the service leaves the SDK stopped. Both jobs then return
        // false, and the nearest-geofence job also marks itself finished.
        Robolectric.buildService(A4SService.class).create().destroy();
        GeofenceSetNearestJobService nearest = Robolectric.buildService(GeofenceSetNearestJobService.class).create().get();
        assertFalse(nearest.onStartJob(params(null, new Bundle())));
        assertTrue(Shadows.shadowOf(nearest).getIsJobFinished());
        AlarmJobService alarm = Robolectric.buildService(AlarmJobService.class).create().get();
        assertFalse(alarm.onStartJob(params(new PersistableBundle(), new Bundle())));
    }
}
