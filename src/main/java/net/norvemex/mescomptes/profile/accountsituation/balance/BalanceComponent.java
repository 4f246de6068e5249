/*
 * Assembles the dependencies of BalanceActivity as a Dagger-style component. The builder fills in
 * default modules, insists on a MainComponent, and returns a BalanceActivityInjector whose inject
 * call fills the activity through the base, authenticated, green and balance member injectors.
 * App-wide services come straight from MainComponent getters, each null-checked as it is read.
 * Repositories, interactors and the presenter are rebuilt on every provide call from those getters
 * and the stored modules. Only the view holder is cached: a double-checked provider creates it
 * once per component, so the presenter's view and the activity's viewDecorator share one holder.
 */
package net.norvemex.mescomptes.profile.accountsituation.balance;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileCacheRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileDataRepositoryFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountInteractorFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationModule;
import fr.lorveto.android.common.profile.balance.BalanceModule;
import fr.lorveto.android.common.profile.balance.BalancePresenter;
import fr.lorveto.android.common.profile.balance.BalancePresenterFactory;
import fr.lorveto.android.common.profile.balance.BalanceView;
import fr.lorveto.android.common.profile.balance.BalanceViewDecoratorFactory;
import fr.lorveto.android.common.profile.balance.BalanceViewFactory;
import fr.lorveto.android.common.profile.weather.WeatherServiceFactory;
import fr.lorveto.android.common.profile.weather.WeatherCacheRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory2;
import fr.lorveto.android.common.profile.weather.WeatherUrlFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.network.transformer.ConverterFactory;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Cannot be instantiated; it only hosts the static builder() entry point and the nested builder
 * and implementation classes.
 */
public final class BalanceComponent {
  private BalanceComponent() {}

  /**
   * Each call returns a new builder, so separate builders produce independent components, each
   * with its own cached view holder.
   */
  public static BalanceComponentBuilder builder() {
    return new BalanceComponentBuilder();
  }

  /**
   * Holds the optional modules and the required MainComponent. The only setter is
   * setMainComponent, so build() always creates the modules itself.
   */
  public static final class BalanceComponentBuilder {
    private BalanceModule balanceModule;

    private AccountSituationModule accountSituationModule;

    private AccountModule accountModule;

    private ProfileModule profileModule;

    private HomeInteractorModule homeModule;

    private AccountInteractorModule accountServices;

    private DataSourceRepositoryFactory aggregationModule;

    /**
     * Must be set through setMainComponent before build(); otherwise the requirement check in
     * build() fails.
     */
    private MainComponent mainComponent;

    private BalanceComponentBuilder() {}

    /**
     * Any module that is still null gets a fresh default instance. Repeated build() calls
     * therefore reuse those modules but return separate components, each with its own view holder.
     */
    public BalanceActivityInjector build() {
      if (balanceModule == null) {
        this.balanceModule = new BalanceModule();
      }
      if (accountSituationModule == null) {
        this.accountSituationModule = new AccountSituationModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }
      if (accountServices == null) {
        this.accountServices = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // This check runs only after the defaults are filled in. Dagger's checkBuilderRequirement
      // throws IllegalStateException here when setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new BalanceComponentImpl(
          balanceModule,
          accountSituationModule,
          accountModule,
          profileModule,
          homeModule,
          accountServices,
          aggregationModule,
          mainComponent);
    }

    public BalanceComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Rejects null at once with a NullPointerException from checkNotNull, instead of letting the
      // failure surface later in build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Implements the injector. It stores the modules and MainComponent, creates the two providers in
   * initialize, and builds every other object on demand during inject.
   */
  private static final class BalanceComponentImpl implements BalanceActivityInjector {
    /**
     * Supplies the main-thread executor to the view decorator factory; it is assigned only in
     * initialize.
     */
    private Provider<MainThreadExecutor> mainProvider;

    /**
     * A double-checked provider, so every get() on one component returns the same ValueHolder.
     * Both provideBalanceView and the loader injection read it.
     */
    private Provider<ValueHolder<BalanceView>> balanceInteractorProvider;

    private final BalanceComponentImpl self = this;

    /**
     * The modules are kept because the provide methods run at inject time, after construction, and
     * pass them on to their factories.
     */
    private final BalanceModule balanceModule;

