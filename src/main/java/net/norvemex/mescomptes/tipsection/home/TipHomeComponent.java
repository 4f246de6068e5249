/*
 * Builds the object graph for the tip section home fragment and injects it into a
 * TipSectionFragment. Builder requires a HomePresenter and the shared MainComponent, supplies
 * defaults for the interactor factory and AuthRepositoryProvider, and constructs a
 * TipSectionBindableImpl. inject sets the fragment's device, analytics, executor, password,
 * tracking and batch fields, then sets its loader last. The loader sits on top of a freshly built
 * chain: an interactor pairing a repository with a presenter, where the repository reads through a
 * URL resolver backed by a new aggregation repository.
 */
package net.norvemex.mescomptes.tipsection.home;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.tipsection.InteractorFactory;
import fr.lorveto.tipsection.TipSectionInteractorFactory;
import fr.lorveto.tipsection.home.HomePresenter;
import fr.lorveto.tipsection.home.HomeInfrastructureFactory;
import fr.lorveto.tipsection.home.infrastructure.HomeTipSectionUrlResolver;
import fr.lorveto.tipsection.home.infrastructure.TipSectionPresenter;
import fr.lorveto.tipsection.home.infrastructure.TipSectionLoader;
import fr.lorveto.tipsection.home.interactor.HomeTipSectionInteractor;
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class TipHomeComponent {
  public static Builder builder() {
    // The null marker selects the one-argument constructor; every builder field starts out null.
    return new Builder(null);
  }

  public static final class TipSectionBindableImpl implements TipSectionBindable {
    public final TipSectionBindableImpl tipSectionBindableImpl = this;
    public final MainComponent mainComponent;
    public final TipSectionInteractorFactory tipSectionInteractorFactory;
    public final AuthRepositoryProvider authRepositoryProvider;
    public final HomePresenter homePresenter;

    public TipSectionBindableImpl(
        HomePresenter homePresenter,
        TipSectionInteractorFactory tipSectionInteractorFactory,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.tipSectionInteractorFactory = tipSectionInteractorFactory;
      this.authRepositoryProvider = authRepositoryProvider;
      this.homePresenter = homePresenter;
    }

    /**
     * The shared fragment injectors run first and the tip loader is set last.
     * checkNotNullFromComponent throws NullPointerException if mainComponent yields null for any
     * value it fetches.
     */
    public final TipSectionFragment injectTipSectionFragment(TipSectionFragment fragment) {
      AnalyticsInjector.injectManagers(
          fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(
          fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(
          fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(fragment, batchManager());
      TipHomeActivityInjector.injectRepository(fragment, tipSectionLoader());
      return fragment;
    }

    // The marker argument only selects this constructor from the builder.
    public TipSectionBindableImpl(
        HomePresenter homePresenter,
        TipSectionInteractorFactory tipSectionInteractorFactory,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent,
        TipHomeInfrastructureModule marker) {
      this(homePresenter, tipSectionInteractorFactory, authRepositoryProvider, mainComponent);
    }

    @Override
    public void inject(TipSectionFragment fragment) {
      injectTipSectionFragment(fragment);
    }

    /**
     * Creates a new BatchManager on each call. Only the environment is null-checked; the app code
     * and the other three values pass through unchanged.
     */
    public final BatchManager batchManager() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public final TipSectionLoader tipSectionLoader() {
      return new TipSectionLoader(tipHomeInteractor());
    }

    /**
     * Pairs the repository with the presenter. Both are rebuilt on every call, as is the loader
     * that wraps them.
     */
    public final HomeTipSectionInteractor tipHomeInteractor() {
      return new HomeTipSectionInteractor(tipHomeRepository(), tipHomePresenter());
    }

    /**
     * The presenter receives whatever HomeInfrastructureFactory.create builds from homePresenter,
     * plus the error mapper from mainComponent.
     */
    public final TipSectionPresenter tipHomePresenter() {
      return new TipSectionPresenter(
          HomeInfrastructureFactory.create(homePresenter),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    /**
     * Obtains the repository from InteractorFactory.provideInteractor, passing the interactor
     * factory, cache manager, data source factory, error reporter and a new URL resolver.
     */
    public final HomeTipSectionRepository tipHomeRepository() {
      return InteractorFactory.provideInteractor(
          tipSectionInteractorFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          tipHomeDataSource());
    }

    /**
     * Combines the builder's provider with the data source factory, cache manager and error
     * reporter, and rebuilds the repository on each call.
     */
    public final AuthenticationRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(
          authRepositoryProvider,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Each resolver gets its own newly built aggregation repository, alongside the device info
     * manager and session store.
     */
    public final HomeTipSectionUrlResolver tipHomeDataSource() {
      return new HomeTipSectionUrlResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          aggregationRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }
  }

  /**
   * The fields are public and can be assigned directly. Setters exist only for homePresenter and
   * mainComponent, so the other two fields are either assigned directly or given defaults in
   * build.
   */
  public static final class Builder {
    public HomePresenter homePresenter;
    public TipSectionInteractorFactory tipSectionInteractorFactory;
    public AuthRepositoryProvider authRepositoryProvider;
    public MainComponent mainComponent;

    public Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException if homePresenter or mainComponent is
     * missing. The interactor factory and AuthRepositoryProvider receive new default instances
     * when they are null.
     */
    public TipSectionBindable build() {
      dagger.internal.Preconditions.checkBuilderRequirement(homePresenter, HomePresenter.class);
      if (tipSectionInteractorFactory == null) {
        tipSectionInteractorFactory = new TipSectionInteractorFactory();
      }
      if (authRepositoryProvider == null) {
        authRepositoryProvider = new AuthRepositoryProvider();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null marker selects the five-argument constructor.
      return new TipSectionBindableImpl(
          homePresenter, tipSectionInteractorFactory, authRepositoryProvider, mainComponent, null);
    }

    // The marker argument only selects this constructor from builder().
    public Builder(TipHomeModule marker) {
      this();
    }

    /**
     * Rejects null at once, so build only fails on mainComponent when this setter was never
     * called.
     */
    public Builder setMainModule(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Stores a HomePresenter in homePresenter and rejects null at once through checkNotNull.
     */
    public Builder setTipHomeModule(HomePresenter tipHomeModule) {
      this.homePresenter = dagger.internal.Preconditions.checkNotNull(tipHomeModule);
      return this;
    }
  }
}
