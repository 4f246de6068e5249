/*
 * Runs a scheduled job that passes the alarmId string from the job extras to the
 * local-notification handler of the current A4S context.
 */
package com.ad4screen.sdk.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

/**
 * A class extending a JobService to handle the localNotification triggered by an alarm.
 */
public class AlarmJobService extends JobService {

    public static final String TAG = AlarmJobService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {

        Log.debug(TAG + "|onStartJob");
        A4SService.A4SContext context = A4SService.getA4SContext();

        if (context != null) {
            context.getNotificationHandler().handleLocalNotification(params.getExtras().getString("alarmId"));
            // The work runs synchronously, so the job is marked finished right away; false asks
            // the scheduler not to retry it.
            jobFinished(params, false);
            return true;
        }

        Log.error(TAG + "|A4SContext is null");
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        Log.debug(TAG + "|onStopJob");
        // False tells the scheduler not to reschedule a job stopped early.
        return false;
    }
}
