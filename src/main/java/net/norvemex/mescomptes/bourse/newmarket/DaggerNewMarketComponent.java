/*
 * Builds the object graph for a NewMarketFragment and writes it into the fragment's fields. A
 * DaggerNewMarketComponentBuilder collects a MarketViewHolder and a MainComponent, fills in
 * default modules, and creates a NewMarketComponentImpl. That component then injects a fragment
 * through onResult or injectMembers. Shared services come from the MainComponent, while
 * controllers, repositories, data sources and formatters are built anew by the component's own
 * methods on every call, with no caching. Setters must run before build, and build before
 * injection.
 */
package net.norvemex.mescomptes.bourse.newmarket;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.hubsavings.HubSavingsRepositoryFactory;
import fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bourse.newmarket.MarketViewHolder;
import fr.lorveto.bourse.newmarket.NewMarketNewsDataSourceFactory;
import fr.lorveto.bourse.newmarket.NewMarketNewsDataSources;
import fr.lorveto.bourse.newmarket.NewMarketNewsVideoDataSourceFactory;
import fr.lorveto.bourse.newmarket.NewMarketRemoteStoreFactory;
import fr.lorveto.bourse.newmarket.NewMarketStoreFactory;
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsResponse;
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsVideoResponse;
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketController;
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketMenuPresenter;
import fr.lorveto.bourse.newmarket.infrastructure.NewsPresenter;
import fr.lorveto.bourse.newmarket.interactor.NewMarketOverviewInteractor;
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsRepository;
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsVideoRepository;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.TimeZoneNameProvider;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holder class whose only entry point is builder(); all state lives in the builder and the
 * component it creates.
 */
public final class DaggerNewMarketComponent {

  /**
   * Each call returns an independent builder, so two components never share module instances
   * unless the same objects are set on both.
   */
  public static DaggerNewMarketComponentBuilder builder() {
    return new DaggerNewMarketComponentBuilder();
  }

  /**
   * Keeps the modules and the MainComponent fixed at construction, and exposes injection through
   * the ResultListener callback.
   */
  public static final class NewMarketComponentImpl implements ResultListener {
    public final AccountModule accountModule;

    public final MainComponent mainComponent;

    public final HubSavingsRepositoryModule hubSavingsModule;

    public final fr.lorveto.bourse.newmarket.NewMarketNewsDataSources newsModule;

    public final fr.lorveto.bourse.newmarket.MarketViewHolder newMarketModule;

    public final NewMarketComponentImpl self;

    public NewMarketComponentImpl(MarketViewHolder newMarketModuleParam, AccountModule accountModuleParam, HubSavingsRepositoryModule hubSavingsModuleParam, NewMarketNewsDataSources newsModuleParam, MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.accountModule = accountModuleParam;
      this.hubSavingsModule = hubSavingsModuleParam;
      this.newsModule = newsModuleParam;
      this.newMarketModule = newMarketModuleParam;
    }

    @Override
    public void onResult(NewMarketFragment instance) {
      injectMembers(instance);
    }

