/*
 * Wires the account-list screen. Builder collects the modules and the required MainComponent, and
 * build returns an AccountsAndCardsCallbackImpl that stores them. When
 * onAccountsAndCardsFragmentReady is called, the fragment receives its analytics, password, batch,
 * view-decorator, loader and scope-manager dependencies, most of them fetched from MainComponent
 * and null-checked. The view decorator and view are cached once per callback object. The loader,
 * its interactor and every repository beneath it are built anew on each call.
 */
package net.norvemex.mescomptes.accountlist;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.AggregationRepositoryFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAccountListComponent {

  // Returns a fresh Builder on each call, so nothing is shared between builders.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the modules and MainComponent for one screen and implements AccountsAndCardsCallback by
  // injecting whatever fragment it is handed. The three Provider fields are set by initialize and
  // are the only state reused across injections.
  public static final class AccountsAndCardsCallbackImpl implements AccountsAndCardsCallback {
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;
    public Provider<com.elnovex.executordecorator.ValueHolder<AccountsView>> viewDecoratorProvider;
    public Provider<AccountsView> viewProvider;
    public final AccountsAndCardsCallbackImpl accountsAndCardsCallbackImpl = this;
    public final MainComponent mainComponent;
    public final AccountListModule accountListModule;
    public final HomeModule homeModule;
    public final AccountModule accountModule;
    public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

    public AccountsAndCardsCallbackImpl(AccountListModule accountListModule, AccountModule accountModule,
        HomeModule homeModule, DataSourceRepositoryFactory dataSourceRepositoryFactory,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.accountListModule = accountListModule;
      this.homeModule = homeModule;
      this.accountModule = accountModule;
      this.dataSourceRepositoryFactory = dataSourceRepositoryFactory;
      // Runs once per callback object, so the providers it builds live as long as this object; a
      // second callback gets its own decorator and view.
      initialize(accountListModule, accountModule, homeModule, dataSourceRepositoryFactory, mainComponent);
    }

    public final void initialize(AccountListModule accountListModuleParam, AccountModule accountModuleParam,
        HomeModule homeModuleParam, DataSourceRepositoryFactory dataSourceRepositoryFactoryParam,
        MainComponent mainComponentParam) {
      // The providers are built in dependency order. The decorator factory needs
      // mainThreadExecutorProvider, and the view factory needs viewDecoratorProvider. Reordering
      // these lines would hand a still-null provider to the factory.
      this.mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponentParam);
      // Wrapped with DoubleCheck.provider so the decorator is created once per component and reused
      // by viewProvider and the fragment.
      this.viewDecoratorProvider = dagger.internal.DoubleCheck.provider(
          AccountListModule_ProvideViewDecoratorFactory.create(accountListModuleParam, mainThreadExecutorProvider));
      // DoubleCheck caches the view on its first get, so every loader built by accountListLoader
      // receives the same view instance.
      this.viewProvider = dagger.internal.DoubleCheck.provider(AccountListModule_ProvideViewFactory.create(accountListModuleParam, viewDecoratorProvider));
    }

    /**
     * Sets each dependency on the fragment through static injector helpers and returns that same
     * fragment. Calling it twice on one fragment replaces the loader and batch manager with new
     * objects, while the decorator stays the same cached instance.
     */
    public final AccountsAndCardsFragment injectAccountsAndCardsFragment(AccountsAndCardsFragment fragment) {
      // Each Preconditions.checkNotNullFromComponent call checks that MainComponent did not return null and fails here
      // instead of later inside the fragment.
      AnalyticsInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(fragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(fragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // batchManager() constructs a new BatchManager here, so each injected fragment gets its own.
      MainActivityInjector.injectBatchClient(fragment, batchManager());
      AccountsAndCardsFragmentInjector.injectViewDecorator(fragment, viewDecoratorProvider.get());
      // Builds a new loader, interactor and repositories on every injection.
      AccountsAndCardsFragmentInjector.injectLoader(fragment, accountListLoader());
      AccountsAndCardsFragmentInjector.injectManager(fragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getScopeManager()));
      return fragment;
    }

    /**
     * The fragment hands itself in and is injected in place. The returned reference is ignored
     * because it is the same object.
     */
    @Override
    public void onAccountsAndCardsFragmentReady(AccountsAndCardsFragment fragment) {
      injectAccountsAndCardsFragment(fragment);
    }

    /**
     * Combines a freshly obtained account repository, terms repository and connection-ids
     * repository with the session store, weather computer and user repository from MainComponent.
     * The session store is also looked up separately by accountRepository and accountListLoader,
     * so each use gets whatever MainComponent returns at that moment.
     */
    public final AccountsInteractor accountsInteractor() {
      return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()),
          termsRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), connectionIdsRepository());
    }

    /**
     * Each call asks AccountRepositoryFactory again with accountModule and four MainComponent
     * services; no result is kept in this class.
     */
    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Called once per injection. The loader combines MainComponent's executor, a newly assembled
     * interactor, the cached view, and the error provider, session store and resources from
     * MainComponent.
     */
    public final AccountListLoader accountListLoader() {
      return AccountListModule_ProvideLoaderFactory.provideLoader(accountListModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), accountsInteractor(), viewProvider.get(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Uses the aggregation-repository package's factory with dataSourceRepositoryFactory. The
     * account mapper is built anew for each call, so each terms repository gets its own mapper.
     */
    public final TermsRepository termsRepository() {
      return fr.lorveto.aggregationrepository.AggregationRepositoryFactory.provideTermsRepository(dataSourceRepositoryFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          budgetInsightAccountMapper(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Uses the HomeModule-based AggregationRepositoryFactory imported at the top, not the
     * same-named class in the other package that termsRepository calls.
     */
    public final ConnectionIdsRepository connectionIdsRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(homeModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Only the environment is null-checked. The app code, cache size and the two retry values are
     * passed to the constructor exactly as MainComponent returns them.
     */
    public final BatchManager batchManager() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Pairs dataSourceRepositoryFactory with MainComponent's local-date converter; within this
     * class it is only consumed by termsRepository.
     */
    public final BudgetInsightAccountMapper budgetInsightAccountMapper() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(dataSourceRepositoryFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Defers the MainComponent lookup until get is called, and null-checks the result on every
     * call instead of caching it.
     */
    public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  // Collects the four modules and MainComponent before build. The module fields are public and may
  // be assigned directly; any left null is replaced with a default instance in build.
  public static final class Builder {
    public AccountListModule accountListModule;
    public AccountModule accountModule;
    public HomeModule homeModule;
    public DataSourceRepositoryFactory dataSourceRepositoryFactory;
    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * Fills each missing module with a no-argument instance, then requires mainComponent.
     * checkBuilderRequirement throws IllegalStateException if setMainComponent was never called,
     * so no callback is built without it.
     */
    public AccountsAndCardsCallback build() {
      if (accountListModule == null) {
        accountListModule = new AccountListModule();
      }
      if (accountModule == null) {
        accountModule = new AccountModule();
      }
      if (homeModule == null) {
        homeModule = new HomeModule();
      }
      if (dataSourceRepositoryFactory == null) {
        dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AccountsAndCardsCallbackImpl(accountListModule, accountModule, homeModule,
          dataSourceRepositoryFactory, mainComponent);
    }

    /**
     * checkNotNull rejects a null MainComponent here, so the failure surfaces at this call rather
     * than later in build.
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
