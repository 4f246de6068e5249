/*
 * Dagger component that fills the injected fields of a BfmBeforeMbaWebviewActivity. builder
 * creates a WebviewComponentBuilder. Callers must set a MainComponent and a ViewHolder, then call
 * build to get a WebviewComponentImpl. inject then builds each dependency fresh from helper
 * methods that draw on MainComponent getters, the ViewHolder and two module objects. Nothing is
 * cached, so each injection gets its own object graph, ending in a BfmBeforeWebviewController
 * assigned to the activity.
 */
package net.norvemex.mescomptes.mba.webview;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.mba.webview.bfmbeforewebview.ViewHolder;
import fr.lorveto.mba.webview.bfmbeforewebview.BfmBeforeWebviewServiceFactory;
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.BfmInitialisationFactory;
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.BfmInitialisationRepositoryFactory;
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationRepository;
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewController;
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewPresenter;
import fr.lorveto.mba.webview.bfmbeforewebview.interactor.BfmBeforeWebviewInteractor;
import fr.lorveto.mba.webview.bfmbeforewebview.interactor.BfmEnterprisesInteractor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerWebviewComponent {
  /**
   * Collects the component's inputs. Only the MainComponent and the ViewHolder have setters; the
   * other two fields are public and get defaults in build when left null.
   */
  public static final class WebviewComponentBuilder {
    public ViewHolder viewHolder;

    public AuthRepositoryProvider authRepositoryProvider;

    public BfmInitialisationFactory bfmInitialisationFactory;

    public MainComponent mainComponent;

    public WebviewComponentBuilder() {
    }

    // Marker parameter only; delegates to the no-argument constructor.
    public WebviewComponentBuilder(WebviewComponentStub stub) {
      this();
    }

    public WebviewComponentBuilder setAppComponent(MainComponent mainComponent) {
      // checkNotNull rejects a null argument here with NullPointerException, at set time rather
      // than in build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public WebviewComponentBuilder setWebviewModule(ViewHolder viewHolder) {
      this.viewHolder = Preconditions.checkNotNull(viewHolder);
      return this;
    }

    public BfmBeforeMbaWebviewInjector build() {
      // Checks run in this order: a missing ViewHolder fails with IllegalStateException before any
      // default is made, and the MainComponent check comes after the defaults are assigned.
      Preconditions.checkBuilderRequirement(this.viewHolder, ViewHolder.class);
      // A new AuthRepositoryProvider or BfmInitialisationFactory is made only when the field is
      // still null, so an instance placed in the field beforehand is kept.
      if(this.authRepositoryProvider == null) {
        this.authRepositoryProvider = new AuthRepositoryProvider();
      }
      if(this.bfmInitialisationFactory == null) {
        this.bfmInitialisationFactory = new BfmInitialisationFactory();
      }
      Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
      // The trailing null fills the WebviewModuleStub marker parameter, which selects the
      // constructor that delegates to the four-argument one.
      return new WebviewComponentImpl(this.viewHolder, this.authRepositoryProvider, this.bfmInitialisationFactory, this.mainComponent, null);
    }
  }

  /**
   * Holds the four inputs. Each helper method below builds a new object on every call, so
   * dependencies are not shared between injections, or even within one.
   */
  public static final class WebviewComponentImpl implements BfmBeforeMbaWebviewInjector {
    public final WebviewComponentImpl webviewComponentImpl;

    public final MainComponent mainComponent;

    public final AuthRepositoryProvider authRepositoryProvider;

    public final BfmInitialisationFactory bfmInitialisationFactory;

    public final ViewHolder viewHolder;

    public WebviewComponentImpl(ViewHolder viewHolder, AuthRepositoryProvider authRepositoryProvider, BfmInitialisationFactory bfmInitialisationFactory, MainComponent mainComponent) {
      this.webviewComponentImpl = this;
      this.mainComponent = mainComponent;
      this.authRepositoryProvider = authRepositoryProvider;
      this.bfmInitialisationFactory = bfmInitialisationFactory;
      this.viewHolder = viewHolder;
    }

    // Marker parameter only; delegates to the four-argument constructor.
    public WebviewComponentImpl(ViewHolder viewHolder, AuthRepositoryProvider authRepositoryProvider, BfmInitialisationFactory bfmInitialisationFactory, MainComponent mainComponent, WebviewModuleStub stub) {
      this(viewHolder, authRepositoryProvider, bfmInitialisationFactory, mainComponent);
    }

    @Override
    public void inject(BfmBeforeMbaWebviewActivity activity) {
      this.injectBfmBeforeMbaWebviewActivity(activity);
    }

    /**
     * Each call builds a new BatchManager from five MainComponent values.
     */
    public final BatchManager batchManager() {
      // getEnvironment is the only argument wrapped by Preconditions.checkNotNullFromComponent; the other four are passed
      // directly.
      return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
    }

    /**
     * Combines the builder's AuthRepositoryProvider with three null-checked MainComponent services
     * through AggregationRepositoryFactory. It is rebuilt each time bfmEnterprisesInteractor is
     * called.
     */
    public final AuthenticationRepository authenticationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(this.authRepositoryProvider, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
    }

    /**
     * Fields are set in the order of the injector layers, from the base activity ones through
     * authenticated, themed and green to the webview one. Any null from a checked MainComponent
     * getter throws NullPointerException partway, leaving earlier fields already set. The method
     * returns the same activity it was given.
     */
    public final BfmBeforeMbaWebviewActivity injectBfmBeforeMbaWebviewActivity(BfmBeforeMbaWebviewActivity activity) {
      BaseActivityInjector.injectBatch(activity, this.batchManager());
      BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, this.endPointResolver());
      BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, this.ratingPresenter());
      BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
      // batchManager() is called again here, so this field gets a different BatchManager instance
      // from the one set by injectBatch above.
      GreenActivityInjector.injectBatchClient(activity, this.batchManager());
      GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
      // Building the controller triggers the whole chain: interactor, enterprises interactor,
      // authentication repository, initialisation repository and presenter, all created new for
      // this activity.
      WebviewActivityInjector.injectPresenter(activity, this.bfmBeforeWebviewController());
      return activity;
    }

    /**
     * getDataSourceFactory is called again here rather than shared with the repositories, so the
     * component always goes back to MainComponent for each use.
     */
    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
    }

    public final BfmBeforeWebviewController bfmBeforeWebviewController() {
      return new BfmBeforeWebviewController(this.bfmBeforeWebviewInteractor());
    }

    /**
     * The three parts are built in argument order: the enterprises interactor first, then the
     * initialisation repository, then the presenter. Each comes from its own helper.
     */
    public final BfmBeforeWebviewInteractor bfmBeforeWebviewInteractor() {
      return new BfmBeforeWebviewInteractor(this.bfmEnterprisesInteractor(), this.bfmInitialisationRepository(), this.bfmBeforeWebviewPresenter());
    }

    public final BfmEnterprisesInteractor bfmEnterprisesInteractor() {
      return new BfmEnterprisesInteractor(this.authenticationRepository());
    }

    public final BfmInitialisationRepository bfmInitialisationRepository() {
      // isFeatureEnabled() is passed as it is, while the other mainComponent values here go
      // through Preconditions.checkNotNullFromComponent.
      return BfmInitialisationRepositoryFactory.provideBfmInitialisationRepository(this.bfmInitialisationFactory, Preconditions.checkNotNullFromComponent(this.mainComponent.getApiUrl()), this.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
    }

    /**
     * The service comes from the builder's ViewHolder through BfmBeforeWebviewServiceFactory, so
     * the presenter is tied to the ViewHolder given in setWebviewModule.
     */
    public final BfmBeforeWebviewPresenter bfmBeforeWebviewPresenter() {
      return new BfmBeforeWebviewPresenter(BfmBeforeWebviewServiceFactory.provideBfmBeforeWebviewService(this.viewHolder), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(this.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
    }

    /**
     * Pairs a fresh NotationInteractor with two executors and the FeatureFlipper, each taken from
     * MainComponent and null-checked.
     */
    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(this.notationInteractor(), Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
    }
  }

  /**
   * Passes null for the WebviewComponentStub marker, which simply delegates to the no-argument
   * builder constructor.
   */
  public static WebviewComponentBuilder builder() {
    return new WebviewComponentBuilder(null);
  }
}
