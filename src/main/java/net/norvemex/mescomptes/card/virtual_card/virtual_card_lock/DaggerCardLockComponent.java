package net.norvemex.mescomptes.card.virtual_card.virtual_card_lock;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AggregationRepository;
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
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.NotationPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.CloseCardStatusFactory;
import fr.lorveto.card.repository.CardRemoteRepository;
import fr.lorveto.card.repository.CardRepository;
import fr.lorveto.card.repository.CardSessionRepository;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.BellaRenHelper;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerCacheRepositoryFactory;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerFactory;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerModule;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerRepositoryFactory;
import fr.lorveto.bellaren.card.cardblocker.CardBlockerViewWrapper;
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerController;
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerGateway;
import fr.lorveto.bellaren.card.cardblocker.interactor.CardBlockerInteractor;
import fr.lorveto.bellaren.card.cardblocker.repository.CardBlockerCacheRepository;
import fr.lorveto.bellaren.card.cardblocker.repository.CardBlockerRepository;
import fr.lorveto.bellaren.network.transformer.AccountINetworkTransformer;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dagger-style component for the card lock screen: each provision method builds a new object graph
 * on every call, and none of them caches a result.
 */
public final class DaggerCardLockComponent {
  public static CardLockComponentBuilder builder() {
    return new CardLockComponentBuilder();
  }

  /**
   * Holds the module instances chosen by the builder plus the parent MainComponent, which supplies
   * every shared dependency such as session, cache and data source.
   */
  public static final class CardLockComponentImpl implements CardLockInjector2 {
    public final CardBlockerModule cardBlockerModule;

    public final MainComponent mainComponent;

    public final AccountModule accountDataModule;

    public final CardInteractorModule accountModule;

    public final AccountInteractorModule accountStore;

    public final CardRepositoryModule cardModule;

    public final CardRepositoryProvider cardServiceModule;

    public final HomeInteractorModule homeModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final CardBlockerViewWrapper cardBlockerProvider;

    /**
     * Kept for generated-code symmetry; nothing shown reads it.
     */
    public final CardLockComponentImpl self = this;

    public CardLockComponentImpl(CardBlockerViewWrapper cardBlockerProviderParam,
        CardBlockerModule cardBlockerModuleParam, CardInteractorModule accountModuleParam,
        AccountModule accountDataModuleParam, CardRepositoryModule cardModuleParam,
        CardRepositoryProvider cardServiceModuleParam, HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountStoreParam,
        DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.cardBlockerModule = cardBlockerModuleParam;
      this.accountModule = accountModuleParam;
      this.accountDataModule = accountDataModuleParam;
      this.cardModule = cardModuleParam;
      this.cardServiceModule = cardServiceModuleParam;
      this.homeModule = homeModuleParam;
      this.accountStore = accountStoreParam;
      this.aggregationModule = aggregationModuleParam;
      this.cardBlockerProvider = cardBlockerProviderParam;

    }


    /**
     * The single entry point the activity uses to receive all of its fields.
     */
    @Override
    public void inject(CardLockActivity cardLockActivity) {
      injectCardLockActivity(cardLockActivity);
    }

    public final AccountsInteractor accountsInteractor() {
      // checkNotNullFromComponent throws if MainComponent returns null, so a missing parent
      // binding fails at injection time rather than later inside the interactor.
      return InteractorFactory.provideInteractor(accountStore, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getSaveRepository()));
    }

    public final NotationPresenter notationPresenter() {
      return new NotationPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getBackgroundExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getUiThreadExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final AccountINetworkTransformer networkTransformer() {
      return BellaRenTransformerFactory.create(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getBudgetInsightApi()));
    }

    public final AggregationRepository aggregationRepository() {
      return AggregationRepositoryFactory.create(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getAggregationApi()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), networkTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final BellaRenHelper bellaRenHelper() {
      return new BellaRenHelper(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndPointStore()));
    }

