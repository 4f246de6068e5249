/*
 * Assembles the dashboard widget view model from a MainComponent supplied by the caller. The
 * builder fills every module with a default instance, requires the MainComponent, and passes
 * everything to a private implementation. Its getWidgets call builds a DashboardWidgetViewModel
 * from the main coroutine scope, a WidgetMapper and a BudgetAccountsUseCase. The use case combines
 * a widget repository, backed by encrypted file storage of widget lists keyed by string, with a
 * CommonWidgetInteractor. That interactor wraps another one fed by account, profile and three
 * weather sources. Every create method builds on each call and nothing is cached, so each
 * getWidgets call rebuilds the full graph.
 */
package net.norvemex.mescomptes.newmc.dashboard;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.profile.ProfileCacheRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileDataRepositoryFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountInteractorFactory;
import fr.lorveto.android.common.profile.weather.WeatherCacheRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory2;
import fr.lorveto.android.common.profile.weather.WeatherServiceFactory;
import fr.lorveto.android.common.profile.weather.WeatherUrlFactory;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.dashboard.widget.configuration.domain.CommonWidgetInteractor;
import fr.lorveto.dashboard.widget.domain.BudgetAccountsUseCase;
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidgetViewModel;
import fr.lorveto.dashboard.widget.infrastructure.WidgetMapper;
import fr.lorveto.dashboard.widget.repository.DashboardWidget;
import fr.lorveto.dashboard.widget.repository.DashboardWidgetRepository;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.network.transformer.WeatherMapper;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherRepository;

