/*
 * Builds and wires the ATM and agency finder graph for AtmFinderActivity. The builder needs an
 * AtmFinderModule and the main app component, and defaults the agencies, Retrofit, agency and
 * nearby-agencies modules. The constructor of AtmFinderComponentImpl runs initialize, which
 * connects adapters over app component getters to Retrofit APIs, data sources, repositories,
 * interactors and presenters, ending in one cached AtmFinder. inject then fills the activity
 * through the shared injectors and AtmFinderActivityInjector, taking the filter and
 * nearby-agencies wrappers from that AtmFinder and the view decorator holder from its own cached
 * provider.
 */
package net.norvemex.mescomptes.emergency.atmfinder;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.atmfinder.AgenciesInteractorFactory;
import fr.lorveto.atmfinder.AgencyFinderDependenciesFactory;
import fr.lorveto.atmfinder.AgenciesViewDecoratorFactory;
import fr.lorveto.atmfinder.AgenciesViewFactory;
import fr.lorveto.atmfinder.AtmFinder;
import fr.lorveto.atmfinder.AtmFinderModule;
import fr.lorveto.atmfinder.ExecutingAgenciesInteractorFactory;
import fr.lorveto.atmfinder.ExecutingNearbyAgencyServiceFactory;
import fr.lorveto.atmfinder.RetrofitFactory;
import fr.lorveto.atmfinder.RetrofitModule;
import fr.lorveto.atmfinder.agencies.AgenciesApiFactory;
import fr.lorveto.atmfinder.agencies.AgenciesModule;
import fr.lorveto.atmfinder.agencies.AgenciesStoreFactory;
import fr.lorveto.atmfinder.agencies.AtmPointOfInterestSourceFactory;
import fr.lorveto.atmfinder.agencies.infrastructure.AgenciesPresenter;
import fr.lorveto.atmfinder.agencies.infrastructure.AgenciesPresenterFactory;
import fr.lorveto.atmfinder.agencies.infrastructure.AtmPointOfInterestApi;
import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse;
import fr.lorveto.atmfinder.agencies.interactor.AddressRepository;
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor;
import fr.lorveto.atmfinder.agencies.interactor.AgencyRepository;
import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater;
import fr.lorveto.atmfinder.agencies.view.AgenciesView;
import fr.lorveto.atmfinder.agency.AgencyApiFactory;
import fr.lorveto.atmfinder.agency.AgencyDisplayModelMapper;
import fr.lorveto.atmfinder.agency.AgencyHeaderFactory;
import fr.lorveto.atmfinder.agency.AgencyModule;
import fr.lorveto.atmfinder.agency.AgencyRepositoryFactory;
import fr.lorveto.atmfinder.agency.AgencySourceFactory;
import fr.lorveto.atmfinder.agency.domain.BankPointRepository;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyPresenter;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyPresenterFactory;
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryApi;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.atmfinder.agency.interactor.AgencyInteractorFactory;
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor;
import fr.lorveto.atmfinder.nearbyagencies.NearbyAgenciesApiFactory;
import fr.lorveto.atmfinder.nearbyagencies.NearbyAgenciesModule;
import fr.lorveto.atmfinder.nearbyagencies.NearbyAgenciesUseCaseFactory;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.AtmSummaryApi;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesDataSource;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesDataSourceFactory;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesPresenter;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesPresenterFactory;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractorFactory;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AtmFinderComponent {

  public static AtmFinderComponentBuilder builder() {
    // The null marker selects the delegating builder constructor, so every module field starts
    // null.
    return new AtmFinderComponentBuilder(null);
  }

  public static final class AtmFinderComponentBuilder {

    public AtmFinderModule module;

    public AgenciesModule agenciesModule;

    /**
     * Holds the RetrofitModule that initialize hands to RetrofitFactory; build supplies a new one
     * when it is still null.
     */
    public RetrofitModule viewModule;

    public AgencyModule agencyModule;

    public NearbyAgenciesModule nearbyAgenciesModule;

    public MainComponent appComponent;

    public AtmFinderComponentBuilder() {
    }

    public AtmFinderComponentBuilder(AtmFinderSyntheticMarkerTwo marker) {
      this();
    }

    public AtmFinderComponentBuilder setModule(AtmFinderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AtmFinderComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AtmFinderCallback build() {
      // Only module and appComponent are required. module is checked first, so a missing module
      // throws IllegalStateException before any default is assigned, while a missing app component
      // fails only after the four defaults are set.
      Preconditions.checkBuilderRequirement(module, AtmFinderModule.class);
      if (agenciesModule == null) {
        this.agenciesModule = new AgenciesModule();
      }
      if (viewModule == null) {
        this.viewModule = new RetrofitModule();
      }
      if (agencyModule == null) {
        this.agencyModule = new AgencyModule();
      }
      if (nearbyAgenciesModule == null) {
        this.nearbyAgenciesModule = new NearbyAgenciesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // The null marker selects the implementation constructor that delegates to the six-argument
      // one.
      return new AtmFinderComponentImpl(module, agenciesModule, viewModule, agencyModule, nearbyAgenciesModule, appComponent, null);
    }
  }

  public static final class AtmFinderComponentImpl implements AtmFinderCallback {
    public final AtmFinderComponentImpl atmFinderComponentImpl = this;

    public final AtmFinderModule module;

    public final MainComponent appComponent;

    /**
     * Provider fields are assigned once in initialize and not changed afterwards; only the two
     * providers wrapped by DoubleCheck are shown to reuse their value, while the app component
     * adapters call their getter on every get.
     */
    public Provider<CacheManager> cacheProvider;

    public Provider<ErrorReporter> exceptionProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<EndpointResolver> networkProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<AtmPointOfInterestApi> agenciesApi;

    public Provider<DataSource<String, JsonAtmPointOfInterestResponse>> agenciesDataSource;

    public Provider<DataSourceFactory> dataSourceProvider;

    public Provider<AgencyRepository> agenciesInteractorProvider;

    public Provider<AddressRepository> agenciesInteractorProvider2;

    public Provider<AtmSummaryApi> nearbyAgenciesApi;

    public Provider<NearbyAgenciesDataSource> nearbyAgenciesRepository;

    public Provider<NearbyAgenciesRepository> nearbyAgenciesInteractorProvider;

    public Provider<FeatureFlipper> featureFlipperProvider;

    public Provider<AgenciesInteractor> agenciesInteractorFactory;

    public Provider<NearbyAgenciesInteractor> nearbyAgenciesInteractorProvider2;

    public Provider<AgencySummaryApi> agencyApi;

    public Provider<DataSource<BankPointRequestParams, JsonAtmSummaryResponse>> agencyDataSource;

    public Provider<BankPointRepository> bankPointRepositoryProvider;

    public Provider<AgencySummaryInteractor> agencyInteractorProvider2;

    public Provider<MainThreadExecutor> sharedAndroidProvider;

    public Provider<com.elnovex.executordecorator.ValueHolder<AgenciesView>> agenciesPresenterProvider;

    public Provider<AgenciesView> agenciesViewProvider;

    public Provider<ErrorPresenter> errorProvider;

    public Provider<Resources> resourcesProvider;

    public Provider<AgencyDisplayModelMapper> agencyDisplayModelMapperProvider;

    public Provider<NearbyAgenciesPresenter> nearbyAgenciesPresenterProvider;

    public Provider<DeviceInfoManager> managersProvider;

    public Provider<AgencyPresenter> agencyPresenterProvider;

    public Provider<AgenciesPresenter> agenciesPresenterProvider2;

    public Provider<AtmFinder> atmFinderProvider;

    public AtmFinderComponentImpl(AtmFinderModule module, AgenciesModule agenciesModule,
        RetrofitModule viewModule, AgencyModule agencyModule,
        NearbyAgenciesModule nearbyAgenciesModule, MainComponent appComponent) {

      this.appComponent = appComponent;
      this.module = module;
      // initialize runs from the constructor after appComponent and module are stored, so the
      // component is fully wired before build returns it.
      initialize(module, agenciesModule, viewModule, agencyModule, nearbyAgenciesModule, appComponent);
    }

    public AtmFinderComponentImpl(AtmFinderModule module, AgenciesModule agenciesModule,
        RetrofitModule viewModule, AgencyModule agencyModule,
        NearbyAgenciesModule nearbyAgenciesModule, MainComponent appComponent,
        AtmFinderSyntheticMarkerOne marker) {
      this(module, agenciesModule, viewModule, agencyModule, nearbyAgenciesModule, appComponent);
    }

    /**
     * Assignment order follows dependencies: each factory call receives provider fields assigned
     * on earlier lines, so moving a line above a provider it uses would pass null into that
     * factory.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AtmFinderModule module, final AgenciesModule agenciesModule,
        final RetrofitModule viewModule, final AgencyModule agencyModule,
        final NearbyAgenciesModule nearbyAgenciesModule, final MainComponent appComponent) {
      this.cacheProvider = new NetworkCacheProvider(appComponent);
      this.exceptionProvider = new NetworkExceptionProvider(appComponent);
      this.okHttpClientProvider = new OkHttpClientProvider(appComponent);
      this.networkProvider = new NetworkProvider(appComponent);
      // This Retrofit provider is shared by the agencies, nearby-agencies and agency API factories
      // below.
      this.retrofitProvider = RetrofitFactory.create(viewModule, okHttpClientProvider, networkProvider);
      this.agenciesApi = AgenciesApiFactory.create(agenciesModule, retrofitProvider);
      this.agenciesDataSource = AtmPointOfInterestSourceFactory.create(agenciesModule, agenciesApi);
      this.dataSourceProvider = new NetworkDataSourceProvider(appComponent);
      // The cache, error reporter and data source factory adapters are reused by all three
      // repository factories: here, for the nearby agencies, and for the agency.
      this.agenciesInteractorProvider = AgenciesStoreFactory.create(agenciesModule, cacheProvider, exceptionProvider, agenciesDataSource, dataSourceProvider);
      this.agenciesInteractorProvider2 = AgenciesInteractorFactory.create(module);
      this.nearbyAgenciesApi = NearbyAgenciesApiFactory.create(nearbyAgenciesModule, retrofitProvider);
      this.nearbyAgenciesRepository = NearbyAgenciesDataSourceFactory.create(nearbyAgenciesApi);
      // nearbyAgenciesRepository::get binds to the provider assigned just above. A method
      // reference evaluates its receiver at once, so a null field here would throw
      // NullPointerException immediately, and each call made through the reference asks the
      // provider again.
      this.nearbyAgenciesInteractorProvider = NearbyAgenciesUseCaseFactory.create(nearbyAgenciesModule, cacheProvider, exceptionProvider, nearbyAgenciesRepository::get, dataSourceProvider);
      this.featureFlipperProvider = new FeatureFlipperProvider(appComponent);
      // Fully qualified because the imported NearbyAgenciesInteractorFactory is the
      // nearbyagencies.interactor one used on the next line; this one, from the
      // agencies.interactor package, combines the agency repository, address repository, nearby
      // repository and feature flipper into the AgenciesInteractor provider.
      this.agenciesInteractorFactory = fr.lorveto.atmfinder.agencies.interactor.NearbyAgenciesInteractorFactory.create(agenciesInteractorProvider, agenciesInteractorProvider2, nearbyAgenciesInteractorProvider, featureFlipperProvider);
      this.nearbyAgenciesInteractorProvider2 = NearbyAgenciesInteractorFactory.create(nearbyAgenciesInteractorProvider, featureFlipperProvider);
      this.agencyApi = AgencyApiFactory.create(agencyModule, retrofitProvider);
      this.agencyDataSource = AgencySourceFactory.create(agencyModule, agencyApi);
      this.bankPointRepositoryProvider = AgencyRepositoryFactory.create(agencyModule, cacheProvider, exceptionProvider, agencyDataSource, dataSourceProvider);
      this.agencyInteractorProvider2 = AgencyInteractorFactory.create(bankPointRepositoryProvider, featureFlipperProvider);
      this.sharedAndroidProvider = new SharedAndroidProvider(appComponent);
      // Only this provider and atmFinderProvider go through DoubleCheck.provider.
      // agenciesViewProvider is built from this provider, and the activity also receives a value
      // from it.
      this.agenciesPresenterProvider = dagger.internal.DoubleCheck.provider(AgenciesViewDecoratorFactory.create(module, sharedAndroidProvider));
      // The view provider feeds all three presenter factories below, so the nearby, agency and
      // agencies presenters all draw their view from the same cached holder.
      this.agenciesViewProvider = AgenciesViewFactory.create(module, agenciesPresenterProvider);
      this.errorProvider = new ErrorProvider(appComponent);
      this.resourcesProvider = new ResourcesProvider(appComponent);
      // The resources adapter feeds both this header mapper and, directly, the agencies presenter
      // factory.
      this.agencyDisplayModelMapperProvider = AgencyHeaderFactory.create(resourcesProvider);
      this.nearbyAgenciesPresenterProvider = NearbyAgenciesPresenterFactory.create(agenciesViewProvider, errorProvider, agencyDisplayModelMapperProvider);
      this.managersProvider = new ManagersProvider(appComponent);
      this.agencyPresenterProvider = AgencyPresenterFactory.create(agenciesViewProvider, errorProvider, agencyDisplayModelMapperProvider, managersProvider);
      this.agenciesPresenterProvider2 = AgenciesPresenterFactory.create(agenciesViewProvider, errorProvider, resourcesProvider);
      // Cached with DoubleCheck, so createNearbyAgenciesRepository and createAgenciesInteractor
      // share one AtmFinder per component; the three presenter providers are passed as ::get
      // references, each bound when this line runs.
      this.atmFinderProvider = dagger.internal.DoubleCheck.provider(AgencyFinderDependenciesFactory.create(module, agenciesInteractorFactory, nearbyAgenciesInteractorProvider2, agencyInteractorProvider2, nearbyAgenciesPresenterProvider::get, agencyPresenterProvider::get, agenciesPresenterProvider2::get));
    }

    @Override
    public void inject(AtmFinderActivity activity) {
      // The activity is injected in place; the instance returned by the inject method is ignored.
      injectAtmFinderActivity(activity);
    }

    /**
     * Base-activity members come first, then the locked-activity manager, then the finder-specific
     * fields; a null from any checked getter throws NullPointerException and leaves the members
     * already set in place. The first injection makes the first atmFinderProvider.get call, so the
     * AtmFinder is created then rather than in initialize.
     */
    public final AtmFinderActivity injectAtmFinderActivity(AtmFinderActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AtmFinderActivityInjector.setLocaleSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      AtmFinderActivityInjector.setNearbyAgenciesRepository(instance, createNearbyAgenciesRepository());
      AtmFinderActivityInjector.setAgenciesInteractor(instance, createAgenciesInteractor());
      // get on the DoubleCheck provider returns the instance created on its first call, so
      // repeated injections through this component give every activity the same holder.
      AtmFinderActivityInjector.setPresenterExecutor(instance, agenciesPresenterProvider.get());
      return instance;
    }

    public final BatchManager createBatchService() {
      // A new BatchManager is made for every injection; apart from the environment, the getter
      // results reach it without a null check.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final RatingPresenter createNotationPresenter() {
      // createNotationInteractor runs first as the leftmost argument, so its two repositories are
      // checked before the executors and the feature flipper.
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    public final NearbyAgenciesActions createNearbyAgenciesRepository() {
      // This method and createAgenciesInteractor each read the executor again but take the
      // AtmFinder from the cached provider, so the two wrappers share one finder.
      return ExecutingNearbyAgencyServiceFactory.provide(module, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), atmFinderProvider.get());
    }

    public final FilterUpdater createAgenciesInteractor() {
      return ExecutingAgenciesInteractorFactory.provide(module, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), atmFinderProvider.get());
    }

    /**
     * Adapts one app component getter to a Provider, calling the getter again on each get. A null
     * is therefore detected, as NullPointerException, only when a factory first asks for the
     * value, not when initialize runs. The other adapter classes below follow the same pattern.
     */
    public static final class NetworkCacheProvider implements Provider<CacheManager> {
      public final MainComponent appComponent;

      public NetworkCacheProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CacheManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCacheManager());
      }
    }

    public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
      public final MainComponent appComponent;

      public NetworkExceptionProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorReporter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter());
      }
    }

    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      public final MainComponent appComponent;

      public OkHttpClientProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient());
      }
    }

    public static final class NetworkProvider implements Provider<EndpointResolver> {
      public final MainComponent appComponent;

      public NetworkProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EndpointResolver get() {
        // Supplies the endpoint resolver that RetrofitFactory combines with the OkHttp client
        // provider.
        return Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver());
      }
    }

    public static final class NetworkDataSourceProvider implements Provider<DataSourceFactory> {
      public final MainComponent appComponent;

      public NetworkDataSourceProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataSourceFactory get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory());
      }
    }

    public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
      public final MainComponent appComponent;

      public FeatureFlipperProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeatureFlipper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper());
      }
    }

    public static final class SharedAndroidProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedAndroidProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }

    public static final class ErrorProvider implements Provider<ErrorPresenter> {
      public final MainComponent appComponent;

      public ErrorProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorPresenter get() {
        // The ErrorPresenter handed to all three presenter factories comes from getErrorMapper.
        return Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper());
      }
    }

    public static final class ResourcesProvider implements Provider<Resources> {
      public final MainComponent appComponent;

      public ResourcesProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResources());
      }
    }

    public static final class ManagersProvider implements Provider<DeviceInfoManager> {
      public final MainComponent appComponent;

      public ManagersProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeviceInfoManager get() {
        // Within initialize this adapter reaches only the agency presenter factory.
        return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager());
      }
    }
  }
}
