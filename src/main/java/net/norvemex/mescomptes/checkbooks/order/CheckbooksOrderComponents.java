/*
 * Wires the checkbook-order screen. A builder collects a MainComponent and fills in default
 * modules, and the injector it returns fills a CheckbooksOrderActivity's fields. Four ValueHolder
 * decorators are built at most once per injector through memoizing providers, each bound to the
 * main-thread executor, and are then shared. Every other getter builds new objects on each call
 * from the stored modules and MainComponent. The presenter is assembled from the four unwrapped
 * decorators, the order interactor and several app services, and three activity collaborators each
 * wrap a presenter together with the main component's Executor.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.checkbooks.CheckbooksRepositoryFactory;
import fr.lorveto.android.common.checkbooks.CheckbooksRepositoryProvider;
import fr.lorveto.android.common.checkbooks.CheckbooksValidationRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Start from builder(), set the MainComponent, then call build() and pass the activity to
 * inject().
 */
public final class CheckbooksOrderComponents {
  /**
   * Passes a null marker so this factory method reaches the same empty constructor as the public
   * no-argument path.
   */
  public static CheckbooksOrderComponents.CheckbooksOrderComponentBuilder builder() {
    return new CheckbooksOrderComponents.CheckbooksOrderComponentBuilder(null);
  }

  /**
   * Holds the inputs for one component. The fields are public, so a caller may set any module
   * directly, but only mainComponent has a setter; build() replaces any module still null with a
   * default instance.
   */
  public static final class CheckbooksOrderComponentBuilder {
    /**
     * Required input that supplies every app-wide dependency the getters pull from (executors,
     * repositories, resources, feature flags); build() fails if it is still null.
     */
    public MainComponent mainComponent;

    /**
     * Optional, like the module fields below it: build() creates a no-argument instance when it is
     * left null.
     */
    public AccountInteractorModule accountModule;

    public AccountModule accountCommonModule;

    public CheckbooksRepositoryProvider checkbooksCommonModule;

    public DataSourceRepositoryFactory aggregationRepositoryModule;

    public CheckbooksOrderModule checkbooksOrderModule;

    public HomeInteractorModule homeModule;

    public CheckbooksOrderComponentBuilder() {
    }

    // Marker-typed constructor used by builder()
    public CheckbooksOrderComponentBuilder(CheckbooksOrderModuleHolder access) {
      // The marker argument is ignored; it only gives this constructor a signature distinct from
      // the no-argument one.
      this();
    }

