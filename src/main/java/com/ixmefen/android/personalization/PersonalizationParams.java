package com.ixmefen.android.personalization;

/**
 * The app's handler of the content delivered for its placements.
 */
public abstract class PersonalizationParams {
	public abstract void onContentAction(ContentAction contentAction);
}
