/*
 * Wires the dependencies of KeypassRewriteOtpActivity using Dagger's Preconditions helpers. A
 * builder collects three module objects and a required MainComponent, and build returns an
 * OtpActivityCallback backed by OtpActivityComponentImpl. When onOtpActivity is called, the
 * implementation injects the shared base, authenticated and themed services from MainComponent
 * into the activity, then three screen view models. Each provider method calls the providers below
 * it, down to MainComponent getters and the module factory methods. The component keeps no
 * instances between calls, so every object built with new is fresh each time. A null from any
 * object-typed getter throws during injection.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.BrandMessageProvider;
import fr.lorveto.keypass.rewrite.ConfirmEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.DeleteEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRepositoryFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.ActivationMessageInteractor;
import fr.lorveto.keypass.rewrite.interactor.ConfirmEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteActivationInteractor;
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer;
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.BaseDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.EnrolmentDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.enrolment.EnrolmentRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.KeypassRewriteVocalOtpViewModel;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class OtpActivityComponent {
    /**
     * Each call returns a new, empty builder, so settings made on one builder never reach another.
     */
    public static OtpActivityComponentBuilder builder() {
        return new OtpActivityComponentBuilder();
    }

    /**
     * Holds the three modules and MainComponent passed in by the builder and keeps no other state,
     * so every provider rebuilds its object tree on each call. In one injectOtpActivity pass,
     * WtaClientFactory.provideWtaClient is called five times. One call comes through
     * otpRequestInteractor. The other four come through enrolmentViewModel: the
     * tasEnrolmentInteractor inside otpInteractor, profileDataSource, baseDataSource, and the
     * tasEnrolmentInteractor inside supprimeEnrolmentInteractor.
     */
    public static final class OtpActivityComponentImpl implements OtpActivityCallback {
        public final OtpActivityComponentImpl self = this;

        /**
         * Passed to both the confirm and the delete enrolment repository factories; build supplies
         * a default instance when none was set.
         */
        public final KeypassRepositoryFactory enrolmentModule;

        /**
         * Passed to every TA SDK factory call: the client, and the base, profile and enrolment
         * data sources.
         */
        public final TaDataSourceFactory tasdkWrapperModule;

        /**
         * Used by the SharedPreferences and Gson providers.
         */
        public final KeypassRewriteModule rewriteModule;

        /**
         * Source of all app-wide services; build refuses to create the component without it, so it
         * is non-null whenever the builder was used.
         */
        public final MainComponent mainComponent;

        /**
         * Stores the arguments as given, without null checks; only build guarantees that the
         * modules and MainComponent are present.
         */
        public OtpActivityComponentImpl(
                KeypassRepositoryFactory enrolmentModule, TaDataSourceFactory tasdkWrapperModule,
                KeypassRewriteModule rewriteModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.tasdkWrapperModule = tasdkWrapperModule;
            this.rewriteModule = rewriteModule;
            this.enrolmentModule = enrolmentModule;
        }

        /**
         * Each mainComponent getter is wrapped in Preconditions.checkNotNullFromComponent. This wrapper is applied to
         * object-returning getters, while primitive getters such as getAppCode are passed straight
         * through.
         */
        public final BrandMessageProvider rewriteHelper() {
            // Needed only by enrolmentViewModel; each call combines the three MainComponent
            // services into a new provider.
            return new BrandMessageProvider(
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore())
            );
        }

        /**
         * Returns a new BatchManager on each call; injectOtpActivity calls this twice, so
         * injectBatch and injectBatchClient receive two distinct instances.
         */
        public final BatchManager batchConfig() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Called only by notationManager, so each RatingPresenter gets its own new interactor.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository())
            );
        }

        /**
         * Gives the base activity's notation hook a fresh NotationInteractor together with two
         * executors and the feature flipper taken from MainComponent.
         */
        public final RatingPresenter notationManager() {
            return new RatingPresenter(
                    notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Both arguments come straight from MainComponent; this method only wraps them in a new
         * EndPointResolver.
         */
        public final EndPointResolver bellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver())
            );
        }

        /**
         * Builds its own AnalyticsInteractor, so this mapper and smsNotReceivedViewModel, which
         * receives another one directly, hold separate instances.
         */
        public final TaErrorMessageMapper rewriteService() {
            return new TaErrorMessageMapper(
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    analyticsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker())
            );
        }

        /**
         * Goes through the static factory with enrolmentModule; isFeatureEnabled is passed without
         * a null check, and each call creates a new KeypassConfirmDataTransformer.
         */
        public final ConfirmEnrolmentRepository confirmEnrolmentRepository() {
            return ConfirmEnrolmentRepositoryFactory.provideConfirmEnrolmentRepository(
                    enrolmentModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()),
                    new KeypassConfirmDataTransformer()
            );
        }

        /**
         * Reached only through otpInteractor.
         */
        public final ConfirmEnrolmentInteractor confirmEnrolmentInteractor() {
            return new ConfirmEnrolmentInteractor(
                    confirmEnrolmentRepository()
            );
        }

        /**
         * Takes the same arguments as confirmEnrolmentRepository except the transformer, but goes
         * through the delete factory.
         */
        public final DeleteEnrolmentRepository deleteEnrolmentRepository() {
            return DeleteEnrolmentRepositoryFactory.provideDeleteEnrolmentRepository(
                    enrolmentModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath())
            );
        }

        /**
         * Combines the delete repository, its own ProfileInteractor and its own
         * TaEnrolmentInteractor. Because enrolmentViewModel uses both this and otpInteractor, that
         * view model ends up holding two separate TaEnrolmentInteractor objects.
         */
        public final TelematicEnrolmentInteractor supprimeEnrolmentInteractor() {
            return new TelematicEnrolmentInteractor(
                    deleteEnrolmentRepository(),
                    sharedPreferencesProvider(),
                    tasEnrolmentInteractor()
            );
        }

        /**
         * Each data-source provider calls this, so the factory is asked for a client once for
         * every data source built; whether it hands back a shared client is decided inside
         * WtaClientFactory.
         */
        public final com.alremex.bfi.activation.high.TrustSdk wtaClient() {
            return WtaClientFactory.provideWtaClient(
                    tasdkWrapperModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext())
            );
        }

        /**
         * Reached twice per injection, once through each of the two sharedPreferencesProvider
         * calls.
         */
        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(
                    rewriteModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext())
            );
        }

        /**
         * Pairs the preferences with a Gson instance from the same rewriteModule and returns a new
         * storage object on each call.
         */
        public final PreferencesStorage sharedPreferencesStore() {
            return new PreferencesStorage(
                    sharedPreferences(),
                    GsonFactory.provideGson(rewriteModule)
            );
        }

        /**
         * Called by supprimeEnrolmentInteractor and by profileInteractor, which therefore hold
         * different ProfileInteractor and PreferencesStorage objects over whatever
         * SharedPreferences the factory returns.
         */
        public final ProfileInteractor sharedPreferencesProvider() {
            return new ProfileInteractor(
                    sharedPreferencesStore()
            );
        }

        /**
         * Needs a client from wtaClient, so building the base chain always triggers one
         * provideWtaClient call.
         */
        public final SdkDataSource baseDataSource() {
            return BaseDataSourceFactory.provideBaseDataSource(
                    tasdkWrapperModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    wtaClient()
            );
        }

        /**
         * Each repository gets its own new TaSdkLogFormatter; the formatter is never shared
         * between repositories.
         */
        public final BaseRepository baseRepository() {
            return new BaseRepository(
                    baseDataSource(),
                    new TaSdkLogFormatter()
            );
        }

        public final TaBaseInteractor baseInteractor() {
            return new TaBaseInteractor(
                    baseRepository()
            );
        }

        /**
         * Brings together the enrolment, profile, confirm and base interactors with navigation and
         * SDK config. Three of those interactors each lead to their own wtaClient call. Arguments
         * are evaluated left to right, so a null navigation or SDK config is detected only after
         * all four interactor chains have been built.
         */
        public final KeypassRewriteActivationInteractor otpInteractor() {
            return new KeypassRewriteActivationInteractor(
                    tasEnrolmentInteractor(),
                    profileInteractor(),
                    confirmEnrolmentInteractor(),
                    baseInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig())
            );
        }

        /**
         * Arguments are built in order: otpInteractor, rewriteHelper, supprimeEnrolmentInteractor,
         * then the navigation and IO dispatcher getters. A null from either getter therefore
         * surfaces only after the whole SDK chain exists.
         */
        public final KeypassRewriteActivationViewModel enrolmentViewModel() {
            return new KeypassRewriteActivationViewModel(
                    otpInteractor(),
                    rewriteHelper(),
                    supprimeEnrolmentInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher())
            );
        }

        /**
         * The labels depend only on navigation and are rebuilt inside every analyticsInteractor
         * call.
         */
        public final AnalyticsLabels analyticsDomain() {
            return new AnalyticsLabels(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation())
            );
        }

        public final AnalyticsRepository analyticsRepository() {
            return new AnalyticsRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics())
            );
        }

        /**
         * Three separate instances are created per injection: one passed directly to
         * smsNotReceivedViewModel, one inside its rewriteService, and one inside
         * analyticsViewModel.
         */
        public final AnalyticsInteractor analyticsInteractor() {
            return new AnalyticsInteractor(
                    analyticsDomain(),
                    analyticsRepository()
            );
        }

        /**
         * Ends up in the activity's analyticsViewModel field; its interactor is the third
         * analytics interactor built during injection.
         */
        public final AnalyticsViewModel analyticsViewModel() {
            return new AnalyticsViewModel(
                    analyticsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation())
            );
        }

        /**
         * Wraps a fresh EnrolmentRepository. Three copies exist per injection, one each in
         * otpRequestInteractor, otpInteractor and supprimeEnrolmentInteractor.
         */
        public final TaEnrolmentInteractor tasEnrolmentInteractor() {
            return new TaEnrolmentInteractor(
                    tasEnrolmentRepository()
            );
        }

        /**
         * Used only by smsNotReceivedViewModel.
         */
        public final ActivationMessageInteractor otpRequestInteractor() {
            return new ActivationMessageInteractor(
                    tasEnrolmentInteractor()
            );
        }

        /**
         * Same shape as baseDataSource but through the profile factory, again calling wtaClient.
         */
        public final ProfileDataSource profileDataSource() {
            return ProfileDataSourceFactory.provideProfileDataSource(
                    tasdkWrapperModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    wtaClient()
            );
        }

        public final ProfileRepository profileRepository() {
            return new ProfileRepository(
                    profileDataSource(),
                    new TaSdkLogFormatter()
            );
        }

        /**
         * Takes its own ProfileInteractor from sharedPreferencesProvider plus the analytics
         * tracker from MainComponent.
         */
        public final TaProfileInteractor profileInteractor() {
            return new TaProfileInteractor(
                    profileRepository(),
                    sharedPreferencesProvider(),
                    new TaSdkLogFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker())
            );
        }

        /**
         * Same shape as the base and profile data sources, via the enrolment factory.
         */
        public final EnrolmentDataSource enrolmentDataSource() {
            return EnrolmentDataSourceFactory.provideEnrolmentDataSource(
                    tasdkWrapperModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    wtaClient()
            );
        }

        public final EnrolmentRepository tasEnrolmentRepository() {
            return new EnrolmentRepository(
                    enrolmentDataSource(),
                    new TaSdkLogFormatter()
            );
        }

        /**
         * Stored in the activity's otpViewModel field. Because arguments run left to right,
         * otpRequestInteractor and its wtaClient call are built before the analytics interactor,
         * the error mapper and the MainComponent getters.
         */
        public final KeypassRewriteVocalOtpViewModel smsNotReceivedViewModel() {
            return new KeypassRewriteVocalOtpViewModel(
                    otpRequestInteractor(),
                    analyticsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    rewriteService(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher())
            );
        }

        @Override
        public void onOtpActivity(KeypassRewriteOtpActivity activity) {
            // The instance returned by injectOtpActivity is discarded, since the caller already
            // holds the activity.
            injectOtpActivity(activity);
        }

        /**
         * Fills fields from the most general injector down to the screen-specific ones. If any
         * checked MainComponent getter returns null, a NullPointerException stops the method
         * partway, leaving earlier fields set and later ones unset. Returns the same instance it
         * received.
         */
        public final KeypassRewriteOtpActivity injectOtpActivity(KeypassRewriteOtpActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationManager());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // A second, separate BatchManager, distinct from the one given to injectBatch.
            GreenActivityInjector.injectBatchClient(instance, batchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The view models are created here at injection time, so each injected activity gets
            // its own set and shares none with an earlier activity instance.
            OtpActivityFieldInjector.setSmsNotReceivedViewModel(instance, smsNotReceivedViewModel());
            OtpActivityFieldInjector.setEnrolmentViewModel(instance, enrolmentViewModel());
            OtpActivityFieldInjector.setAnalyticsViewModel(instance, analyticsViewModel());
            return instance;
        }
    }

    /**
     * Module fields are public, so callers may assign them directly before build; any left null
     * are replaced with defaults.
     */
    public static final class OtpActivityComponentBuilder {
        public KeypassRepositoryFactory enrolmentModule;

        public TaDataSourceFactory tasdkWrapperModule;

        public KeypassRewriteModule rewriteModule;

        public MainComponent mainComponent;

        public OtpActivityComponentBuilder() {
        }

        public OtpActivityCallback build() {
            // Only null slots get a new default. A module assigned earlier, or filled in by a
            // previous build, is kept, so two builds from one builder share the same three module
            // objects.
            if (this.enrolmentModule == null) {
                this.enrolmentModule = new KeypassRepositoryFactory();
            }

            if (this.tasdkWrapperModule == null) {
                this.tasdkWrapperModule = new TaDataSourceFactory();
            }

            if (this.rewriteModule == null) {
                this.rewriteModule = new KeypassRewriteModule();
            }

            // Throws IllegalStateException when setMainComponent was never called; the defaults
            // assigned just above stay on the builder even then.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new OtpActivityComponentImpl(enrolmentModule, tasdkWrapperModule, rewriteModule, mainComponent);
        }

        public OtpActivityComponentBuilder setMainComponent(
                MainComponent mainComponent) {
            // The value is routed through Preconditions.checkNotNull before it is stored, and the builder is
            // returned for chaining.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
