/*
 * Builds the dependencies a VersioningPresenter needs and hands it a SplashPresenter use case. The
 * builder fills in default modules, requires a MainComponent and creates the implementation, whose
 * constructor makes two memoized providers at once. Each inject call then builds a new use case
 * from factory methods that feed one another: an interactor over a repository, a versioning
 * handler and a token registrar over an updater. Most shared values come from the MainComponent.
 * Only the providers made in initialize keep one instance per component; everything else is
 * created again on each call.
 */
package net.norvemex.mescomptes.wear.versioning;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.checkscan.JalriLorConfig;
import fr.lorveto.android.common.splashscreen.FcmTokenRegistrar;
import fr.lorveto.android.common.splashscreen.FcmTokenUpdater;
import fr.lorveto.android.common.splashscreen.RepositoryFactory;
import fr.lorveto.android.common.splashscreen.SplashPresenter2;
import fr.lorveto.android.common.splashscreen.SplashPresenterFactory;
import fr.lorveto.android.common.splashscreen.SplashViewFactory;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory;
import fr.lorveto.android.common.versioning.SplashVersionFactory;
import fr.lorveto.android.common.versioning.VersionInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningFactory;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.splashscreen.SplashModule;
import net.norvemex.mescomptes.splashscreen.SplashPresenter;
import net.norvemex.mescomptes.splashscreen.SplashStateFactory;

public final class VersioningComponent {
  /**
   * Passes null as the marker so the builder overload that takes a marker is chosen; the marker
   * value is never read.
   */
  public static VersioningComponentBuilder newBuilder() {
    return new VersioningComponentBuilder(null);
  }

  public static final class VersioningComponentImpl implements VersioningInjector {
    public final VersioningFactory versioningModule;

    public final SplashModule splashModule;

    public final VersioningComponentImpl self = this;

    public Provider<com.elnovex.executordecorator.ValueHolder<SplashPresenter2>> executorProvider;

    public Provider<SplashPresenter2> splashHelperProvider;

    public final VersioningRepositoryFactory repositoryModule;

    public final MainComponent appComponent;

    /**
     * Assigned inside initialize while executorProvider is built, so it stays null until the
     * constructor has run.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    public VersioningComponentImpl(SplashModule splashModuleParam,
        VersioningRepositoryFactory repositoryModuleParam,
        VersioningFactory versioningModuleParam, MainComponent appComponentParam) {
      this.splashModule = splashModuleParam;
      this.versioningModule = versioningModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.appComponent = appComponentParam;
      // Runs last, and until it returns executorProvider and splashHelperProvider are still null;
      // createVersioningUseCase would fail if called before then.
      initialize(splashModuleParam, repositoryModuleParam, versioningModuleParam, appComponentParam);

    }

    public final void initialize(final SplashModule splashModuleParam,
        final VersioningRepositoryFactory repositoryModuleParam,
        final VersioningFactory versioningModuleParam, final MainComponent appComponentParam) {
      // DoubleCheck.provider memoizes the factory: the first get creates the value and later gets
      // on this component return that same instance. The main-thread executor reaches the factory
      // through SharedInstanceProvider.
      this.executorProvider = dagger.internal.DoubleCheck.provider(SplashPresenterFactory.create(splashModuleParam, this.sharedProvider = new SharedInstanceProvider(appComponentParam)));
      // Must follow the previous line because it takes executorProvider as input; in the other
      // order it would receive null.
      this.splashHelperProvider = dagger.internal.DoubleCheck.provider(SplashViewFactory.create(splashModuleParam, executorProvider));
    }

    // The marker parameter only selects this constructor.
    public VersioningComponentImpl(SplashModule splashModuleParam,
        VersioningRepositoryFactory repositoryModuleParam,
        VersioningFactory versioningModuleParam, MainComponent appComponentParam,
        VersioningScope marker) {
      this(splashModuleParam, repositoryModuleParam, versioningModuleParam, appComponentParam);
    }

    @Override
    public void inject(VersioningPresenter presenter) {
      injectView(presenter);
    }

    public final FcmTokenRegistrar createSplashHelper() {
      return new FcmTokenRegistrar(createSplashSettings());
    }

    /**
     * The arguments are evaluated left to right, so the first MainComponent getter that returns
     * null throws NullPointerException, and the updater is not built.
     */
    public final FcmTokenUpdater createSplashSettings() {
      return new FcmTokenUpdater(Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()), Preconditions.checkNotNullFromComponent(appComponent.getNavigation()));
    }

    /**
     * Builds a new use case on every call and writes it into the presenter in place.
     */
    public final VersioningPresenter injectView(VersioningPresenter instance) {
      VersioningPresenterInjector.setVersioningUseCase(instance, createVersioningUseCase());
      return instance;
    }

    /**
     * The interactor, handler and token registrar are new for each call, but the splash helper
     * comes from the memoized provider and is shared by every use case this component makes. A
     * null from any MainComponent getter throws before SplashStateFactory runs, and also before
     * the factory methods to its right run.
     */
    public final SplashPresenter createVersioningUseCase() {
      return SplashStateFactory.provideState(splashModule, createVersionChecker(), splashHelperProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(appComponent.getConnectivityStatus()), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()), Preconditions.checkNotNullFromComponent(appComponent.getNavigation()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), createVersioningService(), new JalriLorConfig(), createSplashHelper());
    }

    public final VersioningHandler createVersioningService() {
      return SplashVersionFactory.provideVersionChecker(versioningModule, Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Each interactor gets its own new repository from createVersionRepository.
     */
    public final VersioningInteractor createVersionChecker() {
      return VersionInteractorFactory.provideVersionInteractor(versioningModule, createVersionRepository(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
    }

    public final VersioningRepository createVersionRepository() {
      // Every argument but the mapper comes from appComponent and is passed through
      // Preconditions.checkNotNullFromComponent.
      return RepositoryFactory.provideRepository(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()), Preconditions.checkNotNullFromComponent(appComponent.getCrypto()), Preconditions.checkNotNullFromComponent(appComponent.getObjectMapper()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getUserPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getBuildFlavor()), Preconditions.checkNotNullFromComponent(appComponent.getVersioningPath()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), new VersioningMapper(), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()), Preconditions.checkNotNullFromComponent(appComponent.getVersionName()));
    }

    /**
     * Adapts MainComponent to a Provider. Each get asks the component again and throws
     * NullPointerException on null; this class caches nothing.
     */
    public static final class SharedInstanceProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedInstanceProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Collects the inputs for VersioningComponentImpl; module fields left null are replaced by
   * default instances in build.
   */
  public static final class VersioningComponentBuilder {
    public SplashModule splashModule;

    public VersioningRepositoryFactory repositoryModule;

    public VersioningFactory versioningModule;

    public MainComponent appComponent;

    public VersioningComponentBuilder() {
    }

    public VersioningComponentBuilder setAppComponent(MainComponent appComponent) {
      // Rejects null here with NullPointerException instead of failing later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if setAppComponent was never called. Calling build twice reuses
     * the same module objects but returns a new component each time, with its own memoized
     * providers.
     */
    public VersioningInjector build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new VersioningRepositoryFactory();
      }
      if (versioningModule == null) {
        this.versioningModule = new VersioningFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // The null marker selects the five-argument constructor, which forwards to the four-argument
      // one.
      return new VersioningComponentImpl(splashModule, repositoryModule, versioningModule, appComponent, null);
    }

    // The marker parameter only selects this constructor.
    public VersioningComponentBuilder(VersioningHelper marker) {
      this();
    }
  }
}
