/*
 * Carries an event name together with an Android Context and a Bundle, all held in public mutable
 * fields that the constructor fills and the setters replace; ShellEvent reuses it unchanged.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.models;

import android.content.Context;
import android.os.Bundle;

public class GenericEvent {
	
	public String eventName = null;
	
	public Context context = null;
	
	public Bundle bundle = null;

	
	
	public GenericEvent(String eventName, Context context, Bundle bundle)
	{
		this.eventName = eventName;
		
		this.context = context;
		
		this.bundle = bundle;
	}
	
	public Bundle getBundle() {
		return bundle;
	}

	public Context getContext() {
		return context;
	}

	public String getEventName() {
		return eventName;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	
	

}
