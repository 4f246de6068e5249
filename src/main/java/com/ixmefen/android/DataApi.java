package com.ixmefen.android;

import android.app.Activity;
import android.view.View;

import com.ixmefen.android.personalization.PersonalizationItem;
import com.ixmefen.android.personalization.PersonalizationParams;

/**
 * Handles recording events.
 */
public interface DataApi extends AvailabilityCheck {

	/**
	 * Reports that the activity has stopped.
	 *
	 * @param act The activity.
	 */
	void onActivityStopped(final Activity act);

	/**
	 * Records that the view is shown.
	 *
	 * @param title The view.
	 */
	void onViewShown(final View title);

	/**
	 * Records that the activity has started.
	 *
	 * @param act The activity.
	 */
	void onActivityStarted(final Activity act);

	/**
	 * Records an event.
	 *
	 * @param field1 The first field of the event.
	 * @param field2 The second field of the event.
	 * @param field3 The third field of the event.
	 * @param field4 The fourth field of the event.
	 * @param field5 The fifth field of the event.
	 * @param value The value of the event.
	 */
	void recordEvent(final CharSequence field1, final CharSequence field2, final CharSequence field3, final CharSequence field4, final CharSequence field5, final int value);

	/**
	 * Records a link event.
	 */
	void recordLinkEvent(final CharSequence text, final CharSequence idHex, final CharSequence topDomain, final CharSequence dom, final CharSequence dest, final String allAttribs, final String query, final String idText, final String className);

	/**
	 * Records field data of a form.
	 *
	 * @param formText The form name.
	 * @param formIdHex The form id.
	 * @param values The fields to report.
	 */
	void recordFields(final CharSequence formText, final CharSequence formIdHex, final NamedValue ... values);
	
	/**
	 * Records that a form was submitted.
	 */
	void recordFormSubmit(final String formText, final String formIdHex, final String topDomain, final String dom);
	
	/**
	 * Records an event together with the given personalization items.
	 */
	void recordEventWithPersonalization(final String action, final PersonalizationParams personalizationParams, final boolean issueEvent, final String screenName, final String className, final String idText, PersonalizationItem ... items);

	/**
	 * Records a free-text message.
	 */
	void recordMessage(final CharSequence msg);

	/**
	 * Records that the view was hidden; it is the counterpart of onViewShown.
	 */
	void onViewHidden(View view);
}
