/*
 * Static setters that each write one injected dependency into the matching public field of
 * DataLayerListenerServicePhone; the data-layer component calls them one after another while
 * injecting the service.
 */
package net.norvemex.mescomptes.wear;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.android.common.wear.WearPresenter;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.wear.common.transformer.DataMapTransformer;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

/**
 * Generated inject method.
 */
public final class DataLayerListenerInjector
{

	public static void setAnalytics(final DataLayerListenerServicePhone instance, final AnalyticsTracker2 analytics)
	{
		instance.analytics = analytics;
	}

	public static void setContactUtils(final DataLayerListenerServicePhone instance, final SegmentResourceProvider contactUtils)
	{
		instance.contactUtils = contactUtils;
	}

	public static void setWearCommunicator(final DataLayerListenerServicePhone instance, final WearPresenter wearCommunicator)
	{
		instance.wearCommunicator = wearCommunicator;
	}

	/**
	 * Stored as loginHelper; in the service it only builds the redirect intent in showGuest.
	 */
	public static void setLoginHelper(final DataLayerListenerServicePhone instance, final LoginNavigator loginHelper)
	{
		instance.loginHelper = loginHelper;
	}

	public static void setSession(final DataLayerListenerServicePhone instance, final SessionStore session)
	{
		instance.session = session;
	}

	/**
	 * In the service, showWeather uses the transformer to turn view models into bytes.
	 */
	public static void setTransformer(final DataLayerListenerServicePhone instance, final DataMapTransformer transformer)
	{
		instance.transformer = transformer;
	}

}
