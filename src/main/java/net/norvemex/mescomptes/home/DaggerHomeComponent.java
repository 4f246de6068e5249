/*
 * Builds and wires the objects a HomeActivity needs: the Builder gathers module instances,
 * supplies defaults for most and requires three, then constructs HomeComponentImpl. The
 * constructor stores the modules and calls initialize, which creates the only two cached
 * providers, both fed by one SharedProvider for the main-thread executor. inject hands the
 * activity to injectActivity, which calls the static injector setters with values built by the
 * create methods. Each create method builds a fresh object graph from MainComponent getters and
 * module factories on every call, so nested calls can produce several instances of the same type.
 * Only values drawn through dispatcherProvider and smsWarningProvider are shared, so initialize
 * must finish before any create method that reads them.
 */
package net.norvemex.mescomptes.home;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.android.common.home.EndPointUrls;
import fr.lorveto.android.common.home.HomeEndPointsFactory;
import fr.lorveto.android.common.home.NetworkGatewayFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningDecoratorFactory;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningDialog;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningDialogFactory;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningLoaderFactory;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningModule;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningPresenter;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningView;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningViewFactory;
import fr.lorveto.authentication.interactor.SessionInfosInteractor;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInSessionController;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bourse.newmarket.C2MarketsViewRedirectHolder;
import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkPresenter;
import fr.lorveto.bourse.newmarket.infrastructure.webview.SimplePresenter;
import fr.lorveto.bourse.newmarket.interactor.C2MarketsRedirectInteractor;
import fr.lorveto.celebrus.interstitial.InterstitialCachedRepositoryFactory;
import fr.lorveto.celebrus.interstitial.InterstitialDataSourceFactory;
import fr.lorveto.celebrus.interstitial.InterstitialModule;
import fr.lorveto.celebrus.interstitial.InterstitialStoreFactory;
import fr.lorveto.celebrus.interstitial.infrastructure.FeatureFlagController;
import fr.lorveto.celebrus.interstitial.infrastructure.RefreshController;
import fr.lorveto.celebrus.interstitial.interactor.InteractionTrigger;
import fr.lorveto.celebrus.interstitial.interactor.InterstitialDisplayCallback;
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.NotificationStatusChecker;
import fr.lorveto.hubproduct.interactors.ClientInfosChecker;
import fr.lorveto.hubproduct.offersNewDrawerIndicator.DrawerIndicatorRepositoryFactory;
import fr.lorveto.hubproduct.offersNewDrawerIndicator.OffersNewDrawerIndicatorRepositoryFactory;
import fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor.OffersNewDrawerIndicatorInteractor;
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRepository;
import fr.lorveto.multiprofile.MultiProfileUsersHelper;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.bellaren.gtea.common.GteaCommonModule;
import fr.bellaren.gtea.common.GteaDataModule;
import fr.bellaren.gtea.common.RepositoryGetFactory;
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRepository;
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository;
import fr.bellaren.gtea.common.repository.get.GetNotificationsRepository;
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository;
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferences;
import fr.bellaren.gtea.home.ManualActivationFactory;
import fr.bellaren.gtea.home.ManualActivationModule;
import fr.bellaren.gtea.home.infrastructure.GteaHomeFacade;
import fr.bellaren.gtea.home.interactor.ManualActivationNotifier;
import fr.bellaren.gtea.home.interactor.SaveDeviceInteractor;
import fr.bellaren.gtea.home.interactor.SyncGteaNotificationInteractor;
import fr.bellaren.gtea.home.interactor.UpdateGteaNotificationInteractor;
import fr.bellaren.gtea.home.repository.CreateRepositoryFactory;
import fr.bellaren.gtea.home.repository.GteaCreateRepositoryFactory;
import fr.bellaren.gtea.home.repository.gteacreate.GteaCreateRepository;
import fr.bellaren.gtea.home.repository.manualactivation.ManualActivationListRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.gtea.GteaCreateFactory;
import net.norvemex.mescomptes.gtea.GteaCreateFactory2;
import net.norvemex.mescomptes.gtea.GteaUpdateFactory;
import net.norvemex.mescomptes.gtea.GteaUpdateFactory2;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.onboarding.OnBoardingController;
import net.norvemex.mescomptes.profile.ProfileFactory;
import net.norvemex.mescomptes.profile.ProfileModule;

