package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.content.Context;

/**
 * 
 * This is an abstract class to allow generic keep alive method calls for Web
 * Services and Web applications that show differing behavior. The use of this
 * class is to ensure that a server-side session does not die when the client
 * side still expects it to be alive.
 * 
 */
public abstract class KeepAliveSessionHook extends BaseReceiver implements IHook {

	/**
	 * Called when the timer comes near a Keep-Alive window. Perform a
	 * Keep-Alive by a specific server-method call and signal Keep Alive
	 * specific intent
	 * 
	 * @param pContext
	 *            Context of the keep alive session
	 */
	public abstract void onKeepAliveSession(Context pContext);
}
