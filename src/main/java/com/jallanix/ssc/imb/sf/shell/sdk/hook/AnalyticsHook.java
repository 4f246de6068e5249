package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

/**
 * This interface is used to expose basic functionality to let the Shell SDK
 * perform actions on an Analytics provider. Implementations of this interface
 * will always let the Shell SDK communicate with one Analytics implementation.
 */
public interface AnalyticsHook extends IHook, Serializable {

	/**
	 * Set the Analytics framework cookies to integrate your web application
	 * with Analytics capabilities across the app. This could include any
	 * 'cross-domain' data elements such as Tracking IDs, Visitor Id, etc. which
	 * can be used to leverage visit sessions across applications. This should
	 * be a comma separated string of the Analytics cookies.
	 * 
	 * @param cookies
	 *            - Comma separated string of cookies associated with the
	 *            Analytics framework.
	 */
	public void applyCookies(String cookies);

	/**
	 * Pause the analytics tracking (which can be resumed using resume()).
	 */
	public void pause();

	/**
	 * Resume the analytics tracking (paused using pause()).
	 */
	public void resume();

	/**
	 * Trigger an action tracking event with a name. This will hit your Analytics
	 * provider and produce a tracking event.
	 * 
	 * @param pActivity
	 * @param pInteractionActionName
	 *            - Interaction action name
	 */
	public void trackAction(Context pActivity, String pInteractionActionName);

	/**
	 * Trigger an action tracking event with a name and event params map. This
	 * will hit your Analytics provider and produce a tracking event with the
	 * params if any.
	 * 
	 * @param pActivity
	 * @param pInteractionActionName
	 *            - Interaction action name.
	 * @param eventParams
	 *            - Event details in key-value pair.
	 */
	public void trackAction(Context pActivity, String pInteractionActionName,
			Map<String, Object> eventParams);

	/**
	 * Trigger a pageview tracking event with a name. This will hit your
	 * Analytics provider and produce an activity/pageview tracking event.
	 * 
	 * @param pActivity
	 *            - current activity
	 * @param pPageName
	 *            - Page name
	 */
	public void trackPageView(Context pActivity, String pPageName);

	/**
	 * Trigger a pageview tracking event with a name and event params map. This
	 * will hit your Analytics provider and produce a pageview tracking event
	 * with the params if any.
	 * 
	 * @param pActivity
	 *            - current activity
	 * @param pPageName
	 *            - Page name
	 * @param eventParams
	 *            - Event details in key-value pair.
	 */
	public void trackPageView(Context pActivity, String pPageName,
			Map<String, Object> eventParams);
}
