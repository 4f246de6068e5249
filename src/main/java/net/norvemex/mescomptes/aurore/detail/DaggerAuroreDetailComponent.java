/*
 * Builds the object graph for the contract detail screen and writes it into an
 * AuroreDetailActivity. A caller gives the builder a MainComponent and a ContractDetailViewHolder,
 * calls build(), then inject(). inject fills the activity through a chain of static injectors and
 * ends with AuroreDetailInjector, which receives the ContractDetailActions. The component keeps no
 * cache of its own, so each provider method builds its result again on every call. The only state
 * shared between injections is the four constructor inputs and whatever MainComponent itself
 * returns.
 */
package net.norvemex.mescomptes.aurore.detail;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.aurore.contractdetail.ContractDetailInfrastructureFactory;
import fr.lorveto.aurore.contractdetail.ContractDetailRepositoryFactory;
import fr.lorveto.aurore.contractdetail.NewContractDetailRepositoryFactory;
import fr.lorveto.aurore.contractdetail.ContractDetailViewHolder;
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailActions;
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailMapper2;
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailMapper;
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailPresenter;
import fr.lorveto.aurore.contractdetail.infrastructure.HeaderTransformer;
import fr.lorveto.aurore.contractdetail.infrastructure.RpsCtaProvider;
import fr.lorveto.aurore.contractdetail.interactor.ContractDetailInteractor;
import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDetailRepository;
import fr.lorveto.aurore.contractlist.NewContractRepositoryFactory;
import fr.lorveto.aurore.contractlist.NewContractListRepositoryFactory;
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds nothing itself; its only member hands out a new builder.
 */
public final class DaggerAuroreDetailComponent {
    public static AuroreDetailComponentBuilder builder() {
        return new AuroreDetailComponentBuilder();
    }

    /**
     * The four inputs are final and fixed at construction. Every provider method reads them, so
     * one component keeps the same MainComponent and modules for its whole life.
     */
    public static final class AuroreDetailComponentImpl implements DetailInjector {
        public final AuroreDetailComponentImpl componentImpl = this;

        public final MainComponent mainComponent;
        /**
         * Module objects handed to the two repository factories; build() puts in fresh defaults
         * when they are null.
         */
        public final ContractDetailRepositoryFactory contractDetailModule;
        public final NewContractRepositoryFactory contractListModule;
        /**
         * View holder passed to ContractDetailInfrastructureFactory each time detailController
         * builds a presenter.
         */
        public final ContractDetailViewHolder contractDetailDependency;

        public AuroreDetailComponentImpl(ContractDetailViewHolder contractDetailDependencyParam, ContractDetailRepositoryFactory contractDetailModuleParam, NewContractRepositoryFactory contractListModuleParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.contractDetailModule = contractDetailModuleParam;
            this.contractListModule = contractListModuleParam;
            this.contractDetailDependency = contractDetailDependencyParam;
        }

        /**
         * Delegates to injectAuroreDetailActivity and drops its return value, which is the same
         * activity that was passed in.
         */
        @Override
        public void inject(AuroreDetailActivity activity) {
            injectAuroreDetailActivity(activity);
        }

        public final EndPointResolver bellaRenService() {
            // Preconditions.checkNotNullFromComponent rejects a null coming out of MainComponent, so a missing upstream
            // binding fails here rather than later inside the service.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Each call pairs the tag and save repositories from MainComponent in a new interactor;
         * notationPresenter calls it once per presenter.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Only the environment is null-checked; the app code, cache size and two retry values go
         * through exactly as MainComponent returns them. Injection calls this twice, so
         * injectBatch and injectBatchClient each receive their own BatchManager.
         */
        public final BatchManager batchRunner() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Receives the same data source factory, API URL, APIM source, cache manager, error
         * reporter and feature flag as contractListRepository, plus a new DateFormatter that only
         * this repository takes.
         */
        public final ContractDetailRepository contractDetailRepository() {
            return NewContractDetailRepositoryFactory.provideInstance(contractDetailModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), mainComponent.isFeatureEnabled(), new DateFormatter());
        }

