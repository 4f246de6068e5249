package com.jallanix.ssc.imb.sf.shell.sdk.manager.permission;

/**
 * Told the result of a permission request made through the permission manager.
 */
public interface IPermissionResultListener {

    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** Asked to explain why the permissions of that request are needed, before asking again. */
    void showRationalExplanation(int requestCode);
}
