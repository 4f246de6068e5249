package com.ixmefen.android.personalization;

/**
 * A request from the server to ask again for content once the due time is reached.
 */
public class PersonalizationCallback extends PersonalizationAction {
	public final long dueTime;

	public PersonalizationCallback(long dueTime) {
		this.dueTime = dueTime;
	}

	public long getDueTime() {
		return dueTime;
	}

	@Override
	public String toString() {
		return "dueTime=" + dueTime;
	}
}
