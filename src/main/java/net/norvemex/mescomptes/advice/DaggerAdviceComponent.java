/*
 * Builds the dependency graph for AdviceHubFragment and injects it. The Builder requires a
 * MainComponent, fills in a default instance for each module left unset and creates an
 * AdviceHubComponentImpl. That component resolves each dependency on demand from the MainComponent
 * and the modules. Only the view proxy is cached, so within one component the presenter's view and
 * the fragment's viewProxy are the same ExecutingAdviceView. injectAdviceHub sets the fragment's
 * analytics, password verification, batch, presenter and viewProxy members; the fragment calls it
 * from onCreate.
 */
package net.norvemex.mescomptes.advice;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.advice.AdviceRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationInteractorFactory;
import fr.lorveto.android.common.recommendations.RecommendationLocalSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRemoteSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.core.repository.AdviceRepository;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerAdviceComponent {

  public static Builder builder() {
    // The null marker selects the overload that only delegates to the no-argument constructor.
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * Public module fields; build replaces any that are still null with a fresh default.
     */
    public AdviceModule adviceModule;

    public RecommendationRepositoryFactory commonModule;

    public fr.lorveto.android.common.advice.AdviceModule commonAdviceModule;

    public RecommendationsModule commonRecommendationsModule;

    public MainComponent mainComponent;

    public Builder() {}

    public Builder(NoOpBuilderMarker marker) {
      this();
    }

    public AdviceHubInjector build() {
      if (adviceModule == null) {
        this.adviceModule = new AdviceModule();
      }
      if (commonModule == null) {
        this.commonModule = new RecommendationRepositoryFactory();
      }
      if (commonAdviceModule == null) {
        this.commonAdviceModule = new fr.lorveto.android.common.advice.AdviceModule();
      }
      if (commonRecommendationsModule == null) {
        this.commonRecommendationsModule = new RecommendationsModule();
      }
      // Throws IllegalStateException if setMainComponent was never called; the other modules have
      // defaults, but MainComponent does not.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null selects the constructor overload that takes a NoOpModuleMarker, which
      // forwards to the five-argument one.
      return new AdviceHubComponentImpl(adviceModule, commonModule, commonAdviceModule,
          commonRecommendationsModule, mainComponent, null);
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      // Rejects null at once with NullPointerException instead of waiting until build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  public static final class AdviceHubComponentImpl implements AdviceHubInjector {
    public final RecommendationsModule commonRecommendationsModule;

    public final AdviceModule adviceModule;

    public final fr.lorveto.android.common.advice.AdviceModule commonAdviceModule;

    public final RecommendationRepositoryFactory commonModule;

    public final MainComponent mainComponent;

    public final AdviceHubComponentImpl adviceHubComponentImpl = this;

    /**
     * Reads the MainThreadExecutor from MainComponent each time it is asked.
     */
    public Provider<MainThreadExecutor> sharedAndroidProvider;

    /**
     * Cached after the first get, giving one shared proxy per component instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AdviceView>> viewProxyProvider;

    public AdviceHubComponentImpl(AdviceModule adviceModule, RecommendationRepositoryFactory commonModule,
        fr.lorveto.android.common.advice.AdviceModule commonAdviceModule,
        RecommendationsModule commonRecommendationsModule, MainComponent mainComponent) {
      this.commonRecommendationsModule = commonRecommendationsModule;
      this.adviceModule = adviceModule;
      this.commonAdviceModule = commonAdviceModule;
      this.commonModule = commonModule;
      this.mainComponent = mainComponent;
      // The providers are set up in the constructor, before any injection, because injectFragment
      // reads viewProxyProvider.
      initialize(adviceModule, commonModule, commonAdviceModule, commonRecommendationsModule, mainComponent);

    }

    public AdviceHubComponentImpl(AdviceModule adviceModule, RecommendationRepositoryFactory commonModule,
        fr.lorveto.android.common.advice.AdviceModule commonAdviceModule,
        RecommendationsModule commonRecommendationsModule, MainComponent mainComponent,
        NoOpModuleMarker marker) {
      this(adviceModule, commonModule, commonAdviceModule, commonRecommendationsModule, mainComponent);
    }

    public final void initialize(AdviceModule adviceModule, RecommendationRepositoryFactory commonModule,
        fr.lorveto.android.common.advice.AdviceModule commonAdviceModule,
        RecommendationsModule commonRecommendationsModule, MainComponent mainComponent) {
      this.sharedAndroidProvider = new SharedAndroidProvider(mainComponent);
      // DoubleCheck.provider keeps the first proxy it builds, so repeated get calls within this
      // component return the same instance; without it the presenter and the fragment would hold
      // different proxies, and no update would reach the screen.
      this.viewProxyProvider =
          dagger.internal.DoubleCheck.provider(
              AdviceViewProxyFactory.create(
                  adviceModule, sharedAndroidProvider));
    }

    @Override
    public void injectAdviceHub(AdviceHubFragment fragment) {
      injectFragment(fragment);
    }

    public final BatchManager batchProcessor() {
      // Builds a new BatchManager on each call from MainComponent's environment, app code, cache
      // size and retry values; only the environment goes through the null check.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final RecommendationRepository recommendationRepository() {
      // Each call creates a new repository; checkNotNullFromComponent throws NullPointerException
      // if MainComponent returns null for the data source factory, the cache manager or the error
      // reporter.
      return fr.lorveto.android.common.recommendations.RecommendationRemoteSourceFactory.createRecommendationRepository(commonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final RecommendationConfigurationStore recommendationInfrastructure() {
      // Takes the same three MainComponent dependencies as recommendationRepository but passes
      // them to the local source factory.
      return RecommendationLocalSourceFactory.createPostRecommendationRepository(commonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final RecommendationInteractor recommendationInteractor() {
      // Builds fresh remote and local recommendation pieces for every interactor it creates.
      return RecommendationInteractorFactory.provideRecommendationInteractor(commonRecommendationsModule, recommendationRepository(), recommendationInfrastructure());
    }

    public final AdviceRepository adviceRepository() {
      return AdviceRepositoryFactory.provideAdviceRepository(commonAdviceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final AdviceInteractor adviceInteractor() {
      // Each call builds a new repository and a new recommendation interactor chain, so
      // interactors share nothing.
      return AdviceInteractorFactory.provideAdviceInteractor(adviceModule, adviceRepository(), recommendationInteractor());
    }

    public final AdviceView adviceView() {
      // Resolves to the cached proxy, the same object that is later injected as the fragment's
      // viewProxy.
      return AdviceViewFactory.provideView(adviceModule, viewProxyProvider.get());
    }

    public final AdviceController adviceViewPresenter() {
      // Creates a new presenter on each call, wired to the shared proxy as its view and to
      // MainComponent's executor for its work.
      return AdvicePresenterFactory.providePresenter(adviceModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), adviceView(), adviceInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final AdviceHubFragment injectFragment(AdviceHubFragment instance) {
      // The base-class members are injected first, then the advice-specific presenter and
      // viewProxy.
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, batchProcessor());
      // The presenter is built before viewProxy is injected, but both go through the cached
      // provider and so reach the same proxy.
      AdviceHubMembersInjector.injectPresenter(instance, adviceViewPresenter());
      AdviceHubMembersInjector.injectViewProxy(instance, viewProxyProvider.get());
      return instance;
    }

    /**
     * Provider adapter that puts off the MainThreadExecutor lookup until the proxy is first built.
     */
    public static final class SharedAndroidProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedAndroidProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws NullPointerException if MainComponent returns no main-thread executor.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
