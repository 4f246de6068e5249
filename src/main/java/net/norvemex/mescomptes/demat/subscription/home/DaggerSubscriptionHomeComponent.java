/*
 * Builds the object graph for the subscription home activity from a parent MainComponent and
 * writes it into the activity's fields. The builder requires a non-null parent before build. The
 * component constructor then sets up two memoized providers, one for the view ValueHolder and one
 * for the in-memory session store, before any factory method runs. Every other create method
 * builds a fresh object on each call, takes shared services from the parent and fails fast through
 * checkNotNullFromComponent when the parent returns null. Injection goes from injectHomeActivity
 * to injectHomeActivity2, which fills base, authenticated and themed fields first and the
 * home-specific controller and view holder last.
 */
package net.norvemex.mescomptes.demat.subscription.home;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.demat.initialization.DematInitializationRepository;
import fr.lorveto.demat.initialization.InitializationFactory;
import fr.lorveto.demat.shared.infrastructure.DefaultViewModelMapper;
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor;
import fr.lorveto.demat.subscription.home.HomeExecutorDecoratorFactory;
import fr.lorveto.demat.subscription.home.HomeFactory;
import fr.lorveto.demat.subscription.home.HomeViewFactory;
import fr.lorveto.demat.subscription.home.infrastructure.HomeController;
import fr.lorveto.demat.subscription.home.infrastructure.HomeControllerImpl;
import fr.lorveto.demat.subscription.home.infrastructure.HomePresenter;
import fr.lorveto.demat.subscription.home.infrastructure.HomeView;
import fr.lorveto.demat.subscription.home.interactor.HomeInteractor;
import fr.lorveto.demat.subscription.session.infrastructure.SessionRepositoryFactory;
import fr.lorveto.demat.subscription.session.infrastructure.InMemorySessionStore;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerSubscriptionHomeComponent {
  /**
   * Returns a new builder on each call, so separate builders share no state.
   */
  public static SubscriptionHomeComponentBuilder builder() {
    return new SubscriptionHomeComponentBuilder();
  }

  public static final class SubscriptionHomeComponentBuilder {
    /**
     * Stays null until setMainComponent is called, and build rejects the builder in that state.
     */
    public MainComponent mainComponent;

    public SubscriptionHomeComponentBuilder() {}

    public SubscriptionHomeComponentBuilder setMainComponent(MainComponent mainComponent) {
      // checkNotNull throws NullPointerException here on a null argument, so a null parent is
      // caught at the setter rather than at build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public HomeActivityInjector build() {
      // Throws IllegalStateException naming MainComponent if setMainComponent was never called.
      // Each build returns a new component, so two builds share no providers and no memoized
      // instances.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new SubscriptionHomeComponentImpl(mainComponent);
    }
  }

  // Supplies the main-thread executor exposed by the parent component.
  public static final class HomeAndroidProvider implements Provider<MainThreadExecutor> {
    public final MainComponent mainComponent;

    public HomeAndroidProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public MainThreadExecutor get() {
      // Asks the parent on every get and caches nothing itself. A null executor from the parent
      // becomes a NullPointerException from checkNotNullFromComponent.
      return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
    }
  }

  public static final class SubscriptionHomeComponentImpl implements HomeActivityInjector {
    public final SubscriptionHomeComponentImpl selfComponent = this;

    /**
     * Assigned only in initialize, and the executor provider below is built on top of it.
     */
    public Provider<MainThreadExecutor> sharedAndroidProvider;

    /**
     * DoubleCheck-wrapped, so every get on this component returns the same ValueHolder. Both
     * createPresenter and injectHomeActivity2 read it, which ties the view unwrapped for the
     * presenter to the holder stored in the activity.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<HomeView>> executorProvider;

    /**
     * Also DoubleCheck-wrapped, so every LoaderUserAccountsInteractor built by this component
     * receives the one InMemorySessionStore.
     */
    public Provider<InMemorySessionStore> sessionRepositoryProvider;

    public final MainComponent mainComponent;

    public SubscriptionHomeComponentImpl(MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      // Must run before any create method, since createPresenter and createLoaderInteractor
      // dereference the providers it assigns and would throw NullPointerException if called
      // earlier.
      initialize(mainComponent);

    }

    public final HomeInteractor createInteractor() {
      // Combines a new HomePresenter with a new LoaderUserAccountsInteractor. Only the view holder
      // and session store inside them carry over between calls.
      return new HomeInteractor(createGateway(), createLoaderInteractor());
    }

    public final HomePresenter createGateway() {
      // The error mapper comes from the parent and is null-checked, while the view and the
      // view-model mapper are built by this component.
      return new HomePresenter(createPresenter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()), createSharedDataSource());
    }

    public final BatchManager batchManager() {
      // Only the environment is null-checked, and the app code, cache size and retry values are
      // passed through as the parent returns them. Each call makes a new BatchManager, so the two
      // injection points in injectHomeActivity2 get different instances.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final DefaultViewModelMapper createSharedDataSource() {
      return new DefaultViewModelMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final LoaderUserAccountsInteractor createLoaderInteractor() {
      return new LoaderUserAccountsInteractor(createInitializer(), sessionRepositoryProvider.get());
    }

    public final HomeView createPresenter() {
      // Unwraps the memoized holder, so repeated calls read from the same ValueHolder instance.
      return HomeViewFactory.unwrap(executorProvider.get());
    }

    public final RatingPresenter createRatingHandler() {
      return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor createRatingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final HomeControllerImpl createDataSource() {
      return new HomeControllerImpl(createInteractor());
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final DematInitializationRepository createInitializer() {
      return InitializationFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final HomeController createRepository() {
      // Top of the controller chain, running through createDataSource, createInteractor,
      // createGateway and createPresenter. It wraps a new HomeControllerImpl, built from a whole
      // new interactor graph, with the parent's executor.
      return HomeFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createDataSource());
    }

    public final void initialize(final MainComponent mainComponent) {
      this.sharedAndroidProvider = new HomeAndroidProvider(mainComponent);
      // DoubleCheck keeps the decorator factory's result from the first get and returns it on
      // every later get, so it exists at most once per component.
      this.executorProvider = DoubleCheck.provider(HomeExecutorDecoratorFactory.create(sharedAndroidProvider));
      // Memoized the same way, so the session store is created lazily on first use and then
      // reused.
      this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create());
    }

    @Override
    public void injectHomeActivity(DematSubscriptionHomeActivity arg0) {
      // Delegates to the variant that returns the instance, and that return value is dropped here.
      injectHomeActivity2(arg0);
    }

    public final DematSubscriptionHomeActivity injectHomeActivity2(DematSubscriptionHomeActivity instance) {
      // Each line writes one field. None of the calls before the last two touches the memoized
      // providers, so every injection gets new BatchManager, EndPointResolver and RatingPresenter
      // objects.
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingHandler());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // Calls batchManager again, so this field gets a different BatchManager from the one passed
      // to injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // createRepository reads both memoized providers, so the controller graph and the holder
      // injected on the next line share one ValueHolder.
      SubscriptionHomeActivityInjector.injectInfrastructure(instance, createRepository());
      SubscriptionHomeActivityInjector.injectExecutor(instance, executorProvider.get());
      return instance;
    }
  }
}
