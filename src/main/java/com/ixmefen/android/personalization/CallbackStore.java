/*
 * Holds pending callbacks ordered by due time, so peek returns the earliest. Their number is
 * bounded by evicting the one due last after each add.
 */
package com.ixmefen.android.personalization;

import java.util.PriorityQueue;

/**
 * Scheduled callbacks, earliest due first; past the capacity the latest one is dropped.
 */
public class CallbackStore {
	public final int capacity;
	public final PriorityQueue<PersonalizationCallback> callbacks;

	public CallbackStore(int capacity) {
		this.capacity = capacity;
		// PriorityQueue rejects an initial capacity below 1, so capacity must be at least 1.
		this.callbacks = new PriorityQueue<PersonalizationCallback>(capacity,
				(a, b) -> Long.compare(a.getDueTime(), b.getDueTime()));
	}

	public synchronized void add(PersonalizationCallback callback) {
		callbacks.add(callback);
		if (callbacks.size() > capacity) {
			PersonalizationCallback latest = null;
			// The queue orders only its head, so the latest-due callback is found by a full scan;
			// it may be the one just added.
			for (PersonalizationCallback c : callbacks) {
				if (latest == null || c.getDueTime() > latest.getDueTime()) {
					latest = c;
				}
			}
			callbacks.remove(latest);
		}
	}

	public synchronized PersonalizationCallback peek() {
		return callbacks.peek();
	}

	public synchronized void remove(PersonalizationCallback callback) {
		callbacks.remove(callback);
	}
}
