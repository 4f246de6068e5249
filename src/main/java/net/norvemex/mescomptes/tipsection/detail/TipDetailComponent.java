/*
 * Builds the object graph for the tip detail screen and injects it into a TipDetailActivity.
 * Builder collects the feature module and the shared MainComponent, supplies a default
 * AuthRepositoryProvider, and creates a TipDetailHostImpl. inject runs a sequence of static
 * injector calls that set the activity's fields, using values fetched from mainComponent or built
 * by the host's factory methods. Those factory methods create new objects on every call and cache
 * nothing, so the loader chain, batch client and repositories are rebuilt for each injection.
 */
package net.norvemex.mescomptes.tipsection.detail;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.tipsection.detail.DetailInteractorFactory;
import fr.lorveto.tipsection.detail.DetailInfrastructureFactory;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailUrlResolver;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailLoader;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailPresenter;
import fr.lorveto.tipsection.detail.interactor.TipDetailInteractor;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class TipDetailComponent {
  /**
   * Passes null for the marker, which only selects the one-argument constructor; all builder
   * fields start out null.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Holds the three inputs captured at build time. Every other dependency is either fetched from
   * mainComponent or built on demand by the methods below.
   */
  public static final class TipDetailHostImpl implements TipDetailHost {
    public final TipDetailHostImpl tipDetailHostImpl = this;
    public final MainComponent mainComponent;
    public final fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule;
    public final AuthRepositoryProvider authRepositoryProvider;

    public TipDetailHostImpl(
        fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.tipDetailFeatureModule = tipDetailFeatureModule;
      this.authRepositoryProvider = authRepositoryProvider;
    }

    /**
     * Sets fields through the shared activity injectors first and through the tip detail injector
     * last, then returns the same activity. Each mainComponent value goes through
     * checkNotNullFromComponent, which throws NullPointerException if the parent yields null, so a
     * missing parent binding fails during injection and not later in the activity.
     */
    public final TipDetailActivity injectTipDetailActivity(TipDetailActivity activity) {
      BaseActivityInjector.injectBatch(activity, batchManager());
      BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, bellaRenManager());
      BaseActivityInjector.injectRepository(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, notationController());
      BaseActivityInjector.injectCelebrus(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // batchManager() runs again here, so the activity receives a second BatchManager instance,
      // separate from the one passed to BaseActivityInjector above.
      GreenActivityInjector.injectBatchClient(activity, batchManager());
      GreenActivityInjector.injectFeatureFlipper(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(
          activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Building the loader triggers the whole detail chain: the interactor, the URL resolver and
      // the aggregation repository are all created fresh for this call.
      TipDetailActivityInjector.injectInfrastructure(activity, tipDetailLoader());
      return activity;
    }

    // The marker argument only selects this constructor from the builder.
    public TipDetailHostImpl(
        fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule,
        AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent,
        TipDetailInfrastructureModule marker) {
      this(tipDetailFeatureModule, authRepositoryProvider, mainComponent);
    }

    @Override
    public void inject(TipDetailActivity activity) {
      injectTipDetailActivity(activity);
    }

    /**
     * Builds a new BatchManager on each call from the environment and four more values read from
     * mainComponent. Only the environment is null-checked; the other four pass through unchanged.
     */
    public final BatchManager batchManager() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Combines the builder's AuthRepositoryProvider with the data source factory, cache manager
     * and error reporter from mainComponent, and yields a new repository on each call.
     */
    public final AuthenticationRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(
          authRepositoryProvider,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Builds the rating presenter around a fresh NotationInteractor, which takes the tag and save
     * repositories from mainComponent, plus two executors and the feature flipper.
     */
    public final RatingPresenter notationController() {
      return new RatingPresenter(
          notationInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final TipDetailLoader tipDetailLoader() {
      return new TipDetailLoader(tipDetailInteractor());
    }

    /**
     * DetailInteractorFactory receives, in this order, the detail feature module, the cache
     * manager, the data source factory, the error reporter and a newly built URL resolver.
     */
    public final TipDetailInteractor tipDetailInteractor() {
      return DetailInteractorFactory.create(
          tipDetailFeatureModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          tipDetailDataSource());
    }

    /**
     * Wraps whatever DetailInfrastructureFactory.create builds from the feature module in a new
     * TipDetailPresenter.
     */
    public final TipDetailPresenter tipDetailPresenter() {
      return new TipDetailPresenter(DetailInfrastructureFactory.create(tipDetailFeatureModule));
    }

    /**
     * Each call creates its own aggregationRepository, so no two resolvers built by this host
     * share that repository.
     */
    public final TipDetailUrlResolver tipDetailDataSource() {
      return new TipDetailUrlResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          aggregationRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Builds the endpoint resolver passed to BaseActivityInjector.injectBellaRen from the data
     * source factory and endpoint resolver held by mainComponent.
     */
    public final EndPointResolver bellaRenManager() {
      return new EndPointResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  /**
   * Mutable holder for the three inputs. The fields are public, and assigning the field directly
   * is the only way to supply a custom AuthRepositoryProvider, because no setter exists for it.
   */
  public static final class Builder {
    public fr.lorveto.tipsection.detail.TipDetailModule tipDetailFeatureModule;
    public AuthRepositoryProvider authRepositoryProvider;
    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Checks the inputs before constructing the host: a missing feature module or MainComponent
     * makes checkBuilderRequirement throw IllegalStateException, while a missing
     * AuthRepositoryProvider is replaced with a new default instance.
     */
    public TipDetailHost build() {
      dagger.internal.Preconditions.checkBuilderRequirement(tipDetailFeatureModule, fr.lorveto.tipsection.detail.TipDetailModule.class);
      if (authRepositoryProvider == null) {
        authRepositoryProvider = new AuthRepositoryProvider();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Passes a null marker to select the four-argument constructor.
      return new TipDetailHostImpl(tipDetailFeatureModule, authRepositoryProvider, mainComponent, null);
    }

    // The marker argument only selects this constructor from builder().
    public Builder(TipDetailModule marker) {
      this();
    }

    /**
     * Rejects null at once through checkNotNull, so build only reports a missing MainComponent
     * when this setter was never called.
     */
    public Builder setMainModule(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Stores the feature module from the fr.lorveto package, not the same-named empty class in
     * this package that serves as a marker.
     */
    public Builder setTipDetailModule(fr.lorveto.tipsection.detail.TipDetailModule tipDetailModule) {
      this.tipDetailFeatureModule = dagger.internal.Preconditions.checkNotNull(tipDetailModule);
      return this;
    }
  }
}
