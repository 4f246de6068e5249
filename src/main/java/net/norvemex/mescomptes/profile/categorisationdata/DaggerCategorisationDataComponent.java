/*
 * Builds, with Dagger, the object graphs for two categorisation-data screens: the offers activity
 * and the used-data activity. Callers run builder().mainDependencies(...).build(), then create a
 * subcomponent with createActivityComponent or createUsedDataComponent, then call inject or
 * bindActivity on it. Shared services come from MainComponent getters, most of them wrapped in
 * checkNotNullFromComponent, which throws at injection time if MainComponent returns null. The
 * component caches one object, the InMemoryCategorisationDataReadItem, and both subcomponents
 * reach it through their componentImpl reference. Every other controller, interactor, repository,
 * presenter and helper is built new on each call.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.profile.categorisationdata.CategorisationDataRepositoryProvider;
import fr.lorveto.profile.categorisationdata.CategorisationDetailRepositoryProvider;
import fr.lorveto.profile.categorisationdata.CategorisationInfrastructureProvider;
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationConsentView;
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataController;
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataDismissController;
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter;
import fr.lorveto.profile.categorisationdata.interactor.CategorisationDataDisplayInteractor;
import fr.lorveto.profile.categorisationdata.interactor.CategorisationDataInteractor;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.profile.pfmAutoCateg.UsedCategorisationDataActivity;

/**
 * Holds only nested types and the static builder() entry point, so nothing is created until
 * build() runs.
 */
public final class DaggerCategorisationDataComponent {

    /**
     * Top-level component: keeps MainComponent for the subcomponents and owns the single read-item
     * provider. Each subcomponent reads both through its componentImpl field rather than copying
     * them.
     */
    public static final class CategorisationDataComponentImpl implements CategorisationDataOffersFactory {
        /**
         * Assigned once by initialize. Every subcomponent call to get() on it returns the same
         * read item for the life of this component.
         */
        public javax.inject.Provider<fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem> categorisationDataProvider;

        /**
         * Passed to each new subcomponent so the subcomponent can reach mainDependencies and
         * categorisationDataProvider.
         */
        public final CategorisationDataComponentImpl self = this;

        /**
         * Every MainComponent getter is called again each time a subcomponent builds something. A
         * getter whose value changes over time is read afresh on each injection.
         */
        public final MainComponent mainDependencies;

        public CategorisationDataComponentImpl(
                fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItemFactory categorisationDataModuleParam,
                MainComponent mainDependenciesParam) {
            // Stored before initialize runs, so the field is set before any subcomponent can
            // exist.
            this.mainDependencies = mainDependenciesParam;
            initialize(categorisationDataModuleParam, mainDependenciesParam);
        }

        /**
         * Called only from the constructor. The module passed here is the one build() created or
         * received, and CategorisationDataProvider.create wraps it so the read item is built
         * lazily on the first get().
         */
        @SuppressWarnings("unchecked")
        public final void initialize(
                final fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItemFactory categorisationDataModuleParam,
                final MainComponent mainDependenciesParam) {
            // Wrapping in DoubleCheck.provider makes the read item one per component, so the offers
            // and used-data subcomponents share the same instance.
            this.categorisationDataProvider =
                    dagger.internal.DoubleCheck.provider(
                            fr.lorveto.profile.categorisationdata.CategorisationDataProvider.create(
                                    categorisationDataModuleParam));
        }

        /**
         * Rejects each of the four arguments with a NullPointerException before building anything,
         * so a subcomponent never holds a null factory, view holder or module.
         */
        @Override
        public CategorisationDataOffersInjector createActivityComponent(fr.lorveto.profile.categorisationdata.PreferencesMarketingReadRepositoryFactory preferencesMarketingReadRepositoryFactoryParam, fr.lorveto.profile.categorisationdata.PreferencesMarketingWriteRepositoryFactory preferencesMarketingWriteRepositoryFactoryParam, fr.lorveto.profile.categorisationdata.CategorisationDataViewHolder categorisationDataViewHolderParam, CategorisationDataModule2 categorisationDataModuleParam) {
            dagger.internal.Preconditions.checkNotNull(preferencesMarketingReadRepositoryFactoryParam);
            dagger.internal.Preconditions.checkNotNull(preferencesMarketingWriteRepositoryFactoryParam);
            dagger.internal.Preconditions.checkNotNull(categorisationDataViewHolderParam);
            dagger.internal.Preconditions.checkNotNull(categorisationDataModuleParam);
            return new OffersActivitySubcomponentImpl(self, preferencesMarketingReadRepositoryFactoryParam, preferencesMarketingWriteRepositoryFactoryParam, categorisationDataViewHolderParam, categorisationDataModuleParam);
        }

