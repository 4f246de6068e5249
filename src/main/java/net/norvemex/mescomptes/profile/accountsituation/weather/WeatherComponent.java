/*
 * Assembles the dependencies of WeatherActivity as a Dagger-style component, using the same module
 * set as the balance screen but with a WeatherModule in place of the balance module. build()
 * supplies default modules, requires a MainComponent and returns a WeatherInjector. That injector
 * fills the activity through the base, authenticated and green injectors, then sets the weather
 * presenter and view holder. Repositories, interactors and the presenter are rebuilt on each
 * provide call from the stored modules and null-checked MainComponent getters. Only the
 * ValueHolder of WeatherView is cached per component, so the presenter's view and the activity's
 * viewDecorator share it.
 */
package net.norvemex.mescomptes.profile.accountsituation.weather;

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
import fr.lorveto.android.common.profile.weather.WeatherServiceFactory;
import fr.lorveto.android.common.profile.weather.WeatherDecoratorFactory;
import fr.lorveto.android.common.profile.weather.WeatherCacheRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory2;
import fr.lorveto.android.common.profile.weather.WeatherModule;
import fr.lorveto.android.common.profile.weather.WeatherPresenter;
import fr.lorveto.android.common.profile.weather.WeatherLoaderFactory;
import fr.lorveto.android.common.profile.weather.WeatherUrlFactory;
import fr.lorveto.android.common.profile.weather.WeatherView;
import fr.lorveto.android.common.profile.weather.WeatherViewFactory;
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
 * Cannot be instantiated; it exists only to expose builder() and to host the nested builder and
 * implementation.
 */
public final class WeatherComponent {
  private WeatherComponent() {}

  /**
   * Every call starts a new builder, so each build yields an independent component with its own
   * view holder.
   */
  public static WeatherComponentBuilder builder() {
    return new WeatherComponentBuilder();
  }

  /**
   * Holds the optional modules and the required MainComponent. Only setMainComponent can set a
   * field, so build() always creates the modules itself.
   */
  public static final class WeatherComponentBuilder {
    private WeatherModule weatherModule;

    private AccountSituationModule accountSituationModule;

    private AccountModule accountModule;

    private ProfileModule profileModule;

    private HomeInteractorModule homeModule;

    private AccountInteractorModule accountServices;

    private DataSourceRepositoryFactory aggregationModule;

    /**
     * Required input; build() refuses to proceed while it is null.
     */
    private MainComponent mainComponent;

    private WeatherComponentBuilder() {}

    /**
     * Replaces each null module with a default instance before checking MainComponent. A second
     * build() reuses those modules but creates a separate component with a separate view holder.
     */
    public WeatherInjector build() {
      if (weatherModule == null) {
        this.weatherModule = new WeatherModule();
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
      // Dagger's checkBuilderRequirement throws IllegalStateException when setMainComponent was
      // never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new WeatherComponentImpl(
          weatherModule,
          accountSituationModule,
          accountModule,
          profileModule,
          homeModule,
          accountServices,
          aggregationModule,
          mainComponent);
    }

