/*
 * Wires a ForgottenPasswordActivity from a MainComponent using Dagger's Preconditions helpers. The
 * builder needs a MainComponent from setMainComponent before build(), which returns a
 * ForgottenPasswordComponentImpl holding that component. inject() first fills the base-activity
 * fields, then the GreenLocked field, then the forgotten-password fields. Most values come from
 * MainComponent getters. A BatchManager, a RatingPresenter with its NotationInteractor, and an
 * EndPointResolver are built fresh on each injection.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerForgottenPasswordComponent {
  /**
   * Each call returns a new builder with no component set; the null argument is the marker, which
   * the constructor ignores.
   */
  public static ForgottenPasswordComponentBuilder newBuilder() {
    return new ForgottenPasswordComponentBuilder(null);
  }

  public static final class ForgottenPasswordComponentImpl implements ForgottenPasswordInjector {
    /**
     * Refers to this same instance from construction on.
     */
    public final ForgottenPasswordComponentImpl self = this;

    /**
     * Every dependency injected below is read from this component, which is set once in the
     * constructor.
     */
    public final MainComponent mainComponent;

    public ForgottenPasswordComponentImpl(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    public final ForgottenPasswordActivity injectForgottenPasswordActivity(
        ForgottenPasswordActivity instance) {
      // A new BatchManager is built on each injection, so two activities injected through this
      // component never share one.
      BaseActivityInjector.injectBatch(instance,
          basePrehomeActivityBatchManagerImplProxyBatchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      // This EndPointResolver is also built fresh, from the data source factory getter and the
      // endpoint resolver getter.
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectRepository(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, basePrehomeActivityNotationControllerImplProxyNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      // getAnalytics() is read a second time here for the forgotten-password field, apart from the
      // base-activity read above.
      ForgottenPasswordActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      ForgottenPasswordActivityInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      ForgottenPasswordActivityInjector.injectThemePicker(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      ForgottenPasswordActivityInjector.injectContactResourceProvider(instance, Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils()));
      ForgottenPasswordActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      // The same getEndpointResolver() getter also feeds the EndPointResolver built for
      // injectBellaRen.
      ForgottenPasswordActivityInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
      return instance;
    }

    /**
     * The marker argument is ignored; build() passes null for it.
     */
    public ForgottenPasswordComponentImpl(MainComponent mainComponent, ForgottenPasswordModuleC marker) {
      this(mainComponent);
    }

    @Override
    public void inject(ForgottenPasswordActivity activity) {
      // The activity returned by the injection method is dropped, so the effect shows only through
      // the activity's fields.
      injectForgottenPasswordActivity(activity);
    }

    public final BatchManager basePrehomeActivityBatchManagerImplProxyBatchManager() {
      // AppCode, cache size and retry values are passed unchecked, while only the environment goes
      // through Preconditions.checkNotNullFromComponent.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final NotationInteractor notationInteractorImpl() {
      // A new interactor is built per call, so each RatingPresenter gets its own.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter basePrehomeActivityNotationControllerImplProxyNotationPresenter() {
      // The arguments go in the order interactor, executor, app executor, feature flipper. The
      // feature flipper getter is read here and again for the forgotten-password field.
      return new RatingPresenter(notationInteractorImpl(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  public static final class ForgottenPasswordComponentBuilder {
    /**
     * Stays null until setMainComponent runs.
     */
    public MainComponent mainComponent;

    public ForgottenPasswordComponentBuilder() {}

    public ForgottenPasswordInjector build() {
      // Fails with an exception naming MainComponent when setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build() returns a new component over the stored MainComponent.
      return new ForgottenPasswordComponentImpl(mainComponent, null);
    }

    public ForgottenPasswordComponentBuilder(ForgottenPasswordComponentBuilderModule marker) {
      // The marker is ignored; the builder starts with no component.
      this();
    }

    public ForgottenPasswordComponentBuilder setMainComponent(
        MainComponent mainComponent) {
      // A null component is handled by Preconditions.checkNotNull before it is stored, so build() is reached
      // only with a checked value.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      // Returning this lets setMainComponent chain straight into build().
      return this;
    }
  }
}