    public final BatchManager batchProcessor() {
      // App code and the cache and retry settings are passed without null checks, unlike the
      // environment, so they may be primitives or nullable values.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
    }

    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountDataModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final AccountDetailsInteractor homeInteractor() {
      // Pulls in the account repository, aggregation repository and accounts interactor, each
      // built fresh for this call.
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), aggregationRepository(), accountsInteractor());
    }

    public final CardBlockerController cardBlockerInfrastructure() {
      // A new controller, interactor, repositories and card interactor are created on every call,
      // so two calls never share state.
      return new CardBlockerController(cardBlockerInteractor());
    }

    public final CardLockActivity injectCardLockActivity(CardLockActivity instance) {
      // batchProcessor() is called here and again for injectBatchClient, so the activity gets two
      // distinct BatchManager instances.
      BaseActivityInjector.injectBatch(instance, batchProcessor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // Session and the other parent bindings are only null-checked; the same session object is
      // shared across every field that receives it.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchProcessor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Runs last, after every base-class field is filled, and builds a fresh blocker chain for
      // this activity alone.
      CardLockInjector.injectCardBlocker(instance, cardBlockerInfrastructure());
      return instance;
    }

    public final CardInteractor cardInteractor() {
      // CloseCardStatusFactory is created inline because it takes no dependencies from the graph.
      return CardInteractorFactory.provideCardInteractor(accountModule, homeInteractor(), cardRepository(), cardRemoteRepository(), cardLocalRepository(), new CloseCardStatusFactory(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final CardRepository cardRepository() {
      // The local repository is built from cardServiceModule and passed in directly rather than
      // through a separate provision method.
      return CardRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardServiceModule));
    }

    public final CardBlockerGateway cardBlockerGateway() {
      // The view wrapper given to the builder is the only caller-supplied input in this chain; it
      // is what links the gateway to the screen.
      return new CardBlockerGateway(CardBlockerFactory.provideBlocker(cardBlockerProvider), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final CardBlockerInteractor cardBlockerInteractor() {
      // Cache and remote blocker repositories both come from cardBlockerModule but are built
      // separately and share no instance.
      return new CardBlockerInteractor(cardBlockerRepository(), cardBlockerDataSource(), cardInteractor(), cardBlockerGateway());
    }

    public final CardBlockerRepository cardBlockerRepository() {
      return CardBlockerRepositoryFactory.provideRepository(cardBlockerModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()));
    }

    public final CardBlockerCacheRepository cardBlockerDataSource() {
      return CardBlockerCacheRepositoryFactory.provideCacheRepository(cardBlockerModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()));
    }

    public final CardRemoteRepository cardRemoteRepository() {
      return CardSessionRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }

    public final CardSessionRepository cardLocalRepository() {
      return CardClockRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCache()), Preconditions.checkNotNullFromComponent(mainComponent.getExceptionHandler()));
    }
  }

  /**
   * Only the view wrapper and the MainComponent must be supplied; every other module has a
   * no-argument default created in build().
   */
  public static final class CardLockComponentBuilder {
    /**
     * Despite its name, this holds the CardBlockerViewWrapper set through cardBlockerModule(...).
     */
    public CardBlockerViewWrapper accountStoreModule;

    public CardBlockerModule cardBlockerModuleInstance;

    public CardInteractorModule accountModuleInstance;

    public AccountModule accountDataInstance;

    public CardRepositoryModule cardModuleInstance;

    public CardRepositoryProvider cardServiceInstance;

    public HomeInteractorModule homeModuleInstance;

    public AccountInteractorModule accountStoreInstance;

    public DataSourceRepositoryFactory aggregationInstance;

    public MainComponent mainInstance;

    public CardLockComponentBuilder() {
    }

    public CardLockComponentBuilder cardBlockerModule(
        CardBlockerViewWrapper cardBlockerModule) {
      // Rejects null immediately, so a missing wrapper fails at the call site rather than in
      // build().
      this.accountStoreModule = Preconditions.checkNotNull(cardBlockerModule);
      return this;
    }

    public CardLockComponentBuilder mainModule(MainComponent mainModule) {
      this.mainInstance = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public CardLockInjector2 build() {
      // Throws if cardBlockerModule(...) was never called, before any default module is created.
      Preconditions.checkBuilderRequirement(accountStoreModule, CardBlockerViewWrapper.class);
      // Defaults are created only when a field is still null; because these fields are public, a
      // caller may preset them and they are kept.
      if (cardBlockerModuleInstance == null) {
        this.cardBlockerModuleInstance = new CardBlockerModule();
      }
      if (accountModuleInstance == null) {
        this.accountModuleInstance = new CardInteractorModule();
      }
      if (accountDataInstance == null) {
        this.accountDataInstance = new AccountModule();
      }
      if (cardModuleInstance == null) {
        this.cardModuleInstance = new CardRepositoryModule();
      }
      if (cardServiceInstance == null) {
        this.cardServiceInstance = new CardRepositoryProvider();
      }
      if (homeModuleInstance == null) {
        this.homeModuleInstance = new HomeInteractorModule();
      }
      if (accountStoreInstance == null) {
        this.accountStoreInstance = new AccountInteractorModule();
      }
      if (aggregationInstance == null) {
        this.aggregationInstance = new DataSourceRepositoryFactory();
      }
      // The parent component is checked last, so a builder missing both required inputs reports
      // the view wrapper first.
      Preconditions.checkBuilderRequirement(mainInstance, MainComponent.class);
      return new CardLockComponentImpl(accountStoreModule, cardBlockerModuleInstance, accountModuleInstance, accountDataInstance, cardModuleInstance, cardServiceInstance, homeModuleInstance, accountStoreInstance, aggregationInstance, mainInstance);
    }
  }
}
