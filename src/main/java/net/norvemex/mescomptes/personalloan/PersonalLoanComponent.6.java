package net.norvemex.mescomptes.personalloan;
import fr.lorveto.android.common.ActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.personalloan.common.infrastructure.ResourceFormatter;
import fr.lorveto.personalloan.common.simulationresult.SimulationResultViewHolder;
import fr.lorveto.personalloan.common.simulationresult.builder.SimulationResultBuilder;
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultInteractors;
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultPresenter;
import fr.lorveto.personalloan.common.simulationresult.interactor.SimulationResultInteractor;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleHolder;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleInfrastructureFactory;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleRepositoryFactory;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleRepositoryProvider;
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSamplePresenter;
import fr.lorveto.personalloan.representativesample.interactor.RepresentativeSampleInteractor;
import fr.lorveto.personalloan.representativesample.repository.RepresentativeSampleRepository;
import fr.lorveto.personalloan.simulation.SimulationRepositoryFactory;
import fr.lorveto.personalloan.simulation.SimulationRepositoryProvider;
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator;
import fr.lorveto.personalloan.simulation.repository.SimulationRepository;
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerInfrastructureFactory;
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder;
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController;
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerPresenter;
import fr.lorveto.personalloan.subscription.disclaimer.interactor.DisclaimerInteractor;
import fr.lorveto.personalloan.updatesimulation.UpdateSimulationFactory;
import fr.lorveto.personalloan.updatesimulation.UpdateSimulationViewHolder;
import fr.lorveto.personalloan.updatesimulation.builder.UpdateSimulationBuilder;
import fr.lorveto.personalloan.updatesimulation.infrastructure.AmountPresenter;
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationPresenter;
import fr.lorveto.personalloan.updatesimulation.interactor.SimulationUpdateInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultActivity;
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultActivityInjector;
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultComponent;
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionActivity;
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionActivityInjector;
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionComponent;
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.InsuranceDisclaimerInjector;
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.PersonalLoanInsuranceDisclaimerActivity;
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.PersonalLoanInsuranceDisclaimerComponent;
import net.norvemex.mescomptes.personalloan.updatesimulation.PersonalLoanUpdateSimulationActivity;
import net.norvemex.mescomptes.personalloan.updatesimulation.PersonalLoanUpdateSimulationActivityInjector;
import net.norvemex.mescomptes.personalloan.updatesimulation.PersonalLoanUpdateSimulationComponent;

/**
 * Holds one injector per personal-loan screen. Each one fills an activity's fields from the shared
 * AppComponent plus any view holders handed to its constructor. None of them caches anything:
 * every create method builds a new object graph on each call.
 */
public final class PersonalLoanComponent {

  /**
   * Injector for the subscription screen. Unlike the other injectors it takes no view holder, so
   * it only supplies the shared activity services and the common service.
   */
  public static final class SubscriptionInjector implements PersonalLoanSubscriptionComponent {

    public final SubscriptionInjector self;

    public final AppComponent component;

    /**
     * The component is the only source of shared services. Every create method reads from it on
     * each call, so it must be non-null before any injection runs.
     */
    public SubscriptionInjector(AppComponent component) {

      this.self = this;
      this.component = component;

    }

    // The extra argument is unused; delegates to the main constructor.
    public SubscriptionInjector(AppComponent component, PlaceholderX dummy) {

      this(component);

    }

