/*
 * Wires PhoneNumberActivity from a MainComponent, an AnrCheckViewHolder and four module objects,
 * in the style of a Dagger component. The builder defaults the four modules, requires the other
 * two inputs, and constructs PhoneNumberRouterComponentImpl. That constructor stores everything
 * and runs initialize to create a main-thread executor provider and a presenter holder cached per
 * component. Injection sets the inherited activity members through five injector helpers, then the
 * presenter holder, the router loader and the enrollment checker. Apart from that holder, each
 * create* method repeats its constructor or factory calls on every invocation, and each getter
 * wrapped in checkNotNullFromComponent throws NullPointerException if it returns null.
 */
package net.norvemex.mescomptes.phonenumber.router;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.router.LoaderFactory;
import fr.lorveto.android.common.phonenumber.router.PhoneNumberLoader;
import fr.lorveto.android.common.phonenumber.router.PhoneNumberRouterView;
import fr.lorveto.android.common.phonenumber.router.RouterDecoratorFactory;
import fr.lorveto.android.common.phonenumber.router.RouterFactory;
import fr.lorveto.android.common.phonenumber.router.RouterModule;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.anr.enrollment.AnrCheckViewHolder;
import fr.lorveto.anr.enrollment.CheckInfrastructureFactory;
import fr.lorveto.anr.enrollment.EligibilityRepositoryModule;
import fr.lorveto.anr.enrollment.EnrollmentCachedRepositoryFactory;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckViewDispatcher;
import fr.lorveto.anr.enrollment.interactor.check.EligibilityCheckInteractor;
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class PhoneNumberRouterComponent {

    /**
     * Calls the marker constructor with null, which only runs the no-argument one, leaving every
     * builder field null.
     */
    static public PhoneNumberRouterComponentBuilder builder() {
        return new PhoneNumberRouterComponentBuilder(null);
    }

    /**
     * Implements PhoneNumberActivityInjector; the constructor runs initialize, so both providers
     * are set before inject can be called.
     */
    public static final class PhoneNumberRouterComponentImpl implements PhoneNumberActivityInjector {

        public Provider<MainThreadExecutor> routerSharedInfoProvider;
        /**
         * Shared holder: the activity's viewDecorator gets it directly, and the router loader gets
         * what RouterFactory builds from it.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>> presenterProvider;
        /**
         * Required by the builder; within this class only createEnrollmentCheckDataSource reads
         * it.
         */
        public final AnrCheckViewHolder enrollmentComponent;
        public final MainComponent mainComponent;
        public final PhoneNumberRouterComponentImpl selfComponent;
        public final RouterModule routerModule;
        public final PhoneCodeRepositoryFactory repositoryModule;
        public final PhoneNumberRepositoryFactory2 networkModule;
        public final EligibilityRepositoryModule enrollmentModule;
        public final KeyPassStatusRepositoryFactory profileModule;

        /**
         * Stores all seven inputs first; initialize reads its parameters, and the create* methods
         * read these fields during injection.
         */
        public PhoneNumberRouterComponentImpl(RouterModule routerModule,
                                              PhoneCodeRepositoryFactory repositoryModule,
                                              PhoneNumberRepositoryFactory2 networkModule, AnrCheckViewHolder enrollmentComponent, EligibilityRepositoryModule enrollmentModule, KeyPassStatusRepositoryFactory profileModule, MainComponent mainComponent) {
            this.selfComponent = this;
            this.enrollmentComponent = enrollmentComponent;
            this.mainComponent = mainComponent;
            this.routerModule = routerModule;
            this.repositoryModule = repositoryModule;
            this.networkModule = networkModule;
            this.enrollmentModule = enrollmentModule;
            this.profileModule = profileModule;
            initialize(routerModule, repositoryModule, networkModule, enrollmentComponent, enrollmentModule, profileModule, mainComponent);
        }

        // The last argument only selects this constructor and is always null.
        public PhoneNumberRouterComponentImpl(RouterModule routerModule,
                                              PhoneCodeRepositoryFactory repositoryModule,
                                              PhoneNumberRepositoryFactory2 networkModule, AnrCheckViewHolder enrollmentComponent, EligibilityRepositoryModule enrollmentModule, KeyPassStatusRepositoryFactory profileModule, MainComponent mainComponent, PhoneNumberRouterFactory marker) {
            // Delegating means both constructors end in the same initialize call.
            this(routerModule, repositoryModule, networkModule, enrollmentComponent, enrollmentModule, profileModule, mainComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(RouterModule routerModule,
                                     PhoneCodeRepositoryFactory repositoryModule,
                                     PhoneNumberRepositoryFactory2 networkModule,
                                     AnrCheckViewHolder enrollmentComponent,
                                     EligibilityRepositoryModule
                                             enrollmentModule,
                                     KeyPassStatusRepositoryFactory profileModule,
                                     MainComponent mainComponent) {
            // Assigned first because the presenter factory below is built on top of it; it only
            // looks up the executor when get runs.
            this.routerSharedInfoProvider = new RouterSharedInfoProvider(mainComponent);
            // DoubleCheck.provider keeps one presenter for the life of this component; without it,
            // the activity and the router would each get their own.
            this.presenterProvider =
                    dagger.internal.DoubleCheck.provider(RouterDecoratorFactory.create(routerModule, routerSharedInfoProvider));
        }

        /**
         * Interface entry point; the returned activity is dropped.
         */
        @Override
        public void inject(PhoneNumberActivity phoneNumberActivity) {
            injectPhoneNumberActivity(phoneNumberActivity);
        }

        /**
         * Only the environment passes the non-null check; the other four values are passed as
         * returned. injectPhoneNumberActivity calls this twice and so gets two distinct
         * BatchManager objects.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Built from profileModule and a fresh data source factory lookup; createStatusRepository
         * is its only caller here.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> createProfileDataSource() {
            return KeyPassStatusSourceFactory.provideSource(
                    profileModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * One call builds the whole enrollment chain anew: interactor, repository, check view
         * dispatcher, key-pass checker, status repository and profile data source.
         */
        public final CheckController createEnrollmentChecker() {
            return new CheckController(createEnrollmentInteractor());
        }

        /**
         * Arguments run left to right, so the repository and dispatcher are built before the
         * feature flipper is null-checked, and the key-pass checker chain is built last.
         */
        public final EligibilityCheckInteractor createEnrollmentInteractor() {
            return new EligibilityCheckInteractor(
                    createEnrollmentRepository(),
                    createEnrollmentCheckDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    createKeyPassStatusInteractor());
        }

        /**
         * Wraps what CheckInfrastructureFactory provides from the required enrollment component;
         * no main-component value is involved.
         */
        public final CheckViewDispatcher createEnrollmentCheckDataSource() {
            return new CheckViewDispatcher(CheckInfrastructureFactory.provide(
                    enrollmentComponent));
        }

        /**
         * Takes enrollmentModule plus three main-component lookups, each checked in argument
         * order.
         */
        public final MailEligibilityRepository createEnrollmentRepository() {
            return EnrollmentCachedRepositoryFactory.provide(
                    enrollmentModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The profile data source is built before the cache manager and error reporter are
         * checked.
         */
        public final StatusRepository createStatusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(
                    profileModule,
                    createProfileDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Combines a new status repository with the main component's key-pass store.
         */
        public final KeyPassStatusChecker createKeyPassStatusInteractor() {
            return new KeyPassStatusChecker(
                    createStatusRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
        }

        /**
         * Both notation repositories come straight from the main component, each null-checked.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds a new notation interactor per call and pairs it with two separate executors from
         * the main component plus the feature flipper.
         */
        public final RatingPresenter createNotationPresenter() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final PhoneNumberRepository createPhoneNumberRepository() {
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(
                    repositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Same three-part assembly as in the new-code component: session repository, phone number
         * repository, then flow, each built per call.
         */
        public final PhoneNumberInteractor createPhoneNumberInteractor() {
            return new PhoneNumberInteractor(
                    createPhoneNumberDataSource(),
                    createPhoneNumberRepository(),
                    createPhoneNumberLocalDataSource());
        }

        /**
         * Arguments run left to right: the executor is checked, then createRouterPresenter fetches
         * the cached holder, then the interactor chain is built. Only after that are the error
         * provider, feature flipper and session store checked.
         */
        public final PhoneNumberLoader createPhoneNumberRouter() {
            return LoaderFactory.provideLoader(
                    routerModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    createRouterPresenter(),
                    createPhoneNumberInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Hands the cached holder to RouterFactory; during injection setPresenter has already
         * reached it, so this get returns the same instance.
         */
        public final PhoneNumberRouterView createRouterPresenter() {
            return RouterFactory.provideRouter(
                    routerModule, presenterProvider.get());
        }

        /**
         * The four main-component values are null-checked in argument order, and a fresh status
         * mapper is requested on each call.
         */
        public final PhoneNumberSessionRepository createPhoneNumberDataSource() {
            return PhoneNumberApiFactory.createSessionRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    PhoneNumberTransformerFactory.createStatusMapper(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Uses networkModule with the same data source factory, cache manager and error reporter
         * lookups as createPhoneNumberDataSource.
         */
        public final PhoneNumberFlow createPhoneNumberLocalDataSource() {
            return PhoneNumberServiceFactory.createPhoneNumberFlow(
                    networkModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * A new resolver per call, built from the data source factory and the main component's
         * endpoint resolver.
         */
        public final EndPointResolver createBellaRenService() {
            return new EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Sets inherited members through the five injector helpers before the three phone-number
         * fields, then returns the same activity.
         */
        public final PhoneNumberActivity injectPhoneNumberActivity(PhoneNumberActivity instance) {
            // First of two createBatchService calls; the second, for injectBatchClient, produces a
            // separate BatchManager.
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // On the first injection this get creates the cached holder; either way, the router
            // built next receives this same holder.
            PhoneNumberActivityInjections.setPresenter(instance, presenterProvider.get());
            PhoneNumberActivityInjections.setRouter(instance, createPhoneNumberRouter());
            // Last step; if a getter inside the enrollment chain returns null, the exception comes
            // after the presenter and router are already set, leaving the activity partly
            // injected.
            PhoneNumberActivityInjections.setEnrollmentChecker(instance,
                    createEnrollmentChecker());
            return instance;
        }

        /**
         * Provider adapter over the main component's main-thread executor; it caches nothing
         * itself.
         */
        public static final class RouterSharedInfoProvider implements Provider<MainThreadExecutor> {

            public final MainComponent mainComponent;

            public RouterSharedInfoProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // A null executor surfaces here as a NullPointerException, at get time rather than
                // when the provider is built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Module fields are public and can be assigned directly before build; only enrollmentComponent
     * and mainComponent have setters.
     */
    public static final class PhoneNumberRouterComponentBuilder {

        public RouterModule routerModule;
        public PhoneCodeRepositoryFactory repositoryModule;
        public PhoneNumberRepositoryFactory2 networkModule;
        public AnrCheckViewHolder enrollmentComponent;
        public EligibilityRepositoryModule enrollmentModule;
        public KeyPassStatusRepositoryFactory profileModule;
        public MainComponent mainComponent;

        public PhoneNumberRouterComponentBuilder() {
        }

        /**
         * Defaults are written back into the fields, so a second build shares the module objects
         * but gets its own cached presenter holder.
         */
        public PhoneNumberActivityInjector build() {
            if (routerModule == null) {
                routerModule = new RouterModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new PhoneCodeRepositoryFactory();
            }
            if (networkModule == null) {
                networkModule = new PhoneNumberRepositoryFactory2();
            }
            // Checked before mainComponent, so when both required inputs are missing the
            // IllegalStateException names AnrCheckViewHolder.
            dagger.internal.Preconditions.checkBuilderRequirement(enrollmentComponent, AnrCheckViewHolder.class);
            if (enrollmentModule == null) {
                enrollmentModule = new EligibilityRepositoryModule();
            }
            if (profileModule == null) {
                profileModule = new KeyPassStatusRepositoryFactory();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Passes null as the marker, so the delegating constructor runs.
            return new PhoneNumberRouterComponentImpl(routerModule,
                    repositoryModule, networkModule, enrollmentComponent, enrollmentModule,
                    profileModule, mainComponent, null);
        }

        // The argument only selects this constructor and is always null.
        public PhoneNumberRouterComponentBuilder(PhoneNumberRouterModule marker) {
            this();
        }

        /**
         * Passes the value through Preconditions.checkNotNull before storing it; returns this so calls
         * can be chained.
         */
        public PhoneNumberRouterComponentBuilder enrollmentComponent(AnrCheckViewHolder
                                                                             enrollmentComponent) {
            // A null argument throws NullPointerException here, so build's requirement check only
            // fails when this setter was never called.
            this.enrollmentComponent = dagger.internal.Preconditions.checkNotNull(enrollmentComponent);
            return this;
        }

        /**
         * Passes the value through Preconditions.checkNotNull before storing it; returns this so calls
         * can be chained.
         */
        public PhoneNumberRouterComponentBuilder mainComponent(MainComponent mainComponent) {
            // Same rule for the main component: a null argument fails here, and a field left unset
            // fails in build.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

}
