/*
 * Wires the other-cards list fragment with Dagger. The builder requires a MainComponent, fills in
 * default module instances and creates the component. The component's injectMembers then writes
 * six shared services, a batch manager, the card controller and a decorator holder onto the
 * fragment. Private getters chain into each other and rebuild their objects on every call, pulling
 * services from MainComponent with a null check on each. Only the executor-decorated CardListView2
 * holder is memoized, through DoubleCheck, so the holder fed to the card presenter and the one
 * stored on the fragment are the same object for the life of one component.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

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
import net.norvemex.mescomptes.accountlist.cards.CardListFragment2;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerOtherCardsComponent {
  /**
   * Callers must call setMainComponent on the returned builder before build(), or build() fails.
   */
  public static OtherCardsBuilder builder() {
    return new OtherCardsBuilder();
  }

  /**
   * Keeps one instance of each module plus the MainComponent. The modules only serve as receivers
   * for static provider calls, while MainComponent supplies the shared services such as data
   * sources, cache, session store and error reporting.
   */
  private static final class OtherCardsComponentImpl implements CardMembersInjector {
    private final DataSourceRepositoryFactory aggregationModule;

    private final AccountModule accountModule;

    private final CardRepositoryModule cardRepositoryModule;

    private final CardRepositoryProvider cardCacheModule;

    private final MainComponent mainComponent;

    private final CardListViewFactory cardSourceModule;

    private final AccountInteractorModule accountsModule;

    private final HomeInteractorModule homeModule;

    private final CardInteractorModule accountManagerModule;

    private final CardListPresenterFactory cardModule;

    private final OtherCardsComponentImpl self = this;

    /**
     * Set once in initialize and memoized by DoubleCheck. The first get() builds the holder from
     * cardSourceModule and the main-thread executor provider, and every later get() returns that
     * same object.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<CardListView2>> cardInteractorProvider;

    /**
     * Lazy source of the main-thread executor handed to the card executor factory. It queries
     * MainComponent again on every get().
     */
    private Provider<MainThreadExecutor> presenterProvider;

    private OtherCardsComponentImpl(CardListViewFactory cardSourceModuleParam,
        AccountModule accountModuleParam, CardRepositoryModule cardRepositoryModuleParam,
        CardRepositoryProvider cardCacheModuleParam, HomeInteractorModule homeModuleParam,
        CardInteractorModule accountManagerModuleParam, CardListPresenterFactory cardModuleParam,
        AccountInteractorModule accountsModuleParam,
        DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {

      // Fields are assigned before initialize because initialize reads cardSourceModule and
      // mainComponent from the fields rather than from its parameters. Calling it earlier would
      // feed nulls into the providers.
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
     * Builds a new terms repository on each call from four MainComponent services and a freshly
     * created account mapper. Any null service throws NullPointerException through the component
     * check.
     */
    private TermsRepository getTermsRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule,Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), getBudgetInsightAccountMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Creates the account mapper from MainComponent's local date converter. Only
     * getTermsRepository calls it.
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
        final CardListPresenterFactory cardModuleParam,
        final AccountInteractorModule accountsModuleParam,
        final DataSourceRepositoryFactory aggregationModuleParam,
        final MainComponent mainComponentParam) {
      // Must come before the next line, which passes presenterProvider into
      // CardExecutorFactory.create. With the two lines swapped, the factory would receive null.
      this.presenterProvider = new PresenterProviderProvider(mainComponent);
      // DoubleCheck makes the result a per-component singleton, created on the first get() under
      // double-checked locking.
      this.cardInteractorProvider = dagger.internal.DoubleCheck.provider(CardExecutorFactory.create(cardSourceModule, presenterProvider));
    }

    /**
     * Assembles a new CardInteractor on every call from the accounts interactor, the card list
     * source, both opposition sources, a new DelayManager and the session store. Each injection
     * therefore rebuilds this whole subgraph.
     */
    private CardInteractor getCardInteractor() {
      return CardInteractorFactory.provideCardInteractor(accountManagerModule, getAccountsInteractor2(), getCardListSource(), getOppositionListSource(), getOppositionService(), new DelayManager(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Combines four MainComponent services with a local repository that is created anew from
     * cardCacheModule on each call.
     */
    private CardListSource getCardListSource() {
      return CardRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardCacheModule));
    }

    /**
     * The opposition list source additionally needs Resources, whereas the opposition service
     * below needs the clock instead.
     */
    private OppositionListSource getOppositionListSource() {
      return CardSessionRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private OppositionService getOppositionService() {
      return CardClockRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Calls getAccountRepository, getTermsRepository and getQuickActionsConfig, so one call
     * creates each of them again, including the account mapper behind the terms repository.
     */
    private AccountsInteractor2 getAccountsInteractor2() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, getAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), getTermsRepository(), getQuickActionsConfig());
    }

    private AccountRepository getAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * The feature flipper is the only MainComponent input to the quick-actions configuration.
     */
    private QuickActionsConfig getQuickActionsConfig() {
      return InteractorFactory.provideInteractor(accountsModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));

    }

    /**
     * Calls cardInteractorProvider.get(). Because provideCardController reaches this first during
     * injection, this is where the memoized holder is normally created.
     */
    private CardListView2 getCardListView2() {
      return CardPresenterFactory.provideCardPresenter(cardSourceModule, cardInteractorProvider.get());

    }

    /**
     * Returns a CardListMapper, which provideCardController passes in the factory's CardPresenter
     * slot. It receives new date and drawable mappers plus MainComponent's resources.
     */
    private CardListMapper getCardPresenter() {
      return new CardListMapper(new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new CardTypeDrawableMapper());
    }

    /**
     * Gathers the executor, a fresh interactor, the presenter built on the shared holder, the
     * error provider, the mapper, the feature flipper and resources, then delegates to
     * CardControllerFactory, which rejects a null result.
     */
    private CardListView provideCardController() {
      return CardControllerFactory.provideCardController(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), getCardInteractor(), getCardListView2(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), getCardPresenter(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));

    }

    /**
     * Only the environment is null-checked. App code, cache size, retry count and max retries are
     * passed exactly as MainComponent returns them.
     */
    private BatchManager getBatchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());

    }

    @Override
    public void injectMembers(CardListFragment2 instance) {
      // The cast assumes an OtherCardListFragment. Any other CardListFragment2 throws
      // ClassCastException before a single field is set.
      injectCardMembers((OtherCardListFragment) instance);
    }

    /**
     * Sets the shared service fields first, then the card controller, and finally the decorator.
     * Building the controller already triggers the memoized holder, so the last step reads the
     * very instance inside that controller's presenter.
     */
    private OtherCardListFragment injectCardMembers(OtherCardListFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));

      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));

      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));

      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));

      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));

      MainActivityInjector.injectBatchClient(instance, getBatchManager());

      CardFieldSetters.setCardController(instance, provideCardController());

      CardFieldSetters.setCardControllerProvider(instance, cardInteractorProvider.get());

      return instance;
    }

    /**
     * Defers MainComponent.getMainThreadExecutor() until get() is called. It null-checks the
     * result every time and caches nothing.
     */
    private static final class PresenterProviderProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      PresenterProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Only setMainComponent is exposed. The nine module fields stay null until build() fills them
   * with new default instances.
   */
  public static final class OtherCardsBuilder {
    private CardListViewFactory cardModule;

    private AccountModule accountModule;

    private CardRepositoryModule cardRepositoryModule;

    private CardRepositoryProvider cardCacheModule;

    private MainComponent mainComponent;

    private HomeInteractorModule homeModule;

    private CardInteractorModule accountManagerModule;

    private CardListPresenterFactory cardDataModule;

    private AccountInteractorModule accountsModule;

    private DataSourceRepositoryFactory aggregationModule;

    private OtherCardsBuilder() {
    }

    public OtherCardsBuilder setMainComponent(MainComponent mainComponent) {
      // A null component is rejected here with NullPointerException, before build() is ever
      // reached.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Each call creates a new component. Module fields persist on the builder, so a second build()
     * reuses the module instances created by the first and gets its own memoized holder.
     */
    public CardMembersInjector build() {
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
        this.cardDataModule = new CardListPresenterFactory();
      }
      if (accountsModule == null) {
        this.accountsModule = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Without setMainComponent, build() throws IllegalStateException here, after the default
      // modules have already been created.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The builder's cardModule goes into the cardSourceModuleParam slot, while cardDataModule
      // becomes the component's cardModule.
      return new OtherCardsComponentImpl(cardModule, accountModule, cardRepositoryModule, cardCacheModule, homeModule, accountManagerModule, cardDataModule, accountsModule, aggregationModule, mainComponent);
    }
  }
}
