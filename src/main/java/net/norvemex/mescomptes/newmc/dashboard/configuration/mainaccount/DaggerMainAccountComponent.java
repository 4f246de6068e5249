/*
 * Wires the dashboard's main account configuration screen. MainAccountComponentBuilder defaults
 * six modules and requires a MainComponent; build() returns a MainAccountComponentImpl.
 * getViewModel() needs one interactor from accountSituationInteractor(), which gathers the account
 * details interactor, two profile repositories and three weather sources. The account details
 * interactor is itself built from account, terms and quick-action providers. No provider keeps its
 * result, so each getViewModel() call rebuilds this graph and queries MainComponent again, for
 * example calling getCacheManager() seven times. Every MainComponent value except
 * isFeatureEnabled() is null-checked, so a null getter result aborts construction with
 * NullPointerException.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount;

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
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.dashboard.widget.configuration.mainaccount.infrastructure.DashboardConfigurationMainAccountViewModel;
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

public final class DaggerMainAccountComponent {
  public static MainAccountComponentBuilder builder() {
    return new MainAccountComponentBuilder(null);
  }

  /**
   * Keeps six modules and the parent MainComponent. profileModule and aggregationModule each feed
   * two providers; the other four modules feed one each.
   */
  public static final class MainAccountComponentImpl implements MainAccountWidgetComponent {
    public final fr.lorveto.android.common.account.AccountModule accountModule;

    public final fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituation;

    public final fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public final ProfileModule profileModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final AccountInteractorModule accountSelector;

    public final MainComponent mainComponent;

    public final MainAccountComponentImpl mainAccountComponentImpl = this;

    /**
     * Assigns its arguments without null checks; build() guarantees non-null values and passes
     * them in this parameter order.
     */
    public MainAccountComponentImpl(
        fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationParam,
        fr.lorveto.android.common.account.AccountModule accountModuleParam, ProfileModule profileModuleParam,
        fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountSelectorParam, DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.accountSituation = accountSituationParam;
      this.homeModule = homeModuleParam;
      this.accountModule = accountModuleParam;
      this.aggregationModule = aggregationModuleParam;
      this.accountSelector = accountSelectorParam;
      this.profileModule = profileModuleParam;

    }

    // The holder argument is always null; it only selects this constructor.
    public MainAccountComponentImpl(
        fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationParam,
        fr.lorveto.android.common.account.AccountModule accountModuleParam, ProfileModule profileModuleParam,
        fr.lorveto.android.common.home.HomeInteractorModule homeModuleParam,
        AccountInteractorModule accountSelectorParam, DataSourceRepositoryFactory aggregationModuleParam,
        MainComponent mainComponent, MainAccountModuleHolder moduleHolder) {
      this(accountSituationParam, accountModuleParam, profileModuleParam, homeModuleParam, accountSelectorParam, aggregationModuleParam, mainComponent);
    }

    /**
     * Builds a new view model on each call. The coroutine scope and masked number formatter are
     * checked before the interactor graph is built.
     */
    @Override
    public DashboardConfigurationMainAccountViewModel getViewModel() {
      return new DashboardConfigurationMainAccountViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), accountSituationInteractor());
    }

    /**
     * Evaluates accountRepository(), the session store, aggregationRepository() and
     * provideInteractor(), in that order.
     */
    public final AccountsInteractor2 homeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), aggregationRepository(), provideInteractor());
    }

    /**
     * Built the same way as in the carbon footprint component: accountModule plus four
     * null-checked MainComponent values.
     */
    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Passes transformer() between the cache manager and the data source factory, so each call
     * also builds a new BudgetInsightAccountMapper.
     */
    public final TermsRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), transformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Reads aggregationModule, like aggregationRepository() does, together with the local date
     * converter.
     */
    public final BudgetInsightAccountMapper transformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Both this and profileDataSource() go through profileModule. This one also passes a new
     * DateFormatter; profileDataSource() does not.
     */
    public final DeviceRepository profileRepository() {
      return ProfileDataRepositoryFactory.provideDataRepository(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new DateFormatter());
    }

    public final ConfigurationRepository profileDataSource() {
      return ProfileCacheRepositoryFactory.provideCacheRepository(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * The three weather providers share most of their inputs but differ in factory and argument
     * order. This one passes the unchecked isFeatureEnabled() flag first, and each of the three
     * calls WeatherUrlFactory.provideUrl() separately.
     */
    public final WeatherRepository weatherRepository() {
      return WeatherRepositoryFactory2.provideRepository(mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * Unlike the other two weather providers, this one also takes a new WeatherMapper and puts the
     * API URL ahead of the data source factory.
     */
    public final WeatherCache weatherForecastRepository() {
      return WeatherServiceFactory.provideWeatherCache(Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), new WeatherMapper(), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * Takes the same arguments in the same order as weatherRepository(), but through a different
     * factory, and returns the remote source.
     */
    public final WeatherRemoteSource weatherStatusRepository() {
      return WeatherCacheRepositoryFactory.provideRemoteSource(mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), WeatherUrlFactory.provideUrl(), Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource()));
    }

    /**
     * The only provider that reads accountSelector; it pairs that module with the feature flipper.
     */
    public final QuickActionsConfig provideInteractor() {
      return InteractorFactory.provideInteractor(accountSelector, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Evaluates eleven arguments left to right, building homeInteractor() first and the three
     * weather sources last. One call therefore reads getSessionStore() three times: here, in
     * homeInteractor() and in accountRepository().
     */
    public final WeatherPrefInteractor accountSituationInteractor() {
      return AccountInteractorFactory.provideInteractor(accountSituation, homeInteractor(), profileDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), profileRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), weatherForecastRepository(), weatherRepository(), weatherStatusRepository());
    }
  }

  /**
   * Module fields are public and may be left null. The builder field accountSelectorModule becomes
   * the component's accountSelector.
   */
  public static final class MainAccountComponentBuilder {
    public fr.lorveto.android.common.profile.accountsituation.AccountSituationModule accountSituationModule;

    public fr.lorveto.android.common.account.AccountModule accountModule;

    public ProfileModule profileModule;

    public fr.lorveto.android.common.home.HomeInteractorModule homeModule;

    public AccountInteractorModule accountSelectorModule;

    public DataSourceRepositoryFactory aggregationModule;

    public MainComponent mainComponent;

    public MainAccountComponentBuilder() {
    }

    // The holder argument is always null; it only selects this constructor.
    public MainAccountComponentBuilder(MainAccountBuilderHolder holder) {
      this();
    }

    /**
     * A null argument throws NullPointerException immediately.
     */
    public MainAccountComponentBuilder setMainModule(
        MainComponent mainComponentParam) {
      this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }

    /**
     * Defaults every unset module, then throws IllegalStateException if no MainComponent was set.
     * The trailing null selects the constructor that takes the holder.
     */
    public MainAccountWidgetComponent build() {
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
      if (accountSelectorModule == null) {
        this.accountSelectorModule = new AccountInteractorModule();
      }
      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new MainAccountComponentImpl(accountSituationModule, accountModule, profileModule, homeModule, accountSelectorModule, aggregationModule, mainComponent, null);
    }
  }
}
