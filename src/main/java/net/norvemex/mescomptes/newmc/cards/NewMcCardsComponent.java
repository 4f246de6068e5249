/*
 * Builds a CardsViewModel for the card screen on top of the app-wide MainComponent. The Builder
 * takes mainComponent through its only setter. In build, it replaces any of its seven module
 * fields left null with a default-constructed module before creating NewMcCardsComponentImpl.
 * getCardRefonte then assembles the view model from a coroutine scope, a card interactor and a
 * display mapper. The interactor depends on an accounts interactor and three card repositories,
 * all produced by the factory methods below. None of these results is stored, so each
 * getCardRefonte call builds the whole graph again.
 */
package net.norvemex.mescomptes.newmc.cards;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.mescomptes.card.refonte.CardDisplayMapper;
import fr.lorveto.mescomptes.card.refonte.CardsViewModel;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.main.MainComponent;

public final class NewMcCardsComponent {
  public static Builder builder() {
    // The CardsHolder argument is ignored by its constructor, so this is the same as new
    // Builder().
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * The module fields have no setters. They may be assigned directly before build, and any left
     * null gets a new default instance.
     */
    public CardRepositoryModule cardModule;

    public CardRepositoryProvider cardSummaryModule;

    public HomeInteractorModule homeModule;

    public CardInteractorModule accountProvider;

    public AccountInteractorModule accountInteractorModule;

    public DataSourceRepositoryFactory aggregationRepositoryModule;

    public MainComponent mainComponent;

    public AccountModule accountModule;

    public Builder() {
    }

    public Builder(CardsHolder holder) {
      this();
    }

    /**
     * Rejects null at once with NullPointerException. This is the only value build cannot default.
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public CardRefonteProvider build() {
      // The defaults are written back into the builder, so a later build call reuses these same
      // module instances.
      if (cardModule == null) {
        this.cardModule = new CardRepositoryModule();
      }
      if (cardSummaryModule == null) {
        this.cardSummaryModule = new CardRepositoryProvider();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if (accountProvider == null) {
        this.accountProvider = new CardInteractorModule();
      }
      if (accountInteractorModule == null) {
        this.accountInteractorModule = new AccountInteractorModule();
      }
      if (aggregationRepositoryModule == null) {
        this.aggregationRepositoryModule = new DataSourceRepositoryFactory();
      }
      // This check sits between the defaults. If mainComponent is missing, IllegalStateException
      // is thrown after the first six modules are already filled in on the builder, while
      // accountModule is still null.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      // The arguments follow the constructor order, with accountModule first. The trailing null
      // goes to the CardsMarker parameter, which is discarded.
      return new NewMcCardsComponentImpl(accountModule, cardModule, cardSummaryModule, homeModule, accountProvider, accountInteractorModule, aggregationRepositoryModule, mainComponent, null);
    }
  }

  public static final class NewMcCardsComponentImpl implements CardRefonteProvider {
    public final CardRepositoryModule cardModule;

    public final CardRepositoryProvider cardSummaryModule;

    public final HomeInteractorModule homeModule;

    public final CardInteractorModule accountProvider;

    public final MainComponent mainComponent;

    public final AccountInteractorModule accountInteractorModule;

    public final DataSourceRepositoryFactory aggregationRepositoryModule;

    public final AccountModule accountModule;

    public final NewMcCardsComponentImpl self = this;

    public NewMcCardsComponentImpl(AccountModule accountModule, CardRepositoryModule cardModule, CardRepositoryProvider cardSummaryModule, HomeInteractorModule homeModule, CardInteractorModule accountProvider, AccountInteractorModule accountInteractorModule, DataSourceRepositoryFactory aggregationRepositoryModule, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.accountProvider = accountProvider;
      this.homeModule = homeModule;
      this.accountModule = accountModule;
      this.aggregationRepositoryModule = aggregationRepositoryModule;
      this.accountInteractorModule = accountInteractorModule;
      this.cardModule = cardModule;
      this.cardSummaryModule = cardSummaryModule;
    }

    public NewMcCardsComponentImpl(AccountModule accountModule, CardRepositoryModule cardModule, CardRepositoryProvider cardSummaryModule, HomeInteractorModule homeModule, CardInteractorModule accountProvider, AccountInteractorModule accountInteractorModule, DataSourceRepositoryFactory aggregationRepositoryModule, MainComponent mainComponent, CardsMarker marker) {
      this(accountModule, cardModule, cardSummaryModule, homeModule, accountProvider, accountInteractorModule, aggregationRepositoryModule, mainComponent);
    }

    @Override
    public CardsViewModel getCardRefonte() {
      // Each call returns a new view model over a new interactor and mapper. Only the coroutine
      // scope comes from mainComponent, and it is null-checked.
      return new CardsViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), cardInteractor(), cardPresenterHelper());
    }

    public final TermsRepository aggregationRepository() {
      // Builds the terms repository from aggregationRepositoryModule, a new transformer(), and the
      // request, cache, data-source and error-reporting objects from mainComponent.
      return AggregationRepositoryFactory.provideTermsRepository(aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), transformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final AccountsInteractor2 accountsInteractor() {
      // Combines the account repository, session store, terms repository and quick-actions config
      // into the AccountsInteractor2 that cardInteractor needs.
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), aggregationRepository(), accountSummaryInteractor());
    }

    public final CardListSource cardRepository() {
      // The card list source also receives a local repository that CardLocalRepositoryFactory
      // derives from cardSummaryModule.
      return CardRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardSummaryModule));
    }

    public final BudgetInsightAccountMapper transformer() {
      // Uses the same aggregationRepositoryModule as aggregationRepository, plus mainComponent's
      // local date converter.
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final AccountRepository accountRepository() {
      // Built from accountModule with the data source factory, session store, cache manager and
      // error reporter.
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final QuickActionsConfig accountSummaryInteractor() {
      // Apart from its module, the quick-actions config depends only on the feature flipper.
      return InteractorFactory.provideInteractor(accountInteractorModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final CardInteractor cardInteractor() {
      // This is the view model's central dependency. It is built through accountProvider from the
      // accounts interactor, the three card repositories, a new DelayManager and the session
      // store.
      return CardInteractorFactory.provideCardInteractor(accountProvider, accountsInteractor(), cardRepository(), cardDetailsRepository(), cardStatusRepository(), new DelayManager(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final OppositionListSource cardDetailsRepository() {
      // cardModule feeds this method, cardRepository and cardStatusRepository alike. This one also
      // needs mainComponent's resources.
      return CardSessionRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final OppositionService cardStatusRepository() {
      // Differs from cardDetailsRepository by taking the clock instead of the resources.
      return CardClockRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final CardDisplayMapper cardPresenterHelper() {
      // Pairs a new DateFormatter and CardTypeDrawableMapper with mainComponent's resources, which
      // are fetched separately from those given to cardDetailsRepository.
      return new CardDisplayMapper(new DateFormatter(), new CardTypeDrawableMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }
  }
}
