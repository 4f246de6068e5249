package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.content.Context;

/**
 * This is an abstract class to allow generic timeout intent call for Web
 * applications that show differing behavior.
 * 
 */
public abstract class UISessionTimeoutHook extends BaseReceiver implements IHook {


	/**
	 * Perform code for when the session times-out or an error occurs during the
	 * execution.
	 * 
	 * @param pContext
	 *            Context of the session
	 */
	public abstract void onTimeoutReceived(Context pContext);
}
