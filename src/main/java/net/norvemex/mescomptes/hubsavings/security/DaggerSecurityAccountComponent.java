/*
 * Assembles the objects for the security account detail screen and injects them into
 * HubSavingsSecurityAccountDetailActivity. The builder fills any module left null with a fresh
 * instance and requires a MainComponent, which supplies the shared services. The component then
 * builds most dependencies on demand through its create methods, a new object per call. The
 * exception is the view holder, which executorProvider caches. attach is the entry point: it calls
 * injectActivity, which writes each activity field through the static injector classes, ending
 * with the screen's presenter and view holder.
 */
package net.norvemex.mescomptes.hubsavings.security;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.accountlist.OwnerNameFormatter;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.hubsavings.ColorGradientGenerator;
import fr.lorveto.android.common.hubsavings.HubSavingsRepositoryFactory;
import fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule;
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDecoratorFactory;
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDetailView;
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerSecurityAccountComponent {
  /**
   * Entry point for callers; the null argument only selects the marker-typed constructor and
   * carries no data.
   */
  public static SecurityAccountComponentBuilder builder() {
    return new SecurityAccountComponentBuilder(null);
  }

  /**
   * Collects the modules and the parent component before build. Only MainComponent has a setter;
   * the module fields are public and may be assigned directly, otherwise build supplies defaults.
   */
  public static final class SecurityAccountComponentBuilder {
    public SecurityAccountModule securityAccountModule;

    public fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public fr.lorveto.android.common.account.AccountModule accountCommonModule;

    public fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsModule;

    public AccountInteractorModule accountDataModule;

    public DataSourceRepositoryFactory aggregationModule;

    public MainComponent mainComponent;

    public SecurityAccountComponentBuilder() {}

    /**
     * The holder is ignored; this overload only lets builder() pass a null marker.
     */
    public SecurityAccountComponentBuilder(SecurityAccountModuleHolder moduleHolder) {
      this();
    }

    /**
     * Rejects null at once through Dagger's Preconditions, which throws NullPointerException, so a
     * missing parent fails here rather than at build.
     */
    public SecurityAccountComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Fills each unset module with a new default, then checks the one required dependency. Calling
     * build twice on the same builder reuses the modules created or assigned on the first call, so
     * both components share them.
     */
    public ActivityAttacher build() {
      if (securityAccountModule == null) {
        this.securityAccountModule = new SecurityAccountModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if (accountCommonModule == null) {
        this.accountCommonModule = new fr.lorveto.android.common.account.AccountModule();
      }
      if (hubSavingsModule == null) {
        this.hubSavingsModule = new fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule();
      }
      if (accountDataModule == null) {
        this.accountDataModule = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException when setMainComponent was never called; the modules have
      // defaults, the parent component has none.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new SecurityAccountComponentImpl(securityAccountModule, homeModule, accountCommonModule, hubSavingsModule, accountDataModule, aggregationModule, mainComponent, null);
    }
  }

  /**
   * Holds the modules and the parent component used to inject one activity. Apart from the two
   * providers set in initialize, nothing is cached: every create method returns a new object and
   * rebuilds its own dependencies by calling other create methods.
   */
  public static final class SecurityAccountComponentImpl implements ActivityAttacher {
    public final MainComponent mainComponent;

    public final SecurityAccountModule securityAccountModule;

    public final HubSavingsRepositoryModule hubSavingsModule;

    public final HomeInteractorModule homeModule;

    public final fr.lorveto.android.common.account.AccountModule accountCommonModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final AccountInteractorModule accountDataModule;

    public final SecurityAccountComponentImpl selfComponent = this;

    /**
     * Hands the main-thread executor to the view holder factory; set only by initialize.
     */
    public Provider<MainThreadExecutor> commonProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the holder and every later get returns that
     * same instance. The view given to the presenter and the decorator written onto the activity
     * are therefore one object.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView>> executorProvider;

    public SecurityAccountComponentImpl(SecurityAccountModule securityAccountModuleParam, fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam, fr.lorveto.android.common.account.AccountModule accountCommonModuleParam, fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsModuleParam, AccountInteractorModule accountDataModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.securityAccountModule = securityAccountModuleParam;
      this.hubSavingsModule = hubSavingsModuleParam;
      this.homeModule = homeModuleParam;
      this.accountCommonModule = accountCommonModuleParam;
      this.aggregationModule = aggregationModuleParam;
      this.accountDataModule = accountDataModuleParam;

      // Runs last, after all module fields are assigned; a create method called before it would
      // find executorProvider null.
      initialize(securityAccountModuleParam, homeModuleParam, accountCommonModuleParam, hubSavingsModuleParam, accountDataModuleParam, aggregationModuleParam, mainComponentParam);

    }

    /**
     * The factory holder is ignored; build passes null for it, and this constructor forwards to
     * the seven-argument one.
     */
    public SecurityAccountComponentImpl(SecurityAccountModule securityAccountModuleParam, fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam, fr.lorveto.android.common.account.AccountModule accountCommonModuleParam, fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsModuleParam, AccountInteractorModule accountDataModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam, SecurityAccountFactoryHolder factoryHolder) {
      this(securityAccountModuleParam, homeModuleParam, accountCommonModuleParam, hubSavingsModuleParam, accountDataModuleParam, aggregationModuleParam, mainComponentParam);
    }

    /**
     * Each checkNotNullFromComponent call throws NullPointerException if the parent returns null.
     * A missing shared service therefore fails while the graph is being built, not later inside
     * the repository.
     */
    public final fr.lorveto.core.repository.hubsavings.HubSavingsRepository createSecurityAccountRepository() {
      return fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountRepositoryFactory.provideRepository(securityAccountModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final fr.lorveto.bellaren.EndPointResolver createBellaRenHelper() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Builds the detail presenter from a fresh view, an owner name formatter, a color provider and
     * services from the parent. The view reuses the cached holder. The result feeds
     * createSecurityAccountInteractor.
     */
    public final fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDetailPresenter createSecurityAccountMapper() {
      return new fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDetailPresenter(createSecurityAccountView(), new CurrencyFormatter(), createAccountList(), new PercentFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createHubSavingsMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final fr.lorveto.shared.repository.AccountRepository createAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountCommonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final OwnerNameFormatter createAccountList() {
      return new OwnerNameFormatter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Combines three other create methods: a new account repository, a new terms repository (which
     * builds its own mapper) and a new quick actions config, plus the parent's session store.
     */
    public final AccountsInteractor2 createHomeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, createAccountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAggregationRepository(), createAccountInteractor());
    }

    /**
     * Middle of the main chain: createSecurityAccountPresenter calls createSecurityAccountUseCase,
     * which calls this. This in turn creates the detail presenter, two repositories and the home
     * interactor, so one call builds every object beneath it anew.
     */
    public final fr.lorveto.core.interactors.hubsavings.securityaccount.SecurityAccountInteractor createSecurityAccountInteractor() {
      return new fr.lorveto.core.interactors.hubsavings.securityaccount.SecurityAccountInteractor(createSecurityAccountMapper(), createSecurityAccountRepository(), createHubSavingsRepository(), createHomeInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final fr.lorveto.android.common.bourse.TradingAppInstalledChecker createBourseHelper() {
      return new fr.lorveto.android.common.bourse.TradingAppInstalledChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()), createBellaRenHelper());
    }

    /**
     * Pairs the interactor with a trading app checker. The checker gets its own EndPointResolver,
     * a different instance from the one injected into the activity.
     */
    public final fr.lorveto.android.common.hubsavings.securityaccount.DefaultSecurityAccountActions createSecurityAccountUseCase() {
      return new fr.lorveto.android.common.hubsavings.securityaccount.DefaultSecurityAccountActions(createSecurityAccountInteractor(), createBourseHelper());
    }

    public final fr.lorveto.android.common.hubsavings.ResourceColorProvider createHubSavingsMapper() {
      return new fr.lorveto.android.common.hubsavings.ResourceColorProvider(Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new ColorGradientGenerator());
    }

    /**
     * Top of the presenter chain: the module's factory receives the actions and the parent's
     * executor. injectActivity stores the result as the activity's controller.
     */
    public final fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountActions createSecurityAccountPresenter() {
      return fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountFactory.provideActions(securityAccountModule, createSecurityAccountUseCase(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final QuickActionsConfig createAccountInteractor() {
      return InteractorFactory.provideInteractor(accountDataModule, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final fr.lorveto.comptes.repository.AccountRepository createHubSavingsRepository() {
      return HubSavingsRepositoryFactory.provideRepository(hubSavingsModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BudgetInsightAccountMapper createNetworkTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Calls createNetworkTransformer, so each call also builds a new account mapper set up with
     * the parent's date converter.
     */
    public final TermsRepository createAggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), createNetworkTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Only the environment passes through the null check; the app code, cache size and retry
     * values go in as the parent returns them. injectActivity calls this twice, so the activity
     * receives two separate BatchManager instances.
     */
    public final BatchManager createBatchRequest() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Reads executorProvider, so it depends on initialize having run. The holder it passes is the
     * cached one that is also written to the activity's decorator.
     */
    public final SecurityAccountDetailView createSecurityAccountView() {
      return fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountViewFactory.provideView(securityAccountModule, executorProvider.get());
    }

    /**
     * Writes the activity fields in turn: base activity fields first, then the authenticated,
     * themed and green layers, and last the screen's controller and decorator. Values taken from
     * the parent are shared; values from create methods are built fresh for this activity.
     */
    public final HubSavingsSecurityAccountDetailActivity injectActivity(
        HubSavingsSecurityAccountDetailActivity activity) {
      BaseActivityInjector.injectBatch(activity, createBatchRequest());
      BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, createBellaRenHelper());
      BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // A second createBatchRequest call, so this field gets a different instance from the one set
      // by injectBatch above.
      GreenActivityInjector.injectBatchClient(activity, createBatchRequest());
      GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      SecurityAccountDetailInjector.injectPresenter(activity, createSecurityAccountPresenter());
      // The same cached holder that createSecurityAccountView passed to the presenter's view.
      SecurityAccountDetailInjector.injectExecutor(activity, executorProvider.get());
      return activity;
    }

    /**
     * Sets the only two members that keep state between calls. It reads its parameters, which hold
     * the same values the constructor has just stored in the fields.
     */
    public final void initialize(final SecurityAccountModule securityAccountModuleParam,
        final fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam,
        final fr.lorveto.android.common.account.AccountModule accountCommonModuleParam,
        final fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule hubSavingsModuleParam,
        final AccountInteractorModule accountDataModuleParam,
        final DataSourceRepositoryFactory aggregationModuleParam, final MainComponent mainComponentParam) {

      this.commonProvider = new MainComponentProvider(mainComponentParam);
      // The module factory receives the executor provider, not the executor, so the main-thread
      // executor is fetched only when the holder is built.
      this.executorProvider = dagger.internal.DoubleCheck.provider(SecurityAccountDecoratorFactory.create(securityAccountModuleParam, commonProvider));
    }

    /**
     * Each call injects again: all create-method objects are rebuilt, but the cached view holder
     * is reused.
     */
    @Override
    public void attach(HubSavingsSecurityAccountDetailActivity securityAccountDetailActivity) {
      injectActivity(securityAccountDetailActivity);
    }

    /**
     * Adapts the parent component to a Provider, so the executor lookup waits until get is called.
     */
    public static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Asks the parent on every call and throws NullPointerException if it returns null.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