        /**
         * Same fail-fast null check as createActivityComponent. The event handler is the only
         * per-screen input of the used-data graph.
         */
        @Override
        public UsedCategorisationDataComponent createUsedDataComponent(CategorisationDataEventHandler activityModule) {
            dagger.internal.Preconditions.checkNotNull(activityModule);
            return new UsedActivitySubcomponentImpl(self, activityModule);
        }

        /**
         * Per-activity graph for the offers screen. It keeps the caller's factories, view holder
         * and module, and builds the controller chain on demand in injectActivity.
         */
        public static final class OffersActivitySubcomponentImpl implements CategorisationDataOffersInjector {
            public final fr.lorveto.profile.categorisationdata.PreferencesMarketingReadRepositoryFactory preferencesMarketingReadRepositoryFactory;

            public final fr.lorveto.profile.categorisationdata.PreferencesMarketingWriteRepositoryFactory preferencesMarketingWriteRepositoryFactory;

            public final fr.lorveto.profile.categorisationdata.CategorisationDataViewHolder categorisationDataViewHolder;

            public final CategorisationDataModule2 categorisationDataModule;

            public final CategorisationDataComponentImpl componentImpl;

            public final OffersActivitySubcomponentImpl self = this;

            public OffersActivitySubcomponentImpl(
                    CategorisationDataComponentImpl componentImpl,

                    fr.lorveto.profile.categorisationdata.PreferencesMarketingReadRepositoryFactory preferencesMarketingReadRepositoryFactoryParam,

                    fr.lorveto.profile.categorisationdata.PreferencesMarketingWriteRepositoryFactory preferencesMarketingWriteRepositoryFactoryParam,

                    fr.lorveto.profile.categorisationdata.CategorisationDataViewHolder categorisationDataViewHolderParam,

                    CategorisationDataModule2 categorisationDataModuleParam) {
                this.componentImpl = componentImpl;
                this.preferencesMarketingReadRepositoryFactory = preferencesMarketingReadRepositoryFactoryParam;
                this.preferencesMarketingWriteRepositoryFactory = preferencesMarketingWriteRepositoryFactoryParam;
                this.categorisationDataViewHolder = categorisationDataViewHolderParam;
                this.categorisationDataModule = categorisationDataModuleParam;
            }

            /**
             * Each call builds the whole chain again: controller, then interactor, then two
             * repositories and a presenter. Two calls therefore give two independent controllers,
             * and only the read item is shared between them.
             */
            public final CategorisationDataController createOffersInfrastructure() {
                return new CategorisationDataController(createOffersInteractor());
            }

            /**
             * The presenter made by createOffersRepository receives the same read item that is
             * passed here as the last argument. Interactor and presenter therefore work on one
             * shared in-memory state.
             */
            public final CategorisationDataInteractor createOffersInteractor() {
                return new CategorisationDataInteractor(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getSessionStore())), createOffersStoreRepository(), createOffersDetailRepository(), createOffersRepository(), componentImpl.categorisationDataProvider.get());
            }

