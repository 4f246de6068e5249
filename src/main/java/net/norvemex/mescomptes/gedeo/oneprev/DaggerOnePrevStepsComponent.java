package net.norvemex.mescomptes.gedeo.oneprev;

import dagger.internal.Preconditions;
import fr.valtalia.gedeo.oneprev.OnePrevInfrastructureFactory;
import fr.valtalia.gedeo.oneprev.OnePrevPresenter;
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevNavigator;
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevUrlBuilder;
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevViewModelFactory;
import fr.valtalia.gedeo.oneprev.interactor.OnePrevRedirectHandler;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerOnePrevStepsComponent {
  public static OnePrevStepsComponentBuilder builder() {
    // Passes null as the marker; only the overload choice matters, the argument is ignored.
    return new OnePrevStepsComponentBuilder(null);
  }

  public static final class OnePrevStepsComponentBuilder {
    public OnePrevPresenter onePrevModule;

    public MainComponent mainModule;

    public OnePrevStepsComponentBuilder() {
    }

    // Marker-typed overload used by the static builder() entry point
    public OnePrevStepsComponentBuilder(OnePrevEmptyHolderB marker) {
      this();
    }

    public OnePrevStepsComponentBuilder onePrevModule(OnePrevPresenter onePrevModule) {
      // Preconditions.b is applied before storing, so a null argument goes through that check
      // rather than being kept silently.
      this.onePrevModule = Preconditions.b(onePrevModule);
      return this;
    }

    public OnePrevStepsComponentBuilder mainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.b(mainModule);
      return this;
    }

    public OnePrevStepsComponent build() {
      // Both modules must have been set before build; checkBuilderRequirement enforces each one.
      Preconditions.checkBuilderRequirement(onePrevModule, OnePrevPresenter.class);
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      // The trailing null selects the marker-typed constructor; its value is never read.
      return new OnePrevStepsComponentImpl(onePrevModule, mainModule, null);
    }
  }

  public static final class OnePrevStepsComponentImpl implements
      OnePrevStepsComponent {
    /**
     * Holds this same instance; nothing in the shown code reads it.
     */
    public final OnePrevStepsComponentImpl selfReference = this;

    public final OnePrevPresenter onePrevModule;

    public final MainComponent mainModule;

    public OnePrevStepsComponentImpl(OnePrevPresenter onePrevModule,
        MainComponent mainModule) {
      this.mainModule = mainModule;
      this.onePrevModule = onePrevModule;
    }

    // Marker-typed overload used by the builder
    public OnePrevStepsComponentImpl(OnePrevPresenter onePrevModule,
        MainComponent mainModule, OnePrevEmptyHolderD marker) {
      // The marker argument is ignored; this only forwards to the two-argument constructor.
      this(onePrevModule, mainModule);
    }

    @Override
    public void inject(OnePrevStepsActivity activity) {
      injectSteps(activity);
    }

    /**
     * Each call builds a fresh BatchManager; injectSteps calls it twice, so the batch and
     * batch-client slots get separate instances.
     */
    public final BatchManager createBatchHelper() {
      return new BatchManager(Preconditions.d(mainModule.getEnvironment()), mainModule.getAppCode(),
          mainModule.getMaxCacheSize(), mainModule.getRetryCount(),
          mainModule.getMaxRetries());
    }

    public final NotationInteractor createNotation() {
      return new NotationInteractor(Preconditions.d(mainModule.getNotationTagRepository()),
          Preconditions.d(mainModule.getNotationSaveRepository()));
    }

    /**
     * Creates a new NotationInteractor on every call through createNotation, so rating presenters
     * never share one.
     */
    public final RatingPresenter createNotationView() {
      return new RatingPresenter(createNotation(), Preconditions.d(mainModule.getExecutor()),
          Preconditions.d(mainModule.getAppExecutor()), Preconditions.d(mainModule.getFeatureFlipper()));
    }

    public final OnePrevUrlBuilder createInfrastructure() {
      return new OnePrevUrlBuilder(Preconditions.d(mainModule.getApiUrl()),
          Preconditions.d(mainModule.getEndpointResolver()), Preconditions.d(mainModule.getApimDataSource()));
    }

    public final OnePrevViewModelFactory createDataInfrastructure() {
      // The infrastructure is derived from onePrevModule, the presenter supplied to the builder,
      // not from mainModule.
      return new OnePrevViewModelFactory(OnePrevInfrastructureFactory.provideInfrastructure(onePrevModule),
          Preconditions.d(mainModule.getResources()));
    }

    /**
     * Builds its own URL builder and view model factory each call; nothing is cached between
     * calls.
     */
    public final OnePrevRedirectHandler createInteractor() {
      return new OnePrevRedirectHandler(createInfrastructure(),
          createDataInfrastructure());
    }

    /**
     * Chain: navigator wraps redirect handler, which wraps URL builder plus view model factory,
     * all freshly built.
     */
    public final OnePrevNavigator createRepositoryInfrastructure() {
      return new OnePrevNavigator(createInteractor());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.d(mainModule.getDataSourceFactory()),
          Preconditions.d(mainModule.getEndpointResolver()));
    }

    /**
     * Injection order follows the activity hierarchy, base injectors first and the OnePrev
     * navigator last; each Preconditions.d wraps a mainModule getter before its value is injected.
     */
    public final OnePrevStepsActivity injectSteps(OnePrevStepsActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.d(mainModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.d(mainModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationView());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.d(mainModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.d(mainModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.d(mainModule.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.d(mainModule.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.d(mainModule.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.d(mainModule.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.d(mainModule.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.d(mainModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.d(mainModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.d(mainModule.getLoginFeature()));
      // Runs after all inherited fields are set, so the controller is the final dependency placed.
      OnePrevStepsInjector.injectStepsInfrastructure(instance, createRepositoryInfrastructure());
      return instance;
    }
  }
}