        public final NewContractListRepository contractListRepository() {
            return NewContractListRepositoryFactory.provideInstance(contractListModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), mainComponent.isFeatureEnabled());
        }

        /**
         * Combines detailRepository with the infrastructure derived from the view holder. One call
         * therefore also runs detailApi, detailMapper and detailDataSource, and each of them reads
         * MainComponent again.
         */
        public final ContractDetailPresenter detailController() {
            return new ContractDetailPresenter(detailRepository(), ContractDetailInfrastructureFactory.provideInstance(contractDetailDependency));
        }

        /**
         * Resources and the feature flipper are fetched and null-checked separately by the
         * transformer, the second mapper and the CTA provider on every call.
         */
        public final ContractDetailMapper detailRepository() {
            return new ContractDetailMapper(detailApi(), detailMapper(), detailDataSource());
        }

        /**
         * A null resources, feature flipper or session store from MainComponent fails here. That
         * stops the whole detail chain built by detailInfrastructure.
         */
        public final ContractDetailMapper2 detailMapper() {
            return new ContractDetailMapper2(new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        public final RpsCtaProvider detailDataSource() {
            return new RpsCtaProvider(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final HeaderTransformer detailApi() {
            return new HeaderTransformer(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Top of the detail chain: the actions wrap the interactor, which wraps both repositories
         * and the presenter, so one call rebuilds all of them.
         */
        public final ContractDetailActions detailInfrastructure() {
            return new ContractDetailActions(detailInteractor());
        }

        /**
         * Arguments are evaluated left to right, so the detail repository is built before the list
         * repository and the presenter.
         */
        public final ContractDetailInteractor detailInteractor() {
            return new ContractDetailInteractor(contractDetailRepository(), contractListRepository(), detailController());
        }

        /**
         * Sets fields layer by layer: base activity, then authenticated session and cache, device,
         * password and executor, then theme and green fields, and finally the detail actions. The
         * same instance is returned.
         */
        public final AuroreDetailActivity injectAuroreDetailActivity(AuroreDetailActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchRunner());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // A second batchRunner call, separate from the one passed to injectBatch above.
            GreenActivityInjector.injectBatchClient(instance, batchRunner());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Runs last, so if a null check in the detail chain fails, every field set above has
            // already been written into the activity.
            AuroreDetailInjector.setInfrastructure(instance, detailInfrastructure());
            return instance;
        }
    }

    /**
     * Collects the inputs for build(). The fields are public and mutable, and only mainComponent
     * and contractDetailDependency have setters.
     */
    public static final class AuroreDetailComponentBuilder {
        public MainComponent mainComponent;

        public ContractDetailViewHolder contractDetailDependency;

        public ContractDetailRepositoryFactory contractDetailModule;

        public NewContractRepositoryFactory contractListModule;

        public AuroreDetailComponentBuilder() {
        }

        public AuroreDetailComponentBuilder setMainComponent(MainComponent mainComponent) {
            // Preconditions.checkNotNull fails fast on null, so a null argument is rejected at set time
            // instead of in build().
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public AuroreDetailComponentBuilder setContractDetailDependency(
                ContractDetailViewHolder contractDetailDependency) {
            this.contractDetailDependency = Preconditions.checkNotNull(contractDetailDependency);
            return this;
        }

        /**
         * checkBuilderRequirement fails when a value was never set. The view holder is checked
         * before the module defaults are filled in and MainComponent after, so with both missing
         * the error names ContractDetailViewHolder.
         */
        public DetailInjector build() {
            Preconditions.checkBuilderRequirement(contractDetailDependency, ContractDetailViewHolder.class);
            // A module left null gets a new default instance; a module assigned directly to the
            // public field is kept as is.
            if (contractDetailModule == null) {
                this.contractDetailModule = new ContractDetailRepositoryFactory();
            }
            if (contractListModule == null) {
                this.contractListModule = new NewContractRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Argument order differs from the builder's field order: the view holder first and
            // MainComponent last, matching the component constructor.
            return new AuroreDetailComponentImpl(contractDetailDependency, contractDetailModule, contractListModule, mainComponent);
        }
    }
}
