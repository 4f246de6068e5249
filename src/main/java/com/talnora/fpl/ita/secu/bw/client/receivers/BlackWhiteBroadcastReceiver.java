/*
 * Reacts to any broadcast it receives by starting the loader work, choosing the mechanism by
 * platform version.
 */
package com.talnora.fpl.ita.secu.bw.client.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talnora.fpl.ita.secu.bw.client.BWLogger;
import com.talnora.fpl.ita.secu.bw.client.services.BlackWhiteLoaderService;

public class BlackWhiteBroadcastReceiver extends BroadcastReceiver {

	private static final BWLogger logger = BWLogger.getLogger(BlackWhiteLoaderService.class);

	public BlackWhiteBroadcastReceiver() {
		super();
	}

	/**
	 * Starts the loader on any received broadcast, through the job scheduler from Android O on.
	 */
	
		@Override
		public void onReceive(Context context, Intent intent) {
			// From Android O on, background apps generally cannot start services with
			// startService, so the work goes through a scheduled job. Older versions start
			// BlackWhiteLoaderService directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				logger.debug("BW_API, BroadcastReceiver: Use of BlackWhiteJobScheduler");
				BlackWhiteJobScheduler.scheduleJob(context);
			} else {
				logger.debug("BW_API, BroadcastReceiver: Use of BlackWhiteLoaderService");
				context.startService(new Intent(context, BlackWhiteLoaderService.class));
			}
		}

}