/**
 * Holds no state of its own; its only entry point is builder(), and the work is done by the nested
 * Builder and HomeComponentImpl.
 */
public final class DaggerHomeComponent {

	/**
	 * Each call returns a new Builder, so separate calls produce independent components with their
	 * own cached providers.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Apart from the fields set in the constructor and initialize, it keeps no cache: a create
	 * method called twice returns two distinct objects unless its value comes from one of the two
	 * DoubleCheck providers.
	 */
	public static final class HomeComponentImpl implements HomeComponent {

		public final HomeComponentImpl self = this;
		/**
		 * Supplies every app-wide dependency. Getter results are wrapped in
		 * checkNotNullFromComponent, except isFeatureEnabled, getAppCode, getMaxCacheSize,
		 * getRetryCount and getMaxRetries, which are passed through unchecked.
		 */
		public final MainComponent mainComponent;
		/**
		 * The module fields are final and assigned only in the constructor. The Builder creates a
		 * default instance for each of them except newMarketModule and interstitialModule, which
		 * callers must supply.
		 */
		public final HomeModule appModule;
		public final ProfileModule profileModule;
		public final AuthRepositoryProvider authenticationModule;
		public final OffersNewDrawerIndicatorRepositoryFactory offersModule;
		public final HomeEndPointsFactory homeModule;
		public final SmsWarningModule smsWarningModule;
		public final fr.lorveto.android.common.profile.notification.ProfileNotificationFactory notificationModule;
		/**
		 * Set once in initialize and wrapped by DoubleCheck.provider, so every get() returns the
		 * same decorated HomeView for the life of this component.
		 */
		public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<HomeView2>> dispatcherProvider;
		public final fr.lorveto.android.common.profile.ProfileModule profileSettingsModule;
		public final fr.lorveto.android.common.account.AccountModule accountModule;
		public final GteaCommonModule gteaCommonModule;
		public final GteaCreateFactory gteaHomeModule;
		public final GteaUpdateFactory gteaUpdateModule;
		public final GteaDataModule gteaDataModule;
		public final ManualActivationModule manualActivationModule;
		public final GteaCreateRepositoryFactory gteaRepositoryModule;
		public final C2MarketsViewRedirectHolder newMarketModule;
		public final InterstitialModule interstitialModule;
		/**
		 * Not final because initialize assigns it inside the expression on its first line. Both
		 * memoized providers then receive this same instance, so they read the main-thread
		 * executor the same way.
		 */
		public javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> sharedProvider;
		/**
		 * Wrapped by DoubleCheck in initialize. createSmsWarningRepository and
		 * createSmsWarningDialog therefore receive the same decorated SmsWarningView holder for
		 * the life of this component.
		 */
		public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SmsWarningView>> smsWarningProvider;

		@Override
		public void inject(HomeActivity activity) {
			injectActivity(activity);
		}

		/**
		 * A new interactor is built on each call from the two notation repositories;
		 * createNotation calls it once per presenter.
		 */
		public final fr.lorveto.core.interactors.notation.NotationInteractor createNotationInteractor() {
			// Each checkNotNullFromComponent call checks that the value from MainComponent is not null and fails fast if
			// it is, so a missing upstream binding surfaces here and not later inside the
			// interactor.
			return new fr.lorveto.core.interactors.notation.NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
		}

		/**
		 * Combines a fresh NotationInteractor with the two executors and the feature flipper from
		 * MainComponent. injectActivity hands the result to the activity through injectNotation.
		 */
		public final fr.lorveto.android.common.notation.RatingPresenter createNotation() {
			return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
		}

		/**
		 * Delegates to AccountRepositoryFactory with accountModule. One injection reaches this
		 * method twice, through createProfileNotification and createNewMarketInteractor, and each
		 * call goes through the factory again.
		 */
		public final fr.lorveto.shared.repository.AccountRepository createAccountRepository() {
			return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
		}

		/**
		 * Uses profileSettingsModule, the common profile module, not the profileModule field,
		 * which is only used for the avatar placeholder in createProfileSettings.
		 */
		public final fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository createProfileNotificationSource() {
			return profileSettingsModule.provideProfileNotificationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
		}