import java.util.List;
import java.util.Map;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class DashboardComponentFactory {

  /**
   * Creates a builder for the {@link WidgetListProvider} type.
   */
  public static DashboardComponentBuilder builder() {
    return new DashboardComponentBuilder();
  }

  private static final class DashboardComponentImpl implements WidgetListProvider {

    private final DashboardComponentImpl component = this;

    /**
     * Passed to both ObjectMapperFactory and WidgetDataSourceFactory, so the widget storage and
     * the mapper it uses come from the same module object.
     */
    private final DashboardRepositoryModule dashboardModule;

    private final fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    private final fr.lorveto.android.common.account.AccountModule accountModule;

    private final fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    private final fr.lorveto.android.common.profile.ProfileModule profileModule;

    private final AccountInteractorModule accountsManager;

    /**
     * One module object drives both the terms repository and its account mapper, through
     * createAggregationRepository and createTransformer.
     */
    private final DataSourceRepositoryFactory aggregationModule;

    /**
     * Supplies every shared service. Getters wrapped in checkNotNullFromComponent throw
     * NullPointerException when they return null, while isFeatureEnabled is passed on unchecked.
     */
    private final MainComponent mainComponent;

    private DashboardComponentImpl(
        DashboardRepositoryModule dashboardModuleParam,
        fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModuleParam,
        fr.lorveto.android.common.account.AccountModule accountModuleParam,
        fr.lorveto.android.common.profile.ProfileModule profileModuleParam,
        fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountsManagerParam,
        DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
      this.aggregationModule = aggregationModuleParam;
      this.accountsManager = accountsManagerParam;
      this.dashboardModule = dashboardModuleParam;
      this.accountSituationModule = accountSituationModuleParam;
      this.profileModule = profileModuleParam;


    }

    @Override
    public DashboardWidgetViewModel getWidgets() {
      // Argument order is scope, mapper, use case. createHomeInteractor runs twice per call, once
      // for the WidgetMapper and once inside createAccountSituationInteractor. This class keeps no
      // result between the two runs, so each path gets whatever the factory methods return on
      // their own call.
      return new DashboardWidgetViewModel(
          checkNotNullFromComponent(mainComponent.getCoroutineScope()),
          createWidgetInfrastructure(),
          createWidgetDomain());
    }

    /**
     * Takes eleven inputs: the module, the home interactor, two profile repositories, session
     * store, user repository, feature flipper, user credentials and the three weather sources.
     * Every nested create call runs again here, so the account and terms repositories behind the
     * home interactor are also requested anew.
     */
    private WeatherPrefInteractor createAccountSituationInteractor() {
      return AccountInteractorFactory.provideInteractor(
          accountSituationModule,
          createHomeInteractor(),
          createProfileSourceRepository(),
          checkNotNullFromComponent(mainComponent.getSessionStore()),
          checkNotNullFromComponent(mainComponent.getUserRepository()),
          checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          createProfileRepository(),
          checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()),
          createWeatherForecastRepository(),
          createWeatherSummaryRepository(),
          createWeatherHistoryRepository());
    }

    /**
     * Combines the account repository, session store, terms repository and quick-actions config.
     * It is reached from both the widget mapper and the widget configuration path.
     */
    private AccountsInteractor2 createHomeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
          homeModule,
          createAccountRepository(),
          checkNotNullFromComponent(mainComponent.getSessionStore()),
          createAggregationRepository(),
          createAccountSituationProvider());
    }

    private AccountRepository  createAccountRepository() {
      return AccountRepositoryFactory.provideRepository(
          accountModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getSessionStore()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * createTransformer is called inside this argument list, so each terms repository request also
     * requests its own account mapper.
     */
    private TermsRepository  createAggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(
          aggregationModule,
          checkNotNullFromComponent(mainComponent.getRequestFactory()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          createTransformer(),
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    private BudgetInsightAccountMapper  createTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
          aggregationModule,
          checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * A new DateFormatter is created on each call rather than taken from MainComponent.
     */
    private DeviceRepository createProfileRepository() {
      return ProfileDataRepositoryFactory.provideDataRepository(
          profileModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()),
          new DateFormatter());
    }

    private ConfigurationRepository createProfileSourceRepository() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(
          profileModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * The session store is passed alongside the keyed widget storage that comes from
     * createWidgetDataSource.
     */
    private DashboardWidgetRepository createWidgetRepository() {
      return new DashboardWidgetRepository(
          checkNotNullFromComponent(mainComponent.getSessionStore()),
          createWidgetDataSource());
    }

    private CommonWidgetInteractor createWidgetConfiguration() {
      return new CommonWidgetInteractor(createAccountSituationInteractor());
    }

    /**
     * Java evaluates arguments left to right, so the widget storage is set up before the whole
     * account-situation chain is built.
     */
    private BudgetAccountsUseCase createWidgetDomain() {
      return new BudgetAccountsUseCase(createWidgetRepository(),
          createWidgetConfiguration());
    }

    /**
     * Besides resources and the masked number formatter, the mapper needs the home interactor,
     * which is what causes the second createHomeInteractor call per getWidgets.
     */
    private WidgetMapper createWidgetInfrastructure() {
        return new WidgetMapper(
                checkNotNullFromComponent(mainComponent.getResources()),
                checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), createHomeInteractor());
    }

    /**
     * Delegates to WidgetDataSourceFactory.provideWidgetDataSource, which throws
     * NullPointerException if the module returns null. The mapper passed in comes from
     * createObjectMapper, not directly from MainComponent.
     */
    private EncryptedFileStorage<Map<String, List<DashboardWidget>>> createWidgetDataSource() {
      return WidgetDataSourceFactory.provideWidgetDataSource(
          dashboardModule,
          checkNotNullFromComponent(mainComponent.getContext()),
          checkNotNullFromComponent(mainComponent.getCrypto()),
          createObjectMapper());
    }

    /**
     * Of the MainComponent services, only the feature flipper is needed here.
     */
    private QuickActionsConfig createAccountSituationProvider() {
      return InteractorFactory.provideInteractor(
          accountsManager,
          checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Takes the main ObjectMapper and passes it through dashboardModule.registerWidgetModule by
     * way of ObjectMapperFactory.
     */
    private ObjectMapper createObjectMapper() {
      return ObjectMapperFactory.provideObjectMapper(dashboardModule, checkNotNullFromComponent(mainComponent.getObjectMapper()));
    }

    /**
     * Of the three weather sources, only this one also gets a new WeatherMapper. Its argument
     * order also differs, with the feature flag third instead of first. All three call
     * WeatherUrlFactory.provideUrl separately and share the notification data source.
     */
    private WeatherCache createWeatherForecastRepository() {
      return WeatherServiceFactory.provideWeatherCache(
          checkNotNullFromComponent(mainComponent.getEnvironment()),
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          mainComponent.isFeatureEnabled(),
          checkNotNullFromComponent(mainComponent.getErrorReporter()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          new WeatherMapper(),
          WeatherUrlFactory.provideUrl(),
          checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * Takes the same inputs, in the same order, as createWeatherHistoryRepository; only the
     * factory and the returned type differ.
     */
    private WeatherRepository createWeatherSummaryRepository() {
      return WeatherRepositoryFactory2.provideRepository(
          mainComponent.isFeatureEnabled(),
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getEnvironment()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          WeatherUrlFactory.provideUrl(),
          checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    private WeatherRemoteSource createWeatherHistoryRepository() {
      return WeatherCacheRepositoryFactory.provideRemoteSource(
          mainComponent.isFeatureEnabled(),
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getEnvironment()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          WeatherUrlFactory.provideUrl(),
          checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

  }

  public static final class DashboardComponentBuilder {
    /**
     * None of the seven module fields has a setter here, so build() supplies each one.
     */
    private DashboardRepositoryModule dashboardModule;

    private fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    private fr.lorveto.android.common.account.AccountModule accountModule;

    private fr.lorveto.android.common.profile.ProfileModule profileModule;

    private fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    private AccountInteractorModule accountsManager;

    private DataSourceRepositoryFactory aggregationModule;

    private MainComponent mainComponent;

    private DashboardComponentBuilder() {}

    /**
     * Sets the component that can be a dependency of {@link WidgetListProvider}.
     */
    public DashboardComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = checkNotNull(mainComponent);
      return this;
    }

    /**
     * Returns a new {@link WidgetListProvider}.
     *
     * @throws IllegalStateException if {@link #setMainComponent(net.norvemex.mescomptes.main.MainComponent)} has not been set.
     */
    public WidgetListProvider build() {
      
      // Each default is stored back in the builder, so a second build() call reuses the same
      // module objects, including the shared dashboardModule and aggregationModule.
      if (dashboardModule == null) {
        this.dashboardModule = new DashboardRepositoryModule();
      }
      if (accountSituationModule == null) {
        this.accountSituationModule = new fr.lorveto.android.common.profile.accountsituation.AccountSituationModule();
      }
      if (accountModule == null) {
        this.accountModule = new fr.lorveto.android.common.account.AccountModule();
      }
      if (profileModule == null) {
        this.profileModule = new fr.lorveto.android.common.profile.ProfileModule();
      }
      if (homeModule == null) {
        this.homeModule = new fr.lorveto.android.common.home.HomeInteractorModule();
      }
      if (accountsManager == null) {
        this.accountsManager = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Checked after the defaults are filled; throws IllegalStateException when setMainComponent
      // was never called.
      checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DashboardComponentImpl( dashboardModule,  accountSituationModule,  accountModule,  profileModule,  homeModule,  accountsManager,  aggregationModule,  mainComponent);
    }
  }
}
