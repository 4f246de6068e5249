/*
 * Runs a scheduled job that asks the current A4S context's geofence manager to recalculate the
 * nearest geofences, then marks the job finished.
 */
package com.ad4screen.sdk.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

/**
 * A class extending a JobService to recalculate the nearest geofences only for devices running Android version 8 or above.
 */
@TargetApi(Build.VERSION_CODES.O)
public class GeofenceSetNearestJobService extends JobService {

    public static final String TAG = GeofenceSetNearestJobService.class.getSimpleName();

    public A4SService.A4SContext a4SContext;

    @Override
    public boolean onStartJob(JobParameters params) {

        Log.debug(TAG + "|started");

        // Get A4S context
        a4SContext = A4SService.getA4SContext();

        // With no context there is no geofence manager to call, so the job ends at once and
        // returns false.
        if (a4SContext == null) {
            Log.warn(TAG + "|A4SContext is null. Cancelling job");
            jobFinished(params, false);
            return false;
        }

        try {
            // Any exception from the recalculation is logged and swallowed, so the job still
            // reaches jobFinished and returns true.
            a4SContext.getGeofenceManager().setNearestGeofences(true, false);
        } catch (Exception e) {
            Log.error(TAG + "|" + e.getMessage());
        }

        Log.debug(TAG + "|finishing");
        jobFinished(params, false);

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        Log.debug(TAG + "|stopped");
        // True asks the scheduler to reschedule the job if it is stopped before finishing.
        return true;
    }
}
