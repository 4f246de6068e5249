/*
 * Builds the dependency graph for PreferencesMarketingActivity. The builder needs a
 * DashboardScreen and a MainComponent, creates default instances of the other three modules, and
 * returns the implementation. Injection fills the activity's base-class members from MainComponent
 * getters, then builds the screen's own objects through the provide methods. None of those methods
 * caches anything, so each call builds new instances, and the whole dashboard chain is rebuilt on
 * every injection. The dashboard presenter wraps an interactor that joins a repository fed by
 * MainComponent data sources with a remote presenter built from module-supplied builders.
 */
package net.norvemex.mescomptes.preferencesmarketing;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardInfrastructureFactory;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardRepositoryFactory;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardRepositoryFactory2;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardScreen;
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardPresenter;
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.PreferencesDashboardPresenter;
import fr.lorveto.onetrust.preferencemarketing.dashboard.interactor.PreferencesMarketingDashboardInteractor;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.BasePreferenceMapper;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.preferencesmarketing.detail.ConsentLabelMapperFactory;
import net.norvemex.mescomptes.preferencesmarketing.detail.DetailInfrastructureFactory;

/**
 * Class that provide the component
 */
public final class PreferencesMarketingComponent {

    /**
     * The null marker is ignored, so dashboardModule and mainComponent must still be set before
     * build.
     */
    public static PreferencesMarketingComponentBuilder builder() {
        return new PreferencesMarketingComponentBuilder(null);
    }

    /**
     * Keeps the five modules fixed from construction. Each provide method reads them without
     * replacing them and returns freshly built objects.
     */
    public static final class PreferencesMarketingComponentImpl implements PreferencesMarketingInjector{
        public final PreferencesMarketingComponentImpl self = this;

        /**
         * Most getter results from this parent are wrapped in checkNotNullFromComponent, so a null
         * fails during injection rather than being stored in the activity.
         */
        public final MainComponent mainComponent;

        public final DashboardRepositoryFactory dashboardPresenterModule;

        public final PreferencesMarketingModule dashboardServiceModule;

        public final ConsentLabelMapperFactory detailModule;

        public final DashboardScreen dashboardModule;

        /**
         * No null checks here; build guarantees non-null modules, but direct callers must supply
         * them themselves.
         */
        public PreferencesMarketingComponentImpl(final DashboardScreen dashboardModule,
            final DashboardRepositoryFactory dashboardPresenterModule,
            final PreferencesMarketingModule dashboardServiceModule,
            final ConsentLabelMapperFactory detailModule,
            final MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.dashboardPresenterModule = dashboardPresenterModule;
            this.dashboardServiceModule = dashboardServiceModule;
            this.detailModule = detailModule;
            this.dashboardModule = dashboardModule;
        }

        /**
         * Injects in a fixed sequence from the common base injectors to the authenticated,
         * green-themed and green ones, ending with the dashboard presenter. Returns the same
         * activity it received.
         */
        public final PreferencesMarketingActivity injectPreferencesMarketingActivity(PreferencesMarketingActivity activity) {
            // Each call to provideBatchClient builds a new BatchManager, so this injection and the
            // later green batch injection get separate instances.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, this.provideBatchClient());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, this.provideBellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, this.provideNotationHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // The session store is fetched again by several provide methods, with a null check on
            // each fetch.
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, this.provideBatchClient());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the presenter here triggers the whole chain: interactor, repository, remote
            // presenter and detail mapper, in that order.
            PreferencesMarketingActivityInjector.injectDashboardInfrastructure(activity, this.provideDashboardInfrastructure());
            return activity;
        }

        // The trailing marker parameter only lets the builder reach this constructor
        public PreferencesMarketingComponentImpl(final DashboardScreen dashboardModule,
            final DashboardRepositoryFactory dashboardPresenterModule,
            final PreferencesMarketingModule dashboardServiceModule,
            final ConsentLabelMapperFactory detailModule,
            final MainComponent mainComponent,
            final PreferencesMarketingEmptyHolderE holder) {
            // Ignores the marker; build always passes null for it.
            this(dashboardModule, dashboardPresenterModule, dashboardServiceModule, detailModule, mainComponent);
        }

        @Override
        public void inject(PreferencesMarketingActivity activity) {
            // The returned activity is discarded because the interface method returns void.
            injectPreferencesMarketingActivity(activity);
        }

