package com.talnora.fpl.ita.secu.bw.client.services;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.talnora.fpl.ita.secu.bw.client.BWLogger;
import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.exceptions.AlreadyLoadedBlackWhiteAPIException;

/**
 * {@link BlackWhiteLoaderJobService}
 * Job that loads the BlackWhite API once
 */
public class BlackWhiteLoaderJobService extends JobService {

    private static final BWLogger logger = BWLogger.getLogger(BlackWhiteLoaderJobService.class);
    /**
     * Shared by every instance in the process, so once set, later jobs return false without
     * loading again.
     */
    private static boolean apiLoaded = false;

    @Override
    public boolean onStartJob(JobParameters params) {
        boolean jobStarted;
        // Only the first job run in the process does any work; later runs report that no work was
        // started.
        if (!apiLoaded) {
            logger.debug("BW_API, BlackWhiteLoaderJobService: BlackWhiteLoaderJobService: onStartJob begins");
            // Both checks must pass: the permission must be granted, and BlackWhiteLoaderService
            // must not be exported.
            if(permission_BOOT_COMPLETED_given() && !service_exported_attribute_value()) {
                try {
                    //loading the API
                    boolean apiLoaded = BlackWhiteAPI.load(getApplicationContext());
                    logger.debug("BW_API, BlackWhiteLoaderJobService: blackwhiteAPI loaded ? " + apiLoaded);
                    if (apiLoaded) {
                        logger.debug("BW_API, BlackWhiteLoaderJobService: blackwhiteAPI has loaded");
                    } else {
                        logger.debug("BW_API, BlackWhiteLoaderJobService: blackwhiteAPI did not load properly");
                        //if the API is not loaded, the service has nothing to do, we stop it
                        stopSelf();
                    }
                    // Set even when load returned false, so a failed load is never retried by a
                    // later job in this process.
                    BlackWhiteLoaderJobService.apiLoaded = true;
                } catch (AlreadyLoadedBlackWhiteAPIException e) {
                    logger.debug("BW_API, BlackWhiteLoaderJobService: The blackwhiteAPI is already loaded");
                }
            }
            else{
                logger.debug("BW_API, BlackWhiteLoaderJobService: BlackWhiteLoaderJobService: not allowed to run");
                stopSelf();
            }

            // All work above is done synchronously, so the job reports no ongoing work.
            jobStarted = false;
        } else {
            jobStarted = false;
        }
        return jobStarted;
    }

    /**
     * Check if the permission RECEIVE_BOOT_COMPLETED is given to the app, and log it if not
     * @return false if the permission is denied
     */
    public boolean permission_BOOT_COMPLETED_given(){
        // Runtime permission checks exist only from API 23; below that the permission counts as
        // granted.
        if(Build.VERSION.SDK_INT >= 23) {
            if(getApplicationContext().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_DENIED) {
                logger.debug("BW_API, BlackWhiteLoaderJobService: permission RECEIVE_BOOT_COMPLETED is not granted, the service will be unable to start at boot");
                return false;
            }
            else{
                return true;
            }
        }
        return true;
    }

    /**
     * Check if the exported attribute value  for the library's service is set to true
     * which is not recommended for security concerns, the service should be reachable only
     * from inside the app
     */
    public boolean service_exported_attribute_value(){
        try {
            // This inspects BlackWhiteLoaderService, not this job service.
            ComponentName service = new ComponentName(getApplicationContext(), BlackWhiteLoaderService.class);
            PackageManager pm = getPackageManager();
            ServiceInfo si = pm.getServiceInfo(service,0);
            if(si.exported) {
                logger.debug("BW_API, BlackWhiteLoaderJobService: The exported attribute value of BlackWhiteLoaderService is true, making the service accessible to other apps, which is not wanted");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the service cannot be found, it is treated as not exported, so loading may go
            // ahead.
            logger.debug("BW_API, BlackWhiteLoaderJobService: service attribute error "+e);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Stopping the job also unbinds the isolated service; returning false asks for no
        // reschedule.
        BlackWhiteAPI.unbindMagiskIsolatedService();
        return false;
    }

}
