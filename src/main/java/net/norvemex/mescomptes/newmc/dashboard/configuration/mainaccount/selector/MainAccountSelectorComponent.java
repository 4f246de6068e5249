/*
 * Assembles the view model for choosing the dashboard's main account by passing modules and
 * app-wide objects through a chain of factory calls. The builder fills any unset module with a
 * default instance, requires a MainComponent, and hands everything to the Impl, which keeps them
 * in final fields. getViewModel takes scope, resources and formatter straight from the
 * MainComponent and builds its use case through getSelectorUseCase. That call walks down through
 * the account situation interactor, the home interactor and the account, aggregation, profile and
 * weather sources. No result is cached in this class, so each getViewModel call runs the whole
 * chain again.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount.selector;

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
import fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure.DashboardConfigurationMainAccountSelectorViewModel;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.network.transformer.WeatherMapper;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherRepository;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds only the static builder entry point and the two nested classes; it has no state of its
 * own.
 */
public final class MainAccountSelectorComponent {
  /**
   * Returns a fresh builder on each call, so no module instances are shared between builders.
   */
  public static MainAccountSelectorComponent.MainAccountSelectorComponentBuilder builder() {
    return new MainAccountSelectorComponent.MainAccountSelectorComponentBuilder();
  }

  /**
   * The module fields are public and may be set directly before build; any left null is replaced
   * by a default in build, while mainModule has no default and must be set.
   */
  public static final class MainAccountSelectorComponentBuilder {
    public fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    public fr.lorveto.android.common.account.AccountModule accountModule;

    public ProfileModule profileModule;

    public fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public AccountInteractorModule accountsModule;

    public DataSourceRepositoryFactory aggregationModule;

    public MainComponent mainModule;

    public MainAccountSelectorComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Dagger's Preconditions, so a missing
     * main component is reported here rather than later in build; returns this for chaining.
     */
    public MainAccountSelectorComponent.MainAccountSelectorComponentBuilder setMainModule(
        MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Defaults are written back into the builder's own fields, so calling build twice hands both
     * components the same module instances. The caller gets the provider interface, not the Impl
     * type.
     */
    public MainAccountSelectorViewModelProvider build() {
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
      // Throws IllegalStateException naming MainComponent if mainModule is still null; by this
      // point the defaults above have already been stored in the builder.
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new MainAccountSelectorComponent.MainAccountSelectorComponentImpl(accountSituationModule, accountModule, profileModule, homeModule, accountsModule, aggregationModule, mainModule);
    }
  }

  /**
   * Keeps the modules the builder passed and produces each dependency on demand; every getter
   * calls its factory again, and no field caches a result.
   */
  public static final class MainAccountSelectorComponentImpl implements MainAccountSelectorViewModelProvider {
    public final fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final ProfileModule profileModule;

    public final fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public final AccountInteractorModule accountsModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final MainComponent mainModule;

    public final MainAccountSelectorComponent.MainAccountSelectorComponentImpl component = this;

    public MainAccountSelectorComponentImpl(
        fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModuleParam,
        fr.lorveto.android.common.account.AccountModule accountModuleParam,
        ProfileModule profileModuleParam,
        fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountsModuleParam,
        DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainModuleParam) {

      // Plain field stores with no side effects, so their order does not matter; nothing is
      // null-checked here, because the constructor relies on build having supplied every module.
      this.mainModule = mainModuleParam;
      this.accountSituationModule = accountSituationModuleParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
      this.aggregationModule = aggregationModuleParam;
      this.accountsModule = accountsModuleParam;
      this.profileModule = profileModuleParam;
    }

    /**
     * Arguments are evaluated left to right: the three MainComponent values are checked first, and
     * checkNotNullFromComponent throws a NullPointerException if any getter returns null. This
     * happens before getSelectorUseCase starts building the interactor chain.
     */
    @Override
    public DashboardConfigurationMainAccountSelectorViewModel getViewModel() {
      return new DashboardConfigurationMainAccountSelectorViewModel(Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()), Preconditions.checkNotNullFromComponent(mainModule.getResources()), Preconditions.checkNotNullFromComponent(mainModule.getMaskedNumberFormatter()), getSelectorUseCase());
    }

    /**
     * Combines the account repository, the session store, the terms repository from
     * getAggregationRepository and the config from getMainAccountInteractor; each call builds
     * those sub-dependencies anew.
     */
    public final AccountsInteractor2 getHomeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, getAccountRepository(), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), getAggregationRepository(), getMainAccountInteractor());
    }

    public final AccountRepository getAccountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * This is the hub of the graph. In argument order it triggers getHomeInteractor, both profile
     * getters and all three weather getters, so one call reaches every other getter here except
     * getViewModel and getSelectorUseCase.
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
     * Depends only on the aggregation module and the MainComponent's local date converter, and is
     * rebuilt on every getAggregationRepository call.
     */
    public final BudgetInsightAccountMapper getTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainModule.getLocalDateConverter()));
    }

    /**
     * A new DateFormatter is created on every call and passed to the data repository factory
     * alongside the shared data source factory, cache manager and error reporter; the result is
     * typed as DeviceRepository.
     */
    public final DeviceRepository getProfileRepository() {
      return ProfileDataRepositoryFactory.provideDataRepository(profileModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), new DateFormatter());
    }

    /**
     * Takes the same inputs as getProfileRepository but without the DateFormatter, and goes
     * through the cache repository factory to return a ConfigurationRepository.
     */
    public final ConfigurationRepository getProfileDataRepository() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(profileModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Wraps the account situation interactor with a direct constructor call rather than a factory;
     * this is the only use case the selector view model receives.
     */
    public final CommonWidgetInteractor getSelectorUseCase() {
      return new CommonWidgetInteractor(getAccountSituationInteractor());
    }

    /**
     * Needs only the accounts module and the feature flipper. Its result feeds getHomeInteractor.
     */
    public final QuickActionsConfig getMainAccountInteractor() {
      return InteractorFactory.provideInteractor(accountsModule, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    /**
     * The three weather getters ask MainComponent for the same values, but each factory takes them
     * in its own positional order, so any change must be checked against each signature.
     * isFeatureEnabled is passed without the null check the other values get.
     */
    public final WeatherRepository getWeatherRepository() {
      return WeatherRepositoryFactory2.provideRepository(mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainModule.getNotificationDataSource()));
    }

    /**
     * Unlike the other two weather getters, this one passes the API URL first and the feature flag
     * third, and it adds a new WeatherMapper on each call.
     */
    public final WeatherCache getWeatherForecastRepository() {
      return WeatherServiceFactory.provideWeatherCache(Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), new WeatherMapper(), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainModule.getNotificationDataSource()));
    }

    /**
     * Uses the same argument order as getWeatherRepository; WeatherUrlFactory.provideUrl is called
     * again here, once per weather getter.
     */
    public final WeatherRemoteSource getWeatherSummaryRepository() {
      return WeatherCacheRepositoryFactory.provideRemoteSource(mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainModule.getNotificationDataSource()));
    }
  }
}
