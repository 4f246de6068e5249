/*
 * Subclass of GenericEvent adding nothing; its constructor just passes the name, Context and
 * Bundle up.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.models;

import android.content.Context;
import android.os.Bundle;

public class ShellEvent extends GenericEvent {
	public ShellEvent(String eventName, Context context, Bundle bundle)
	{
		super(eventName, context, bundle);
	}

}
