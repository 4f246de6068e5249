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

/**
 * Wires BfmBeforeMbaWebviewActivity from a MainComponent and a ViewHolder that are supplied
 * through the builder.
 */
public final class DaggerWebviewComponent {
  /**
   * ViewHolder and MainComponent must both be set before build(). The other two fields fall back
   * to fresh defaults.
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
      this.mainComponent = Preconditions.b(mainComponent);
      return this;
    }

    public WebviewComponentBuilder setWebviewModule(ViewHolder viewHolder) {
      this.viewHolder = Preconditions.b(viewHolder);
      return this;
    }

    public BfmBeforeMbaWebviewInjector build() {
      // ViewHolder is checked first, so when both are missing the reported requirement is
      // ViewHolder. checkBuilderRequirement throws IllegalStateException for a null value.
      Preconditions.checkBuilderRequirement(this.viewHolder, ViewHolder.class);
      // No setter exists for these two fields. They stay null unless the public fields were
      // assigned directly, in which case a new instance is created here.
      if(this.authRepositoryProvider == null) {
        this.authRepositoryProvider = new AuthRepositoryProvider();
      }
      if(this.bfmInitialisationFactory == null) {
        this.bfmInitialisationFactory = new BfmInitialisationFactory();
      }
      Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
      // The trailing null fills the marker-type parameter of the five-argument constructor.
      return new WebviewComponentImpl(this.viewHolder, this.authRepositoryProvider, this.bfmInitialisationFactory, this.mainComponent, null);
    }
  }

  /**
   * Every accessor below builds a new object on each call. Nothing created in this class is kept,
   * so two consumers never share an instance made here.
   */
  public static final class WebviewComponentImpl implements BfmBeforeMbaWebviewInjector {
    public final WebviewComponentImpl webviewComponentImpl;

    public final MainComponent mainComponent;

    public final AuthRepositoryProvider authRepositoryProvider;

    public final BfmInitialisationFactory bfmInitialisationFactory;

    public final ViewHolder viewHolder;

    public WebviewComponentImpl(ViewHolder viewHolder, AuthRepositoryProvider authRepositoryProvider, BfmInitialisationFactory bfmInitialisationFactory, MainComponent mainComponent) {
      // Self-reference held in a field; it always equals this.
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

    public final BatchManager batchManager() {
      // getEnvironment is the only argument wrapped by Preconditions.d; the other four are passed
      // directly.
      return new BatchManager(Preconditions.d(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
    }

    public final AuthenticationRepository authenticationRepository() {
      // Reuses the component's single AuthRepositoryProvider, so every authentication repository
      // built here shares it.
      return AggregationRepositoryFactory.provideAuthenticationRepository(this.authRepositoryProvider, Preconditions.d(this.mainComponent.getOkHttpFactory()), Preconditions.d(this.mainComponent.getSerializer()), Preconditions.d(this.mainComponent.getBearerFactory()));
    }

    /**
     * Members are set from BaseActivityInjector through BaseAuthenticatedActivityInjector,
     * AuthenticatedActivityInjector and the green injectors. The controller comes last, only after
     * every inherited member is set.
     */
    public final BfmBeforeMbaWebviewActivity injectBfmBeforeMbaWebviewActivity(BfmBeforeMbaWebviewActivity activity) {
      BaseActivityInjector.injectBatch(activity, this.batchManager());
      BaseActivityInjector.injectAnalytics(activity, Preconditions.d(this.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, this.endPointResolver());
      BaseActivityInjector.injectRepository(activity, Preconditions.d(this.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, this.ratingPresenter());
      BaseActivityInjector.injectCelebrus(activity, Preconditions.d(this.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.d(this.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.d(this.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, Preconditions.d(this.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.d(this.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.d(this.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.d(this.mainComponent.getNavigator()));
      // This second batchManager() call builds a different BatchManager from the one passed to
      // injectBatch.
      GreenActivityInjector.injectBatchClient(activity, this.batchManager());
      GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.d(this.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(activity, Preconditions.d(this.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.d(this.mainComponent.getLoginFeature()));
      // Building the controller here creates its whole chain anew: the interactor, the enterprises
      // interactor, the authentication repository, the initialisation repository and the
      // presenter.
      WebviewActivityInjector.injectPresenter(activity, this.bfmBeforeWebviewController());
      return activity;
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(Preconditions.d(this.mainComponent.getDataSourceFactory()), Preconditions.d(this.mainComponent.getEndpointResolver()));
    }

    public final BfmBeforeWebviewController bfmBeforeWebviewController() {
      return new BfmBeforeWebviewController(this.bfmBeforeWebviewInteractor());
    }

    public final BfmBeforeWebviewInteractor bfmBeforeWebviewInteractor() {
      // Arguments are evaluated left to right, so the authentication repository is built before
      // the initialisation repository and the presenter.
      return new BfmBeforeWebviewInteractor(this.bfmEnterprisesInteractor(), this.bfmInitialisationRepository(), this.bfmBeforeWebviewPresenter());
    }

    public final BfmEnterprisesInteractor bfmEnterprisesInteractor() {
      return new BfmEnterprisesInteractor(this.authenticationRepository());
    }

    public final BfmInitialisationRepository bfmInitialisationRepository() {
      // isFeatureEnabled() is passed as it is, while the other mainComponent values here go
      // through Preconditions.d.
      return BfmInitialisationRepositoryFactory.provideBfmInitialisationRepository(this.bfmInitialisationFactory, Preconditions.d(this.mainComponent.getBfmConnectExternal()), this.mainComponent.isFeatureEnabled(), Preconditions.d(this.mainComponent.getCacheManager()), Preconditions.d(this.mainComponent.getDataSourceFactory()), Preconditions.d(this.mainComponent.getErrorReporter()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.d(this.mainComponent.getNotationTagRepository()), Preconditions.d(this.mainComponent.getNotationSaveRepository()));
    }

    public final BfmBeforeWebviewPresenter bfmBeforeWebviewPresenter() {
      // The builder's ViewHolder is used only here, to create the presenter's service.
      return new BfmBeforeWebviewPresenter(BfmBeforeWebviewServiceFactory.provideBfmBeforeWebviewService(this.viewHolder), Preconditions.d(this.mainComponent.getResources()), Preconditions.d(this.mainComponent.getApiUrl()), Preconditions.d(this.mainComponent.getEndpointResolver()));
    }

    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(this.notationInteractor(), Preconditions.d(this.mainComponent.getExecutor()), Preconditions.d(this.mainComponent.getAppExecutor()), Preconditions.d(this.mainComponent.getFeatureFlipper()));
    }
  }

  /**
   * Starts a builder; the null argument only picks the marker constructor.
   */
  public static WebviewComponentBuilder builder() {
    return new WebviewComponentBuilder(null);
  }
}
