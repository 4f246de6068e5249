package net.norvemex.mescomptes.profile.accountsituation.weather;

import com.elnovex.executordecorator.a;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AccountTermRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryModule;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileApiFactory;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileServicesFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationFeatureFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationModule;
import fr.lorveto.android.common.profile.weather.WeatherConditionFactory;
import fr.lorveto.android.common.profile.weather.WeatherDecoratorFactory;
import fr.lorveto.android.common.profile.weather.WeatherDetailsRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherForecastRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherModule;
import fr.lorveto.android.common.profile.weather.WeatherPresenter;
import fr.lorveto.android.common.profile.weather.WeatherPresenterFactory;
import fr.lorveto.android.common.profile.weather.WeatherProvider;
import fr.lorveto.android.common.profile.weather.WeatherView;
import fr.lorveto.android.common.profile.weather.WeatherViewFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountSituationFeature;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.network.transformer.WeatherConditionTransformer;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.AccountSituationRemoteSource;
import fr.lorveto.shared.repository.AccountSituationRepository;
import fr.lorveto.shared.repository.weather.WeatherCondition;
import fr.lorveto.shared.repository.weather.WeatherDetailsRepository;
import fr.lorveto.shared.repository.weather.WeatherForecastRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Wires the weather screen the same way: fresh dependencies per request, one view decorator held
 * per component.
 */
public final class WeatherComponent {
  private WeatherComponent() {}

  public static WeatherComponentBuilder builder() {
    return new WeatherComponentBuilder();
  }

  public static final class WeatherComponentBuilder {
    private WeatherModule weatherModule;

    private AccountSituationModule accountSituationModule;

    private AccountModule accountModule;

    private ProfileModule profileModule;

    private HomeInteractorModule homeModule;

    private AccountInteractorModule accountServices;

    private AggregationRepositoryModule aggregationModule;

    private MainComponent mainComponent;

    private WeatherComponentBuilder() {}

    /**
     * Unset modules get default instances; the MainComponent is the only required input.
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
        this.aggregationModule = new AggregationRepositoryModule();
      }
      // Throws when setMainComponent was not called before build.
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
      // Rejects a null MainComponent immediately.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Each instance holds its own lazily created view decorator for its whole lifetime.
   */
  private static final class WeatherComponentImpl implements WeatherInjector {
    private Provider<MainThreadExecutor> mainProvider;

    private Provider<a<WeatherView>> weatherProvider;

    private final WeatherComponentImpl self = this;

    private final WeatherModule weatherModule;

    private final AggregationRepositoryModule aggregationModule;

    private final AccountInteractorModule accountServices;

    private final ProfileModule profileModule;

    private final HomeInteractorModule homeModule;

    private final AccountModule accountModule;

    private final MainComponent mainComponent;

    private final AccountSituationModule accountSituationModule;

    /**
     * initialize has to run after the modules are stored and before any provide method that reads
     * weatherProvider.
     */
    private WeatherComponentImpl(
        WeatherModule weatherModule,
        AccountSituationModule accountSituationModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        HomeInteractorModule homeModule,
        AccountInteractorModule accountServices,
        AggregationRepositoryModule aggregationModule,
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
     * Only the batch settings are checked for null; the remaining arguments pass through
     * unchecked.
     */
    private BatchManager provideBatchClient() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    private EndPointResolver provideBellaRenManager() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    private void initialize(
        WeatherModule weatherModule,
        AccountSituationModule accountSituationModule,
        AccountModule accountModule,
        ProfileModule profileModule,
        HomeInteractorModule homeModule,
        AccountInteractorModule accountServices,
        AggregationRepositoryModule aggregationModule,
        MainComponent mainComponent) {

      // The view decorator runs on the main-thread executor and is shared for the component's lifetime.
      this.mainProvider = new WeatherMainProvider(mainComponent);
      // DoubleCheck keeps one decorator per component, so the presenter's view and the activity's
      // field share it.
      this.weatherProvider =
          DoubleCheck.provider(WeatherDecoratorFactory.create(weatherModule, this.mainProvider));
    }

    @Override
    public void inject(WeatherActivity arg0) {
      injectWeatherActivity(arg0);
    }

    /**
     * Builds a new feature graph with fresh repositories on every call.
     */
    private AccountSituationFeature provideAccountSituationFeature() {
      return AccountSituationFeatureFactory.provide(
          this.accountSituationModule,
          provideAccountDetailsInteractor(),
          provideAccountSituationService(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          provideProfileRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDateProvider()),
          provideWeatherConditionService(),
          this.provideWeatherService(),
          provideWeatherDetailsRepository());
    }

    /**
     * The weather config goes in without a null check.
     */
    private WeatherForecastRepository provideWeatherService() {
      return WeatherForecastRepositoryFactory.provide(
          mainComponent.getWeatherConfig(),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocationProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResponseParser()),
          WeatherProvider.provide(),
          Preconditions.checkNotNullFromComponent(mainComponent.getWeatherCache()));
    }

