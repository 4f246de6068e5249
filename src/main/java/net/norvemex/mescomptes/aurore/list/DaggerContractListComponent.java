/*
 * Builds the contract list and insurance banner graph and writes it into an
 * AuroreContractListFragment. The builder needs a MainComponent, a ContractListViewHolder and a
 * CelebrusInsuranceModule, and creates default objects for the three remaining modules. The
 * constructor stores the inputs and then runs initialize, which sets up a memoized InsuranceCache
 * provider. Across calls within one component, only that cache is shared; every other provider
 * method builds new objects each time. onAction fills the fragment's analytics and main fields,
 * then its versioning, list actions and banner presenter.
 */
package net.norvemex.mescomptes.aurore.list;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aurore.contractlist.ContractListDataSourceFactory;
import fr.lorveto.aurore.contractlist.ContractListViewHolder;
import fr.lorveto.aurore.contractlist.NewContractRepositoryFactory;
import fr.lorveto.aurore.contractlist.NewContractListRepositoryFactory;
import fr.lorveto.aurore.contractlist.VcdConfigRepositoryFactory;
import fr.lorveto.aurore.contractlist.VcdConfigRepositoryFactory2;
import fr.lorveto.aurore.contractlist.infrastructure.ContractListActions;
import fr.lorveto.aurore.contractlist.infrastructure.ContractListPresenter;
import fr.lorveto.aurore.contractlist.interactor.ContractListInteractor;
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository;
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.CelebrusContentMapper;
import fr.lorveto.celebrus.infrastructure.ColorStringParser;
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer;
import fr.lorveto.celebrus.insurance.CelebrusInsuranceModule;
import fr.lorveto.celebrus.insurance.InsuranceCachedRepositoryFactory;
import fr.lorveto.celebrus.insurance.InsuranceInfrastructureFactory;
import fr.lorveto.celebrus.insurance.InsuranceRepositoryFactory;
import fr.lorveto.celebrus.insurance.InsuranceUseCaseFactory;
import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner;
import fr.lorveto.celebrus.insurance.infrastructure.BannerPresenter;
import fr.lorveto.celebrus.insurance.infrastructure.BannerViewModelMapper;
import fr.lorveto.celebrus.insurance.interactor.InsuranceInteractor;
import fr.lorveto.celebrus.insurance.interactor.InsuranceSaveCallback;
import fr.lorveto.celebrus.insurance.repository.InsuranceCache;
import fr.lorveto.celebrus.insurance.repository.InsuranceResponseTransformer;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerContractListComponent {
    public static ContractListComponentBuilder builder() {
        return new ContractListComponentBuilder();
    }

    /**
     * Inputs are fixed at construction; only insuranceCacheProvider is assigned afterwards, inside
     * initialize.
     */
    public static final class ContractListComponentImpl implements ActionListener {
        public final ContractListComponentImpl componentImpl = this;

        public final MainComponent mainComponent;
        public final NewContractRepositoryFactory contractListModule;
        public final VcdConfigRepositoryFactory contractListCoreModule;
        public final ContractStatusColorMapperFactory contractListRepositoryModule;
        public final ContractListViewHolder contractListDependency;
        public final CelebrusInsuranceModule insuranceDependency;
        /**
         * Assigned once by initialize and read by cacheInteractor and interactor. Because the
         * provider is memoized, all of them receive the same InsuranceCache.
         */
        public Provider<InsuranceCache> insuranceCacheProvider;

        public ContractListComponentImpl(ContractListViewHolder contractListDependencyParam, NewContractRepositoryFactory contractListModuleParam, VcdConfigRepositoryFactory contractListCoreModuleParam, ContractStatusColorMapperFactory contractListRepositoryModuleParam, CelebrusInsuranceModule insuranceDependencyParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.contractListModule = contractListModuleParam;
            this.contractListCoreModule = contractListCoreModuleParam;
            this.contractListRepositoryModule = contractListRepositoryModuleParam;
            this.contractListDependency = contractListDependencyParam;
            this.insuranceDependency = insuranceDependencyParam;
            // Must follow the field assignments. initialize passes the insuranceDependency field,
            // not its parameter, to InsuranceRepositoryFactory.create, so an earlier call would
            // hand it null.
            initialize(contractListDependencyParam, contractListModuleParam, contractListCoreModuleParam, contractListRepositoryModuleParam, insuranceDependencyParam, mainComponentParam);
        }

        /**
         * Delegates to injectContractListActivity; the returned instance is the same fragment and
         * is dropped.
         */
        @Override
        public void onAction(AuroreContractListFragment activity) {
            injectContractListActivity(activity);
        }

        /**
         * Same inputs as in the detail component: data source factory, API URL, APIM source, cache
         * manager, error reporter and an unchecked feature flag.
         */
        public final NewContractListRepository contractListRepository() {
            return NewContractListRepositoryFactory.provideInstance(contractListModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), mainComponent.isFeatureEnabled());
        }

        public final BatchManager batchRunner() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Takes fewer inputs than contractListRepository: no API URL or APIM source, only the data
         * source factory, cache manager, error reporter and feature flag.
         */
        public final ContractConfigRepository vcdConfigRepository() {
            return VcdConfigRepositoryFactory2.provideInstance(contractListCoreModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), mainComponent.isFeatureEnabled());
        }

        /**
         * Each call builds both repositories and the presenter anew.
         */
        public final ContractListInteractor contractListInteractor() {
            return new ContractListInteractor(contractListRepository(), vcdConfigRepository(), contractListGateway());
        }

        /**
         * Calls ContractListInfrastructureFactory's static method directly with the module, so no
         * Factory object is created here; the list data source comes from the view holder.
         */
        public final ContractListPresenter contractListGateway() {
            return new ContractListPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()), ContractListInfrastructureFactory.createInfrastructure(contractListRepositoryModule), ContractListDataSourceFactory.provideInstance(contractListDependency));
        }

        /**
         * Every InsuranceSaveCallback made here gets its own BannerViewModelMapper but the one
         * memoized InsuranceCache.
         */
        public final InsuranceSaveCallback cacheInteractor() {
            return new InsuranceSaveCallback(infrastructure(), insuranceCacheProvider.get());
        }

        /**
         * Worked trace of one call: store() runs dataSource, cache and repository, and repository
         * runs cacheInteractor and dataSource again. Then a second cacheInteractor and a third
         * infrastructure follow. One banner presenter thus ends up with three
         * BannerViewModelMapper, two InsuranceSaveCallback and two InsuranceResponseTransformer
         * objects, all tied to a single InsuranceCache.
         */
        public final InsuranceInteractor interactor() {
            return new InsuranceInteractor(store(), cacheInteractor(), insuranceCacheProvider.get(), infrastructure());
        }

        /**
         * The banner view comes from the insurance module; the colour transformer and parser are
         * new on each call.
         */
        public final BannerViewModelMapper infrastructure() {
            return new BannerViewModelMapper(InsuranceInfrastructureFactory.proxyProvideBannerView(insuranceDependency), new HtmlColorTransformer(), new ColorStringParser());
        }

        public final BannerPresenter insuranceInfrastructure() {
            return new BannerPresenter(interactor(), new CelebrusContentMapper());
        }

        /**
         * The module's provider receives the feature flag, Celebrus client, response transformer,
         * JSON preferences and JSON repository. Among the MainComponent values here, only the
         * Celebrus client is null-checked.
         */
        public final AsynchronousRepository<CelebrusInsuranceBanner> store() {
            return InsuranceCachedRepositoryFactory.proxyProvideInsuranceBannerRepository(insuranceDependency, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()), dataSource(), cache(), repository());
        }

        /**
         * The object mapper from MainComponent is null-checked; store and repository each get a
         * separate transformer.
         */
        public final InsuranceResponseTransformer dataSource() {
            return new InsuranceResponseTransformer(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
        }

        /**
         * Wraps the preferences from MainComponent, null-checked, in a new MockJsonPreferences per
         * call.
         */
        public final MockJsonPreferences cache() {
            return new MockJsonPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        /**
         * Top of the list chain; one call rebuilds the interactor, both repositories and the
         * presenter.
         */
        public final ContractListActions contractListInfrastructure() {
            return new ContractListActions(contractListInteractor());
        }

        /**
         * Its cacheInteractor and dataSource are distinct objects from those that store and
         * interactor build in the same pass.
         */
        public final CelebrusResponseCallback repository() {
            return InsuranceUseCaseFactory.proxyProvideInsuranceJsonRepository(insuranceDependency, cacheInteractor(), dataSource());
        }

        public final void initialize(final ContractListViewHolder contractListDependencyParam, final NewContractRepositoryFactory contractListModuleParam, final VcdConfigRepositoryFactory contractListCoreModuleParam, final ContractStatusColorMapperFactory contractListRepositoryModuleParam, final CelebrusInsuranceModule insuranceDependencyParam, final MainComponent mainComponentParam) {
            // DoubleCheck.provider memoizes the provider, so the cache is created on the first get() and
            // reused for the rest of this component's life.
            this.insuranceCacheProvider = DoubleCheck.provider(InsuranceRepositoryFactory.create(insuranceDependency));
        }

        /**
         * Order is analytics, then main, then contract list fields. batchRunner is called once, so
         * the fragment holds a single BatchManager from this injection.
         */
        public final AuroreContractListFragment injectContractListActivity(AuroreContractListFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, batchRunner());
            ContractListActivityInjector.setVersioning(instance, versioning());
            ContractListActivityInjector.setContractListInfrastructure(instance, contractListInfrastructure());
            ContractListActivityInjector.setInsuranceInfrastructure(instance, insuranceInfrastructure());
            return instance;
        }

        /**
         * Null-checks the session store from MainComponent, then resolves the endpoint through the
         * versioning factory's static method.
         */
        public final ServiceEndpoint versioning() {
            return ContractListVersioningFactory.createVersioning(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }
    }

    /**
     * The three inputs with setters are required; the three modules have only public fields and
     * fall back to defaults when null.
     */
    public static final class ContractListComponentBuilder {
        public MainComponent mainComponent;

        public ContractListViewHolder contractListDependency;

        public CelebrusInsuranceModule insuranceDependency;

        public NewContractRepositoryFactory contractListModule;

        public VcdConfigRepositoryFactory contractListCoreModule;

        public ContractStatusColorMapperFactory contractListRepositoryModule;

        public ContractListComponentBuilder() {
        }

        public ContractListComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public ContractListComponentBuilder setContractListDependency(
                ContractListViewHolder contractListDependency) {
            this.contractListDependency = Preconditions.checkNotNull(contractListDependency);
            return this;
        }

        public ContractListComponentBuilder setInsuranceDependency(
                CelebrusInsuranceModule insuranceDependency) {
            this.insuranceDependency = Preconditions.checkNotNull(insuranceDependency);
            return this;
        }

        /**
         * Checks run in this order: view holder, module defaults, insurance module, MainComponent.
         * With every input missing, the failure names ContractListViewHolder.
         */
        public ActionListener build() {
            Preconditions.checkBuilderRequirement(contractListDependency, ContractListViewHolder.class);
            // A module left null gets a new instance; a module assigned to the public field
            // beforehand is kept.
            if (contractListModule == null) {
                this.contractListModule = new NewContractRepositoryFactory();
            }
            if (contractListCoreModule == null) {
                this.contractListCoreModule = new VcdConfigRepositoryFactory();
            }
            if (contractListRepositoryModule == null) {
                this.contractListRepositoryModule = new ContractStatusColorMapperFactory();
            }
            Preconditions.checkBuilderRequirement(insuranceDependency, CelebrusInsuranceModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ContractListComponentImpl(contractListDependency, contractListModule, contractListCoreModule, contractListRepositoryModule, insuranceDependency, mainComponent);
        }
    }
}
