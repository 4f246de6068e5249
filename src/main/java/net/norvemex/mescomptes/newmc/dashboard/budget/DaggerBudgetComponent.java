/*
 * Wires the budget dashboard's view model from services exposed by a MainComponent and eight
 * module objects. Builder supplies default modules and requires a MainComponent. The constructor
 * of BudgetComponentImpl then runs initialize, which chains javax.inject Providers together to
 * feed one RopInteractor held in a DoubleCheck. getViewModel combines that RopInteractor, kept for
 * the life of the component, with an account-details interactor that the direct build methods
 * create anew on each call. The nested wrapper classes at the bottom read each service from
 * MainComponent only when their get() is called.
 */
package net.norvemex.mescomptes.newmc.dashboard.budget;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BudgetInsightGatewayFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.RopRepositoryFactory;
import fr.lorveto.aggregationrepository.RopRepositoryProviderFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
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
import fr.lorveto.android.common.authentication.AuthenticationRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.dashboard.budget.domain.BudgetInteractor;
import fr.lorveto.dashboard.budget.infrastructure.BudgetViewModel;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopRepository;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.papernesturl.PapernestApiFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCacheFactory;
import fr.lorveto.roprepository.papernesturl.PapernestCollectionNameBrandCodeBuilder;
import fr.lorveto.roprepository.papernesturl.PapernestRepositoryFactory;
import fr.lorveto.roprepository.papernesturl.PapernestUrlRepository;
import fr.lorveto.roprepository.papernesturl.PapernestPreferencesRepository;
import fr.lorveto.roprepository.papernesturl.VersioningProviderFactory;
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

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.account.AccountInteractorFactory2;
import net.norvemex.mescomptes.account.RopInteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

