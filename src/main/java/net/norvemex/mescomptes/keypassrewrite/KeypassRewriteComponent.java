/*
 * Builds the object that fills a KeypassRewriteBaseActivity's fields from a MainComponent. The
 * caller gets a builder from newBuilder, must pass a non-null MainComponent to setAppModule, and
 * then calls build. The returned visitor's visit method runs injectMembers on the activity. Each
 * create method constructs a new service from appModule getters on every call, so the objects made
 * for one visit are not reused by the next.
 */
package net.norvemex.mescomptes.keypassrewrite;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class KeypassRewriteComponent {
  public static KeypassRewriteComponentBuilder newBuilder() {
    // The null marker only selects the one-argument constructor, which ignores it and delegates to
    // the empty one.
    return new KeypassRewriteComponentBuilder(null);
  }

  public static final class KeypassRewriteComponentBuilder {
    public MainComponent appModule;

    public KeypassRewriteComponentBuilder() {
    }

    public KeypassRewriteComponentBuilder(KeypassRewriteReservedA marker) {
      this();
    }

    public KeypassRewriteComponentBuilder setAppModule(MainComponent appModule) {
      // Rejects null at once with a NullPointerException, so a bad app module fails here rather
      // than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public BaseActivityVisitor build() {
      // Throws IllegalStateException naming MainComponent when setAppModule was never called,
      // because appModule is then still null.
      Preconditions.checkBuilderRequirement(appModule, MainComponent.class);
      return new KeypassRewriteComponentImpl(appModule, null);
    }
  }

  public static final class KeypassRewriteComponentImpl implements BaseActivityVisitor {
    public final MainComponent appModule;

    public final KeypassRewriteComponentImpl self = this;

    public KeypassRewriteComponentImpl(MainComponent appModule) {
      this.appModule = appModule;
    }

    public KeypassRewriteComponentImpl(MainComponent appModule, KeypassRewriteReservedC marker) {
      this(appModule);
    }

    @Override
    public void visit(KeypassRewriteBaseActivity instance) {
      // The activity returned by injectMembers is dropped; visit exists only for its side effects
      // on the instance.
      injectMembers(instance);
    }

    public final BatchManager createBatchService() {
      // A new BatchManager is made on each call, so two visits give the activity distinct
      // instances.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appModule.getEnvironment()), appModule.getAppCode(), appModule.getMaxCacheSize(), appModule.getRetryCount(), appModule.getMaxRetries());
    }

    public final NotationInteractor createNotationUseCase() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appModule.getNotationSaveRepository()));
    }

    public final RatingPresenter createNotationService() {
      // Builds its own NotationInteractor through createNotationUseCase, then adds the two
      // executors and the feature flipper; getFeatureFlipper is called again in injectMembers for
      // the activity's own field.
      return new RatingPresenter(createNotationUseCase(), Preconditions.checkNotNullFromComponent(appModule.getExecutor()), Preconditions.checkNotNullFromComponent(appModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(appModule.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appModule.getEndpointResolver()));
    }

    /**
     * Injection runs from the base-activity fields through the green-locked manager to the feature
     * flipper. Every value from appModule except the four batch settings goes through
     * Preconditions.checkNotNullFromComponent first.
     */
    public final KeypassRewriteBaseActivity injectMembers(KeypassRewriteBaseActivity instance) {
      // A null from any checked getter throws partway through, leaving the fields set by earlier
      // steps assigned and the later ones untouched.
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appModule.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appModule.getDeviceInfoManager()));
      KeypassRewriteBaseInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appModule.getFeatureFlipper()));
      return instance;
    }
  }
}
