/*
 * Builds the app's object graph and serves it to the rest of the app. A Builder checks and gathers
 * the modules; MesComptesComponentImpl stores them and, in initialize(), assigns one provider
 * field per shared object, which the MainComponent getters and the inject methods then read. Every
 * provider except the context one goes through single(), so its object is made on the first get()
 * and reused after that. Getters that call a module method or a constructor themselves make a new
 * object on each call. Provider lambdas read the fields when they run, not when they are created,
 * so nothing is built until a getter or an inject method asks for it.
 */
package net.norvemex.mescomptes.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.Navigator;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.ActivityAction;
import fr.lorveto.android.common.ApplicationInjector;
import fr.lorveto.android.common.BaseActivity;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivity;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.BnpApplication;
import fr.lorveto.android.common.CommonModule;
import fr.lorveto.android.common.CookieCleaner;
import fr.lorveto.android.common.CoroutineExecutor;
import fr.lorveto.android.common.Initializable;
import fr.lorveto.android.common.NetworkConfigurator;
import fr.lorveto.android.common.UniqueStringList;
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider;
import fr.lorveto.android.common.contact.inbox.write.WriteFormState;
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider;
import fr.lorveto.android.common.hubsavings.ColorGradientGenerator;
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider;
import fr.lorveto.android.common.hubsavings.ResourceColorProvider;
import fr.lorveto.android.common.logout.LogoutFactory2;
import fr.lorveto.android.common.main.ActivityTracker;
import fr.lorveto.android.common.managers.AppVersionProvider;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.paylib.PaylibConfig;
import fr.lorveto.android.common.paylib.PaylibManager;
import fr.lorveto.android.common.paylib.PaylibService;
import fr.lorveto.android.common.push.PushNotificationListenerService;
import fr.lorveto.android.common.push.PushToggle;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.specification.SpecificationLabelProvider;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.appreview.InAppReviewPrompt;
import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.AggregationStateRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.helpers.StringToBigDecimalConverter;
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepositoryDecorator;
import fr.lorveto.bellaren.network.repository.bnp.OfflineInfosRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository;
import fr.lorveto.bellaren.network.repository.persistence.preferences.FeatureFlagPreferences;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.GetInfosDataSource;
import fr.lorveto.bellaren.paylib.AuthorizationHeaderProvider;
import fr.lorveto.bellaren.paylib.PaylibUrlResolver;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.CelebrusInitializer;
import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.comptes.specification.repository.IbanMapper;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.notation.NotationSaveRepository;
import fr.lorveto.core.interactors.notation.NotationTagRepository;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.core.repository.SessionRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.core.repository.authentication.LoginUrlStore;
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaCredentials;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaOkHttpClientBuilder;
import fr.lorveto.designsystem.utils.TokenProvider;
import fr.lorveto.fingerprint.verification.FingerprintFactory;
import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter;
import fr.lorveto.fingerprint.verification.interactor.DelayManager;
import fr.lorveto.flagship.config.FlagshipInitializer;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.RewriteServiceFactory;
import fr.lorveto.keypass.rewrite.interactor.InteractorFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesCacheFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.sharedpreferences.GsonPreferenceStoreFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.ProfileInteractorFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.onetrust.OneTrustConfig;
import fr.lorveto.onetrust.OneTrustConsentManager;
import fr.lorveto.onetrust.OneTrustSdkInitializer;
import fr.lorveto.rop.repository.ClockedCache;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.AppExecutor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.accessibility.AccessibilityAnnouncer;
import fr.lorveto.shared.android.analytics.AnalyticsReporter;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter;
import fr.lorveto.shared.android.darkmode.AppDelegateWrapper;
import fr.lorveto.shared.android.darkmode.DarkModeController;
import fr.lorveto.shared.android.darkmode.DarkModeFollowSystemResolver;
import fr.lorveto.shared.android.darkmode.WebSettingsWrapper;
import fr.lorveto.shared.android.darkmode.repository.DarkModeRepository;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.helper.CookieHeaderBuilder;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.RandomTokenGenerator;
import fr.lorveto.shared.android.network.TokenGenerator;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.ApimRepositoryFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler;
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;
import fr.lorveto.shared.android.network.waf.WafErrorHandler;
import fr.lorveto.shared.coroutines.DefaultDispatcherFactory;
import fr.lorveto.shared.coroutines.IoDispatcherFactory;
import fr.lorveto.shared.entity.DeviceInformation;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.KeyPassConfig;
import fr.lorveto.shared.keypass.KeyPassErrorParser;
import fr.lorveto.shared.keypass.KeyPassFacade;
import fr.lorveto.shared.keypass.KeyPassInitializer;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.TokenRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.shared.util.Sleeper;
import fr.lorveto.shared.util.ThreadSleeper;
import fr.lorveto.transfer.shared.common.FlagChecker;
import fr.lorveto.unreadmessage.interactor.UnreadMessageCountSession;
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;
import fr.lorveto.waferror.WafErrorHolder;
import fr.lorveto.waferror.infrastructure.WafErrorPresenter;

import kotlinx.coroutines.CoroutineDispatcher;

import net.norvemex.mescomptes.AppNetworkModule;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenLockedActivity;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivity;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.MesComptesApplication;
import net.norvemex.mescomptes.MesComptesApplicationInjector;
import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.account.operations.donut.DonutChart;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigatorFactory;
import net.norvemex.mescomptes.celebrus.CelebrusModule;
import net.norvemex.mescomptes.contact.customerservice.CustomerServiceText;
import net.norvemex.mescomptes.contact.utils.AndroidContactResourceProvider;
import net.norvemex.mescomptes.fingerprint.verification.FingerprintTokenExpiredController;
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity;
import net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivity;
import net.norvemex.mescomptes.lifeinsurance.movement.detail.MovementDetailActivity;
import net.norvemex.mescomptes.password.PasswordModule;
import net.norvemex.mescomptes.recommendations.RecommendationsActivity;
import net.norvemex.mescomptes.ui.displaymodel.OperationViewHolder;
import net.norvemex.mescomptes.webview.WebViewActivity;

import okhttp3.OkHttpClient;

import org.threeten.bp.Clock;

/**
 * The app's component, written out in the form of the Dagger components the app is built with: a
 * builder takes the modules, and each binding is a provider made once, in dependency order, in
 * initialize(). Singletons (the whole graph but the activity-level pieces) are wrapped in
 * DoubleCheck, so each is created on first use and kept for the process. Inject methods fill the
 * fields of the given Android objects through their injector classes, base classes first.
 */
public final class MesComptesComponent {

    /**
     * Private, so the class is never instantiated; it only holds the builder, the single() helper
     * and the implementation class.
     */
    private MesComptesComponent() {
    }

    /**
     * Each call gives an independent builder. Two builds, even from the same module objects, give
     * two graphs whose singletons are not shared.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects the modules for one graph. The three modules that have setters are required. The
     * other three fields have no setters, so a caller either assigns them directly or lets build()
     * make default ones.
     */
    public static final class Builder {
        /**
         * The shared Android module. The clock, Play services availability, device manager,
         * main-thread executor, both analytics trackers, the error presenter, the API header
         * generators and the life-insurance and notification data sources all come from it.
         */
        public fr.lorveto.shared.android.AppModule sharedModule;

        /**
         * Passed on to the implementation, where it is called appModule. App settings such as
         * URLs, keys, build type and feature flags, and several app-specific objects, are read
         * from it.
         */
        public AppModule configModule;

        /**
         * Its getView() is read once, when the WAF error handler is first needed, and that view
         * then stays in the handler's presenter for the life of the graph.
         */
        public WafErrorHolder wafErrorModule;

        /**
         * Left null unless assigned directly, in which case build() makes a new CommonModule. Most
         * bindings in initialize() call methods on this module.
         */
        public CommonModule commonModule;

        public NetworkModule networkModule;

        public AppNetworkModule appNetworkModule;

        /**
         * Preconditions.checkNotNull throws NullPointerException straight away, so a null module
         * is rejected here instead of surfacing later as a missing dependency. Returns the builder
         * for chaining; a second call replaces the earlier value.
         */
        public Builder setSharedModule(fr.lorveto.shared.android.AppModule sharedModule) {
            this.sharedModule = Preconditions.checkNotNull(sharedModule);
            return this;
        }

