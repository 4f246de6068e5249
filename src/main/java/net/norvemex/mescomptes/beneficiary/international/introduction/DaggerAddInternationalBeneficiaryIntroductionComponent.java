/*
 * Builds the object graph for AddInternationalBeneficiaryIntroductionActivity and fills the
 * activity's injectable fields. A builder collects the screen module and the main component,
 * checks both in build(), and creates the component. attachView then runs the injection method,
 * which sets base, authenticated and green-theme fields from main component providers before
 * wiring the screen's own controller. That controller sits on an interactor that wraps a presenter
 * built from the screen module, plus the user repository and session store. Every factory method
 * constructs new objects on each call, so nothing is cached between injections.
 */
package net.norvemex.mescomptes.beneficiary.international.introduction;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.beneficiaries.international.introduction.IntroductionInfrastructureFactory;
import fr.lorveto.beneficiaries.international.introduction.IntroductionScreen;
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionController;
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionPresenter;
import fr.lorveto.beneficiaries.international.introduction.interactor.IntroductionInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import fr.lorveto.android.common.BaseActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Generated implementation of {@link AddInternationalBeneficiaryIntroductionComponent}.
 */
public final class DaggerAddInternationalBeneficiaryIntroductionComponent {
  /**
   * Callers must set both the screen module and the main component on the returned builder before
   * calling build().
   */
  public static AddInternationalBeneficiaryIntroductionComponentBuilder builder() {
    return new AddInternationalBeneficiaryIntroductionComponentBuilder();
  }

  /**
   * Keeps only its two inputs and derives every other object on demand, holding no provided object
   * in a field.
   */
  public static final class AddInternationalBeneficiaryIntroductionComponentImpl
      implements AddInternationalBeneficiaryIntroductionComponent {
    public final AddInternationalBeneficiaryIntroductionComponentImpl componentImpl = this;
    public final MainComponent mainComponent;
    public final IntroductionScreen introductionModule;

    public AddInternationalBeneficiaryIntroductionComponentImpl(
        IntroductionScreen introductionModule, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.introductionModule = introductionModule;
    }

    /**
     * Returns the same activity it received. Each value from mainComponent passes through
     * checkNotNullFromComponent, which throws NullPointerException when a provider returns null.
     * The earlier injector calls have already run by then, so a failed injection leaves the
     * activity partly wired.
     */
    public final AddInternationalBeneficiaryIntroductionActivity injectAddInternationalBeneficiaryIntroductionActivity(
        AddInternationalBeneficiaryIntroductionActivity instance) {
      // Injection creates one batch manager for the base fields and a second, separate one for
      // the green screen's batch client.
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationController());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // The authenticated base fields are set from here on. The session store is requested again
      // later for the interactor, so whether both uses share one instance depends on
      // mainComponent.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The screen-specific controller is wired last, built through introductionController() and
      // its interactor and presenter chain.
      AddInternationalBeneficiaryIntroductionInjector.injectInfrastructure(instance,
          introductionController());
      return instance;
    }

    /**
     * Attaching a view only performs injection, and the returned activity is discarded.
     */
    @Override
    public void attachView(AddInternationalBeneficiaryIntroductionActivity view) {
      injectAddInternationalBeneficiaryIntroductionActivity(view);
    }

    /**
     * Each call creates a new controller, interactor and presenter, so two attachView calls give
     * two independent chains.
     */
    public final IntroductionController introductionController() {
      return new IntroductionController(introductionInteractor());
    }

    public final IntroductionInteractor introductionInteractor() {
      return new IntroductionInteractor(introductionPresenter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * IntroductionInfrastructureFactory turns the screen module into presenter infrastructure. The
     * module is the builder's value, which build() guarantees is non-null.
     */
    public final IntroductionPresenter introductionPresenter() {
      return new IntroductionPresenter(IntroductionInfrastructureFactory.provideInfrastructure(introductionModule));
    }

    /**
     * Only the environment goes through checkNotNullFromComponent. App code, cache size, retry
     * count and max retries are passed exactly as mainComponent returns them.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Combines a new notation interactor with two executors and the feature flipper.
     * notationInteractor() runs once per presenter, so each presenter gets its own interactor.
     */
    public final RatingPresenter notationController() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  /**
   * The fields are public, so they can be assigned directly, which skips the setters' null
   * rejection. build() still refuses a missing value.
   */
  public static final class AddInternationalBeneficiaryIntroductionComponentBuilder {
    public IntroductionScreen introductionModule;
    public MainComponent mainComponent;

    public AddInternationalBeneficiaryIntroductionComponentBuilder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type. The screen
     * module is checked first, so if both values are missing the error names IntroductionScreen.
     */
    public AddInternationalBeneficiaryIntroductionComponent build() {
      Preconditions.checkBuilderRequirement(introductionModule, IntroductionScreen.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AddInternationalBeneficiaryIntroductionComponentImpl(introductionModule,
          mainComponent);
    }

    /**
     * Preconditions.checkNotNull rejects a null module at once, before build().
     */
    public AddInternationalBeneficiaryIntroductionComponentBuilder introductionModule(
        IntroductionScreen module) {
      introductionModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name, this setter fills mainComponent, and a null argument throws
     * NullPointerException immediately.
     */
    public AddInternationalBeneficiaryIntroductionComponentBuilder applicationComponent(
        MainComponent component) {
      mainComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
