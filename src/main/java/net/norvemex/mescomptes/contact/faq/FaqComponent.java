/*
 * Dagger-style object graph for the FAQ screen: Builder takes a MainComponent, and inject() fills
 * a FaqActivity with the parent's services and a newly assembled FAQ stack. Each parent value
 * passes through checkNotNullFromComponent, so a null from the parent surfaces as a
 * NullPointerException during injection. Only the view holder is cached, in a DoubleCheck provider
 * set up at construction. Every other factory method runs again on each call, so objects made with
 * new are fresh each time. Commands flow from the executor wrapper to FaqCommandImpl, then
 * FaqQuestionsInteractor, then the FAQ repository and a FaqPresenter whose view is unwrapped from
 * that cached holder.
 */
package net.norvemex.mescomptes.contact.faq;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaRepositories;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommandImpl;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaCredentials;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaOkHttpClientBuilder;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaRepositories;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaCredentials;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaAuthInterceptor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaSessionInterceptor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqQuestionsInteractor;
import fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqRepository;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.TrackingFactory;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.FaqTrackingInteractor;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class FaqComponent {

  /**
   * The null argument selects the FaqModule overload, which only delegates to the no-arg
   * constructor, so the builder starts with no MainComponent.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Holds the parent component and the two providers built in initialize; all other dependencies
   * are rebuilt on demand.
   */
  public static final class FaqComponentImpl implements FaqActivityInjector2 {
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;
    public Provider<com.elnovex.executordecorator.ValueHolder<FaqView>> viewDecoratorProvider;
    public final FaqComponentImpl faqComponentImpl = this;
    public final MainComponent mainComponent;

    /**
     * Calls initialize right away, so viewDecoratorProvider exists before any inject() call.
     * Nothing is read from mainComponent at this point.
     */
    public FaqComponentImpl(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      initialize(mainComponent);
    }

    public final void initialize(MainComponent mainComponent) {
      // The assignment inside the argument stores the executor provider in its field and passes it
      // to the factory in one step. With DoubleCheck, the first get() builds the holder and every
      // later get() returns that same instance. That is why the activity's holder and each
      // presenter's view start from one object.
      viewDecoratorProvider = DoubleCheck.provider(ExecutorDecoratorFactory.create(
          mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
    }

    /**
     * Inherited members are injected first and the three FAQ fields last. If any parent getter
     * returns null, it throws before the FAQ fields are set. Returns the same activity.
     */
    public final FaqActivity injectFaqActivity(FaqActivity activity) {
      // batchManager() constructs a new BatchManager per call, so this instance and the one passed
      // to injectBatchClient below are separate objects.
      BaseActivityInjector.injectBatch(activity, batchManager());
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      BaseActivityInjector.injectBellaRen(activity, bellaRenManager());
      BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, notationController());
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // On the first injection, this call creates the cached holder, through faqCommand,
      // faqCommandImpl, faqInteractor, faqPresenter and faqView. The setView call below then gets
      // that same holder.
      FaqActivityInjector.setRepository(activity, faqCommand());
      FaqActivityInjector.setView(activity, viewDecoratorProvider.get());
      FaqActivityInjector.setTracker(activity, clickTracker());
      return activity;
    }

    /**
     * Overload chosen by Builder.build; the marker argument is ignored and is null there.
     */
    public FaqComponentImpl(MainComponent mainComponent, FaqComponentModule marker) {
      this(mainComponent);
    }

    /**
     * Interface entry point; the returned activity is discarded.
     */
    @Override
    public void inject(FaqActivity activity) {
      injectFaqActivity(activity);
    }

    public final FaqTokenRepository faqConfigRepository() {
      return InbentaRepositories.createAuthRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFaqDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Builds a new BatchManager on each call. Only the environment goes through a null check; the
     * other four parent values are passed as returned.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Unwraps the DoubleCheck-cached holder, so repeated calls all start from one holder instance.
     */
    public final FaqView faqView() {
      return FaqViewFactory.proxyUnwrapView(viewDecoratorProvider.get());
    }

    /**
     * Pairs the parent's executor with a newly built FaqCommandImpl through
     * FaqRepositoryFactory.proxyFaqController, which rejects a null result.
     */
    public final FaqCommand faqCommand() {
      return FaqRepositoryFactory.proxyFaqController(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), faqCommandImpl());
    }

    public final FaqCommandImpl faqCommandImpl() {
      return new FaqCommandImpl(faqInteractor());
    }

    /**
     * Joins the data side, the FAQ repository, with the display side, the presenter. Both are
     * built anew on each call.
     */
    public final FaqQuestionsInteractor faqInteractor() {
      return new FaqQuestionsInteractor(faqQuestionsRepository(), faqPresenter());
    }

    /**
     * The presenter's view is derived from the shared holder, not taken from the activity
     * directly.
     */
    public final FaqPresenter faqPresenter() {
      return new FaqPresenter(faqView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    /**
     * A worked count: one call here runs inbentaAuthInterceptor three times. It runs once directly
     * inside faqSessionClient and once in each of the two faqAuthClient calls made by
     * faqKeyProvider. So faqConfigRepository and faqTokenRepository also run three times each.
     */
    public final FaqRepository faqQuestionsRepository() {
      return InbentaRepositories.createFaqRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), faqSessionClient(),
          versioningUrlResolver(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Both interceptors passed here are constructed anew on every call, together with their own
     * token and key repositories.
     */
    public final InbentaFactory faqSessionClient() {
      return InbentaRepositories.createOkHttpFactory(Preconditions.checkNotNullFromComponent(mainComponent.getFaqRepository()),
          inbentaAuthInterceptor(), inbentaSessionInterceptor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Same inputs as faqSessionClient, except that only the auth interceptor is supplied.
     */
    public final NetworkDataSourceFactory faqAuthClient() {
      return InbentaRepositories.createRefreshFactory(Preconditions.checkNotNullFromComponent(mainComponent.getFaqRepository()),
          inbentaAuthInterceptor(), Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Builds two repositories per call, faqConfigRepository and faqTokenRepository, and combines
     * them with the parent's session store and FAQ data source.
     */
    public final InbentaAuthInterceptor inbentaAuthInterceptor() {
      return new InbentaAuthInterceptor(faqConfigRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), faqTokenRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFaqDataSource()));
    }

    /**
     * Each call builds a new faqKeyProvider, which itself makes two faqAuthClient calls.
     */
    public final InbentaSessionInterceptor inbentaSessionInterceptor() {
      return new InbentaSessionInterceptor(faqKeyProvider(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Rebuilt on every call; the FAQ, tracking and key-provider repositories each get their own
     * instance.
     */
    public final VersioningUrlResolver versioningUrlResolver() {
      return InbentaRepositories.createWebserviceProvider(Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Receives two executors from the parent, getExecutor then getAppExecutor, in that argument
     * order.
     */
    public final RatingPresenter notationController() {
      return new RatingPresenter(notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final InbentaTokenRepository faqTokenRepository() {
      return InbentaRepositories.createRefreshTokenRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFaqDataSource()));
    }

    /**
     * Same shape as faqCommand: the parent's executor plus a new InteractorClickTracker, combined
     * through FaqTrackingFactory.proxyCreateTrackingController.
     */
    public final ClickTracker clickTracker() {
      return FaqTrackingFactory.proxyCreateTrackingController(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), interactorClickTracker());
    }

    public final InteractorClickTracker interactorClickTracker() {
      return new InteractorClickTracker(trackingInteractor());
    }

    public final FaqTrackingInteractor trackingInteractor() {
      return new FaqTrackingInteractor(trackingRepository());
    }

    /**
     * Calls faqSessionClient and faqAuthClient once each. Counting the three runs inside
     * faqSessionClient plus one in faqAuthClient, building one tracking repository runs
     * inbentaAuthInterceptor four times.
     */
    public final TrackingRepository trackingRepository() {
      return TrackingFactory.createTrackingGateway(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), faqSessionClient(), faqAuthClient(),
          versioningUrlResolver(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final FaqKeyProvider faqKeyProvider() {
      return InbentaRepositories.createTrackingRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), faqAuthClient(), faqAuthClient(),
          versioningUrlResolver(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Not cached: each injection gets a new EndPointResolver built from the parent's data source
     * factory and endpoint resolver.
     */
    public final EndPointResolver bellaRenManager() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Defers getMainThreadExecutor until get(), so constructing the component never reads the
     * parent's executor.
     */
    public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws NullPointerException if the parent returns null. After the holder is built
        // successfully, DoubleCheck means this provider is not asked again.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Collects the single required input, the parent MainComponent.
   */
  public static final class Builder {
    public MainComponent mainComponent;

    public Builder() {}

    public FaqActivityInjector2 build() {
      // Throws IllegalStateException if setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new FaqComponentImpl(mainComponent, null);
    }

    /**
     * Marker overload; builder() passes null here.
     */
    public Builder(FaqModule marker) {
      this();
    }

    /**
     * Rejects null at once with NullPointerException. Calling it again replaces the earlier
     * component.
     */
    public Builder setMainComponent(MainComponent component) {
      mainComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
