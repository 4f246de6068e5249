/*
 * Injects a NewHomeActivity with its dependencies, drawing most of them from a MainComponent. The
 * builder requires a non-null MainComponent before build. The resulting HomeComponentImpl keeps
 * that component and, on inject, builds the helper objects with its create methods and passes each
 * dependency to the static injector of the matching activity superclass layer. No object is cached
 * between calls, so every inject builds a fresh dependency set.
 */
package net.norvemex.mescomptes.newmc.home;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class HomeComponentFactory {
  public static HomeComponentBuilder newBuilder() {
    return new HomeComponentBuilder(null);
  }

  public static final class HomeComponentBuilder {
    public MainComponent module;

    public HomeComponentBuilder() {
    }

    public HomeComponentBuilder(HomeMarker marker) {
      this();
    }

    public HomeComponentBuilder setModule(MainComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Fails in checkBuilderRequirement if setModule was skipped; the null passed on only selects
     * the two-argument constructor.
     */
    public NewHomeActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, MainComponent.class);
      return new HomeComponentImpl(module, null);
    }
  }

  public static final class HomeComponentImpl implements NewHomeActivityInjector {
    public final MainComponent module;

    public final HomeComponentImpl self = this;

    public HomeComponentImpl(MainComponent mainComponent) {

      this.module = mainComponent;
    }

    public HomeComponentImpl(MainComponent mainComponent, HomeHolder holder) {
      this(mainComponent);
    }

    /**
     * Builds a new BatchManager on each call. Only the environment is null-checked, while the app
     * code, cache size and retry values are passed as they come from the component.
     */
    public final BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(module.getEnvironment()), module.getAppCode(), module.getMaxCacheSize(), module.getRetryCount(), module.getMaxRetries());
    }

    /**
     * Both repositories come from the MainComponent, and checkNotNullFromComponent throws
     * NullPointerException if either getter returns null.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(module.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(module.getNotationSaveRepository()));
    }

    /**
     * Creates its own NotationInteractor through createNotationInteractor, so every presenter gets
     * a separate interactor.
     */
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(module.getExecutor()), Preconditions.checkNotNullFromComponent(module.getAppExecutor()), Preconditions.checkNotNullFromComponent(module.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getEndpointResolver()));
    }

    @Override
    public void inject(NewHomeActivity instance) {
      injectActivity(instance);
    }

    /**
     * Injection runs layer by layer: BaseActivityInjector, then BaseAuthenticatedActivityInjector,
     * AuthenticatedActivityInjector, GreenThemedActivityInjector and GreenActivityInjector. A null
     * from any component getter throws partway through and leaves the activity partly injected.
     */
    public final NewHomeActivity injectActivity(NewHomeActivity instance) {
      // createBatchService is called again for injectBatchClient, so the activity receives two
      // separate BatchManager instances.
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(module.getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(module.getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(module.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(module.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(module.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(module.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(module.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(module.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(module.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(module.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(module.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(module.getLoginFeature()));
      // Returns the same instance it was given, so callers can chain on it.
      return instance;
    }
  }
}
