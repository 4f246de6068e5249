package net.norvemex.mescomptes.personalloan;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.SessionActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.personalloan.advisorcallconsent.interactor.AdvisorCallConsentInteractor;
import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel;
import fr.lorveto.personalloan.catalog.PersonalLoanCatalogModule;
import fr.lorveto.personalloan.common.PersonalLoanCommonModule;
import fr.lorveto.personalloan.nonpoka.amount.AmountController;
import fr.lorveto.personalloan.nonpoka.amount.NonPokaAmountInfrastructureFactory;
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountActions;
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountPresenter;
import fr.lorveto.personalloan.nonpoka.amount.interactor.AmountButtonStateHelper;
import fr.lorveto.personalloan.poka.PokaInfrastructureFactory;
import fr.lorveto.personalloan.poka.PokaViewHolder;
import fr.lorveto.personalloan.poka.infrastructure.AmountInputController;
import fr.lorveto.personalloan.poka.infrastructure.AmountRangePresenter;
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder;
import fr.lorveto.personalloan.simulation.SimulationGatewayRepositoryFactory;
import fr.lorveto.personalloan.simulation.SimulationInfrastructureDataFactory;
import fr.lorveto.personalloan.simulation.SimulationInfrastructureFactory;
import fr.lorveto.personalloan.simulation.SimulationRepositoryFactory;
import fr.lorveto.personalloan.simulation.SimulationRepositoryProvider;
import fr.lorveto.personalloan.simulation.SimulationViewHolder;
import fr.lorveto.personalloan.simulation.ValidateSimulationRepositoryFactory;
import fr.lorveto.personalloan.simulation.infrastructure.SimulationPresenterWithFormatter;
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator;
import fr.lorveto.personalloan.simulation.interactor.SimulationSubmitInteractor;
import fr.lorveto.personalloan.simulation.interactor.SimulationValidationInteractor;
import fr.lorveto.personalloan.simulation.repository.SimulationRepository;
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository;
import fr.lorveto.personalloan.universallink.UniversalLinkModule;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDataSourceModule;
import fr.lorveto.shared.android.ui.view.AmountFormatter;
import net.norvemex.mescomptes.AppActivityInjector;
import net.norvemex.mescomptes.SecuredActivityInjector;
import net.norvemex.mescomptes.ThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.personalloan.getpoka.ActivityAttachable;
import net.norvemex.mescomptes.personalloan.getpoka.PersonalLoanPokaAmountActivity;
import net.norvemex.mescomptes.personalloan.getpoka.PokaAmountActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.amount.NonPokaSimulatorActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.amount.PersonalLoanNonPokaSimulatorActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.amount.SimulatorInjector;
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanSimulationWaitingActivity;
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanValidateSimulationActivity;
import net.norvemex.mescomptes.personalloan.simulate.SimulationWaitingActivityInjector;
import net.norvemex.mescomptes.personalloan.simulate.ValidateSimulationActivityMembersInjector;
import net.norvemex.mescomptes.personalloan.simulate.WaitingActivityBinder;

/**
 * Holds the per-screen subcomponents of the personal loan graph and the Builder for the root
 * graph. Every subcomponent reads shared objects through its parentComponent and builds the
 * screen-scoped ones itself.
 */
public final class PersonalLoanComponent {

    /**
     * Subcomponent for the simulation waiting screen. It builds its own
     * SimulationRepositoryFactory and gets its SimulationViewHolder from outside, so one instance
     * serves exactly one holder.
     */
    public static final class SimulateComponent implements WaitingActivityBinder {

        /**
         * Exposes the component itself. Nothing shown here reads it.
         */
        public final SimulateComponent self = this;

        public final AppComponent parentComponent;

        /**
         * Created once in the constructor and passed to every createSimulationRepository() call.
         * Repositories made by this component therefore all share one factory, even though each
         * call builds a new repository.
         */
        public final SimulationRepositoryFactory simulationHolder;

        public final SimulationViewHolder simulationModule;

