/*
 * Builds the dependency graph behind ProCardsHeaderFragment. The builder supplies default module
 * instances and requires a MainComponent, and the component's initialize() then wires javax.inject
 * providers in dependency order. Leaf values come from nested providers that re-read a
 * MainComponent getter on each get(). Repositories, interactors and the card interactor come from
 * module factories layered on top of those leaf providers. DoubleCheck memoizes three providers:
 * the view decorator, the view built from it, and the CardsLoader presenter. injectFragment() then
 * pushes analytics, activity-level values and two of those memoized objects into the fragment's
 * fields.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import android.content.res.Resources;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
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
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.CardTypeResolver;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;
import net.norvemex.mescomptes.main.MainComponent;

import java.util.concurrent.Executor;

/**
 * Has no instance state; builder() returns a new, empty builder on each call.
 */
public final class ProCardsHeaderComponents {
  public static ProCardsHeaderComponentBuilder builder() {
    return new ProCardsHeaderComponentBuilder();
  }

  /**
   * Each instance owns its own memoized decorator, view and loader, so two components built over
   * the same MainComponent do not share them.
   */
  public static final class ProCardsHeaderComponentImpl
      implements ProCardsHeaderComponent {
    /**
     * Read directly by injectFragment() and createBatchHelper(); the nested providers hold their
     * own reference to the same object.
     */
    public final MainComponent mainComponent;

    public final ProCardsHeaderComponentImpl self = this;

    /**
     * Memoized; its single instance is given to the fragment as viewDecorator and, through this
     * provider, to the view factory.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ProCardsView>> executorDecoratorProvider;

    /**
     * Assigned inline while the decorator provider is built and read nowhere else in this class.
     */
    public javax.inject.Provider<MainThreadExecutor> sharedAndroidProvider;

    /**
     * Passed only to the presenter factory.
     */
    public javax.inject.Provider<Executor> executorProvider;

    public javax.inject.Provider<DataSourceFactory> dataSourceProvider;

    public javax.inject.Provider<CacheManager> cacheProvider;

    public javax.inject.Provider<ErrorReporter> errorReporterProvider;

    /**
     * Memoized view built from the decorator provider; the presenter factory is its only consumer
     * here.
     */
    public javax.inject.Provider<ProCardsView> proCardsProvider;

    public javax.inject.Provider<CardInteractor> cardInteractorProvider;

    /**
     * Built by the account details factory and passed as the card interactor's first provider
     * argument.
     */
    public javax.inject.Provider<AccountsInteractor2> accountInteractorProvider;

    public javax.inject.Provider<AccountRepository> sharedRepositoryProvider;

    public javax.inject.Provider<SessionStore> sessionProvider;

    public javax.inject.Provider<TermsRepository> aggregatorProvider;

    public javax.inject.Provider<RequestFactory> aggregationRepositoryProvider;

    /**
     * Assigned inline inside the transformer factory call and used only there.
     */
    public javax.inject.Provider<LocalDateConverter> networkHelpersProvider;

    public javax.inject.Provider<BudgetInsightAccountMapper> transformerProvider;

    /**
     * Assigned inline in the interactor factory call, which must run before the cards store
     * factory reads it.
     */
    public javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

    public javax.inject.Provider<QuickActionsConfig> interactorProvider;

    /**
     * cardsStoreProvider, cardCacheProvider and cardTransformerProvider are handed to the card
     * interactor factory in this order.
     */
    public javax.inject.Provider<CardListSource> cardsStoreProvider;

    public javax.inject.Provider<OppositionListSource> cardCacheProvider;

    public javax.inject.Provider<org.threeten.bp.Clock> clockProvider;

    public javax.inject.Provider<CardTypeResolver> cardRepositoryProvider;

    public javax.inject.Provider<OppositionService> cardTransformerProvider;

    public javax.inject.Provider<Resources> resourcesProvider;

    public javax.inject.Provider<ErrorProvider> commonProvider;

    /**
     * Supplies fragment.presenter; built from executorProvider, cardInteractorProvider,
     * proCardsProvider and commonProvider.
     */
    public javax.inject.Provider<CardsLoader> loaderProvider;

    /**
     * The field is set first, but initialize() works from its own parameter; only injectFragment()
     * and createBatchHelper() read the field later.
     */
    public ProCardsHeaderComponentImpl(ProCardsHeaderModule proCardsHeaderModuleParam, AccountModule accountModuleParam, CardRepositoryModule cardRepositoryModuleParam, CardRepositoryProvider cardsModuleParam, HomeInteractorModule homeModuleParam, CardInteractorModule accountListModuleParam, AccountInteractorModule accountsModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      initialize(proCardsHeaderModuleParam, accountModuleParam, cardRepositoryModuleParam, cardsModuleParam, homeModuleParam, accountListModuleParam, accountsModuleParam, aggregationModuleParam, mainComponentParam);

    }

    /**
     * Every provider field must be assigned before a later line passes it to a factory, because
     * each factory receives the field's value at call time. For example, moving the cards store
     * line above the interactor line that assigns featureFlipperProvider would hand that factory
     * null.
     */
    public final void initialize(final ProCardsHeaderModule proCardsHeaderModuleParam, final AccountModule accountModuleParam, final CardRepositoryModule cardRepositoryModuleParam, final CardRepositoryProvider cardsModuleParam, final HomeInteractorModule homeModuleParam, final CardInteractorModule accountListModuleParam, final AccountInteractorModule accountsModuleParam, final DataSourceRepositoryFactory aggregationModuleParam, final MainComponent mainComponentParam){

      // The decorator provider is wrapped by DoubleCheck.provider, so one decorator instance is
      // shared by this component. The same decorator is also the input for proCardsProvider.
      this.executorDecoratorProvider = dagger.internal.DoubleCheck.provider(ProCardsHeaderDecoratorFactory.create(proCardsHeaderModuleParam, sharedAndroidProvider = new SharedAndroidProvider(mainComponentParam)));
      // These plain lookups have no dependencies; their only ordering rule is that each comes
      // before its first use below.
      this.executorProvider = new ExecutorProvider(mainComponentParam);
      this.dataSourceProvider = new NetworkDatasourceProvider(mainComponentParam);
      this.sessionProvider = new SessionProvider(mainComponentParam);
      this.cacheProvider = new NetworkCacheProvider(mainComponentParam);
      this.errorReporterProvider = new NetworkExceptionProvider(mainComponentParam);
      // Needs dataSourceProvider, sessionProvider, cacheProvider and errorReporterProvider, all
      // assigned just above.
      this.sharedRepositoryProvider = AccountRepositoryFactory.create(accountModuleParam, dataSourceProvider, sessionProvider, cacheProvider, errorReporterProvider);
      this.aggregationRepositoryProvider = new AggregationRepositoryProvider(mainComponentParam);
      this.transformerProvider = BellaRenTransformerFactory.create(aggregationModuleParam, networkHelpersProvider = new NetworkHelpersProvider(mainComponentParam));
      // Reads transformerProvider from the line above and aggregationRepositoryProvider from two
      // lines up.
      this.aggregatorProvider = AggregationRepositoryFactory.create(aggregationModuleParam, aggregationRepositoryProvider, cacheProvider, transformerProvider, dataSourceProvider, errorReporterProvider);
      this.interactorProvider = InteractorFactory.create(accountsModuleParam, featureFlipperProvider = new FeatureFlipperProvider(mainComponentParam));
      // Combines the account repository, session, aggregator and quick-actions config providers;
      // the card interactor below depends on the result.
      this.accountInteractorProvider = AccountDetailsInteractorFactory.create(homeModuleParam, sharedRepositoryProvider, sessionProvider, aggregatorProvider, interactorProvider);
      this.cardRepositoryProvider = CardLocalRepositoryFactory.create(cardsModuleParam);
      // featureFlipperProvider was set inline at the interactor line and cardRepositoryProvider on
      // the line above.
      this.cardsStoreProvider = CardRepositoryFactory.create(cardRepositoryModuleParam, dataSourceProvider, cacheProvider, errorReporterProvider, featureFlipperProvider, cardRepositoryProvider);
      this.resourcesProvider = new ResourcesProvider(mainComponentParam);
      // resourcesProvider must already be assigned; this session-based source also takes the
      // session, cache and error reporter providers.
      this.cardCacheProvider = CardSessionRepositoryFactory.create(cardRepositoryModuleParam, dataSourceProvider, resourcesProvider, sessionProvider, cacheProvider, errorReporterProvider);
      this.clockProvider = new ThreeTenClockProvider(mainComponentParam);
      // clockProvider, set on the previous line, is passed here alongside the network providers.
      this.cardTransformerProvider = CardClockRepositoryFactory.create(cardRepositoryModuleParam, dataSourceProvider, sessionProvider, clockProvider, cacheProvider, errorReporterProvider);
      // The card interactor gets the card list, opposition and clock based sources, plus a shared
      // factory instance from fr.lorveto.card.interactor.
      this.cardInteractorProvider = CardInteractorFactory.create(accountListModuleParam, accountInteractorProvider, cardsStoreProvider, cardCacheProvider, cardTransformerProvider, fr.lorveto.card.interactor.DelayManagerFactory.getInstance(), sessionProvider);
      // Receives the same memoized decorator provider the fragment reads from, so any get() on it
      // returns the instance the fragment also receives.
      this.proCardsProvider = dagger.internal.DoubleCheck.provider(ProCardsHeaderExecutorFactory.create(proCardsHeaderModuleParam, executorDecoratorProvider));
      // Must stay above the loader line, which reads commonProvider.
      this.commonProvider = new CoreCommonProvider(mainComponentParam);
      // The presenter is scoped to this component through DoubleCheck.provider, so repeated
      // injections get the same CardsLoader.
      this.loaderProvider = dagger.internal.DoubleCheck.provider(ProCardsHeaderPresenterFactory.create(proCardsHeaderModuleParam, executorProvider, cardInteractorProvider, proCardsProvider, commonProvider));
    }


    /**
     * The instance returned by injectFragment() is ignored; the fragment passed in is filled in
     * place.
     */
    @Override
    public void inject(ProCardsHeaderFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Fills the fragment's fields in place and returns the same instance. Each MainComponent value
     * passes through Preconditions.checkNotNullFromComponent before it is set.
     */
    public final ProCardsHeaderFragment injectFragment(ProCardsHeaderFragment instance) {
      // Each checkNotNullFromComponent throws NullPointerException when its getter returns null,
      // leaving fields set by earlier lines in place and later ones unset.
      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // createBatchHelper() makes a new BatchManager on every injection; it is not memoized.
      MainActivityInjector.injectBatchClient(instance, createBatchHelper());
      // Memoized: returns the same decorator that proCardsProvider's factory was given through
      // executorDecoratorProvider.
      ProCardsHeaderInjector.setPresenterProvider(instance, executorDecoratorProvider.get());
      // The first get() on this component creates the loader from the providers wired in
      // initialize().
      ProCardsHeaderInjector.setPresenter(instance, loaderProvider.get());
      return instance;
    }

    /**
     * Reads five MainComponent values on every call; nothing is cached between calls.
     */
    public final BatchManager createBatchHelper() {
      // Only the environment goes through Preconditions.checkNotNullFromComponent; the other four values are passed
      // through unchecked.
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * The nested providers read one value from the MainComponent on each get() and pass it through
     * Preconditions.checkNotNullFromComponent.
     */
    public static final class SharedAndroidProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedAndroidProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      /**
       * Read only by the decorator factory. A null executor surfaces as NullPointerException at
       * this get(), not when the provider is constructed.
       */
      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }

    /**
     * Passed only to the presenter factory.
     */
    public static final class ExecutorProvider implements javax.inject.Provider<Executor> {
      public final MainComponent mainComponent;

      public ExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Executor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor());
      }
    }

