/*
 * Builds the ROP header and operations view models from a MainComponent and a set of modules, in
 * the style Dagger generates. Builder fills in default modules, requires the future-operations
 * module and the MainComponent, then constructs RopOperationsComponentImpl. That constructor calls
 * initialize(), which chains Provider fields from mainComponent accessors through module factories
 * up to one memoized RopInteractor provider. getHeader() and getOperations() both take that
 * RopInteractor from the provider. getHeader() also builds a FutureRopInteractor through the
 * create* methods, which call module provide* methods directly and build new objects on every
 * call.
 */
package net.norvemex.mescomptes.newmc.rop.operations;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationBudgetInsightFactory;
import fr.lorveto.aggregationrepository.BudgetInsightGatewayFactory;
import fr.lorveto.aggregationrepository.RopRepositoryProviderFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.BudgetInsightFactory;
import fr.lorveto.android.common.account.FlaggedRopRequestDataSourceFactory;
import fr.lorveto.android.common.account.AccountOperationsFactory;
import fr.lorveto.android.common.account.RopGatewayFactory;
import fr.lorveto.android.common.account.RopRequestDataSourceFactory;
import fr.lorveto.android.common.account.RopServiceFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.rop.interactors.OperationSorter;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.operations.RopOperationsViewModel;
import fr.lorveto.rop.operations.RopTransformer;
import fr.lorveto.rop.operations.header.HeaderTransformer;
import fr.lorveto.rop.operations.header.RopOperationsHeaderViewModel;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.roprepository.papernesturl.PapernestUrlRepository;
import fr.lorveto.rop.repository.RopRepository;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.BnppRopRepository;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.papernesturl.PapernestCollectionNameBrandCodeBuilder;
import fr.lorveto.roprepository.papernesturl.VersioningProviderFactory;
import fr.lorveto.roprepository.papernesturl.PapernestPreferencesRepository;
import fr.lorveto.roprepository.papernesturl.PapernestRepositoryFactory;
import fr.lorveto.roprepository.papernesturl.PapernestApiFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCacheFactory;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.shared.android.formatter.AmountFormatter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.account.AccountInteractorFactory2;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.account.RopInteractorFactory;
import net.norvemex.mescomptes.account.future.FutureOperationsModule;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Static holder whose only entry point is builder(); build() on the returned Builder yields the
 * RopOperations implementation.
 */
public final class DaggerRopOperationsComponent {
    /**
     * Passes null to the tag-type Builder constructor, which only delegates to the no-argument
     * one, so the caller gets a Builder with every field unset.
     */
    public static Builder builder() {
      return new Builder(null);
    }

    /**
     * Holds one Provider field per binding, wired once in initialize(). Most providers build a
     * fresh object on each get(). Only ropInteractorProvider is wrapped by DoubleCheck.provider,
     * and the view models share that instance through get(). The create* methods build a separate,
     * unwrapped object graph straight from mainComponent for each call.
     */
    public static final class RopOperationsComponentImpl implements RopOperations {
      /**
       * Passed to the shared account repository, the account interactor, the home accounts
       * interactor and the RopInteractor factory. Each get() calls mainComponent.getSessionStore()
       * again.
       */
      public Provider<SessionStore> sessionProvider;

      public Provider<AccountRepository> provideSharedRepositoryProvider;

      public Provider<QuickActionsConfig> provideQuickActionsConfigProvider;

      /**
       * Built by AccountInteractorFactory2 from the shared account repository, the terms
       * repository, the session and the quick-actions config, so all four must be assigned before
       * it.
       */
      public Provider<RepositorySwitchInteractor> accountInteractorProvider;

      public Provider<WeatherComputer> offlineManagerProvider;

      public Provider<UserRepository> userRepositoryProvider;

      public Provider<ConnectionIdsRepository> provideAggregationDataRepositoryProvider;

      public Provider<AccountsInteractor> homeAccountsInteractorProvider;

      public Provider<AuthenticationRepository> authenticationRepositoryProvider;

      /**
       * Backed by BooleanProvider and read, together with configStringProvider, by both Papernest
       * factories in initialize().
       */
      public Provider<Boolean> featureEnabledProvider;

      /**
       * Yields mainComponent.getApiUrl() through StringProvider on each get().
       */
      public Provider<String> configStringProvider;