import org.threeten.bp.Clock;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerBudgetComponent {
  // Entry point for wiring; setMainComponent must be called on the returned Builder before build,
  // or build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the inputs for BudgetComponentImpl. build replaces each of the eight modules left
  // null with a new default instance. Only mainComponent has a setter, so other modules can be
  // supplied only by writing the public fields.
  public static final class Builder {
    public AccountModule accountModule;

    public HomeInteractorModule homeModule;

    public HomeModule homeServiceModule;

    public AccountInteractorModule accountFeatureModule;

    public AuthRepositoryProvider authenticationModule;

    public AggregationModule aggregationModule;

    public PapernestRepositoryFactory paperNestModule;

    public DataSourceRepositoryFactory aggregationRepoModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      // checkNotNull rejects a null argument immediately, so the error appears where the
      // MainComponent is passed in.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public BudgetComponent build() {
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if (homeServiceModule == null) {
        this.homeServiceModule = new HomeModule();
      }
      if (accountFeatureModule == null) {
        this.accountFeatureModule = new AccountInteractorModule();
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
      if (aggregationRepoModule == null) {
        this.aggregationRepoModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException when setMainComponent was never called; MainComponent is the
      // one input without a default.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The argument order must match the BudgetComponentImpl constructor, which takes two
      // HomeModule-like types in a row: HomeInteractorModule first, then HomeModule.
      return new BudgetComponentImpl(accountModule, homeModule, homeServiceModule, accountFeatureModule, authenticationModule, aggregationModule, paperNestModule, aggregationRepoModule, mainComponent);
    }
  }

  // Keeps four modules as fields for the direct build methods. The authentication, aggregation,
  // Papernest and home-service modules are used only while initialize builds the provider chain,
  // so they are not stored.
  public static final class BudgetComponentImpl implements BudgetComponent {
    public final AccountModule accountModule;

    public final DataSourceRepositoryFactory aggregationRepoModule;

    public final HomeInteractorModule homeModule;

    public final AccountInteractorModule accountFeatureModule;

    public final BudgetComponentImpl budgetComponentImpl = this;

    /**
     * Provider fields from here down are all assigned by initialize during construction and read
     * by the factories that are created after them. Several names do not match the type they hold,
     * so go by the type parameter.
     */
    public Provider<SessionStore> sessionProvider;

    public Provider<AccountRepository> repositoryProvider;

    public Provider<QuickActionsConfig> interactorProvider;

    public Provider<RepositorySwitchInteractor> accountInteractorProvider;

    public Provider<WeatherComputer> offlineProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<ConnectionIdsRepository> aggregationRepoProvider;

    public Provider<AccountsInteractor> homeInteractorProvider;

    public Provider<AuthenticationRepository> aggregationStoreProvider;

    /**
     * Supplies MainComponent.isFeatureEnabled() to the two Papernest factories that take
     * booleanProvider.
     */
    public Provider<Boolean> booleanProvider;

    /**
     * Supplies MainComponent.getApiUrl() to the Papernest factories through ConfigStringProvider.
     */
    public Provider<String> stringProvider;

    public Provider<PapernestUrlRepository> paperNestUrlProvider;

    public Provider<RopOperationRepository> ropRepositoryProvider;

    public Provider<MediaHeaderGenerator> apimDataSourceProvider;

    public Provider<PapernestCollectionNameBrandCodeBuilder> paperNestRequestProvider;

    public Provider<PapernestPreferencesRepository> paperNestCacheProvider;

    public Provider<ConsentRepository> consentRepositoryProvider;

    public Provider<DataSourceFactory> networkDataSourceProvider;

    public Provider<FeatureFlipper> featureFlagProvider;

    public Provider<DataSource<BnppNewRopRequestBody, RopResponse>> flaggedRopDataSourceProvider;

    public Provider<DataSource<BnppNewRopRequestBody, RopResponse>> ropDataSourceProvider;

    public Provider<CacheManager> networkCacheProvider;

    public Provider<Resources> resourcesProvider;

    public Provider<OperationLabelProvider> operationProvider;

    public Provider<LocalDateConverter> networkHelpersProvider;

    public Provider<RopDataMapper> ropServiceProvider;

    public Provider<ErrorReporter> networkExceptionProvider;

    public Provider<InfosClientRepository> ropCacheProvider;

    public Provider<ApplicationName> versioningProvider;

    public Provider<Clock> clockProvider;

    public Provider<RopRepository> ropApiProvider;

    public Provider<RequestFactory> aggregationRepositoryProvider;

    public Provider<BudgetInsightAccountMapper> transformerProvider;

    public Provider<TermsRepository> aggregationProvider;

    public Provider<BudgetInsightOperationMapper> budgetInsightProvider;

    public Provider<BudgetInsightPastRopRepository> budgetInsightPastRopProvider;

    /**
     * Holds the InstantPositionRepository from RopRepositoryProviderFactory, which combines
     * ropApiProvider and budgetInsightPastRopProvider.
     */
    public Provider<InstantPositionRepository> ropMapperProvider;

    /**
     * The only DoubleCheck-wrapped provider, and the only one read outside initialize, by
     * buildBudgetDomain.
     */
    public Provider<RopInteractor> ropInteractorProvider;

    public final MainComponent mainComponent;

    public BudgetComponentImpl(AccountModule accountModuleParam,
        HomeInteractorModule homeModuleParam, HomeModule homeServiceModuleParam,
        AccountInteractorModule accountFeatureModuleParam,
        AuthRepositoryProvider authenticationModuleParam,
        AggregationModule aggregationModuleParam,
        PapernestRepositoryFactory paperNestModuleParam,
        DataSourceRepositoryFactory aggregationRepoModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
      this.aggregationRepoModule = aggregationRepoModuleParam;
      this.accountFeatureModule = accountFeatureModuleParam;
      // initialize must run inside the constructor, because buildBudgetDomain calls
      // ropInteractorProvider.get() and that field stays null until initialize assigns it.
      initialize(accountModuleParam, homeModuleParam, homeServiceModuleParam, accountFeatureModuleParam, authenticationModuleParam, aggregationModuleParam, paperNestModuleParam, aggregationRepoModuleParam, mainComponentParam);

    }

    /**
     * Builds a new AccountRepository directly for the account-details path. It does not go through
     * repositoryProvider, which feeds the RopInteractor chain instead.
     */
    public final AccountRepository buildAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final TermsRepository buildAggregationRepository() {
      // Calls buildTransformer, so each TermsRepository made here has its own
      // BudgetInsightAccountMapper, separate from the one behind aggregationProvider.
      return AggregationRepositoryFactory.provideTermsRepository(aggregationRepoModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), buildTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BudgetInsightAccountMapper buildTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationRepoModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final BudgetInteractor buildBudgetDomain() {
      // Mixes the two lifetimes: ropInteractorProvider.get() returns the instance kept by
      // DoubleCheck, while buildHomeInteractor builds a new account-details interactor on each
      // call.
      return new BudgetInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getClock()), ropInteractorProvider.get(), buildHomeInteractor());
    }

    public final AccountsInteractor2 buildHomeInteractor() {
      // Builds the account repository, terms repository and QuickActionsConfig afresh on each
      // call, then passes them with the session store to the HomeInteractorModule factory.
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, buildAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), buildAggregationRepository(), buildAccountInteractor());
    }

    public final QuickActionsConfig buildAccountInteractor() {
      // The QuickActionsConfig depends only on the FeatureFlipper, read from MainComponent when
      // this method runs.
      return InteractorFactory.provideInteractor(accountFeatureModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Order matters: each factory receives the current value of the provider fields passed to it,
     * so every provider must be assigned before the line that passes it on. Moving a line above
     * the assignment of a provider it takes would hand the factory a null.
     */
    public final void initialize(final AccountModule accountModuleParam,
        final HomeInteractorModule homeModuleParam, final HomeModule homeServiceModuleParam,
        final AccountInteractorModule accountFeatureModuleParam,
        final AuthRepositoryProvider authenticationModuleParam,
        final AggregationModule aggregationModuleParam,
        final PapernestRepositoryFactory paperNestModuleParam,
        final DataSourceRepositoryFactory aggregationRepoModuleParam,
        final MainComponent mainComponentParam) {
      // The wrappers for MainComponent services are created first, because the factory-built
      // providers below hold on to them.
      this.networkDataSourceProvider = new NetworkDataSourceProvider(mainComponentParam);
      this.featureFlagProvider = new FeatureFlagProvider(mainComponentParam);
      // The flagged and plain ROP data sources both read from networkDataSourceProvider; the
      // flagged one also takes featureFlagProvider.
      this.flaggedRopDataSourceProvider = FlaggedRopRequestDataSourceFactory.create(accountModuleParam, networkDataSourceProvider, featureFlagProvider);
      this.ropDataSourceProvider = RopRequestDataSourceFactory.create(accountModuleParam, networkDataSourceProvider);
      this.networkCacheProvider = new NetworkCacheProvider(mainComponentParam);
      this.resourcesProvider = new ResourcesProvider(mainComponentParam);
      this.operationProvider = AccountOperationsFactory.create(accountModuleParam, resourcesProvider);
      this.networkHelpersProvider = new NetworkHelpersProvider(mainComponentParam);
      this.ropServiceProvider = RopServiceFactory.create(accountModuleParam, operationProvider, networkHelpersProvider, featureFlagProvider);
      this.networkExceptionProvider = new NetworkExceptionProvider(mainComponentParam);
      this.ropCacheProvider = RopGatewayFactory.create(accountModuleParam, networkDataSourceProvider, networkCacheProvider, networkExceptionProvider);
      this.versioningProvider = new VersioningProvider(mainComponentParam);
      this.clockProvider = new ClockProvider(mainComponentParam);
      // Brings together both ROP data sources, the cache, the ROP mapper, error reporting, the ROP
      // gateway, feature flags, versioning and the clock. All ten of its inputs must already be
      // assigned above this line.
      this.ropApiProvider = RopRepositoryFactory.create(aggregationModuleParam, flaggedRopDataSourceProvider, ropDataSourceProvider, networkCacheProvider, ropServiceProvider, networkExceptionProvider, ropCacheProvider, featureFlagProvider, versioningProvider, clockProvider);
      this.aggregationRepositoryProvider = new AggregationRepositoryProvider(mainComponentParam);
      this.transformerProvider = BellaRenTransformerFactory.create(aggregationRepoModuleParam, networkHelpersProvider);
      // aggregationProvider is reused below by budgetInsightPastRopProvider,
      // accountInteractorProvider and homeInteractorProvider, so it must come before all three.
      this.aggregationProvider = AggregationRepositoryFactory.create(aggregationRepoModuleParam, aggregationRepositoryProvider, networkCacheProvider, transformerProvider, networkDataSourceProvider, networkExceptionProvider);
      this.budgetInsightProvider = BudgetInsightFactory.create(accountModuleParam, resourcesProvider);
      this.budgetInsightPastRopProvider = BudgetInsightGatewayFactory.create(aggregationModuleParam, networkCacheProvider, aggregationRepositoryProvider, aggregationProvider, budgetInsightProvider, networkExceptionProvider);
      // Depends on ropApiProvider and budgetInsightPastRopProvider, so it can only follow both.
      this.ropMapperProvider = RopRepositoryProviderFactory.create(aggregationModuleParam, ropApiProvider, budgetInsightPastRopProvider);
      this.sessionProvider = new SessionProvider(mainComponentParam);
      this.repositoryProvider = AccountRepositoryFactory.create(accountModuleParam, networkDataSourceProvider, sessionProvider, networkCacheProvider, networkExceptionProvider);
      this.interactorProvider = InteractorFactory.create(accountFeatureModuleParam, featureFlagProvider);
      // Uses repositoryProvider, aggregationProvider, sessionProvider and interactorProvider, all
      // assigned on earlier lines.
      this.accountInteractorProvider = AccountInteractorFactory2.create(repositoryProvider, aggregationProvider, sessionProvider, interactorProvider);
      this.offlineProvider = new OfflineProvider(mainComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(mainComponentParam);
      // Fully qualified because the imported AggregationRepositoryFactory is a different class;
      // this one takes the home-service module.
      this.aggregationRepoProvider = fr.lorveto.android.common.home.AggregationRepositoryFactory.create(homeServiceModuleParam, networkDataSourceProvider, aggregationRepositoryProvider, networkCacheProvider, networkExceptionProvider);
      this.homeInteractorProvider = AccountsInteractorFactory.create(homeServiceModuleParam, repositoryProvider, sessionProvider, offlineProvider, aggregationProvider, userRepositoryProvider, aggregationRepoProvider);
      // Again fully qualified to avoid the clash with the imported AggregationRepositoryFactory;
      // this one comes from the authentication package and takes the authentication module.
      this.aggregationStoreProvider = fr.lorveto.android.common.authentication.AggregationRepositoryFactory.create(authenticationModuleParam, networkDataSourceProvider, networkCacheProvider, networkExceptionProvider);
      this.booleanProvider = new BooleanProvider(mainComponentParam);
      this.stringProvider = new ConfigStringProvider(mainComponentParam);
      // The URL repository reads the boolean and URL wrappers, so both are assigned on the lines
      // just above.
      this.paperNestUrlProvider = PapernestCacheFactory.create(paperNestModuleParam, booleanProvider, networkDataSourceProvider, stringProvider, networkCacheProvider, networkExceptionProvider);
      // Fully qualified to avoid the imported RopRepositoryProviderFactory from another package;
      // it wraps paperNestUrlProvider.
      this.ropRepositoryProvider = fr.lorveto.roprepository.papernesturl.RopRepositoryProviderFactory.create(paperNestModuleParam, paperNestUrlProvider);
      this.apimDataSourceProvider = new ApimDataSourceProvider(mainComponentParam);
      // Takes only versioningProvider, assigned earlier, to build the brand-code helper that
      // PapernestApiFactory needs next.
      this.paperNestRequestProvider = VersioningProviderFactory.create(versioningProvider);
      this.paperNestCacheProvider = PapernestApiFactory.create(paperNestModuleParam, booleanProvider, networkDataSourceProvider, stringProvider, networkCacheProvider, networkExceptionProvider, apimDataSourceProvider, paperNestRequestProvider);
      // Fully qualified because RopRepositoryFactory is also imported from the aggregation
      // repository package; this one yields the ConsentRepository.
      this.consentRepositoryProvider = fr.lorveto.roprepository.papernesturl.RopRepositoryFactory.create(paperNestModuleParam, paperNestCacheProvider);
      // Scoped: one RopInteractor instance is shared for the lifetime of this component.
      this.ropInteractorProvider = DoubleCheck.provider(RopInteractorFactory.create(ropMapperProvider, accountInteractorProvider, homeInteractorProvider, budgetInsightPastRopProvider, aggregationStoreProvider, ropRepositoryProvider, consentRepositoryProvider, sessionProvider));
    }

    @Override
    public BudgetViewModel getViewModel() {
      // Each call creates a new view model with new CurrencyFormatter and DateFormatter instances.
      // Its budget interactor shares the one RopInteractor held by this component.
      return new BudgetViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), buildBudgetDomain(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getDesignSystemUtils()), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), new DateFormatter());
    }

    /**
     * The wrapper classes below keep only the MainComponent and ask it for the service on each
     * get(). checkNotNullFromComponent turns a null result into a NullPointerException at that
     * moment.
     */
    public static final class SessionProvider implements Provider<SessionStore> {
      public final MainComponent mainComponent;

      public SessionProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SessionStore get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
      }
    }

    public static final class NetworkDataSourceProvider implements Provider<DataSourceFactory> {
      public final MainComponent mainComponent;

      public NetworkDataSourceProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DataSourceFactory get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
      }
    }

    public static final class ResourcesProvider implements Provider<Resources> {
      public final MainComponent mainComponent;

      public ResourcesProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
      }
    }

    public static final class NetworkCacheProvider implements Provider<CacheManager> {
      public final MainComponent mainComponent;

      public NetworkCacheProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public CacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
      }
    }

    public static final class NetworkHelpersProvider implements Provider<LocalDateConverter> {
      public final MainComponent mainComponent;

      public NetworkHelpersProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LocalDateConverter get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
      }
    }

    public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
      public final MainComponent mainComponent;

      public NetworkExceptionProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ErrorReporter get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
      }
    }

    public static final class VersioningProvider implements Provider<ApplicationName> {
      public final MainComponent mainComponent;

      public VersioningProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ApplicationName get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getVersioning());
      }
    }

    public static final class ClockProvider implements Provider<Clock> {
      public final MainComponent mainComponent;

      public ClockProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Clock get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getClock());
      }
    }

    public static final class AggregationRepositoryProvider implements Provider<RequestFactory> {
      public final MainComponent mainComponent;

      public AggregationRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public RequestFactory get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
      }
    }

    public static final class OfflineProvider implements Provider<WeatherComputer> {
      public final MainComponent mainComponent;

      public OfflineProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public WeatherComputer get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer());
      }
    }

    public static final class UserRepositoryProvider implements Provider<UserRepository> {
      public final MainComponent mainComponent;

      public UserRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository());
      }
    }

    /**
     * Supplies MainComponent.isFeatureEnabled() for booleanProvider.
     */
    public static final class BooleanProvider implements Provider<Boolean> {
      public final MainComponent mainComponent;

      public BooleanProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Boolean get() {
        // Unlike the other wrappers, this value is returned without a checkNotNullFromComponent
        // call.
        return mainComponent.isFeatureEnabled();
      }
    }

    /**
     * Supplies MainComponent.getApiUrl() for the Papernest factories through stringProvider; a
     * null URL fails in get().
     */
    public static final class ConfigStringProvider implements Provider<String> {
      public final MainComponent mainComponent;

      public ConfigStringProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl());
      }
    }

    public static final class ApimDataSourceProvider implements Provider<MediaHeaderGenerator> {
      public final MainComponent mainComponent;

      public ApimDataSourceProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MediaHeaderGenerator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource());
      }
    }

    /**
     * Shared by the flagged ROP data source, the ROP mapper, RopRepositoryFactory and
     * InteractorFactory, so each reads the FeatureFlipper returned by MainComponent when get() is
     * called.
     */
    public static final class FeatureFlagProvider implements Provider<FeatureFlipper> {
      public final MainComponent mainComponent;

      public FeatureFlagProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public FeatureFlipper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
      }
    }
  }
}
