package com.ixmefen.android.personalization;

/**
 * Registers handlers: for each placement's interaction point, or as the default when no
 * placement is given.
 */
public interface PersonalizationEditor extends Personalization {
	void update(PersonalizationParams callback, PersonalizationItem... items);
}
