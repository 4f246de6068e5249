/*
 * Gives access to a tracker's store, event queue and cookie store, plus the switch for the queue
 * thread.
 */
package com.ixmefen.android;

public interface TrackerHost extends SessionInfo, InteractionListener {
	KeyValueStore getStorage();
	
	EventQueue getEventDispatcher();
	
	CookieStore2 getRecordStore();
	
	void setTrackingActive(boolean enabled);
}