    /**
     * Shared by the account repository, aggregator, cards store, and the session-based and
     * clock-based card sources.
     */
    public static final class NetworkDatasourceProvider implements javax.inject.Provider<DataSourceFactory> {
      public final MainComponent mainComponent;

      public NetworkDatasourceProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DataSourceFactory get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
      }
    }

    /**
     * Passed to the account repository, account interactor, both card sources and the card
     * interactor.
     */
    public static final class SessionProvider implements javax.inject.Provider<SessionStore> {
      public final MainComponent mainComponent;

      public SessionProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SessionStore get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
      }
    }

    /**
     * Passed to the account repository, aggregator, cards store and both card sources.
     */
    public static final class NetworkCacheProvider implements javax.inject.Provider<CacheManager> {
      public final MainComponent mainComponent;

      public NetworkCacheProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public CacheManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
      }
    }

    /**
     * Passed to the same five consumers as the cache provider: account repository, aggregator,
     * cards store and both card sources.
     */
    public static final class NetworkExceptionProvider implements javax.inject.Provider<ErrorReporter> {
      public final MainComponent mainComponent;

      public NetworkExceptionProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ErrorReporter get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
      }
    }

    /**
     * Feeds only the aggregator factory.
     */
    public static final class AggregationRepositoryProvider implements javax.inject.Provider<RequestFactory> {
      public final MainComponent mainComponent;

      public AggregationRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public RequestFactory get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
      }
    }

    /**
     * Feeds only the transformer factory.
     */
    public static final class NetworkHelpersProvider implements javax.inject.Provider<LocalDateConverter> {
      public final MainComponent mainComponent;

      public NetworkHelpersProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LocalDateConverter get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
      }
    }

    /**
     * Used by the quick-actions interactor factory and by the cards store factory.
     */
    public static final class FeatureFlipperProvider implements javax.inject.Provider<FeatureFlipper> {
      public final MainComponent mainComponent;

      public FeatureFlipperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public FeatureFlipper get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
      }
    }

    /**
     * Used only by the session-based card source.
     */
    public static final class ResourcesProvider implements javax.inject.Provider<Resources> {
      public final MainComponent mainComponent;

      public ResourcesProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Resources get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources());
      }
    }

    /**
     * Used only by the clock-based card source.
     */
    public static final class ThreeTenClockProvider implements javax.inject.Provider<org.threeten.bp.Clock> {
      public final MainComponent mainComponent;

      public ThreeTenClockProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public org.threeten.bp.Clock get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getClock());
      }
    }

    /**
     * Used only by the presenter factory.
     */
    public static final class CoreCommonProvider implements javax.inject.Provider<ErrorProvider> {
      public final MainComponent mainComponent;

      public CoreCommonProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ErrorProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider());
      }
    }
  }

  /**
   * Only mainComponent has a setter; the module fields are public and, if still null, get default
   * instances in build().
   */
  public static final class ProCardsHeaderComponentBuilder {
    public ProCardsHeaderModule headerModule;

    public AccountModule accountModule;

    public CardRepositoryModule cardModule;

    public CardRepositoryProvider cardsModule;

    public HomeInteractorModule homeModule;

    public CardInteractorModule accountListModule;

    public AccountInteractorModule accountsModule;

    public DataSourceRepositoryFactory aggregationModule;

    public MainComponent mainComponent;

    public ProCardsHeaderComponentBuilder() {
    }

    /**
     * Defaults are written back into the builder's fields. Calling build() twice therefore reuses
     * the same module instances but yields two components with separate memoized providers.
     */
    public ProCardsHeaderComponent build() {
      if (headerModule == null) {
        this.headerModule = new ProCardsHeaderModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (cardModule == null) {
        this.cardModule = new CardRepositoryModule();
      }
      if (cardsModule == null) {
        this.cardsModule = new CardRepositoryProvider();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if (accountListModule == null) {
        this.accountListModule = new CardInteractorModule();
      }
      if (accountsModule == null) {
        this.accountsModule = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException if setMainComponent() was never called; the defaults above
      // are already stored when it does.
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Arguments are positional, and the builder's field names differ from the constructor's
      // parameter names; for example, cardModule goes to cardRepositoryModuleParam and
      // accountListModule to accountListModuleParam.
      return new ProCardsHeaderComponentImpl(headerModule, accountModule, cardModule, cardsModule, homeModule, accountListModule, accountsModule, aggregationModule, mainComponent);
    }

    /**
     * The value is checked by Preconditions.checkNotNull as it is set; returns this so calls can be chained.
     */
    public ProCardsHeaderComponentBuilder setMainComponent(MainComponent mainComponent) {
      // A null argument throws NullPointerException here, so build()'s check only catches the case
      // where this setter was never called.
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
