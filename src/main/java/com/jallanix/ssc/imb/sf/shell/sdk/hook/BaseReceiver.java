/*
 * Gives hook subclasses a Handler on the main looper, so runOnUIThread posts work to the UI
 * thread.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseReceiver {
	public Handler handler = new Handler(Looper.getMainLooper());

	public void runOnUIThread(Runnable runnable) {
		handler.post(runnable);
	}
}
