/*
 * Forwards every permission check, permission request and result callback to a replaceable
 * IPermissionManager, returning its answers unchanged. Each method reads the public field when it
 * is called, so a new delegate assigned through the setter or directly receives all later calls.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionResultListener;

public class ProxyPermissionManager implements IPermissionManager{
	
	/**
	 * Every method uses this delegate without a null check, so a null value makes any forwarded
	 * call throw NullPointerException.
	 */
	public IPermissionManager underLyingPermissionManager;
	public ProxyPermissionManager(IPermissionManager underLyingPermissionManager){
		this.underLyingPermissionManager = underLyingPermissionManager;
	}

	@Override
	public boolean checkAndRequestForPermission( IPermissionResultListener iPermissionResultListener, String[] permissionStrings, int requestCode) {
		return underLyingPermissionManager.checkAndRequestForPermission(iPermissionResultListener, permissionStrings, requestCode);
	}

	@Override
	public boolean checkForPermissionWithRationalExplanation(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, int requestCode){
		return underLyingPermissionManager.checkForPermissionWithRationalExplanation(iPermissionResultListener, permissionStrings, requestCode);
	}

	@Override
	public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		// The result goes to whichever delegate is set now. If the delegate was replaced after the
		// request was made, the result does not go to the delegate that issued this requestCode.
		underLyingPermissionManager.onPermissionResult(requestCode, permissions, grantResults);
	}

	public void setUnderLyingPermissionManager(IPermissionManager underLyingPermissionManager) {
		this.underLyingPermissionManager = underLyingPermissionManager;
	}

	@Override
	public boolean checkAndRequestForPermission(IPermissionResultListener iPermissionResultListener, String[] permissionStrings, boolean showRationalExplanation, int requestCode) {
		return underLyingPermissionManager.checkAndRequestForPermission(iPermissionResultListener, permissionStrings,showRationalExplanation, requestCode);
	}

}
