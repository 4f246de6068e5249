/*
 * Builds the objects the hub-savings account-specification screen needs. The builder collects a
 * MainComponent and an account module, both required, plus other modules that are
 * default-constructed when left unset, and passes them all to the Impl constructor. initialize
 * creates the two provider fields, and injectActivity fills the activity through the injector
 * classes' static methods. Every create method builds new objects on each call from the stored
 * modules and from MainComponent getters, and each getter result is checked for null. The only
 * exception is specificationsProvider, which is memoized, so the activity and the presenter chain
 * share one view holder. onSpecificationSaved re-runs the whole injection.
 */
package net.norvemex.mescomptes.hubsavings;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.BudgetInsightGatewayFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RopRepositoryFactory;
import fr.lorveto.aggregationrepository.RopRepositoryProviderFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountOperationsFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.BudgetInsightFactory;
import fr.lorveto.android.common.account.FlaggedRopRequestDataSourceFactory;
import fr.lorveto.android.common.account.RopGatewayFactory;
import fr.lorveto.android.common.account.RopRequestDataSourceFactory;
import fr.lorveto.android.common.account.RopServiceFactory;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.hubsavings.HubSavingsView;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationInteractorFactory;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationPresenter;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsModule;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsPresenter;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsPresenterImpl;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsPresenterModule;
import fr.lorveto.android.common.hubsavings.accountspecifications.ExecutorHubSavingsViewFactory;
import fr.lorveto.android.common.hubsavings.accountspecifications.HubSavingsViewFactory;
import fr.lorveto.android.common.hubsavings.accountspecifications.SpecificationPresenterFactory;
import fr.lorveto.android.common.hubsavings.accountspecifications.SpecificationRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.specification.AccountDisplayMapper;
import fr.lorveto.android.common.specification.AccountSpecification;
import fr.lorveto.android.common.specification.SpecificationFactory;
import fr.lorveto.android.common.specification.SpecificationInfrastructureFactory;
import fr.lorveto.android.common.specification.SpecificationRepositoryFactoryProvider;
import fr.lorveto.android.common.specification.SpecificationRepositoryModule;
import fr.lorveto.android.common.specification.SpecificationValueFormatter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource;
import fr.lorveto.comptes.specification.repository.SpecificationRepository;
import fr.lorveto.comptes.specification.repository.infrastructure.ApiVersionConfig;
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsSpecificationInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopRepository;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.papernesturl.PapernestApiFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCacheFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCollectionNameBrandCodeBuilder;
import fr.lorveto.roprepository.papernesturl.PapernestPreferencesRepository;
import fr.lorveto.roprepository.papernesturl.PapernestRepositoryFactory;
import fr.lorveto.roprepository.papernesturl.PapernestUrlRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class HubSavingAccountSpecificationComponent {
    /**
     * The builder receives a null holder, which its constructor ignores, so this behaves the same
     * as the no-argument builder.
     */
    public static HubSavingAccountSpecificationComponentBuilder builder() {
        return new HubSavingAccountSpecificationComponentBuilder(null);
    }

    /**
     * Holds the modules and MainComponent passed in at construction. The create methods read these
     * fields, never the constructor arguments, so every object they build depends only on what the
     * builder supplied.
     */
    public static final class HubSavingAccountSpecificationComponentImpl
            implements HubSavingAccountSpecificationListener {
        public final HubSavingAccountSpecificationComponentImpl self;

        /**
         * MainComponent is the source of shared dependencies such as the session, resources, cache
         * and error reporter. Each getter result is passed through checkNotNullFromComponent,
         * which throws a NullPointerException if the getter returns null.
         */
        public final MainComponent mainComponent;

        public final AccountSpecificationsPresenterModule specificationsViewModule;

        public final AccountSpecificationsModule specificationsRepositoryModule;

        public final SpecificationFactory specificationsInfraModule;

        public final AggregationModule aggregationRepositoryModule;

        public final AccountModule accountModule;

        public final DataSourceRepositoryFactory aggregationRepositoryFactory;

        public final net.norvemex.mescomptes.account.AccountModule accountFeatureModule;

        public final AccountInteractorModule accountSpecificsModule;

        public final HomeModule homeModule;

        public final SpecificationRepositoryModule specificationsRepositoryFactory;

        public final AuthRepositoryProvider authenticationModule;

        public final PapernestRepositoryFactory papernestModule;

        /**
         * This is set in initialize. Each get() asks MainComponent for the main-thread executor
         * again, with no caching of its own.
         */
        public Provider<MainThreadExecutor> sharedProvider;

        /**
         * The DoubleCheck wrapper from initialize makes this return one instance for the life of
         * this component. injectActivity and createHubSavingsRepository both call get(), so the
         * activity and the HubSavingsView built for the presenter wrap the same holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<HubSavingsView>> specificationsProvider;

        public HubSavingAccountSpecificationComponentImpl(
                final net.norvemex.mescomptes.account.AccountModule accountFeatureModule,
                final AccountModule accountModuleArg,
                final SpecificationRepositoryModule specificationsRepositoryFactory,
                final AccountInteractorModule accountSpecificsModule,
                final AuthRepositoryProvider authenticationModule,
                final AccountSpecificationsPresenterModule specificationsViewModule,
                final AccountSpecificationsModule specificationsRepositoryModule,
                final HomeModule homeModule,
                final AggregationModule aggregationRepositoryModule,
                final PapernestRepositoryFactory papernestModule,
                final DataSourceRepositoryFactory aggregationRepositoryFactory,
                final SpecificationFactory specificationsInfraModule,
                final MainComponent mainComponentArg
        ) {
            // self refers to this same instance and is assigned before the module fields.
            this.self = this;

            this.mainComponent = mainComponentArg;
            this.specificationsViewModule = specificationsViewModule;
            this.specificationsRepositoryModule = specificationsRepositoryModule;
            this.specificationsInfraModule = specificationsInfraModule;
            this.aggregationRepositoryModule = aggregationRepositoryModule;
            this.accountModule = accountModuleArg;
            this.aggregationRepositoryFactory = aggregationRepositoryFactory;
            this.accountFeatureModule = accountFeatureModule;
            this.accountSpecificsModule = accountSpecificsModule;
            this.homeModule = homeModule;
            this.specificationsRepositoryFactory = specificationsRepositoryFactory;
            this.authenticationModule = authenticationModule;
            this.papernestModule = papernestModule;

            // initialize uses only its arguments, so it does not depend on the assignments above.
            // It must finish before injectActivity or createHubSavingsRepository runs, because
            // both call specificationsProvider.get().
            this.initialize(accountFeatureModule, accountModuleArg, specificationsRepositoryFactory,
                    accountSpecificsModule, authenticationModule, specificationsViewModule,
                    specificationsRepositoryModule, homeModule, aggregationRepositoryModule,
                    papernestModule, aggregationRepositoryFactory, specificationsInfraModule,
                    mainComponentArg
            );
        }

        /**
         * Creates the two provider fields. It is called once from the constructor. Calling it
         * again would replace specificationsProvider with a new memoizing provider, so objects
         * injected afterwards would get a different view holder from those injected before.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final net.norvemex.mescomptes.account.AccountModule accountFeatureModule,
                                     final AccountModule accountModuleArg,
                                     final SpecificationRepositoryModule specificationsRepositoryFactory,
                                     final AccountInteractorModule accountSpecificsModule,
                                     final AuthRepositoryProvider authenticationModule,
                                     final AccountSpecificationsPresenterModule specificationsViewModule,
                                     final AccountSpecificationsModule specificationsRepositoryModule,
                                     final HomeModule homeModule,
                                     final AggregationModule aggregationRepositoryModule,
                                     final PapernestRepositoryFactory papernestModule,
                                     final DataSourceRepositoryFactory aggregationRepositoryFactory,
                                     final SpecificationFactory specificationsInfraModule,
                                     final MainComponent mainComponentArg) {
            // The provider reads the executor lazily, so MainComponent.getMainThreadExecutor is
            // not called until the view holder is first built.
            this.sharedProvider = new MainDependencyProvider(mainComponentArg);

            // DoubleCheck.provider memoizes the factory's result. For example, if injectActivity
            // runs twice on the same component, both activities receive the identical ValueHolder,
            // while everything else they receive is newly built.
            this.specificationsProvider = dagger.internal.DoubleCheck.provider(ExecutorHubSavingsViewFactory
                    .create(specificationsViewModule, this.sharedProvider));
        }

        /**
         * Fills the activity in layers: base activity fields, then authenticated, themed and green
         * fields, and finally the screen-specific presenter and view holder. Each create call here
         * builds fresh objects, and the same instance that was passed in is returned.
         */
        public final HubSavingAccountSpecificationActivity injectActivity(
                final HubSavingAccountSpecificationActivity instance
        ) {
            // createBatchRunner is called again further down for the batch client, so the activity
            // receives two separate BatchManager instances, not one shared instance.
            BaseActivityInjector.injectBatch(instance, this.createBatchRunner());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenInteractor());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationManager());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector
                    .injectSession(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector
                    .injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            // The value injected under the feature-settings name is MainComponent's main-thread
            // executor.
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            // The theme-source slot receives MainComponent's navigator.
            GreenThemedActivityInjector
                    .injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchRunner());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            // Building the presenter runs the chain createSpecificationPresenterFactory,
            // createSpecificationUseCase, createSpecificationFormatter,
            // createHubSavingsRepository. That last step calls specificationsProvider.get(), so on
            // the first injection the view holder is created here.
            HubSavingAccountSpecificationInjector
                    .injectAccountSpecification(instance, this.createSpecificationPresenter());
            // By the time this runs, the previous line has already created the memoized holder, so
            // this get() returns that same instance for the activity.
            HubSavingAccountSpecificationInjector
                    .injectSpecificationProvider(instance, this.specificationsProvider.get());
            return instance;
        }

        /**
         * Takes a HubSavingsModule but drops it and delegates to the other constructor. The
         * builder always passes null for this argument.
         */
        public HubSavingAccountSpecificationComponentImpl(
                final net.norvemex.mescomptes.account.AccountModule accountFeatureModule,
                final AccountModule accountModuleArg,
                final SpecificationRepositoryModule specificationsRepositoryFactory,
                final AccountInteractorModule accountSpecificsModule,
                final AuthRepositoryProvider authenticationModule,
                final AccountSpecificationsPresenterModule specificationsViewModule,
                final AccountSpecificationsModule specificationsRepositoryModule,
                final HomeModule homeModule,
                final AggregationModule aggregationRepositoryModule,
                final PapernestRepositoryFactory papernestModule,
                final DataSourceRepositoryFactory aggregationRepositoryFactory,
                final SpecificationFactory specificationsInfraModule,
                final MainComponent mainComponentArg, final HubSavingsModule hubSavingsModuleArg
        ) {
            this(accountFeatureModule, accountModuleArg, specificationsRepositoryFactory,
                    accountSpecificsModule, authenticationModule, specificationsViewModule,
                    specificationsRepositoryModule, homeModule, aggregationRepositoryModule,
                    papernestModule, aggregationRepositoryFactory, specificationsInfraModule,
                    mainComponentArg);
        }

        /**
         * Wraps MainComponent's versioning value. Its only use here is as an input to
         * createSpecificationInfra.
         */
        public final ApiVersionConfig createSpecificationRepositoryImpl() {
            return new ApiVersionConfig(Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioning()));
        }

        /**
         * Builds a new SpecificationRepository from the specifications module and four
         * MainComponent dependencies on each call.
         */
        public final SpecificationRepository createSpecificationRepository() {
            return SpecificationRepositoryFactory
                    .provideSpecificationRepository(this.specificationsRepositoryModule, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        /**
         * This RoP request data source also receives the feature flipper. createRopRepository uses
         * it together with the simple variant below, which does not.
         */
        public final DataSource<BnppNewRopRequestBody, RopResponse> createAccountDataSource() {
            return FlaggedRopRequestDataSourceFactory
                    .provideFlaggedRopRequestDataSource(this.accountModule, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final DataSource<BnppNewRopRequestBody, RopResponse> createAccountDataSourceSimple() {
            return RopRequestDataSourceFactory
                    .provideRopRequestDataSource(this.accountModule, Preconditions.checkNotNullFromComponent(this.mainComponent
                            .getDataSourceFactory()));
        }

        /**
         * Each call builds a whole RopRepository and a BudgetInsightPastRopRepository. The latter
         * in turn builds its own TermsRepository and operation mapper, so this one call creates a
         * large subgraph.
         */
        public final InstantPositionRepository createAggregationRepository() {
            return RopRepositoryProviderFactory
                    .provideInstantPositionRepository(this.aggregationRepositoryModule, this.createRopRepository(),
                            this.createBudgetDataSource());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter receives two different executors from MainComponent (getExecutor and
         * getAppExecutor) plus the feature flipper, and the activity gets it as its notation
         * dependency.
         */
        public final RatingPresenter createNotationManager() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Despite the method name, this returns a PapernestCollectionNameBrandCodeBuilder built
         * from versioning. Its only consumer is createPapernestRepositoryImpl.
         */
        public final PapernestCollectionNameBrandCodeBuilder createPapernestUrlRepository() {
            return new PapernestCollectionNameBrandCodeBuilder(Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getVersioning()));
        }

        /**
         * This uses the RopRepositoryFactory in the papernesturl package, not the
         * aggregationrepository RopRepositoryFactory used in createRopRepository. The two share a
         * simple name, which is why this one is fully qualified.
         */
        public final ConsentRepository createPapernestRepository() {
            return fr.lorveto.roprepository.papernesturl.RopRepositoryFactory
                    .provideInstance(this.papernestModule, this.createPapernestRepositoryImpl());
        }

        /**
         * This is likewise the papernesturl RopRepositoryProviderFactory, distinct from the
         * imported one used in createAggregationRepository.
         */
        public final RopOperationRepository createPapernestDataSource() {
            return fr.lorveto.roprepository.papernesturl.RopRepositoryProviderFactory
                    .provideInstance(this.papernestModule, this.createPapernestDataSourceImpl());
        }

        /**
         * Builds the RopDataMapper from a newly built OperationLabelProvider, the local date
         * converter and the feature flipper. createRopRepository passes it along.
         */
        public final RopDataMapper createAccountRepository() {
            return RopServiceFactory.provideRopService(this.accountModule, this
                    .createAccountOperations(), Preconditions.checkNotNullFromComponent(this.mainComponent.getLocalDateConverter()), Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final OperationLabelProvider createAccountOperations() {
            return AccountOperationsFactory.provideOperation(this.accountModule, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        public final EndPointResolver createBellaRenInteractor() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        /**
         * This listener entry simply re-runs injectActivity on the activity. Every field is
         * overwritten with newly built objects, except the view holder, which stays the memoized
         * instance.
         */
        @Override
        public void onSpecificationSaved(final HubSavingAccountSpecificationActivity activity) {
            this.injectActivity(activity);
        }

        /**
         * Each call creates its own CurrencyFormatter and DateFormatter. Only the Resources
         * instance comes from MainComponent.
         */
        public final AccountSpecification.SpecificationFactory createFormatterSpecification() {
            return new AccountSpecification.SpecificationFactory(Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getResources()), new CurrencyFormatter(), new DateFormatter
                    ());
        }

        /**
         * createHomeInteractor and createAccountInteractor each call createSharedRepository and
         * createAggregationRepositoryImpl. The two interactors therefore hold separate
         * AccountRepository and TermsRepository instances, not shared ones.
         */
        public final AccountsInteractor createHomeInteractor() {
            return AccountsInteractorFactory
                    .provideAccountsInteractor(this.homeModule, this.createSharedRepository(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getWeatherComputer()), this
                            .createAggregationRepositoryImpl(), Preconditions.checkNotNullFromComponent(this.mainComponent.getUserRepository()),
                            this.createHomeRepository()
                    );
        }

        public final AccountsInteractor2 createAccountInteractor() {
            return net.norvemex.mescomptes.account.AccountInteractorFactory
                    .provideAccountInteractor(this.accountFeatureModule, this
                            .createSharedRepository(), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), this
                            .createAggregationRepositoryImpl(), this.createAccountSpecificationsSession());
        }

        /**
         * Builds the AccountRepository with the session store, cache manager and error reporter.
         * It is rebuilt on every call.
         */
        public final AccountRepository createSharedRepository() {
            return AccountRepositoryFactory
                    .provideRepository(this.accountModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter())
                    );
        }

        /**
         * Each call builds new currency, date and percent formatters along with the Resources from
         * MainComponent.
         */
        public final SpecificationValueFormatter createSpecificationFactory() {
            return new SpecificationValueFormatter(new CurrencyFormatter(), new DateFormatter(),
                    new PercentFormatter(), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        /**
         * Combines two formatting helpers built here (createSpecificationFactory and
         * createFormatterSpecification) with the masked-number formatter and another new
         * CurrencyFormatter.
         */
        public final AccountDisplayMapper createSpecificationDomain() {
            return new AccountDisplayMapper(this.createSpecificationFactory(), this
                    .createFormatterSpecification(), Preconditions.checkNotNullFromComponent(this.mainComponent.getMaskedNumberFormatter()),
                    new CurrencyFormatter()
            );
        }

        /**
         * The infrastructure receives the IBAN mapper and the ApiVersionConfig from
         * createSpecificationRepositoryImpl, in addition to the usual data source, cache and error
         * reporter.
         */
        public final AccountSpecificationSource createSpecificationInfra() {
            return SpecificationInfrastructureFactory
                    .provideInfrastructure(this.specificationsInfraModule, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(this.mainComponent.getIbanMapper()), this
                            .createSpecificationRepositoryImpl(), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        /**
         * This goes through the specificationsRepositoryFactory module field. The builder fills
         * that field from its specificationsModule field, not from specificationsDataModule.
         */
        public final SpecificationRepository.RepositoryProvider createSpecificationRepositoryB() {
            return SpecificationRepositoryFactoryProvider
                    .provideRepositoryFactory(this.specificationsRepositoryFactory, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getIbanMapper()), Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * The TermsRepository embeds a new BudgetInsightAccountMapper. It is requested from
         * createHomeInteractor, createAccountInteractor and createBudgetDataSource, and each
         * request builds a separate instance.
         */
        public final TermsRepository createAggregationRepositoryImpl() {
            return AggregationRepositoryFactory
                    .provideTermsRepository(this.aggregationRepositoryFactory, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getRequestFactory()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getCacheManager()), this.createBudgetTransformer(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final ConnectionIdsRepository createHomeRepository() {
            return fr.lorveto.android.common.home.AggregationRepositoryFactory
                    .provideAggregationRepository(this.homeModule, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getRequestFactory()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Only the environment is checked for null. The app code, cache size, retry count and max
         * retries are passed exactly as MainComponent returns them.
         */
        public final BatchManager createBatchRunner() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent
                    .getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent
                    .getRetryCount(), this.mainComponent.getMaxRetries());
        }

        /**
         * Brings together both RoP data sources (flagged and simple), the RopDataMapper, the
         * InfosClientRepository, the cache, error reporter, feature flipper, versioning and clock.
         * All of the locally built parts are new on each call.
         */
        public final RopRepository createRopRepository() {
            return RopRepositoryFactory
                    .provideRopRepository(this.aggregationRepositoryModule, this
                            .createAccountDataSource(), this.createAccountDataSourceSimple(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getCacheManager()), this.createAccountRepository(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getErrorReporter()), this.createAccountRepositoryImpl(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioning()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getClock()));
        }

        /**
         * isFeatureEnabled() is passed without a null check. createPapernestDataSourceImpl below
         * reads the same flag, so both Papernest pieces are built with the value it has at that
         * moment.
         */
        public final PapernestPreferencesRepository createPapernestRepositoryImpl() {
            return PapernestApiFactory
                    .provideInstance(this.papernestModule, this.mainComponent.isFeatureEnabled(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getApiUrl()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getApimDataSource()), this.createPapernestUrlRepository());
        }

        public final PapernestUrlRepository createPapernestDataSourceImpl() {
            return PapernestCacheFactory
                    .provideInstance(this.papernestModule, this.mainComponent.isFeatureEnabled(), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getApiUrl()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final InfosClientRepository createAccountRepositoryImpl() {
            return RopGatewayFactory.provideRopGateway(this.accountModule, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final BudgetInsightAccountMapper createBudgetTransformer() {
            return BellaRenTransformerFactory
                    .provideBudgetInsightAccountMapper(this.aggregationRepositoryFactory, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getLocalDateConverter()));
        }

        /**
         * createSpecificationUseCase calls this directly and also indirectly through
         * createAggregationRepository, so one use-case build creates two
         * BudgetInsightPastRopRepository instances.
         */
        public final BudgetInsightPastRopRepository createBudgetDataSource() {
            return BudgetInsightGatewayFactory.providePastRopRepository(this.aggregationRepositoryModule, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getRequestFactory()), this
                    .createAggregationRepositoryImpl(), this.createBudgetAccountSource(), Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final BudgetInsightOperationMapper createBudgetAccountSource() {
            return BudgetInsightFactory.provideBudgetInsight(this.accountModule, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        /**
         * Supplies the QuickActionsConfig that createAccountInteractor passes into the account
         * interactor. It is built from the accountSpecificsModule field and the feature flipper.
         */
        public final QuickActionsConfig createAccountSpecificationsSession() {
            return InteractorFactory.provideInteractor(this.accountSpecificsModule, Preconditions
                    .checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        /**
         * This is the top of the presenter chain. It wraps the AccountSpecificationsPresenterImpl
         * with MainComponent's executor through the specifications view module.
         */
        public final AccountSpecificationsPresenter createSpecificationPresenter() {
            return SpecificationPresenterFactory
                    .provideSpecificationPresenter(this.specificationsViewModule, Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getExecutor()), this.createSpecificationPresenterFactory());
        }

        public final AccountSpecificationsPresenterImpl createSpecificationPresenterFactory() {
            return new AccountSpecificationsPresenterImpl(this.createSpecificationUseCase());
        }

        /**
         * Java evaluates these arguments left to right, so createSpecificationFormatter runs first
         * and triggers the first specificationsProvider.get() inside createHubSavingsRepository.
         * Every later create call here builds its own subgraph, with no sharing between arguments.
         */
        public final HubSavingsSpecificationInteractor createSpecificationUseCase() {
            return AccountSpecificationInteractorFactory
                    .provideInteractor(this.specificationsRepositoryModule, this
                                    .createSpecificationFormatter(), this.createSpecificationRepository(),
                            this.createSpecificationInfra(), this.createAggregationRepository(),
                            this.createAccountInteractor(), this.createHomeInteractor(), this
                                    .createBudgetDataSource(), this.createSpecificationRepositoryB(), this
                                    .createAuthenticationRepository(), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), this
                                    .createPapernestDataSource(), this.createPapernestRepository(), Preconditions
                                    .checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), Preconditions
                                    .checkNotNullFromComponent(this.mainComponent.getAccountEligibility()));
        }

        /**
         * Despite the method name, this builds an AccountSpecificationPresenter. Its view is the
         * HubSavingsView from createHubSavingsRepository, which is backed by the memoized holder.
         */
        public final AccountSpecificationPresenter createSpecificationFormatter() {
            return new AccountSpecificationPresenter(this.createHubSavingsRepository(),
                    new PercentFormatter(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(this.mainComponent
                    .getErrorProvider()), this.createSpecificationDomain(), this.createSpecificationFactory
                    (), Preconditions.checkNotNullFromComponent(this.mainComponent.getSpecificationLabelProvider()), Preconditions.checkNotNullFromComponent(this
                    .mainComponent.getResources())
            );
        }

        /**
         * Wraps the shared ValueHolder into a HubSavingsView through the specifications view
         * module. Every call wraps the same holder.
         */
        public final HubSavingsView createHubSavingsRepository() {
            return HubSavingsViewFactory
                    .provideHubSavingsView(this.specificationsViewModule, this.specificationsProvider
                            .get());
        }

        /**
         * Unlike the other repositories, this one is built by calling an instance method on the
         * authentication module directly instead of through a static factory.
         */
        public final AuthenticationRepository createAuthenticationRepository() {
            return this.authenticationModule
                    .createInfoClientRepository(Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions
                            .checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Adapts MainComponent to Provider so that DoubleCheck-wrapped factories can request the
         * executor on demand. It holds no value of its own.
         */
        public static final class MainDependencyProvider implements
                Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainDependencyProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // This throws if MainComponent returns a null executor, and the failure happens at
                // the moment the view holder is first built.
                return Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * The fields are public. Only accountComponent and mainComponent have setters, so any other
     * module stays at its built-in default unless code writes the field directly.
     */
    public static final class HubSavingAccountSpecificationComponentBuilder {
        public net.norvemex.mescomptes.account.AccountModule accountComponent;

        public AccountModule accountA;

        public SpecificationRepositoryModule specificationsModule;

        public AccountInteractorModule mainNavigationModule;

        public AuthRepositoryProvider profileModule;

        public AccountSpecificationsPresenterModule authModule;

        public AccountSpecificationsModule specificationsDataModule;

        public HomeModule homeModule;

        public AggregationModule aggregationModule;

        public PapernestRepositoryFactory papernestModule;

        public DataSourceRepositoryFactory aggregationRepositoryModule;

        public SpecificationFactory specificationModule;

        public MainComponent mainComponent;

        public HubSavingAccountSpecificationComponentBuilder() {
        }

        /**
         * The holder argument is ignored. This builder behaves exactly like one made with the
         * no-argument constructor.
         */
        public HubSavingAccountSpecificationComponentBuilder(final HubSavingsComponentHolder holder) {
            this();
        }

        public HubSavingAccountSpecificationComponentBuilder setAccountComponent(
                final net.norvemex.mescomptes.account.AccountModule accountComponent
        ) {
            // checkNotNull rejects null here, so a null module fails at the setter call, not later
            // in build.
            this.accountComponent = Preconditions.checkNotNull(accountComponent);
            return this;
        }

        public HubSavingAccountSpecificationComponentBuilder setMainComponent(
                final MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Two requirements are checked: accountComponent before the defaults are filled in and
         * mainComponent after. checkBuilderRequirement throws an IllegalStateException naming the
         * missing class, so a builder missing both reports the account module first.
         */
        public HubSavingAccountSpecificationListener build() {
            Preconditions.checkBuilderRequirement(this.accountComponent, net.norvemex.mescomptes.account.AccountModule.class);
            if (this.accountA == null) {
                this.accountA = new AccountModule();
            }
            if (this.specificationsModule == null) {
                this.specificationsModule = new SpecificationRepositoryModule();
            }
            if (this.mainNavigationModule == null) {
                this.mainNavigationModule = new AccountInteractorModule();
            }
            if (this.profileModule == null) {
                this.profileModule = new AuthRepositoryProvider();
            }
            if (this.authModule == null) {
                this.authModule = new AccountSpecificationsPresenterModule();
            }
            if (this.specificationsDataModule == null) {
                this.specificationsDataModule = new AccountSpecificationsModule();
            }
            if (this.homeModule == null) {
                this.homeModule = new HomeModule();
            }
            if (this.aggregationModule == null) {
                this.aggregationModule = new AggregationModule();
            }
            if (this.papernestModule == null) {
                this.papernestModule = new PapernestRepositoryFactory();
            }
            if (this.aggregationRepositoryModule == null) {
                this.aggregationRepositoryModule = new DataSourceRepositoryFactory();
            }
            if (this.specificationModule == null) {
                this.specificationModule = new SpecificationFactory();
            }
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            // The arguments are positional and several names do not match. mainNavigationModule
            // becomes accountSpecificsModule, profileModule becomes authenticationModule,
            // authModule becomes specificationsViewModule, specificationsDataModule becomes
            // specificationsRepositoryModule, aggregationModule becomes
            // aggregationRepositoryModule, aggregationRepositoryModule becomes
            // aggregationRepositoryFactory, and specificationModule becomes
            // specificationsInfraModule. The trailing null is the discarded HubSavingsModule.
            return new HubSavingAccountSpecificationComponentImpl(this.accountComponent, this.accountA, this
                    .specificationsModule, this.mainNavigationModule, this.profileModule, this
                    .authModule, this.specificationsDataModule, this.homeModule, this.aggregationModule, this
                                                                          .papernestModule, this.aggregationRepositoryModule, this
                                                                          .specificationModule, this.mainComponent, null
            );
        }
    }
}
