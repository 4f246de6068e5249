/*
 * Assembles the view model for configuring the dashboard widget list, using the same
 * builder-then-Impl pattern as the main account selector plus a dashboard module for widget
 * storage. getViewModel combines the coroutine scope, the order use case and the widget mapper.
 * The order use case joins a widget repository, backed by encrypted file storage of widget lists
 * keyed by String, with the account situation interactor. The widget mapper needs the home
 * interactor too. Because nothing is cached in this class, one getViewModel call reaches
 * getHomeInteractor twice, once along each path.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.order;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.profile.ProfileCacheRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileDataRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.accountsituation.AccountInteractorFactory;
import fr.lorveto.android.common.profile.weather.WeatherCacheRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory2;
import fr.lorveto.android.common.profile.weather.WeatherServiceFactory;
import fr.lorveto.android.common.profile.weather.WeatherUrlFactory;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.dashboard.widget.configuration.domain.CommonWidgetInteractor;
import fr.lorveto.dashboard.widget.configuration.domain.WidgetConfigurationInteractor;
import fr.lorveto.dashboard.widget.configuration.infrastructure.DashboardWidgetListConfigurationViewModel;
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
import net.norvemex.mescomptes.newmc.dashboard.DashboardRepositoryModule;
import net.norvemex.mescomptes.newmc.dashboard.ObjectMapperFactory;
import net.norvemex.mescomptes.newmc.dashboard.WidgetDataSourceFactory;

/**
 * Holds only the static builder entry point and the two nested classes, with no state of its own.
 */
public final class OrderComponent {
  /**
   * Returns a fresh builder on each call, so module instances are never shared between builders.
   */
  public static OrderComponent.OrderComponentBuilder builder() {
    return new OrderComponent.OrderComponentBuilder();
  }

  /**
   * dashboardModule is the extra module this graph needs for widget storage and the object mapper;
   * like the others it is public and gets a default when left null.
   */
  public static final class OrderComponentBuilder {
    public DashboardRepositoryModule dashboardModule;

    public fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    public fr.lorveto.android.common.account.AccountModule accountModule;

    public ProfileModule profileModule;

    public fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public AccountInteractorModule accountsModule;

    public DataSourceRepositoryFactory aggregationModule;

    public MainComponent mainModule;

    public OrderComponentBuilder() {
    }

    /**
     * Fails immediately with a NullPointerException on null, so the error points at the caller
     * rather than at build; returns this for chaining.
     */
    public OrderComponent.OrderComponentBuilder setMainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Each missing module is replaced by a default and stored back in the builder, so a second
     * build reuses these instances. The result is exposed only as ConfigurationViewModelHolder.
     */
    public ConfigurationViewModelHolder build() {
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
        this.profileModule = new ProfileModule();
      }
      if (homeModule == null) {
        this.homeModule = new fr.lorveto.android.common.home.HomeInteractorModule();
      }
      if (accountsModule == null) {
        this.accountsModule = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      // Throws IllegalStateException naming MainComponent if mainModule was never set;
      // MainComponent is the only input without a default.
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new OrderComponent.OrderComponentImpl(dashboardModule, accountSituationModule, accountModule, profileModule, homeModule, accountsModule, aggregationModule, mainModule);
    }
  }

  /**
   * Stores the eight inputs in final fields; every getter builds its dependency again on each
   * call, with no field caching a result.
   */
  public static final class OrderComponentImpl implements ConfigurationViewModelHolder {
    public final DashboardRepositoryModule dashboardModule;

    public final fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final ProfileModule profileModule;

    public final fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public final AccountInteractorModule accountsModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final MainComponent mainModule;

    public final OrderComponent.OrderComponentImpl component = this;

    public OrderComponentImpl(DashboardRepositoryModule dashboardModuleParam,
        fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModuleParam,
        fr.lorveto.android.common.account.AccountModule accountModuleParam,
        ProfileModule profileModuleParam, fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountsModuleParam, DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainModuleParam) {

      // Plain field stores whose order has no effect; nothing is null-checked here, because the
      // constructor relies on build having supplied every module.
      this.mainModule = mainModuleParam;
      this.dashboardModule = dashboardModuleParam;
      this.accountSituationModule = accountSituationModuleParam;
      this.accountModule = accountModuleParam;
      this.profileModule = profileModuleParam;
      this.homeModule = homeModuleParam;
      this.accountsModule = accountsModuleParam;
      this.aggregationModule = aggregationModuleParam;
    }

    /**
     * Java evaluates these arguments left to right: the coroutine scope is checked, then the order
     * use case is built, then the widget mapper. A null from any MainComponent getter throws a
     * NullPointerException before the view model exists.
     */
    @Override
    public DashboardWidgetListConfigurationViewModel getViewModel() {
      return new DashboardWidgetListConfigurationViewModel(Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()), getOrderUseCase(), getWidgetInfrastructure());
    }

