package net.norvemex.mescomptes.beneficiary.international.introduction;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.CommonActivityInjector;
import fr.lorveto.android.common.CommonBaseActivityInjector;
import fr.lorveto.android.common.notation.NotationController;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.beneficiaries.international.introduction.IntroductionInfrastructureFactory;
import fr.lorveto.beneficiaries.international.introduction.IntroductionScreen;
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionController;
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionPresenter;
import fr.lorveto.beneficiaries.international.introduction.interactor.IntroductionInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AppActivityInjector;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import fr.lorveto.android.common.BaseActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Generated implementation of {@link AddInternationalBeneficiaryIntroductionComponent}.
 */
public final class DaggerAddInternationalBeneficiaryIntroductionComponent {
  public static AddInternationalBeneficiaryIntroductionComponentBuilder builder() {
    return new AddInternationalBeneficiaryIntroductionComponentBuilder();
  }

  /**
   * Every provider method builds new objects on each call, so nothing is cached between
   * injections.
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
     * The order goes from the common base injectors to the authenticated ones and then the
     * screen's own controller, so the screen field is set last.
     */
    public final AddInternationalBeneficiaryIntroductionActivity injectAddInternationalBeneficiaryIntroductionActivity(
        AddInternationalBeneficiaryIntroductionActivity instance) {
      // Injection creates one batch manager for the common fields and a second, separate one for
      // the authenticated fields.
      CommonActivityInjector.injectBatchManager(instance, batchManager());
      // Preconditions.d is applied to every value that comes from mainComponent and is checked, so
      // a null value fails here and is not stored.
      CommonActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(mainComponent.tracker()));
      CommonActivityInjector.injectEndPointResolver(instance, endPointResolver());
      CommonActivityInjector.injectSessionManager(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()));
      CommonActivityInjector.injectNotationController(instance, notationController());
      CommonActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      CommonBaseActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(mainComponent.logger()));
      CommonBaseActivityInjector.injectConnectivityMonitor(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.connectivityMonitor()));
      AppActivityInjector.injectStringProvider(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()));
      AppActivityInjector.injectErrorHandler(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.errorHandler()));
      AppActivityInjector.injectUserPreferences(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
      BaseActivityInjector.injectInactivityWatcher(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.inactivityWatcher()));
      // This is a new instance, not the batch manager injected above.
      AuthenticatedActivityInjector.injectBatchManager(instance, batchManager());
      AuthenticatedActivityInjector.injectFeatureFlags(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.featureFlags()));
      AuthenticatedActivityInjector.injectAuthenticationManager(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.authenticationManager()));
      AuthenticatedActivityInjector.injectDeepLinkHandler(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
      // The controller chain builds a fresh presenter and a fresh interactor for each call.
      AddInternationalBeneficiaryIntroductionInjector.injectInfrastructure(instance,
          introductionController());
      return instance;
    }

    /**
     * Attaching a view runs the full injection and discards the returned instance.
     */
    @Override
    public void attachView(AddInternationalBeneficiaryIntroductionActivity view) {
      injectAddInternationalBeneficiaryIntroductionActivity(view);
    }

    public final IntroductionController introductionController() {
      return new IntroductionController(introductionInteractor());
    }

    /**
     * The presenter is built first because the interactor constructor takes it as the first
     * argument.
     */
    public final IntroductionInteractor introductionInteractor() {
      return new IntroductionInteractor(introductionPresenter(),
          Preconditions.checkNotNullFromComponent(mainComponent.beneficiaryRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.logger()));
    }

    /**
     * Relies on the module given to the builder; build() guarantees that module is not null.
     */
    public final IntroductionPresenter introductionPresenter() {
      return new IntroductionPresenter(IntroductionInfrastructureFactory.provideInfrastructure(introductionModule));
    }

    /**
     * The batch configuration, push settings, user identifier provider and consent manager are
     * passed through without the null check applied to the context.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          mainComponent.batchConfiguration(), mainComponent.pushNotificationSettings(),
          mainComponent.userIdentifierProvider(), mainComponent.consentManager());
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.notationRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.dateProvider()));
    }

    public final NotationController notationController() {
      return new NotationController(notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.notationStorage()),
          Preconditions.checkNotNullFromComponent(mainComponent.storeReviewLauncher()),
          Preconditions.checkNotNullFromComponent(mainComponent.featureFlags()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.endpointConfiguration()));
    }
  }

  public static final class AddInternationalBeneficiaryIntroductionComponentBuilder {
    public IntroductionScreen introductionModule;
    public MainComponent mainComponent;

    public AddInternationalBeneficiaryIntroductionComponentBuilder() {}

    /**
     * Both the module and the main component are required; leaving either unset makes build()
     * throw and no component is created.
     */
    public AddInternationalBeneficiaryIntroductionComponent build() {
      Preconditions.checkBuilderRequirement(introductionModule, IntroductionScreen.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AddInternationalBeneficiaryIntroductionComponentImpl(introductionModule,
          mainComponent);
    }

    /**
     * Preconditions.b rejects a null module at once, before build().
     */
    public AddInternationalBeneficiaryIntroductionComponentBuilder introductionModule(
        IntroductionScreen module) {
      introductionModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The method is named applicationComponent but it sets the main component.
     */
    public AddInternationalBeneficiaryIntroductionComponentBuilder applicationComponent(
        MainComponent component) {
      mainComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
