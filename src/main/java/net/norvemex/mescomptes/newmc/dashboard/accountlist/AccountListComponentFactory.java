/*
 * Assembles the account list view model from a MainComponent supplied by the caller. The builder
 * fills the account, home and aggregation modules with defaults, requires the MainComponent, and
 * passes all four to a private implementation. Each getAccountList call builds an
 * AccountsInteractor from three repositories plus the session store, weather computer and user
 * repository. It then wraps that interactor with formatters and UI helpers into a new
 * AccountListViewModel. No object is kept between calls.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.dashboard.accountlist.infrastructure.AccountListViewModel;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.main.MainComponent;

public final class AccountListComponentFactory {

  /**
   * Creates a builder for the {@link AccountListProvider} type.
   */
  public static AccountListComponentBuilder builder() {
    return new AccountListComponentBuilder();
  }

  private static final class AccountListComponentImpl implements AccountListProvider {

    private final AccountListComponentImpl component = this;

    private final fr.lorveto.android.common.account.AccountModule accountModule;

    /**
     * Feeds both the accounts interactor and the connection-ids repository, so those two share one
     * module object.
     */
    private final fr.lorveto.android.common.home.HomeModule homeModule;

    /**
     * Shared by the terms repository and its account mapper.
     */
    private final DataSourceRepositoryFactory aggregationModule;

    private final MainComponent mainComponent;

    private AccountListComponentImpl(
        fr.lorveto.android.common.account.AccountModule accountModuleParam,
        fr.lorveto.android.common.home.HomeModule homeModuleParam,
        DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
      this.aggregationModule = aggregationModuleParam;


    }

    @Override
    public AccountListViewModel getAccountList() {
      // Uses the main IO dispatcher rather than a coroutine scope. The currency and date
      // formatters are created here instead of being read from MainComponent. Any checked
      // MainComponent getter that returns null throws NullPointerException before the view model
      // is built.
      return new AccountListViewModel(
          checkNotNullFromComponent(mainComponent.getIoDispatcher()),
          createAccountListInteractor(),
          new CurrencyFormatter(),
          new DateFormatter(),
          checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()),
          checkNotNullFromComponent(mainComponent.getResources()),
          checkNotNullFromComponent(mainComponent.getDesignSystemUtils()));
    }

    private AccountsInteractor createAccountListInteractor() {
      // Arguments are evaluated left to right, so the account repository is built first and the
      // connection-ids repository last. Each create call runs once per getAccountList.
      return AccountsInteractorFactory.provideAccountsInteractor(
          homeModule,
          createAccountRepository(),
          checkNotNullFromComponent(mainComponent.getSessionStore()),
          checkNotNullFromComponent(mainComponent.getWeatherComputer()),
          createAggregationRepository(),
          checkNotNullFromComponent(mainComponent.getUserRepository()),
          createHomeRepository());
    }

    private AccountRepository  createAccountRepository() {
      return AccountRepositoryFactory.provideRepository(
          accountModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getSessionStore()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private TermsRepository  createAggregationRepository() {
      // createTransformer is called inside this argument list, so each terms repository request
      // also requests its own mapper.
      return AggregationRepositoryFactory.provideTermsRepository(
          aggregationModule,
          checkNotNullFromComponent(mainComponent.getRequestFactory()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          createTransformer(),
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private ConnectionIdsRepository createHomeRepository() {
      // Fully qualified because the simple name AggregationRepositoryFactory is already imported
      // from the aggregationrepository package. The two are different classes, and this one takes
      // the home module rather than aggregationModule.
      return fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(
          homeModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getRequestFactory()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Converts with the main local date converter and is reached only through
     * createAggregationRepository.
     */
    private BudgetInsightAccountMapper  createTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
          aggregationModule,
          checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

  }

  public static final class AccountListComponentBuilder {
    private fr.lorveto.android.common.account.AccountModule accountModule;

    private fr.lorveto.android.common.home.HomeModule homeModule;

    private DataSourceRepositoryFactory aggregationModule;

    private MainComponent mainComponent;

    /**
     * With no module setters, build() always supplies the modules itself.
     */
    private AccountListComponentBuilder() {}

    /**
     * Sets the component that can be a dependency of {@link AccountListProvider}.
     */
    public AccountListComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = checkNotNull(mainComponent);
      return this;
    }

    /**
     * Returns a new {@link AccountListProvider}.
     *
     * @throws IllegalStateException if {@link #setMainComponent(MainComponent)} has not been set.
     */
    public AccountListProvider build() {
      
      // Defaults are written back to the builder, so repeated build() calls share these module
      // objects and the same MainComponent.
      if (accountModule == null) {
        this.accountModule = new fr.lorveto.android.common.account.AccountModule();
      }
      if (homeModule == null) {
        this.homeModule = new fr.lorveto.android.common.home.HomeModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException if setMainComponent was never called. This runs after the
      // defaults, so a failed build still leaves the module fields set.
      checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AccountListComponentImpl( accountModule,  homeModule,  aggregationModule,  mainComponent);
    }
  }
}
