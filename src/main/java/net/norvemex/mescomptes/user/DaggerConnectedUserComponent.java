package net.norvemex.mescomptes.user;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.navigation.connecteduser.ConnectedUserServiceFactory;
import fr.lorveto.navigation.connecteduser.ConnectedUserViewHolder;
import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserController;
import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserPresenter;
import fr.lorveto.navigation.connecteduser.interactor.ConnectedUserInteractor;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Builds the graph for DisplayConnectedUserActivity from a view holder and the app component.
 */
public final class DaggerConnectedUserComponent
{

	public static ConnectedUserComponentBuilder builder()
	{
		return new ConnectedUserComponentBuilder();
	}

	/**
	 * Every accessor below creates a new instance per call; nothing is cached, so each injection
	 * gets fresh objects.
	 */
	public static final class ConnectedUserComponentImpl implements ConnectedUserComponent
	{
		public final ConnectedUserComponentImpl connectedUserComponentImpl = this;

		public final MainComponent appComponent;

		public final ConnectedUserViewHolder connectedUserModule;

		public ConnectedUserComponentImpl(ConnectedUserViewHolder connectedUserModule, MainComponent appComponent)
		{
			this.appComponent = appComponent;
			this.connectedUserModule = connectedUserModule;
		}

		/**
		 * Setters follow the activity's class hierarchy, base injectors first. BatchManager is
		 * built twice, so the base and themed fields hold different instances.
		 */
		public final DisplayConnectedUserActivity injectDisplayConnectedUserActivity(DisplayConnectedUserActivity activity)
		{
			BaseActivityInjector.setBatchManager(activity, batchManager());
			// App-component values are checked non-null here; a missing binding fails at
			// injection, not later on use.
			BaseActivityInjector.setAnalyticsTracker(activity, dagger.internal.c.d(appComponent.analyticsTracker()));
			BaseActivityInjector.setEndPointResolver(activity, endPointResolver());
			BaseActivityInjector.setErrorHandler(activity, dagger.internal.c.d(appComponent.errorHandler()));
			BaseActivityInjector.setRatingPresenter(activity, ratingPresenter());
			BaseActivityInjector.setActivityNavigator(activity, dagger.internal.c.d(appComponent.activityNavigator()));
			BaseAuthenticatedActivityInjector.setSessionStore(activity, dagger.internal.c.d(appComponent.sessionStore()));
			BaseAuthenticatedActivityInjector.setSessionTimeoutManager(activity, dagger.internal.c.d(appComponent.sessionTimeoutManager()));
			AuthenticatedActivityInjector.setLogoutManager(activity, dagger.internal.c.d(appComponent.logoutManager()));
			AuthenticatedActivityInjector.setPushManager(activity, dagger.internal.c.d(appComponent.pushManager()));
			AuthenticatedActivityInjector.setDeepLinkHandler(activity, dagger.internal.c.d(appComponent.deepLinkHandler()));
			GreenActivityInjector.setThemeManager(activity, dagger.internal.c.d(appComponent.themeManager()));
			GreenThemedActivityInjector.setBatchManager(activity, batchManager());
			GreenThemedActivityInjector.setFeatureFlipper(activity, dagger.internal.c.d(appComponent.featureFlipper()));
			GreenThemedActivityInjector.setAppNavigator(activity, dagger.internal.c.d(appComponent.appNavigator()));
			GreenThemedActivityInjector.setLoginNavigator(activity, dagger.internal.c.d(appComponent.loginNavigator()));
			ConnectedUserActivityInjector.setConnectedUserService(activity, connectedUserController());
			return activity;
		}

		/**
		 * navigateTo only injects; it starts no navigation itself.
		 */
		@Override
		public void navigateTo(DisplayConnectedUserActivity activity)
		{
			injectDisplayConnectedUserActivity(activity);
		}

		public final BatchManager batchManager()
		{
			// Batch API key, environment and settings are passed unchecked, unlike the context.
			return new BatchManager(dagger.internal.c.d(appComponent.applicationContext()), appComponent.batchApiKey(), appComponent.batchEnvironment(),
					appComponent.batchSettings(), appComponent.batchConsent());
		}

		public final ConnectedUserController connectedUserController()
		{
			return new ConnectedUserController(connectedUserInteractor());
		}

		public final ConnectedUserInteractor connectedUserInteractor()
		{
			return new ConnectedUserInteractor(dagger.internal.c.d(appComponent.sessionStore()), connectedUserPresenter());
		}

		public final ConnectedUserPresenter connectedUserPresenter()
		{
			// The connected-user service comes from the view holder given to the builder, so it is
			// tied to that screen instance.
			return new ConnectedUserPresenter(ConnectedUserServiceFactory.provideConnectedUserService(connectedUserModule),
					dagger.internal.c.d(appComponent.userNavigator()));
		}

		public final NotationInteractor notationInteractor()
		{
			return new NotationInteractor(dagger.internal.c.d(appComponent.notationRepository()), dagger.internal.c.d(appComponent.notationPreferences()));
		}

		public final RatingPresenter ratingPresenter()
		{
			return new RatingPresenter(notationInteractor(), dagger.internal.c.d(appComponent.ratingNavigator()), dagger.internal.c.d(appComponent.storeReviewManager()),
					dagger.internal.c.d(appComponent.featureFlipper()));
		}

		public final EndPointResolver endPointResolver()
		{
			return new EndPointResolver(dagger.internal.c.d(appComponent.dataSourceFactory()), dagger.internal.c.d(appComponent.endpointConfiguration()));
		}
	}

	public static final class ConnectedUserComponentBuilder
	{
		public ConnectedUserViewHolder connectedUserModule;

		public MainComponent appComponent;

		public ConnectedUserComponentBuilder()
		{
		}

		/**
		 * Both the view holder and the app component must be set, otherwise build throws.
		 */
		public ConnectedUserComponent build()
		{
			dagger.internal.c.a(connectedUserModule, ConnectedUserViewHolder.class);
			dagger.internal.c.a(appComponent, MainComponent.class);
			return new ConnectedUserComponentImpl(connectedUserModule, appComponent);
		}

		public ConnectedUserComponentBuilder setConnectedUserModule(ConnectedUserViewHolder connectedUserModule)
		{
			// Setters reject null immediately.
			this.connectedUserModule = dagger.internal.c.b(connectedUserModule);
			return this;
		}

		public ConnectedUserComponentBuilder setAppComponent(MainComponent appComponent)
		{
			this.appComponent = dagger.internal.c.b(appComponent);
			return this;
		}
	}
}