    /**
     * The presenter also needs a permission checker, which the balance presenter does not take.
     */
    private WeatherPresenter provideWeatherPresenter() {
      return WeatherPresenterFactory.provide(
          weatherModule,
          provideAccountSituationFeature(),
          Preconditions.checkNotNullFromComponent(mainComponent.getTracker()),
          provideWeatherLoader(),
          Preconditions.checkNotNullFromComponent(mainComponent.getEventLogger()),
          Preconditions.checkNotNullFromComponent(mainComponent.getPermissionChecker()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private WeatherCondition provideWeatherConditionService() {
      return WeatherConditionFactory.provide(
          Preconditions.checkNotNullFromComponent(mainComponent.getLocationProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiClient()),
          mainComponent.getWeatherConfig(),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResponseParser()),
          new WeatherConditionTransformer(),
          WeatherProvider.provide(),
          Preconditions.checkNotNullFromComponent(mainComponent.getWeatherCache()));
    }

    private WeatherDetailsRepository provideWeatherDetailsRepository() {
      return WeatherDetailsRepositoryFactory.provide(
          mainComponent.getWeatherConfig(),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocationProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResponseParser()),
          WeatherProvider.provide(),
          Preconditions.checkNotNullFromComponent(mainComponent.getWeatherCache()));
    }

    /**
     * Wraps the shared decorator instead of creating a new one.
     */
    private WeatherView provideWeatherLoader() {
      return WeatherViewFactory.provide(weatherModule, weatherProvider.get());
    }

    private NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    private AccountRepository provideAccountRepository() {
      return AccountRepositoryFactory.provideRepository(
          this.accountModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private QuickActionsConfig provideSessionInteractor() {
      return InteractorFactory.provideInteractor(
          accountServices,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private RatingPresenter provideNotationPresenter() {
      return new RatingPresenter(
          provideNotationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private AccountTermRepository provideAccountTermRepository() {
      return DataSourceRepositoryFactory.provide(
          aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getAggregationClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResponseParser()),
          WeatherComponentImpl.this.provideCategorieMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestContext()));
    }

    private BudgetInsightAccountMapper provideCategorieMapper() {
      return BellaRenTransformerFactory.provide(
          aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()));
    }

    private AccountSituationRepository provideProfileRepository() {
      return ProfileServicesFactory.provideDataRepository(
          this.profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getApiClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResponseParser()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestContext()),
          new DateFormatter());
    }

    private AccountSituationRemoteSource provideAccountSituationService() {
      return ProfileApiFactory.provideService(
          this.profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getApiClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResponseParser()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestContext()));
    }

    private AccountsInteractor provideAccountDetailsInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
          homeModule,
          provideAccountRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          provideAccountTermRepository(),
          provideSessionInteractor());
    }

    /**
     * Injection runs from base classes down to this activity's own fields.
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
      // Builds a second BatchManager, distinct from the one injected into the base class.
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
      WeatherActivityMembersInjector.injectPresenter(instance, provideWeatherPresenter());
      // Same decorator instance the presenter's view wraps.
      WeatherActivityMembersInjector.injectLoader(instance, weatherProvider.get());
      return instance;
    }

    /**
     * Defers reading the main-thread executor until the decorator is first requested.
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
