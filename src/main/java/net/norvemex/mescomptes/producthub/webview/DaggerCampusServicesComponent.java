/*
 * Injects a WebviewCampusServicesActivity from a MainComponent. The builder requires only the app
 * component, and the built object injects the activity when onCampusServicesReady is called. Each
 * dependency is either read from the app component with a null check or built by a create method.
 * Nothing is cached, so every call rebuilds its objects and reads the app component again.
 */
package net.norvemex.mescomptes.producthub.webview;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.webview.campusservices.ProductCardUrlProvider;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;

public final class DaggerCampusServicesComponent {
  public static CampusServicesComponentBuilder builder() {
    // The null marker makes this the same as the no-argument constructor, so appComponent stays
    // null until it is set.
    return new CampusServicesComponentBuilder(null);
  }

  /**
   * Create an instance of {@link CampusServicesListener} based on the builder.
   */
  public static final class CampusServicesComponentBuilder {
    public MainComponent appComponent;

    public CampusServicesComponentBuilder() {
    }

    public CampusServicesComponentBuilder(CampusServicesBuilderMarker campusServicesBuilderMarker) {
      this();
    }

    /**
     * Set the app component dependency
     * @param appComponent the app component
     * @return this
     */
    public CampusServicesComponentBuilder appComponent(MainComponent appComponent) {
      // Throws NullPointerException right away on null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Build the component
     * @return the component
     */
    public CampusServicesListener build() {

      // Throws IllegalStateException naming MainComponent if appComponent() was never called; this
      // builder has no modules to default.
      Preconditions.checkBuilderRequirement(appComponent,MainComponent.class);
      // The null marker selects the two-argument constructor, which only forwards to the
      // one-argument one.
      return new CampusServicesComponentImpl(
          appComponent,
          null);
    }
  }

  /**
   * Holds no providers, so each create method builds a new object on every call and reads the app
   * component again each time.
   */
  public static final class CampusServicesComponentImpl implements CampusServicesListener {
    public final MainComponent appComponent;

    public final CampusServicesComponentImpl self = this;

    public CampusServicesComponentImpl(MainComponent appComponent) {
      this.appComponent = appComponent;
    }

    public CampusServicesComponentImpl(MainComponent appComponent,
        CampusServicesSyntheticMarker campusServicesSyntheticMarker) {
      this(appComponent);
    }

    public final BatchManager createBatchParams() {
      // Only getEnvironment() is null-checked; the other four values go to BatchManager exactly as
      // the app component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
              appComponent.getAppCode(),
              appComponent.getMaxCacheSize(),
              appComponent.getRetryCount(),
              appComponent.getMaxRetries());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
              Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final RatingPresenter createNotationHelper() {
      // Arguments are evaluated left to right, so the notation interactor and its two repositories
      // are checked before the two executors and the feature flipper.
      return new RatingPresenter(createNotationInteractor(),
               Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
               Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
               Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()),
               Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    public final ProductCardUrlProvider createCampusServicesHelper() {
      // Pairs the app's endpoint resolver with its API URL. If either is null,
      // NullPointerException is thrown before the provider is built.
      return new ProductCardUrlProvider(Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
    }

    /**
     * Order follows the activity's class levels, base injectors first and the campus services
     * helper last. Every Preconditions.checkNotNullFromComponent call throws if the app component returns null.
     */
    public final WebviewCampusServicesActivity injectMembers(WebviewCampusServicesActivity instance) {
      // Each injection gets a fresh BatchManager, EndPointResolver, RatingPresenter and
      // ProductCardUrlProvider, because each create call builds a new one. A null from any getter
      // stops injection partway, leaving earlier fields set.
      BaseActivityInjector.injectBatch(instance, createBatchParams());BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));BaseActivityInjector.injectBellaRen(instance, createBellaRen());BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));BaseActivityInjector.injectNotation(instance, createNotationHelper());BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));WebViewActivityInjector.setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));WebViewActivityInjector.setUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getExtendSessionRepositoryDecorator()));WebViewActivityInjector.setSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));WebViewActivityInjector.configureWebService(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));CampusServicesActivityInjector.injectCampusServicesHelper(instance, createCampusServicesHelper());
      return instance;
    }

    @Override
    public void onCampusServicesReady(WebviewCampusServicesActivity instance) {
      // Injects into the passed activity in place; the returned instance is ignored.
      injectMembers(instance);
    }
  }
}
