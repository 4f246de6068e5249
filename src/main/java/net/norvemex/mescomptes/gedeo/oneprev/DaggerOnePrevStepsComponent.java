/*
 * Builds the object graph for the OnePrev steps screen and fills an OnePrevStepsActivity with it.
 * A caller gets a builder from builder(), sets both the OnePrevPresenter and the MainComponent,
 * then calls build(), which rejects a missing one before creating the component. On inject, the
 * component runs injectSteps, which takes shared services from mainModule's getters and builds
 * helper objects through its create methods. Nothing is cached, so each injection builds new
 * BatchManager, RatingPresenter, EndPointResolver and navigator chains.
 */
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
  /**
   * Passing null for the marker gives the same empty builder as the no-argument constructor.
   */
  public static OnePrevStepsComponentBuilder builder() {
    return new OnePrevStepsComponentBuilder(null);
  }

  public static final class OnePrevStepsComponentBuilder {
    /**
     * Set by onePrevModule(...), which refuses null; build() requires it to be non-null.
     */
    public OnePrevPresenter onePrevModule;

    public MainComponent mainModule;

    public OnePrevStepsComponentBuilder() {
    }

    // Marker-typed overload used by the static builder() entry point
    public OnePrevStepsComponentBuilder(OnePrevEmptyHolderB marker) {
      this();
    }

    public OnePrevStepsComponentBuilder onePrevModule(OnePrevPresenter onePrevModule) {
      // Preconditions.checkNotNull is applied before storing, so a null argument goes through that check
      // rather than being kept silently.
      this.onePrevModule = Preconditions.checkNotNull(onePrevModule);
      return this;
    }

    /**
     * Same contract as onePrevModule(...): a null argument throws NullPointerException before the
     * field changes, and the builder is returned for chaining.
     */
    public OnePrevStepsComponentBuilder mainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Checks onePrevModule first, then mainModule, and throws IllegalStateException naming the
     * missing class; for example, builder().onePrevModule(p).build() passes the first check and
     * fails on MainComponent.
     */
    public OnePrevStepsComponent build() {
      Preconditions.checkBuilderRequirement(onePrevModule, OnePrevPresenter.class);
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new OnePrevStepsComponentImpl(onePrevModule, mainModule, null);
    }
  }

  /**
   * Holds the two builder values and creates each dependency anew on demand; none of the created
   * objects is stored in a field.
   */
  public static final class OnePrevStepsComponentImpl implements
      OnePrevStepsComponent {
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
      this(onePrevModule, mainModule);
    }

    /**
     * Satisfies the component interface by delegating to injectSteps; the returned activity is
     * discarded.
     */
    @Override
    public void inject(OnePrevStepsActivity activity) {
      injectSteps(activity);
    }

    /**
     * Only the environment is null-checked; app code, cache size and the two retry values go to
     * BatchManager as mainModule returns them. Each call builds a new instance.
     */
    public final BatchManager createBatchHelper() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()), mainModule.getAppCode(),
          mainModule.getMaxCacheSize(), mainModule.getRetryCount(),
          mainModule.getMaxRetries());
    }

    public final NotationInteractor createNotation() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
    }

    /**
     * Calls createNotation itself, so each rating presenter gets its own NotationInteractor.
     */
    public final RatingPresenter createNotationView() {
      return new RatingPresenter(createNotation(), Preconditions.checkNotNullFromComponent(mainModule.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    /**
     * Passes mainModule's endpoint resolver directly, unlike createBellaRen, which wraps it in a
     * new EndPointResolver.
     */
    public final OnePrevUrlBuilder createInfrastructure() {
      return new OnePrevUrlBuilder(Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
          Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()), Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()));
    }

    /**
     * The infrastructure comes from OnePrevInfrastructureFactory applied to onePrevModule; this is
     * the only place that value is used.
     */
    public final OnePrevViewModelFactory createDataInfrastructure() {
      return new OnePrevViewModelFactory(OnePrevInfrastructureFactory.provideInfrastructure(onePrevModule),
          Preconditions.checkNotNullFromComponent(mainModule.getResources()));
    }

    public final OnePrevRedirectHandler createInteractor() {
      return new OnePrevRedirectHandler(createInfrastructure(),
          createDataInfrastructure());
    }

    /**
     * Top of the chain: the navigator wraps a redirect handler, which wraps a fresh URL builder
     * and view-model factory.
     */
    public final OnePrevNavigator createRepositoryInfrastructure() {
      return new OnePrevNavigator(createInteractor());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }

    /**
     * Injection order follows the activity hierarchy, base injectors first and the OnePrev
     * navigator last; each Preconditions.checkNotNullFromComponent wraps a mainModule getter before its value is injected.
     */
    public final OnePrevStepsActivity injectSteps(OnePrevStepsActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationView());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
      // Calls createBatchHelper again, so this batch client is a different BatchManager from the
      // one injected by the base injector above.
      GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
      // Builds the full navigator chain last; if any earlier getter returns null, the precondition
      // throws and this step never runs.
      OnePrevStepsInjector.injectStepsInfrastructure(instance, createRepositoryInfrastructure());
      return instance;
    }
  }
}
