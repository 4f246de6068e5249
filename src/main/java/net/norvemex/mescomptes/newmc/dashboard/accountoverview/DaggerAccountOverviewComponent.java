/*
 * Assembles the account overview screen's view model from services supplied by a MainComponent.
 * The Builder fills in default module instances and insists on a MainComponent before it creates
 * AccountOverviewComponentImpl. The build methods of AccountOverviewComponentImpl call one
 * another: getAccountOverview asks for the overview interactor, which asks for an
 * AccountsInteractor, which builds account, terms and connection-id repositories. Nothing is kept
 * in a field, so every getAccountOverview call builds a new object graph. Only the services read
 * from MainComponent can be shared between calls.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountoverview;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.dashboard.accountoverview.domain.AccountOverviewInteractor;
import fr.lorveto.dashboard.accountoverview.infrastructure.AccountOverviewMapper;
import fr.lorveto.dashboard.accountoverview.infrastructure.AccountOverviewViewModel;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.util.ResourceStringProvider;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.main.MainComponent;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAccountOverviewComponent {
  // Entry point for wiring; setMainComponent must be called on the returned Builder before build,
  // or build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the inputs for AccountOverviewComponentImpl. Modules left null are replaced by new
  // default instances in build. Only mainComponent has a setter, so a caller who wants different
  // modules has to assign the public fields directly.
  public static final class Builder {
    public DataSourceRepositoryFactory aggregationModule;

    public AccountModule accountModule;

    public HomeModule homeModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      // checkNotNull rejects a null argument at once, so a missing MainComponent fails here
      // instead of later inside a build method.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public AccountOverviewProvider build() {
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      // Throws IllegalStateException when setMainComponent was never called; unlike the three
      // modules above, MainComponent has no default to fall back on.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AccountOverviewComponentImpl(accountModule, homeModule, aggregationModule, mainComponent);
    }
  }

  // Holds the modules and MainComponent handed over by Builder.build and creates each object on
  // request. It has no provider fields, so repeated calls to a build method create new instances.
  public static final class AccountOverviewComponentImpl implements AccountOverviewProvider {
    public final AccountOverviewComponentImpl accountOverviewComponentImpl = this;

    public final DataSourceRepositoryFactory aggregationModule;

    public final HomeModule homeModule;

    public final AccountModule accountModule;

    public final MainComponent mainComponent;

    public AccountOverviewComponentImpl(AccountModule accountModuleParam,
        HomeModule homeModuleParam, DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainComponentParam) {

      this.aggregationModule = aggregationModuleParam;
      this.mainComponent = mainComponentParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
    }

    public final TermsRepository buildAggregationRepository() {
      // Calls buildTransformer itself, so each TermsRepository built here gets its own
      // BudgetInsightAccountMapper. checkNotNullFromComponent throws NullPointerException when
      // MainComponent returns null for any of these services.
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), buildTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BudgetInsightAccountMapper buildTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final AccountRepository buildAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final ConnectionIdsRepository buildHomeRepository() {
      // The home module's result passes through checkNotNullFromProvides, so a null
      // ConnectionIdsRepository fails here before it can reach AccountsInteractor.
      return Preconditions.checkNotNullFromProvides(homeModule.createAggregationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
    }

    public final ResourceStringProvider buildFormatter() {
      return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final AccountsInteractor buildInteractor() {
      // Each call runs buildAccountRepository, buildAggregationRepository and buildHomeRepository
      // again, so the AccountsInteractor gets repository objects made for it alongside the session
      // store, weather computer and user repository taken from MainComponent.
      return AccountsInteractorFactory.provideAccountsInteractor(homeModule, buildAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()), buildAggregationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), buildHomeRepository());
    }

    public final AccountOverviewMapper buildAccountOverviewMapper() {
      return new AccountOverviewMapper(Preconditions.checkNotNullFromComponent(mainComponent.getDesignSystemUtils()), buildFormatter());
    }

    public final AccountOverviewInteractor buildAccountOverviewInteractor() {
      return new AccountOverviewInteractor(buildInteractor());
    }

    @Override
    public AccountOverviewViewModel getAccountOverview() {
      // The coroutine scope comes from MainComponent, while the interactor chain and the mapper
      // (with its own ResourceStringProvider) are rebuilt on every call.
      return new AccountOverviewViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), buildAccountOverviewInteractor(), buildAccountOverviewMapper());
    }
  }
}
