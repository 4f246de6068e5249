/*
 * Builds the dependency graph for the not-enrolled keypass activity. The Builder collects a
 * required parent MainComponent, substitutes default module objects for any left null, and hands
 * everything to NotEnrolledComponentImpl. There, inject() fills the activity by calling provider
 * methods that chain down through interactors, repositories and data sources to values fetched
 * from the parent. No provider caches its result, so every call builds a fresh chain and each
 * consumer gets its own copy of a shared dependency. Parent values wrapped in Preconditions checks
 * throw NullPointerException when the parent returns null.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled;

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
import fr.lorveto.keypass.rewrite.InitEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.KeypassRepositoryFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.ConfirmEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.InitEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteActivationInteractor;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer;
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeDataTransformer;
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository;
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
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerNotEnrolledComponent {
    /**
     * Static entry point; passing null for the marker only selects the marker constructor, which
     * ignores its argument.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Component implementation; its state is the four final references set at construction, and
     * every provider method reads only those.
     */
    public static final class NotEnrolledComponentImpl implements NotEnrolledComponent {
        public final NotEnrolledComponentImpl notEnrolledComponentImpl = this;
        /**
         * Parent component supplying app-wide values such as context, resources, navigation,
         * analytics and executors; it is queried again on each provider call rather than read
         * once.
         */
        public final MainComponent mainComponent;
        /**
         * Module objects handed to the static provide helpers; the Builder guarantees they are
         * non-null and nothing reassigns them.
         */
        public final KeypassRepositoryFactory keypassRepositoryFactory;
        public final TaDataSourceFactory taDataSourceFactory;
        public final KeypassRewriteModule keypassRewriteModule;

        public NotEnrolledComponentImpl(KeypassRepositoryFactory keypassRepositoryFactory,
                TaDataSourceFactory taDataSourceFactory, KeypassRewriteModule keypassRewriteModule,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.keypassRepositoryFactory = keypassRepositoryFactory;
            this.taDataSourceFactory = taDataSourceFactory;
            this.keypassRewriteModule = keypassRewriteModule;
        }

        /**
         * Order matters: the parent injects the activity's inherited members first, then the three
         * view models are built fresh and assigned through NotEnrolledActivityMembers.
         */
        public final KeypassRewriteNotEnrolledActivity injectKeypassRewriteNotEnrolledActivity(
                KeypassRewriteNotEnrolledActivity activity) {
            mainComponent.injectGreenActivity(activity);
            NotEnrolledActivityMembers.injectInitializeViewModel(activity, initializeEnrolmentViewModel());
            NotEnrolledActivityMembers.injectEnrolmentViewModel(activity, activationViewModel());
            NotEnrolledActivityMembers.injectAnalyticsViewModel(activity, analyticsViewModel());
            return activity;
        }

        /**
         * Marker overload used by Builder.build(); the marker may be null and is ignored beyond
         * picking this constructor.
         */
        public NotEnrolledComponentImpl(KeypassRepositoryFactory keypassRepositoryFactory,
                TaDataSourceFactory taDataSourceFactory, KeypassRewriteModule keypassRewriteModule,
                MainComponent mainComponent, ComponentAccessMarker marker) {
            this(keypassRepositoryFactory, taDataSourceFactory, keypassRewriteModule, mainComponent);
        }

        /**
         * Each call asks wtaClient() for a new client via the factory, so profile, base and
         * enrolment data sources do not share one client object through this component.
         */
        public final ProfileDataSource profileDataSource() {
            return ProfileDataSourceFactory.provideProfileDataSource(taDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), wtaClient());
        }

        /**
         * Gets a new ProfileRepository and ProfileInteractor each time; the analytics tracker from
         * the parent must be non-null.
         */
        public final TaProfileInteractor taProfileInteractor() {
            return new TaProfileInteractor(profileRepository(), profileInteractor(),
                    new TaSdkLogFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        public final ProfileRepository profileRepository() {
            return new ProfileRepository(profileDataSource(),
                    new TaSdkLogFormatter());
        }

        /**
         * Resolves preferences through the keypass module using the parent's context;
         * PreferencesStorage depends on it.
         */
        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassRewriteModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Combines the parent's notation tag and save repositories; both are null-checked.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds a fresh NotationInteractor and takes two executors and the feature flipper from
         * the parent.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Pairs the parent's data source factory with its endpoint resolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Delegates to WtaClientFactory on every call, using the TA data source factory and the
         * parent's context.
         */
        public final com.alremex.bfi.activation.high.TrustSdk wtaClient() {
            return WtaClientFactory.provideWtaClient(taDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Component interface method; it discards the returned activity and leaves the work to
         * injectKeypassRewriteNotEnrolledActivity.
         */
        @Override
        public void inject(KeypassRewriteNotEnrolledActivity activity) {
            injectKeypassRewriteNotEnrolledActivity(activity);
        }

        public final BrandMessageProvider brandMessageProvider() {
            return new BrandMessageProvider(Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Only the environment is null-checked; the app code, cache size, retry count and max
         * retries are passed straight from the parent.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Creates a new AnalyticsInteractor per mapper, independent of the one held by the
         * analytics view model.
         */
        public final TaErrorMessageMapper taErrorMessageMapper() {
            return new TaErrorMessageMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    analyticsInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        public final ConfirmEnrolmentInteractor confirmEnrolmentInteractor() {
            return new ConfirmEnrolmentInteractor(confirmEnrolmentRepository());
        }

        /**
         * Confirm, delete and init repositories follow the same recipe: the repository factory,
         * the parent's data source factory, its feature flag, cache manager, error reporter and
         * versioning path. Only confirm and init also take a transformer.
         */
        public final ConfirmEnrolmentRepository confirmEnrolmentRepository() {
            return ConfirmEnrolmentRepositoryFactory.provideConfirmEnrolmentRepository(keypassRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()),
                    new KeypassConfirmDataTransformer());
        }

        /**
         * Despite its name, this returns a TelematicEnrolmentInteractor combining the delete
         * repository, a profile interactor and a new TA enrolment interactor.
         */
        public final TelematicEnrolmentInteractor deleteEnrolmentInteractor() {
            return new TelematicEnrolmentInteractor(deleteEnrolmentRepository(), profileInteractor(),
                    taEnrolmentInteractor());
        }

        /**
         * Same arguments as the confirm repository, minus the data transformer.
         */
        public final DeleteEnrolmentRepository deleteEnrolmentRepository() {
            return DeleteEnrolmentRepositoryFactory.provideDeleteEnrolmentRepository(keypassRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()));
        }

        public final InitEnrolmentInteractor initEnrolmentInteractor() {
            return new InitEnrolmentInteractor(initializeEnrolmentRepository());
        }

        /**
         * Adds a KeypassInitializeDataTransformer to the shared repository arguments.
         */
        public final KeypassInitializeEnrolmentRepository initializeEnrolmentRepository() {
            return InitEnrolmentRepositoryFactory.provideInitEnrolmentRepository(keypassRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()),
                    new KeypassInitializeDataTransformer());
        }

        /**
         * Heaviest chain: it builds new TA enrolment, profile, confirm and base interactors, each
         * with its own repository and data source, plus navigation and SDK config from the parent.
         */
        public final KeypassRewriteActivationInteractor activationInteractor() {
            return new KeypassRewriteActivationInteractor(taEnrolmentInteractor(), taProfileInteractor(),
                    confirmEnrolmentInteractor(), taBaseInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()));
        }

        /**
         * Activation view model also gets its own delete-enrolment chain and the parent's IO
         * dispatcher.
         */
        public final KeypassRewriteActivationViewModel activationViewModel() {
            return new KeypassRewriteActivationViewModel(activationInteractor(), brandMessageProvider(), deleteEnrolmentInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        public final AnalyticsLabels analyticsLabels() {
            return new AnalyticsLabels(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()));
        }

        /**
         * Labels and repository are rebuilt on each call, like every other dependency here.
         */
        public final AnalyticsInteractor analyticsInteractor() {
            return new AnalyticsInteractor(analyticsLabels(), analyticsRepository());
        }

        public final AnalyticsRepository analyticsRepository() {
            return new AnalyticsRepository(Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        }

        public final AnalyticsViewModel analyticsViewModel() {
            return new AnalyticsViewModel(analyticsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()));
        }

        /**
         * Init view model owns separate TA base and enrolment interactors from those inside
         * activationViewModel(), and takes the coroutine scope from the parent.
         */
        public final InitializeEnrolmentViewModel initializeEnrolmentViewModel() {
            return new InitializeEnrolmentViewModel(initEnrolmentInteractor(), taBaseInteractor(),
                    taEnrolmentInteractor(), profileInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    taErrorMessageMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()));
        }

        /**
         * Storage combines the module's preferences with a Gson instance from GsonFactory, both
         * resolved through keypassRewriteModule.
         */
        public final PreferencesStorage preferencesStorage() {
            return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule));
        }

        /**
         * Called from several providers; each call wraps a new PreferencesStorage over the same
         * module lookups.
         */
        public final ProfileInteractor profileInteractor() {
            return new ProfileInteractor(preferencesStorage());
        }

        /**
         * Base, enrolment and profile data sources are built the same way: TA factory, the
         * parent's data source factory and a fresh client.
         */
        public final SdkDataSource sdkDataSource() {
            return BaseDataSourceFactory.provideBaseDataSource(taDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), wtaClient());
        }

        public final TaBaseInteractor taBaseInteractor() {
            return new TaBaseInteractor(baseRepository());
        }

        /**
         * Each SDK repository gets its own TaSdkLogFormatter instance.
         */
        public final BaseRepository baseRepository() {
            return new BaseRepository(sdkDataSource(),
                    new TaSdkLogFormatter());
        }

        public final EnrolmentDataSource enrolmentDataSource() {
            return EnrolmentDataSourceFactory.provideEnrolmentDataSource(taDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), wtaClient());
        }

        public final TaEnrolmentInteractor taEnrolmentInteractor() {
            return new TaEnrolmentInteractor(enrolmentRepository());
        }

        public final EnrolmentRepository enrolmentRepository() {
            return new EnrolmentRepository(enrolmentDataSource(),
                    new TaSdkLogFormatter());
        }
    }

    /**
     * Collects inputs for build(); the three module fields are public and may be preset, while the
     * parent is set through setParentComponent.
     */
    public static final class Builder {
        public KeypassRepositoryFactory keypassRepositoryFactory;
        public TaDataSourceFactory taDataSourceFactory;
        public KeypassRewriteModule keypassRewriteModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Builds a new component on every call; default modules created here are stored in the
         * builder and reused by later build() calls.
         */
        public NotEnrolledComponent build() {
            // A missing module falls back to a no-argument instance, so only the parent is
            // mandatory.
            if (keypassRepositoryFactory == null) {
                keypassRepositoryFactory = new KeypassRepositoryFactory();
            }
            if (taDataSourceFactory == null) {
                taDataSourceFactory = new TaDataSourceFactory();
            }
            if (keypassRewriteModule == null) {
                keypassRewriteModule = new KeypassRewriteModule();
            }
            // Throws IllegalStateException when setParentComponent was never called, before any
            // component object exists.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Null marker just routes to the marker constructor.
            return new NotEnrolledComponentImpl(keypassRepositoryFactory, taDataSourceFactory, keypassRewriteModule,
                    mainComponent, null);
        }

        /**
         * Marker overload used by builder(); behaves exactly like the no-argument constructor.
         */
        public Builder(BuilderAccessMarker marker) {
            this();
        }

        /**
         * A null parent is rejected immediately with NullPointerException rather than waiting for
         * build().
         */
        public Builder setParentComponent(MainComponent parentComponent) {
            mainComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }
}