      public Provider<PapernestUrlRepository> papernestUrlDataSourceProvider;

      public Provider<RopOperationRepository> papernestUrlRepositoryProvider;

      public Provider<MediaHeaderGenerator> apimDataSourceProvider;

      public Provider<PapernestCollectionNameBrandCodeBuilder> collectionNameBrandCodeBuilderProvider;

      public Provider<PapernestPreferencesRepository> papernestNetworkSource;

      public Provider<ConsentRepository> ropOperationsRepositoryProvider;

      /**
       * Read by getHeader(), getOperations() and createRopInteractor(), so the future-operations
       * path and both view models work against one RopInteractor for each component instance.
       */
      public Provider<RopInteractor> ropInteractorProvider;

      /**
       * The most widely shared input: nine factories in initialize() receive this provider.
       */
      public Provider<DataSourceFactory> dataSourceFactoryProvider;

      public Provider<FeatureFlipper> featureFlipperProvider;

      /**
       * Same DataSource type as the next field; this flagged variant also depends on the feature
       * flipper. Both are handed to the aggregation RopRepositoryFactory, flagged first.
       */
      public Provider<DataSource<BnppNewRopRequestBody, RopResponse>> provideFlaggedRopRequestDataSourceProvider;

      public Provider<DataSource<BnppNewRopRequestBody, RopResponse>> provideRopRequestDataSourceProvider;

      /**
       * Passed to nine factories in initialize(); each get() asks mainComponent.getCacheManager()
       * again.
       */
      public Provider<CacheManager> networkCacheProvider;

      public Provider<Resources> resourcesProvider;

      public Provider<OperationLabelProvider> provideOperationProvider;

      public Provider<LocalDateConverter> networkHelpersProvider;

      public Provider<RopDataMapper> provideRopServiceProvider;

      public Provider<ErrorReporter> networkExceptionHandlerProvider;

      public Provider<InfosClientRepository> provideRopGatewayProvider;

      public Provider<ApplicationName> versioningProvider;

      public Provider<org.threeten.bp.Clock> clockProvider;

      /**
       * Fully qualified because the imported RopRepository is the fr.lorveto.rop.repository type
       * that createRopRepositoryImpl returns.
       */
      public Provider<fr.lorveto.roprepository.RopRepository> provideRopDataRepositoryProvider;

      public Provider<RequestFactory> aggregationRepositoryProvider;

      public Provider<BudgetInsightAccountMapper> provideTransformerProvider;

      public Provider<TermsRepository> provideTermsRepositoryProvider;

      public Provider<BudgetInsightOperationMapper> provideBudgetInsightProvider;

      public Provider<BudgetInsightPastRopRepository> provideBudgetInsightGatewayProvider;

      /**
       * Joins the ROP data repository and the BudgetInsight gateway; it is the first argument to
       * RopInteractorFactory.
       */
      public Provider<InstantPositionRepository> provideCombinedRopRepositoryProvider;

      public final RopOperationsComponentImpl ropOperationsComponentImpl = this;

      /**
       * Kept so that getHeader(), getOperations() and the create* methods can call its accessors
       * directly instead of going through the provider fields.
       */
      public final MainComponent mainComponent;

      /**
       * Only four modules are stored as fields. The home, account-interactor, authentication and
       * Papernest modules passed to the constructor are used only inside initialize().
       */
      public final FutureOperationsModule futureModule;

      public final AccountModule accountModule;

      public final AggregationModule aggregationModule;

      /**
       * Passed as the module argument to AggregationRepositoryFactory and
       * BellaRenTransformerFactory, both in initialize() and in
       * createAggregationRepository()/createTransformer().
       */
      public final DataSourceRepositoryFactory aggregationRepositoryModule;