    public WeatherComponentBuilder setMainComponent(MainComponent mainComponent) {
      // checkNotNull throws NullPointerException immediately for a null argument, so a builder
      // never stores null here.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Implements WeatherInjector. Only the executor provider and the view-holder provider are kept
   * as state; everything else is built during inject.
   */
  private static final class WeatherComponentImpl implements WeatherInjector {
    /**
     * Created in initialize and handed to the decorator factory instead of a bare executor.
     */
    private Provider<MainThreadExecutor> mainProvider;

    /**
     * Wrapped by DoubleCheck, so within one component every get() returns the same ValueHolder of
     * WeatherView, shared by the view and the activity.
     */
    private Provider<ValueHolder<WeatherView>> weatherProvider;

    private final WeatherComponentImpl self = this;

    /**
     * The modules are stored because the provide methods, which run during inject, pass them on to
     * their factories.
     */
    private final WeatherModule weatherModule;

    private final DataSourceRepositoryFactory aggregationModule;

    private final AccountInteractorModule accountServices;

    private final ProfileModule profileModule;

    private final HomeInteractorModule homeModule;

    private final AccountModule accountModule;

    private final MainComponent mainComponent;

    private final AccountSituationModule accountSituationModule;

    /**
     * Stores all modules and MainComponent, then runs initialize. provideWeatherLoader reads
     * weatherProvider, so no provide method may run before initialize finishes.
     */
    private WeatherComponentImpl(
        WeatherModule weatherModule,
        AccountSituationModule accountSituationModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        HomeInteractorModule homeModule,
        AccountInteractorModule accountServices,
        DataSourceRepositoryFactory aggregationModule,
        MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.weatherModule = weatherModule;
      this.accountSituationModule = accountSituationModule;
      this.homeModule = homeModule;
      this.accountModule = accountModule;
      this.aggregationModule = aggregationModule;
      this.accountServices = accountServices;
      this.profileModule = profileModule;
      initialize(
          weatherModule,
          accountSituationModule,
          accountModule,
          profileModule,
          homeModule,
          accountServices,
          aggregationModule,
          mainComponent);
    }

    /**
     * Constructs a new BatchManager per call. Only the environment is null-checked; the app code,
     * cache size and retry values pass through unchecked.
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
     * Combines the data source factory and endpoint resolver from MainComponent into the object
     * given to injectBellaRen.
     */
    private EndPointResolver provideBellaRenManager() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Called once, from the constructor. DoubleCheck defers creation of the decorator to the first
     * get(), and after that returns the same instance.
     */
    private void initialize(
        WeatherModule weatherModule,
        AccountSituationModule accountSituationModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        HomeInteractorModule homeModule,
        AccountInteractorModule accountServices,
        DataSourceRepositoryFactory aggregationModule,
        MainComponent mainComponent) {

      // The view decorator runs on the main-thread executor and is shared for the component's lifetime.
      this.mainProvider = new WeatherMainProvider(mainComponent);
      this.weatherProvider =
          DoubleCheck.provider(WeatherDecoratorFactory.create(weatherModule, this.mainProvider));
    }

    /**
     * Entry point of the injector interface; the activity returned by injectWeatherActivity is not
     * used.
     */
    @Override
    public void inject(WeatherActivity arg0) {
      injectWeatherActivity(arg0);
    }

    /**
     * Collects the account interactor chain, both profile repositories, the user and credential
     * repositories, and the three weather sources, all newly built for this call. Arguments
     * evaluate left to right, so the account chain is built first.
     */
    private WeatherPrefInteractor provideAccountSituationFeature() {
      return AccountInteractorFactory.provideInteractor(
          this.accountSituationModule,
          provideAccountDetailsInteractor(),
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
     * The feature flag from isFeatureEnabled is not null-checked, and WeatherUrlFactory is asked
     * for the URL again on each call.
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
     * The presenter also needs the resources, which the balance presenter does not take.
     */
    private WeatherPresenter provideWeatherPresenter() {
      // Arguments evaluate left to right, so the whole account-situation graph is built before
      // provideWeatherLoader makes the first weatherProvider.get(). The executor and resources
      // precede the feature flipper in this factory's argument list. A new presenter results on
      // each call.
      return WeatherLoaderFactory.provideLoader(
          weatherModule,
          provideAccountSituationFeature(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          provideWeatherLoader(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Same inputs as the other weather sources plus a fresh ConverterFactory instance, with the
     * version name as the first argument.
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
     * Receives the same arguments as provideWeatherService, but a different factory turns them
     * into a WeatherRemoteSource.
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
     * Wraps the cached ValueHolder in a WeatherView, so the presenter's view and the holder
     * injected into the activity are backed by one object.
     */
    private WeatherView provideWeatherLoader() {
      return WeatherViewFactory.provideView(weatherModule, weatherProvider.get());
    }

    /**
     * Builds a new interactor from the notation tag and save repositories in MainComponent.
     */
    private NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Returns a new AccountRepository on each call, built from the account module and four
     * null-checked MainComponent services.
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
     * Derives the QuickActionsConfig from the account-services module and the feature flipper; it
     * is rebuilt whenever provideAccountDetailsInteractor runs.
     */
    private QuickActionsConfig provideSessionInteractor() {
      return InteractorFactory.provideInteractor(
          accountServices,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Builds the rating presenter injected into the base activity, using a new NotationInteractor
     * and three MainComponent services.
     */
    private RatingPresenter provideNotationPresenter() {
      return new RatingPresenter(
          provideNotationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Each call also builds a new mapper through provideCategorieMapper. It is combined with the
     * request factory, cache manager, data source factory and error reporter.
     */
    private TermsRepository provideAccountTermRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(
          aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          WeatherComponentImpl.this.provideCategorieMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Only provideAccountTermRepository calls this; it combines the aggregation module with the
     * local date converter.
     */
    private BudgetInsightAccountMapper provideCategorieMapper() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
          aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * A new DateFormatter goes into every repository this method creates.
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
     * Uses the same profile module as provideProfileRepository but returns a
     * ConfigurationRepository.
     */
    private ConfigurationRepository provideAccountSituationService() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(
          this.profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Assembles an AccountsInteractor2 from a fresh account repository, the session store, a fresh
     * terms repository and a fresh QuickActionsConfig.
     */
    private AccountsInteractor2 provideAccountDetailsInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
          homeModule,
          provideAccountRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          provideAccountTermRepository(),
          provideSessionInteractor());
    }

    /**
     * Injects from the base activity level down to the weather members. Each MainComponent getter
     * is null-checked as it is read, so a null service aborts injection and leaves the earlier
     * fields already assigned.
     */
    private WeatherActivity injectWeatherActivity(WeatherActivity instance) {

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
      // Gets its own BatchManager, separate from the one given to injectBatch, because
      // provideBatchClient calls new each time.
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
      // Building the presenter triggers the full interactor and repository graph and, on first
      // use, creation of the view holder.
      WeatherActivityMembersInjector.injectPresenter(instance, provideWeatherPresenter());
      // Returns the cached holder, the same instance that the presenter's WeatherView wraps.
      WeatherActivityMembersInjector.injectLoader(instance, weatherProvider.get());
      return instance;
    }

    /**
     * Looks up the main-thread executor from MainComponent at each get() and null-checks it at
     * that moment rather than when initialize runs.
     */
    private static final class WeatherMainProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      WeatherMainProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
