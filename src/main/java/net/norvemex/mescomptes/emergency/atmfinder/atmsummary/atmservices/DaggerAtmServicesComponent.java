/*
 * Builds the dependency graph for AgencyServicesFragment. A builder collects a MainComponent and
 * three modules, and the component then wires the fragment on each inject call. Most factory
 * methods build a fresh object on every call and compose one another down to MainComponent
 * getters, so each injection gets new requesters, interactors and repositories, and a new Retrofit
 * client. Only the two view value holders are cached, through DoubleCheck providers set in
 * initialize, so the views built inside the graph and the fragment's own fields share one holder
 * per component. Any MainComponent value passed through checkNotNullFromComponent throws a
 * NullPointerException when it is null.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmservices;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.atmfinder.AgencyViewDecoratorFactory;
import fr.lorveto.atmfinder.AgencyViewFactory;
import fr.lorveto.atmfinder.RetrofitFactory;
import fr.lorveto.atmfinder.RetrofitModule;
import fr.lorveto.atmfinder.StatusServiceFactory;
import fr.lorveto.atmfinder.StatusViewDecoratorFactory;
import fr.lorveto.atmfinder.agency.AgencyApiFactory;
import fr.lorveto.atmfinder.agency.AgencyModule;
import fr.lorveto.atmfinder.agency.AgencyServiceFactory;
import fr.lorveto.atmfinder.agency.AgencySourceFactory;
import fr.lorveto.atmfinder.agency.AgencyStatusInteractorFactory;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.domain.services.AgencyServicesRepository;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequestHandler;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyServicesViewPresenter;
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryApi;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesInteractor;
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView;
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusMapper;
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView;
import fr.lorveto.atmfinder.status.interactor.AtmStatusInteractor;
import fr.lorveto.atmfinder.status.interactor.AtmStatusRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

import retrofit2.Retrofit;

/**
 * builder() returns a new builder on each call, and calling build() on that builder creates the
 * component.
 */
public final class DaggerAtmServicesComponent {
  public static AtmServicesComponentBuilder builder() {
    return new AtmServicesComponentBuilder();
  }

  /**
   * One instance exists per build() call. Its only cached state lives in the two DoubleCheck
   * providers, so separate components never share view holders.
   */
  public static final class AtmServicesComponentImpl implements AgencyServicesComponent {
    public final AtmServicesComponentImpl self = this;

    /**
     * Looks up the main-thread executor from MainComponent on each get() instead of holding one,
     * and both view decorator factories receive it.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the status holder and every later get()
     * returns that same object.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AtmStatusView>> statusExecutorProvider;

    /**
     * Cached the same way as the status holder, and read both by agencyView() and by
     * injectAtmServices.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AgencyDetailsView>> agencyViewExecutorProvider;

    public final fr.lorveto.atmfinder.AgencyModule atmModule;

    public final MainComponent mainComponent;

    public final RetrofitModule retrofitModule;

    public final AgencyModule agencyModule;

    public AtmServicesComponentImpl(fr.lorveto.atmfinder.AgencyModule atmModuleParam,
        AgencyModule agencyModuleParam,
        RetrofitModule retrofitModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.atmModule = atmModuleParam;
      this.agencyModule = agencyModuleParam;
      this.retrofitModule = retrofitModuleParam;
      initialize(atmModuleParam, agencyModuleParam, retrofitModuleParam, mainComponentParam);
    }

    public final void initialize(final fr.lorveto.atmfinder.AgencyModule atmModuleParam,
        final AgencyModule agencyModuleParam,
        final RetrofitModule retrofitModuleParam, final MainComponent mainComponentParam) {
      // Assigned first because both factory calls below receive it; swapping the order would hand
      // them null.
      this.sharedProvider = new ValueProvider(mainComponentParam);

      this.statusExecutorProvider = DoubleCheck.provider(
          StatusViewDecoratorFactory.create(atmModuleParam, sharedProvider));

      this.agencyViewExecutorProvider = DoubleCheck.provider(
          AgencyViewDecoratorFactory.create(atmModuleParam, sharedProvider));

    }

    @Override
    public void inject(AgencyServicesFragment instance) {
      // Delegates to injectAtmServices and ignores the instance it returns.
      injectAtmServices(instance);
    }

    public final BatchManager batchScheduler() {
      // Creates a new BatchManager on every call from five MainComponent values.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Each call rebuilds both the repository and the mapper; the mapper's view is built on the
     * cached status holder.
     */
    public final AtmStatusInteractor statusInteractor() {
      return new AtmStatusInteractor(statusInteractorService(), statusRepository());
    }

