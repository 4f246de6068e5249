package com.ixmefen.android;

/**
 * Implementation of {@link SessionListener} that does nothing and reports that it is disabled.  Used by
 * {@link TrackingManager#setEventListener(com.ixmefen.android.SessionListener)} when null is passed.
 */
public final class NoOpSessionListener extends SessionListener {

	@Override
	public boolean isEnabled() {
		return false;
	}
}
