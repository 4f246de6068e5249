/*
 * Builds the object graph for the marketing-preferences detail activity. A Builder takes the
 * detail view holder and the main component, defaults four factories and the module, and yields a
 * component whose inject() runs the shared activity injectors and then stores a
 * PreferenceInteractorAdapter in the activity. The adapter wraps a detail interactor built from
 * the session store, a read repository, a write repository, a presenter and a selected-preference
 * holder. Both repositories take a client id from the same module and their own marketingId()
 * result. Nothing is cached, so every provider call constructs new objects and only what the main
 * component's getters return can be shared.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail;

import dagger.internal.Preconditions;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardRepositoryFactory;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardRepositoryFactory2;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.onetrust.preferencemarketing.detail.DetailViewHolder;
import fr.lorveto.onetrust.preferencemarketing.detail.PreferencesMarketingRepositoryFactory;
import fr.lorveto.onetrust.preferencemarketing.detail.SelectedPreferenceHolderFactory;
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.BasePreferenceMapper;
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceInteractorAdapter;

import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.preferencesmarketing.ClientIdProvider;
import net.norvemex.mescomptes.preferencesmarketing.PreferencesMarketingModule;
import net.norvemex.mescomptes.preferencesmarketing.SessionTokenProvider;
import fr.lorveto.onetrust.preferencemarketing.detail.DetailFactory;
import fr.lorveto.onetrust.preferencemarketing.detail.DetailRepositoryFactory;
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferencePresenter;
import fr.lorveto.onetrust.preferencemarketing.detail.interactor.PreferencesMarketingDetailInteractor;
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;

// Wires the preference detail screen from its modules and the main component.
public final class DaggerDetailComponent {
    /**
     * Each call returns an independent Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the seven build-time inputs; every other dependency is constructed per call from them
     * and from the main component's getters.
     */
    public static final class DetailComponentImpl implements DetailComponent {
        public final DetailComponentImpl detailComponentImpl = this;
        public final MainComponent mainComponent;
        public final DashboardRepositoryFactory dashboardRepositoryFactory;
        public final PreferencesMarketingModule preferencesMarketingModule;
        public final PreferencesMarketingRepositoryFactory preferencesMarketingRepositoryFactory;
        public final DetailViewHolder detailViewHolder;
        public final ConsentLabelMapperFactory consentLabelMapperFactory;
        public final SelectedPreferenceHolderFactory selectedPreferenceHolderFactory;

        /**
         * The parameter order differs from the field declaration order: the view holder comes
         * first and the main component last, matching the call in build().
         */
        public DetailComponentImpl(DetailViewHolder detailViewHolder,
                DashboardRepositoryFactory dashboardRepositoryFactory,
                PreferencesMarketingRepositoryFactory preferencesMarketingRepositoryFactory,
                PreferencesMarketingModule preferencesMarketingModule,
                ConsentLabelMapperFactory consentLabelMapperFactory,
                SelectedPreferenceHolderFactory selectedPreferenceHolderFactory, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.dashboardRepositoryFactory = dashboardRepositoryFactory;
            this.preferencesMarketingModule = preferencesMarketingModule;
            this.preferencesMarketingRepositoryFactory = preferencesMarketingRepositoryFactory;
            this.detailViewHolder = detailViewHolder;
            this.consentLabelMapperFactory = consentLabelMapperFactory;
            this.selectedPreferenceHolderFactory = selectedPreferenceHolderFactory;
        }

        /**
         * Applies the same shared injector sequence as the router component, then the
         * detail-specific adapter, and returns the activity it was given after modifying it in
         * place. A null from any checkNotNullFromComponent getter throws a NullPointerException
         * and leaves the earlier injections applied.
         */
        public final PreferencesMarketingDetailActivity injectPreferencesMarketingDetailActivity(
                PreferencesMarketingDetailActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // This second call to batchManager() gives the activity a BatchManager distinct from
            // the one passed to injectBatch above.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the adapter builds the interactor, both repositories, the presenter and the
            // mapper, so a null from any checked getter they use stops injection here, after all
            // shared fields are set.
            DetailActivityInjector.injectRepository(activity, preferenceInteractorAdapter());
            return activity;
        }

        /**
         * Interface entry point; the activity is filled in place, so the returned reference is not
         * needed.
         */
        @Override
        public void inject(PreferencesMarketingDetailActivity activity) {
            injectPreferencesMarketingDetailActivity(activity);
        }

        /**
         * Resolves to the DetailInfrastructureFactory in this package, which asks the
         * consent-label factory for a mapper over the resources and session store and rejects a
         * null result.
         */
        public final BasePreferenceMapper basePreferenceMapper() {
            return DetailInfrastructureFactory.provideInfrastructure(consentLabelMapperFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Only the environment is null-checked; the four numeric or code values pass straight
         * through from the main component.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * The collection point name, recomputed from the session store on each call. The two
         * repositories below each call it, so each gets its own read.
         */
        public final String marketingId() {
            return SessionTokenProvider.provideSessionToken(preferencesMarketingModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Combines the main component's tag and save repositories; here only ratingPresenter()
         * uses it.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * A new presenter per call, built on a new notation interactor plus two executors and the
         * feature flipper.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * The only screen-specific object handed to the activity; DetailActivityInjector stores it
         * in the activity's controller field.
         */
        public final PreferenceInteractorAdapter preferenceInteractorAdapter() {
            return new PreferenceInteractorAdapter(preferenceDetailInteractor());
        }

        /**
         * Argument order fixes the construction order: read repository, write repository,
         * presenter, then the selected-preference holder from its factory.
         */
        public final PreferencesMarketingDetailInteractor preferenceDetailInteractor() {
            // The session store is checked before any of these arguments are built, so a null
            // session store fails before either repository exists.
            return new PreferencesMarketingDetailInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    preferencesMarketingRepository(), preferenceDetailRepository(), preferenceDetailPresenter(),
                    DetailFactory.provideDetail(selectedPreferenceHolderFactory));
        }

        /**
         * The fully qualified call targets the library's DetailInfrastructureFactory, which takes
         * the view holder, not the same-named class in this package that basePreferenceMapper()
         * uses.
         */
        public final PreferencePresenter preferenceDetailPresenter() {
            return new PreferencePresenter(fr.lorveto.onetrust.preferencemarketing.detail.DetailInfrastructureFactory.provideInfrastructure(detailViewHolder),
                    basePreferenceMapper());
        }

        /**
         * Shares its inputs with preferenceDetailRepository() but builds its own instance.
         */
        public final PreferencesMarketingRepository preferencesMarketingRepository() {
            // Goes through the dashboard factory with a fresh PreferenceMarketingMapper; the
            // feature flag is not null-checked and is passed straight through.
            return DashboardRepositoryFactory2.provideDashboardRepository(dashboardRepositoryFactory,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    ClientIdProvider.provideClientId(preferencesMarketingModule), marketingId(),
                    new PreferenceMarketingMapper());
        }

        /**
         * Uses the same network inputs, client id and marketing id as the read repository, but its
         * own factory. It does not take the mapper argument.
         */
        public final PreferencesMarketingWriteRepository preferenceDetailRepository() {
            // Built right after the read repository because it is the next argument in
            // preferenceDetailInteractor(); it goes through the detail repository factory instead
            // of the dashboard one.
            return DetailRepositoryFactory.provideDetailRepository(preferencesMarketingRepositoryFactory,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    ClientIdProvider.provideClientId(preferencesMarketingModule), marketingId());
        }

        /**
         * A new resolver per call from the main component's data source factory and endpoint
         * resolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Only the view holder and the main component have setters; the four factories and the module
     * fall back to new instances unless their public fields are written directly.
     */
    public static final class Builder {
        public DetailViewHolder detailViewHolder;
        public DashboardRepositoryFactory dashboardRepositoryFactory;
        public PreferencesMarketingRepositoryFactory preferencesMarketingRepositoryFactory;
        public PreferencesMarketingModule preferencesMarketingModule;
        public ConsentLabelMapperFactory consentLabelMapperFactory;
        public SelectedPreferenceHolderFactory selectedPreferenceHolderFactory;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Checks the view holder before filling any default and the main component after all of
         * them. For example, build() on a fresh Builder throws IllegalStateException naming
         * DetailViewHolder, while a builder with only the view holder set throws for
         * MainComponent.
         */
        public DetailComponent build() {
            Preconditions.checkBuilderRequirement(detailViewHolder, DetailViewHolder.class);
            if (dashboardRepositoryFactory == null) {
                dashboardRepositoryFactory = new DashboardRepositoryFactory();
            }
            if (preferencesMarketingRepositoryFactory == null) {
                preferencesMarketingRepositoryFactory = new PreferencesMarketingRepositoryFactory();
            }
            if (preferencesMarketingModule == null) {
                preferencesMarketingModule = new PreferencesMarketingModule();
            }
            if (consentLabelMapperFactory == null) {
                consentLabelMapperFactory = new ConsentLabelMapperFactory();
            }
            if (selectedPreferenceHolderFactory == null) {
                selectedPreferenceHolderFactory = new SelectedPreferenceHolderFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DetailComponentImpl(detailViewHolder, dashboardRepositoryFactory,
                    preferencesMarketingRepositoryFactory, preferencesMarketingModule, consentLabelMapperFactory,
                    selectedPreferenceHolderFactory, mainComponent);
        }

        /**
         * Rejects null at once with a NullPointerException; a later call replaces the stored
         * component.
         */
        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Stores the view holder and rejects null at once; it is the first requirement build()
         * checks.
         */
        public Builder setDetailDependencies(DetailViewHolder detailModule) {
            detailViewHolder = Preconditions.checkNotNull(detailModule);
            return this;
        }
    }
}
