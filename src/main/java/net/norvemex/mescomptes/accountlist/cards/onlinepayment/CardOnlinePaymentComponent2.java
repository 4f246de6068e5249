/*
 * Wires the object graph for the card online-payment screen. The builder takes a required
 * MainComponent and eight optional modules, fills any unset module with a new default instance,
 * and constructs the component implementation. The implementation keeps those inputs as fields,
 * and initialize creates its two provider fields. inject fills the activity through the shared
 * base, authenticated and themed injector helpers, then sets its view holder and controller. None
 * of the factory methods keeps what it returns, so repeated calls build their subtree again; the
 * only object held for the component's lifetime is the view holder in provideValueHolderProvider.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AuthenticationRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardErrorMapper;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.CardSettingsRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.CardStatusRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentPresenter;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView;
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
import fr.lorveto.core.repository.card.CardActionPerformer;
import fr.lorveto.core.repository.card.CardCeilingRepository;
import fr.lorveto.core.repository.card.CardOptionUpdater;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Only a static builder entry point and the two nested types live here; the outer class has no
 * instance state.
 */
public final class CardOnlinePaymentComponent2 {
  /**
   * Each call returns a separate builder, so module choices made on one builder never leak into
   * another.
   */
  public static CardOnlinePaymentComponentBuilder builder() {
    return new CardOnlinePaymentComponentBuilder();
  }

  /**
   * One instance is created per build() call; the module and MainComponent fields are final, while
   * the two provider fields are filled once by initialize during construction.
   */
  public static final class CardOnlinePaymentComponentImpl implements CardOnlinePaymentComponent {
    public final CardOnlinePaymentComponentImpl self = this;

    /**
     * Feeds only the view-holder factory in initialize; nothing else in this class reads it.
     */
    public Provider<MainThreadExecutor> provideAndroidMainThreadExecutorProvider;

    /**
     * Assigned in initialize from the constructor, so it is set before inject, injectActivity or
     * callback() can run.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<OnlinePaymentView>> provideValueHolderProvider;

    /**
     * Passed as the module argument to AccountRepositoryFactory.provideRepository in
     * accountRepository().
     */
    public final AccountModule accountRepositoryModule;

    /**
     * Source of almost every shared dependency; each getter result is checked with
     * checkNotNullFromComponent at its point of use, except the batch values noted in batchHelper.
     */
    public final MainComponent mainComponent;

    /**
     * Used by both transformer() and aggregationRepository().
     */
    public final DataSourceRepositoryFactory aggregationModule;

    /**
     * Shared by cardDataSource(), cardSource() and cardRemoteRepository().
     */
    public final CardRepositoryModule cardModule;

    /**
     * Passed to CardInteractorFactory.provideCardInteractor in cardInteractor().
     */
    public final CardInteractorModule accountModule;

    /**
     * Passed to the account-details factory in homeInteractor().
     */
    public final HomeInteractorModule homeModule;

    /**
     * Only used inside cardRemoteRepository(), where it builds the local card source handed to
     * CardRepositoryFactory.provide.
     */
    public final CardRepositoryProvider cardApiModule;

    /**
     * Passed to the authentication-package factory in authenticationRepository().
     */
    public final AuthRepositoryProvider authenticationModule;

    /**
     * Passed to InteractorFactory.provideInteractor in accountInteractor().
     */
    public final AccountInteractorModule accountServiceModule;

    /**
     * Does no null checks of its own; build() is the path that guarantees every module is set and
     * mainComponent is present.
     */
    public CardOnlinePaymentComponentImpl(
        CardInteractorModule accountModuleParam,
        AccountModule accountRepositoryModuleParam,
        CardRepositoryModule cardModuleParam,
        CardRepositoryProvider cardApiProvider,
        HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountServiceModuleParam,
        DataSourceRepositoryFactory aggregationModuleParam,
        AuthRepositoryProvider authenticationRepositoryFactoryParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.accountModule = accountModuleParam;
      this.homeModule = homeModuleParam;
      this.accountRepositoryModule = accountRepositoryModuleParam;
      this.aggregationModule = aggregationModuleParam;
      this.accountServiceModule = accountServiceModuleParam;
      this.cardModule = cardModuleParam;
      this.cardApiModule = cardApiProvider;
      this.authenticationModule = authenticationRepositoryFactoryParam;
      // initialize receives every argument but only reads mainComponent, so the field assignments
      // above and this call can be reordered without effect on its result.
      initialize(
          accountModuleParam,
          accountRepositoryModuleParam,
          cardModuleParam,
          cardApiProvider,
          homeModuleParam,
          accountServiceModuleParam,
          aggregationModuleParam,
          authenticationRepositoryFactoryParam,
          mainComponentParam);
    }

