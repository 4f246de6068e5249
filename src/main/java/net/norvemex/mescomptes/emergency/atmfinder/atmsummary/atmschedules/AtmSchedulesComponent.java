/*
 * Builds the object graph for AtmScheduleFragment from a parent MainComponent and three modules.
 * The builder fills in default modules, requires a MainComponent, and returns an
 * AtmSchedulesComponentImpl, whose constructor sets up the executor provider and a cached view
 * decorator. inject() then sets the fragment's fields. Each accessor method creates fresh objects
 * on every call, except the decorator. Because of that, every presenter built through view()
 * during one injection, and the fragment itself, share the same ValueHolder<AgencyView> for the
 * life of the component.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.RetrofitFactory;
import fr.lorveto.atmfinder.RetrofitModule;
import fr.lorveto.atmfinder.agency.AgencyApiFactory;
import fr.lorveto.atmfinder.agency.AgencyDomainFactory;
import fr.lorveto.atmfinder.agency.AgencyModule;
import fr.lorveto.atmfinder.agency.AgencySourceFactory;
import fr.lorveto.atmfinder.agency.domain.AgencyRepository;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyDisplayMapper;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyErrorViewPresenter;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyPhoneNumbersViewPresenter;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoader;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoaderImpl;
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryApi;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.atmfinder.agency.infrastructure.WeekSchedulePresenterImpl;
import fr.lorveto.atmfinder.agency.interactor.AgencyScheduleInteractor;
import fr.lorveto.atmfinder.agency.view.AgencyView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import javax.inject.Provider;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

import retrofit2.Retrofit;

public final class AtmSchedulesComponent {
  public static AtmSchedulesComponentBuilder builder() {
    return new AtmSchedulesComponentBuilder();
  }

  public static final class AtmSchedulesComponentImpl
  implements FragmentCallback {
    public final AtmSchedulesComponentImpl self = this;

    public final MainComponent mainComponent;

    public final AtmScheduleModule module;

    public final AgencyModule agencyModule;

    public final RetrofitModule retrofitModule;

    /**
     * Not cached: each get() asks mainComponent for its main-thread executor again.
     */
    public Provider<MainThreadExecutor> contextProvider;

    /**
     * The first get() creates the decorator and every later call returns that same instance, which
     * is what lets the fragment and all presenters share one view.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AgencyView>> decoratorProvider;

    public AtmSchedulesComponentImpl(AtmScheduleModule moduleParam, AgencyModule agencyModuleParam,
        RetrofitModule retrofitModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.module = moduleParam;
      this.agencyModule = agencyModuleParam;
      this.retrofitModule = retrofitModuleParam;
      // The providers are built here so that inject() can be called as soon as the constructor
      // returns.
      initialize(moduleParam, agencyModuleParam, retrofitModuleParam, mainComponentParam);
    }

    public final void initialize(final AtmScheduleModule moduleParam,
        AgencyModule agencyModuleParam, RetrofitModule retrofitModuleParam,
        final MainComponent mainComponentParam) {
      this.contextProvider = new ContextProvider(mainComponentParam);
      // DoubleCheck wraps the factory so the decorator is created at most once per component, even
      // if get() is reached from several threads.
      this.decoratorProvider = dagger.internal.DoubleCheck.provider(ExecutingViewFactory.create(moduleParam, contextProvider));
    }

    @Override
    public void inject(AtmScheduleFragment instance) {
      injectFields(instance);
    }

    /**
     * The base analytics and activity injectors run first, then the two schedule-specific members.
     */
    public final AtmScheduleFragment injectFields(AtmScheduleFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, batchScheduler());
      // infrastructure() builds the whole loader chain: interactor, repository, data source,
      // Retrofit API and presenters.
      ScheduleMembersInjector.injectInfrastructure(instance, infrastructure());
      // This is the same decorator instance that view() unwraps for the presenters built on the
      // line above.
      ScheduleMembersInjector.injectView(instance, decoratorProvider.get());
      return instance;
    }

    public final AgencyRepository domainService() {
      // datasource() builds a new Retrofit instance and API on each call, so every repository gets
      // its own network stack.
      return AgencyDomainFactory.provideDomain(agencyModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), datasource(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final AgencyErrorViewPresenter dataSource() {
      return new AgencyErrorViewPresenter(view(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    public final AgencySummaryApi apiService() {
      return AgencyApiFactory.provideApi(agencyModule, retrofit());
    }

    public final Retrofit retrofit() {
      return RetrofitFactory.provideRetrofit(retrofitModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchScheduler() {
      // Only the environment is null-checked; the other four values are passed to BatchManager as
      // mainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final AgencyScheduleLoaderImpl infrastructureModel() {
      // dataSource(), dataAccess(), remoteSource() and cache() each call view(), so all four
      // presenters write through the single cached decorator.
      return new AgencyScheduleLoaderImpl(interactor(), dataSource(), dataAccess(), remoteSource(), cache());
    }

    public final AgencyDisplayMapper dataAccess() {
      return new AgencyDisplayMapper(view(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final WeekSchedulePresenterImpl remoteSource() {
      return new WeekSchedulePresenterImpl(view(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final AgencyPhoneNumbersViewPresenter cache() {
      return new AgencyPhoneNumbersViewPresenter(view());
    }

    public final AgencyScheduleInteractor interactor() {
      return new AgencyScheduleInteractor(domainService(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final DataSource<BankPointRequestParams, JsonAtmSummaryResponse> datasource() {
      return AgencySourceFactory.provideSource(agencyModule, apiService());
    }

    public final AgencyView view() {
      // The decorator is unwrapped by the module into the AgencyView that the presenters receive.
      return AtmViewFactory.provideView(module, decoratorProvider.get());
    }

    public final AgencyScheduleLoader infrastructure() {
      // This passes mainComponent.getExecutor(), not the main-thread executor used for the view
      // decorator.
      return AtmInfrastructureFactory.provideInfrastructure(module, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), infrastructureModel());
    }

    /**
     * Adapts MainComponent.getMainThreadExecutor() to a Provider so ExecutingViewFactory can read
     * it lazily.
     */
    public static final class ContextProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class AtmSchedulesComponentBuilder {
    public AtmScheduleModule module;

    public AgencyModule agencyModule;

    public RetrofitModule retrofitModule;

    public MainComponent mainComponent;

    public AtmSchedulesComponentBuilder() {
    }

    public AtmSchedulesComponentBuilder setMainComponent(MainComponent component) {
      // A null component fails here rather than later in build().
      this.mainComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Modules that were not set are replaced with default instances; only the MainComponent has no
     * default.
     */
    public FragmentCallback build() {
      if (module == null) {
        this.module = new AtmScheduleModule();
      }
      if (agencyModule == null) {
        this.agencyModule = new AgencyModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // Throws if setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AtmSchedulesComponentImpl(module, agencyModule, retrofitModule, mainComponent);
    }
  }
}
