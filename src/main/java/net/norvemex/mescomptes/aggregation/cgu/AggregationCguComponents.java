/*
 * Builds and wires the object graph for the CGU aggregation screen. The builder fills in default
 * modules, requires a MainComponent and creates the component, and the component's inject method
 * fills every field the activity needs. Most dependencies come from getters on the app component,
 * each checked for null, and are combined through module factory methods. Every provider method
 * builds a fresh object on each call. The exception is the two view decorators, held in
 * DoubleCheck-wrapped providers set up in initialize; each is created once per component and
 * shared between the activity and the presenter chain.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.cgu.BnpHttpClientFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.BnpHttpServiceFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.BudgetInsightInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CachedAggregationRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguLocalRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguModule;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguModule2;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguStorageFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.aggregation.infrastructure.android.cgu.SharedRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.CguUpdateRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.UpdateHttpServiceFactory;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankModule;
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeDispatcher;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;
import fr.lorveto.aggregation.interactor.ConnectionInteractor;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor;
import fr.lorveto.aggregation.repository.ConnectionsRepository;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregation.repository.cgu.CguFetcher;
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.helper.AppBrand;
import fr.lorveto.shared.android.network.datasource.apim.ApimApiServiceFactory;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProviderFactory;
import fr.lorveto.shared.repository.TokenRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class AggregationCguComponents {
  /**
   * Goes through the marker constructor, which only delegates to the no-argument one, so the null
   * argument is never read.
   */
  public static AggregationCguComponentBuilder builder() {
    return new AggregationCguComponentBuilder(null);
  }

  /**
   * Provider methods read the module fields and the app component on every call, so two calls to
   * the same method yield separate objects, except where a DoubleCheck provider sits in the chain.
   */
  public static final class AggregationCguComponentImpl implements AggregationCguInjector {
    public final CguModule cguSource;

    public final AggregationCguComponentImpl self = this;

    /**
     * Assigned in initialize rather than at declaration, so it is null until the constructor's
     * initialize call has run; every method that calls get() on it relies on that call having
     * completed.
     */
    public javax.inject.Provider<ValueHolder<CguView>> cguStoreProvider;

    public final CguModule2 networkModule;

    /**
     * Assigns the fields first and then calls initialize with the same arguments; initialize reads
     * only its parameters, and the order ensures every field is set before any provider method can
     * run.
     */
    public AggregationCguComponentImpl(
        AggregationCguModule module,
        CguModule cguSource,
        CguUpdateRepositoryFactory updateSource,
        CguModule2 networkModule,
        ChooseBankModule chooseBankModule,
        ApimTokenProviderFactory apimModule,
        MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.module = module;
      this.cguSource = cguSource;
      this.updateSource = updateSource;
      this.networkModule = networkModule;
      this.chooseBankModule = chooseBankModule;
      this.apimModule = apimModule;
      initialize(
          module,
          cguSource,
          updateSource,
          networkModule,
          chooseBankModule,
          apimModule,
          appComponentParam);
    }

    public final CguUpdateRepositoryFactory updateSource;

    public final ChooseBankModule chooseBankModule;

    public final ApimTokenProviderFactory apimModule;

    /**
     * Read by connectionService(), which feeds the presenter's ConnectionInteractor, and by
     * injectActivity, which hands the same holder to the activity.
     */
    public javax.inject.Provider<ValueHolder<ConnectionModeView>>
        connectionDecoratorProvider;

    public javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> androidProvider;

    public final AggregationCguModule module;

    public final MainComponent appComponent;

    public final void initialize(
        final AggregationCguModule module,
        final CguModule cguSource,
        final CguUpdateRepositoryFactory updateSource,
        final CguModule2 networkModule,
        final ChooseBankModule chooseBankModule,
        final ApimTokenProviderFactory apimModule,
        final MainComponent appComponentParam) {
      // The executor provider must exist before the factories below are created, because each
      // factory stores this provider reference rather than an executor; assigning it afterwards
      // would leave both factories holding null. The executor itself is fetched only on the first
      // get() of a decorator.
      this.androidProvider = new AppComponentProvider(appComponentParam);
      // Wrapping with DoubleCheck.provider caches the decorator after its first get(). The
      // activity's view decorator and the view handed to the presenter therefore wrap the same
      // instance. Without the cache they would be two unrelated decorators.
      this.cguStoreProvider =
          dagger.internal.DoubleCheck.provider(CguStoreDecoratorFactory.create(module, androidProvider));
      // Same caching as the view decorator above: connectionService() and injectActivity both call
      // get() here, so the dispatcher behind the presenter and the activity's connection view
      // decorator share one holder.
      this.connectionDecoratorProvider =
          dagger.internal.DoubleCheck.provider(ConnectionDecoratorFactory.create(module, androidProvider));
    }

    /**
     * Constructor that build() calls with a null marker; it ignores the marker and delegates to
     * the main constructor.
     */
    public AggregationCguComponentImpl(
        AggregationCguModule module,
        CguModule cguSource,
        CguUpdateRepositoryFactory updateSource,
        CguModule2 networkModule,
        ChooseBankModule chooseBankModule,
        ApimTokenProviderFactory apimModule,
        MainComponent appComponentParam,
        ComponentConstructorMarker marker) {
      this(module, cguSource, updateSource, networkModule, chooseBankModule, apimModule, appComponentParam);
    }

    @Override
    public void inject(AggregationCguActivity activity) {
      // The result is discarded because injectActivity fills the passed activity in place.
      injectActivity(activity);
    }

    /**
     * Each Preconditions.checkNotNullFromComponent call fails at once if the app component returns null for a dependency
     * it must provide, so a missing binding shows up here rather than deep inside a factory.
     */
    public final ConnectionsRepository chooseBankRepository() {
      return ChooseBankRepositoryFactory.create(
          chooseBankModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          "",
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Called from both cguInteractor() and bnpCguDataSource(), so building one interactor runs
     * this factory call twice and yields two separate update providers.
     */
    public final LastBnpCguVersionProvider updateHttpDataSource() {
      return UpdateHttpServiceFactory.provideUpdateHttpService(
          updateSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Passes the CGU module and ten collaborators, each built by its own method at call time;
     * cguPresenter() calls this once per presenter, so every presenter gets its own interactor
     * graph.
     */
    public final fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor cguInteractor() {
      return CguInteractorFactory.provideCguInteractor(
          cguSource,
          bnpCguDataSource(),
          cguRepository(),
          bnpCguHttpDataSource(),
          updateHttpDataSource(),
          cguLocalRepository(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          apimDataSource(),
          budgetInsightInteractor(),
          cguDataRepository());
    }

    /**
     * Also needs bellaRenHelper(), which builds an AppBrand from the app component's versioning
     * value on every call.
     */
    public final fr.lorveto.aggregation.repository.cgu.CguVersionProvider cguRepository() {
      return CguRepositoryFactory.provideCguRepository(
          cguSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          bellaRenHelper());
    }

    /**
     * Depends on cguLocalDataSource(), the only method that uses the second CGU module
     * (networkModule), so replacing that module on the builder affects only this storage path.
     */
    public final fr.lorveto.aggregation.repository.cgu.CguAcceptor cguLocalRepository() {
      return CguLocalRepositoryFactory.provideCguLocalRepository(
          cguSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          cguLocalDataSource(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getResources()),
          Preconditions.checkNotNullFromComponent(appComponent.getClock()),
          Preconditions.checkNotNullFromComponent(appComponent.getVersioning()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Combines the CGU module with the session store and versioning values; its update provider
     * comes from the separate update module through updateHttpDataSource().
     */
    public final CguUrlProvider bnpCguDataSource() {
      return BnpHttpServiceFactory.provideBnpHttpService(
          cguSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          updateHttpDataSource(),
          Preconditions.checkNotNullFromComponent(appComponent.getVersioning()));
    }

    public final AggregationCguRepository bnpCguHttpDataSource() {
      return BnpHttpClientFactory.provideBnpHttpClient(
          cguSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * The only method that uses the APIM module, so a replacement set on the builder changes only
     * how this token provider is built.
     */
    public final ApimTokenProvider apimDataSource() {
      return ApimApiServiceFactory.provideApiService(
          apimModule,
          Preconditions.checkNotNullFromComponent(appComponent.getRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getNetworkClient()));
    }

    /**
     * Builds its token repository through sharedRepository() at call time, and that method is the
     * only consumer of the app component's API key.
     */
    public final BudgetInsightTokenProvider budgetInsightInteractor() {
      return BudgetInsightInteractorFactory.provideBudgetInsightInteractor(
          cguSource,
          sharedRepository(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getNetworkClient()));
    }

    public final CleanUserDataRepository cguDataRepository() {
      return CachedAggregationRepositoryFactory.provideCachedAggregationRepository(
          cguSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final TokenRepository sharedRepository() {
      return SharedRepositoryFactory.provideSharedRepository(
          cguSource,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiKey()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Calls the static providePresenter directly instead of a CguPresenterFactory instance, so all
     * arguments are built eagerly here. During injection, cguStore() inside this call makes the
     * first get() on cguStoreProvider, and cguActionInteractor() likewise reaches
     * connectionDecoratorProvider.
     */
    public final CguPresenter cguPresenter() {
      return CguPresenterFactory.providePresenter(
          module,
          cguInteractor(),
          chooseBankInteractor(),
          cguStore(),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()),
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
          cguActionInteractor());
    }

    public final fr.lorveto.android.common.notation.RatingPresenter notationManager() {
      return new fr.lorveto.android.common.notation.RatingPresenter(
          notationInteractor(),
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationInteractor(
          Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Chain: ConnectionInteractor wraps a ConnectionModeDispatcher, which wraps the
     * ConnectionModeView from connectionService(), which in turn wraps the cached connection
     * decorator.
     */
    public final ConnectionInteractor cguActionInteractor() {
      return new ConnectionInteractor(connectionManager());
    }

    public final CguFetcher cguLocalDataSource() {
      return CguStorageFactory.provideCguStorage(
          networkModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final ConnectionModeDispatcher connectionManager() {
      return new ConnectionModeDispatcher(connectionService());
    }

    /**
     * Asks the module for a view through ConnectionFactory's static method on each call, but every
     * such view is built around the same cached holder from connectionDecoratorProvider.
     */
    public final ConnectionModeView connectionService() {
      return ConnectionFactory.provideConnection(module, connectionDecoratorProvider.get());
    }

    /**
     * This method and chooseBankRepository() both use the single ChooseBankModule instance handed
     * over by the builder.
     */
    public final ChooseBankInteractor chooseBankInteractor() {
      return ChooseBankInteractorFactory.create(chooseBankModule, chooseBankRepository());
    }

    public final EndPointResolver bellaRenConfig() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * The module turns the cached decorator holder into the CguView the presenter talks to.
     */
    public final CguView cguStore() {
      return CguStoreFactory.provideCguStore(module, cguStoreProvider.get());
    }

    public final AppBrand bellaRenHelper() {
      return new AppBrand(Preconditions.checkNotNullFromComponent(appComponent.getVersioning()));
    }

    /**
     * Called twice in injectActivity, once for the base batch field and once for the batch client,
     * so the activity receives two distinct BatchManager instances.
     */
    public final BatchManager batchScheduler() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
          appComponent.getAppCode(),
          appComponent.getMaxCacheSize(),
          appComponent.getRetryCount(),
          appComponent.getMaxRetries());
    }

    /**
     * Fills the activity's fields with setters from six injector classes and returns the same
     * instance. A null from any checked app component getter aborts injection partway, leaving
     * earlier fields set and later ones unset. The presenter is built before the decorators are
     * set, but both decorator providers cache, so the holders set at the end are the ones the
     * presenter chain already holds.
     */
    public final AggregationCguActivity injectActivity(AggregationCguActivity instance) {
      BaseActivityInjector.injectBatch(
          instance,
          batchScheduler());
      BaseActivityInjector.injectAnalytics(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance,
          bellaRenConfig());
      BaseActivityInjector.injectRepository(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance,
          notationManager());
      BaseActivityInjector.injectCelebrus(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance,
          batchScheduler());
      GreenActivityInjector.injectFeatureFlipper(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance,
          Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      AggregationCguActivityInjector.setPresenter(instance,
          cguPresenter());
      AggregationCguActivityInjector.setViewDecorator(instance,
          cguStoreProvider.get());
      AggregationCguActivityInjector.setConnectionViewDecorator(instance,
          connectionDecoratorProvider.get());
      return instance;
    }

    /**
     * Adapts the app component's executor getter to a Provider so the decorator factories can
     * defer the lookup. Each get() asks the app component again and fails on null, though behind
     * the DoubleCheck wrappers it normally runs once per decorator.
     */
    public static final class AppComponentProvider
        implements javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> {
      public final MainComponent appComponent;

      public AppComponentProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public fr.lorveto.shared.android.MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Every module field is optional and defaults to a new instance in build(); only appComponent
   * must be supplied, either through setAppComponent or the public field.
   */
  public static final class AggregationCguComponentBuilder {
    public AggregationCguModule module;

    public CguModule cguSource;

    public CguUpdateRepositoryFactory updateSource;

    public CguModule2 cguNetworkModule;

    public ChooseBankModule chooseBankModule;

    public ApimTokenProviderFactory apimModule;

    public MainComponent appComponent;

    public AggregationCguComponentBuilder() {}

    /**
     * Defaults are written back into the builder's fields, so a second build() reuses the same
     * module objects while creating a new component. Example: with only setAppComponent called,
     * the first build creates six modules and the second passes those same six to another
     * component.
     */
    public AggregationCguInjector build() {
      if (module == null) {
        this.module = new AggregationCguModule();
      }
      if (cguSource == null) {
        this.cguSource = new CguModule();
      }
      if (updateSource == null) {
        this.updateSource = new CguUpdateRepositoryFactory();
      }
      if (cguNetworkModule == null) {
        this.cguNetworkModule = new CguModule2();
      }
      if (chooseBankModule == null) {
        this.chooseBankModule = new ChooseBankModule();
      }
      if (apimModule == null) {
        this.apimModule = new ApimTokenProviderFactory();
      }
      // Fails if appComponent was never set; the module checks above run first, so their defaults
      // stay stored even when this fails.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new AggregationCguComponentImpl(module, cguSource, updateSource, cguNetworkModule, chooseBankModule, apimModule, appComponent, null);
    }

    public AggregationCguComponentBuilder(BuilderConstructorMarker marker) {
      this();
    }

    /**
     * Rejects null at once, whereas a null in the public field is caught only later by build();
     * returns the builder for chaining.
     */
    public AggregationCguComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
