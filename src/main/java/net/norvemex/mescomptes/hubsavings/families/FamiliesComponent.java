/*
 * Wires the dependencies of HubSavingsAccountFamiliesFragment from a MainComponent and four module
 * objects. FamiliesComponentBuilder supplies default modules, requires a MainComponent and returns
 * a FamiliesComponentImpl typed as a FamilyEventListener. Its onEvent then injects a fragment.
 * Besides the modules and mainComponent, the implementation keeps only three DoubleCheck-memoized
 * ValueHolder providers. The fragment receives those same holders directly, and the views built
 * inside the presenter tree wrap them too, so both sides share one holder per type. Every create
 * method builds a fresh object tree on each call, taking leaf values from mainComponent and
 * rejecting null ones.
 */
package net.norvemex.mescomptes.hubsavings.families;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.accountlist.OwnerNameFormatter;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeAggregationRepositoryFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.hubsavings.HubSavingsCallback;
import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import fr.lorveto.android.common.hubsavings.SavingsHubView;
import fr.lorveto.android.common.hubsavings.families.DecoratedFamilySummaryFactory;
import fr.lorveto.android.common.hubsavings.families.DecoratedFamilyViewFactory;
import fr.lorveto.android.common.hubsavings.families.DecoratedHubSavingsViewFactory;
import fr.lorveto.android.common.hubsavings.families.FamilyInteractorFactory;
import fr.lorveto.android.common.hubsavings.families.FamilyModule;
import fr.lorveto.android.common.hubsavings.families.FamilyPresenter;
import fr.lorveto.android.common.hubsavings.families.FamilyPresenterFactory;
import fr.lorveto.android.common.hubsavings.families.FamilyRepositoryFactory;
import fr.lorveto.android.common.hubsavings.families.FamilySummaryFactory;
import fr.lorveto.android.common.hubsavings.families.FamilyUseCase;
import fr.lorveto.android.common.hubsavings.families.FamilyView;
import fr.lorveto.android.common.hubsavings.families.FamilyViewFactory;
import fr.lorveto.android.common.hubsavings.families.HubSavingsViewFactory;
import fr.lorveto.android.common.hubsavings.families.OwnerFilterPresenter;
import fr.lorveto.android.common.hubsavings.families.SavingsPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector;
import fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor;
import fr.lorveto.core.interactors.hubsavings.families.FamilyConnectionsExpandableInteractor;
import fr.lorveto.core.interactors.hubsavings.families.FamilySavingsInteractor;
import fr.lorveto.core.interactors.hubsavings.families.HubSavingsLoader;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.lifeinsurance.LifeInsuranceFormatterRepositoryFactory;
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileViewModel;
import fr.lorveto.lifeinsurance.infrastructure.RatingStatusFormatter;
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor;
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.util.ResourceStringProvider;
import fr.lorveto.shared.repository.AccountRepository;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class FamiliesComponent {
  /**
   * Passes null to the holder overload. Each builder produces its own component, with its own
   * holders.
   */
  public static FamiliesComponentBuilder builder() {
    return new FamiliesComponentBuilder(null);
  }

  /**
   * When built by FamiliesComponentBuilder, every module and mainComponent here is non-null. Each
   * instance owns its own set of memoized holders, so two components never share a holder.
   */
  public static final class FamiliesComponentImpl implements FamilyEventListener {
    public final FamiliesComponentImpl self = this;

    public final MainComponent mainComponent;

    public final FamilyModule familiesModule;

    public final HomeModule homeModule;

    public final AccountModule accountModule;

    public final DataSourceRepositoryFactory aggregationModule;

    /**
     * Looks up the main-thread executor from mainComponent on every get(). The three holder
     * providers below are created around it.
     */
    public javax.inject.Provider<MainThreadExecutor> contextProvider;

    /**
     * DoubleCheck memoizes this provider, so every get() on one component returns the same
     * SavingsHubView holder. injectDetailsProvider hands it to the fragment, and each view from
     * createFamiliesPresenter wraps it.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SavingsHubView>> detailsExecutorProvider;

    /**
     * Same single-instance rule for the SavingsAccountActions holder. injectLifeInsuranceProvider
     * gives it to the fragment, and createFamiliesDataSource wraps it.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>> summaryExecutorProvider;

    /**
     * Same single-instance rule for the HubSavingsCallback holder. injectAccountsProvider gives it
     * to the fragment, and createFamiliesCallback wraps it.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<HubSavingsCallback>> accountsExecutorProvider;

    public FamiliesComponentImpl(HomeModule homeModule, AccountModule accountModule,
        FamilyModule familiesModule, DataSourceRepositoryFactory aggregationModule,
        MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.familiesModule = familiesModule;
      this.homeModule = homeModule;
      this.accountModule = accountModule;
      this.aggregationModule = aggregationModule;
      // Providers are built in the constructor, so they exist before any injectFamilies or create
      // call reads them.
      initialize(homeModule, accountModule, familiesModule, aggregationModule, mainComponent);

    }

    public final void initialize(final HomeModule homeModule, final AccountModule accountModule,
        final FamilyModule familiesModule, final DataSourceRepositoryFactory aggregationModule,
        final MainComponent mainComponent) {

      // Must be assigned first. The three factories below capture the current value of
      // contextProvider when created, so reordering would hand them null.
      this.contextProvider = new ContextProvider(mainComponent);
      // DoubleCheck.provider creates the holder lazily on the first get() and returns that same
      // object afterwards. A missing main-thread executor therefore fails at that first get(), not
      // here.
      this.detailsExecutorProvider = dagger.internal.DoubleCheck.provider(DecoratedHubSavingsViewFactory.create(familiesModule, contextProvider));
      this.summaryExecutorProvider = dagger.internal.DoubleCheck.provider(DecoratedFamilyViewFactory.create(familiesModule, contextProvider));
      this.accountsExecutorProvider = dagger.internal.DoubleCheck.provider(DecoratedFamilySummaryFactory.create(familiesModule, contextProvider));
    }

    /**
     * Order matters only in that the base injectors run before the families-specific fields; every
     * dependency taken from mainComponent passes through Preconditions.checkNotNullFromComponent, which rejects a null
     * result.
     */
    public final HubSavingsAccountFamiliesFragment injectFamilies(HubSavingsAccountFamiliesFragment instance) {
      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getManager()));
      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // A new BatchManager is built for this fragment alone.
      MainActivityInjector.injectBatchClient(instance, createBatchEngine());
      // createFamiliesController builds the whole presenter tree. Inside it,
      // createFamiliesPresenter, createFamiliesDataSource and createFamiliesCallback read the same
      // memoized holders that the next three lines inject, so the fragment and the presenters
      // share them.
      FamiliesInjectors.injectFamiliesPresenter(instance, createFamiliesController());
      FamiliesInjectors.injectDetailsProvider(instance, detailsExecutorProvider.get());
      FamiliesInjectors.injectLifeInsuranceProvider(instance, summaryExecutorProvider.get());
      FamiliesInjectors.injectAccountsProvider(instance, accountsExecutorProvider.get());
      // Builds a separate ClientProfileViewModel tree that shares nothing with the families
      // presenter graph.
      FamiliesInjectors.injectLifeInsuranceSummary(instance, createLifeInsurancePresenterSource());
      FamiliesInjectors.injectHelper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHelper()));
      FamiliesInjectors.injectFeatureFlags(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      return instance;
    }

    // The trailing parameter only selects this overload; callers pass null.
    public FamiliesComponentImpl(HomeModule homeModule, AccountModule accountModule,
        FamilyModule familiesModule, DataSourceRepositoryFactory aggregationModule,
        MainComponent mainComponent, FamiliesHelper helper) {
      this(homeModule, accountModule, familiesModule, aggregationModule, mainComponent);
    }

    /**
     * mainComponent.isFeatureEnabled() is passed without a null check, unlike the other
     * mainComponent arguments. Each call makes a new DateFormatter.
     */
    public final ClientProfileRepository createLifeInsuranceRepository() {
      return LifeInsuranceFormatterRepositoryFactory.provide(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLifeInsuranceDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocaleTag()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCache()), new DateFormatter());
    }

    /**
     * Each call builds a new TermsRepository with its own BudgetInsightAccountMapper. One
     * createFamiliesInteractor call reaches this method three times: through createHomeInteractor
     * under the synthesis interactor, directly from the synthesis interactor, and through
     * createHomeInteractor under the list interactor. That gives three distinct repositories.
     */
    public final TermsRepository createAggregationRepository() {
      return AggregationRepositoryFactory.create(aggregationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCache()), createBellaRenTransformer(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    /**
     * Fresh per call, so createFamiliesListInteractor and createFamiliesSynthesisInteractor each
     * get their own AccountsInteractor. Each has separate account, aggregation and home
     * repositories.
     */
    public final AccountsInteractor createHomeInteractor() {
      return AccountsInteractorFactory.provideAccountsInteractor(homeModule, createAccountRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getOfflineStore()), createAggregationRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), createHomeRepository());
    }

    /**
     * Builds a new ConnectionIdsRepository through the home module on each call. It is consumed
     * only by createHomeInteractor.
     */
    public final ConnectionIdsRepository createHomeRepository() {
      return HomeAggregationRepositoryFactory.provideAggregationRepository(homeModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCache()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    /**
     * Pairs a new ClientProfileRepository with the session repository. It is used only by
     * createLifeInsurancePresenterSource.
     */
    public final ClientProfileInteractor createLifeInsuranceInteractor() {
      return new ClientProfileInteractor(createLifeInsuranceRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()));
    }

    public final RatingStatusFormatter createLifeInsuranceDataSource() {
      return new RatingStatusFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new DateFormatter());
    }

    /**
     * Combines the IO dispatcher, a new interactor, a ResourceStringProvider and a
     * RatingStatusFormatter. Nothing in it is reused across calls.
     */
    public final ClientProfileViewModel createLifeInsurancePresenterSource() {
      return new ClientProfileViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), createLifeInsuranceInteractor(), createUtil(), createLifeInsuranceDataSource());
    }

    public final AccountRepository createAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCache()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final OwnerNameFormatter createAccountListAdapter() {
      return new OwnerNameFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Built once per createAggregationRepository call from the aggregation module and
     * mainComponent's config.
     */
    public final BudgetInsightAccountMapper createBellaRenTransformer() {
      return BellaRenTransformerFactory.create(aggregationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getBellaRenConfig()));
    }

    /**
     * Wraps the shared HubSavingsCallback holder, so every callback built here refers to the
     * holder the fragment receives.
     */
    public final HubSavingsCallback createFamiliesCallback() {
      return FamilySummaryFactory.provide(familiesModule, accountsExecutorProvider.get());
    }

    /**
     * Puts a FamilyPresenter in front of a complete new interactor tree.
     */
    public final FamilyPresenter createFamiliesGateway() {
      return new FamilyPresenter(createFamiliesInteractor());
    }

    @Override
    public void onEvent(HubSavingsAccountFamiliesFragment instance) {
      injectFamilies(instance);
    }

    public final ResourceStringProvider createUtil() {
      return new ResourceStringProvider(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Combines a SavingsHubView over the shared holder, an owner-name formatter and the resources.
     */
    public final OwnerFilterPresenter createFamiliesDataFactory() {
      return new OwnerFilterPresenter(createFamiliesPresenter(), createAccountListAdapter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final SavingsAccountActions createFamiliesDataSource() {
      return FamilyViewFactory.provide(familiesModule, summaryExecutorProvider.get());
    }

    /**
     * Only the environment is null-checked. App code, cache size and the two retry values pass
     * straight from mainComponent.
     */
    public final BatchManager createBatchEngine() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Root of the tree injected as the fragment's controller. It takes mainComponent's background
     * executor and a FamilyPresenter gateway.
     */
    public final FamilyView createFamiliesController() {
      return FamilyPresenterFactory.provide(familiesModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getBackgroundExecutor()), createFamiliesGateway());
    }

    public final SavingsHubView createFamiliesPresenter() {
      return HubSavingsViewFactory.provide(familiesModule, detailsExecutorProvider.get());
    }

    /**
     * Collects seven collaborators. createAccountListOrder is called here and again inside
     * createFamiliesDetailInteractor, so the tree holds two distinct SavingsPresenter objects.
     * Counting createFamiliesDataFactory as well, createFamiliesPresenter runs three times, giving
     * three views that all wrap the one SavingsHubView holder.
     */
    public final FamilyConnectionsExpandableInteractor createFamiliesInteractor() {
      return FamilyInteractorFactory.provide(familiesModule, createFamiliesListInteractor(), createFamiliesRepositoryInteractor(), createFamiliesSynthesisInteractor(), createAccountListOrder(), createFamiliesDataFactory(), createFamiliesUseCase(), createFamiliesDetailInteractor());
    }

    /**
     * Wraps a new SavingsAccountActions, which sits over the shared holder.
     */
    public final FamilyUseCase createFamiliesUseCase() {
      return new FamilyUseCase(createFamiliesDataSource());
    }

    /**
     * Receives its own SavingsPresenter, separate from the one passed directly to
     * createFamiliesInteractor.
     */
    public final FamilySavingsInteractor createFamiliesDetailInteractor() {
      return new FamilySavingsInteractor(createAccountListOrder(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()), createFamiliesRatingSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Gets its own AccountsInteractor and its own aggregation repository, so no repository is
     * shared with the list interactor.
     */
    public final HubSavingsLoader createFamiliesSynthesisInteractor() {
      return new HubSavingsLoader(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()), createHomeInteractor(), createAggregationRepository());
    }

    /**
     * Takes a new view, actions object and callback, each over one of the shared holders. It also
     * gets new percent and currency formatters and several non-null mainComponent values.
     */
    public final SavingsPresenter createAccountListOrder() {
      return new SavingsPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()), createFamiliesPresenter(), createFamiliesDataSource(), createFamiliesCallback(), new PercentFormatter(), new CurrencyFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHubSavings()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final AggregationInteractor createFamiliesRepositoryInteractor() {
      return new AggregationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()));
    }

    /**
     * Built from the families module with the data source factory, cache and exception handler. It
     * is fed only into createFamiliesDetailInteractor.
     */
    public final AuthenticationRepository createFamiliesRatingSource() {
      return FamilyRepositoryFactory.provide(familiesModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCache()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    /**
     * Pairs the session repository with a fresh AccountsInteractor.
     */
    public final AccountOwnerSelector createFamiliesListInteractor() {
      return new AccountOwnerSelector(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionRepository()), createHomeInteractor());
    }

    /**
     * Resolves the executor on each get() rather than once. A null from mainComponent throws at
     * that get() through checkNotNullFromComponent.
     */
    public static final class ContextProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Any module field left null becomes a new default instance in build(). Only mainComponent must
   * be supplied, through setMainComponent or the public field.
   */
  public static final class FamiliesComponentBuilder {

    public HomeModule detailsModule;

    public AccountModule accountsModule;

    public FamilyModule familiesModule;

    public DataSourceRepositoryFactory aggregationModule;

    public MainComponent mainComponent;

    public FamiliesComponentBuilder() {
    }

    /**
     * Defaults are written back into the builder, so a second build() reuses the same module
     * objects. It still returns a new component with fresh holders.
     */
    public FamilyEventListener build() {

      if (this.detailsModule == null) {
        this.detailsModule = new HomeModule();
      }
      if (this.accountsModule == null) {
        this.accountsModule = new AccountModule();
      }
      if (this.familiesModule == null) {
        this.familiesModule = new FamilyModule();
      }
      if (this.aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException when mainComponent was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
      return new FamiliesComponentImpl(detailsModule, accountsModule, familiesModule, aggregationModule, mainComponent, null);
    }

    // The parameter only selects this overload; callers pass null.
    public FamiliesComponentBuilder(FamiliesHolder holder) {
      this();
    }

    /**
     * Null is rejected right away by Preconditions.checkNotNull, not deferred to build().
     */
    public FamiliesComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