            /**
             * The secondary config comes from the module's getCategoryCode and the primary config
             * from getDashboardPartId. A null from either throws during construction.
             * isFeatureEnabled is passed without the null check the other getters get.
             */
            public final PreferencesMarketingRepository createOffersStoreRepository() {
                return CategorisationDataRepositoryProvider.provideRepository(preferencesMarketingReadRepositoryFactory, componentImpl.mainDependencies.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getDataSourceFactory())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getApiUrl())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getCacheManager())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getErrorReporter())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getApimDataSource())), SecondaryConfigFactory.provideSecondaryConfig(categorisationDataModule), PrimaryConfigFactory.providePrimaryConfig(categorisationDataModule), new PreferenceMarketingMapper());
            }

            /**
             * Takes the same MainComponent services and module configs as
             * createOffersStoreRepository, but no PreferenceMarketingMapper.
             */
            public final PreferencesMarketingWriteRepository createOffersDetailRepository() {
                return CategorisationDetailRepositoryProvider.provideDetailRepository(preferencesMarketingWriteRepositoryFactory, componentImpl.mainDependencies.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getDataSourceFactory())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getApiUrl())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getCacheManager())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getErrorReporter())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getApimDataSource())), SecondaryConfigFactory.provideSecondaryConfig(categorisationDataModule), PrimaryConfigFactory.providePrimaryConfig(categorisationDataModule));
            }

            /**
             * Returns a CategorisationDataPresenter despite its name. The module's createPresenter
             * gets the view from the view holder and the component's shared read item.
             */
            public final CategorisationDataPresenter createOffersRepository() {
                return RepositoryFactory.provideRepository(categorisationDataModule, CategorisationInfrastructureProvider.provideInfrastructure(categorisationDataViewHolder), componentImpl.categorisationDataProvider.get());
            }

            /**
             * Entry point the activity calls. The returned instance from injectActivity is
             * dropped.
             */
            @Override
            public void inject(CategorisationDataOffersActivity activity) {
                injectActivity(activity);
            }

            /**
             * Fills fields from the base activity injectors first, then the authenticated, themed
             * and screen-level ones. The screen's controller is set last. batchRunner is called
             * twice, so the two BatchManager fields get separate instances.
             */
            public final CategorisationDataOffersActivity injectActivity(CategorisationDataOffersActivity instance) {
                fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, batchRunner());
                fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getAnalytics())));
                fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, bellaRen());
                fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getVersioningUrlRepository())));
                fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, notability());
                fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getCelebrus())));
                fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getSessionStore())));
                fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getResettableCache())));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getDeviceInfoManager())));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getVerifyPasswordRepository())));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getMainThreadExecutor())));
                net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getNavigator())));
                net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchRunner());
                net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getFeatureFlipper())));
                net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getErrorMapper())));
                net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getLoginFeature())));
                // Building the controller runs the whole repository chain. A failed null check in
                // any of those steps throws here, after the earlier fields are already set.
                OffersActivityInjector.injectPresenter(instance, createOffersInfrastructure());
                return instance;
            }

            /**
             * A new RatingPresenter with its own NotationInteractor on every call. The two
             * executors and the feature flipper come straight from MainComponent.
             */
            public final RatingPresenter notability() {
                return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getExecutor())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getAppExecutor())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getFeatureFlipper())));
            }

            /**
             * Combines the tag and save repositories from MainComponent; each call returns a new
             * interactor.
             */
            public final NotationInteractor notationInteractor() {
                return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getNotationTagRepository())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getNotationSaveRepository())));
            }

            /**
             * Pairs the data source factory with the endpoint resolver from MainComponent into a
             * new EndPointResolver each call.
             */
            public final EndPointResolver bellaRen() {
                return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getDataSourceFactory())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getEndpointResolver())));
            }

            /**
             * Only the environment is null-checked. App code, cache size, retry count and max
             * retries are passed as MainComponent returns them.
             */
            public final BatchManager batchRunner() {
                return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getEnvironment())), componentImpl.mainDependencies.getAppCode(), componentImpl.mainDependencies.getMaxCacheSize(), componentImpl.mainDependencies.getRetryCount(), componentImpl.mainDependencies.getMaxRetries());
            }
        }

        /**
         * Per-activity graph for the used-data screen. The event handler module supplies the view
         * and the consent data source, and the parent supplies the shared read item.
         */
        public static final class UsedActivitySubcomponentImpl implements UsedCategorisationDataComponent {
            public final CategorisationDataEventHandler activityModule;

            public final CategorisationDataComponentImpl componentImpl;

            public final UsedActivitySubcomponentImpl self = this;

            public UsedActivitySubcomponentImpl(
                    CategorisationDataComponentImpl componentImpl,

                    CategorisationDataEventHandler activityModuleParam) {
                this.componentImpl = componentImpl;
                this.activityModule = activityModuleParam;
            }

            /**
             * Builds the dismiss controller on top of a new display interactor each call.
             */
            public final CategorisationDataDismissController createCategorisationDataInfra() {
                return new CategorisationDataDismissController(createCategorisationDataInteractor());
            }

            /**
             * Shares the component's read item with the offers subcomponent. A state change made
             * through one screen's graph is visible to the other while the same component lives.
             */
            public final CategorisationDataDisplayInteractor createCategorisationDataInteractor() {
                return new CategorisationDataDisplayInteractor(componentImpl.categorisationDataProvider.get(), createCategorisationDataDataSource());
            }

            /**
             * Both steps call the same module: ServiceFactory takes its getView result, and
             * DataSourceFactory hands that view to the module's createPresenter. A null at either
             * step throws.
             */
            public final CategorisationConsentView createCategorisationDataDataSource() {
                return DataSourceFactory.provideDataSource(activityModule, ServiceFactory.provideService(activityModule));
            }

            /**
             * Entry point the used-data activity calls. The returned instance from injectActivity
             * is dropped.
             */
            @Override
            public void bindActivity(UsedCategorisationDataActivity activity) {
                injectActivity(activity);
            }

            /**
             * Same base-injector order as the offers screen, with two separate BatchManager
             * instances. The last step sets the dismiss controller through
             * UsedCategorisationDataInjector.
             */
            public final UsedCategorisationDataActivity injectActivity(UsedCategorisationDataActivity instance) {
                fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, batchRunner());
                fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getAnalytics())));
                fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, bellaRen());
                fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getVersioningUrlRepository())));
                fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, notability());
                fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getCelebrus())));
                fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getSessionStore())));
                fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getResettableCache())));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getDeviceInfoManager())));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getVerifyPasswordRepository())));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getMainThreadExecutor())));
                net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getNavigator())));
                net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchRunner());
                net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getFeatureFlipper())));
                net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getErrorMapper())));
                net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getLoginFeature())));
                net.norvemex.mescomptes.profile.pfmAutoCateg.UsedCategorisationDataInjector.setCategorisationData(instance, createCategorisationDataInfra());
                return instance;
            }

            /**
             * Same construction as the offers subcomponent: a new RatingPresenter and
             * NotationInteractor per call.
             */
            public final RatingPresenter notability() {
                return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getExecutor())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getAppExecutor())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getFeatureFlipper())));
            }

            /**
             * New NotationInteractor from the MainComponent tag and save repositories on each
             * call.
             */
            public final NotationInteractor notationInteractor() {
                return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getNotationTagRepository())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getNotationSaveRepository())));
            }

            /**
             * New EndPointResolver per call from the same MainComponent getters as the offers
             * screen.
             */
            public final EndPointResolver bellaRen() {
                return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getDataSourceFactory())), dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getEndpointResolver())));
            }

            /**
             * Same as the offers subcomponent: only the environment is null-checked.
             */
            public final BatchManager batchRunner() {
                return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent((componentImpl.mainDependencies.getEnvironment())), componentImpl.mainDependencies.getAppCode(), componentImpl.mainDependencies.getMaxCacheSize(), componentImpl.mainDependencies.getRetryCount(), componentImpl.mainDependencies.getMaxRetries());
            }
        }
    }

    /**
     * Collects the inputs for one component. Each build() call returns a new component with its
     * own read-item provider.
     */
    public static final class CategorisationDataComponentBuilder {
        /**
         * If still null when build() runs, it is replaced with a new
         * InMemoryCategorisationDataReadItemFactory.
         */
        public fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItemFactory categorisationDataModule;

        public MainComponent mainDependencies;

        public CategorisationDataComponentBuilder() {
        }

        public CategorisationDataComponentBuilder mainDependencies(MainComponent mainDependencies) {
            // Throws NullPointerException right away on null, instead of later at build().
            this.mainDependencies = dagger.internal.Preconditions.checkNotNull(mainDependencies);
            return this;
        }

        /**
         * If mainDependencies was never set, checkBuilderRequirement throws IllegalStateException
         * naming MainComponent. Calling build() twice gives two components that share the same
         * module object.
         */
        public CategorisationDataOffersFactory build() {
            if (categorisationDataModule == null) {
                this.categorisationDataModule = new fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItemFactory();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(mainDependencies, MainComponent.class);
            return new CategorisationDataComponentImpl(categorisationDataModule, mainDependencies);
        }
    }

    /**
     * Returns a new builder each time; builders hold no shared state.
     */
    public static CategorisationDataComponentBuilder builder() {
        return new CategorisationDataComponentBuilder();
    }
}
