/*
 * Schedules BlackWhiteLoaderJobService to run once through the system JobScheduler, between one
 * and three seconds after the call.
 */
package com.talnora.fpl.ita.secu.bw.client.receivers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.talnora.fpl.ita.secu.bw.client.BWLogger;
import com.talnora.fpl.ita.secu.bw.client.services.BlackWhiteLoaderJobService;

public class BlackWhiteJobScheduler {

	private static final BWLogger logger = BWLogger.getLogger(BlackWhiteJobScheduler.class);

	public static void scheduleJob(Context context) {
		logger.debug("BW_API, BlackWhiteJobScheduler: scheduleJob begins");
		ComponentName serviceComponent = new ComponentName(context, BlackWhiteLoaderJobService.class);
		// The job id is fixed at 0, so scheduling again replaces this app's pending job with that
		// id instead of queuing a second one.
		JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);
		builder.setMinimumLatency(1_000); // wait at least
		builder.setOverrideDeadline(3_000); // maximum delay
		
		
		JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
		jobScheduler.schedule(builder.build());
	}
}
