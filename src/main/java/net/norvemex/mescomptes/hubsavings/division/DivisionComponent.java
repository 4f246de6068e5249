/*
 * Hand-built dependency graph for SavingHubFragment. Builder collects the modules and a required
 * MainComponent, SavingHubComponentImpl stores them, and inject() fills the fragment's fields.
 * Each component keeps exactly two cached values: the ValueHolder for the savings hub screen and
 * the one for SavingsAccountActions, each made once from the main-thread executor. Everything else
 * is rebuilt on every call to its factory method, with shared services pulled from MainComponent;
 * a null from MainComponent fails fast with NullPointerException. The fragment and the objects
 * built by savingsHubScreen() and savingsAccountActions() receive the same two holder instances.
 */
package net.norvemex.mescomptes.hubsavings.division;

import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import fr.lorveto.android.common.hubsavings.families.AccountOwnerSelectorPresenter;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import net.norvemex.mescomptes.accountlist.detail.AccountLabelResolver;

public final class DivisionComponent {
  /**
   * Passes null for the DivisionModule marker, which the Builder constructor ignores;
   * mainComponent(...) must still be called before build().
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * The modules and MainComponent are fixed at construction, while the two DoubleCheck providers
   * created in initialize() live as long as this instance.
   */
  public static final class SavingHubComponentImpl implements SavingHubComponent {
    /**
     * Assigned inside the first initialize() statement and reused by the second, so both holder
     * factories draw their executor from this one provider.
     */
    public javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider;

    /**
     * DoubleCheck-cached: the first get() builds the screen ValueHolder, and every later get() on
     * this component returns that same object.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.hubsavings.SavingsHubScreen>> decoratorForViewProvider;

    /**
     * Cached the same way, so injectSavingHubFragment() and savingsAccountActions() both see one
     * shared holder per component.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>> aggregationDecoratorProvider;

    public final SavingHubComponentImpl savingHubComponentImpl = this;

    public final net.norvemex.mescomptes.main.MainComponent mainComponent;

    public final SavingHubModule savingHubModule;

    public final fr.lorveto.android.common.home.HomeModule homeModule;

    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

    public final fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsRepositoryModule;

    public SavingHubComponentImpl(fr.lorveto.android.common.home.HomeModule homeModule,
        fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsRepositoryModule,
        fr.lorveto.android.common.account.AccountModule accountModule, SavingHubModule savingHubModule,
        DataSourceRepositoryFactory dataSourceRepositoryFactory,
        net.norvemex.mescomptes.main.MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.savingHubModule = savingHubModule;
      this.homeModule = homeModule;
      this.accountModule = accountModule;
      this.dataSourceRepositoryFactory = dataSourceRepositoryFactory;
      this.hubSavingsRepositoryModule = hubSavingsRepositoryModule;
      // Runs after every field is assigned; injectSavingHubFragment(), savingsHubScreen() and
      // savingsAccountActions() all read the providers it creates.
      initialize(homeModule, hubSavingsRepositoryModule, accountModule, savingHubModule,
          dataSourceRepositoryFactory, mainComponent);
    }

    public final void initialize(fr.lorveto.android.common.home.HomeModule homeModule,
        fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsRepositoryModule,
        fr.lorveto.android.common.account.AccountModule accountModule, SavingHubModule savingHubModule,
        DataSourceRepositoryFactory dataSourceRepositoryFactory,
        net.norvemex.mescomptes.main.MainComponent mainComponent) {
      // The executor provider is assigned while building this call's arguments, and the next
      // statement reads it; swapping the two statements would hand the summary factory a null
      // provider.
      decoratorForViewProvider = dagger.internal.DoubleCheck.provider(DivisionViewProviderFactory.create(
          savingHubModule, mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
      aggregationDecoratorProvider = dagger.internal.DoubleCheck.provider(
          DivisionSummaryProviderFactory.create(savingHubModule, mainThreadExecutorProvider));
    }

    /**
     * Fills the inherited injector fields first, then the division fields. The presenter is a
     * freshly built graph on each call, while the view and summary holders come from the cached
     * providers, so two fragments injected from one component share the same holders. Every
     * MainComponent value passes checkNotNullFromComponent, which throws NullPointerException if
     * the parent returns null.
     */
    public final SavingHubFragment injectSavingHubFragment(SavingHubFragment instance) {
      fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(instance, batchManager());
      DivisionFragmentInjector.injectPresenter(instance, divisionActions());
      DivisionFragmentInjector.injectViewProvider(instance, decoratorForViewProvider.get());
      DivisionFragmentInjector.injectSummaryProvider(instance, aggregationDecoratorProvider.get());
      DivisionFragmentInjector.injectFeatureFlipper(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      return instance;
    }

    /**
     * Ignores the DivisionStub argument, which build() passes as null, and delegates unchanged to
     * the six-argument constructor.
     */
    public SavingHubComponentImpl(fr.lorveto.android.common.home.HomeModule homeModule,
        fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsRepositoryModule,
        fr.lorveto.android.common.account.AccountModule accountModule, SavingHubModule savingHubModule,
        DataSourceRepositoryFactory dataSourceRepositoryFactory,
        net.norvemex.mescomptes.main.MainComponent mainComponent, DivisionStub stub) {
      this(homeModule, hubSavingsRepositoryModule, accountModule, savingHubModule,
          dataSourceRepositoryFactory, mainComponent);
    }

    @Override
    public void inject(SavingHubFragment instance) {
      injectSavingHubFragment(instance);
    }

    /**
     * Not cached: each call builds new account, terms and connection-id repositories.
     * divisionInteractor() reaches this method through both familiesInteractor() and
     * divisionSummaryInteractor(), so one call to it yields two separate AccountsInteractor
     * instances.
     */
    public final fr.lorveto.comptes.interactors.AccountsInteractor accountsInteractor() {
      return fr.lorveto.android.common.home.AccountsInteractorFactory.provideAccountsInteractor(homeModule,
          accountRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()),
          aggregationRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
          aggregationAccountsRepository());
    }

