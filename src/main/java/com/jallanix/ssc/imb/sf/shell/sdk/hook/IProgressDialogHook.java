/*
 * Lets the app supply the ProgressDialog to show for a given Context.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.app.ProgressDialog;
import android.content.Context;

public interface IProgressDialogHook extends IHook {
	public ProgressDialog getCustomProgressDialog(Context context);
}