        /**
         * Entry point used through WaitingActivityBinder. It fills every injectable field of the
         * activity in one pass.
         */
        @Override
        public void bind(PersonalLoanSimulationWaitingActivity activity) {
            injectSimulationWaitingActivity(activity);
        }

        /**
         * Builds a new BatchManager on each call; nothing is cached. Only the environment goes
         * through Preconditions.checkNotNullFromComponent; app code, cache size and retry values are passed as returned.
         */
        public final BatchManager createNotationBatch() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(),
                    AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(),
                    AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        /**
         * Each call also builds a new NotationInteractor, so two RatingPresenter instances never
         * share an interactor.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationRepository()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSaveRepository()));
        }

        /**
         * Builds a new EndPointResolver on each call from the main component's endpoint factory
         * and store.
         */
        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointStore()));
        }

        /**
         * Builds the repository and the data source fresh for this interactor. It also passes a
         * new SimulationListValidator, so no validator state carries over between interactors.
         */
        public final SimulationSubmitInteractor createSimulationInteractor() {
            SimulationSubmitInteractor presenter =
                    new SimulationSubmitInteractor(
                            createSimulationRepository(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get(),
                            new SimulationListValidator(), createSimulationDataSource());
            return presenter;
        }

        /**
         * Fully qualified because a different SimulationViewPresenter exists in the poka package,
         * and ComponentFactory uses that one. Swapping the two would compile only if their
         * constructors matched, so keep the package explicit.
         */
        public final fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter createSimulationDataSource() {
            fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter presenter =
                    new fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter(
                            SimulationInfrastructureFactory.provideInfrastructure(simulationModule));
            return presenter;
        }

        /**
         * The flag from isFeatureEnabled() is passed as returned and is not wrapped in
         * Preconditions.checkNotNullFromComponent like the object arguments. The argument order must match
         * SimulationRepositoryProvider.provideRepository.
         */
        public final SimulationRepository createSimulationRepository() {
            return SimulationRepositoryProvider.provideRepository(simulationHolder,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSimulationService()),
                    AppComponent.getMainComponent(parentComponent).isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSimulationCache()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSimulationGateway()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getApimDataSource()));
        }

        /**
         * This is the top of the chain: presenter, then interactor, then repository and view
         * presenter. Every call rebuilds the whole chain.
         */
        public final SimulationPresenterWithFormatter createSimulationInfrastructure() {
            SimulationPresenterWithFormatter presenter =
                    new SimulationPresenterWithFormatter(
                            createSimulationInteractor());
            return presenter;
        }

        /**
         * Sets fields group by group: base, session, secured, themed, app, and the screen's own
         * fields last. createNotationBatch() runs twice here, so injectBatch and injectBatchClient
         * receive two separate BatchManager instances. Returns the same instance it was given.
         */
        public final PersonalLoanSimulationWaitingActivity injectSimulationWaitingActivity(
            PersonalLoanSimulationWaitingActivity instance) {
            BaseActivityInjector.injectBatch(instance, createNotationBatch());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            SessionActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSession()));
            SessionActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCoreCommon()));
            SecuredActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getManager()));
            SecuredActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            SecuredActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureSettings()));
            ThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createNotationBatch());
            AppActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            AppActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            AppActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            // Despite the setter's name, this passes the presenter chain from
            // createSimulationInfrastructure(), not a bare repository.
            SimulationWaitingActivityInjector.injectSimulationRepository(instance, createSimulationInfrastructure());
            SimulationWaitingActivityInjector.injectCommonService(instance,
                    AppComponent.getCommonServiceProvider(parentComponent).get());
            return instance;
        }

        /**
         * simulationModule is stored as given; nothing shown checks it for null.
         */
        public SimulateComponent(AppComponent parentComponent, SimulationViewHolder simulationModule) {
            this.parentComponent = parentComponent;
            simulationHolder = new SimulationRepositoryFactory();
            this.simulationModule = simulationModule;
        }
    }

    /**
     * Subcomponent for the validate simulation screen. It differs from SimulateComponent in two
     * ways: the repository module is supplied from outside and not created here, and the advisor
     * call consent view model is added.
     */
    public static final class ComponentFactory implements ValidateSimulationActivityInjector {

        public final ComponentFactory self = this;

        public final AppComponent parentComponent;

        public final ValidateSimulationRepositoryFactory simulationModule;

        /**
         * The interactor gets a new repository and a new poka view presenter each time it is
         * built.
         */
        public final SimulationValidationInteractor createSimulationUseCase() {
            SimulationValidationInteractor presenter =
                    new SimulationValidationInteractor(
                            createSimulationRepository(),
                            createPokaDataSource(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get());
            return presenter;
        }

        /**
         * Fully qualified because it is the poka-package SimulationViewPresenter, not the
         * simulation-package one used by SimulateComponent.
         */
        public final fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter createPokaDataSource() {
            fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter presenter =
                    new fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter(
                            SimulationInfrastructureDataFactory.provideInfrastructure(
                                    simulationModule));
            return presenter;
        }

        /**
         * Takes the same main component arguments, in the same order, as
         * SimulateComponent.createSimulationRepository, but goes through
         * SimulationGatewayRepositoryFactory with the externally supplied module.
         */
        public final ValidateSimulationRepository createSimulationRepository() {
            return SimulationGatewayRepositoryFactory.provideRepository(simulationModule,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSimulationService()),
                    AppComponent.getMainComponent(parentComponent).isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSimulationCache()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSimulationGateway()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getApimDataSource()));
        }

        /**
         * Wraps a freshly built SimulationValidationInteractor. This object is what the activity
         * receives as its poka repository.
         */
        public final SimulationInteractorForwarder createPokaRepository() {
            SimulationInteractorForwarder presenter =
                    new SimulationInteractorForwarder(
                            createSimulationUseCase());
            return presenter;
        }

        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationRepository()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSaveRepository()));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointStore()));
        }

        /**
         * The interactor gets its own new EndPointResolver, separate from the one injected into
         * the activity's base fields.
         */
        public final AdvisorCallConsentInteractor createAdvisorCallConsentInteractor() {
            AdvisorCallConsentInteractor presenter =
                    new AdvisorCallConsentInteractor(
                            Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()),
                            createBellaRen());
            return presenter;
        }

        /**
         * Each call builds a new interactor chain underneath the view model.
         */
        public final AdvisorCallConsentViewModel createAdvisorCallConsentPresenter() {
            AdvisorCallConsentViewModel presenter =
                    new AdvisorCallConsentViewModel(
                            createAdvisorCallConsentInteractor());
            return presenter;
        }

        /**
         * Uses the same group order as the other inject methods, with the screen's own three
         * fields last. createBatchService() is called twice, so the two batch fields hold
         * different BatchManager instances.
         */
        public final PersonalLoanValidateSimulationActivity injectValidateSimulationActivityMembers(
            PersonalLoanValidateSimulationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            SessionActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSession()));
            SessionActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCoreCommon()));
            SecuredActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getManager()));
            SecuredActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            SecuredActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureSettings()));
            ThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchService());
            AppActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            AppActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            AppActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            ValidateSimulationActivityMembersInjector.injectPokaRepository(instance, createPokaRepository());
            ValidateSimulationActivityMembersInjector.injectCommonService(instance,
                    AppComponent.getCommonServiceProvider(parentComponent).get());
            ValidateSimulationActivityMembersInjector.injectAdvisorCallConsent(instance,
                    createAdvisorCallConsentPresenter());
            return instance;
        }

        /**
         * Same construction as SimulateComponent.createNotationBatch. It is repeated per component
         * because each component reads its own parentComponent.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(),
                    AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(),
                    AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        /**
         * Entry point through ValidateSimulationActivityInjector. It delegates to the members
         * injector and drops the returned instance.
         */
        @Override
        public void injectValidateSimulationActivity(PersonalLoanValidateSimulationActivity activity) {
            injectValidateSimulationActivityMembers(activity);
        }

        /**
         * Both arguments are stored as given; nothing shown checks them for null.
         */
        public ComponentFactory(AppComponent parentComponent,
                ValidateSimulationRepositoryFactory simulationModule) {
            this.parentComponent = parentComponent;
            this.simulationModule = simulationModule;
        }
    }

    /**
     * Subcomponent for the non-poka amount simulator screen. Its screen-specific objects come from
     * the supplied AmountController.
     */
    public static final class AmountComponent implements SimulatorInjector {

        public final AmountComponent self = this;

        public final AppComponent parentComponent;

        public final AmountController amountModule;

        @Override
        public void inject(PersonalLoanNonPokaSimulatorActivity activity) {
            injectNonPokaSimulatorActivity(activity);
        }

        public final BatchManager createBatchService() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(),
                    AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(),
                    AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationRepository()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSaveRepository()));
        }

        /**
         * Despite the method name, this builds an AmountButtonStateHelper, which is then passed to
         * createAmountUseCase as its second argument.
         */
        public final AmountButtonStateHelper createAmountInteractor() {
            AmountButtonStateHelper presenter =
                    new AmountButtonStateHelper(
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get());
            return presenter;
        }

        /**
         * Creates a new CurrencyFormatter for every presenter. Resources come from the main
         * component.
         */
        public final AmountPresenter createAmountDataSource() {
            AmountPresenter presenter =
                    new AmountPresenter(
                            NonPokaAmountInfrastructureFactory.provideInfrastructure(amountModule),
                            new CurrencyFormatter(),
                            Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResources()));
            return presenter;
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointStore()));
        }

        /**
         * Fully qualified because a poka-package AmountInteractor with a different constructor
         * also exists and is used by GetPokaComponent. This one takes a data source, a
         * button-state helper, common infrastructure and the universal link repository, in that
         * order.
         */
        public final fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor createAmountUseCase() {
            fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor presenter =
                    new fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor(
                            createAmountDataSource(),
                            createAmountInteractor(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get(),
                            AppComponent.getUniversalLinkRepositoryProvider(parentComponent).get());
            return presenter;
        }

        /**
         * Each call rebuilds the full chain: actions, interactor, presenter and helper.
         */
        public final AmountActions createAmountGateway() {
            AmountActions presenter =
                    new AmountActions(
                            createAmountUseCase());
            return presenter;
        }

        /**
         * Same group order as the other inject methods. The screen's amount service and common
         * service are set last. Two BatchManager instances are built, one per batch field.
         */
        public final PersonalLoanNonPokaSimulatorActivity injectNonPokaSimulatorActivity(
            PersonalLoanNonPokaSimulatorActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            SessionActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSession()));
            SessionActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCoreCommon()));
            SecuredActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getManager()));
            SecuredActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            SecuredActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureSettings()));
            ThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchService());
            AppActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            AppActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            AppActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            NonPokaSimulatorActivityInjector.injectAmountService(instance, createAmountGateway());
            NonPokaSimulatorActivityInjector.injectCommonService(instance,
                    AppComponent.getCommonServiceProvider(parentComponent).get());
            return instance;
        }

        /**
         * Both arguments are stored as given without checks.
         */
        public AmountComponent(AppComponent parentComponent, AmountController amountModule) {
            this.parentComponent = parentComponent;
            this.amountModule = amountModule;
        }
    }

    /**
     * Subcomponent for the poka amount screen. Its screen-specific objects come from the supplied
     * PokaViewHolder.
     */
    public static final class GetPokaComponent implements ActivityAttachable {

        public final GetPokaComponent self = this;

        public final AppComponent parentComponent;

        public final PokaViewHolder pokaModule;

        /**
         * Entry point through ActivityAttachable. It delegates to injectPokaAmountActivity.
         */
        @Override
        public void attachTo(PersonalLoanPokaAmountActivity instance) {
            injectPokaAmountActivity(instance);
        }

        /**
         * Top of the chain: controller, then interactor, then range presenter and amount
         * formatter. Every call rebuilds all of it.
         */
        public final AmountInputController createPokaGateway() {
            AmountInputController presenter =
                    new AmountInputController(
                            createPokaInteractor());
            return presenter;
        }

        public final BatchManager createBatchService() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(),
                    AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(),
                    AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationRepository()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSaveRepository()));
        }

        /**
         * Fully qualified to tell it apart from the non-poka AmountInteractor. This one takes a
         * repository, common infrastructure and the universal link repository.
         */
        public final fr.lorveto.personalloan.poka.interactor.AmountInteractor createPokaInteractor() {
            fr.lorveto.personalloan.poka.interactor.AmountInteractor presenter =
                    new fr.lorveto.personalloan.poka.interactor.AmountInteractor(
                            createPokaRepository(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get(),
                            AppComponent.getUniversalLinkRepositoryProvider(parentComponent).get());
            return presenter;
        }

        /**
         * Resources are read from the main component twice per call: once here and once inside
         * createAmountView().
         */
        public final AmountRangePresenter createPokaRepository() {
            AmountRangePresenter presenter =
                    new AmountRangePresenter(
                            PokaInfrastructureFactory.providePokaInfrastructure(pokaModule),
                            Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResources()),
                            createAmountView());
            return presenter;
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndPointStore()));
        }

        /**
         * Builds a new formatter, including a new CurrencyFormatter, for each range presenter.
         */
        public final AmountFormatter createAmountView() {
            return new AmountFormatter(
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResources()));
        }

        /**
         * Same group order as the other inject methods, with the poka service and common service
         * last. Two separate BatchManager instances end up in the two batch fields.
         */
        public final PersonalLoanPokaAmountActivity injectPokaAmountActivity(
            PersonalLoanPokaAmountActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            SessionActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSession()));
            SessionActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCoreCommon()));
            SecuredActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getManager()));
            SecuredActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            SecuredActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureSettings()));
            ThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchService());
            AppActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            AppActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            AppActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            PokaAmountActivityInjector.injectPokaService(instance, createPokaGateway());
            PokaAmountActivityInjector.injectCommonService(instance,
                    AppComponent.getCommonServiceProvider(parentComponent).get());
            return instance;
        }

        /**
         * Both arguments are stored as given without checks.
         */
        public GetPokaComponent(AppComponent parentComponent, PokaViewHolder pokaModule) {
            this.parentComponent = parentComponent;
            this.pokaModule = pokaModule;
        }
    }

    /**
     * Builder for the root personal loan graph. The fields are public, so they can be assigned
     * directly and bypass the mainComponent() setter.
     */
    public static final class Builder {
        public PersonalLoanCatalogModule catalogModule;
        public PersonalLoanCommonModule commonModule;
        public PersonalLoanAppModule appModule;
        public GedeoDataSourceModule gedeoDataSourceModule;
        public UniversalLinkModule universalLinkModule;
        public MainComponent mainComponent;

        /**
         * All modules start unset; build() fills in the missing ones.
         */
        public Builder() {}

        // Modules left unset get their default instance; the main component is required.
        public PersonalLoanGraph build() {
            // build() writes the defaults back into the builder's fields. A second build() on the
            // same builder therefore reuses those same module instances.
            if (catalogModule == null) {
                catalogModule = new PersonalLoanCatalogModule();
            }
            if (commonModule == null) {
                commonModule = new PersonalLoanCommonModule();
            }
            if (appModule == null) {
                appModule = new PersonalLoanAppModule();
            }
            if (gedeoDataSourceModule == null) {
                gedeoDataSourceModule = new GedeoDataSourceModule();
            }
            if (universalLinkModule == null) {
                universalLinkModule = new UniversalLinkModule();
            }
            // Throws if mainComponent was never set. This check runs after the defaults are
            // written, so a failed build still leaves the default modules stored in the builder.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Returns an AppComponent typed as PersonalLoanGraph. The argument order must match
            // the AppComponent constructor.
            return new AppComponent(catalogModule, commonModule, appModule, gedeoDataSourceModule,
                    universalLinkModule, mainComponent);
        }

        /**
         * Returns this so calls can be chained. The value is passed through Preconditions.checkNotNull before
         * it is stored.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
