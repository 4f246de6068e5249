package com.ixmefen.android.personalization;

/**
 * Finds the handler registered for a content action.
 */
public interface Personalization {
	/** The handler registered for the action's interaction point, or null. */
	PersonalizationParams getCallback(ContentAction contentAction);

	/** The handler registered without placements, or null. */
	PersonalizationParams getDefaultCallback();
}