    /**
     * Adapts MainComponent's executor getter to the javax.inject Provider interface, which is the
     * form CardOnlinePaymentDecoratorFactory.create accepts.
     */
    public static final class SharedAndroidProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedAndroidProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override public MainThreadExecutor get() {
        // The executor is fetched from mainComponent on each get() and passed through
        // Preconditions.checkNotNullFromComponent. Caching happens one level up, in the wrapped value holder provider.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }

    /**
     * Called once from the constructor; the two statements must stay in this order.
     */
    public final void initialize(
        final CardInteractorModule accountModuleParam,
        final AccountModule accountRepositoryModuleParam,
        final CardRepositoryModule cardModuleParam,
        final CardRepositoryProvider cardApiProvider,
        final HomeInteractorModule homeModuleParam,
        final AccountInteractorModule accountServiceModuleParam,
        final DataSourceRepositoryFactory aggregationModuleParam,
        final AuthRepositoryProvider authenticationRepositoryFactoryParam,
        final MainComponent mainComponent) {
      // The next statement passes this field to CardOnlinePaymentDecoratorFactory.create, so
      // swapping the two lines would hand the factory a null provider.
      this.provideAndroidMainThreadExecutorProvider = new SharedAndroidProvider(mainComponent);
      // The view holder is wrapped by DoubleCheck.provider, so provideValueHolderProvider hands
      // back one shared instance for this component's lifetime. injectActivity and callback() both
      // read it, which means the presenter injected into the activity and the view that
      // OnlinePaymentRequestFactory reports to are the same object. Replacing the wrapped provider
      // with the bare factory would give them separate holders.
      this.provideValueHolderProvider = dagger.internal.DoubleCheck.provider(CardOnlinePaymentDecoratorFactory.create(provideAndroidMainThreadExecutorProvider));
    }

    /**
     * The activity returned by injectActivity is discarded; only the field writes matter here.
     */
    @Override
    public void inject(CardOnlinePaymentActivity activity) {
      injectActivity(activity);
    }

    /**
     * Fills fields layer by layer: base activity, authenticated activity, green-themed and green
     * activity injectors, then the screen's own holder and controller.
     */
    public final CardOnlinePaymentActivity injectActivity(CardOnlinePaymentActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenGateway());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      // This passes the same MainComponent executor that SharedAndroidProvider returns, fetched
      // again with its own null check.
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // batchHelper() is called a second time here, so injectBatchClient receives a different
      // BatchManager instance from the one given to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // This is the holder itself, not an OnlinePaymentPresenter; the first get() on the component
      // creates it and later calls return the same object.
      CardOnlinePaymentActivityInjector.injectPresenter(instance, provideValueHolderProvider.get());
      // presenter() builds the whole chain anew, presenterHelper to cardUseCases to requestFactory
      // to callback, and callback reads the holder injected one line above.
      CardOnlinePaymentActivityInjector.injectController(instance, presenter());
      return instance;
    }