        /**
         * Combines detailModule with app resources and the session store. In this class only
         * provideDashboardRemote calls it.
         */
        public final BasePreferenceMapper provideDetailInteractor() {
            return DetailInfrastructureFactory.provideInfrastructure(detailModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        public final BatchManager provideBatchClient() {
            // Only the environment is null-checked; the app code and the three numeric settings
            // are passed exactly as MainComponent returns them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final String provideSessionToken(){
            // Fails if the module returns a null token, because SessionTokenProvider checks the
            // result.
            return SessionTokenProvider.provideSessionToken(dashboardServiceModule, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Joins the tag and save repositories into a new interactor on each call.
         */
        public final NotationInteractor provideNotationInteractor() {
            return new NotationInteractor(
                Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter provideNotationHelper() {
            // Gets a fresh interactor on each call, plus two executors and the feature flipper,
            // each null-checked.
            return new RatingPresenter(this.provideNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final DashboardPresenter provideDashboardInfrastructure() {
            return new DashboardPresenter(provideDashboardInteractor());
        }

        public final PreferencesMarketingDashboardInteractor provideDashboardInteractor(){
            // Every argument is fetched or built when this runs. The repository is created before
            // the remote presenter, following argument order.
            return new PreferencesMarketingDashboardInteractor(
                Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                provideDashboardRepository(),
                provideDashboardRemote(),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final PreferencesDashboardPresenter provideDashboardRemote(){
            // Combines the two module-supplied builders, the detail mapper, app resources and the
            // infrastructure derived from the DashboardScreen module.
            return new PreferencesDashboardPresenter(
                DashboardApiProvider.provideDashboardApi(dashboardServiceModule),
                DashboardRepositoryProvider.provideDashboardProvider(dashboardServiceModule),
                provideDetailInteractor(),
                Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                DashboardInfrastructureFactory.provideInfrastructure(dashboardModule));
        }

        public final PreferencesMarketingRepository provideDashboardRepository() {
            // isFeatureEnabled is passed without a check, while the five data-source arguments are
            // null-checked. The client id and session token come from dashboardServiceModule, and
            // each call gets a new mapper.
            return DashboardRepositoryFactory2.provideDashboardRepository(dashboardPresenterModule, mainComponent.isFeatureEnabled(),
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                ClientIdProvider.provideClientId(dashboardServiceModule),
                provideSessionToken(),
                new PreferenceMarketingMapper());
        }

        public final EndPointResolver provideBellaRenHelper() {
            // Pairs the data source factory with the parent's endpoint resolver, both
            // null-checked.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Fields are public, so modules can also be assigned directly, bypassing the setters' null
     * checks.
     */
    public static final class PreferencesMarketingComponentBuilder {
        public DashboardScreen dashboardModule;

        public DashboardRepositoryFactory dashboardPresenterModule;

        public PreferencesMarketingModule dashboardServiceModule;

        public ConsentLabelMapperFactory detailModule;

        public MainComponent mainComponent;

        public PreferencesMarketingComponentBuilder() {}

        public PreferencesMarketingInjector build() {
            // Checked before defaults are filled and before mainComponent, so when both required
            // modules are missing, the DashboardScreen failure is the one reported.
            Preconditions.checkBuilderRequirement(this.dashboardModule, DashboardScreen.class);
            // Defaults are created only when the field is null, so a module set beforehand is
            // kept.
            if (this.dashboardPresenterModule == null) {
                this.dashboardPresenterModule = new DashboardRepositoryFactory();
            }
            if (this.dashboardServiceModule == null) {
                this.dashboardServiceModule = new PreferencesMarketingModule();
            }
            if (this.detailModule == null) {
                this.detailModule = new ConsentLabelMapperFactory();
            }
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            // Passing null as the marker selects the six-argument constructor.
            return new PreferencesMarketingComponentImpl(this.dashboardModule, this.dashboardPresenterModule, this.dashboardServiceModule, this.detailModule, this.mainComponent, null);
        }

        // The marker parameter only lets the outer class reach this constructor
        public PreferencesMarketingComponentBuilder(final PreferencesMarketingEmptyHolderC holder) {
            // The marker is ignored; this simply runs the no-argument constructor.
            this();
        }

        public PreferencesMarketingComponentBuilder mainComponent(final MainComponent mainComponent) {
            // Rejects null at the call rather than leaving the failure to build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public PreferencesMarketingComponentBuilder dashboardModule(final DashboardScreen dashboardModule) {
            // Required by build. Calling this again replaces the earlier module, and null is
            // rejected immediately.
            this.dashboardModule = Preconditions.checkNotNull(dashboardModule);
            return this;
        }
    }
}
