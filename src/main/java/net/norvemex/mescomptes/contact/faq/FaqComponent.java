package net.norvemex.mescomptes.contact.faq;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.CommonActivityInjector;
import fr.lorveto.android.common.notation.NotationController;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqAuthClient;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqAuthClientFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommandImpl;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqConfigRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqKeyProviderFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqQuestionsRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqSessionClient;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqSessionClientFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqTokenRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaAuthInterceptor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaSessionInterceptor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolverFactory;
import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqInteractor;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqConfigRepository;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqQuestionsRepository;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.TrackingRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingInteractor;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository;
import fr.lorveto.bellaren.BellaRenManager;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AppActivityInjector;
import net.norvemex.mescomptes.BaseAppActivityInjector;
import net.norvemex.mescomptes.SecureActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dagger-style component for the FAQ screen; instances are built only through Builder, which needs
 * a MainComponent.
 */
public final class FaqComponent {

  /**
   * Passing null picks the FaqModule overload, which just delegates to the no-arg constructor.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Every accessor except viewDecoratorProvider builds a new object per call, so each injection
   * gets fresh graphs.
   */
  public static final class FaqComponentImpl implements FaqActivityInjector2 {
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;
    public Provider<com.elnovex.executordecorator.a<FaqView>> viewDecoratorProvider;
    /**
     * Self-reference kept as a field; nothing here reads it.
     */
    public final FaqComponentImpl faqComponentImpl = this;
    public final MainComponent mainComponent;

    public FaqComponentImpl(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      initialize(mainComponent);
    }

    /**
     * The decorator is wrapped in DoubleCheck, so one instance is shared across this component;
     * the view set on the activity and the view held by FaqPresenter are the same object.
     */
    public final void initialize(MainComponent mainComponent) {
      // The main-thread executor is fetched lazily, on the first decorator get(), not while the
      // component is being built.
      viewDecoratorProvider = DoubleCheck.provider(ExecutorDecoratorFactory.create(
          mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
    }

    /**
     * Fields are set in supertype-first order; batchManager() is called twice, so the two injected
     * BatchManagers are separate instances.
     */
    public final FaqActivity injectFaqActivity(FaqActivity activity) {
      BaseActivityInjector.injectBatch(activity, batchManager());
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      BaseActivityInjector.injectBellaRenManager(activity, bellaRenManager());
      BaseActivityInjector.injectAppVersion(activity, Preconditions.checkNotNullFromComponent(mainComponent.appVersion()));
      BaseActivityInjector.injectNotationController(activity, notationController());
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      CommonActivityInjector.injectAppConfiguration(activity, Preconditions.checkNotNullFromComponent(mainComponent.appConfiguration()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      AppActivityInjector.injectTracker(activity, Preconditions.checkNotNullFromComponent(mainComponent.tracker()));
      AppActivityInjector.injectPermissionManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.permissionManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      SecureActivityInjector.injectSecurityChecker(activity, Preconditions.checkNotNullFromComponent(mainComponent.securityChecker()));
      BaseActivityInjector.injectBatch(activity, batchManager());
      BaseAppActivityInjector.injectErrorReporter(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      BaseAppActivityInjector.injectAccessibilityManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.accessibilityManager()));
      BaseAppActivityInjector.injectDeepLinkHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
      FaqActivityInjector.setRepository(activity, faqCommand());
      // Must match the decorator behind faqView(); otherwise the presenter would write to a view
      // the activity never attaches.
      FaqActivityInjector.setView(activity, viewDecoratorProvider.get());
      FaqActivityInjector.setTracker(activity, clickTracker());
      return activity;
    }

    /**
     * The marker argument is ignored and may be null, as build() passes.
     */
    public FaqComponentImpl(MainComponent mainComponent, FaqComponentModule marker) {
      this(mainComponent);
    }

    @Override
    public void inject(FaqActivity activity) {
      injectFaqActivity(activity);
    }

    public final FaqConfigRepository faqConfigRepository() {
      return FaqConfigRepositoryFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Unwraps the shared decorator, so presenter calls go through the executor-bound wrapper and
     * not straight to the activity.
     */
    public final FaqView faqView() {
      return FaqViewFactory.proxyUnwrapView(viewDecoratorProvider.get());
    }

    /**
     * Background executor wrapping means the command runs off the calling thread.
     */
    public final FaqCommand faqCommand() {
      return FaqRepositoryFactory.proxyFaqController(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), faqCommandImpl());
    }

    public final FaqCommandImpl faqCommandImpl() {
      return new FaqCommandImpl(faqInteractor());
    }

    /**
     * Each call creates a new interactor, presenter and repository chain.
     */
    public final FaqInteractor faqInteractor() {
      return new FaqInteractor(faqQuestionsRepository(), faqPresenter());
    }

    public final FaqPresenter faqPresenter() {
      return new FaqPresenter(faqView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    public final FaqQuestionsRepository faqQuestionsRepository() {
      return FaqQuestionsRepositoryFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()), faqSessionClient(),
          versioningUrlResolver(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Builds its own auth and session interceptors, so their config and token repositories are not
     * shared with faqAuthClient().
     */
    public final FaqSessionClient faqSessionClient() {
      return FaqSessionClientFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.networkClientFactory()),
          inbentaAuthInterceptor(), inbentaSessionInterceptor(),
          Preconditions.checkNotNullFromComponent(mainComponent.networkSettings()),
          Preconditions.checkNotNullFromComponent(mainComponent.buildConfig()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final FaqAuthClient faqAuthClient() {
      return FaqAuthClientFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.networkClientFactory()),
          inbentaAuthInterceptor(), Preconditions.checkNotNullFromComponent(mainComponent.networkSettings()),
          Preconditions.checkNotNullFromComponent(mainComponent.buildConfig()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final InbentaAuthInterceptor inbentaAuthInterceptor() {
      return new InbentaAuthInterceptor(faqConfigRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), faqTokenRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFaqDataSource()));
    }

    public final InbentaSessionInterceptor inbentaSessionInterceptor() {
      return new InbentaSessionInterceptor(faqKeyProvider(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final VersioningUrlResolver versioningUrlResolver() {
      return VersioningUrlResolverFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.appVersion()),
          Preconditions.checkNotNullFromComponent(mainComponent.appConfiguration()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final NotationController notationController() {
      return new NotationController(notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.notationNavigator()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final FaqTokenRepository faqTokenRepository() {
      return FaqTokenRepositoryFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()));
    }

    public final ClickTracker clickTracker() {
      return FaqTrackingFactory.proxyCreateTrackingController(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), interactorClickTracker());
    }

    public final InteractorClickTracker interactorClickTracker() {
      return new InteractorClickTracker(trackingInteractor());
    }

    public final TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(trackingRepository());
    }

    public final TrackingRepository trackingRepository() {
      return TrackingRepositoryFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()), faqSessionClient(), faqAuthClient(),
          versioningUrlResolver(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * faqAuthClient() is called twice, giving two separate client instances for the two
     * parameters.
     */
    public final FaqKeyProvider faqKeyProvider() {
      return FaqKeyProviderFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()), faqAuthClient(), faqAuthClient(),
          versioningUrlResolver(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BellaRenManager bellaRenManager() {
      return new BellaRenManager(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.buildConfig()));
    }

    public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class Builder {
    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Throws IllegalStateException if setMainComponent was never called.
     */
    public FaqActivityInjector2 build() {
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new FaqComponentImpl(mainComponent, null);
    }

    public Builder(FaqModule marker) {
      this();
    }

    public Builder setMainComponent(MainComponent component) {
      // Rejects null at once instead of deferring the failure to build().
      mainComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
