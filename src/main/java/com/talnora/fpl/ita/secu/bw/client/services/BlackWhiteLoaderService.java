/*
 * Loads the BlackWhite API when this Android service is created, but only after two gates pass:
 * the app must hold RECEIVE_BOOT_COMPLETED and this service's own manifest entry must not be
 * exported. onCreate runs the gates and then the load, and stops the service if either gate fails
 * or the load returns false. onStartCommand repeats the same gates to choose between a sticky
 * start and stopping. Binding is refused, so the service runs only when started.
 */
package com.talnora.fpl.ita.secu.bw.client.services;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.talnora.fpl.ita.secu.bw.client.BWLogger;
import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.exceptions.AlreadyLoadedBlackWhiteAPIException;

/**
 * {@link BlackWhiteLoaderService}
 * Service that loads the BlackWhite API when created
 */
public class BlackWhiteLoaderService extends Service {

    private static final  BWLogger bwLogger = BWLogger.getLogger(BlackWhiteLoaderService.class);

    public BlackWhiteLoaderService() {}

    @Override
    public void onCreate() {
        bwLogger.debug("BW_API, BlackWhiteLoaderService: onCreate begins");
        // The permission gate is evaluated first, so a missing permission stops the service
        // without the manifest lookup being done.
        if(permission_BOOT_COMPLETED_given() && !service_exported_attribute_value()){
            try{
                //loading the API
                boolean apiLoaded = BlackWhiteAPI.load(getApplicationContext());
                bwLogger.debug("BW_API, BlackWhiteLoaderService: blackwhiteAPI loaded ? " + apiLoaded);
                if(apiLoaded){
                    bwLogger.debug("BW_API, BlackWhiteLoaderService: blackwhiteAPI has loaded");
                } else{
                    bwLogger.debug("BW_API, BlackWhiteLoaderService: blackwhiteAPI did not load properly");
                    //if the API is not loaded, the service has nothing to do, we stop it
                    stopSelf();
                }
            } catch (AlreadyLoadedBlackWhiteAPIException e) {
                // A repeated load raises AlreadyLoadedBlackWhiteAPIException. It is only logged
                // and, unlike a false result, does not stop the service.
                bwLogger.debug("BW_API, BlackWhiteLoaderService: The blackwhiteAPI is already loaded");
                e.printStackTrace();
            }
        }
        else{
            bwLogger.debug("BW_API, BlackWhiteLoaderService: Black&White service not allowed to run");
            stopSelf();
        }

    }

    @Override
    public void onDestroy() {
        bwLogger.debug("BW_API, BlackWhiteLoaderService: onDestroy begins");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        bwLogger.debug("BW_API, BlackWhiteLoaderService: onBind begins");
        // Returning null refuses every bind, so the service runs only when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bwLogger.debug("BW_API, BlackWhiteLoaderService: onStartCommand begins");
        if(permission_BOOT_COMPLETED_given() && !service_exported_attribute_value()) {
            // START_STICKY asks the system to recreate the service after it is killed, which runs
            // onCreate and so the load again.
            return START_STICKY;
        }
        else{
            bwLogger.debug("BW_API, BlackWhiteLoaderService: Black&White service not allowed to run");
            stopSelf();
            return START_NOT_STICKY;
        }
    }
    /**
     * Check if the permission RECEIVE_BOOT_COMPLETED is given to the app, and log it if not
     * @return false if the permission is denied
     */
    public boolean permission_BOOT_COMPLETED_given(){
        // checkSelfPermission exists only from API 23, so older devices are treated as holding the
        // permission.
        if(Build.VERSION.SDK_INT >= 23) {
            if(getApplicationContext().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_DENIED) {
                bwLogger.debug("BW_API, BlackWhiteLoaderService: permission RECEIVE_BOOT_COMPLETED is not granted, the service will be unable to start at boot");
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
            // Looks up this service's own manifest entry. Flags of 0 request no extra metadata,
            // which is enough to read exported.
            ComponentName service = new ComponentName(getApplicationContext(), BlackWhiteLoaderService.class);
            PackageManager pm = getPackageManager();
            ServiceInfo si = pm.getServiceInfo(service,0);
            if(si.exported) {
                bwLogger.debug("BW_API, BlackWhiteLoaderService: The exported attribute value of BlackWhiteLoaderService is true, making the service accessible to other apps, which is not wanted");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the entry cannot be found, the service counts as not exported and this gate
            // passes.
            bwLogger.debug("BW_API, BlackWhiteLoaderService: service attribute error "+e);
        }
        return false;
    }

}
