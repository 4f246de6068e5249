package com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.impl;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionResultListener;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default permission manager: checks the permissions and, when some are missing, asks for them
 * from the shell's current activity; the activity hands the result back through
 * onPermissionResult, which tells the listener that made the request.
 */
public class PermissionManagerApi implements IPermissionManager {

    private final Map<Integer, IPermissionResultListener> mListeners = new HashMap<Integer, IPermissionResultListener>();

    @Override
    public boolean checkAndRequestForPermission(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, int requestCode) {
        return checkAndRequestForPermission(iPermissionResultListener, permissionStrings, false, requestCode);
    }

    @Override
    public boolean checkForPermissionWithRationalExplanation(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, int requestCode) {
        return checkAndRequestForPermission(iPermissionResultListener, permissionStrings, true, requestCode);
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPermissionResultListener listener = mListeners.remove(requestCode);
        if (listener != null) {
            listener.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns true when every permission is already granted; else asks for the missing ones and
     * returns false. With the rationale flag, when the system says a rationale should be shown,
     * the listener is asked to show it instead of the request being made.
     */
    @Override
    public boolean checkAndRequestForPermission(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, boolean showRationalExplanation, int requestCode) {
        Activity activity = Utils.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : permissionStrings) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (showRationalExplanation && iPermissionResultListener != null) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    iPermissionResultListener.showRationalExplanation(requestCode);
                    return false;
                }
            }
        }
        mListeners.put(requestCode, iPermissionResultListener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