    private final DataSourceRepositoryFactory aggregationModule;

    private final AccountInteractorModule accountServices;

    private final ProfileModule profileModule;

    private final HomeInteractorModule homeModule;

    private final AccountModule accountModule;

    private final MainComponent mainComponent;

    private final AccountSituationModule accountSituationModule;

    /**
     * Assigns every field and then calls initialize. initialize reads its parameters rather than
     * the fields, and the providers it creates must exist before any provide method that reads
     * balanceInteractorProvider runs.
     */
    private BalanceComponentImpl(
        BalanceModule balanceModule,
        AccountSituationModule accountSituationModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        HomeInteractorModule homeModule,
        AccountInteractorModule accountServices,
        DataSourceRepositoryFactory aggregationModule,
        MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.balanceModule = balanceModule;
      this.accountSituationModule = accountSituationModule;
      this.homeModule = homeModule;
      this.accountModule = accountModule;
      this.aggregationModule = aggregationModule;
      this.accountServices = accountServices;
      this.profileModule = profileModule;
      initialize(
          balanceModule,
          accountSituationModule,
          accountModule,
          profileModule,
          homeModule,
          accountServices,
          aggregationModule,
          mainComponent);
    }

    /**
     * Arguments evaluate left to right. The interactor chain from provideAccountSituationFeature
     * is therefore built first, and then the view, whose construction makes the first
     * balanceInteractorProvider.get() if the holder does not exist yet. The error provider,
     * feature flipper and executor come from MainComponent and throw NullPointerException if a
     * getter returns null. A new presenter is built on every call.
     */
    private BalancePresenter providePresenterProvider() {
      return BalancePresenterFactory.provide(
          balanceModule,
          provideAccountSituationFeature(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          provideBalanceView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    /**
     * Builds an AccountsInteractor2 from a new AccountRepository, the session store, a new
     * TermsRepository and a new QuickActionsConfig. Nothing here is cached, so each call yields
     * fresh repositories.
     */
    private AccountsInteractor2 provideAccountInteractorProvider() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
          homeModule,
          provideAccountRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          provideAccountTermRepository(),
          provideSessionInteractor());
    }

    /**
     * Combines the account-services module with the feature flipper; it is built again each time
     * provideAccountInteractorProvider runs.
     */
    private QuickActionsConfig provideSessionInteractor() {
      return InteractorFactory.provideInteractor(
          accountServices,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Builds the rating presenter for the base activity from a fresh NotationInteractor plus the
     * executor, app executor and feature flipper from MainComponent.
     */
    private RatingPresenter provideNotationPresenter() {
      return new RatingPresenter(
          provideNotationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Needs a BudgetInsightAccountMapper, so each call builds one through provideCategorieMapper.
     * It is passed alongside the request factory, cache manager, data source factory and error
     * reporter.
     */
    private TermsRepository provideAccountTermRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(
          aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          BalanceComponentImpl.this.provideCategorieMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Creates the mapper from the aggregation module and the local date converter; only
     * provideAccountTermRepository uses it.
     */
    private BudgetInsightAccountMapper provideCategorieMapper() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
          aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Built from the stored account module and four null-checked MainComponent services; each call
     * returns a new repository.
     */
    private AccountRepository provideAccountRepository() {
      return AccountRepositoryFactory.provideRepository(
          this.accountModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Combines the tag and save notation repositories from MainComponent into a new interactor.
     */
    private NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Only the environment is null-checked. The app code, cache size and retry values are passed
     * through exactly as the MainComponent getters return them.
     */
    private BatchManager provideBatchClient() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Pairs the data source factory with the endpoint resolver from MainComponent to build the
     * object that is handed to injectBellaRen.
     */
    private EndPointResolver provideBellaRenManager() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Takes the widest set of inputs in this component: the account interactor chain, both profile
     * repositories, the user and credential repositories, and the three weather sources, each
     * built fresh for this call. Because arguments evaluate left to right, the account chain is
     * built before the weather sources.
     */
    private WeatherPrefInteractor provideAccountSituationFeature() {
      return AccountInteractorFactory.provideInteractor(
          accountSituationModule,
          provideAccountInteractorProvider(),
          provideAccountSituationService(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          provideProfileRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()),
          provideWeatherConditionService(),
          this.provideWeatherService(),
          provideWeatherDetailsRepository());
    }

    /**
     * Reads the feature flag from isFeatureEnabled without a null check and asks WeatherUrlFactory
     * for the URL on each call. The other inputs are null-checked MainComponent services.
     */
    private WeatherRepository provideWeatherService() {
      return WeatherRepositoryFactory2.provideRepository(
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          WeatherUrlFactory.provideUrl(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * Passes a new DateFormatter every time, so no formatter is shared between the repositories
     * this component builds.
     */
    private DeviceRepository provideProfileRepository() {
      return ProfileDataRepositoryFactory.provideDataRepository(
          this.profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          new DateFormatter());
    }

    /**
     * Shares the profile module with provideProfileRepository but produces a
     * ConfigurationRepository, built from the data source factory, cache manager and error
     * reporter.
     */
    private ConfigurationRepository provideAccountSituationService() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(
          this.profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Takes the same inputs as the other two weather sources plus a new converter from
     * ConverterFactory. Its factory expects the version name first rather than the feature flag.
     */
    private WeatherCache provideWeatherConditionService() {
      return WeatherServiceFactory.provideWeatherCache(
          Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          ConverterFactory.newInstance(),
          WeatherUrlFactory.provideUrl(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * Its argument list matches provideWeatherService, but a different factory produces a
     * WeatherRemoteSource.
     */
    private WeatherRemoteSource provideWeatherDetailsRepository() {
      return WeatherCacheRepositoryFactory.provideRemoteSource(
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          WeatherUrlFactory.provideUrl(),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * Wraps the shared ValueHolder in a BalanceView. Because the holder comes from the
     * double-checked provider, the view given to the presenter and the loader injected into the
     * activity refer to one holder. This relies on initialize having run, which the constructor
     * ensures.
     */
    private BalanceView provideBalanceView() {
      return BalanceViewFactory.provide(balanceModule, balanceInteractorProvider.get());
    }

    /**
     * Runs once, from the constructor. The decorator factory receives the executor provider rather
     * than an executor, and DoubleCheck creates the decorator lazily, at most once per component.
     */
    private void initialize(
        BalanceModule balanceModule,
        AccountSituationModule accountSituationModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        HomeInteractorModule homeModule,
        AccountInteractorModule accountServices,
        DataSourceRepositoryFactory aggregationModule,
        MainComponent mainComponent) {

      // The view decorator runs on the main-thread executor and is shared for the component's lifetime.
      this.mainProvider = new BalanceMainProvider(mainComponent);
      this.balanceInteractorProvider =
          DoubleCheck.provider(
              BalanceViewDecoratorFactory.create(balanceModule, this.mainProvider));
    }

    /**
     * The interface entry point; the activity returned by injectBalanceActivity is discarded.
     */
    @Override
    public void inject(BalanceActivity arg0) {
      injectBalanceActivity(arg0);
    }

    /**
     * Fills fields level by level, from BaseActivityInjector through the authenticated and green
     * injectors, with the balance members last. Each MainComponent getter is null-checked as it is
     * read, so one missing service stops injection partway, with the earlier fields already set.
     */
    private BalanceActivity injectBalanceActivity(BalanceActivity instance) {
      BaseActivityInjector.injectBatch(instance, provideBatchClient());
      BaseActivityInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, provideBellaRenManager());
      BaseActivityInjector.injectRepository(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, provideNotationPresenter());
      BaseActivityInjector.injectCelebrus(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // This is a second BatchManager, distinct from the one passed to injectBatch, because
      // provideBatchClient constructs a new instance on each call.
      GreenActivityInjector.injectBatchClient(instance, provideBatchClient());
      GreenActivityInjector.injectFeatureFlipper(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(
          instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Building the presenter runs the whole interactor and repository graph and creates the view
      // holder on first use.
      BalanceActivityMembersInjector.injectPresenter(instance, providePresenterProvider());
      // Receives the same holder instance that the presenter's view wraps, because the
      // double-checked provider returns its cached value.
      BalanceActivityMembersInjector.injectLoader(instance, this.balanceInteractorProvider.get());
      return instance;
    }

    /**
     * Defers the main-thread executor lookup until get() is called and null-checks it then,
     * instead of capturing it when initialize runs.
     */
    private static final class BalanceMainProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      BalanceMainProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
