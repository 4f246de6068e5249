/*
 * Builds the object graph for StrongAuthenticationAutomaticActivity and injects it. A caller gets
 * a Builder, supplies a StrongAuthenticationAutomaticViews and a MainComponent, calls build, then
 * passes the activity to onAutomaticAuthenticationRequested. ComponentImpl fills the activity's
 * base fields from MainComponent getters and a few locally built services. It then sets two OTP
 * controllers: an init chain tied to the views' init view and a validation chain tied to its retry
 * view. Nothing is cached, so every create method rebuilds its object on each call.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.authentication.AskafOtpFactory;
import fr.lorveto.authentication.StrongValidateFactory;
import fr.lorveto.authentication.ValidateAfRepositoryFactory;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepository;
import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpSmsPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorController;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorPresenter;
import fr.lorveto.authentication.interactor.authentforte.otp.OtpLoadInteractor;
import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.GreenActivityInjector;

public final class StrongAuthenticationAutomaticComponent {
  private StrongAuthenticationAutomaticComponent() {
  }

  /**
   * The private constructor leaves this as the only way in; each call returns a fresh Builder with
   * nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The views supplier and the MainComponent must be set before build. The two repository factory
   * fields have no setters, so build always creates them with their no-argument constructors.
   */
  public static final class Builder {
    private StrongAuthenticationAutomaticViews parentComponent;

    private fr.lorveto.authentication.AskafRepositoryFactory authModule;

    private ValidateAfRepositoryFactory automaticModule;

    private net.norvemex.mescomptes.main.MainComponent mainModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on null, so a missing views supplier fails here rather than at
     * build.
     */
    public Builder setParentComponent(StrongAuthenticationAutomaticViews parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder setMainModule(net.norvemex.mescomptes.main.MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Checks run in a fixed order: a missing views supplier is reported before a missing
     * MainComponent, each through IllegalStateException from checkBuilderRequirement. Defaults are
     * created only while their fields are null, so a second build on the same Builder reuses the
     * factory objects made by the first.
     */
    public AutomaticAuthenticationListener build() {
      Preconditions.checkBuilderRequirement(parentComponent, StrongAuthenticationAutomaticViews.class);
      if (authModule == null) {
        authModule = new fr.lorveto.authentication.AskafRepositoryFactory();
      }
      if (automaticModule == null) {
        automaticModule = new ValidateAfRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainModule, net.norvemex.mescomptes.main.MainComponent.class);
      return new ComponentImpl(parentComponent, authModule, automaticModule, mainModule);
    }
  }

  /**
   * Keeps the four inputs and builds each dependency on demand. The views supplier lives in the
   * field named automaticModule, and the ValidateAfRepositoryFactory lives in validateConfig.
   */
  private static final class ComponentImpl implements AutomaticAuthenticationListener {
    private final ComponentImpl component = this;

    private final StrongAuthenticationAutomaticViews automaticModule;

    private final net.norvemex.mescomptes.main.MainComponent mainModule;

    private final fr.lorveto.authentication.AskafRepositoryFactory authModule;

    private final ValidateAfRepositoryFactory validateConfig;

    private ComponentImpl(StrongAuthenticationAutomaticViews automaticModuleParam,
        fr.lorveto.authentication.AskafRepositoryFactory authModuleParam,
        ValidateAfRepositoryFactory validateConfigParam,
        net.norvemex.mescomptes.main.MainComponent mainModuleParam) {
      this.mainModule = mainModuleParam;
      this.authModule = authModuleParam;
      this.automaticModule = automaticModuleParam;
      this.validateConfig = validateConfigParam;
    }

    /**
     * Entry point from AutomaticAuthenticationListener; it runs the full injection and drops the
     * returned instance.
     */
    @Override
    public void onAutomaticAuthenticationRequested(StrongAuthenticationAutomaticActivity activity) {
      injectActivity(activity);
    }

    /**
     * Builds the OTP state client with AskafOtpFactory from the default AskafRepositoryFactory
     * plus MainComponent's data source factory, cache manager and error reporter. A null from any
     * of those getters throws NullPointerException through checkNotNullFromComponent.
     */
    private OtpStateLoader createOtpClient() {
      return AskafOtpFactory.provideAskafOtp(authModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * This cache and the client above each fetch the cache manager separately; they share it only
     * if MainComponent returns the same object every time.
     */
    private AskAFCache createAskAfService() {
      return new AskAFCache(Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()));
    }

    private fr.lorveto.core.interactors.notation.NotationInteractor createNotationInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
    }

    /**
     * Wraps the retry view from ValidationOtpProvider; only createOtpValidationSource uses it.
     */
    private OtpErrorPresenter createOtpValidationRepository() {
      return new OtpErrorPresenter(ValidationOtpProvider.provide(automaticModule));
    }

    private EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }

    private OtpCodeExtractor createOtpValidationPresenter() {
      return new OtpCodeExtractor(createOtpValidationInteractor());
    }

    private RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    private OtpPresenter createOtpInitPresenter() {
      return new OtpPresenter(createOtpInitInteractor());
    }

    /**
     * Only the environment is null-checked; the app code, cache size and retry values reach
     * BatchManager exactly as MainComponent returns them.
     */
    private BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()), mainModule.getAppCode(), mainModule.getMaxCacheSize(), mainModule.getRetryCount(), mainModule.getMaxRetries());
    }

    /**
     * Init chain: the interactor gets a new AskAFCache, an OTP client and the SMS presenter bound
     * to the init view. createOtpInitPresenter then wraps it for the activity's initController.
     */
    private OtpLoadInteractor createOtpInitInteractor() {
      return new OtpLoadInteractor(createAskAfService(), createOtpClient(), createOtpInitRepository());
    }

    /**
     * The retry view is requested twice, once here and once inside createOtpValidationRepository,
     * so getValidationView runs twice each time this controller is built.
     */
    private OtpErrorController createOtpValidationSource() {
      return new OtpErrorController(ValidationOtpProvider.provide(automaticModule), createOtpValidationRepository());
    }

    /**
     * Validation counterpart of createOtpClient; it uses validateConfig with the same three
     * MainComponent services.
     */
    private OtpSmsValidationRepository createValidateApi() {
      return StrongValidateFactory.provideStrongValidate(validateConfig, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    /**
     * Pairs the init view with app resources, and the resources getter is null-checked like the
     * other MainComponent calls.
     */
    private OtpSmsPresenter createOtpInitRepository() {
      return new OtpSmsPresenter(InitOtpProvider.provide(automaticModule), Preconditions.checkNotNullFromComponent(mainModule.getResources()));
    }

    /**
     * Validation chain: the validation repository plus the error controller, which
     * createOtpValidationPresenter wraps into the activity's validationController.
     */
    private OtpValidationInteractor createOtpValidationInteractor() {
      return new OtpValidationInteractor(createValidateApi(), createOtpValidationSource());
    }

    /**
     * Fills fields from the most general injectors to the most specific, ending with the two OTP
     * controllers. Each MainComponent getter is checked as it is used, so a null stops injection
     * at that call and the later injectors never run.
     */
    private StrongAuthenticationAutomaticActivity injectActivity(
        StrongAuthenticationAutomaticActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
      // createBatchService runs again here, so this field gets a second BatchManager, separate
      // from the one given to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
      // These two calls use this package's injector; every call above goes through the shared base
      // injectors.
      StrongAuthenticationAutomaticActivityInjector.setInitOtpInteractor(instance, createOtpInitPresenter());
      StrongAuthenticationAutomaticActivityInjector.setValidationOtpPresenter(instance, createOtpValidationPresenter());
      return instance;
    }
  }
}
