/*
 * Assembles the keypass object graph for KeypassDispatcherActivity from a MainComponent and four
 * module objects. Builder collects the modules, creates defaults for any left null and requires a
 * MainComponent. It then constructs KeypassComponentImpl, whose constructor stores the modules and
 * runs initialize() to set up the one cached provider. inject() fills the activity's fields. Most
 * collaborators are built anew on each call from MainComponent getters, but the decorated
 * KeypassView holder comes from the cached provider. That holder reaches both the activity's
 * executor slot and, through keypassService(), the KeypassViewForwarder inside the KeypassRouter,
 * so both receive the same instance within one component.
 */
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
import fr.lorveto.android.common.versioning.VersionInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningFactory;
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
import net.norvemex.mescomptes.keypass.KeyPassPushModule;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerKeypassComponent {
  /**
   * Goes through the marker-type constructor with null; that constructor ignores its argument.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Keeps the modules and MainComponent for the component's lifetime. Only
   * decoratedKeypassServiceProvider caches; every other factory method below builds a new object
   * per call.
   */
  public static final class KeypassComponentImpl implements KeypassComponent {
    /**
     * Assigned inside initialize() while the decorator provider is being built. It asks
     * MainComponent for the main-thread executor each time get() is called.
     */
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the holder through
     * KeypassDecoratorFactory and later calls return that same holder.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<KeypassView>> decoratedKeypassServiceProvider;

    public final KeypassComponentImpl keypassComponentImpl = this;

    public final MainComponent mainComponent;

    public final KeypassProvidersModule keypassProvidersModule;

    public final VersioningFactory versioningModule;

    public final VersioningRepositoryFactory versioningRepositoryFactory;

    public final KeyPassPushModule keyPassPushDispatcherModule;

    public KeypassComponentImpl(
        KeypassProvidersModule keypassProvidersModuleParam,
        VersioningFactory versioningModuleParam,
        KeyPassPushModule keyPassPushDispatcherModuleParam,
        VersioningRepositoryFactory versioningRepositoryFactoryParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.keypassProvidersModule = keypassProvidersModuleParam;
      this.versioningModule = versioningModuleParam;
      this.versioningRepositoryFactory = versioningRepositoryFactoryParam;
      this.keyPassPushDispatcherModule = keyPassPushDispatcherModuleParam;

      // Must run in the constructor: injectKeypassDispatcherActivity and keypassService call
      // decoratedKeypassServiceProvider.get(), which would hit a null field otherwise. initialize
      // works from its parameters rather than the fields, so the field assignments above only
      // matter to the other methods.
      initialize(
          keypassProvidersModuleParam,
          versioningModuleParam,
          keyPassPushDispatcherModuleParam,
          versioningRepositoryFactoryParam,
          mainComponentParam);
    }

    public final void initialize(
        KeypassProvidersModule keypassProvidersModuleParam,
        VersioningFactory versioningModuleParam,
        KeyPassPushModule keyPassPushDispatcherModuleParam,
        VersioningRepositoryFactory versioningRepositoryFactoryParam,
        MainComponent mainComponentParam) {

      // The main-thread executor provider is assigned inline so it exists before the decorator
      // factory captures it. DoubleCheck.provider wraps the factory, so the decorator is shared
      // between the activity and the keypass view.
      this.decoratedKeypassServiceProvider =
          dagger.internal.DoubleCheck.provider(
              KeypassDecoratorFactory.create(
                  keypassProvidersModuleParam,
                  this.mainThreadExecutorProvider =
                      new MainComponentMainThreadExecutorProvider(mainComponentParam)));
    }

    /**
     * Sets the base-activity fields first, then the keypass-dispatcher fields, and returns the
     * same instance. Every MainComponent getter called directly here goes through
     * checkNotNullFromComponent, so a null from the component throws here instead of leaving the
     * field null.
     */
    public final KeypassDispatcherActivity injectKeypassDispatcherActivity(
        KeypassDispatcherActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchService());
      BaseActivityInjector.injectRepository(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseActivityInjector.injectNotation(instance, notationController());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      // keypassNotifier() builds a new chain on each call: controller, then router, then
      // forwarder, then a KeypassView made from the shared decorator holder.
      KeypassDispatcherInjector.injectDispatchCallback(instance, keypassNotifier());
      KeypassDispatcherInjector.injectKeypassRepository(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
      KeypassDispatcherInjector.injectRewriteRepository(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()));
      KeypassDispatcherInjector.injectIntentFactory(
          instance, KeyPassPushDispatcherFactory.provideKeyPassPushDispatcher(keyPassPushDispatcherModule));
      KeypassDispatcherInjector.injectDeveloperSettings(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeveloperCallbacks()));
      // This is the same cached holder that keypassService() hands to the module, so the activity
      // and the forwarder chain share it.
      KeypassDispatcherInjector.injectExecutor(
          instance, decoratedKeypassServiceProvider.get());
      return instance;
    }

    /**
     * Six-argument form called by Builder.build() with null as the last argument; that argument is
     * ignored and construction goes to the five-argument constructor.
     */
    public KeypassComponentImpl(
        KeypassProvidersModule keypassProvidersModuleParam,
        VersioningFactory versioningModuleParam,
        KeyPassPushModule keyPassPushDispatcherModuleParam,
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

    /**
     * The returned instance is dropped because the activity is filled in place.
     */
    @Override
    public void inject(KeypassDispatcherActivity dispatcherActivity) {
      injectKeypassDispatcherActivity(dispatcherActivity);
    }

    /**
     * Builds a new BatchManager per call. Only the environment is null-checked here; the other
     * four MainComponent values are passed through as returned.
     */
    public final BatchManager batchService() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Gets its executor from MainComponent.getExecutor, a separate getter from the main-thread
     * executor behind the decorator holder.
     */
    public final KeypassController keypassNotifier() {
      return KeypassNotifierFactory.proxyCreateKeypassNotifier(
          keypassProvidersModule, keypassRouter(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    /**
     * Each call also rebuilds the versioning interactor, its repository and the forwarder, so no
     * part of this chain is shared between calls.
     */
    public final KeypassRouter keypassRouter() {
      return new KeypassRouter(
          versioningInteractor(),
          notificationDispatcher(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final KeypassViewForwarder notificationDispatcher() {
      return new KeypassViewForwarder(keypassService());
    }

    /**
     * Every call passes the same cached holder to the module, while the module is asked for a new
     * KeypassView each time.
     */
    public final KeypassView keypassService() {
      return KeypassServiceFactory.proxyCreateKeypassView(
          keypassProvidersModule, decoratedKeypassServiceProvider.get());
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Receives both getExecutor and getAppExecutor from MainComponent, plus a newly built
     * NotationInteractor.
     */
    public final RatingPresenter notationController() {
      return new RatingPresenter(
          notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Calls versioningRepository(), so each interactor comes with a freshly assembled repository
     * and all of its dependencies.
     */
    public final VersioningInteractor versioningInteractor() {
      return VersionInteractorFactory.provideVersionInteractor(
          versioningModule,
          versioningRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
    }

    /**
     * Every dependency except VersioningMapper comes from MainComponent and is null-checked with
     * checkNotNullFromComponent, so a missing binding fails here at call time.
     */
    public final VersioningRepository versioningRepository() {
      // VersioningMapper is constructed here instead of being fetched, so each repository built
      // here gets its own mapper.
      return RepositoryFactory.provideRepository(
          versioningRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCrypto()),
          Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBuildFlavor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          new VersioningMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()),
          Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()));
    }

    /**
     * Adapts MainComponent.getMainThreadExecutor to a Provider, so the decorator factory looks up
     * the executor when get() is called rather than when the component is built. Nothing is cached
     * at this level.
     */
    public static final class MainComponentMainThreadExecutorProvider
        implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentMainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * The fields are public and can be set directly. setMainComponent is the only setter, and it
   * rejects null at once.
   */
  public static final class Builder {
    public KeypassProvidersModule keypassProvidersModule;

    public VersioningFactory versioningModule;

    public KeyPassPushModule keyPassPushDispatcherModule;

    public VersioningRepositoryFactory versioningRepositoryFactory;

    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Defaults are written into the builder's own fields, so a second build() reuses those module
     * objects but creates a new component with its own cached holder. For example, if only
     * setMainComponent was called, four modules are created with their no-argument constructors.
     * If mainComponent is still null, checkBuilderRequirement throws before any component exists.
     */
    public KeypassComponent build() {
      if (keypassProvidersModule == null) {
        this.keypassProvidersModule = new KeypassProvidersModule();
      }
      if (versioningModule == null) {
        this.versioningModule = new VersioningFactory();
      }
      if (keyPassPushDispatcherModule == null) {
        this.keyPassPushDispatcherModule = new KeyPassPushModule();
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

    /**
     * Called by builder() with null; the argument is ignored.
     */
    public Builder(KeypassEmptyModule unused) {
      this();
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