    /**
     * New resolver per call, combining the data source and endpoint resolver from MainComponent.
     */
    public final fr.lorveto.bellaren.EndPointResolver bellaRenGateway() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Combines a fresh notationInteractor() with two separate executors and the feature flipper
     * from MainComponent.
     */
    public final fr.lorveto.android.common.notation.RatingPresenter notationPresenter() {
      return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Built from the tag and save repositories; each call makes a new interactor.
     */
    public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Wrapped by presenter() with an executor; it is called only from that method.
     */
    public final OnlinePaymentPresenter presenterHelper() {
      return new OnlinePaymentPresenter(cardUseCases(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
    }

    /**
     * Fully qualified because a different AggregationRepositoryFactory, from the
     * aggregationrepository package, is imported and used by aggregationRepository().
     */
    public final AuthenticationRepository authenticationRepository() {
      return fr.lorveto.android.common.authentication.AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Argument order follows the interactor constructor: request callback, action performer,
     * ceiling repository, card interactor, option updater, authentication repository. Each call
     * rebuilds all six subtrees.
     */
    public final fr.lorveto.core.interactors.card.CardOnlinePaymentInteractor cardUseCases() {
      return new fr.lorveto.core.interactors.card.CardOnlinePaymentInteractor(requestFactory(), cardDataRepository(), onlinePaymentCardRepository(), cardInteractor(), onlinePaymentRepository(), authenticationRepository());
    }

    /**
     * DelayManager is created inline rather than taken from MainComponent or a module, so each
     * card interactor gets its own.
     */
    public final CardInteractor cardInteractor() {
      return CardInteractorFactory.provideCardInteractor(accountModule, homeInteractor(), cardRemoteRepository(), cardSource(), cardDataSource(), new DelayManager(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Pulls in accountRepository(), aggregationRepository() and accountInteractor(), so one call
     * builds three more repository or config objects.
     */
    public final AccountsInteractor2 homeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), aggregationRepository(), accountInteractor());
    }

    /**
     * Joins the view from callback(), the error mapper from paymentFactory() and the session store
     * into one callback object.
     */
    public final fr.lorveto.android.common.card.onlinePayment.OnlinePaymentCallback requestFactory() {
      return new fr.lorveto.android.common.card.onlinePayment.OnlinePaymentCallback(callback(), paymentFactory(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Wraps the component-wide holder, so every view built here reports to the same holder the
     * activity received.
     */
    public final OnlinePaymentView callback() {
      return CardOnlinePaymentServiceFactory.provideCardOnlinePayment(provideValueHolderProvider.get());
    }

    /**
     * Uses MainComponent.getExecutor(), not the main-thread executor used for the view holder.
     */
    public final OnlinePaymentContract presenter() {
      return CardOnlinePaymentListenerFactory.provideListener(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), presenterHelper());
    }

    /**
     * Only this card source receives the clock from MainComponent.
     */
    public final OppositionService cardDataSource() {
      return CardClockRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Returns a new BatchManager per call; injectActivity calls it twice.
     */
    public final BatchManager batchHelper() {
      // Only the environment goes through Preconditions.checkNotNullFromComponent. The app code and the cache and retry
      // values are passed exactly as MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Built from data source, error reporter and cache manager, in that order.
     */
    public final CardActionPerformer cardDataRepository() {
      return CardStatusRepositoryFactory.provideCardActionPerformer(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    /**
     * The error mapper takes the Android context and versioning from MainComponent and is used
     * only by requestFactory().
     */
    public final CardErrorMapper paymentFactory() {
      return OnlinePaymentRepositoryFactory.provideCardErrorMapper(Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    /**
     * Fully qualified because the imported CardRepositoryFactory from the card package is a
     * different class, used in cardRemoteRepository().
     */
    public final CardCeilingRepository onlinePaymentCardRepository() {
      return fr.lorveto.android.common.card.onlinePayment.CardRepositoryFactory.provideCardCeilingRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    /**
     * Same three inputs as cardDataRepository(), passed to the settings factory instead.
     */
    public final CardOptionUpdater onlinePaymentRepository() {
      return CardSettingsRepositoryFactory.provideCardOptionUpdater(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    /**
     * Reached from homeInteractor(); every card interactor built therefore carries its own account
     * repository.
     */
    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Unlike the other card sources, this one also receives the app resources.
     */
    public final OppositionListSource cardSource() {
      return CardSessionRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Called inside aggregationRepository(), so each terms repository gets a new mapper.
     */
    public final BudgetInsightAccountMapper transformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Argument order is module, request factory, cache manager, mapper, data source, error
     * reporter; transformer() is built fresh for every call.
     */
    public final TermsRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), transformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * The local card source is created inline from cardApiModule on each call and is not shared
     * with any other method.
     */
    public final CardListSource cardRemoteRepository() {
      return CardRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardApiModule));
    }

    /**
     * Receives only accountServiceModule and the feature flipper.
     */
    public final QuickActionsConfig accountInteractor() {
      return InteractorFactory.provideInteractor(accountServiceModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }
  }

  /**
   * All fields start null; only mainComponent has a setter here, and build() supplies defaults for
   * the rest.
   */
  public static final class CardOnlinePaymentComponentBuilder {
    public CardInteractorModule accountModule;

    public AccountModule accountRepositoryModule;

    public DataSourceRepositoryFactory aggregationModule;

    public CardRepositoryModule cardModule;

    public HomeInteractorModule homeModule;

    public CardRepositoryProvider cardApiModule;

    public AuthRepositoryProvider authenticationModule;

    public AccountInteractorModule accountServiceModule;

    public MainComponent mainComponent;

    public CardOnlinePaymentComponentBuilder() {
    }

    /**
     * A null argument fails at once through checkNotNull, rather than later in build().
     */
    public CardOnlinePaymentComponentBuilder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Defaults are written back into the builder fields, so a second build() on the same builder
     * reuses those module objects while creating a new component.
     */
    public CardOnlinePaymentComponent build() {
      if(accountModule == null) {
        this.accountModule = new CardInteractorModule();
      }
      if(accountRepositoryModule == null) {
        this.accountRepositoryModule = new AccountModule();
      }
      if(cardModule == null) {
        this.cardModule = new CardRepositoryModule();
      }
      if(cardApiModule == null) {
        this.cardApiModule = new CardRepositoryProvider();
      }
      if(homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if(accountServiceModule == null) {
        this.accountServiceModule = new AccountInteractorModule();
      }
      if(aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      if(authenticationModule == null) {
        this.authenticationModule = new AuthRepositoryProvider();
      }
      // Runs after the module defaults are filled, so an unset MainComponent is the only missing
      // input build() can reject.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The argument order matches the constructor; every parameter has a distinct type, so a
      // mismatched order would not compile.
      return new CardOnlinePaymentComponentImpl(accountModule, accountRepositoryModule, cardModule, cardApiModule, homeModule, accountServiceModule, aggregationModule, authenticationModule, mainComponent);
    }
  }
}