        /**
         * Same null check as the other setters; build() refuses to run until this module is set.
         */
        public Builder setConfigModule(AppModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        public Builder setWafErrorModule(WafErrorHolder wafErrorModule) {
            this.wafErrorModule = Preconditions.checkNotNull(wafErrorModule);
            return this;
        }

        /**
         * Each checkBuilderRequirement throws IllegalStateException naming the module class when
         * its setter was never called, so no graph is built from a partial set. The return type is
         * the MainComponent interface, so callers only see that type's members.
         */
        public MainComponent build() {
            Preconditions.checkBuilderRequirement(sharedModule, fr.lorveto.shared.android.AppModule.class);
            Preconditions.checkBuilderRequirement(configModule, AppModule.class);
            Preconditions.checkBuilderRequirement(wafErrorModule, WafErrorHolder.class);
            // The modules without state are made here when not given.
            if (commonModule == null) {
                commonModule = new CommonModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (appNetworkModule == null) {
                appNetworkModule = new AppNetworkModule();
            }
            // The argument order must match the implementation's constructor. All six modules are
            // non-null at this point.
            return new MesComptesComponentImpl(sharedModule, configModule, wafErrorModule, commonModule,
                    networkModule, appNetworkModule);
        }
    }

    /**
     * A provider that makes its value once, on first use.
     */
    static <T> Provider<T> single(Provider<T> provider) {
        // DoubleCheck synchronizes the first get(), so concurrent first callers still share one
        // object. If the wrapped lambda throws, nothing is stored and the next get() runs the
        // lambda again.
        return DoubleCheck.provider(provider);
    }

    /**
     * The provider fields are public and not final, but only initialize() assigns them. Getters
     * and inject methods either return a provider's shared object or build a new one per call from
     * providers and module methods.
     */
    public static final class MesComptesComponentImpl implements MainComponent {
        public final fr.lorveto.shared.android.AppModule sharedModule;
        public final AppModule appModule;
        public final WafErrorHolder wafErrorModule;
        public final CommonModule commonModule;
        public final NetworkModule networkModule;
        public final AppNetworkModule appNetworkModule;

        // Android and configuration
        public Provider<Context> contextProvider;
        /**
         * Derived from the application context on first use. The dark-mode resolver, the WAF
         * presenter, the colour provider and the label providers all read this one Resources
         * object.
         */
        public Provider<Resources> resourcesProvider;
        public Provider<ContentResolver> contentResolverProvider;
        /**
         * Default preferences: the source for the user credentials repository and the dark-mode
         * settings, and what getPreferences returns.
         */
        public Provider<SharedPreferences> preferencesProvider;
        /**
         * Developer preferences. They feed the feature-flag preferences and the server boot step,
         * and getUserPreferences returns this instance.
         */
        public Provider<SharedPreferences> developerPreferencesProvider;
        public Provider<Clock> clockProvider;
        public Provider<GoogleApiAvailability> googleApiAvailabilityProvider;
        public Provider<DeviceInfoManager> deviceInfoManagerProvider;
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public Provider<AppExecutor> appExecutorProvider;
        /**
         * Backed by a CoroutineExecutor. The password verify presenter and the rating presenter
         * receive it, and getExecutor exposes it.
         */
        public Provider<Executor> executorProvider;
        public Provider<CoroutineDispatcher> ioDispatcherProvider;
        public Provider<CoroutineDispatcher> defaultDispatcherProvider;
        public Provider<ConnectivityStatus> connectivityStatusProvider;

        // Analytics
        public Provider<fr.lorveto.shared.android.analytics.AnalyticsTracker> analyticsProvider;
        /**
         * Two tracker types share the name AnalyticsTracker. This imported one feeds the reporter,
         * the error reporter, the OkHttp client and most repositories. The fully named one above
         * is only combined into the second-generation tracker.
         */
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<AnalyticsReporter> analyticsReporterProvider;
        public Provider<AnalyticsTracker2> analyticsTracker2Provider;
        public Provider<ErrorReporter> errorReporterProvider;

        // Session, features, errors
        public Provider<SessionStore> sessionStoreProvider;
        public Provider<FeatureFlagPreferences> featureFlagPreferencesProvider;
        public Provider<FeatureFlipper> featureFlipperProvider;
        public Provider<ErrorPresenter> errorPresenterProvider;
        public Provider<ErrorProvider> errorProviderProvider;

        // Network
        public Provider<CacheManager> cacheManagerProvider;
        public Provider<CookieManager> cookieManagerProvider;
        public Provider<CookieHandler> cookieHandlerProvider;
        public Provider<CookieStore> cookieStoreProvider;
        public Provider<CookieHeaderBuilder> cookieHeaderBuilderProvider;
        public Provider<ObjectMapper> objectMapperProvider;
        public Provider<EndpointResolver> endpointResolverProvider;
        public Provider<WafErrorHandler> wafErrorHandlerProvider;
        public Provider<VerificationPresenter> verificationPresenterProvider;
        public Provider<FingerprintHandler> fingerprintHandlerProvider;
        public Provider<fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor> fingerprintInteractorProvider;
        public Provider<GlobalErrorHandler> globalErrorHandlerProvider;
        public Provider<WebViewUserAgentProvider> userAgentProvider;
        public Provider<OkHttpClient> okHttpClientProvider;
        public Provider<DataSourceFactory> dataSourceFactoryProvider;
        /**
         * Built from exactly the same inputs as the main factory, but by different module methods.
         * Nothing inside this graph reads these three factories; only their getters do.
         */
        public Provider<DataSourceFactory> alternateDataSourceFactoryProvider;
        public Provider<DataSourceFactory> fallbackDataSourceFactoryProvider;
        public Provider<DataSourceFactory> extraDataSourceFactoryProvider;
        public Provider<NetworkConfigurator> networkConfiguratorProvider;
        public Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;
        /**
         * Made from developer callbacks, context and session, and passed to both the production
         * initializer and the server boot step.
         */
        public Provider<EndpointResolver.EndpointListener> endpointListenerProvider;
        public Provider<TokenGenerator> tokenGeneratorProvider;
        public Provider<TokenRepository> tokenRepositoryProvider;
        public Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
        public Provider<SessionMediaHeaderGenerator> sessionMediaHeaderGeneratorProvider;
        public Provider<LifeInsuranceDataSource> lifeInsuranceDataSourceProvider;
        public Provider<NotificationDataSource> notificationDataSourceProvider;
        public Provider<RequestFactory> requestFactoryProvider;

        // Users and repositories
        public Provider<com.facebook.crypto.Crypto> cryptoProvider;
        public Provider<FileRepository> fileRepositoryProvider;
        public Provider<UserStorageRepository> userStorageRepositoryProvider;
        public Provider<UserRepository> userRepositoryProvider;
        public Provider<UserCredentialsRepository> userCredentialsRepositoryProvider;
        public Provider<SessionRepository> sessionRepositoryProvider;
        public Provider<ExtendSessionRepositoryDecorator> extendSessionRepositoryProvider;
        public Provider<ClockedCache> clockedCacheProvider;
        public Provider<ScopeManager> scopeManagerProvider;
        public Provider<DeveloperCallbacks> developerCallbacksProvider;
        public Provider<UnreadMessageInteractor> unreadMessageInteractorProvider;
        public Provider<LogoutInteractor> logoutInteractorProvider;
        public Provider<ResettableCache> resettableCacheProvider;
        /**
         * Same type as resettableCacheProvider, but built from the session store alone.
         * getCommonRepository is its only reader.
         */
        public Provider<ResettableCache> idleSessionTimerProvider;
        public Provider<NotationTagRepository> notationTagRepositoryProvider;
        public Provider<NotationSaveRepository> notationSaveRepositoryProvider;

        // Key pass (legacy and rewrite)
        public Provider<KeyPassConfig> keyPassConfigProvider;
        public Provider<KeyPassInteractor> keyPassInteractorProvider;
        public Provider<KeyPassFacade> keyPassFacadeProvider;
        /**
         * A second KeyPassConfig type, from the rewrite package, made with its no-argument
         * constructor. getSdkConfig returns it, while getKeyPassService returns the legacy one
         * above.
         */
        public Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig> rewriteConfigProvider;
        public Provider<KeypassRewriteManager> keypassRewriteManagerProvider;
        public Provider<LoginUrlStore> authRepositoryProvider;

        // App start and the rest of the app-wide objects
        public Provider<Initializable> applicationInitializerProvider;
        public Provider<ActivityTracker> activityTrackerProvider;
        public Provider<PushToggle> pushToggleProvider;
        public Provider<CelebrusApi> celebrusProvider;
        public Provider<ConsentManager> consentManagerProvider;
        public Provider<BitmapExporter> bitmapExporterProvider;
        public Provider<ThemeResolver> themeResolverProvider;
        public Provider<VerifyPresenter> verifyPresenterProvider;
        public Provider<LoginNavigator> loginNavigatorProvider;
        public Provider<DarkModeController> darkModeControllerProvider;
        public Provider<ContextInitializer> contextInitializerProvider;
        public Provider<PaylibManager> paylibManagerProvider;
        public Provider<SplashStartupListener> splashStartupListenerProvider;

        /**
         * Stores every module first and then calls initialize(). No provider is asked for anything
         * here, so no object is built until a getter or an inject method needs it.
         */
        public MesComptesComponentImpl(fr.lorveto.shared.android.AppModule sharedModule,
                                       AppModule appModule,
                                       WafErrorHolder wafErrorModule,
                                       CommonModule commonModule,
                                       NetworkModule networkModule,
                                       AppNetworkModule appNetworkModule) {
            this.sharedModule = sharedModule;
            this.appModule = appModule;
            this.wafErrorModule = wafErrorModule;
            this.commonModule = commonModule;
            this.networkModule = networkModule;
            this.appNetworkModule = appNetworkModule;
            initialize();
        }

        /**
         * Order matters: each provider is assigned before the ones that read it.
         */
        private void initialize() {
            // The only provider not wrapped in single(). Whether it caches depends on
            // ProvideAppContext, and nearly every binding that needs Android services reads it.
            contextProvider = ProvideAppContext.create(appModule);
            // The lambda reads contextProvider only when it first runs, which is after
            // initialize() has set every field.
            resourcesProvider = single(() -> commonModule.provideResources(contextProvider.get()));
            contentResolverProvider = single(() -> commonModule.provideContentResolver(contextProvider.get()));
            preferencesProvider = single(() -> commonModule.provideDefaultPreferences(contextProvider.get()));
            developerPreferencesProvider = single(() -> commonModule.provideDeveloperPreferences(contextProvider.get()));
            clockProvider = single(() -> sharedModule.provideClock());
            googleApiAvailabilityProvider = single(() -> sharedModule.provideGoogleApiAvailability());
            // Play services availability is created on demand and handed to the device manager.
            // Both objects are then kept for the process.
            deviceInfoManagerProvider = single(() -> sharedModule.provideDeviceManager(googleApiAvailabilityProvider.get()));
            mainThreadExecutorProvider = single(() -> sharedModule.provideUtility());
            appExecutorProvider = single(() -> commonModule.provideAndroidHelper());
            // The CoroutineExecutor wrapper is made only on the first call and is not kept after
            // it hands out its executor.
            executorProvider = single(() -> new CoroutineExecutor().provideExecutor());
            // Method references to static factories: each dispatcher is requested once and then
            // cached.
            ioDispatcherProvider = single(IoDispatcherFactory::provideIoDispatcher);
            defaultDispatcherProvider = single(DefaultDispatcherFactory::provideDefaultDispatcher);
            // Connectivity status is built from the context and exposed through
            // getConnectivityStatus.
            connectivityStatusProvider = single(() -> commonModule.provideManager(contextProvider.get()));

            analyticsProvider = single(() -> sharedModule.provideAnalytics());
            analyticsTrackerProvider = single(() -> sharedModule.provideAnalyticsTracker());
            // The reporter wraps the imported tracker. The second-generation tracker combines the
            // other tracker with this same cached reporter, so both paths share one reporter
            // instance.
            analyticsReporterProvider = single(() -> fr.lorveto.shared.android.analytics.AnalyticsReporterFactory.newInstance(analyticsTrackerProvider.get()));
            analyticsTracker2Provider = single(() -> fr.lorveto.shared.android.analytics.AnalyticsTrackerFactory.newInstance(analyticsProvider.get(), analyticsReporterProvider.get()));
            // Built around the same tracker instance. Repositories, the token repository, the key
            // pass facade and the offline repositories all receive this one error reporter.
            errorReporterProvider = single(() -> commonModule.provideExceptionMapper(analyticsTrackerProvider.get()));

            // Session state built with the shared clock. The feature flipper, the user repository,
            // the data source factories and many presenters all receive this single instance.
            sessionStoreProvider = single(() -> commonModule.provideSession(clockProvider.get()));
            featureFlagPreferencesProvider = single(() -> commonModule.provideFeatureFlagPreferences(developerPreferencesProvider.get()));
            // The flipper's flag values come from three inputs given to the module: the developer
            // flag preferences, the app's own feature flags and the session store.
            featureFlipperProvider = single(() -> commonModule.provideFeatureFlipper(featureFlagPreferencesProvider.get(),
                    appModule.getFeatureFlags(), sessionStoreProvider.get()));
            errorPresenterProvider = single(() -> sharedModule.provideErrorHandler());
            // Combines context and session; getErrorProvider exposes it.
            errorProviderProvider = single(() -> appModule.provideCommonManager(contextProvider.get(), sessionStoreProvider.get()));

            cacheManagerProvider = single(() -> commonModule.provideCache());
            // Cookie chain: the handler is made from this manager, the store from the handler, and
            // the header builder from the store. The OkHttp client, the network configurator, the
            // key pass config and the logout repository therefore all reach cookies through this
            // one manager.
            cookieManagerProvider = single(() -> commonModule.provideCookieManager());
            cookieHandlerProvider = single(() -> commonModule.provideCookieHandler(cookieManagerProvider.get()));
            cookieStoreProvider = single(() -> commonModule.provideCookieStore(cookieHandlerProvider.get()));
            cookieHeaderBuilderProvider = single(() -> new CookieHeaderBuilder(cookieStoreProvider.get()));
            // One ObjectMapper for the whole graph. The global error handler, the data source
            // factories, the request factory and both encrypted stores use it.
            objectMapperProvider = single(() -> commonModule.provideObjectMapper());
            endpointResolverProvider = single(() -> commonModule.provideNetworkOptions());
            // wafErrorModule.getView() is called when this provider first runs, and the presenter
            // keeps the view it got at that moment.
            wafErrorHandlerProvider = single(() -> new WafErrorHandler(
                    new WafErrorPresenter(resourcesProvider.get(), wafErrorModule.getView())));
            // Each binding makes its own FingerprintFactory. The interactor receives the cached
            // presenter, so getFingerprintVerification and the interactor share one presenter. The
            // DelayManager is new and belongs only to the interactor.
            verificationPresenterProvider = single(() -> new FingerprintFactory().createPresenter());
            fingerprintInteractorProvider = single(() -> new FingerprintFactory().createInteractor(verificationPresenterProvider.get(), new DelayManager()));
            // The handler wraps the shared interactor. It is reused by the global error handler
            // and, through an adapter, by injectFingerprintVerification.
            fingerprintHandlerProvider = single(() -> commonModule.provideFingerprintHelper(fingerprintInteractorProvider.get()));
            // The data source factories and the request factory all receive this one handler. It
            // holds the mapper, the fingerprint handler and the WAF handler.
            globalErrorHandlerProvider = single(() -> commonModule.provideGlobalErrorHandler(objectMapperProvider.get(),
                    fingerprintHandlerProvider.get(), wafErrorHandlerProvider.get()));
            // The web view user agent is built from the app's versioning name and version. It is
            // also passed to the OkHttp client and returned by getHelpers.
            userAgentProvider = single(() -> commonModule.provideUserAgentProvider(appModule.getVersioningApp(),
                    appModule.getAppVersion()));
            okHttpClientProvider = single(() -> {
                // The trust manager is fetched once and given both to the client and to the SSL
                // socket factory, so the two rely on the same instance rather than on two separate
                // module calls.
                javax.net.ssl.X509TrustManager trustManager = commonModule.provideTrustManager();
                // Gathers everything the client needs: the cookie handler, the configurer, the TLS
                // pieces with a GMS security provider installer, both interceptor lists, the
                // tracker, the user agent, the hostname verifier and the context. The configurer
                // and the interceptor lists are requested at this moment and only once.
                return commonModule.provideOkHttpClient(cookieHandlerProvider.get(),
                        appNetworkModule.createOkHttpConfigurer(),
                        trustManager,
                        commonModule.provideSslSocketFactory(trustManager, new GmsSecurityProviderInstaller(contextProvider.get())),
                        networkModule.getApplicationInterceptors(),
                        networkModule.getNetworkInterceptors(),
                        analyticsTrackerProvider.get(),
                        userAgentProvider.get(),
                        commonModule.provideHostnameVerifier(),
                        contextProvider.get());
            });
            // All four factories get identical inputs: session, client, mapper, cache, endpoint
            // resolver and global error handler. This first one is the main factory that the
            // graph's own repositories use.
            dataSourceFactoryProvider = single(() -> commonModule.provideDataSourceA(sessionStoreProvider.get(),
                    okHttpClientProvider.get(), objectMapperProvider.get(), cacheManagerProvider.get(),
                    endpointResolverProvider.get(), globalErrorHandlerProvider.get()));
            alternateDataSourceFactoryProvider = single(() -> commonModule.provideDataSourceB(sessionStoreProvider.get(),
                    okHttpClientProvider.get(), objectMapperProvider.get(), cacheManagerProvider.get(),
                    endpointResolverProvider.get(), globalErrorHandlerProvider.get()));
            fallbackDataSourceFactoryProvider = single(() -> commonModule.provideDataSourceC(sessionStoreProvider.get(),
                    okHttpClientProvider.get(), objectMapperProvider.get(), cacheManagerProvider.get(),
                    endpointResolverProvider.get(), globalErrorHandlerProvider.get()));
            extraDataSourceFactoryProvider = single(() -> commonModule.provideDataSourceD(sessionStoreProvider.get(),
                    okHttpClientProvider.get(), objectMapperProvider.get(), cacheManagerProvider.get(),
                    endpointResolverProvider.get(), globalErrorHandlerProvider.get()));
            // Built by the module from device info, mapper and cookie store. It is later passed to
            // the production initializer and the server boot step.
            networkConfiguratorProvider = single(() -> commonModule.provideCookieStoreHelper(deviceInfoManagerProvider.get(),
                    objectMapperProvider.get(), cookieStoreProvider.get()));
            // Reads through the main data source factory. Paylib, the paylib URL resolver and
            // every base activity use this repository.
            versioningUrlRepositoryProvider = single(() -> commonModule.provideSessionRepository(dataSourceFactoryProvider.get()));
            // Built around the cache manager. The endpoint listener, the resettable cache and
            // getDeveloperCallbacks share this instance.
            developerCallbacksProvider = single(() -> appModule.provideDeveloperNavigator(cacheManagerProvider.get()));
            endpointListenerProvider = single(() -> commonModule.provideErrorCallback(developerCallbacksProvider.get(),
                    contextProvider.get(), sessionStoreProvider.get()));
            // One random token generator, shared by the token repository, the Apim token provider
            // inside Paylib and getNetworkClient.
            tokenGeneratorProvider = single(RandomTokenGenerator::new);
            // Calls getClientId() on this component at build time, so the token repository
            // receives appModule.getAppUuid() as it was then.
            tokenRepositoryProvider = single(() -> new ApimRepositoryFactory().createCredentialsRepository(dataSourceFactoryProvider.get(),
                    cacheManagerProvider.get(), getClientId(), errorReporterProvider.get(), tokenGeneratorProvider.get()));
            // The plain header generator uses device info and the app's versioning name. The
            // session variant and the two data sources below also take the session store.
            mediaHeaderGeneratorProvider = single(() -> sharedModule.provideApimService(deviceInfoManagerProvider.get(),
                    appModule.getVersioningApp()));
            sessionMediaHeaderGeneratorProvider = single(() -> sharedModule.provideApimDataSource(deviceInfoManagerProvider.get(),
                    appModule.getVersioningApp(), sessionStoreProvider.get()));
            lifeInsuranceDataSourceProvider = single(() -> sharedModule.provideLifeInsuranceDataSource(deviceInfoManagerProvider.get(),
                    appModule.getVersioningApp(), sessionStoreProvider.get()));
            notificationDataSourceProvider = single(() -> sharedModule.provideNotificationDataSource(deviceInfoManagerProvider.get(),
                    appModule.getVersioningApp(), sessionStoreProvider.get()));
            // Shares the client, mapper and error handler with the data source factories, but its
            // URL comes from appModule.getBiapiUrl() rather than from the endpoint resolver.
            requestFactoryProvider = single(() -> new RequestFactory(okHttpClientProvider.get(), objectMapperProvider.get(),
                    appModule.getBiapiUrl(), globalErrorHandlerProvider.get()));

            // Made from the context. The user storage repository and both encrypted file stores
            // (keypass and paylib) use this one Crypto instance.
            cryptoProvider = single(() -> commonModule.provideCrypto(contextProvider.get()));
            fileRepositoryProvider = single(() -> commonModule.provideLocalRepository(contextProvider.get()));
            // User storage combines context, Crypto, mapper, the local file repository and the
            // clock. The user repository below then joins it with the session.
            userStorageRepositoryProvider = single(() -> commonModule.provideUserRepository(contextProvider.get(),
                    cryptoProvider.get(), objectMapperProvider.get(), fileRepositoryProvider.get(), clockProvider.get()));
            userRepositoryProvider = single(() -> commonModule.provideUserStore(sessionStoreProvider.get(),
                    userStorageRepositoryProvider.get()));
            // Credentials come from the default preferences, not the developer ones.
            userCredentialsRepositoryProvider = single(() -> commonModule.provideUserLocalRepository(preferencesProvider.get()));
            // Reads through the main factory with the cache, clock and error reporter. The next
            // binding is built around this same instance, so both names lead to one session
            // repository underneath.
            sessionRepositoryProvider = single(() -> commonModule.provideExtendSessionRepository(cacheManagerProvider.get(),
                    dataSourceFactoryProvider.get(), clockProvider.get(), errorReporterProvider.get()));
            extendSessionRepositoryProvider = single(() -> commonModule.provideDataSourceAdapter(sessionRepositoryProvider.get()));
            // A clock-based cache shared by the logout interactor and getRopRepository.
            clockedCacheProvider = single(() -> commonModule.provideRopRepository(clockProvider.get()));
            // featureComponentCreators() runs here, once, on the first get(), and the scope
            // manager receives the map it returns.
            scopeManagerProvider = single(() -> new ScopeManager(featureComponentCreators()));
            // createOfflineTokenProvider() is called once for this binding. The unread-message
            // interactor therefore keeps its own offline repository, distinct from the ones that
            // getOfflineTokenProvider makes.
            unreadMessageInteractorProvider = single(() -> new UnreadMessageInteractor(createOfflineTokenProvider(),
                    sessionStoreProvider.get(), new UnreadMessageCountSession()));
            // The logout repository is built inline from the main factory, cache, error reporter
            // and the same cookie manager the client uses. A new aggregation state repository and
            // the shared clocked cache complete the interactor.
            logoutInteractorProvider = single(() -> new LogoutInteractor(unreadMessageInteractorProvider.get(),
                    sessionStoreProvider.get(),
                    new LogoutFactory2().createLogoutRepository(dataSourceFactoryProvider.get(), cacheManagerProvider.get(),
                            errorReporterProvider.get(), cookieManagerProvider.get()),
                    new AggregationStateRepository(),
                    clockedCacheProvider.get()));
            // Ties together session, logout, developer callbacks, context and scope manager.
            // Authenticated activities and the web view receive this one instance.
            resettableCacheProvider = single(() -> commonModule.provideDeveloperCore(sessionStoreProvider.get(),
                    logoutInteractorProvider.get(), developerCallbacksProvider.get(), contextProvider.get(),
                    scopeManagerProvider.get()));
            idleSessionTimerProvider = single(() -> commonModule.provideCommonInteractor(sessionStoreProvider.get()));
            // Both notation repositories use session, main factory, error reporter and cache; the
            // save side also takes the clock. createRatingPresenter combines the two.
            notationTagRepositoryProvider = single(() -> commonModule.provideNotationDisplay(sessionStoreProvider.get(),
                    dataSourceFactoryProvider.get(), errorReporterProvider.get(), cacheManagerProvider.get()));
            notationSaveRepositoryProvider = single(() -> commonModule.provideNotationSave(sessionStoreProvider.get(),
                    dataSourceFactoryProvider.get(), errorReporterProvider.get(), cacheManagerProvider.get(),
                    clockProvider.get()));

            // The legacy config is built from the cookie header builder. The facade, the server
            // boot step and the application's key pass initializer share it.
            keyPassConfigProvider = single(() -> new KeyPassConfig(cookieHeaderBuilderProvider.get()));
            // createKeyPassInteractor runs once through this provider. The facade, the push
            // service and getKeyPassInteractor then share its result.
            keyPassInteractorProvider = single(this::createKeyPassInteractor);
            // Alongside the shared config, interactor, main factory, device info, tracker, error
            // reporter, flipper and session, the facade receives its own EndPointResolver and
            // KeyPassErrorParser.
            keyPassFacadeProvider = single(() -> new KeyPassFacade(keyPassConfigProvider.get(),
                    keyPassInteractorProvider.get(), dataSourceFactoryProvider.get(), deviceInfoManagerProvider.get(),
                    analyticsTracker2Provider.get(), errorReporterProvider.get(), featureFlipperProvider.get(),
                    createEndPointResolver(), sessionStoreProvider.get(), new KeyPassErrorParser()));
            rewriteConfigProvider = single(fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig::new);
            // Through this provider the rewrite wiring runs once per graph. Paylib, the push
            // service and getNavigation all get the same manager.
            keypassRewriteManagerProvider = single(this::createKeypassRewriteManager);
            // appModule.provideAuthRepository() runs once, on first use.
            authRepositoryProvider = single(appModule::provideAuthRepository);

            // The production initializer is built first and then wrapped by provideServerBoot with
            // developer preferences, configurator, main factory, key pass config and endpoint
            // listener. The application receives the result.
            applicationInitializerProvider = single(() -> {
                Initializable production = appModule.provideRepositoryManager(networkConfiguratorProvider.get(),
                        dataSourceFactoryProvider.get(), endpointListenerProvider.get());
                Initializable byBuild = commonModule.selectByBuild(appModule.getBuildType(), production, production);
                return commonModule.provideServerBoot(byBuild, developerPreferencesProvider.get(),
                        networkConfiguratorProvider.get(), dataSourceFactoryProvider.get(),
                        keyPassConfigProvider.get(), endpointListenerProvider.get());
            });
            // One activity tracker for the process: the application, the push service and
            // getActivityTracker all get this instance.
            activityTrackerProvider = single(ActivityTracker::new);
            pushToggleProvider = single(() -> commonModule.providePushHandler());
            // Takes the app's OneTrust object, the flipper and an empty map. Celebrus and the
            // Flagship config receive this same consent manager.
            consentManagerProvider = single(() -> new OneTrustConsentManager(appModule.provideOneTrust(),
                    featureFlipperProvider.get(), Collections.emptyMap()));
            // Celebrus reads the consent manager while it is built, so its first get() also
            // creates the consent manager if that has not happened yet.
            celebrusProvider = single(this::createCelebrus);
            bitmapExporterProvider = single(() -> commonModule.provideBitmapExporter(contextProvider.get()));
            themeResolverProvider = single(() -> appModule.provideThemeResolver(sessionStoreProvider.get()));
            // One PasswordModule serves both calls, so the presenter and its package manager come
            // from the same module object.
            verifyPresenterProvider = single(() -> {
                PasswordModule passwordModule = new PasswordModule();
                return passwordModule.createVerifyPasswordPresenter(sessionStoreProvider.get(), executorProvider.get(),
                        passwordModule.providePackageManager(contextProvider.get()));
            });
            // The factory picks the navigator from the flipper at first use. The provider keeps
            // that first result even if flags change later.
            loginNavigatorProvider = single(() -> new LoginNavigatorFactory().createNavigator(featureFlipperProvider.get()));
            // Dark mode stores its settings in the default preferences and follows the system
            // through the shared Resources.
            darkModeControllerProvider = single(() -> new DarkModeController(
                    new DarkModeRepository(preferencesProvider.get()), new AppDelegateWrapper(), new WebSettingsWrapper(),
                    new DarkModeFollowSystemResolver(resourcesProvider.get())));
            // Made by the network module; the application receives it through injectNavigator.
            contextInitializerProvider = single(() -> networkModule.provideInitializer());
            paylibManagerProvider = single(this::createPaylibManager);
            // A constructor reference: one listener for the process, which splashStartupListener()
            // returns.
            splashStartupListenerProvider = single(SplashStartupListener::new);
        }

        // Pieces that several bindings build the same way

        public EndPointResolver createEndPointResolver() {
            // Not cached: each call makes a new EndPointResolver over the main factory and the
            // endpoint resolver, so each base activity gets its own.
            return new EndPointResolver(dataSourceFactoryProvider.get(), endpointResolverProvider.get());
        }

        /**
         * Not cached: each call builds a new presenter and NotationInteractor. Only the two
         * repositories, the two executors and the flipper inside it are shared.
         */
        public RatingPresenter createRatingPresenter() {
            return new RatingPresenter(new NotationInteractor(notationTagRepositoryProvider.get(),
                    notationSaveRepositoryProvider.get()), executorProvider.get(), appExecutorProvider.get(),
                    featureFlipperProvider.get());
        }

        /**
         * Makes a new BatchManager on every call, from five appModule values read through this
         * component's own getters. The application and each injected activity get separate
         * instances.
         */
        public BatchManager createBatchManager() {
            return new BatchManager(getEnvironment(), getAppCode(), getMaxCacheSize(), getRetryCount(), getMaxRetries());
        }

        /**
         * The flow components that screens only get() from the scope manager (no screen puts them):
         * each is built from this component on first use and shared until disposed.
         */
        public java.util.Map<Class<?>, ScopeManager.Creator<?>> featureComponentCreators() {
            // Called once, from scopeManagerProvider. The HashMap maps the type a screen asks the
            // scope manager for to a lambda that builds that flow's component with this graph as
            // its parent. Nothing is built here; each lambda runs only when it is called.
            java.util.HashMap<Class<?>, ScopeManager.Creator<?>> creators = new java.util.HashMap<>();
            // Keys and builders must stay paired. Each key is one type while its lambda builds a
            // differently named component class, and a second put under an existing key would
            // replace the first.
            creators.put(net.norvemex.mescomptes.checkopposition.AppComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.checkopposition.DaggerCheckOppositionComponent.builder().setAppComponent(this).build());
            creators.put(net.norvemex.mescomptes.oppodebit.OpposedDebitComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.oppodebit.OpposedDebitComponents.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.livreta.LivretAComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.livreta.DaggerLivretAComponent.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.card.virtual_card.VirtualCardComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.card.virtual_card.VirtualCardComponents.builder().withMainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.accountlist.cards.upgrade.UpgradeComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.accountlist.cards.upgrade.DaggerCardUpgradeComponent.builder().appComponent(this).build());
            creators.put(net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.app2app.aisp.DaggerApp2AppComponent.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.digitizedpin.DigitizedPinComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.digitizedpin.DigitizedPinComponentHolder.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.bourse.newmarket.search.SearchComponentFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.bourse.newmarket.search.NewMarketSearchComponent.newBuilder().setAppComponent(this).build());
            creators.put(net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.authentication.prehome.better.af90.Af90Injector.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentComponent2.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentComponent.createBuilder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.demat.documentsandstatements.refacto.DaggerDocsStmtsComponent.builder().setAppComponent(this).build());
            creators.put(net.norvemex.mescomptes.profile.categorisationdata.CategorisationDataOffersFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.profile.categorisationdata.DaggerCategorisationDataComponent.builder().mainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.profile.notification.NewProfileNotificationComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.profile.notification.NotificationDaggerComponent.builder().setMainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailModuleProvider.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.fiabilisationemail.editemail.DaggerEmailEditComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.cardupgrade.CardUpgradeComponents.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.aggregation.AggregationComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.aggregation.AggregationComponent2.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.mobilepayments.paypal.PaypalComponent3.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.mobilepayments.paypal.PaypalComponent.builder().setMainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent2.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.extrabankingservices.DaggerExtraBankingServicesComponent.builder().setMainDependency(this).build());
            creators.put(net.norvemex.mescomptes.cashback.CashbackModules.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.cashback.CashbackComponent.builder().mainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.demat.edoc.EdocComponentFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.demat.edoc.EdocComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.mobilepayments.lyfpay.LyfPayFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.mobilepayments.lyfpay.DaggerLyfPayComponent.builder().setMainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.pisp.PispComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.pisp.DaggerPispComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.gedeo.GedeoScreenFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.gedeo.DaggerGedeoComponent.builder().setMainDependencies(this).build());
            creators.put(net.norvemex.mescomptes.demat.subscription.DematSubscriptionComponent2.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.demat.subscription.DematSubscriptionComponent.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingUpdateDependencies.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingsUpdateComponent.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.beneficiary.BeneficiaryComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.beneficiary.BeneficiaryDaggerComponent.builder().appComponent(this).build());
            creators.put(net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.contact.appointments.create.DaggerAppointmentCreateComponent.builder().setMainComponent(this).build());
            creators.put(net.norvemex.mescomptes.smartcontestation.SmartContestationComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.smartcontestation.DaggerSmartContestationComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.optiontravel.OptionTravelComponent2.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.optiontravel.DaggerOptionTravelComponent.builder().setMainModule(this).build());
            creators.put(net.norvemex.mescomptes.authentication.grid.AuthenticationComponent.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.authentication.grid.AuthenticationGridComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.demat.waitingcontract.signprocess.DaggerSignProcessComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.DonneesEtAutorisationsComponent2.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.DonneesEtAutorisationsComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.account.AccountComponent2.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.account.DaggerAccountComponent.builder().mainComponent(this).build());
            creators.put(net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2.class, (ScopeManager.Creator<Object>) () ->
                    net.norvemex.mescomptes.bourse.transactionnel.portfolio.DaggerPortfolioComponent.builder().mainComponent(this).build());
            // Unlike the other entries, the personal loan component is built through a Builder
            // constructor instead of a static builder method.
            creators.put(net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent.class, (ScopeManager.Creator<Object>) () ->
                    new net.norvemex.mescomptes.personalloan.PersonalLoanComponent.Builder().mainComponent(this).build());
            // Returns the mutable map itself; the scope manager is the only caller in this graph.
            return creators;
        }

        /**
         * Builds a new repository on each call. The GET_INFOS endpoint is set up on the main
         * factory with a data source made from the app's versioning name, then combined with
         * cache, error reporter, clock and tracker.
         */
        public OfflineTokenProvider createOfflineTokenProvider() {
            DataSourceFactory factory = dataSourceFactoryProvider.get();
            return new OfflineInfosRepository(
                    factory.initForEndpoint(new GetInfosDataSource(appModule.getVersioningApp()), ServiceEndpoint.GET_INFOS),
                    cacheManagerProvider.get(), errorReporterProvider.get(), clockProvider.get(),
                    analyticsTrackerProvider.get());
        }

        /**
         * Key pass data is kept in encrypted file storage created under the name keypass with a
         * Crypto entity of the same name. JSON is read into KeyPassDataModel through the shared
         * mapper, and the anonymous TypeReference subclass keeps that generic type available at
         * run time.
         */
        public KeyPassInteractor createKeyPassInteractor() {
            fr.lorveto.core.shared.keypass.repository.KeypassRepository repository = new fr.lorveto.bellaren.network.repository.persistence.KeyPassRepositoryImpl(
                    fr.lorveto.shared.android.network.datasource.EncryptedFileStorage.create("keypass", contextProvider.get(),
                            cryptoProvider.get(), com.facebook.crypto.Entity.create("keypass"), objectMapperProvider.get(),
                            new com.fasterxml.jackson.core.type.TypeReference<fr.lorveto.bellaren.network.model.octo.sdk.KeyPassDataModel>() {
                            }));
            // Joins that store with the credentials repository, the session and the user
            // repository.
            return new KeyPassInteractor(repository, userCredentialsRepositoryProvider.get(), sessionStoreProvider.get(),
                    userRepositoryProvider.get());
        }

        /**
         * Called only through keypassRewriteManagerProvider, so this wiring runs once per graph.
         * taModule and logFormatter are shared by every repository built here.
         */
        public KeypassRewriteManager createKeypassRewriteManager() {
            KeypassRewriteModule rewriteModule = new KeypassRewriteModule();
            TaDataSourceFactory taModule = new TaDataSourceFactory();
            TaSdkLogFormatter logFormatter = new TaSdkLogFormatter();
            // A local single(): the profile, base and transaction data sources all call
            // trustSdk.get(), only the first call creates the WTA client, and the three therefore
            // share one TrustSdk.
            Provider<com.alremex.bfi.activation.high.TrustSdk> trustSdk =
                    single(() -> fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory.provideWtaClient(taModule, contextProvider.get()));
            // A Gson-backed store on the rewrite module's own SharedPreferences, wrapped in a
            // cache. The profile interactor and the final service receive this same object.
            ProfileInteractor preferences = PreferencesCacheFactory.newInstance(GsonPreferenceStoreFactory.newInstance(
                    rewriteModule.provideSharedPreferences(contextProvider.get()), rewriteModule.provideGson()));
            ProfileRepository profileRepository = fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepositoryFactory.newInstance(
                    fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory.provideProfileDataSource(taModule, dataSourceFactoryProvider.get(), trustSdk.get()), logFormatter);
            // This profile interactor instance is reused by the transaction interactor and by the
            // rewrite service.
            TaProfileInteractor profileInteractor = ProfileInteractorFactory.newInstance(profileRepository, preferences,
                    logFormatter, analyticsTrackerProvider.get());
            TaBaseInteractor baseInteractor = fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.BaseInteractorFactory.newInstance(fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepositoryFactory.newInstance(
                    fr.lorveto.keypass.rewrite.tasdkwrapper.BaseDataSourceFactory.provideBaseDataSource(taModule, dataSourceFactoryProvider.get(), trustSdk.get()), logFormatter));
            TransactionInteractor transactionInteractor = fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractorFactory.newInstance(fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepositoryFactory.newInstance(
                    fr.lorveto.keypass.rewrite.tasdkwrapper.TransactionDataSourceFactory.provideTransactionDataSource(taModule, dataSourceFactoryProvider.get(), trustSdk.get()), logFormatter),
                    profileInteractor);
            // The service also gets a newly built KeypassRewriteInteractor, the cached rewrite
            // config and the tracker.
            return RewriteServiceFactory.newInstance(
                    createKeypassRewriteInteractor(),
                    rewriteConfigProvider.get(), baseInteractor, profileInteractor, transactionInteractor, preferences,
                    analyticsTrackerProvider.get(), logFormatter);
        }

        /**
         * Not cached: each call makes a new KeypassRewriteModule and interactor, so the rewrite
         * manager and the push service each hold their own.
         */
        public fr.lorveto.keypass.rewrite.interactor.KeypassRewriteInteractor createKeypassRewriteInteractor() {
            return InteractorFactory.newInstance(new KeypassRewriteModule().provideProfileDataSource(contextProvider.get(),
                    cryptoProvider.get(), objectMapperProvider.get()), userCredentialsRepositoryProvider.get(),
                    sessionStoreProvider.get(), userRepositoryProvider.get());
        }

        /**
         * Built once, through celebrusProvider. Reading the consent manager here creates it first
         * if needed, and the app's versioning name is used both for the tracker and for its user
         * agent builder.
         */
        public CelebrusApi createCelebrus() {
            return CelebrusModule.INSTANCE.createCelebrusTracker(
                    appModule.provideCelebrusConfig(),
                    sessionStoreProvider.get(),
                    featureFlipperProvider.get(),
                    new fr.lorveto.celebrus.CelebrusAppNameTransformer(sessionStoreProvider.get()),
                    appModule.getVersioningApp(),
                    NotificationManagerCompat.from(contextProvider.get()),
                    consentManagerProvider.get(),
                    contextProvider.get(),
                    CelebrusModule.INSTANCE.createUserAgentBuilder(appModule.getVersioningApp()),
                    appModule.getApiUrl(),
                    endpointResolverProvider.get());
        }

        /**
         * urlRepository is read once and used both as config input and inside the
         * PaylibUrlResolver, so the two refer to one repository.
         */
        public PaylibManager createPaylibManager() {
            VersioningUrlRepository urlRepository = versioningUrlRepositoryProvider.get();
            // The Authorization header provider wraps an Apim token provider built on the shared
            // token repository, session and token generator. The config also takes the key pass
            // rewrite manager, so building Paylib builds that manager if needed.
            PaylibConfig config = appModule.providePaylib(cookieHeaderBuilderProvider.get(),
                    appModule.getLyfEnrollmentUrl(), appModule.getApiUrl(), appModule.getClientKey(), urlRepository,
                    sessionStoreProvider.get(), featureFlipperProvider.get(), analyticsTrackerProvider.get(),
                    new PaylibUrlResolver(urlRepository, appModule.getApiUrl()),
                    new AuthorizationHeaderProvider(new fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider(
                            tokenRepositoryProvider.get(), sessionStoreProvider.get(), tokenGeneratorProvider.get())),
                    resourcesProvider.get(), keypassRewriteManagerProvider.get());
            // Paylib data has its own encrypted file storage, created under the name paylib,
            // separate from the keypass store but sharing Crypto and the mapper.
            fr.lorveto.core.repository.PaylibRepository paylibRepository = new fr.lorveto.bellaren.network.repository.persistence.PaylibRepositoryImpl(
                    fr.lorveto.shared.android.network.datasource.EncryptedFileStorage.create("paylib", contextProvider.get(),
                            cryptoProvider.get(), com.facebook.crypto.Entity.create("paylib"), objectMapperProvider.get(),
                            new com.fasterxml.jackson.core.type.TypeReference<fr.lorveto.bellaren.network.model.octo.sdk.PaylibDataModel>() {
                            }));
            // getManager and getService both return this one PaylibManager.
            return new PaylibManager(contextProvider.get(), config,
                    new fr.lorveto.core.interactors.sdk.SdkDataInteractor(paylibRepository, sessionStoreProvider.get()),
                    dataSourceFactoryProvider.get(),
                    analyticsTracker2Provider.get(), userCredentialsRepositoryProvider.get());
        }

        // CommonComponent

        @Override public CacheManager getCacheManager() { return cacheManagerProvider.get(); }
        @Override public ContentResolver getContentResolver() { return contentResolverProvider.get(); }
        @Override public com.facebook.crypto.Crypto getCrypto() { return cryptoProvider.get(); }
        @Override public DataSourceFactory getDataSourceFactory() { return dataSourceFactoryProvider.get(); }
        @Override public DataSourceFactory getAlternateDataSourceFactory() { return alternateDataSourceFactoryProvider.get(); }
        @Override public DataSourceFactory getFallbackDataSourceFactory() { return fallbackDataSourceFactoryProvider.get(); }
        @Override public DataSourceFactory getExtraDataSourceFactory() { return extraDataSourceFactoryProvider.get(); }
        @Override public DeviceInfoManager getDeviceInfoManager() { return deviceInfoManagerProvider.get(); }
        @Override public ErrorProvider getErrorProvider() { return errorProviderProvider.get(); }
        @Override public Executor getExecutor() { return executorProvider.get(); }
        /**
         * Not cached: each call asks appModule for an ActivityAction around the shared
         * second-generation tracker.
         */
        @Override public ActivityAction getActivityAction() { return appModule.provideAnalytics(analyticsTracker2Provider.get()); }
        @Override public MainThreadExecutor getMainThreadExecutor() { return mainThreadExecutorProvider.get(); }
        /**
         * A new list on each call, from the context, the app version, the VERSION_CODE constant
         * and the shared device info.
         */
        @Override public List<DeviceInformation> getDeviceInformationList() {
            return commonModule.provideDeviceInfos(contextProvider.get(), appModule.getAppVersion(), AppModule.VERSION_CODE,
                    deviceInfoManagerProvider.get());
        }
        @Override public FeatureFlipper getFeatureFlipper() { return featureFlipperProvider.get(); }
        @Override public LocalDateConverter getLocalDateConverter() { return commonModule.provideNetworkHelper(); }
        @Override public ObjectMapper getObjectMapper() { return objectMapperProvider.get(); }
        @Override public SessionRepository getSessionRepository() { return sessionRepositoryProvider.get(); }
        @Override public SessionStore getSessionStore() { return sessionStoreProvider.get(); }
        /**
         * A new UniqueStringList on each call, so callers never share one.
         */
        @Override public UniqueStringList getUniqueStringList() { return new UniqueStringList(); }
        @Override public ActivityTracker getActivityTracker() { return activityTrackerProvider.get(); }
        @Override public NetworkConfigurator getNetworkConfigurator() { return networkConfiguratorProvider.get(); }
        @Override public CookieStore getCookieStore() { return cookieStoreProvider.get(); }
        @Override public EndpointResolver getEndpointResolver() { return endpointResolverProvider.get(); }

        /**
         * Base activities get only the base fields, with no session store or resettable cache.
         */
        @Override
        public void injectBaseActivity(BaseActivity baseActivity) {
            injectBaseActivityMembers(baseActivity);
        }

        /**
         * Authenticated activities get the base fields first, then the session store and the
         * resettable cache.
         */
        @Override
        public void injectAuthenticatedActivity(BaseAuthenticatedActivity authenticatedActivity) {
            injectBaseAuthenticatedActivityMembers(authenticatedActivity);
        }

        @Override public ResettableCache getResettableCache() { return resettableCacheProvider.get(); }
        /**
         * Uses provideSpecificationLabel. getSpecificationProvider below returns the same type
         * from a different module method; both build per call.
         */
        @Override public SpecificationLabelProvider getSpecificationLabelProvider() { return commonModule.provideSpecificationLabel(resourcesProvider.get()); }
        @Override public MaskedNumberFormatter getMaskedNumberFormatter() { return appModule.provideFormatter(contextProvider.get()); }
        /**
         * Returns the same appModule.getApiKey() value as getApiKey().
         */
        @Override public String getAppKey() { return appModule.getApiKey(); }
        @Override public Clock getClock() { return clockProvider.get(); }
        @Override public ScopeManager getScopeManager() { return scopeManagerProvider.get(); }
        @Override public ConnectivityStatus getConnectivityStatus() { return connectivityStatusProvider.get(); }
        @Override public FlagChecker getFlagChecker() { return commonModule.provideTransferHelper(); }
        @Override public SharedPreferences getPreferences() { return preferencesProvider.get(); }
        @Override public UserRepository getUserRepository() { return userRepositoryProvider.get(); }
        @Override public Context getContext() { return contextProvider.get(); }
        @Override public UserCredentialsRepository getUserCredentialsRepository() { return userCredentialsRepositoryProvider.get(); }
        @Override public AccountEligibility getAccountEligibilityInteractor() { return commonModule.provideComptesInteractor(); }
        @Override public AnalyticsReporter getAnalyticsReporter() { return analyticsReporterProvider.get(); }
        @Override public WeatherComputer getWeatherComputer() { return commonModule.provideOfflineManager(); }
        @Override public SpecificationLabelProvider getSpecificationProvider() { return commonModule.provideSpecification(resourcesProvider.get()); }
        @Override public NotationTagRepository getNotationTagRepository() { return notationTagRepositoryProvider.get(); }
        @Override public NotationSaveRepository getNotationSaveRepository() { return notationSaveRepositoryProvider.get(); }
        /**
         * Returns the developer preferences, not the default ones that getPreferences returns.
         */
        @Override public SharedPreferences getUserPreferences() { return developerPreferencesProvider.get(); }
        @Override public ExtendSessionRepositoryDecorator getExtendSessionRepositoryDecorator() { return extendSessionRepositoryProvider.get(); }
        @Override public StringToBigDecimalConverter getStringToBigDecimalConverter() { return commonModule.provideBellaRenHelper(); }
        /**
         * A new check-scan config on each call, from the project id, the check-scan URL and the
         * secret key value.
         */
        @Override public fr.lorveto.core.checkscan.JalriLorConfig getJalriLorConfig() {
            return appModule.provideCheckScan(appModule.getProjectId(), appModule.getJalriLorUrl(), appModule.getSecretKeyValue());
        }
        @Override public AppExecutor getAppExecutor() { return appExecutorProvider.get(); }
        @Override public FileRepository getFileRepository() { return fileRepositoryProvider.get(); }
        @Override public IbanMapper getIbanMapper() { return commonModule.provideSpecificationRepository(resourcesProvider.get()); }
        @Override public VersioningUrlRepository getVersioningUrlRepository() { return versioningUrlRepositoryProvider.get(); }
        /**
         * The app name is the string held by the versioning ApplicationName.
         */
        @Override public String getAppName() { return appModule.getVersioningApp().getValue(); }
        @Override public String getEnvironmentName() { return appModule.getBuildType(); }
        /**
         * A new KeyStoreManager on each call, from the app's key id and the shared error reporter.
         */
        @Override public KeyStoreManager getKeyStoreManager() { return commonModule.provideFingerprintInteractor(appModule.getKeyId(), errorReporterProvider.get()); }
        @Override public AnalyticsTracker getAnalyticsTracker() { return analyticsTrackerProvider.get(); }
        @Override public RequestFactory getRequestFactory() { return requestFactoryProvider.get(); }
        @Override public ErrorReporter getErrorReporter() { return errorReporterProvider.get(); }
        /**
         * Returns appModule.getAppUuid(), the same value as getClientId and getDeviceId.
         */
        @Override public String getUserName() { return appModule.getAppUuid(); }
        /**
         * getAccountEligibilityInteractor above returns the same type through
         * provideComptesInteractor; this one uses provideAccountInteractor.
         */
        @Override public AccountEligibility getAccountEligibility() { return commonModule.provideAccountInteractor(); }
        @Override public AccessibilityAnnouncer getAccessibilityAnnouncer() { return commonModule.provideAccessibility(contextProvider.get()); }
        @Override public DeveloperCallbacks getDeveloperCallbacks() { return developerCallbacksProvider.get(); }
        @Override public LogoutInteractor getLogoutInteractor() { return logoutInteractorProvider.get(); }
        @Override public Resources getResources() { return resourcesProvider.get(); }

        /**
         * Fills only the BnpApplication fields; injectApplication adds the app's own fields on
         * top.
         */
        @Override
        public void injectBnpApplication(BnpApplication bnpApplication) {
            injectBnpApplicationMembers(bnpApplication);
        }

        // KeyPassProvider, AppComponent (key pass rewrite), PaylibDependencies, push

        @Override public KeyPassConfig getKeyPassService() { return keyPassConfigProvider.get(); }
        @Override public KeyPassFacade getKeyPassStore() { return keyPassFacadeProvider.get(); }
        @Override public KeyPassInteractor getKeyPassInteractor() { return keyPassInteractorProvider.get(); }
        @Override public KeypassRewriteManager getNavigation() { return keypassRewriteManagerProvider.get(); }
        @Override public fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig getSdkConfig() { return rewriteConfigProvider.get(); }
        @Override public PaylibManager getManager() { return paylibManagerProvider.get(); }
        /**
         * The same cached PaylibManager as getManager, exposed as a PaylibService.
         */
        @Override public PaylibService getService() { return paylibManagerProvider.get(); }

        /**
         * The app-wide fields of the push service; the notification styles and intent factories of
         * each push kind (key pass, vdc, check scan) are not bound in this graph yet.
         */
        @Override
        public void injectService(PushNotificationListenerService service) {
            // Fields are assigned directly. Each provider-backed value is the graph's shared
            // instance, the same one activities and the application receive.
            service.activityCounter = activityTrackerProvider.get();
            service.keyPassWrapper = keyPassFacadeProvider.get();
            service.keypassRewriteManager = keypassRewriteManagerProvider.get();
            service.clock = clockProvider.get();
            service.objectMapper = objectMapperProvider.get();
            service.keyPassInteractor = keyPassInteractorProvider.get();
            // A fresh rewrite interactor, separate from the one built into keypassRewriteManager.
            service.keypassRewriteInteractor = createKeypassRewriteInteractor();
            service.instanceIdRepository = userCredentialsRepositoryProvider.get();
            service.pushNotificationAnalyzer = pushToggleProvider.get();
            service.featureFlipper = featureFlipperProvider.get();
        }

        // MainComponent

        @Override public String getBuildFlavor() { return appModule.getBuildVariant(); }
        /** Batch's accent colour. */
        @Override public int getAppCode() { return appModule.getPrimaryColorAttr(); }
        /**
         * Per call, a new ManagerFactory product over the shared device info is bound through the
         * module.
         */
        @Override public StringProvider getBnpOkHttpDataSource() { return commonModule.bindManager(fr.lorveto.android.common.managers.ManagerFactory.newInstance(deviceInfoManagerProvider.get())); }
        @Override public UserStorageRepository getUserStorageRepository() { return userStorageRepositoryProvider.get(); }
        @Override public DataSourceFactory getDataSource() { return dataSourceFactoryProvider.get(); }
        /**
         * getUserId and getEnvironment both return appModule.getAppUuidAlt().
         */
        @Override public String getUserId() { return appModule.getAppUuidAlt(); }
        @Override public String getUserAgent() { return appModule.getAppVersionName(); }
        /** Batch's regular font. */
        @Override public int getRetryCount() { return appModule.getDefaultRegularFont(); }
        /** Batch's bold font. */
        @Override public int getMaxRetries() { return appModule.getDefaultBoldFont(); }
        /**
         * A new profile resolver on each call from session and flipper. injectLifeInsurance builds
         * its own in the same way.
         */
        @Override public ProfileResolver getHelper() { return commonModule.provideSessionHelper(sessionStoreProvider.get(), featureFlipperProvider.get()); }
        /** Batch's API key. */
        @Override public String getEnvironment() { return appModule.getAppUuidAlt(); }
        @Override public TokenGenerator getNetworkClient() { return tokenGeneratorProvider.get(); }
        @Override public ErrorPresenter getErrorMapper() { return errorPresenterProvider.get(); }
        /**
         * Read once by the token repository when it is built.
         */
        @Override public String getClientId() { return appModule.getAppUuid(); }
        /**
         * Read from the current configuration on each call. For a French locale in France the
         * country is FR and getLocale gives fr_FR; a locale with no country gives an empty string
         * here.
         */
        @Override public String getCountryCode() { return contextProvider.get().getResources().getConfiguration().locale.getCountry(); }
        @Override public MediaHeaderGenerator getApimDataSource() { return mediaHeaderGeneratorProvider.get(); }
        @Override public SessionMediaHeaderGenerator getSessionApimDataSource() { return sessionMediaHeaderGeneratorProvider.get(); }
        @Override public String getApiKey() { return appModule.getApiKey(); }
        @Override public String getLocale() { return contextProvider.get().getResources().getConfiguration().locale.toString(); }
        @Override public TokenRepository getRepository() { return tokenRepositoryProvider.get(); }
        @Override public String getDeviceId() { return appModule.getAppUuid(); }
        @Override public String getApiUrl() { return appModule.getApiUrl(); }
        @Override public NotificationDataSource getNotificationDataSource() { return notificationDataSourceProvider.get(); }
        @Override public ClockedCache getRopRepository() { return clockedCacheProvider.get(); }
        /**
         * A new text object on each call, with a new contact resource provider taken from
         * getContactUtils.
         */
        @Override public CustomerServiceProvider getCustomerServiceContact() {
            return new CustomerServiceText(resourcesProvider.get(), sessionStoreProvider.get(), getContactUtils());
        }
        @Override public SegmentResourceProvider getContactUtils() { return new AndroidContactResourceProvider(resourcesProvider.get()); }
        @Override public ResettableCache getCommonRepository() { return idleSessionTimerProvider.get(); }
        @Override public ApplicationName getVersioning() { return appModule.getVersioningApp(); }
        @Override public BitmapExporter getShareManager() { return bitmapExporterProvider.get(); }
        /**
         * A new colour provider on each call, with its own gradient generator, bound through the
         * module.
         */
        @Override public HubSavingsColorProvider getHubSavings() {
            return commonModule.bindHubSavings(new ResourceColorProvider(resourcesProvider.get(), new ColorGradientGenerator()));
        }
        @Override public LoginUrlStore getAuthRepository() { return authRepositoryProvider.get(); }
        /** Batch's notification icon. */
        @Override public int getMaxCacheSize() { return appModule.getNotificationIcon(); }
        @Override public WriteFormState getInboxWriter() { return commonModule.provideInboxWriteHelper(); }
        /**
         * A new Flagship config on each call. The project id and key id also feed
         * getJalriLorConfig and getKeyStoreManager.
         */
        @Override public FlagshipInitializer getFlagshipConfig() {
            return new fr.lorveto.flagship.config.FlagshipConfig(appModule.getProjectId(), appModule.getKeyId(),
                    featureFlipperProvider.get(), appModule.getAppVersion(), sessionStoreProvider.get(),
                    consentManagerProvider.get(), userCredentialsRepositoryProvider.get());
        }
        @Override public WebViewUserAgentProvider getHelpers() { return userAgentProvider.get(); }
        @Override public ConsentManager getOneTrust() { return consentManagerProvider.get(); }
        @Override public CoroutineDispatcher getIoDispatcher() { return ioDispatcherProvider.get(); }
        /**
         * Returns the default dispatcher; getIoDispatcher returns the IO one.
         */
        @Override public CoroutineDispatcher getCoroutineScope() { return defaultDispatcherProvider.get(); }
        @Override public VerificationPresenter getFingerprintVerification() { return verificationPresenterProvider.get(); }
        @Override public VerifyPresenter getVerifyPasswordRepository() { return verifyPresenterProvider.get(); }
        @Override public PushToggle getPushManager() { return pushToggleProvider.get(); }
        @Override public CelebrusApi getCelebrus() { return celebrusProvider.get(); }
        /**
         * A new ActivityNavigator over the application context on each call.
         */
        @Override public Navigator<?> getInstrumentationNavigator() { return new ActivityNavigator(contextProvider.get()); }
        /**
         * A new ThreadSleeper on each call, bound through the module.
         */
        @Override public Sleeper getUtils() { return commonModule.bindUtil(new ThreadSleeper()); }
        @Override public TokenProvider getDesignSystemUtils() { return appModule.provideDesignSystemUtils(); }
        @Override public OkHttpClient getOkHttpClient() { return okHttpClientProvider.get(); }
        /** Whether repositories answer from their mock data: never in this app. */
        @Override public boolean isFeatureEnabled() { return false; }
        @Override public UnreadMessageInteractor getUnreadMessageInteractor() { return unreadMessageInteractorProvider.get(); }
        @Override public LoginNavigator getLoginFeature() { return loginNavigatorProvider.get(); }
        /**
         * The FAQ client builder is given the app's shared OkHttp client.
         */
        @Override public InbentaOkHttpClientBuilder getFaqRepository() { return appModule.provideFaqInfrastructure(okHttpClientProvider.get()); }
        @Override public InbentaCredentials getFaqDataSource() { return appModule.provideFaqConfig(featureFlipperProvider.get()); }
        /**
         * A new prompt on each call. ReviewManagerFactory.create makes a Play in-app review
         * manager from the context.
         */
        @Override public ReviewPrompt getAppReview() {
            return new InAppReviewPrompt(featureFlipperProvider.get(), ReviewManagerFactory.create(contextProvider.get()),
                    analyticsTracker2Provider.get());
        }
        /**
         * Unlike the cached repository inside the unread-message interactor, each call here builds
         * a new offline repository.
         */
        @Override public OfflineTokenProvider getOfflineTokenProvider() { return createOfflineTokenProvider(); }
        /** Offline balance/weather infos (v2); the mocked factory answers with the fixed sample repository. */
        @Override public fr.lorveto.offline.repository.OfflineInfoApi getOfflineInfoApi() {
            DataSourceFactory factory = dataSourceFactoryProvider.get();
            // When the main factory reports enabled, the method returns the fixed repository and
            // builds no data source.
            if (factory.getEnabled()) {
                return new fr.lorveto.bellaren.network.repository.bnp.OfflineDataRepository();
            }
            // Otherwise a v2 data source with the plain header generator is set on the API URL for
            // GET_INFOS_V2, and a new repository with its own mapper is made on each call.
            fr.lorveto.shared.android.network.datasource.AbstractDataSource infosDataSource = factory.initWithBaseUrl(
                    new fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosV2DataSource(mediaHeaderGeneratorProvider.get()),
                    appModule.getApiUrl(), ServiceEndpoint.GET_INFOS_V2);
            return new fr.lorveto.bellaren.network.repository.bnp.OfflineInfosRepository2(infosDataSource,
                    cacheManagerProvider.get(), errorReporterProvider.get(),
                    new fr.lorveto.bellaren.network.repository.bnp.OfflineInfoMapper(commonModule.provideNetworkHelper()));
        }
        @Override public fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor getFingerprintInteractor() { return fingerprintInteractorProvider.get(); }
        @Override public LifeInsuranceDataSource getLifeInsuranceDataSource() { return lifeInsuranceDataSourceProvider.get(); }
        @Override public RecommendationEditor getRecommendationInteractor() { return appModule.provideRecommendationInteractor(); }
        @Override public CheckbooksOrderSession getCheckbookOrderRepository() { return appModule.provideCheckbookOrder(); }
        @Override public AnalyticsTracker2 getAnalytics() { return analyticsTracker2Provider.get(); }
        @Override public String getVersioningPath() { return appModule.getVersioningPath(); }
        @Override public String getVersionName() { return appModule.getAppVersionName(); }
        @Override public SplashStartupListener splashStartupListener() { return splashStartupListenerProvider.get(); }
        /**
         * Returns the theme resolver, the same instance that green-themed activities and the key
         * pass activity receive.
         */
        @Override public ThemeResolver getNavigator() { return themeResolverProvider.get(); }

        // Field injection, base classes first

        public void injectBnpApplicationMembers(BnpApplication instance) {
            // The process activity tracker and the app initializer are shared objects. The
            // BatchManager and the Celebrus, key pass and OneTrust initializers are made new for
            // this injection.
            ApplicationInjector.injectMainComponent(instance, activityTrackerProvider.get());
            ApplicationInjector.injectApplicationInitializer(instance, applicationInitializerProvider.get());
            ApplicationInjector.injectBatch(instance, createBatchManager());
            ApplicationInjector.injectShare(instance, bitmapExporterProvider.get());
            // The cookie cleaner comes from a fresh module call.
            ApplicationInjector.injectCookieCleaner(instance, commonModule.provideCommonHelper());
            ApplicationInjector.injectCelebrus(instance, new CelebrusInitializer());
            // The key pass initializer gets the shared legacy config, the same one the facade
            // holds.
            ApplicationInjector.injectKeypass(instance, new KeyPassInitializer(keyPassConfigProvider.get()));
            ApplicationInjector.injectOneTrust(instance, new OneTrustSdkInitializer(appModule.provideOneTrust()));
        }

        public void injectBaseActivityMembers(BaseActivity instance) {
            // Each base activity gets its own BatchManager, rating presenter and EndPointResolver,
            // while the analytics tracker, Celebrus and the versioning repository are shared.
            BaseActivityInjector.injectAnalytics(instance, analyticsTracker2Provider.get());
            BaseActivityInjector.injectBatch(instance, createBatchManager());
            BaseActivityInjector.injectCelebrus(instance, celebrusProvider.get());
            BaseActivityInjector.injectNotation(instance, createRatingPresenter());
            BaseActivityInjector.injectBellaRen(instance, createEndPointResolver());
            BaseActivityInjector.injectRepository(instance, versioningUrlRepositoryProvider.get());
        }

        public void injectBaseAuthenticatedActivityMembers(BaseAuthenticatedActivity instance) {
            // Base fields first, so each subclass layer that calls this method gets the full chain
            // before adding its own fields.
            injectBaseActivityMembers(instance);
            BaseAuthenticatedActivityInjector.injectSession(instance, sessionStoreProvider.get());
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, resettableCacheProvider.get());
        }

        public void injectAuthenticatedActivityMembers(net.norvemex.mescomptes.AuthenticatedActivity instance) {
            // Base and authenticated fields first, then device info, the verify presenter and the
            // main-thread executor.
            injectBaseAuthenticatedActivityMembers(instance);
            AuthenticatedActivityInjector.injectManager(instance, deviceInfoManagerProvider.get());
            AuthenticatedActivityInjector.injectVerifyPassword(instance, verifyPresenterProvider.get());
            AuthenticatedActivityInjector.injectFeatureSettings(instance, mainThreadExecutorProvider.get());
        }

        public void injectGreenThemedActivityMembers(GreenThemedActivity instance) {
            // Adds the shared theme resolver on top of the authenticated chain.
            injectAuthenticatedActivityMembers(instance);
            GreenThemedActivityInjector.injectThemeSource(instance, themeResolverProvider.get());
        }

        public void injectGreenActivityMembers(GreenActivity instance) {
            // The themed chain runs first; GreenActivityInjector then adds another new
            // BatchManager, plus the flipper, error presenter and login navigator.
            injectGreenThemedActivityMembers(instance);
            GreenActivityInjector.injectBatchClient(instance, createBatchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, featureFlipperProvider.get());
            GreenActivityInjector.injectErrorHandler(instance, errorPresenterProvider.get());
            GreenActivityInjector.injectPrehomeLogin(instance, loginNavigatorProvider.get());
        }

        @Override
        public void injectGreenLockedActivity(GreenLockedActivity greenLockedActivity) {
            // Locked activities skip the authenticated layer and get only the base fields plus
            // device info.
            injectBaseActivityMembers(greenLockedActivity);
            GreenLockedActivityInjector.injectManager(greenLockedActivity, deviceInfoManagerProvider.get());
        }

        @Override
        public void injectGreenThemedActivity(GreenThemedActivity greenThemedActivity) {
            injectGreenThemedActivityMembers(greenThemedActivity);
        }

        @Override
        public void injectGreenActivity(GreenActivity greenActivity) {
            injectGreenActivityMembers(greenActivity);
        }

        @Override
        public void injectPasswordVerifyingActivity(PasswordVerifyingActivity verifyPasswordActivity) {
            // This activity does not go through injectBaseActivityMembers; all of its fields come
            // from these two other injectors.
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(verifyPasswordActivity, deviceInfoManagerProvider.get());
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(verifyPasswordActivity, analyticsTracker2Provider.get());
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(verifyPasswordActivity, mainThreadExecutorProvider.get());
            MainActivityInjector.injectBatchClient(verifyPasswordActivity, createBatchManager());
            MainActivityInjector.injectCelebrusClient(verifyPasswordActivity, celebrusProvider.get());
            MainActivityInjector.injectVerifyPassword(verifyPasswordActivity, verifyPresenterProvider.get());
        }

        @Override
        public void injectApplication(MesComptesApplication mesComptesApplication) {
            // BnpApplication fields first, then dark mode, device info, the push toggle and the
            // network module's initializer.
            injectBnpApplicationMembers(mesComptesApplication);
            MesComptesApplicationInjector.injectDarkMode(mesComptesApplication, darkModeControllerProvider.get());
            MesComptesApplicationInjector.injectSessionManager(mesComptesApplication, deviceInfoManagerProvider.get());
            MesComptesApplicationInjector.injectPushManager(mesComptesApplication, pushToggleProvider.get());
            MesComptesApplicationInjector.injectNavigator(mesComptesApplication, contextInitializerProvider.get());
        }

        // Other screens

        @Override
        public void injectFingerprintVerification(FingerprintTokenExpiredController fingerprintVerification) {
            // The shared fingerprint handler is wrapped in a new adapter for this controller.
            net.norvemex.mescomptes.fingerprint.verification.VerificationInfrastructureInjector.injectInfrastructure(
                    fingerprintVerification,
                    new fr.lorveto.fingerprint.verification.infrastructure.FingerprintHandlerAdapter(fingerprintHandlerProvider.get()));
        }

        @Override
        public void injectLifeInsurance(LifeInsuranceActivity lifeInsuranceActivity) {
            // The green chain first, then the session store and a new profile resolver.
            injectGreenActivityMembers(lifeInsuranceActivity);
            net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivityInjector.setSession(lifeInsuranceActivity, sessionStoreProvider.get());
            net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivityInjector.setHelper(lifeInsuranceActivity,
                    commonModule.provideSessionHelper(sessionStoreProvider.get(), featureFlipperProvider.get()));
        }

        @Override
        public void injectTransferDetail(MovementDetailActivity transferDetailActivity) {
            injectGreenActivityMembers(transferDetailActivity);
        }

        @Override
        public void injectDisplayModel(OperationViewHolder operationViewHolder) {
            // View holders get only the shared device info manager, set directly on the field.
            operationViewHolder.deviceManager = deviceInfoManagerProvider.get();
        }

        @Override
        public void injectRecommendations(RecommendationsActivity recommendationsActivity) {
            injectGreenActivityMembers(recommendationsActivity);
        }

        @Override
        public void injectWebView(WebViewActivity webViewActivity) {
            // The locked chain first, then the resettable cache, login navigator, session and the
            // extend-session decorator.
            injectGreenLockedActivity(webViewActivity);
            net.norvemex.mescomptes.webview.WebViewActivityInjector.configureWebService(webViewActivity, resettableCacheProvider.get());
            net.norvemex.mescomptes.webview.WebViewActivityInjector.setLoginPresenter(webViewActivity, loginNavigatorProvider.get());
            net.norvemex.mescomptes.webview.WebViewActivityInjector.setSession(webViewActivity, sessionStoreProvider.get());
            net.norvemex.mescomptes.webview.WebViewActivityInjector.setUserRepository(webViewActivity, extendSessionRepositoryProvider.get());
        }

        @Override
        public void injectKeyPassActivity(KeyPassFragmentActivity keyPassFragmentActivity) {
            injectGreenLockedActivity(keyPassFragmentActivity);
            // The locked chain plus the shared theme resolver.
            net.norvemex.mescomptes.keypass.KeyPassFragmentInjector.injectTheme(keyPassFragmentActivity, themeResolverProvider.get());
        }

        @Override
        public void injectDonut(DonutChart donut) {
            // The donut chart gets only the shared device info manager.
            donut.deviceManager = deviceInfoManagerProvider.get();
        }
    }
}