		/**
		 * Wraps the app preferences from MainComponent; only createProfileNotification consumes
		 * it.
		 */
		public final fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore createLoginNotificationInfrastructure() {
			return new fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
		}

		public final NotificationStatusChecker createNetworkRepository() {
			// Wraps the notification manager compat object built by createNotificationManager.
			return new NotificationStatusChecker(createNotificationManager());
		}

		/**
		 * Each call pairs the app preferences with a new DateFormatter.
		 */
		public final NotificationPreferences createSharedPreferences() {
			return new NotificationPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()), new fr.lorveto.shared.android.formatter.DateFormatter());
		}

		public final NotificationPreferencesRepository createPreferencesRepository() {
			// Each call builds a new status checker and preferences store, so two repositories
			// from this component do not share them.
			return new NotificationPreferencesRepository(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createNetworkRepository(), createSharedPreferences());
		}

		public final CreateNotificationRepository createGteaCreate() {
			// isFeatureEnabled is passed without the checkNotNullFromComponent null check, so it is treated as a plain
			// value; the same holds for the other isFeatureEnabled calls.
			return CreateRepositoryFactory.provideCreateRepository(gteaRepositoryModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
		}

		/**
		 * Shares isFeatureEnabled with the other Gtea repositories, so the feature flag reaches
		 * every factory in the chain as the same unchecked value.
		 */
		public final ManualActivationListRepository createManualActivationRepository() {
			return ManualActivationFactory.provideManualActivationRepository(manualActivationModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
		}

		/**
		 * Groups the get, manual-activation and create repositories; createHomeInteractor is its
		 * only caller.
		 */
		public final ManualActivationNotifier createRepositoryInteractor() {
			return new ManualActivationNotifier(createGetRepository(), createManualActivationRepository(), createGteaCreate());
		}

		/**
		 * Arguments follow the factory's parameter order, which differs from createGteaCreate (API
		 * URL before data source). A new JsonNotificationItemMapper is passed on each call.
		 */
		public final GetNotificationsRepository createGetRepository() {
			return RepositoryGetFactory.provideGetRepository(gteaDataModule, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()), new fr.bellaren.gtea.common.repository.get.JsonNotificationItemMapper());
		}

		public final SaveDeviceInteractor createGteaInteractor() {
			// Uses the create repository from GteaCreateFactory2, not the one from
			// createGteaCreate; the two come from different factories.
			return new SaveDeviceInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), createPreferencesRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createGteaCreateRepository());
		}

		/**
		 * Wraps the top Gtea interactor, so one call rebuilds the whole notification-sync chain;
		 * injectActivity calls it once through setGteaHome.
		 */
		public final GteaHomeFacade createInfrastructure() {
			return new GteaHomeFacade(createHomeInteractor());
		}

		/**
		 * Takes the same eight inputs as createGteaUpdateRepository, but goes through
		 * GteaCreateFactory2 with gteaHomeModule.
		 */
		public final GteaCreateRepository createGteaCreateRepository() {
			return GteaCreateFactory2.provide(gteaHomeModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInformationList()));
		}

		/**
		 * Mirrors createGteaCreateRepository through GteaUpdateFactory2 with gteaUpdateModule;
		 * only createUpdateInteractor uses it.
		 */
		public final NotificationGteaUpdateRepository createGteaUpdateRepository() {
			return GteaUpdateFactory2.provide(gteaUpdateModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInformationList()));
		}

		/**
		 * Builds its own preferences repository and its own status checker, separate from those
		 * made elsewhere in createHomeInteractor.
		 */
		public final UpdateGteaNotificationInteractor createUpdateInteractor() {
			return new UpdateGteaNotificationInteractor(createPreferencesRepository(), createNetworkRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createGteaUpdateRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()));
		}

		/**
		 * Root of the Gtea graph. One call builds three NotificationPreferencesRepository
		 * instances (via createGteaInteractor, createUpdateInteractor and directly). It also
		 * builds four NotificationStatusChecker instances, one per repository plus one in
		 * createUpdateInteractor, so NotificationManagerCompat.from runs four times.
		 */
		public final SyncGteaNotificationInteractor createHomeInteractor() {
			return new SyncGteaNotificationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createGteaInteractor(), createUpdateInteractor(), createRepositoryInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), createPreferencesRepository());
		}

		/**
		 * Built from the data source and the endpoint resolver. injectActivity uses one through
		 * injectBellaRen, and createBourse builds another for the trading-app check.
		 */
		public final EndPointResolver createBellaRen() {
			return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
		}

		/**
		 * NotificationManagerCompat.from wraps the Context from MainComponent. Each call returns a
		 * new wrapper for createNetworkRepository.
		 */
		public final NotificationManagerCompat createNotificationManager() {
			return NotificationManagerCompat.from(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
		}

		/**
		 * Only the environment is null-checked; the app code, cache size, retry count and max
		 * retries are passed through unchanged. One injection builds three BatchManager instances:
		 * two in injectActivity and one in createHomePresenter.
		 */
		public final BatchManager createBatch() {
			return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
		}

		/**
		 * The loader factory combines the error provider, the executor, the cached SMS warning
		 * view and a freshly built profile notification service.
		 */
		public final SmsWarningPresenter createSmsWarningInteractor() {
			return SmsWarningLoaderFactory.provideLoader(smsWarningModule, Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createSmsWarningRepository(), createProfileNotification());
		}

		/**
		 * Goes through SmsWarningViewFactory but feeds it the memoized holder, so every view
		 * produced here wraps the same decorated instance.
		 */
		public final SmsWarningView createSmsWarningRepository() {
			return SmsWarningViewFactory.provideView(smsWarningModule, smsWarningProvider.get());
		}

		/**
		 * Assembles seven inputs, four of them built here on each call (profile notification
		 * source, account repository, scan processor, login preferences store) and three taken
		 * from MainComponent.
		 */
		public final ProfileNotificationService createProfileNotification() {
			return ProfileNotificationFactory2.provideProfileNotificationService(notificationModule, createProfileNotificationSource(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), createAccountRepository(), createCheckScanRepository(), createLoginNotificationInfrastructure());
		}

		/**
		 * Uses notificationModule, the same module passed to ProfileNotificationFactory2 in
		 * createProfileNotification.
		 */
		public final ScanProcessor createCheckScanRepository() {
			return NotificationRepositoryFactory.provideScanProcessor(notificationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
		}

		/**
		 * The presenter and the dialog both reach smsWarningProvider.get(), so they hold the same
		 * decorated view holder.
		 */
		public final SmsWarningDialog createSmsWarningDialog() {
			return SmsWarningDialogFactory.create(createSmsWarningInteractor(), smsWarningProvider.get());
		}

		/**
		 * Reads preferences, session and feature flags straight from MainComponent; nothing here
		 * is cached.
		 */
		public final OnBoardingController createOnboarding() {
			return new OnBoardingController(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
		}

		/**
		 * Only createHomePresenter uses this value, passing it to GreenDrawerMenuViewController.
		 */
		public final EndPointUrls createHomeState() {
			return NetworkGatewayFactory.provideGateway(homeModule, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()));
		}

		/**
		 * Each caller gets its own repository. createNavigator builds two of them, through
		 * createAuthenticationInteractor and createHubProductInteractor.
		 */
		public final AuthenticationRepository createAuthenticationRepository() {
			return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
		}

		public final SessionInfosInteractor createAuthenticationInteractor() {
			return new SessionInfosInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAuthenticationRepository());
		}

		public final ClientInfosChecker createHubProductInteractor() {
			return new ClientInfosChecker(createAuthenticationRepository());
		}

		/**
		 * The holder from dispatcherProvider is the same object createHomePresenter passes
		 * directly to the drawer controller, so the navigator's view and the controller share one
		 * decorated HomeView2.
		 */
		public final HomeView2 createExecutorDecorator() {
			return HomePresenterFactory2.provideHomePresenter(appModule, dispatcherProvider.get());
		}

		/**
		 * Nine of the eleven arguments come straight from MainComponent or from one create call
		 * each. The view comes from createExecutorDecorator, so it depends on dispatcherProvider
		 * having been set by initialize.
		 */
		public final DrawerActions createNavigator() {
			return HomeDependenciesFactory.provideHomeModel(appModule, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createProfileSettings(), createAuthenticationInteractor(), createExecutorDecorator(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), createHubProductInteractor(), createOffersInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
		}

		/**
		 * The avatar placeholder comes from the mescomptes ProfileModule held in profileModule,
		 * not from profileSettingsModule.
		 */
		public final ProfileDisplayModelMapper createProfileSettings() {
			return new ProfileDisplayModelMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()), ProfileFactory.provideAvatarPlaceholder(profileModule));
		}

		public final PopInSessionController createDigitalKeyPopin() {
			return new PopInSessionController(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
		}

		/**
		 * Uses offersModule with the data source, cache manager and error reporter, the same trio
		 * most repositories here take.
		 */
		public final OffersNewDrawerIndicatorRepository createOffersRepository() {
			return DrawerIndicatorRepositoryFactory.provideDrawerIndicatorRepository(offersModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
		}

		public final OffersNewDrawerIndicatorInteractor createOffersInteractor() {
			return new OffersNewDrawerIndicatorInteractor(createOffersRepository());
		}

		/**
		 * Top of the market chain: SimplePresenter, then C2MarketsRedirectInteractor, then account
		 * repository, AppLinkPresenter, feature flipper and trading-app checker.
		 */
		public final SimplePresenter createNewMarketInfrastructure() {
			return new SimplePresenter(createNewMarketInteractor());
		}

		/**
		 * Reads the redirect from newMarketModule. The Builder has no default for that module, so
		 * build fails unless it was set.
		 */
		public final AppLinkPresenter createNewMarketRepository() {
			return new AppLinkPresenter(newMarketModule.getC2MarketsViewRedirect());
		}

		public final C2MarketsRedirectInteractor createNewMarketInteractor() {
			return new C2MarketsRedirectInteractor(createAccountRepository(), createNewMarketRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createBourse());
		}

		/**
		 * Takes the Context and a new EndPointResolver, separate from the one injectActivity
		 * passes to injectBellaRen.
		 */
		public final TradingAppInstalledChecker createBourse() {
			return new TradingAppInstalledChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()), createBellaRen());
		}

		/**
		 * One call builds two InterstitialDisplayCallback and two InterstitialResponseTransformer
		 * instances: one of each directly or through createInterstitialRepository, and another
		 * through createCelebrusStore.
		 */
		public final InteractionTrigger createInterstitialInteractor() {
			return new InteractionTrigger(createInterstitialRepository(), createInterstitialUseCase(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
		}

		public final InterstitialDisplayCallback createInterstitialUseCase() {
			return new InterstitialDisplayCallback(createInterstitialGateway());
		}

		/**
		 * The view comes from InterstitialStoreFactory with interstitialModule; the Builder
		 * requires that module, because it has no default.
		 */
		public final RefreshController createInterstitialGateway() {
			return new RefreshController(InterstitialStoreFactory.proxyProvideView(interstitialModule));
		}

		/**
		 * Combines the feature flag, the Celebrus client, a transformer, the preferences wrapper,
		 * the cache manager and a response callback. The callback builds its own transformer and
		 * display callback.
		 */
		public final InterstitialRepository createInterstitialRepository() {
			return InterstitialCachedRepositoryFactory.proxyProvideBannerRepository(interstitialModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()), createInterstitialDataSource(), createCelebrusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), createCelebrusStore());
		}

		/**
		 * Takes its own display callback and transformer, not those built by
		 * createInterstitialRepository.
		 */
		public final CelebrusResponseCallback createCelebrusStore() {
			return InterstitialDataSourceFactory.proxyProvideInterstitialCachedRepository(interstitialModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), createInterstitialUseCase(), createInterstitialDataSource());
		}

		/**
		 * Each call builds a transformer over the ObjectMapper from MainComponent.
		 */
		public final InterstitialResponseTransformer createInterstitialDataSource() {
			return new InterstitialResponseTransformer(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
		}

		public final MockJsonPreferences createCelebrusRepository() {
			return new MockJsonPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
		}

		/**
		 * Wraps the full interstitial chain; injectActivity sets it last, through setInterstitial.
		 */
		public final FeatureFlagController createInterstitialInfrastructure() {
			return new FeatureFlagController(createInterstitialInteractor());
		}

		/**
		 * Built twice per injection: once for setMultiProfile and once inside createHomePresenter.
		 */
		public final MultiProfileUsersHelper createMultiProfile() {
			return new MultiProfileUsersHelper(Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
		}

		/**
		 * Sets base-activity fields first, then authenticated, themed and green ones, then
		 * home-specific ones, and returns the same instance. Values from MainComponent are shared
		 * with the rest of the app; the create calls build new objects, except for the holders
		 * taken from the two DoubleCheck providers.
		 */
		public final HomeActivity injectActivity(HomeActivity instance) {
			// This BatchManager and the one at injectBatchClient are separate instances, because
			// createBatch has no cache.
			BaseActivityInjector.injectBatch(instance, createBatch());
			BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, createBellaRen());
			BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
			BaseActivityInjector.injectNotation(instance, createNotation());
			BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
			AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
			AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
			AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
			GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
			GreenActivityInjector.injectBatchClient(instance, createBatch());
			GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
			GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
			// Builds the whole drawer graph, including the navigator and both authentication
			// repositories. It reads dispatcherProvider, which the constructor has already set by
			// the time inject can be called.
			HomeActivityInjector.setMainNavigator(instance, createHomePresenter());
			HomeActivityInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getScopeManager()));
			// The dialog's presenter and view share the cached SMS warning holder.
			HomeActivityInjector.setSmsWarning(instance, createSmsWarningDialog());
			HomeActivityInjector.setOnboarding(instance, createOnboarding());
			HomeActivityInjector.setGteaHome(instance, createInfrastructure());
			HomeActivityInjector.setNewMarket(instance, createNewMarketInfrastructure());
			HomeActivityInjector.setDeveloperSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeveloperCallbacks()));
			HomeActivityInjector.setMultiProfile(instance, createMultiProfile());
			HomeActivityInjector.setDigitalKeyPopin(instance, createDigitalKeyPopin());
			HomeActivityInjector.setInterstitial(instance, createInterstitialInfrastructure());
			return instance;
		}

		public final GreenDrawerMenuViewController createHomePresenter() {
			// The third argument is the same holder createExecutorDecorator uses, and
			// createNavigator also builds a HomeView2 from it. A multi-profile helper built here
			// is separate from the one passed to setMultiProfile.
			GreenDrawerMenuViewController instance = new GreenDrawerMenuViewController(Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()), createNavigator(), dispatcherProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createHomeState(), createBatch(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getLogoutInteractor()), createMultiProfile());
			return instance;
		}

		/**
		 * Takes the modules in the exact order Builder.build passes them, stores each in its
		 * field, then calls initialize. When construction returns, both cached providers exist.
		 */
		public HomeComponentImpl(HomeModule appModuleParam, fr.lorveto.android.common.profile.notification.ProfileNotificationFactory notificationModuleParam, fr.lorveto.android.common.account.AccountModule accountModuleParam, fr.lorveto.android.common.profile.ProfileModule profileSettingsModuleParam, SmsWarningModule smsWarningModuleParam, AuthRepositoryProvider authenticationModuleParam, ProfileModule profileModuleParam, HomeEndPointsFactory homeModuleParam, OffersNewDrawerIndicatorRepositoryFactory offersModuleParam, C2MarketsViewRedirectHolder newMarketModuleParam, GteaCreateFactory gteaHomeModuleParam, GteaUpdateFactory gteaUpdateModuleParam, ManualActivationModule manualActivationModuleParam, GteaCreateRepositoryFactory gteaRepositoryModuleParam, GteaCommonModule gteaCommonModuleParam, GteaDataModule gteaDataModuleParam, InterstitialModule interstitialModuleParam, MainComponent mainComponentParam) {

			this.mainComponent = mainComponentParam;
			this.appModule = appModuleParam;
			this.profileModule = profileModuleParam;
			this.authenticationModule = authenticationModuleParam;
			this.offersModule = offersModuleParam;
			this.homeModule = homeModuleParam;
			this.smsWarningModule = smsWarningModuleParam;
			this.notificationModule = notificationModuleParam;
			this.profileSettingsModule = profileSettingsModuleParam;
			this.accountModule = accountModuleParam;
			this.gteaCommonModule = gteaCommonModuleParam;
			this.gteaHomeModule = gteaHomeModuleParam;
			this.gteaUpdateModule = gteaUpdateModuleParam;
			this.gteaDataModule = gteaDataModuleParam;
			this.manualActivationModule = manualActivationModuleParam;
			this.gteaRepositoryModule = gteaRepositoryModuleParam;
			this.newMarketModule = newMarketModuleParam;
			this.interstitialModule = interstitialModuleParam;
			// Passes the parameters rather than the fields. The fields are already assigned, so
			// either would give the same values.
			initialize(appModuleParam, notificationModuleParam, accountModuleParam, profileSettingsModuleParam, smsWarningModuleParam, authenticationModuleParam, profileModuleParam, homeModuleParam, offersModuleParam, newMarketModuleParam, gteaHomeModuleParam, gteaUpdateModuleParam, manualActivationModuleParam, gteaRepositoryModuleParam, gteaCommonModuleParam, gteaDataModuleParam, interstitialModuleParam, mainComponentParam);

		}

		/**
		 * Uses appModuleParam, smsWarningModuleParam and mainComponentParam. DoubleCheck.provider
		 * returns a provider that obtains the value on the first get() and returns that same value
		 * afterwards, so both holders are created lazily and at most once.
		 */
		public final void initialize(final HomeModule appModuleParam, final fr.lorveto.android.common.profile.notification.ProfileNotificationFactory notificationModuleParam, final fr.lorveto.android.common.account.AccountModule accountModuleParam, final fr.lorveto.android.common.profile.ProfileModule profileSettingsModuleParam, final SmsWarningModule smsWarningModuleParam, final AuthRepositoryProvider authenticationModuleParam, final ProfileModule profileModuleParam, final HomeEndPointsFactory homeModuleParam, final OffersNewDrawerIndicatorRepositoryFactory offersModuleParam, final C2MarketsViewRedirectHolder newMarketModuleParam, final GteaCreateFactory gteaHomeModuleParam, final GteaUpdateFactory gteaUpdateModuleParam, final ManualActivationModule manualActivationModuleParam, final GteaCreateRepositoryFactory gteaRepositoryModuleParam, final GteaCommonModule gteaCommonModuleParam, final GteaDataModule gteaDataModuleParam, final InterstitialModule interstitialModuleParam, final MainComponent mainComponentParam) {
			// sharedProvider is assigned inside this argument list. Putting the next line first
			// would hand SmsWarningDecoratorFactory a null provider.
			this.dispatcherProvider = dagger.internal.DoubleCheck.provider(HomePresenterFactory.create(appModuleParam, sharedProvider = new SharedProvider(mainComponentParam)));
			// Reuses the SharedProvider made on the line above, so both decorators take the
			// main-thread executor through one provider object.
			this.smsWarningProvider = dagger.internal.DoubleCheck.provider(SmsWarningDecoratorFactory.create(smsWarningModuleParam, sharedProvider));
		}

		/**
		 * Defers the lookup: MainComponent is asked for the main-thread executor on each get(),
		 * and the null check runs then, not when the provider is constructed.
		 */
		public static final class SharedProvider implements javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> {
			public final MainComponent mainComponent;

			public SharedProvider(MainComponent mainComponent) {
				this.mainComponent = mainComponent;
			}

			@Override
			public fr.lorveto.shared.android.MainThreadExecutor get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
			}
		}
	}

	/**
	 * Fields are public and start as null. Only the three required modules have setter methods;
	 * the other fields can be assigned directly or left null so build fills in a default.
	 */
	public static final class Builder {
		public HomeModule appModule;
		public fr.lorveto.android.common.profile.notification.ProfileNotificationFactory notificationModule;
		public fr.lorveto.android.common.account.AccountModule accountModule;
		public fr.lorveto.android.common.profile.ProfileModule profileSettingsModule;
		public SmsWarningModule smsWarningModule;
		public AuthRepositoryProvider authenticationModule;
		public ProfileModule profileModule;
		public HomeEndPointsFactory homeModule;
		public OffersNewDrawerIndicatorRepositoryFactory offersModule;
		public C2MarketsViewRedirectHolder newMarketModule;
		public GteaCreateFactory gteaHomeModule;
		public GteaUpdateFactory gteaUpdateModule;
		public ManualActivationModule manualActivationModule;
		public GteaCreateRepositoryFactory gteaRepositoryModule;
		public GteaCommonModule gteaCommonModule;
		public GteaDataModule gteaDataModule;
		public InterstitialModule interstitialModule;
		public MainComponent mainComponent;

		/**
		 * Fills defaults for fifteen modules and checks the other three. For example,
		 * builder().mainComponent(m).interstitialModule(i).build() throws at the newMarketModule
		 * check. Defaults are written back into the builder, so a second build() reuses the same
		 * default module instances and the same MainComponent.
		 */
		public HomeComponent build() {
			if (appModule == null) {
				this.appModule = new HomeModule();
			}
			if (notificationModule == null) {
				this.notificationModule = new fr.lorveto.android.common.profile.notification.ProfileNotificationFactory();
			}
			if (accountModule == null) {
				this.accountModule = new fr.lorveto.android.common.account.AccountModule();
			}
			if (profileSettingsModule == null) {
				this.profileSettingsModule = new fr.lorveto.android.common.profile.ProfileModule();
			}
			if (smsWarningModule == null) {
				this.smsWarningModule = new SmsWarningModule();
			}
			if (authenticationModule == null) {
				this.authenticationModule = new AuthRepositoryProvider();
			}
			if (profileModule == null) {
				this.profileModule = new ProfileModule();
			}
			if (homeModule == null) {
				this.homeModule = new HomeEndPointsFactory();
			}
			if (offersModule == null) {
				this.offersModule = new OffersNewDrawerIndicatorRepositoryFactory();
			}
			// checkBuilderRequirement throws IllegalStateException naming the class when the
			// module was never set. It runs before the remaining defaults are created.
			Preconditions.checkBuilderRequirement(newMarketModule, C2MarketsViewRedirectHolder.class);
			if (gteaHomeModule == null) {
				this.gteaHomeModule = new GteaCreateFactory();
			}
			if (gteaUpdateModule == null) {
				this.gteaUpdateModule = new GteaUpdateFactory();
			}
			if (manualActivationModule == null) {
				this.manualActivationModule = new ManualActivationModule();
			}
			if (gteaRepositoryModule == null) {
				this.gteaRepositoryModule = new GteaCreateRepositoryFactory();
			}
			if (gteaCommonModule == null) {
				this.gteaCommonModule = new GteaCommonModule();
			}
			if (gteaDataModule == null) {
				this.gteaDataModule = new GteaDataModule();
			}
			Preconditions.checkBuilderRequirement(interstitialModule, InterstitialModule.class);
			// MainComponent is required because nearly every create method reads from it; without
			// it the component could not provide anything.
			Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
			return new HomeComponentImpl(appModule, notificationModule, accountModule, profileSettingsModule, smsWarningModule, authenticationModule, profileModule, homeModule, offersModule, newMarketModule, gteaHomeModule, gteaUpdateModule, manualActivationModule, gteaRepositoryModule, gteaCommonModule, gteaDataModule, interstitialModule, mainComponent);
		}

		/**
		 * checkNotNull rejects null at set time with a NullPointerException instead of at build.
		 * Returning this allows chained calls.
		 */
		public Builder newMarketModule(C2MarketsViewRedirectHolder newMarketModule) {
			this.newMarketModule = Preconditions.checkNotNull(newMarketModule);
			return this;
		}

		/**
		 * Same null rejection and chaining as newMarketModule. Setting it again replaces the
		 * earlier value.
		 */
		public Builder interstitialModule(InterstitialModule interstitialModule) {
			this.interstitialModule = Preconditions.checkNotNull(interstitialModule);
			return this;
		}

		/**
		 * Stores the parent component whose getters supply every shared dependency. A null
		 * argument fails here, before build runs.
		 */
		public Builder mainComponent(MainComponent mainComponent) {
			this.mainComponent = Preconditions.checkNotNull(mainComponent);
			return this;
		}
	}
}