    /**
     * Returns a new resolver on each call, built from the shared HTTP client and environment.
     * Callers that need one instance must keep the result rather than call this again.
     */
    public EndPointResolver createBellaRenService() {

      return new EndPointResolver(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).environment())
      );

    }

    /**
     * Builds a new manager on each call. injectActivity calls this twice, so the activity's batch
     * field and its batch client field get two separate instances that share the same settings,
     * stores and logger.
     */
    public BatchManager createBatch() {

      return new BatchManager(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
        AppComponent.getMainComponent(component).getAppCode(),
        AppComponent.getMainComponent(component).getMaxCacheSize(),
        AppComponent.getMainComponent(component).getRetryCount(),
        AppComponent.getMainComponent(component).getMaxRetries());

    }

    /**
     * A new interactor per call. createNotationUseCase relies on this, so each rating presenter
     * owns its own interactor.
     */
    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationRepository()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationPreferences())
      );

    }

    /**
     * Combines a new notation interactor with the shared navigator, tracker and feature flipper.
     * The feature flipper instance is the same one injected into the activity later.
     */
    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(
        createNotationInteractor(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingNavigator()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingTracker()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );

    }

    /**
     * Injection goes from the most general helpers to the screen-specific one: activity,
     * authenticated activity, themed activity, then this screen. Every field is set before the
     * instance is returned, so the caller can use the activity as soon as this method ends.
     */
    public PersonalLoanSubscriptionActivity injectActivity(PersonalLoanSubscriptionActivity instance) {

      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
      ActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      ActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).repository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
      ActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).session()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).coreCommon()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).themeSource()));
      // A second createBatch call, so this is a different instance from the one injected through
      // ActivityInjector above.
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).errorHandler()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).prehomeLogin()));
      // The common service comes from a provider, read on each injection, not from the main
      // component.
      PersonalLoanSubscriptionActivityInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
      return instance;

    }

    /**
     * Called with the activity to be filled. It delegates fully to injectActivity and drops the
     * returned instance.
     */
    @Override
    public void bindTo(PersonalLoanSubscriptionActivity subscription) {

      injectActivity(subscription);

    }
  }

  /**
   * Injector for the insurance disclaimer screen. The view holder given at construction is the
   * single source for the disclaimer infrastructure, so every graph built here draws on that same
   * holder.
   */
  public static final class InsuranceDisclaimerComponent implements PersonalLoanInsuranceDisclaimerComponent {

    public final InsuranceDisclaimerComponent self;

    public final DisclaimerViewHolder disclaimerSource;

    public final AppComponent component;

    public InsuranceDisclaimerComponent(AppComponent param1, DisclaimerViewHolder param2) {

      self = this;
      component = param1;
      disclaimerSource = param2;

    }

    // The extra argument is unused; delegates to the main constructor.
    public InsuranceDisclaimerComponent(AppComponent param1, DisclaimerViewHolder param2, PlaceholderF dummy) {

      this(param1, param2);

    }

    public EndPointResolver createBellaRenService() {

      return new EndPointResolver(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).environment())
      );

    }

    public BatchManager createBatch() {

      return new BatchManager(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
        AppComponent.getMainComponent(component).getAppCode(),
        AppComponent.getMainComponent(component).getMaxCacheSize(),
        AppComponent.getMainComponent(component).getRetryCount(),
        AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationRepository()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationPreferences())
      );

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(
        createNotationInteractor(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingNavigator()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingTracker()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );

    }

    /**
     * Each call builds a new chain: interactor, then presenter, then the infrastructure made from
     * disclaimerSource. The interactor also takes the shared common infrastructure from its
     * provider.
     */
    public DisclaimerInteractor createDisclaimerInteractor() {

      return new DisclaimerInteractor(
        AppComponent.getCommonInfrastructureProvider(component).get(),
        createDisclaimerRepository()
      );

    }

    /**
     * Despite its name, this returns a presenter that wraps the infrastructure made from
     * disclaimerSource. It is used only as the second argument of the disclaimer interactor.
     */
    public DisclaimerPresenter createDisclaimerRepository() {

      return new DisclaimerPresenter(DisclaimerInfrastructureFactory.provideDisclaimerInfrastructure(disclaimerSource));

    }

    /**
     * This is the top of the disclaimer graph. One call yields controller, then interactor, then
     * presenter, then infrastructure, each new.
     */
    public DisclaimerController createDisclaimerInfrastructure() {

      return new DisclaimerController(createDisclaimerInteractor());

    }

    public PersonalLoanInsuranceDisclaimerActivity injectActivity(PersonalLoanInsuranceDisclaimerActivity instance) {

      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
      ActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      ActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).repository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
      ActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).session()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).coreCommon()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).themeSource()));
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).errorHandler()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).prehomeLogin()));
      // The disclaimer controller is injected before the common service. Both are screen-specific
      // and come after the shared activity services.
      net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.InsuranceDisclaimerInjector.injectDisclaimerRepository(instance, createDisclaimerInfrastructure());
      InsuranceDisclaimerInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
      return instance;

    }

    /**
     * Entry point used by the activity. All its work is done in injectActivity.
     */
    @Override
    public void onAttached(PersonalLoanInsuranceDisclaimerActivity bind) {

      injectActivity(bind);

    }
  }

  /**
   * Injector for the update-simulation screen. It keeps one SimulationRepositoryFactory for its
   * whole life, so every repository it creates is built from that same factory.
   */
  public static final class UpdateSimulationInjector implements PersonalLoanUpdateSimulationComponent {

    public final UpdateSimulationInjector self;

    /**
     * Created once with the injector and reused by every createSimulationRepository call. The
     * repositories themselves are still new on each call.
     */
    public final SimulationRepositoryFactory simulationCalculator = new SimulationRepositoryFactory();

    public final UpdateSimulationViewHolder updateSimulation;

    public final AppComponent component;

    public UpdateSimulationInjector(AppComponent param1, UpdateSimulationViewHolder param2) {

      self = this;
      component = param1;
      updateSimulation = param2;

    }

    // The extra argument is unused; delegates to the main constructor.
    public UpdateSimulationInjector(AppComponent param1, UpdateSimulationViewHolder param2, PlaceholderB0 dummy) {

      this(param1, param2);

    }

    public EndPointResolver createBellaRenService() {

      return new EndPointResolver(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).environment())
      );

    }

    public BatchManager createBatch() {

      return new BatchManager(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
        AppComponent.getMainComponent(component).getAppCode(),
        AppComponent.getMainComponent(component).getMaxCacheSize(),
        AppComponent.getMainComponent(component).getRetryCount(),
        AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationRepository()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationPreferences())
      );

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(
        createNotationInteractor(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingNavigator()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingTracker()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );

    }

    /**
     * Builds a new repository from the shared factory plus the HTTP client, simulation API,
     * configuration, client information, schedulers and simulation cache. The configuration is
     * taken straight from the main component.
     */
    public SimulationRepository createSimulationRepository() {
      return SimulationRepositoryProvider.provideRepository(
        simulationCalculator,
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).simulationApi()),
        AppComponent.getMainComponent(component).simulationConfiguration(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).clientInformation()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).schedulers()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).simulationCache()));
    }


      /**
       * Wires a new repository, the shared common infrastructure, a new presenter and a new list
       * validator. Each call gives an interactor with its own presenter and validator.
       */
      public SimulationUpdateInteractor createUpdateSimulationInteractor() {

        return new SimulationUpdateInteractor(
          createSimulationRepository(),
          AppComponent.getCommonInfrastructureProvider(component).get(),
          createUpdateSimulationRepositoryInfra(),
          new SimulationListValidator()
        );

      }

      /**
       * Builds its own CurrencyFormatter, and the builder it creates builds another. A single
       * presenter therefore holds two distinct formatter instances that read the same resources.
       */
      public UpdateSimulationPresenter createUpdateSimulationRepositoryInfra() {

        return new UpdateSimulationPresenter(
          UpdateSimulationFactory.provideUpdateSimulationInfrastructure(updateSimulation),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources()),
          new CurrencyFormatter(),
          createUpdateSimulationBuilder()
        );

      }

      public UpdateSimulationBuilder createUpdateSimulationBuilder() {

        return new UpdateSimulationBuilder(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources()),
          new CurrencyFormatter()
        );

      }

      /**
       * This is the top of the update graph: amount presenter, then interactor, then update
       * presenter, then infrastructure made from updateSimulation.
       */
      public AmountPresenter createUpdateSimulationInfrastructure() {

        return new AmountPresenter(createUpdateSimulationInteractor());

      }

      public PersonalLoanUpdateSimulationActivity injectActivity(PersonalLoanUpdateSimulationActivity instance) {

        fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
        ActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
        fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
        ActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).repository()));
        fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
        ActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));
        BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).session()));
        BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).coreCommon()));
        AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));
        AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));
        AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));
        GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).themeSource()));
        GreenActivityInjector.injectBatchClient(instance, createBatch());
        GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
        GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).errorHandler()));
        GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).prehomeLogin()));
        // The amount presenter is injected after all shared services. Its whole graph is built at
        // this point, so the repository and formatters exist before the activity uses them.
        net.norvemex.mescomptes.personalloan.updatesimulation.PersonalLoanUpdateSimulationActivityInjector.injectUpdateSimulationRepository(instance, createUpdateSimulationInfrastructure());
        PersonalLoanUpdateSimulationActivityInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
        return instance;

      }

      /**
       * Entry point used by the activity. All its work is done in injectActivity.
       */
      @Override
      public void onUpdateSimulationRequested(PersonalLoanUpdateSimulationActivity activity) {

        injectActivity(activity);

      }
    }

  /**
   * Injector for the simulation result screen. It needs two view holders, one for the result and
   * one for the representative sample, and neither may be null because the infrastructure
   * factories are built from them.
   */
  public static final class SimulationResultInjector implements PersonalLoanSimulationResultComponent {

    public final SimulationResultInjector self;

    /**
     * Created once with the injector and shared by every representative sample repository built
     * here.
     */
    public final RepresentativeSampleRepositoryFactory
      representativeSampleProvider = new RepresentativeSampleRepositoryFactory();

    public final RepresentativeSampleHolder representativeSampleSource;

    public final SimulationResultViewHolder simulationResultSource;

    public final AppComponent component;

    public SimulationResultInjector(AppComponent param1, SimulationResultViewHolder param2, RepresentativeSampleHolder param3) {

      self = this;
      component = param1;
      simulationResultSource = param2;
      representativeSampleSource = param3;

    }

    // The extra argument is unused; delegates to the main constructor.
    public SimulationResultInjector(AppComponent param1, SimulationResultViewHolder param2, RepresentativeSampleHolder param3, PlaceholderV dummy) {

      this(param1, param2, param3);

    }

    public EndPointResolver createBellaRenService() {

      return new EndPointResolver(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).environment())
      );

    }

    public BatchManager createBatch() {

      return new BatchManager(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
        AppComponent.getMainComponent(component).getAppCode(),
        AppComponent.getMainComponent(component).getMaxCacheSize(),
        AppComponent.getMainComponent(component).getRetryCount(),
        AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationRepository()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationPreferences())
      );

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(
        createNotationInteractor(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingNavigator()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).ratingTracker()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );

    }

    /**
     * The representative sample graph uses representativeSampleSource only. The result graph uses
     * simulationResultSource only, so each holder feeds exactly one branch.
     */
    public RepresentativeSampleInteractor createRepresentativeSampleInteractor() {

      return new RepresentativeSampleInteractor(
        createRepresentativeSampleRepository(),
        AppComponent.getCommonInfrastructureProvider(component).get(),
        createRepresentativeSampleInfrastructure()
      );

    }

    public RepresentativeSamplePresenter createRepresentativeSampleInfrastructure() {

      return new RepresentativeSamplePresenter(RepresentativeSampleInfrastructureFactory.provideInfrastructure(representativeSampleSource));

    }

    /**
     * Unlike the simulation repository, this one takes no API, configuration or cache. It needs
     * only the shared factory, the HTTP client, client information and schedulers.
     */
    public RepresentativeSampleRepository createRepresentativeSampleRepository() {

      return RepresentativeSampleRepositoryProvider.provideRepository(
        representativeSampleProvider,
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).clientInformation()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).schedulers())
      );

    }

    public ResourceFormatter createCommonInfrastructure() {

      return new ResourceFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources()));

    }

    /**
     * Joins the two interactors. createSimulationResultInteractor runs before
     * createRepresentativeSampleInteractor, so the result branch is built first.
     */
    public SimulationResultInteractors createSimulationResultInfrastructure() {

      return new SimulationResultInteractors(
        createSimulationResultInteractor(),
        createRepresentativeSampleInteractor()
      );

    }

    /**
     * The shared feature flipper is passed in here, and the same instance also goes to the
     * activity and to the rating presenter.
     */
    public SimulationResultInteractor createSimulationResultInteractor() {

      return new SimulationResultInteractor(
        AppComponent.getCommonInfrastructureProvider(component).get(),
        createSimulationResultRepositoryInfra(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );

    }

    public SimulationResultPresenter createSimulationResultRepositoryInfra() {

      return new SimulationResultPresenter(
        fr.lorveto.personalloan.common.simulationresult.SimulationResultInfrastructureFactory.provideInfrastructure(simulationResultSource),
        createSimulationResultBuilder()
      );

    }

    /**
     * The builder formats through a new ResourceFormatter over the shared resources. This is a
     * separate object from any formatter used elsewhere in this injector.
     */
    public SimulationResultBuilder createSimulationResultBuilder() {

      return new SimulationResultBuilder(createCommonInfrastructure());

    }

    public PersonalLoanSimulationResultActivity injectActivity(PersonalLoanSimulationResultActivity instance) {

      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
      fr.lorveto.android.common.ActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      fr.lorveto.android.common.ActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).repository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
      fr.lorveto.android.common.ActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).session()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).coreCommon()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).themeSource()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatch());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).errorHandler()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).prehomeLogin()));
      // Injects the combined result and sample interactors after the shared services. The common
      // service follows last.
      net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultActivityInjector.injectSimulationResultRepository(instance, createSimulationResultInfrastructure());
      PersonalLoanSimulationResultActivityInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
      return instance;

    }

    /**
     * Entry point used by the activity. All its work is done in injectActivity.
     */
    @Override
    public void attachTo(PersonalLoanSimulationResultActivity infra) {

      injectActivity(infra);

    }
  }
}
