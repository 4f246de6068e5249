package net.norvemex.mescomptes.push.keypass;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.push.keypass.KeypassController;
import fr.lorveto.android.common.push.keypass.KeypassDispatcherInjector;
import fr.lorveto.android.common.push.keypass.KeypassView;
import fr.lorveto.android.common.push.keypass.KeypassViewForwarder;
import fr.lorveto.android.common.splashscreen.RepositoryFactory;
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory;
import fr.lorveto.android.common.versioning.VersioningInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.keypass.KeypassRouter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.keypass.KeyPassPushDispatcherFactory;
import net.norvemex.mescomptes.keypass.KeyPassPushDispatcherModule;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component for the keypass dispatcher activity. Most graph values come from MainComponent, and
 * the decorator is the only cached binding.
 */
public final class DaggerKeypassComponent {
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Every method here except the decorator provider builds fresh objects on each call.
   */
  public static final class KeypassComponentImpl implements KeypassComponent {
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public Provider<com.elnovex.executordecorator.a<KeypassView>> decoratedKeypassServiceProvider;

    /**
     * Holds a reference to this instance and is not read anywhere in this class.
     */
    public final KeypassComponentImpl keypassComponentImpl = this;

    public final MainComponent mainComponent;

    public final KeypassProvidersModule keypassProvidersModule;

    public final VersioningModule versioningModule;

    public final VersioningRepositoryFactory versioningRepositoryFactory;

    public final KeyPassPushDispatcherModule keyPassPushDispatcherModule;

    public KeypassComponentImpl(
        KeypassProvidersModule keypassProvidersModuleParam,
        VersioningModule versioningModuleParam,
        KeyPassPushDispatcherModule keyPassPushDispatcherModuleParam,
        VersioningRepositoryFactory versioningRepositoryFactoryParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.keypassProvidersModule = keypassProvidersModuleParam;
      this.versioningModule = versioningModuleParam;
      this.versioningRepositoryFactory = versioningRepositoryFactoryParam;
      this.keyPassPushDispatcherModule = keyPassPushDispatcherModuleParam;

      // Runs after all fields are assigned, because the providers built here read the params the
      // constructor stored.
      initialize(
          keypassProvidersModuleParam,
          versioningModuleParam,
          keyPassPushDispatcherModuleParam,
          versioningRepositoryFactoryParam,
          mainComponentParam);
    }

    public final void initialize(
        KeypassProvidersModule keypassProvidersModuleParam,
        VersioningModule versioningModuleParam,
        KeyPassPushDispatcherModule keyPassPushDispatcherModuleParam,
        VersioningRepositoryFactory versioningRepositoryFactoryParam,
        MainComponent mainComponentParam) {

      // The main-thread executor provider is assigned inline so it exists before the decorator
      // factory captures it. dagger.internal.a.b wraps the factory, so the decorator is shared
      // between the activity and the keypass view.
      this.decoratedKeypassServiceProvider =
          dagger.internal.a.b(
              KeypassDecoratorFactory.create(
                  keypassProvidersModuleParam,
                  this.mainThreadExecutorProvider =
                      new MainComponentMainThreadExecutorProvider(mainComponentParam)));
    }