    /**
     * Fills the fragment in the order shown, first the analytics and main-activity fields and then
     * the new-market fields. Every MainComponent value that passes through
     * checkNotNullFromComponent throws a NullPointerException if the MainComponent returns null,
     * so a partly set up MainComponent fails here rather than later. Injecting the same fragment
     * twice replaces its controller, gateway and batch manager with fresh, separate instances.
     */
    public NewMarketFragment injectMembers(NewMarketFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // The batch manager is built locally by provideBatch, not taken from the MainComponent, so
      // each injection gets its own.
      MainActivityInjector.injectBatchClient(instance, provideBatch());
      NewMarketInjector.setCommonCore(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
      NewMarketInjector.setNewsController(instance, newNewsController());
      NewMarketInjector.setNewsRepositoryGateway(instance, newNewsGateway());
      NewMarketInjector.setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      return instance;
    }

    /**
     * Combines accountModule with four MainComponent services; any null service aborts with a
     * NullPointerException.
     */
    public AccountRepository provideAccountRepository() {
      return AccountRepositoryFactory
          .provideRepository(
              accountModule,
              Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
              Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
              Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Returns the comptes AccountRepository type, written fully qualified because the imported
     * AccountRepository name is already taken by provideAccountRepository.
     */
    public fr.lorveto.comptes.repository.AccountRepository provideComptesRepository() {
      return HubSavingsRepositoryFactory
          .provideRepository(
              hubSavingsModule,
              Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
              Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public BatchManager provideBatch() {
      // Only the environment is null-checked; the app code, cache size and retry values are passed
      // on exactly as the MainComponent returns them.
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public DataSource<Unit, JsonNewMarketNewsResponse> provideNewsDataSource() {
      // This and provideNewsVideoDataSource use the same newsModule and the same MainComponent
      // data source and differ only in the response type they produce.
      return NewMarketNewsDataSourceFactory
          .provideNewsDataSource(newsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()));
    }

    public DataSource<Unit, JsonNewMarketNewsVideoResponse> provideNewsVideoDataSource() {
      return NewMarketNewsVideoDataSourceFactory
          .provideNewsVideoDataSource(newsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()));
    }

    /**
     * Each call rebuilds the whole chain: controller, interactor, both news repositories, both
     * account repositories and the formatter.
     */
    public NewMarketController newNewsController() {
      return new NewMarketController(newNewsInteractor());
    }

    public NewMarketOverviewInteractor newNewsInteractor() {
      // Arguments are positional, and two of them are account repositories of different types, so
      // the order must match the interactor's constructor exactly.
      return new NewMarketOverviewInteractor(
          provideAccountRepository(),
          provideComptesRepository(),
          newNewsRepository(),
          newNewsFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          newNewsVideoRepository());
    }

    public NewMarketMenuPresenter newNewsGateway() {
      // Gets its store from newMarketModule, the same module that newNewsFormatter uses for its
      // remote store.
      return new NewMarketMenuPresenter(
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          NewMarketStoreFactory.provideStore(newMarketModule),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    public NewMarketNewsRepository newNewsRepository() {
      return new NewMarketNewsRepository(
          provideNewsDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public NewMarketNewsVideoRepository newNewsVideoRepository() {
      return new NewMarketNewsVideoRepository(
          provideNewsVideoDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }
    /**
     * Creates new currency, date and time-zone helpers on every call instead of sharing them.
     */
    public NewsPresenter newNewsFormatter() {
      return new NewsPresenter(
          NewMarketRemoteStoreFactory.provideRemoteStore(newMarketModule),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          new CurrencyFormatter(),
          new DateFormatter(),
          new TimeZoneNameProvider());
    }
  }

  /**
   * Fields are public and mutable, so they can be assigned directly as well as through the
   * setters; build reads them only once.
   */
  public static final class DaggerNewMarketComponentBuilder {
    public MarketViewHolder newMarketModule;

    public AccountModule accountModule;

    public HubSavingsRepositoryModule hubSavingsModule;

    public NewMarketNewsDataSources newsModule;

    public MainComponent mainComponent;

    public DaggerNewMarketComponentBuilder() {
    }

    /**
     * newMarketModule is checked first, so when both required values are missing the
     * IllegalStateException names MarketViewHolder. The account, hub-savings and news modules fall
     * back to new default instances only when left null. The builder keeps those defaults, so a
     * second build reuses them.
     */
    public ResultListener build() {
      Preconditions.checkBuilderRequirement(newMarketModule, MarketViewHolder.class);
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (hubSavingsModule == null) {
        this.hubSavingsModule = new HubSavingsRepositoryModule();
      }
      if (newsModule == null) {
        this.newsModule = new NewMarketNewsDataSources();
      }
      Preconditions.checkBuilderRequirement(mainComponent, net.norvemex.mescomptes.main.MainComponent.class);
      return new NewMarketComponentImpl(newMarketModule, accountModule, hubSavingsModule, newsModule, mainComponent);
    }

    /**
     * checkNotNull rejects null right away, so the check in build only catches a setter that was
     * never called.
     */
    public DaggerNewMarketComponentBuilder setMainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public DaggerNewMarketComponentBuilder setNewMarketModule(MarketViewHolder newMarketModule) {
      this.newMarketModule = Preconditions.checkNotNull(newMarketModule);
      return this;
    }
  }
}
