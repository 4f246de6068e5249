/*
 * Wires the pro cards list fragment with Dagger, taking a required MainComponent and default
 * modules through the builder. Private getters rebuild the card interactor, repositories and
 * mapper on every injection, null-checking each MainComponent service. The executor-decorated
 * CardListView2 holder is memoized per component through DoubleCheck and is shared by the
 * controller's presenter and the fragment's decorator field. Unlike the other-cards wiring,
 * injectMembers takes a CardListProFragment directly, and the controller comes from
 * CardListProPresenterFactory via ProCardControllerFactory.
 */
package net.norvemex.mescomptes.accountlist.cards.pro;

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
import fr.lorveto.android.common.card.CardExecutorFactory;
import fr.lorveto.android.common.card.CardListView;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.android.common.card.CardListViewFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardPresenterFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerProCardsComponent {
  /**
   * The returned builder needs setMainComponent before build(); otherwise build() throws.
   */
  public static ProCardsBuilder builder() {
    return new ProCardsBuilder();
  }

  /**
   * Holds the modules and MainComponent for one pro injection graph. Modules are only receivers of
   * static provider calls, and MainComponent supplies shared services.
   */
  private static final class ProCardsComponentImpl implements ProCardsMembersInjector {
    private final CardRepositoryProvider cardCacheModule;

    private final CardRepositoryModule cardRepositoryModule;

    private final CardInteractorModule accountManagerModule;

    private final DataSourceRepositoryFactory aggregationModule;

    private final CardListProPresenterFactory cardModule;

    private final CardListViewFactory cardSourceModule;

    private final HomeInteractorModule homeModule;

    private final AccountModule accountModule;

    private final MainComponent mainComponent;

    private final ProCardsComponentImpl self = this;

    private final AccountInteractorModule accountsModule;

    /**
     * Supplies the main-thread executor lazily to CardExecutorFactory, looking it up in
     * MainComponent on each get().
     */
    private Provider<MainThreadExecutor> presenterProvider;

    /**
     * Memoized holder. It is built on the first get() from cardSourceModule and presenterProvider,
     * and the same object is returned afterwards.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<CardListView2>> cardInteractorProvider;

    private ProCardsComponentImpl(CardListViewFactory cardSourceModuleParam,
        AccountModule accountModuleParam, CardRepositoryModule cardRepositoryModuleParam,
        CardRepositoryProvider cardCacheModuleParam, HomeInteractorModule homeModuleParam,
        CardInteractorModule accountManagerModuleParam,
        CardListProPresenterFactory cardModuleParam, AccountInteractorModule accountsModuleParam,
        DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {

      // Field assignment has to finish before initialize, because initialize uses the
      // mainComponent and cardSourceModule fields, not its parameters.
      this.mainComponent = mainComponentParam;
      this.cardModule = cardModuleParam;
      this.accountManagerModule = accountManagerModuleParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
      this.aggregationModule = aggregationModuleParam;
      this.accountsModule = accountsModuleParam;
      this.cardRepositoryModule = cardRepositoryModuleParam;
      this.cardCacheModule = cardCacheModuleParam;
      this.cardSourceModule = cardSourceModuleParam;
      initialize(cardSourceModuleParam, accountModuleParam, cardRepositoryModuleParam, cardCacheModuleParam, homeModuleParam, accountManagerModuleParam, cardModuleParam, accountsModuleParam, aggregationModuleParam, mainComponentParam);

    }

    /**
     * Creates a new terms repository per call from the request factory, cache manager, data source
     * factory, error reporter and a new account mapper.
     */
    private TermsRepository getTermsRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule,Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), getBudgetInsightAccountMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Builds the account mapper from the local date converter. Its only caller is
     * getTermsRepository.
     */
    private BudgetInsightAccountMapper getBudgetInsightAccountMapper() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule,Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));

    }

    private void initialize(final CardListViewFactory cardSourceModuleParam,
        final AccountModule accountModuleParam,
        final CardRepositoryModule cardRepositoryModuleParam,
        final CardRepositoryProvider cardCacheModuleParam,
        final HomeInteractorModule homeModuleParam,
        final CardInteractorModule accountManagerModuleParam,
        final CardListProPresenterFactory cardModuleParam,
        final AccountInteractorModule accountsModuleParam,
        final DataSourceRepositoryFactory aggregationModuleParam,
        final MainComponent mainComponentParam) {
      // Assigned first because the next line hands presenterProvider to
      // CardExecutorFactory.create. Reversing the two would pass null.
      this.presenterProvider = new ProPresenterProviderProvider(mainComponent);
      // The DoubleCheck wrapper creates the holder once per component, thread-safely, on the first
      // get().
      this.cardInteractorProvider = dagger.internal.DoubleCheck.provider(CardExecutorFactory.create(cardSourceModule, presenterProvider));
    }

    /**
     * Each call produces a new interactor together with a new accounts interactor, card list
     * source, both opposition sources and DelayManager, so every injection rebuilds this graph.
     */
    private CardInteractor getCardInteractor() {
      return CardInteractorFactory.provideCardInteractor(accountManagerModule, getAccountsInteractor2(), getCardListSource(), getOppositionListSource(), getOppositionService(), new DelayManager(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * The local card repository built from cardCacheModule is also new on every call.
     */
    private CardListSource getCardListSource() {
      return CardRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardCacheModule));
    }

    private OppositionListSource getOppositionListSource() {
      return CardSessionRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Needs the clock from MainComponent, in addition to the data source, session store, cache and
     * error reporter.
     */
    private OppositionService getOppositionService() {
      return CardClockRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * One call creates a fresh account repository, terms repository and quick-actions
     * configuration.
     */
    private AccountsInteractor2 getAccountsInteractor2() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, getAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), getTermsRepository(), getQuickActionsConfig());
    }

    private AccountRepository getAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private QuickActionsConfig getQuickActionsConfig() {
      return InteractorFactory.provideInteractor(accountsModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));

    }

    /**
     * The first get() on cardInteractorProvider normally happens here, through
     * provideCardController during injection.
     */
    private CardListView2 getCardListView2() {
      return CardPresenterFactory.provideCardPresenter(cardSourceModule, cardInteractorProvider.get());

    }

    /**
     * This CardListMapper fills the CardPresenter argument of ProCardControllerFactory. Its date
     * and drawable mappers are new instances each time.
     */
    private CardListMapper getCardPresenter() {
      return new CardListMapper(new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new CardTypeDrawableMapper());
    }

    /**
     * Passes the executor, new interactor, shared-holder presenter, error provider, mapper,
     * feature flipper and resources to ProCardControllerFactory, which throws on a null result.
     */
    private CardListView provideCardController() {
      return ProCardControllerFactory.provideCardController(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), getCardInteractor(), getCardListView2(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), getCardPresenter(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));

    }

    /**
     * Apart from the environment, which is null-checked, the four remaining values go to
     * BatchManager unchecked.
     */
    private BatchManager getBatchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());

    }

    @Override
    public void injectMembers(CardListProFragment instance) {
      // No cast is needed here, since the interface already takes a CardListProFragment.
      injectCardMembers(instance);
    }

    /**
     * Shared services are set first, then the controller, then the decorator. The controller step
     * already created the memoized holder, so the final setter stores that same instance.
     */
    private CardListProFragment injectCardMembers(CardListProFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));

      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));

      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));

      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));

      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));

      MainActivityInjector.injectBatchClient(instance, getBatchManager());

      ProCardFieldSetters.setCardController(instance, provideCardController());

      ProCardFieldSetters.setCardControllerProvider(instance, cardInteractorProvider.get());

      return instance;
    }

    /**
     * Reads the main-thread executor from MainComponent only when get() runs, throwing
     * NullPointerException if it is null and keeping no cached copy.
     */
    private static final class ProPresenterProviderProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      ProPresenterProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * The only setter is setMainComponent. build() creates default instances for all nine module
   * fields it finds null.
   */
  public static final class ProCardsBuilder {
    private CardListViewFactory cardModule;

    private AccountModule accountModule;

    private CardRepositoryModule cardRepositoryModule;

    private CardRepositoryProvider cardCacheModule;

    private MainComponent mainComponent;

    private HomeInteractorModule homeModule;

    private CardInteractorModule accountManagerModule;

    private CardListProPresenterFactory cardDataModule;

    private AccountInteractorModule accountsModule;

    private DataSourceRepositoryFactory aggregationModule;

    private ProCardsBuilder() {
    }

    public ProCardsBuilder setMainComponent(MainComponent mainComponent) {
      // Fails fast with NullPointerException when given null.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Returns a new component per call, reusing any module instances an earlier build() already
     * stored on this builder.
     */
    public ProCardsMembersInjector build() {
      if (cardModule == null) {
        this.cardModule = new CardListViewFactory();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (cardRepositoryModule == null) {
        this.cardRepositoryModule = new CardRepositoryModule();
      }
      if (cardCacheModule == null) {
        this.cardCacheModule = new CardRepositoryProvider();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if (accountManagerModule == null) {
        this.accountManagerModule = new CardInteractorModule();
      }
      if (cardDataModule == null) {
        this.cardDataModule = new CardListProPresenterFactory();
      }
      if (accountsModule == null) {
        this.accountsModule = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException if setMainComponent was never called; by this point the
      // default modules already exist.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The builder's cardModule becomes the component's cardSourceModule, and cardDataModule
      // becomes its cardModule.
      return new ProCardsComponentImpl(cardModule, accountModule, cardRepositoryModule, cardCacheModule, homeModule, accountManagerModule, cardDataModule, accountsModule, aggregationModule, mainComponent);
    }
  }
}