    /**
     * The base activity fields are injected before the keypass-specific ones. The view decorator
     * injected last is the same cached instance that keypassService() wraps.
     */
    public final KeypassDispatcherActivity injectKeypassDispatcherActivity(
        KeypassDispatcherActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchService());
      BaseActivityInjector.injectRepository(
          instance, Preconditions.d(mainComponent.sessionRepository()));
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.d(mainComponent.celebrus()));
      BaseActivityInjector.injectNotation(instance, notationController());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.d(mainComponent.analytics()));
      KeypassDispatcherInjector.injectDispatchCallback(instance, keypassNotifier());
      KeypassDispatcherInjector.injectKeypassRepository(
          instance, Preconditions.d(mainComponent.keypassRepository()));
      KeypassDispatcherInjector.injectRewriteRepository(
          instance, Preconditions.d(mainComponent.rewriteRepository()));
      KeypassDispatcherInjector.injectIntentFactory(
          instance, KeyPassPushDispatcherFactory.proxyKeyPassPushDispatcher(keyPassPushDispatcherModule));
      KeypassDispatcherInjector.injectDeveloperSettings(
          instance, Preconditions.d(mainComponent.developerSettings()));
      KeypassDispatcherInjector.injectKeypassViewDecorator(
          instance, decoratedKeypassServiceProvider.get());
      return instance;
    }

    /**
     * Overload taking an extra marker argument that is ignored; build() calls it with null.
     */
    public KeypassComponentImpl(
        KeypassProvidersModule keypassProvidersModuleParam,
        VersioningModule versioningModuleParam,
        KeyPassPushDispatcherModule keyPassPushDispatcherModuleParam,
        VersioningRepositoryFactory versioningRepositoryFactoryParam,
        MainComponent mainComponentParam,
        KeypassUnusedModule unused) {
      this(
          keypassProvidersModuleParam,
          versioningModuleParam,
          keyPassPushDispatcherModuleParam,
          versioningRepositoryFactoryParam,
          mainComponentParam);
    }

    @Override
    public void inject(KeypassDispatcherActivity dispatcherActivity) {
      injectKeypassDispatcherActivity(dispatcherActivity);
    }

    /**
     * A new BatchManager is built on each injection from MainComponent settings, and only the
     * environment is null-checked.
     */
    public final BatchManager batchService() {
      return new BatchManager(
          Preconditions.d(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * The notifier gets a router built fresh here and MainComponent's general executor.
     */
    public final KeypassController keypassNotifier() {
      return KeypassNotifierFactory.proxyCreateKeypassNotifier(
          keypassProvidersModule, keypassRouter(), Preconditions.d(mainComponent.executor()));
    }

    public final KeypassRouter keypassRouter() {
      return new KeypassRouter(
          versioningInteractor(),
          notificationDispatcher(),
          Preconditions.d(mainComponent.featureFlipper()));
    }

    /**
     * The forwarder wraps a KeypassView built around the shared decorator, so calls reach whatever
     * delegate is attached at that time.
     */
    public final KeypassViewForwarder notificationDispatcher() {
      return new KeypassViewForwarder(keypassService());
    }

    public final KeypassView keypassService() {
      return KeypassServiceFactory.proxyCreateKeypassView(
          keypassProvidersModule, decoratedKeypassServiceProvider.get());
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.d(mainComponent.notationRepository()),
          Preconditions.d(mainComponent.notationSaveRepository()));
    }

    public final RatingPresenter notationController() {
      return new RatingPresenter(
          notationInteractor(),
          Preconditions.d(mainComponent.executor()),
          Preconditions.d(mainComponent.uiThreadExecutor()),
          Preconditions.d(mainComponent.featureFlipper()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(
          Preconditions.d(mainComponent.dataSource()),
          Preconditions.d(mainComponent.endPointStore()));
    }

    public final VersioningInteractor versioningInteractor() {
      return VersioningInteractorFactory.provideVersioningInteractor(
          versioningModule,
          versioningRepository(),
          Preconditions.d(mainComponent.appVersion()),
          Preconditions.d(mainComponent.celebrus()));
    }

    /**
     * Every dependency except VersioningMapper comes from MainComponent and is null-checked with
     * Preconditions.d, so a missing binding fails here at call time.
     */
    public final VersioningRepository versioningRepository() {
      return RepositoryFactory.provideVersioningRepository(
          versioningRepositoryFactory,
          Preconditions.d(mainComponent.apiUrl()),
          Preconditions.d(mainComponent.crypto()),
          Preconditions.d(mainComponent.urlRepository()),
          Preconditions.d(mainComponent.dataSource()),
          Preconditions.d(mainComponent.objectMapper()),
          Preconditions.d(mainComponent.cache()),
          Preconditions.d(mainComponent.preferences()),
          Preconditions.d(mainComponent.exceptionMapper()),
          Preconditions.d(mainComponent.getApiKey()),
          Preconditions.d(mainComponent.featureFlipper()),
          new VersioningMapper(),
          Preconditions.d(mainComponent.appConfig()),
          Preconditions.d(mainComponent.getDeviceId()));
    }

    /**
     * Defers reading mainThreadExecutor until get(), so the executor is fetched only when the
     * decorator is first built.
     */
    public static final class MainComponentMainThreadExecutorProvider
        implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentMainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.d(mainComponent.mainThreadExecutor());
      }
    }
  }

  public static final class Builder {
    public KeypassProvidersModule keypassProvidersModule;

    public VersioningModule versioningModule;

    public KeyPassPushDispatcherModule keyPassPushDispatcherModule;

    public VersioningRepositoryFactory versioningRepositoryFactory;

    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Modules that were not set are created with their default constructors, but MainComponent has
     * to be given, or checkBuilderRequirement throws.
     */
    public KeypassComponent build() {
      if (keypassProvidersModule == null) {
        this.keypassProvidersModule = new KeypassProvidersModule();
      }
      if (versioningModule == null) {
        this.versioningModule = new VersioningModule();
      }
      if (keyPassPushDispatcherModule == null) {
        this.keyPassPushDispatcherModule = new KeyPassPushDispatcherModule();
      }
      if (versioningRepositoryFactory == null) {
        this.versioningRepositoryFactory = new VersioningRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new KeypassComponentImpl(
          keypassProvidersModule,
          versioningModule,
          keyPassPushDispatcherModule,
          versioningRepositoryFactory,
          mainComponent,
          null);
    }

    public Builder(KeypassEmptyModule unused) {
      this();
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      // Rejects null right away instead of failing later in build().
      this.mainComponent = Preconditions.b(mainComponent);
      return this;
    }
  }
}