    /**
     * Defaults are filled in before the requirement check, so a caller that sets only the
     * MainComponent still gets a complete injector. Each call creates a new component with its own
     * memoized decorators, but it reuses the module objects already held in the builder's fields.
     */
    public CheckbooksOrderInjector build() {
      if (accountModule == null) {
        this.accountModule = new AccountInteractorModule();
      }
      if (accountCommonModule == null) {
        this.accountCommonModule = new AccountModule();
      }
      if (checkbooksCommonModule == null) {
        this.checkbooksCommonModule = new CheckbooksRepositoryProvider();
      }
      if (aggregationRepositoryModule == null) {
        this.aggregationRepositoryModule = new DataSourceRepositoryFactory();
      }
      if (checkbooksOrderModule == null) {
        this.checkbooksOrderModule = new CheckbooksOrderModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      // Throws IllegalStateException when setMainComponent was never called, because nothing here
      // can build a default MainComponent.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null is the unused marker argument of the delegating constructor.
      return new CheckbooksOrderComponentImpl(checkbooksOrderModule, accountCommonModule, checkbooksCommonModule, accountModule, homeModule, aggregationRepositoryModule, mainComponent, null);
    }

    /**
     * Rejects null immediately with NullPointerException instead of deferring the failure to
     * build(), and returns this so calls can be chained.
     */
    public CheckbooksOrderComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * One instance per build(). The modules and MainComponent are final. The only state that
   * survives between getter calls is held in the four decorator providers.
   */
  public static final class CheckbooksOrderComponentImpl implements CheckbooksOrderInjector {
    public final CheckbooksOrderComponentImpl self = this;

    public final MainComponent mainComponent;

    public final AccountInteractorModule accountModule;

    public final AccountModule accountCommonModule;

    public final CheckbooksRepositoryProvider checkbooksCommonModule;

    public final DataSourceRepositoryFactory aggregationRepositoryModule;

    public final CheckbooksOrderModule checkbooksOrderModule;

    public final HomeInteractorModule homeModule;

    /**
     * Memoized UI-listener decorator. getOrderDataSource unwraps it for the presenter, and the
     * activity receives the same holder directly, so both sides refer to one object.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderUiListener>> notificationInteractorProvider;

    /**
     * Memoized form-view decorator; getLocalOrderService unwraps it and the activity's form view
     * decorator field receives it as is.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderInitView>> viewModelProvider;

    /**
     * Memoized validation-callback decorator, shared between getOrderSource and the activity's
     * error view decorator field.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderValidationCallback>> sourceProvider;

    /**
     * Memoized save-callback decorator, shared between getDeclarationService and the activity's
     * save view decorator field.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderSaveCallback>> declarationsProvider;

    /**
     * Assigned inside initialize before any decorator factory is created; all four factories hold
     * this same provider instance.
     */
    public Provider<MainThreadExecutor> sharedServiceProvider;

    /**
     * Stores the modules first and then calls initialize. The getters read the stored fields,
     * while initialize works from the parameters, which are the same objects.
     */
    public CheckbooksOrderComponentImpl(CheckbooksOrderModule checkbooksOrderModuleParam, AccountModule accountCommonModuleParam, CheckbooksRepositoryProvider checkbooksCommonModuleParam, AccountInteractorModule accountModuleParam, HomeInteractorModule homeModuleParam, DataSourceRepositoryFactory aggregationRepositoryModuleParam, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.checkbooksOrderModule = checkbooksOrderModuleParam;
      this.checkbooksCommonModule = checkbooksCommonModuleParam;
      this.homeModule = homeModuleParam;
      this.accountCommonModule = accountCommonModuleParam;
      this.aggregationRepositoryModule = aggregationRepositoryModuleParam;
      this.accountModule = accountModuleParam;
      initialize(checkbooksOrderModuleParam, accountCommonModuleParam, checkbooksCommonModuleParam, accountModuleParam, homeModuleParam, aggregationRepositoryModuleParam, mainComponentParam);

    }

    // Marker-typed constructor used by the builder
    public CheckbooksOrderComponentImpl(CheckbooksOrderModule checkbooksOrderModuleParam, AccountModule accountCommonModuleParam, CheckbooksRepositoryProvider checkbooksCommonModuleParam, AccountInteractorModule accountModuleParam, HomeInteractorModule homeModuleParam, DataSourceRepositoryFactory aggregationRepositoryModuleParam, MainComponent mainComponentParam, CheckbooksOrderModuleHolder holder) {
      this(checkbooksOrderModuleParam, accountCommonModuleParam, checkbooksCommonModuleParam, accountModuleParam, homeModuleParam, aggregationRepositoryModuleParam, mainComponentParam);
    }

    /**
     * Builds a new mapper on every call from the aggregation module and the main component's local
     * date converter; a null converter throws NullPointerException.
     */
    public final BudgetInsightAccountMapper getTransformer() {
      return fr.lorveto.aggregationrepository.BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Builds a new TermsRepository on every call, and each one gets its own mapper through
     * getTransformer.
     */
    public final TermsRepository getAggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), getTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Each decorator provider is wrapped by DoubleCheck.provider, so one decorator instance is
     * shared by the activity field setters and by the getters that unwrap it. Keeping them shared
     * lets a listener registered through the decorator reach the same object the presenter calls.
     */
    public final void initialize(final CheckbooksOrderModule checkbooksOrderModuleParam, final AccountModule accountCommonModuleParam, final CheckbooksRepositoryProvider checkbooksCommonModuleParam, final AccountInteractorModule accountModuleParam, final HomeInteractorModule homeModuleParam, final DataSourceRepositoryFactory aggregationRepositoryModuleParam, final MainComponent mainComponentParam) {
      // The executor provider is assigned inside this call's argument so the field is set before
      // the next three lines read it; moving those lines above this one would hand them null.
      // DoubleCheck keeps the first value it produces, so each decorator, and the executor lookup
      // behind it, is created only on its first get().
      this.notificationInteractorProvider = dagger.internal.DoubleCheck.provider(CheckbooksOrderPresenterFactory.create(checkbooksOrderModuleParam, this.sharedServiceProvider = new SharedServiceProvider(mainComponentParam)));
      this.viewModelProvider = dagger.internal.DoubleCheck.provider(CheckbooksOrderViewModelFactory.create(checkbooksOrderModuleParam, sharedServiceProvider));
      this.sourceProvider = dagger.internal.DoubleCheck.provider(CheckbooksOrderStoreFactory.create(checkbooksOrderModuleParam, sharedServiceProvider));
      this.declarationsProvider = dagger.internal.DoubleCheck.provider(CheckbooksOrderRepositoryFactory.create(checkbooksOrderModuleParam, sharedServiceProvider));
    }

    /**
     * Builds a new account repository per call from the data source factory, session store, cache
     * manager and error reporter.
     */
    public final AccountRepository getAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountCommonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Pairs the main component's Executor with a newly built presenter, so this error handler
     * wraps its own presenter, not the one set as the activity's order loader.
     */
    public final CheckbooksOrderErrorHandler getOrderExecutor() {
      return CheckbooksOrderExecutorFactory.provideExecutor(checkbooksOrderModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), getOrderViewModel());
    }

    /**
     * Builds a new account-details interactor per call, and with it a new account repository,
     * terms repository and quick-actions config.
     */
    public final AccountsInteractor2 getBalanceInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, getAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), getAggregationRepository(), getAccountSelector());
    }

    /**
     * This getter and the two after it build the checkbook order repository, canceller and creator
     * from the common checkbooks module, all from the same three MainComponent services and new on
     * every call.
     */
    public final CheckbookOrderRepository getCheckbooksRepository() {
      return CheckbooksRepositoryFactory.provideCheckbookOrderRepository(checkbooksCommonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final CheckbookOrderCanceller getCheckbooksRepo() {
      return fr.lorveto.android.common.checkbooks.CheckbooksOrderRepositoryFactory.provideCheckbookOrderCanceller(checkbooksCommonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final CheckbookOrderCreator getCheckbooksStore() {
      return CheckbooksValidationRepositoryFactory.provideCheckbookOrderCreator(checkbooksCommonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Unwraps the memoized form-view holder through the module. Because the holder is memoized,
     * the presenter and the activity's form view decorator field refer to the same holder.
     */
    public final CheckbooksOrderInitView getLocalOrderService() {
      return CheckbooksOrderDataSourceFactory.provideDataSource(checkbooksOrderModule, viewModelProvider.get());
    }

    /**
     * The main component's checkbook order repository is passed in the position that
     * CheckbooksOrderInteractorFactory types as CheckbooksOrderSession, after the repository,
     * creator and canceller built here.
     */
    public final CheckbooksOrderInteractor getCheckbooksOrderInteractor() {
      return CheckbooksOrderInteractorFactory.provideInteractor(checkbooksOrderModule, getCheckbooksRepository(), getCheckbooksStore(), getCheckbooksRepo(), Preconditions.checkNotNullFromComponent(mainComponent.getCheckbookOrderRepository()), getBalanceInteractor());
    }

    /**
     * Central assembly point for the screen. It is not memoized: injectCheckbooksOrderActivity
     * reaches it four times (through the error handler, result callback and navigator, and once
     * for the order loader), so four presenters and four interactor graphs are built, while the
     * decorators beneath them stay shared.
     */
    public final CheckbooksOrderPresenter getOrderViewModel() {
      return CheckbooksOrderPresenterFactoryB.provideViewModel(checkbooksOrderModule, getOrderDataSource(), getLocalOrderService(), getOrderSource(), getDeclarationService(), getCheckbooksOrderInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Unwraps the memoized UI-listener holder, so every presenter built here talks to the same
     * listener decorator.
     */
    public final CheckbooksOrderUiListener getOrderDataSource() {
      return CheckbooksOrderServiceFactory.provideService(checkbooksOrderModule, notificationInteractorProvider.get());
    }

    /**
     * Builds the quick-actions config from the account interactor module and the feature flipper.
     */
    public final QuickActionsConfig getAccountSelector() {
      return InteractorFactory.provideInteractor(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Unwraps the memoized validation-callback holder, which is shared in the same way as the
     * other three decorators.
     */
    public final CheckbooksOrderValidationCallback getOrderSource() {
      return CheckbooksOrderSourceFactory.provideSource(checkbooksOrderModule, sourceProvider.get());
    }

    /**
     * Result callback that pairs the main component's Executor with a newly built presenter.
     */
    public final CheckbooksOrderResultCallback getEventService() {
      return CheckbooksOrderEventFactory.provideEvents(checkbooksOrderModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), getOrderViewModel());
    }

    /**
     * Unwraps the memoized save-callback holder.
     */
    public final CheckbooksOrderSaveCallback getDeclarationService() {
      return CheckbooksOrderDeclarationFactory.provideDeclarations(checkbooksOrderModule, declarationsProvider.get());
    }

    /**
     * Navigator that pairs the main component's Executor with a newly built presenter.
     */
    public final CheckbooksOrderNavigator getRemoteOrderExecutor() {
      return RemoteOrderExecutorFactory.provideRemoteExecutor(checkbooksOrderModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), getOrderViewModel());
    }

    /**
     * Constructed directly, without a module, from the notation tag and save repositories.
     */
    public final NotationInteractor getNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Receives both the main component's Executor and its app executor, plus a new
     * NotationInteractor on each call.
     */
    public final RatingPresenter getNotationManager() {
      return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Only the environment is null-checked. The app code, cache size and retry values are passed
     * exactly as MainComponent returns them. This getter runs twice per injection, so the batch
     * and batch-client fields receive two separate BatchManager objects.
     */
    public final BatchManager getBatchHelper() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Builds a new resolver from the data source factory and the main component's endpoint
     * resolver.
     */
    public final EndPointResolver getBellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Sets inherited fields first (base activity, authenticated, green-themed, green), then this
     * screen's own fields. Every MainComponent value is null-checked as it is read, so a null
     * value stops injection partway, with the earlier fields already set.
     */
    public final CheckbooksOrderActivity injectCheckbooksOrderActivity(CheckbooksOrderActivity instance) {
      BaseActivityInjector.injectBatch(instance, getBatchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, getBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, getNotationManager());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // Fields that exist only on authenticated activities: the session store and the resettable
      // cache.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, getBatchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Screen-specific fields start here.
      CheckbooksOrderActivityFieldSetter.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      // These four holders are the same instances that the presenters built below unwrap, which
      // links the activity's decorators to what each presenter calls.
      CheckbooksOrderActivityFieldSetter.injectViewPresenterDecorator(instance, notificationInteractorProvider.get());
      CheckbooksOrderActivityFieldSetter.injectFormViewDecorator(instance, viewModelProvider.get());
      CheckbooksOrderActivityFieldSetter.injectErrorViewDecorator(instance, sourceProvider.get());
      CheckbooksOrderActivityFieldSetter.injectSaveViewDecorator(instance, declarationsProvider.get());
      CheckbooksOrderActivityFieldSetter.injectOrderPresenter(instance, getOrderExecutor());
      CheckbooksOrderActivityFieldSetter.injectInitFormPresenter(instance, getEventService());
      CheckbooksOrderActivityFieldSetter.injectValidationPresenter(instance, getRemoteOrderExecutor());
      // The order loader receives its own presenter, separate from the ones wrapped inside the
      // three fields set just above.
      CheckbooksOrderActivityFieldSetter.injectOrderLoader(instance, getOrderViewModel());
      return instance;
    }

    @Override
    public void inject(CheckbooksOrderActivity activity) {
      injectCheckbooksOrderActivity(activity);
    }

    /**
     * Reads the main-thread executor from MainComponent on every get() and does not cache it; the
     * memoizing wrappers in initialize limit that to one call per decorator. A null executor
     * throws NullPointerException.
     */
    public static final class SharedServiceProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedServiceProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
