/*
 * Declares checking and requesting runtime permissions for a listener under a request code, plus
 * the entry through which the platform's result is handed back so it can reach whoever asked under
 * that code.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.permission;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionResultListener;

/**
 * Android runtime permissions asked for the shell's screens.
 */
public interface IPermissionManager {

    boolean checkAndRequestForPermission( IPermissionResultListener iPermissionResultListener, String[] permissionStrings, int requestCode);

    boolean checkForPermissionWithRationalExplanation(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, int requestCode);

    /**
     * Receives the platform's grant results; the request code matches the one given to a request
     * method.
     */
    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    boolean checkAndRequestForPermission(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, boolean showRationalExplanation, int requestCode);
}