    /**
     * Called from both getAccountSituationInteractor and getWidgetInfrastructure within one
     * getViewModel call; this class makes two separate factory calls, and whether they yield the
     * same object is up to the factory.
     */
    public final AccountsInteractor2 getHomeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, getAccountRepository(), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), getAggregationRepository(), getMainAccountInteractor());
    }

    /**
     * Needs the data source factory, session store, cache manager and error reporter from
     * MainComponent, null-checked in that order.
     */
    public final AccountRepository getAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * In argument order it triggers getHomeInteractor, both profile getters and all three weather
     * getters, so one call starts a large part of this graph.
     */
    public final WeatherPrefInteractor getAccountSituationInteractor() {
      return AccountInteractorFactory.provideInteractor(accountSituationModule, getHomeInteractor(), getProfileDataRepository(), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), Preconditions.checkNotNullFromComponent(mainModule.getUserRepository()), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()), getProfileRepository(), Preconditions.checkNotNullFromComponent(mainModule.getUserCredentialsRepository()), getWeatherForecastRepository(), getWeatherRepository(), getWeatherSummaryRepository());
    }

    /**
     * Builds the terms repository from the request factory, cache manager, data source factory and
     * error reporter, plus a mapper freshly made by getTransformer.
     */
    public final TermsRepository getAggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainModule.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), getTransformer(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Depends only on the aggregation module and the local date converter, and is rebuilt on every
     * getAggregationRepository call.
     */
    public final BudgetInsightAccountMapper getTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainModule.getLocalDateConverter()));
    }

    /**
     * A new DateFormatter is made on each call and passed with the shared data source factory,
     * cache manager and error reporter; the result is typed as DeviceRepository.
     */
    public final DeviceRepository getProfileRepository() {
      return ProfileDataRepositoryFactory.provideDataRepository(profileModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), new DateFormatter());
    }

    /**
     * Takes the same inputs as getProfileRepository but without the DateFormatter, and returns a
     * ConfigurationRepository from the cache repository factory.
     */
    public final ConfigurationRepository getProfileDataRepository() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(profileModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Pairs the session store with the encrypted widget storage; each call rebuilds that storage
     * and its object mapper.
     */
    public final DashboardWidgetRepository getWidgetRepository() {
      return new DashboardWidgetRepository(Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), getWidgetNetworkSource());
    }

    /**
     * Wraps the account situation interactor directly, as the selector's use case does; here it
     * becomes the second input of the order use case.
     */
    public final CommonWidgetInteractor getConfigurationUseCase() {
      return new CommonWidgetInteractor(getAccountSituationInteractor());
    }

    /**
     * Because arguments are evaluated left to right, the widget repository is built before the
     * configuration use case. A null session store, context, crypto or object mapper therefore
     * fails before any account or weather dependency is touched.
     */
    public final WidgetConfigurationInteractor getOrderUseCase() {
      return new WidgetConfigurationInteractor(getWidgetRepository(), getConfigurationUseCase());
    }

    /**
     * Formats widgets using the resources and masked number formatter, both null-checked, together
     * with a home interactor built separately from the one inside the order use case.
     */
    public final WidgetMapper getWidgetInfrastructure() {
      return new WidgetMapper(Preconditions.checkNotNullFromComponent(mainModule.getResources()), Preconditions.checkNotNullFromComponent(mainModule.getMaskedNumberFormatter()), getHomeInteractor());
    }

    /**
     * Builds storage for a map from String keys to lists of DashboardWidget from the app context,
     * the crypto object and the mapper returned by getObjectMapper.
     */
    public final EncryptedFileStorage<Map<String, List<DashboardWidget>>> getWidgetNetworkSource() {
      return WidgetDataSourceFactory.provideWidgetDataSource(dashboardModule, Preconditions.checkNotNullFromComponent(mainModule.getContext()), Preconditions.checkNotNullFromComponent(mainModule.getCrypto()), getObjectMapper());
    }

    /**
     * Needs only the accounts module and the feature flipper. Its result feeds getHomeInteractor.
     */
    public final QuickActionsConfig getMainAccountInteractor() {
      return InteractorFactory.provideInteractor(accountsModule, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    /**
     * Passes the MainComponent's ObjectMapper through the dashboard module's factory; the result
     * is used only by getWidgetNetworkSource.
     */
    public final ObjectMapper getObjectMapper() {
      return ObjectMapperFactory.provideObjectMapper(dashboardModule, Preconditions.checkNotNullFromComponent(mainModule.getObjectMapper()));
    }

    /**
     * The three weather getters request the same MainComponent values, but each factory takes them
     * in its own positional order, so any change must be checked against each signature.
     * isFeatureEnabled is passed without the null check the other values get.
     */
    public final WeatherRepository getWeatherRepository() {
      return WeatherRepositoryFactory2.provideRepository(mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainModule.getNotificationDataSource()));
    }

    /**
     * Unlike its two siblings, this getter puts the API URL first and the feature flag third, and
     * creates a new WeatherMapper on every call.
     */
    public final WeatherCache getWeatherForecastRepository() {
      return WeatherServiceFactory.provideWeatherCache(Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), new WeatherMapper(), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainModule.getNotificationDataSource()));
    }

    /**
     * Uses the same argument order as getWeatherRepository; provideUrl is called again here, so
     * each weather getter obtains its own URL value.
     */
    public final WeatherRemoteSource getWeatherSummaryRepository() {
      return WeatherCacheRepositoryFactory.provideRemoteSource(mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainModule.getNotificationDataSource()));
    }
  }
}