    /**
     * Each call asks retrofitClient() for a new Retrofit, built from MainComponent's OkHttp client
     * and endpoint resolver.
     */
    public final AgencySummaryApi atmSummaryService() {
      return AgencyApiFactory.provideApi(agencyModule, retrofitClient());
    }

    public final Retrofit retrofitClient() {
      return RetrofitFactory.provideRetrofit(retrofitModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Wraps the summary API in a DataSource from BankPointRequestParams to JsonAtmSummaryResponse,
     * rebuilt per call with its own API and Retrofit.
     */
    public final DataSource<BankPointRequestParams, JsonAtmSummaryResponse> atmSummaryDataSource() {
      return AgencySourceFactory.provideSource(agencyModule, atmSummaryService());
    }

    public final AtmStatusRepository statusInteractorService() {
      // Gathers six null-checked MainComponent services; Java evaluates them left to right, so the
      // first null throws before the factory runs.
      return AgencyStatusInteractorFactory.provideStatusInteractor(agencyModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    public final AtmStatusView statusDataSource() {
      // Uses the cached status holder, so this view is built on the same object that
      // injectStatusExecutor later puts in the fragment.
      return StatusServiceFactory.provide(atmModule, statusExecutorProvider.get());
    }

    public final AtmStatusMapper statusRepository() {
      return new AtmStatusMapper(statusDataSource());
    }

    public final AgencyServicesViewPresenter agencyDataSource() {
      // Pairs a fresh agency view with the error mapper; the view's holder is the one the fragment
      // also receives.
      return new AgencyServicesViewPresenter(agencyView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    public final AgencyDetailsView agencyView() {
      return AgencyViewFactory.provide(atmModule, agencyViewExecutorProvider.get());
    }

    public final AgencyServicesRepository agencyDomainService() {
      // Per injection this is the only path to retrofitClient(), through atmSummaryDataSource and
      // atmSummaryService, so each inject builds exactly one Retrofit.
      return AgencyServiceFactory.provideService(agencyModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), atmSummaryDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final AgencyServicesInteractor agencyServices() {
      return new AgencyServicesInteractor(agencyDomainService());
    }

    public final AgencyRequestHandler agencyRepository() {
      // Joins the three branches (status interactor, services interactor and presenter) with the
      // feature flipper, and builds all three fresh here.
      return new AgencyRequestHandler(statusInteractor(), agencyServices(), agencyDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final AgencyRequester agencyInfrastructure() {
      // Top of the request chain; its result becomes the fragment's controller.
      return fr.lorveto.atmfinder.AgencyServiceFactory.provide(atmModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), agencyRepository());
    }

    /**
     * Fields are filled in injector order: analytics fields first, then activity-level clients,
     * then the atm requester and holders. A null from any checked getter throws partway through
     * and leaves the fields already set in place.
     */
    public final AgencyServicesFragment injectAtmServices(AgencyServicesFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // A new BatchManager built for this fragment alone.
      MainActivityInjector.injectBatchClient(instance, batchScheduler());
      AtmServicesInjector.injectInfrastructure(instance, agencyInfrastructure());
      // get() returns the DoubleCheck-cached holder, the same object agencyView() built the view
      // on.
      AtmServicesInjector.injectViewExecutor(instance, agencyViewExecutorProvider.get());
      // Likewise the cached status holder that statusDataSource() used.
      AtmServicesInjector.injectStatusExecutor(instance, statusExecutorProvider.get());
      return instance;
    }

    /**
     * Unscoped provider: each get() calls getMainThreadExecutor() again and null-checks the
     * result.
     */
    public static final class ValueProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ValueProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Only MainComponent has a setter. The three module fields are public and stay null unless
   * assigned directly, and build() fills in defaults for them.
   */
  public static final class AtmServicesComponentBuilder {
    public fr.lorveto.atmfinder.AgencyModule atmModule;

    public AgencyModule agencyModule;

    public RetrofitModule retrofitModule;

    public MainComponent mainComponent;

    public AtmServicesComponentBuilder() {
    }

    public AtmServicesComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Rejects null with a NullPointerException at set time instead of waiting for build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public AgencyServicesComponent build() {
      if (atmModule == null) {
        this.atmModule = new fr.lorveto.atmfinder.AgencyModule();
      }
      if (agencyModule == null) {
        this.agencyModule = new AgencyModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // Throws IllegalStateException naming MainComponent when setMainComponent was never called;
      // the modules get defaults above, so this is the only required input.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AtmServicesComponentImpl(atmModule, agencyModule, retrofitModule, mainComponent);
    }
  }
}
