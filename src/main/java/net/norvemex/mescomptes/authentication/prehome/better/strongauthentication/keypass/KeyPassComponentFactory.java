/*
 * Wires the dependencies of StrongAuthenticationKeyPassActivity from a KeyPassViews module, two
 * auth repository factories and a MainComponent. A caller gets a builder, sets the views module
 * and the main component, and build() defaults the two factories and returns a
 * KeyPassComponentImpl. Its bindActivity walks a chain of provision methods that build fresh
 * objects on every call and take shared services from the main component behind a null check. It
 * then writes them into the activity's fields through the shared activity injectors and finally
 * KeyPassActivityInjector. The activity ends up with an init presenter built on a
 * KeypassLoadInteractor and a validation controller built on a KeypassValidationInteractor.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.authentication.ValidateAfRepositoryFactory;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassLoader;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidationStateProvider;
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassMessagePresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationController;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationPresenter;
import fr.lorveto.authentication.interactor.authentforte.keypass.DelayManager;
import fr.lorveto.authentication.interactor.authentforte.keypass.KeypassLoadInteractor;
import fr.lorveto.authentication.interactor.authentforte.keypass.KeypassValidationInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;

public final class KeyPassComponentFactory {
  /**
   * The null argument only selects the marker constructor, which ignores it, so the result is the
   * same as calling the no-argument constructor.
   */
  public static KeyPassComponentBuilder builder() {
    return new KeyPassComponentBuilder(null);
  }

  /**
   * Mutable holder for the component's inputs. The views module and the main component are
   * required. The two repository factories are optional and are replaced with new default
   * instances in build() when still null.
   */
  public static final class KeyPassComponentBuilder {
    public KeyPassViews module;

    public net.norvemex.mescomptes.main.MainComponent mainComponent;

    public fr.lorveto.authentication.AskafRepositoryFactory authModule;

    public ValidateAfRepositoryFactory authService;

    public KeyPassComponentBuilder() {}

    /**
     * The marker parameter is never read; this constructor only delegates to the no-argument one.
     */
    public KeyPassComponentBuilder(KeyPassBuilderMarker marker) {
      this();
    }

    /**
     * A null module is rejected here by checkNotNull rather than later at build time. Calling the
     * setter again replaces the earlier value, and returning this allows chained calls.
     */
    public KeyPassComponentBuilder setModule(KeyPassViews module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public KeyPassComponentBuilder setMainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Checks run in field order, so a missing module throws before the defaults are filled in. A
     * missing main component throws only after them, leaving the defaults already stored on this
     * builder. Calling build() twice yields two components that share the same module, factories
     * and main component.
     */
    public KeyPassActivityBinder build() {
      Preconditions.checkBuilderRequirement(module, KeyPassViews.class);
      if (authModule == null) {
        this.authModule = new fr.lorveto.authentication.AskafRepositoryFactory();
      }
      if (authService == null) {
        this.authService = new ValidateAfRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, net.norvemex.mescomptes.main.MainComponent.class);
      // The trailing null picks the marker overload of the component constructor, which forwards
      // the four values unchanged.
      return new KeyPassComponentImpl(module, authModule, authService, mainComponent, null);
    }
  }

  /**
   * Keeps its four inputs fixed for its lifetime. Every provision method below builds a new object
   * graph on each call instead of caching, so two calls return distinct instances even within a
   * single injection.
   */
  public static final class KeyPassComponentImpl implements KeyPassActivityBinder {
    public final fr.lorveto.authentication.AskafRepositoryFactory authModule;

    public final KeyPassViews keyPassModule;

    public final ValidateAfRepositoryFactory authService;

    public final net.norvemex.mescomptes.main.MainComponent mainComponent;

    public final KeyPassComponentImpl self = this;

    /**
     * Stores the inputs without checks; only the builder enforces non-null values. A direct caller
     * passing a null main component makes the later provision calls throw.
     */
    public KeyPassComponentImpl(KeyPassViews keyPassModuleParam,
        fr.lorveto.authentication.AskafRepositoryFactory authModuleParam,
        ValidateAfRepositoryFactory authServiceParam,
        net.norvemex.mescomptes.main.MainComponent mainComponentParam) {


      this.mainComponent = mainComponentParam;
      this.authModule = authModuleParam;
      this.keyPassModule = keyPassModuleParam;
      this.authService = authServiceParam;

    }

    public KeyPassComponentImpl(KeyPassViews keyPassModuleParam,
        fr.lorveto.authentication.AskafRepositoryFactory authModuleParam,
        ValidateAfRepositoryFactory authServiceParam,
        net.norvemex.mescomptes.main.MainComponent mainComponentParam,
        KeyPassComponentMarker marker) {
      this(keyPassModuleParam, authModuleParam, authServiceParam, mainComponentParam);
    }

    /**
     * Single entry point for callers: the activity's fields are filled in place, and the instance
     * returned by injectActivity is dropped.
     */
    @Override
    public void bindActivity(StrongAuthenticationKeyPassActivity activity) {
      injectActivity(activity);
    }

    /**
     * Init side of the graph: the presenter wraps a load interactor, which combines an AskAF
     * cache, a keypass loader and an init message presenter, each built fresh.
     */
    public final KeypassPresenter initKeyPassPresenter() {
      return new KeypassPresenter(initKeyPassInteractor());
    }

    public final KeypassLoadInteractor initKeyPassInteractor() {
      return new KeypassLoadInteractor(askafService(), keyPassService(), initKeyPassRepository());
    }

    public final AskAFCache askafService() {
      // The cache manager from the main component must be non-null; checkNotNullFromComponent is applied to every value
      // taken from the main component.
      return new AskAFCache(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final AskAfKeypassLoader keyPassService() {
      // Combines the builder's authModule with three main-component services. getCacheManager is
      // queried again here, separately from askafService, so both share one cache only if the main
      // component returns the same object each time.
      return fr.lorveto.authentication.AskafKeypassFactory.provideAskafKeypass(authModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final KeypassMessagePresenter initKeyPassRepository() {
      // The init view comes from the module through KeyPassInitRepositoryFactory, which throws if
      // getInitView returns null, and is paired with the main component's resources.
      return new KeypassMessagePresenter(KeyPassInitRepositoryFactory.provideInitView(keyPassModule), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final KeypassValidationInteractor authentForteInteractor() {
      // Each validation interactor gets its own new DelayManager instance.
      return new KeypassValidationInteractor(validateService(), validationRepository(), new DelayManager());
    }

    public final ValidationStateProvider validateService() {
      // Mirrors keyPassService for the validation side, using authService instead of authModule
      // with the same three main-component services.
      return fr.lorveto.authentication.StrongValidateAltFactory.provideStrongValidateAlt(authService, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final KeypassValidationPresenter validationRepository() {
      // The validation view is read from the module on each call and null-checked by
      // KeyPassValidationRepositoryFactory.
      return new KeypassValidationPresenter(KeyPassValidationRepositoryFactory.provideValidationView(keyPassModule));
    }

    /**
     * Fields are set from the most general injectors down to the keypass-specific ones. Each call
     * resolves its value just before assigning it, so if any checkNotNullFromComponent throws, the
     * fields already assigned stay set and the later ones stay unset.
     */
    public final StrongAuthenticationKeyPassActivity injectActivity(
        StrongAuthenticationKeyPassActivity instance) {
      // batchScheduler() is called here and again for injectBatchClient, so the activity receives
      // two separate BatchManager instances.
      BaseActivityInjector.injectBatch(instance, batchScheduler());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchScheduler());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Building the init presenter runs the whole load chain, including reading the init view
      // from the module, so the module must be able to supply its views at injection time.
      KeyPassActivityInjector.injectInitPresenter(instance, initKeyPassPresenter());
      KeyPassActivityInjector.injectValidationPresenter(instance, validationPresenter());
      return instance;
    }

    public final BatchManager batchScheduler() {
      // Only the environment goes through checkNotNullFromComponent; the app code, cache size and
      // retry values are passed on exactly as the main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final RatingPresenter ratingPresenter() {
      // The rating presenter gets its own NotationInteractor and a feature flipper fetched
      // separately from the one given to injectFeatureFlipper.
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final KeypassValidationController validationPresenter() {
      // Validation side of the graph: the controller wraps a validation interactor, which combines
      // a validation state provider, a validation presenter and a new DelayManager.
      return new KeypassValidationController(authentForteInteractor());
    }
  }
}
