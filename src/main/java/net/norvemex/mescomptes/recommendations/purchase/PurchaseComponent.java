/*
 * The dependency graph for the purchase recommendation activity. Builder fills in missing modules
 * with defaults, requires a MainComponent, and builds PurchaseComponentImpl. Its constructor
 * stores the modules and creates three memoised view-holder providers that share one main-thread
 * executor provider. inject runs injectActivity: it fills the base activity fields from
 * MainComponent, then the three view holders, then three presenters that are built fresh on each
 * call. Most services read from MainComponent go through checkNotNullFromComponent, so a null one
 * makes injection throw.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.ActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.recommendations.RecommendationInteractorFactory;
import fr.lorveto.android.common.recommendations.RecommendationLocalSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRemoteSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.recommendations.RecommendationModule;
import net.norvemex.mescomptes.recommendations.ResumeRecommendationFactory;
import net.norvemex.mescomptes.recommendations.ResumeViewExecutorDecoratorFactory;
import net.norvemex.mescomptes.recommendations.ResumeViewFactory;
import net.norvemex.mescomptes.recommendations.ValidateRecommendationFactory;
import net.norvemex.mescomptes.recommendations.ValidateViewExecutorDecoratorFactory;
import net.norvemex.mescomptes.recommendations.ValidateViewFactory;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenter;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

public final class PurchaseComponent {

  /**
   * Collects the modules and the parent component. The module fields are public and may be set
   * directly. Any that is still null when build runs is replaced with a newly constructed default.
   */
  public static final class Builder {

    public Builder() {}

    public PurchaseInjector build() {
      if (this.presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (this.recommendationsModule == null) {
        this.recommendationsModule = new RecommendationModule();
      }
      if (this.commonRecommendationsModule == null) {
        this.commonRecommendationsModule = new RecommendationsModule();
      }
      if (this.infrastructureModule == null) {
        this.infrastructureModule = new RecommendationRepositoryFactory();
      }
      // MainComponent has no default. build throws IllegalStateException if mainComponent(...) was
      // never called, and by then the four modules have already been defaulted.
      Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
      return new PurchaseComponentImpl(
          presenterModule,
          recommendationsModule,
          commonRecommendationsModule,
          infrastructureModule,
          mainComponent);
    }

    public PresenterModule presenterModule;

    public RecommendationModule recommendationsModule;

    public RecommendationsModule commonRecommendationsModule;

    public RecommendationRepositoryFactory infrastructureModule;

    public MainComponent mainComponent;

    /**
     * Rejects null at once with NullPointerException, so a null parent is reported at this call
     * rather than later in build.
     */
    public Builder mainComponent(MainComponent mainComponentParam) {
      this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }
  }

  /**
   * Holds the modules and MainComponent for one injection graph. Only the view-holder providers
   * and sharedProvider are created once, in initialize. Each provide method builds new objects on
   * every call.
   */
  public static final class PurchaseComponentImpl implements PurchaseInjector {

    public final MainComponent mainComponent;

    public final PresenterModule presenterModule;

    public final RecommendationsModule commonRecommendationsModule;

    public final RecommendationRepositoryFactory infrastructureModule;

    public final RecommendationModule recommendationsModule;

    public final PurchaseComponentImpl self = this;

    /**
     * These are set in initialize and wrapped by DoubleCheck. Each one therefore returns the same
     * holder on every get for the lifetime of this component instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView>> formViewProvider;
    public Provider<com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView>> resumeViewProvider;
    public Provider<com.elnovex.executordecorator.ValueHolder<RecommendationValidateView>> validateViewProvider;
    /**
     * One SharedProvider feeds all three view-holder factories. It reads MainComponent on each
     * get, but each memoised view provider calls it only once.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    @Override
    public void inject(PurchaseRecommendationActivity instance) {
      injectActivity(instance);
    }

    /**
     * Because the view-holder providers are memoised, the holders stored on the activity are the
     * same instances that the presenters' views are unwrapped from.
     */
    public final PurchaseRecommendationActivity injectActivity(
        PurchaseRecommendationActivity paramPurchaseRecommendationActivity) {
      ActivityInjector.injectBatch(paramPurchaseRecommendationActivity, provideBatchService());
      ActivityInjector.injectAnalytics(paramPurchaseRecommendationActivity,
          Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));

      ActivityInjector.injectBellaRen(paramPurchaseRecommendationActivity,
          provideBellaRenService());

      ActivityInjector.injectRepository(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          this.mainComponent.getRepository()));

      ActivityInjector.injectNotation(paramPurchaseRecommendationActivity, provideRatingService());

      ActivityInjector.injectCelebrus(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getCelebrus()));

      BaseAuthenticatedActivityInjector.injectSession(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getSessionStore()));

      BaseAuthenticatedActivityInjector.injectCoreCommon(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getResettableCache()));

      AuthenticatedActivityInjector.injectManager(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getManager()));

      AuthenticatedActivityInjector.injectVerifyPassword(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getMainThreadExecutor()));

      GreenThemedActivityInjector.injectThemeSource(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getNavigator()));

      // provideBatchService is called again here and builds a second BatchManager, separate from
      // the one passed to ActivityInjector.injectBatch above.
      GreenActivityInjector.injectBatchClient(paramPurchaseRecommendationActivity, provideBatchService());
      GreenActivityInjector.injectFeatureFlipper(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(paramPurchaseRecommendationActivity, Preconditions.checkNotNullFromComponent(
          mainComponent.getLoginFeature()));
      PurchaseActivityInjector.injectFormViewProvider(paramPurchaseRecommendationActivity,
          this.formViewProvider.get());
      PurchaseActivityInjector.injectResumeViewProvider(paramPurchaseRecommendationActivity,
          this.resumeViewProvider.get());
      PurchaseActivityInjector.injectValidateViewProvider(paramPurchaseRecommendationActivity,
          this.validateViewProvider.get());
      PurchaseActivityInjector.injectFormPresenter(paramPurchaseRecommendationActivity,
          provideFormPresenter());
      PurchaseActivityInjector.injectResumePresenter(paramPurchaseRecommendationActivity,
          provideResumePresenter());
      PurchaseActivityInjector.injectValidatePresenter(paramPurchaseRecommendationActivity,
          provideValidatePresenter());

      return paramPurchaseRecommendationActivity;
    }

    public PurchaseComponentImpl(PresenterModule presenterModuleParam,
        RecommendationModule recommendationsModuleParam,
        RecommendationsModule commonRecommendationsModuleParam,
        RecommendationRepositoryFactory infrastructureModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.presenterModule = presenterModuleParam;
      this.commonRecommendationsModule = commonRecommendationsModuleParam;
      this.infrastructureModule = infrastructureModuleParam;
      this.recommendationsModule = recommendationsModuleParam;
      // initialize runs after every field is assigned and works from the constructor parameters.
      initialize(presenterModuleParam, recommendationsModuleParam,
          commonRecommendationsModuleParam, infrastructureModuleParam, mainComponentParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PresenterModule presenterModuleParam,
        final RecommendationModule recommendationsModuleParam,
        final RecommendationsModule commonRecommendationsModuleParam,
        final RecommendationRepositoryFactory infrastructureModuleParam,
        final MainComponent mainComponentParam) {

      // sharedProvider is assigned inside this call's argument list. The resume and validate
      // factories below read this.sharedProvider, so moving those lines above this one would pass
      // them null.
      this.formViewProvider = dagger.internal.DoubleCheck.provider(FormViewProviderFactory.create(presenterModuleParam,
          this.sharedProvider = new SharedProvider(mainComponentParam)));
      this.resumeViewProvider = dagger.internal.DoubleCheck.provider(ResumeViewExecutorDecoratorFactory
          .create(recommendationsModuleParam, this.sharedProvider));
      this.validateViewProvider = dagger.internal.DoubleCheck.provider(ValidateViewExecutorDecoratorFactory
          .create(recommendationsModuleParam, this.sharedProvider));
    }

    /**
     * Each call builds a new interactor from a fresh repository and a fresh configuration store.
     * Both are made from the infrastructure module and MainComponent's endpoint factory,
     * recommendation cache and exception mapper.
     */
    public final RecommendationInteractor provideRecommendationInteractor() {
      return RecommendationInteractorFactory.proxyRecommendationInteractor(
          commonRecommendationsModule, provideRecommendationRepository(),
          provideRecommendationGateway());
    }

    public final RecommendationRepository provideRecommendationRepository() {
      return RecommendationRemoteSourceFactory.proxyRecommendationRemoteSource(
          infrastructureModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getEndPointFactory()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getRecommendationCache()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getExceptionMapper()));
    }

    /**
     * Unwraps the resume view from the single memoised resume holder.
     */
    public final ArbitrationResumeView provideResumeView() {
      return ResumeViewFactory.provideResumeView(recommendationsModule,
          this.resumeViewProvider.get());
    }

    /**
     * Takes MainComponent's recommendation interactor rather than provideRecommendationInteractor,
     * and creates a new DateFormatter and CurrencyFormatter on each call.
     */
    public final ArbitrationResumePresenter provideResumePresenter() {
      return ResumeRecommendationFactory.provideResumeRecommendation(recommendationsModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getBackgroundExecutor()),
          provideResumeView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getRecommendationInteractor()),
          new CurrencyFormatter());
    }

    public final RecommendationValidateView provideValidateView() {
      return ValidateViewFactory.provideValidateView(recommendationsModule,
          this.validateViewProvider.get());
    }

    /**
     * Receives two interactors, one newly built by provideRecommendationInteractor and one from
     * MainComponent. The presenter is rebuilt on every call.
     */
    public final RecommendationValidatePresenter provideValidatePresenter() {
      return ValidateRecommendationFactory.provideValidateRecommendation(recommendationsModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getBackgroundExecutor()),
          provideValidateView(), provideRecommendationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getRecommendationInteractor()),
          new CurrencyFormatter());
    }

    /**
     * Combines MainComponent's tag and save repositories into a new NotationInteractor on each
     * call. In this code its only caller is provideRatingService.
     */
    public final NotationInteractor provideRatingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(
              this.mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
    }

    /**
     * Builds a new RatingPresenter on each call, with its own interactor, two executors and the
     * feature flipper from MainComponent.
     */
    public final RatingPresenter provideRatingService() {
      return new RatingPresenter(provideRatingInteractor(),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver provideBellaRenService() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(this.mainComponent.getEndPointFactory()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
    }

    /**
     * Only the environment is null-checked. The other four values are passed straight from
     * MainComponent into a new BatchManager.
     */
    public final BatchManager provideBatchService() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()),
          this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(),
          this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
    }

    public final RecommendationConfigurationStore provideRecommendationGateway() {
      return RecommendationLocalSourceFactory.proxyRecommendationLocalSource(infrastructureModule,
          Preconditions.checkNotNullFromComponent(this.mainComponent.getEndPointFactory()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getRecommendationCache()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getExceptionMapper()));
    }

    /**
     * Each call unwraps the view again from the one memoised form holder, through the presenter
     * module.
     */
    public final PurchaseRecommendationView provideFormView() {
      return FormViewFactory.unwrapFormView(presenterModule, this.formViewProvider.get());
    }

    /**
     * Builds a new presenter on every call. The real presenter gets the unwrapped form view, a
     * fresh interactor and DateFormatter, and MainComponent's recommendation interactor as its
     * editor argument. It comes back wrapped, so its methods run on the background executor.
     */
    public final PurchaseRecommendationPresenter provideFormPresenter() {
      return PresenterFactory.createPresenter(presenterModule,
          Preconditions.checkNotNullFromComponent(this.mainComponent.getBackgroundExecutor()),
          provideFormView(), provideRecommendationInteractor(),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()),
          Preconditions.checkNotNullFromComponent(this.mainComponent.getRecommendationInteractor()));
    }

    // Supplies the main component's main-thread executor to the view decorators.
    public static final class SharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      /**
       * Looks the executor up on every get. It throws NullPointerException through Dagger's
       * component check if MainComponent returns null.
       */
      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Entry point for building the graph; mainComponent must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }
}