      public RopOperationsComponentImpl(AccountModule accountModuleParam, HomeModule homeModuleParam,
              AccountInteractorModule accountInteractorModuleParam, AuthRepositoryProvider authRepositoryProviderParam,
              AggregationModule aggregationModuleParam, PapernestRepositoryFactory paperNestModuleParam,
              DataSourceRepositoryFactory aggregationRepositoryModuleParam, FutureOperationsModule futureModuleParam,
              MainComponent mainComponentParam) {
        // These fields are set before initialize() runs. initialize() reads only its parameters,
        // but every later create* call depends on these fields being non-null.
        this.mainComponent = mainComponentParam;
        this.futureModule = futureModuleParam;
        this.accountModule = accountModuleParam;
        this.aggregationModule = aggregationModuleParam;
        this.aggregationRepositoryModule = aggregationRepositoryModuleParam;
        // Must run in the constructor: every Provider field starts null, and both view-model
        // getters dereference ropInteractorProvider.
        initialize(accountModuleParam, homeModuleParam, accountInteractorModuleParam, authRepositoryProviderParam,
                aggregationModuleParam, paperNestModuleParam, aggregationRepositoryModuleParam, futureModuleParam,
                mainComponentParam);
      }

      /**
       * Assigns the Provider fields in dependency order. Each factory create() receives the field
       * values current at that moment, so a provider must be assigned before any line that passes
       * it. For example, moving the networkCacheProvider assignment below
       * provideRopGatewayProvider would hand null to RopGatewayFactory.create.
       */
      public final void initialize(final AccountModule accountModuleParam, final HomeModule homeModuleParam,
                              final AccountInteractorModule accountInteractorModuleParam, final AuthRepositoryProvider authRepositoryProviderParam,
                              final AggregationModule aggregationModuleParam, final PapernestRepositoryFactory paperNestModuleParam,
                              final DataSourceRepositoryFactory aggregationRepositoryModuleParam, final FutureOperationsModule futureModuleParam,
                              final MainComponent mainComponentParam) {

        // Leaf providers backed by mainComponent are created just before their first consumer;
        // these two feed the two ROP request data sources below.
        this.dataSourceFactoryProvider = new DataSourceProvider(mainComponentParam);
        this.featureFlipperProvider = new FeatureFlipperProvider(mainComponentParam);
        // The flagged data source takes the feature flipper in addition to the DataSourceFactory
        // provider; the unflagged one below takes only the DataSourceFactory.
        this.provideFlaggedRopRequestDataSourceProvider =
            FlaggedRopRequestDataSourceFactory.create(
                accountModuleParam, this.dataSourceFactoryProvider, this.featureFlipperProvider);
        this.provideRopRequestDataSourceProvider =
            RopRequestDataSourceFactory.create(
                accountModuleParam, this.dataSourceFactoryProvider);
        this.networkCacheProvider = new NetworkCacheProvider(mainComponentParam);
        this.resourcesProvider = new ResourcesProvider(mainComponentParam);
        // The OperationLabelProvider built from resources here is needed by RopServiceFactory, so
        // it comes before provideRopServiceProvider.
        this.provideOperationProvider =
            AccountOperationsFactory.create(accountModuleParam, this.resourcesProvider);
        this.networkHelpersProvider = new NetworkHelpersProvider(mainComponentParam);
        // Produces the RopDataMapper provider from the operation label provider, the date
        // converter and the feature flipper; the aggregation RopRepositoryFactory consumes it.
        this.provideRopServiceProvider =
            RopServiceFactory.create(
                accountModuleParam,
                this.provideOperationProvider,
                this.networkHelpersProvider,
                this.featureFlipperProvider);
        this.networkExceptionHandlerProvider = new NetworkExceptionProvider(mainComponentParam);
        // Gateway for InfosClientRepository, built from the data-source factory, cache and error
        // reporter; the aggregation RopRepositoryFactory takes it.
        this.provideRopGatewayProvider =
            RopGatewayFactory.create(
                accountModuleParam,
                this.dataSourceFactoryProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // Versioning and clock are the last two inputs the aggregation RopRepositoryFactory needs,
        // so they are created immediately before it.
        this.versioningProvider = new VersioningProvider(mainComponentParam);
        this.clockProvider = new ThreeTenClockProvider(mainComponentParam);
        // Fully qualified to keep this aggregation factory apart from the account-package
        // RopRepositoryFactory used in createRopRepository() and the papernesturl one below. It
        // takes the module plus nine providers, all assigned above.
        this.provideRopDataRepositoryProvider =
            fr.lorveto.aggregationrepository.RopRepositoryFactory.create(
                aggregationModuleParam,
                this.provideFlaggedRopRequestDataSourceProvider,
                this.provideRopRequestDataSourceProvider,
                this.networkCacheProvider,
                this.provideRopServiceProvider,
                this.networkExceptionHandlerProvider,
                this.provideRopGatewayProvider,
                this.featureFlipperProvider,
                this.versioningProvider,
                this.clockProvider);
        // Supplies RequestFactory from mainComponent and feeds three factories: the terms
        // repository, the BudgetInsight gateway and the home aggregation repository.
        this.aggregationRepositoryProvider = new AggregationRepositoryProvider(mainComponentParam);
        // The BudgetInsightAccountMapper provider built here is an input to the terms repository
        // on the next assignment.
        this.provideTransformerProvider =
            BellaRenTransformerFactory.create(aggregationRepositoryModuleParam, this.networkHelpersProvider);
        // Uses the imported AggregationRepositoryFactory; the factories with the same simple name
        // from the home and authentication packages are written fully qualified below. This
        // TermsRepository provider is an input to the BudgetInsight gateway, the account
        // interactor and the home accounts interactor.
        this.provideTermsRepositoryProvider =
            AggregationRepositoryFactory.create(
                aggregationRepositoryModuleParam,
                this.aggregationRepositoryProvider,
                this.networkCacheProvider,
                this.provideTransformerProvider,
                this.dataSourceFactoryProvider,
                this.networkExceptionHandlerProvider);
        // Builds the BudgetInsightOperationMapper from resources; createBudgetInsightApi() calls
        // the matching provide method directly on the same module.
        this.provideBudgetInsightProvider =
            BudgetInsightFactory.create(accountModuleParam, this.resourcesProvider);
        // Needs the cache, the RequestFactory, the terms repository, the mapper and the error
        // reporter, so it follows all of them. RopRepositoryProviderFactory and
        // RopInteractorFactory both read it.
        this.provideBudgetInsightGatewayProvider =
            BudgetInsightGatewayFactory.create(
                aggregationModuleParam,
                this.networkCacheProvider,
                this.aggregationRepositoryProvider,
                this.provideTermsRepositoryProvider,
                this.provideBudgetInsightProvider,
                this.networkExceptionHandlerProvider);
        // Joins the two ROP sources into the InstantPositionRepository that RopInteractorFactory
        // takes as its first argument.
        this.provideCombinedRopRepositoryProvider =
            RopRepositoryProviderFactory.create(
                aggregationModuleParam,
                this.provideRopDataRepositoryProvider,
                this.provideBudgetInsightGatewayProvider);
        // Assigned after the ROP repository chain, which does not use it, and before the account
        // repository and interactors, which do.
        this.sessionProvider = new SessionProvider(mainComponentParam);
        this.provideSharedRepositoryProvider =
            AccountRepositoryFactory.create(
                accountModuleParam,
                this.dataSourceFactoryProvider,
                this.sessionProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // InteractorFactory turns the feature flipper into the QuickActionsConfig that
        // AccountInteractorFactory2 requires.
        this.provideQuickActionsConfigProvider =
            InteractorFactory.create(accountInteractorModuleParam, this.featureFlipperProvider);
        this.accountInteractorProvider =
            AccountInteractorFactory2.create(
                this.provideSharedRepositoryProvider,
                this.provideTermsRepositoryProvider,
                this.sessionProvider,
                this.provideQuickActionsConfigProvider);
        // The WeatherComputer and UserRepository providers are used only by the home accounts
        // interactor, created after them.
        this.offlineManagerProvider = new OfflineProvider(mainComponentParam);
        this.userRepositoryProvider = new UserRepositoryProvider(mainComponentParam);
        // Fully qualified home-package factory that yields the ConnectionIdsRepository provider
        // for the home accounts interactor.
        this.provideAggregationDataRepositoryProvider =
            fr.lorveto.android.common.home.AggregationRepositoryFactory.create(
                homeModuleParam,
                this.dataSourceFactoryProvider,
                this.aggregationRepositoryProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        this.homeAccountsInteractorProvider =
            AccountsInteractorFactory.create(
                homeModuleParam,
                this.provideSharedRepositoryProvider,
                this.sessionProvider,
                this.offlineManagerProvider,
                this.provideTermsRepositoryProvider,
                this.userRepositoryProvider,
                this.provideAggregationDataRepositoryProvider);
        // Fully qualified authentication-package factory; its AuthenticationRepository provider is
        // the fifth argument to RopInteractorFactory.
        this.authenticationRepositoryProvider =
            fr.lorveto.android.common.authentication.AggregationRepositoryFactory.create(
                authRepositoryProviderParam,
                this.dataSourceFactoryProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // The Boolean and URL providers are read only by the two Papernest factories, so both are
        // created right before them.
        this.featureEnabledProvider = new BooleanProvider(mainComponentParam);
        this.configStringProvider = new StringProvider(mainComponentParam);
        // PapernestCacheFactory builds the PapernestUrlRepository provider from the flag, the URL,
        // the data-source factory, the cache and the error reporter.
        this.papernestUrlDataSourceProvider =
            PapernestCacheFactory.create(
                paperNestModuleParam,
                this.featureEnabledProvider,
                this.dataSourceFactoryProvider,
                this.configStringProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider);
        // The papernesturl RopRepositoryProviderFactory wraps the Papernest URL source into the
        // RopOperationRepository provider given to RopInteractorFactory.
        this.papernestUrlRepositoryProvider =
            fr.lorveto.roprepository.papernesturl.RopRepositoryProviderFactory.create(
                paperNestModuleParam, this.papernestUrlDataSourceProvider);
        // The APIM header generator and the brand-code builder are used only by
        // PapernestApiFactory, so they are created just before it.
        this.apimDataSourceProvider = new ApimClientProvider(mainComponentParam);
        this.collectionNameBrandCodeBuilderProvider =
            VersioningProviderFactory.create(this.versioningProvider);
        // Takes the same first five providers as PapernestCacheFactory plus the APIM generator and
        // the brand-code builder.
        this.papernestNetworkSource =
            PapernestApiFactory.create(
                paperNestModuleParam,
                this.featureEnabledProvider,
                this.dataSourceFactoryProvider,
                this.configStringProvider,
                this.networkCacheProvider,
                this.networkExceptionHandlerProvider,
                this.apimDataSourceProvider,
                this.collectionNameBrandCodeBuilderProvider);
        // The papernesturl RopRepositoryFactory yields the ConsentRepository provider, the seventh
        // argument to RopInteractorFactory.
        this.ropOperationsRepositoryProvider =
            fr.lorveto.roprepository.papernesturl.RopRepositoryFactory.create(
                paperNestModuleParam, this.papernestNetworkSource);
        // This is the last assignment because it reads eight providers set earlier. The
        // DoubleCheck.provider wrapper makes the header and operations view models share the
        // ropInteractorProvider instance that get() returns.
        this.ropInteractorProvider =
            dagger.internal.DoubleCheck.provider(
                RopInteractorFactory.create(
                    this.provideCombinedRopRepositoryProvider,
                    this.accountInteractorProvider,
                    this.homeAccountsInteractorProvider,
                    this.provideBudgetInsightGatewayProvider,
                    this.authenticationRepositoryProvider,
                    this.papernestUrlRepositoryProvider,
                    this.ropOperationsRepositoryProvider,
                    this.sessionProvider));
      }

      /**
       * Reached from Builder.build() with a null marker. The marker is never read, and all work is
       * delegated to the nine-argument constructor.
       */
      public RopOperationsComponentImpl(AccountModule accountModuleParam, HomeModule homeModuleParam,
              AccountInteractorModule accountInteractorModuleParam, AuthRepositoryProvider authRepositoryProviderParam,
              AggregationModule aggregationModuleParam, PapernestRepositoryFactory paperNestModuleParam,
              DataSourceRepositoryFactory aggregationRepositoryModuleParam, FutureOperationsModule futureModuleParam,
              MainComponent mainComponentParam, RopOperationsMarkers marker) {
        this(accountModuleParam, homeModuleParam, accountInteractorModuleParam, authRepositoryProviderParam,
                aggregationModuleParam, paperNestModuleParam, aggregationRepositoryModuleParam, futureModuleParam,
                mainComponentParam);
      }

      /**
       * Example: one getHeader() call reads ropInteractorProvider twice, once directly and once
       * inside createRopInteractor(), and DoubleCheck returns the same RopInteractor both times.
       * The FutureRopInteractor path runs thirteen create* methods, each reading mainComponent
       * accessors afresh. Arguments are evaluated left to right, so a null IO dispatcher throws
       * before the interactor is first requested.
       */
      @Override
      public RopOperationsHeaderViewModel getHeader() {
        // Dependencies that may be null are checked through Preconditions.checkNotNullFromComponent before the view model
        // is built. The ROP interactor comes from the shared provider. The FutureRopInteractor and
        // the formatter are built fresh for each call.
        return new RopOperationsHeaderViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
            ropInteractorProvider.get(),
            createRopInteractor(),
            createHeaderFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      /**
       * For the same component, this view model gets the RopInteractor that getHeader() received.
       * The OperationSorter and the RopTransformer are new on each call. A null from
       * getIoDispatcher() or getResources() throws before the view model is constructed.
       */
      @Override
      public RopOperationsViewModel getOperations() {
        return new RopOperationsViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
            ropInteractorProvider.get(),
            new OperationSorter(),
            createOperationsFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      /**
       * Direct-call counterpart of provideTermsRepositoryProvider, with the same module and the
       * same argument order, but it takes its inputs straight from mainComponent and
       * createTransformer(). Each call therefore builds a new TermsRepository; only
       * createBudgetInsightClient() calls it.
       */
      public final TermsRepository createAggregationRepository() {
        return AggregationRepositoryFactory.provideTermsRepository(
            aggregationRepositoryModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            createTransformer(),
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * Fully qualified account-package factory. Its arguments follow the order of the aggregation
       * RopRepositoryFactory call in initialize(), without the clock. Because arguments are
       * evaluated left to right, four create* helpers build new data sources, a mapper and a
       * gateway before this call.
       */
      public final BnppRopRepository createRopRepository() {
        return fr.lorveto.android.common.account.RopRepositoryFactory.provideRopRepository(
            accountModule,
            createBudgetDataSource(),
            createBudgetCacheSource(),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            createNetworkRepository(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
            createRopGateway(),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
            Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
      }

      /**
       * Same inputs as provideRopGatewayProvider, read directly; it runs once per
       * createRopRepository() call.
       */
      public final InfosClientRepository createRopGateway() {
        return RopGatewayFactory.provideRopGateway(
            accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * Only createAggregationRepository() uses it, with the local date converter as its single
       * dependency.
       */
      public final BudgetInsightAccountMapper createTransformer() {
        return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
            aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
      }

      /**
       * Returns the second argument that createRopRepositoryImpl() passes to
       * futureModule.provideRepository. It builds its own TermsRepository and operation mapper
       * rather than taking the provider-built ones.
       */
      public final BudgetInsightRopRepository createBudgetInsightClient() {
        return AggregationBudgetInsightFactory.create(
            aggregationModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
            createAggregationRepository(),
            createBudgetInsightApi(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * Mirrors provideBudgetInsightProvider; only createBudgetInsightClient() calls it.
       */
      public final BudgetInsightOperationMapper createBudgetInsightApi() {
        return BudgetInsightFactory.provideBudgetInsight(
            accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      /**
       * Builds the future repository first, then reads the shared RopInteractor, so the future
       * interactor and both view models act on the same RopInteractor instance.
       */
      public final FutureRopInteractor createRopInteractor() {
        return futureModule.provideInteractor(
            createRopRepositoryImpl(), ropInteractorProvider.get());
      }

      /**
       * Direct equivalent of provideFlaggedRopRequestDataSourceProvider; it is the first
       * data-source argument to createRopRepository().
       */
      public final DataSource<BnppNewRopRequestBody, RopResponse> createBudgetDataSource() {
        return FlaggedRopRequestDataSourceFactory.provideFlaggedRopRequestDataSource(
            accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      /**
       * Unflagged equivalent without the feature flipper; it is the second data-source argument to
       * createRopRepository().
       */
      public final DataSource<BnppNewRopRequestBody, RopResponse> createBudgetCacheSource() {
        return RopRequestDataSourceFactory.provideRopRequestDataSource(
            accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
      }

      /**
       * Merges the account BnppRopRepository with the BudgetInsight client through futureModule.
       * The return type is the imported fr.lorveto.rop.repository.RopRepository, not the
       * aggregation one.
       */
      public final RopRepository createRopRepositoryImpl() {
        return futureModule.provideRepository(
            createRopRepository(),
            createBudgetInsightClient());
      }

      /**
       * Only getHeader() uses it; each call builds new DateFormatter and CurrencyFormatter
       * instances.
       */
      public final HeaderTransformer createHeaderFormatter() {
        return new HeaderTransformer(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
            new DateFormatter(), new CurrencyFormatter());
      }

      /**
       * Takes the formatters first and resources third, unlike HeaderTransformer, and also needs
       * the design-system utilities; only getOperations() uses it.
       */
      public final RopTransformer createOperationsFormatter() {
        return new RopTransformer(new DateFormatter(),
            new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
            Preconditions.checkNotNullFromComponent(mainComponent.getDesignSystemUtils()));
      }

      /**
       * Same inputs as provideRopServiceProvider; the RopDataMapper it returns is the network
       * argument of createRopRepository().
       */
      public final RopDataMapper createNetworkRepository() {
        return RopServiceFactory.provideRopService(
            accountModule,
            createAccountOperation(),
            Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      /**
       * Mirrors provideOperationProvider; only createNetworkRepository() calls it.
       */
      public final OperationLabelProvider createAccountOperation() {
        return AccountOperationsFactory.provideOperation(
            accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
      }

      /**
       * Each of these small providers wraps one mainComponent accessor, and get() calls it again
       * every time. Results that may be null go through Preconditions.checkNotNullFromComponent.
       */
      public static final class ApimClientProvider implements Provider<MediaHeaderGenerator> {
        public final MainComponent mainComponent;

        public ApimClientProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public MediaHeaderGenerator get() {
          // Only PapernestApiFactory consumes this value, through apimDataSourceProvider.
          return Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource());
        }
      }

      /**
       * Supplies the API URL behind configStringProvider to both Papernest factories.
       */
      public static final class StringProvider implements Provider<String> {
        public final MainComponent mainComponent;

        public StringProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public String get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl());
        }
      }

      /**
       * Backs featureEnabledProvider, read by PapernestCacheFactory and PapernestApiFactory.
       */
      public static final class BooleanProvider implements Provider<Boolean> {
        public final MainComponent mainComponent;

        public BooleanProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public Boolean get() {
          // Boolean result returned as is, without the Preconditions.checkNotNullFromComponent check the other providers
          // use.
          return mainComponent.isFeatureEnabled();
        }
      }

      /**
       * Only the home accounts interactor receives this provider.
       */
      public static final class UserRepositoryProvider implements Provider<UserRepository> {
        public final MainComponent mainComponent;

        public UserRepositoryProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public UserRepository get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository());
        }
      }

      /**
       * Supplies the WeatherComputer behind offlineManagerProvider; only the home accounts
       * interactor receives it.
       */
      public static final class OfflineProvider implements Provider<WeatherComputer> {
        public final MainComponent mainComponent;

        public OfflineProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public WeatherComputer get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer());
        }
      }

      /**
       * Backs sessionProvider, which four factories receive; each of their get() calls asks
       * mainComponent again.
       */
      public static final class SessionProvider implements Provider<SessionStore> {
        public final MainComponent mainComponent;

        public SessionProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public SessionStore get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
        }
      }

      /**
       * Returns the RequestFactory from mainComponent for the terms repository, the BudgetInsight
       * gateway and the home aggregation repository.
       */
      public static final class AggregationRepositoryProvider implements Provider<RequestFactory> {
        public final MainComponent mainComponent;

        public AggregationRepositoryProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public RequestFactory get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
        }
      }

      /**
       * Only the aggregation RopRepositoryFactory receives the clock; the direct
       * createRopRepository() path takes none.
       */
      public static final class ThreeTenClockProvider implements Provider<org.threeten.bp.Clock> {
        public final MainComponent mainComponent;

        public ThreeTenClockProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public org.threeten.bp.Clock get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getClock());
        }
      }

      /**
       * Read by the aggregation RopRepositoryFactory and by VersioningProviderFactory for the
       * Papernest brand-code builder.
       */
      public static final class VersioningProvider implements Provider<ApplicationName> {
        public final MainComponent mainComponent;

        public VersioningProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public ApplicationName get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getVersioning());
        }
      }

      /**
       * The ErrorReporter provider goes to nine factories in initialize().
       */
      public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
        public final MainComponent mainComponent;

        public NetworkExceptionProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public ErrorReporter get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
        }
      }

      /**
       * The date converter reaches RopServiceFactory and BellaRenTransformerFactory.
       */
      public static final class NetworkHelpersProvider implements Provider<LocalDateConverter> {
        public final MainComponent mainComponent;

        public NetworkHelpersProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public LocalDateConverter get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
        }
      }

      /**
       * Resources reach AccountOperationsFactory and BudgetInsightFactory through this provider.
       */
      public static final class ResourcesProvider implements Provider<Resources> {
        public final MainComponent mainComponent;

        public ResourcesProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public Resources get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        }
      }

      /**
       * The cache provider goes to nine factories in initialize().
       */
      public static final class NetworkCacheProvider implements Provider<CacheManager> {
        public final MainComponent mainComponent;

        public NetworkCacheProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public CacheManager get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
        }
      }

      /**
       * The feature flipper reaches the flagged data source, the ROP service, the aggregation ROP
       * repository and the quick-actions config.
       */
      public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
        public final MainComponent mainComponent;

        public FeatureFlipperProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public FeatureFlipper get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
        }
      }

      /**
       * The DataSourceFactory provider goes to nine factories in initialize().
       */
      public static final class DataSourceProvider implements Provider<DataSourceFactory> {
        public final MainComponent mainComponent;

        public DataSourceProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public DataSourceFactory get() {
          return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
        }
      }
    }

    /**
     * Seven module fields have no setters; being public, they can be assigned directly, and any
     * left null get new instances in build(). futureModule and mainComponent have setters and are
     * mandatory.
     */
    public static final class Builder {
      public AccountModule accountModule;

      public HomeModule homeModule;

      /**
       * Passed to the component as its AccountInteractorModule parameter, which InteractorFactory
       * uses for the quick-actions config.
       */
      public AccountInteractorModule ropAccountModule;

      public AuthRepositoryProvider authenticationModule;

      public AggregationModule aggregationModule;

      public PapernestRepositoryFactory paperNestModule;

      public DataSourceRepositoryFactory aggregationRepositoryModule;

      public FutureOperationsModule futureModule;

      public MainComponent mainComponent;

      public Builder() {
      }

      /**
       * Example: builder().setFutureModule(m).setMainComponent(c).build() creates seven default
       * modules and passes them with m and c. Because the defaults are written back into the
       * fields, a second build() reuses those same module instances.
       */
      public RopOperations build() {
        if (accountModule == null) {
          this.accountModule = new AccountModule();
        }
        if (homeModule == null) {
          this.homeModule = new HomeModule();
        }
        if (ropAccountModule == null) {
          this.ropAccountModule = new AccountInteractorModule();
        }
        if (authenticationModule == null) {
          this.authenticationModule = new AuthRepositoryProvider();
        }
        if (aggregationModule == null) {
          this.aggregationModule = new AggregationModule();
        }
        if (paperNestModule == null) {
          this.paperNestModule = new PapernestRepositoryFactory();
        }
        if (aggregationRepositoryModule == null) {
          this.aggregationRepositoryModule = new DataSourceRepositoryFactory();
        }
        // Checked only after the defaults are filled. Dagger's checkBuilderRequirement throws
        // IllegalStateException naming the missing class, so omitting either setter stops the
        // build before the component exists.
        Preconditions.checkBuilderRequirement(futureModule, FutureOperationsModule.class);
        Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
        // The trailing null selects the RopOperationsMarkers constructor, which ignores it.
        return new RopOperationsComponentImpl(
            accountModule,
            homeModule,
            ropAccountModule,
            authenticationModule,
            aggregationModule,
            paperNestModule,
            aggregationRepositoryModule,
            futureModule,
            mainComponent,
            null);
      }

      /**
       * Used by builder() with null; the tag is never read.
       */
      public Builder(RopOperationsTags tag) {
        this();
      }

      public Builder setFutureModule(FutureOperationsModule futureModuleParam) {
        // Setters pass the value through Preconditions.checkNotNull, so explicitly giving null is handled
        // there, not deferred to build().
        this.futureModule = Preconditions.checkNotNull(futureModuleParam);
        return this;
      }

      /**
       * Same null rule as setFutureModule; returns this so calls can be chained.
       */
      public Builder setMainComponent(MainComponent mainComponentParam) {
        this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
        return this;
      }
    }
}