    public final fr.lorveto.shared.repository.AccountRepository accountRepository() {
      return fr.lorveto.android.common.account.AccountRepositoryFactory.provideRepository(accountModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final fr.lorveto.android.common.accountlist.OwnerNameFormatter accountListFormatter() {
      return new fr.lorveto.android.common.accountlist.OwnerNameFormatter(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final fr.lorveto.comptes.repository.AccountRepository savingsRepository() {
      return fr.lorveto.android.common.hubsavings.HubSavingsRepositoryFactory.provideRepository(
          hubSavingsRepositoryModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final AccountLabelResolver accountLabelResolver() {
      return new AccountLabelResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Builds its own mapper through responseTransformer() on every call; the request, cache,
     * data-source and error services come from MainComponent.
     */
    public final fr.lorveto.aggregation.repository.TermsRepository aggregationRepository() {
      return fr.lorveto.aggregationrepository.AggregationRepositoryFactory.provideTermsRepository(
          dataSourceRepositoryFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          responseTransformer(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final fr.lorveto.aggregation.repository.ConnectionIdsRepository aggregationAccountsRepository() {
      return fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(
          homeModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Only the environment goes through the null check; app code, cache size, retry count and max
     * retries are passed exactly as MainComponent returns them.
     */
    public final fr.lorveto.batch.BatchManager batchManager() {
      return new fr.lorveto.batch.BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public final fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper responseTransformer() {
      return fr.lorveto.aggregationrepository.BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
          dataSourceRepositoryFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Creates new percent and currency formatters on every call instead of sharing the ones
     * savingHubPresenter() creates.
     */
    public final fr.lorveto.android.common.hubsavings.HubSavingsFormatter hubSavingsItemMapper() {
      return new fr.lorveto.android.common.hubsavings.HubSavingsFormatter(new PercentFormatter(),
          new fr.lorveto.shared.android.formatter.CurrencyFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Wraps the synchronous DivisionActionsImpl through the module using MainComponent's general
     * executor rather than the main-thread one; checkNotNullFromProvides throws if the module
     * returns null.
     */
    public final DivisionActions divisionActions() {
      return DivisionPresenterFactory.providePresenter(savingHubModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          divisionActionsImpl());
    }

    public final DivisionActionsImpl divisionActionsImpl() {
      return new DivisionActionsImpl(divisionInteractor());
    }

    /**
     * Receives its own savingHubPresenter() instance, separate from the one divisionInteractor()
     * passes directly, because neither method caches its result.
     */
    public final fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor divisionSummaryInteractor() {
      return new fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor(accountsInteractor(),
          aggregationRepository(), savingHubPresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          savingsRepository());
    }

    /**
     * Its screen and actions come from savingsHubScreen() and savingsAccountActions(), which both
     * hand the module a cached holder, so every presenter built here shares those holders with the
     * fragment.
     */
    public final HubSavingsDivisionPresenter savingHubPresenter() {
      return new HubSavingsDivisionPresenter(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          savingsHubScreen(), savingsAccountActions(), new PercentFormatter(),
          new fr.lorveto.shared.android.formatter.CurrencyFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHubSavings()),
          hubSavingsItemMapper(), accountLabelResolver(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Returns a new module result on each call, but always built from the same cached holder.
     */
    public final fr.lorveto.android.common.hubsavings.SavingsHubScreen savingsHubScreen() {
      return DivisionViewFactory.provideView(savingHubModule, decoratorForViewProvider.get());
    }

    public final AccountOwnerSelectorPresenter ownerFilterPresenter() {
      return new AccountOwnerSelectorPresenter(savingsHubScreen(), accountListFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor familiesFeatureInteractor() {
      return new fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final fr.lorveto.android.common.hubsavings.families.AggregationPresenter familiesAggregationPresenter() {
      return new fr.lorveto.android.common.hubsavings.families.AggregationPresenter(savingsAccountActions());
    }

    public final SavingsAccountActions savingsAccountActions() {
      return DivisionSummaryFactory.provideSummary(savingHubModule, aggregationDecoratorProvider.get());
    }

    /**
     * Top of the interactor graph. Each call builds all seven collaborators afresh, which means
     * two HubSavingsDivisionPresenter instances and two AccountsInteractor instances, because
     * savingHubPresenter() and accountsInteractor() are each reached twice.
     */
    public final fr.lorveto.core.interactors.hubsavings.division.DivisionSavingsController divisionInteractor() {
      return new fr.lorveto.core.interactors.hubsavings.division.DivisionSavingsController(familiesInteractor(),
          familiesFeatureInteractor(), divisionSummaryInteractor(), divisionSelectionInteractor(),
          savingHubPresenter(), ownerFilterPresenter(), familiesAggregationPresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    public final fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector familiesInteractor() {
      return new fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          accountsInteractor());
    }

    public final fr.lorveto.core.interactors.hubsavings.division.DivisionOrderInteractor divisionSelectionInteractor() {
      return new fr.lorveto.core.interactors.hubsavings.division.DivisionOrderInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Asks MainComponent for the executor on every get(); because the holders are
     * DoubleCheck-cached, this is reached only when each holder is first built.
     */
    public static final class MainThreadExecutorProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public MainThreadExecutorProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * build() replaces each unset module with a default instance; only mainComponent has no default.
   */
  public static final class Builder {
    public fr.lorveto.android.common.home.HomeModule homeModule;

    public fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsRepositoryModule;

    public fr.lorveto.android.common.account.AccountModule accountModule;

    public SavingHubModule savingHubModule;

    public DataSourceRepositoryFactory dataSourceRepositoryFactory;

    public net.norvemex.mescomptes.main.MainComponent mainComponent;

    public Builder() {
    }

    public SavingHubComponent build() {
      if (homeModule == null) {
        homeModule = new fr.lorveto.android.common.home.HomeModule();
      }
      if (hubSavingsRepositoryModule == null) {
        hubSavingsRepositoryModule = new fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule();
      }
      if (accountModule == null) {
        accountModule = new fr.lorveto.android.common.account.AccountModule();
      }
      if (savingHubModule == null) {
        savingHubModule = new SavingHubModule();
      }
      if (dataSourceRepositoryFactory == null) {
        dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException naming MainComponent if mainComponent(...) was never called;
      // the modules above can never trigger this because they get defaults.
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent,
          net.norvemex.mescomptes.main.MainComponent.class);
      // The trailing null fills the stub parameter, which the target constructor ignores.
      return new SavingHubComponentImpl(homeModule, hubSavingsRepositoryModule, accountModule,
          savingHubModule, dataSourceRepositoryFactory, mainComponent, null);
    }

    /**
     * Ignores its marker and defers to the no-arg constructor; builder() uses this form with null.
     */
    public Builder(DivisionModule marker) {
      this();
    }

    public Builder mainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
      // Rejects null immediately with NullPointerException, so the failure shows here instead of
      // later in build().
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
