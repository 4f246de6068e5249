/*
 * Wires a ProductSubHubActivity with its dependencies. A builder collects a MainComponent and a
 * ProductSubHubScope and supplies a default ProductSubHubModule, then builds a component whose
 * inject call fills the activity's fields. Most values come from the MainComponent's getters, and
 * the component's create methods build new batch, endpoint, rating and sub-hub objects on each
 * call. Only the HubProductCache is kept, once per component, through a double-checked provider
 * set up in the constructor. Injection fills base-class fields first and sets the activity's
 * controller last, built from the sub-hub interactor chain.
 */
package net.norvemex.mescomptes.producthub.subhub;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.hubproduct.productsubhub.ProductSubHubModule;
import fr.lorveto.hubproduct.productsubhub.ProductSubHubScope;
import fr.lorveto.hubproduct.productsubhub.SubHubDataSourceFactory;
import fr.lorveto.hubproduct.productsubhub.SubHubRepositoryFactory;
import fr.lorveto.hubproduct.productsubhub.SubHubServiceFactory;
import fr.lorveto.hubproduct.productsubhub.infrastructure.DynamicUrlLoader;
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubPresenter;
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubRepository;
import fr.lorveto.hubproduct.productsubhub.interactors.DiscoverHubInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerProductSubHubComponent {
  /**
   * The null marker makes this the same as the no-argument constructor, so the builder starts with
   * all three fields null.
   */
  public static ProductSubHubComponentBuilder builder() {
    return new ProductSubHubComponentBuilder(null);
  }

  /**
   * Create an instance of {@link ProductSubHubComponent} based on the builder.
   */
  public static final class ProductSubHubComponentBuilder {
    public MainComponent appComponent;

    /**
     * Has no setter in this builder. Unless the public field is assigned directly, it stays null
     * and build() replaces it with a new ProductSubHubModule.
     */
    public ProductSubHubModule subHubModule;

    /**
     * Required: build() throws if this is still null, unlike subHubModule, which gets a default.
     */
    public ProductSubHubScope repositoryModule;

    public ProductSubHubComponentBuilder() {
    }

    /**
     * The marker argument is ignored and may be null; it only gives this constructor its own
     * signature.
     */
    public ProductSubHubComponentBuilder(ProductSubHubBuilderMarker productSubHubBuilderMarker) {
      this();
    }

    /**
     * Set the app component dependency
     * @param appComponent the app component
     * @return this
     */
    public ProductSubHubComponentBuilder appComponent(MainComponent appComponent) {
      // Throws NullPointerException right away on null, so a null component fails here rather than
      // later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Set the repository module
     * @param repositoryModule the repository module
     * @return this
     */
    public ProductSubHubComponentBuilder repositoryModule(ProductSubHubScope repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Build the component
     * @return the component
     */
    public ProductSubHubComponent build() {

      // Throws IllegalStateException naming ProductSubHubScope if repositoryModule was never set.
      // The default module is created before the appComponent check, so a failed build can still
      // leave subHubModule set on the builder.
      Preconditions.checkBuilderRequirement(repositoryModule, ProductSubHubScope.class);
      if (subHubModule == null) {
        subHubModule = new ProductSubHubModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // The trailing null fills the marker parameter, which selects the four-argument constructor;
      // that constructor forwards to the three-argument one.
      return new ProductSubHubComponentImpl(
          repositoryModule,
          subHubModule,
              appComponent,
          null);
    }
  }

  /**
   * Keeps its three inputs for its whole life. Apart from repositoryProvider, each create method
   * returns a new object on every call, so two calls give two instances.
   */
  public static final class ProductSubHubComponentImpl implements ProductSubHubComponent {
    public final MainComponent appComponent;

    public final ProductSubHubComponentImpl self = this;

    /**
     * Null until initialize() runs from the constructor. It is set before any create method can
     * read it.
     */
    public Provider<HubProductCache> repositoryProvider;

    public final ProductSubHubScope repositoryModule;

    public final ProductSubHubModule subHubModule;

    public ProductSubHubComponentImpl(ProductSubHubScope repositoryModule,
        ProductSubHubModule subHubModule, MainComponent appComponent) {
      this.appComponent = appComponent;
      this.subHubModule = subHubModule;
      this.repositoryModule = repositoryModule;
      initialize(repositoryModule,subHubModule, appComponent);
    }

    public ProductSubHubComponentImpl(ProductSubHubScope repositoryModule,
        ProductSubHubModule subHubModule, MainComponent appComponent,
        ProductSubHubSyntheticMarker productSubHubSyntheticMarker) {
      this(repositoryModule, subHubModule, appComponent);
    }

    public final void initialize(ProductSubHubScope repositoryModule,
        ProductSubHubModule subHubModule, MainComponent appComponent) {
      // DoubleCheck wraps the factory, so the first get() builds the HubProductCache from
      // repositoryModule. Later calls on this component return that same instance, with
      // thread-safe locking.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(SubHubRepositoryFactory.create(repositoryModule));
    }

    /**
     * Builds a new DiscoverHubInteractor on each call. It gets a fresh data source, a fresh
     * presenter, the shared HubProductCache and the app's feature flipper, and arguments are
     * evaluated in that order.
     */
    public final DiscoverHubInteractor createInteractors() {
      return new DiscoverHubInteractor(createApi(),
          createRepository(),
          repositoryProvider.get(),
               Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final ProductSubHubPresenter createRepository() {
      // The service comes from repositoryModule through the factory's static provide method, not
      // from the app component.
      return new ProductSubHubPresenter(SubHubServiceFactory.provideSubHubService(repositoryModule));
    }

    public final ProductSubHubRepository createApi() {
      // Combines subHubModule with three app-level services and a new DateFormatter on each call.
      // If any of the three getters returns null, NullPointerException is thrown before the data
      // source is built.
      return SubHubDataSourceFactory.provideSubHubDataSource(subHubModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
               Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
               Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
              new DateFormatter());
    }

    public final BatchManager createBatchParams() {
      // Only getEnvironment() is null-checked; the app code, cache size and the two retry values
      // are passed on exactly as the app component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
              appComponent.getAppCode(),
              appComponent.getMaxCacheSize(),
              appComponent.getRetryCount(),
              appComponent.getMaxRetries());
    }

    public final DynamicUrlLoader createInfrastructure() {
      // Each call builds a whole new interactor chain, so each injection gets its own
      // DynamicUrlLoader. All of them still share this component's single HubProductCache.
      return new DynamicUrlLoader(createInteractors());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
              Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final RatingPresenter createNotationHelper() {
      // Java evaluates arguments left to right, so the notation interactor and its two
      // repositories are checked before the executors and the feature flipper.
      return new RatingPresenter(createNotationInteractor(),
               Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
               Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
               Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()),
               Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Order follows the activity's class levels, base injectors first and this activity's own
     * field last. Every Preconditions.checkNotNullFromComponent call throws if the app component returns null for a
     * non-nullable binding.
     */
    public final ProductSubHubActivity injectMembers(ProductSubHubActivity instance) {
      // createBatchParams() is called twice, so the base-level and green-level batch fields get
      // two separate BatchManager instances. A null from any getter stops injection partway,
      // leaving earlier fields set and later ones unset.
      BaseActivityInjector.injectBatch(instance, createBatchParams());BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));BaseActivityInjector.injectBellaRen(instance, createBellaRen());BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));BaseActivityInjector.injectNotation(instance, createNotationHelper());BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));GreenActivityInjector.injectBatchClient(instance, createBatchParams());GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));ProductSubHubActivityInjector.injectInfrastructure(instance, createInfrastructure());
      return instance;
    }

    @Override
    public void inject(ProductSubHubActivity discoverActivity) {
      // Injection changes discoverActivity in place; the returned instance is dropped.
      injectMembers(discoverActivity);
    }
  }
}
