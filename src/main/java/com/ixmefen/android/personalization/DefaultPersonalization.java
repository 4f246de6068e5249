/*
 * Stores handlers per interaction point in a concurrent map, plus one default handler in an atomic
 * reference. getCallback looks only in the per-point map and never falls back to the default.
 */
package com.ixmefen.android.personalization;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the handlers by interaction point; a later registration for the same point replaces the
 * earlier one.
 */
public class DefaultPersonalization implements PersonalizationEditor {
	public final ConcurrentHashMap<String, PersonalizationParams> callbacks = new ConcurrentHashMap<String, PersonalizationParams>();
	public final AtomicReference<PersonalizationParams> defaultCallback = new AtomicReference<PersonalizationParams>();

	@Override
	public void update(PersonalizationParams callback, PersonalizationItem... items) {
		// A null handler is ignored, so update cannot clear a registration.
		if (callback == null) {
			return;
		}
		if (items == null || items.length == 0) {
			defaultCallback.set(callback);
			return;
		}
		for (PersonalizationItem item : items) {
			// Null items and null points are skipped, since ConcurrentHashMap rejects null keys;
			// getCallback checks for null for the same reason.
			if (item != null && item.getInteractionPoint() != null) {
				callbacks.put(item.getInteractionPoint(), callback);
			}
		}
	}

	@Override
	public PersonalizationParams getCallback(ContentAction contentAction) {
		String point = contentAction.getInteractionPoint();
		return point == null ? null : callbacks.get(point);
	}

	@Override
	public PersonalizationParams getDefaultCallback() {
		return defaultCallback.get();
	}
}
