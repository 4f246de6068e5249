package net.norvemex.mescomptes.personalloan;

import fr.lorveto.android.common.BaseActivityMembersInjector;
import fr.lorveto.android.common.LifecycleActivityMembersInjector;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsGateway;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignDataSourceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignGateway;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignRemote;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignRepositoryFactory;
import fr.lorveto.android.common.notation.NotationPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ProductSignInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractsRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.BellaRenManager;
import fr.lorveto.personalloan.common.PersonalLoanRouter;
import fr.lorveto.personalloan.common.infrastructure.PersonalLoanDocumentGateway;
import fr.lorveto.personalloan.common.infrastructure.PersonalLoanInfrastructure;
import fr.lorveto.personalloan.nonpoka.result.NonPokaResultRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.result.NonPokaResultRepositoryModule;
import fr.lorveto.personalloan.nonpoka.result.infrastructure.NonPokaResultGateway;
import fr.lorveto.personalloan.nonpoka.result.infrastructure.NonPokaResultInfrastructure;
import fr.lorveto.personalloan.nonpoka.result.interactor.NonPokaResultInteractor;
import fr.lorveto.personalloan.nonpoka.result.repository.NonPokaResultRepository;
import fr.lorveto.personalloan.poka.infrastructure.PokaSimulationGateway;
import fr.lorveto.personalloan.poka.infrastructure.PokaSimulationInfrastructure;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleModule;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleModuleFactory;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleRepositoryFactory;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleRepositoryModule;
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSampleGateway;
import fr.lorveto.personalloan.representativesample.interactor.RepresentativeSampleInteractor;
import fr.lorveto.personalloan.representativesample.repository.RepresentativeSampleRepository;
import fr.lorveto.personalloan.simulation.SimulationGatewayFactory;
import fr.lorveto.personalloan.simulation.SimulationModule;
import fr.lorveto.personalloan.simulation.SimulationRepositoryFactory;
import fr.lorveto.personalloan.simulation.interactor.SimulationInteractor;
import fr.lorveto.personalloan.simulation.repository.SimulationRepository;
import fr.lorveto.personalloan.validation.infrastructure.ValidationInfrastructure;
import fr.lorveto.personalloan.validation.interactor.ValidationInteractor;
import net.norvemex.mescomptes.BaseMesComptesActivityMembersInjector;
import net.norvemex.mescomptes.ConnectedActivityMembersInjector;
import net.norvemex.mescomptes.SecureActivityMembersInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.PersonalLoanNonPokaExplainProcessActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.PersonalLoanNonPokaExplainProcessActivityMembersInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.PersonalLoanNonPokaExplainProcessComponent;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultActivityMembersInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultComponent;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultModule;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultModuleFactory;
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationActivity;
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationActivityMembersInjector;
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationComponent;

/**
 * Holds the per-screen injectors of the personal loan flow. Each inner class takes the app-wide
 * AppComponent plus the modules of its own screen, and builds that screen's objects on every call.
 */
public final class PersonalLoanComponent {

    /**
     * Injects the non-Poka explain process screen.
     */
    public static final class NonPokaExplainProcessComponentImpl implements PersonalLoanNonPokaExplainProcessComponent {

        /**
         * Points back at this instance, so the object graph can be reached through a named field.
         * It adds no state.
         */
        public final NonPokaExplainProcessComponentImpl explainProcessComponentImpl = this;
        public final AppComponent component;
        public final SimulationModule simulationModule;

        /**
         * Both arguments are stored as given and not checked here. A null module surfaces only
         * when a provider that reads it runs during inject.
         */
        public NonPokaExplainProcessComponentImpl(AppComponent component, SimulationModule simulationModule) {
            this.component = component;
            this.simulationModule = simulationModule;
        }

        /**
         * Fields are set in class-hierarchy order: BaseActivity members first, then Lifecycle,
         * BaseMesComptes, Secure and Connected, and the screen's own members last. Keep that order
         * when adding a field, so parent-level members are set before the screen's own.
         */
        public final PersonalLoanNonPokaExplainProcessActivity injectPersonalLoanNonPokaExplainProcessActivity(PersonalLoanNonPokaExplainProcessActivity instance) {
            // provideBatch builds a new BatchManager on each call. This one and the one passed to
            // the Connected injector below are two separate instances, not one shared object.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, provideBatch());
            BaseActivityMembersInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).sessionManager()));
            BaseActivityMembersInjector.injectBellaRenManager(instance, provideBellaRen());
            BaseActivityMembersInjector.injectThemeManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).themeManager()));
            BaseActivityMembersInjector.injectNotationPresenter(instance, provideNotationPresenter());
            BaseActivityMembersInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).errorHandler()));
            LifecycleActivityMembersInjector.injectLifecycleObserver(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).lifecycleObserver()));
            LifecycleActivityMembersInjector.injectInactivityTimer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).inactivityTimer()));
            BaseMesComptesActivityMembersInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).preferences()));
            BaseMesComptesActivityMembersInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).analytics()));
            BaseMesComptesActivityMembersInjector.injectFeatureFlags(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).featureFlags()));
            SecureActivityMembersInjector.injectSecurityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).securityChecker()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, provideBatch());
            ConnectedActivityMembersInjector.injectUserSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
            ConnectedActivityMembersInjector.injectNavigationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).navigationManager()));
            ConnectedActivityMembersInjector.injectConnectionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).connectionManager()));
            PersonalLoanNonPokaExplainProcessActivityMembersInjector.injectInfrastructure(instance, providePokaInfrastructure());
            // The cast runs on whatever the common provider returns. If that provider yields any
            // other type, injection fails here with a ClassCastException.
            PersonalLoanNonPokaExplainProcessActivityMembersInjector.injectRouter(instance, (PersonalLoanRouter) AppComponent.getCommonProvider(this.component).get());
            return instance;
        }

        /**
         * Public entry point of the component interface. It discards the returned instance, which
         * is the same object that was passed in.
         */
        @Override
        public void inject(PersonalLoanNonPokaExplainProcessActivity instance) {
            injectPersonalLoanNonPokaExplainProcessActivity(instance);
        }

        /**
         * Builds a new BatchManager from the scheduler, configuration, clock, storage and logger
         * of the main component. Nothing is cached, so every caller gets its own instance.
         */
        public final BatchManager provideBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEnvironment()), AppComponent.getMainComponent(this.component).getAppCode(), AppComponent.getMainComponent(this.component).getMaxCacheSize(), AppComponent.getMainComponent(this.component).getRetryCount(), AppComponent.getMainComponent(this.component).getMaxRetries());
        }

        /**
         * A new interactor on each call. Only provideNotationPresenter uses it, so each presenter
         * gets its own interactor.
         */
        public final NotationInteractor provideNotation() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).notationStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).appVersionProvider()));
        }

        /**
         * The presenter receives the same userSession accessor that the Connected injector uses,
         * read again from the main component.
         */
        public final NotationPresenter provideNotationPresenter() {
            return new NotationPresenter(provideNotation(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).notationDialogManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).storeLauncher()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
        }

        /**
         * Chain built on each call: infrastructure, then the simulation interactor, then the
         * repository and gateway. Nothing is reused between injections.
         */
        public final PokaSimulationInfrastructure providePokaInfrastructure() {
            return new PokaSimulationInfrastructure(provideSimulationInteractor());
        }

        public final SimulationInteractor provideSimulationInteractor() {
            // The shared PersonalLoanInfrastructure comes from the common provider and is cast in
            // the same way as the router.
            return new SimulationInteractor(provideSimulationRepository(), providePokaGateway(), (PersonalLoanInfrastructure) AppComponent.getCommonInfrastructureProvider(this.component).get());
        }

        public final PokaSimulationGateway providePokaGateway() {
            // The gateway wraps the object that SimulationGatewayFactory derives from the module
            // given to the constructor.
            return new PokaSimulationGateway(SimulationGatewayFactory.provideGateway(this.simulationModule));
        }

        public final SimulationRepository provideSimulationRepository() {
            // The repository is built from the module plus the main component's network, profile,
            // environment, request, JSON and error-mapping services. Environment is passed as
            // read, without the wrapping call applied to the others.
            return SimulationRepositoryFactory.provideRepository(this.simulationModule, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userProfileProvider()), AppComponent.getMainComponent(this.component).environment(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).requestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).jsonMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).errorMapper()));
        }

        /**
         * A new manager on each call, built from the API client and the digital banking
         * configuration. The same recipe appears in the other two components.
         */
        public final BellaRenManager provideBellaRen() {
            return new BellaRenManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).bellaRenConfiguration()));
        }
    }

    /**
     * Injects the non-Poka result screen.
     */
    public static final class NonPokaResultComponentImpl implements PersonalLoanNonPokaResultComponent {

        public final NonPokaResultComponentImpl resultComponentImpl = this;
        public final AppComponent component;
        public final NonPokaResultRepositoryModule resultFactory;
        public final PersonalLoanNonPokaResultModule resultModule;
        public final RepresentativeSampleRepositoryModule representativeSampleFactory;
        public final RepresentativeSampleModule representativeSampleModule;

        /**
         * Only the two screen modules come from the caller. The two repository modules are created
         * here with no arguments.
         */
        public NonPokaResultComponentImpl(
                AppComponent component,
                PersonalLoanNonPokaResultModule resultModule,
                RepresentativeSampleModule representativeSampleModule
        ) {
            this.component = component;
            // Created here rather than supplied, so every instance of this component has its own
            // repository module.
            this.resultFactory = new NonPokaResultRepositoryModule();
            this.resultModule = resultModule;
            this.representativeSampleFactory = new RepresentativeSampleRepositoryModule();
            this.representativeSampleModule = representativeSampleModule;
        }

        /**
         * Same ordering as the other screens: inherited members first, then this screen's
         * infrastructure and router.
         */
        public final PersonalLoanNonPokaResultActivity injectPersonalLoanNonPokaResultActivity(PersonalLoanNonPokaResultActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, provideBatch());
            BaseActivityMembersInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).sessionManager()));
            BaseActivityMembersInjector.injectBellaRenManager(instance, provideBellaRen());
            BaseActivityMembersInjector.injectThemeManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).themeManager()));
            BaseActivityMembersInjector.injectNotationPresenter(instance, provideNotationPresenter());
            BaseActivityMembersInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).errorHandler()));
            LifecycleActivityMembersInjector.injectLifecycleObserver(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).lifecycleObserver()));
            LifecycleActivityMembersInjector.injectInactivityTimer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).inactivityTimer()));
            BaseMesComptesActivityMembersInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).preferences()));
            BaseMesComptesActivityMembersInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).analytics()));
            BaseMesComptesActivityMembersInjector.injectFeatureFlags(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).featureFlags()));
            SecureActivityMembersInjector.injectSecurityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).securityChecker()));
            // A second, distinct BatchManager, separate from the one given to the Base injector
            // above.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, provideBatch());
            ConnectedActivityMembersInjector.injectUserSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
            ConnectedActivityMembersInjector.injectNavigationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).navigationManager()));
            ConnectedActivityMembersInjector.injectConnectionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).connectionManager()));
            PersonalLoanNonPokaResultActivityMembersInjector.injectInfrastructure(instance, provideResultInfrastructure());
            PersonalLoanNonPokaResultActivityMembersInjector.injectRouter(instance, (PersonalLoanRouter) AppComponent.getCommonProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PersonalLoanNonPokaResultActivity instance) {
            injectPersonalLoanNonPokaResultActivity(instance);
        }

        public final BatchManager provideBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEnvironment()), AppComponent.getMainComponent(this.component).getAppCode(), AppComponent.getMainComponent(this.component).getMaxCacheSize(), AppComponent.getMainComponent(this.component).getRetryCount(), AppComponent.getMainComponent(this.component).getMaxRetries());
        }

        public final NotationInteractor provideNotation() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).notationStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).appVersionProvider()));
        }

        public final NotationPresenter provideNotationPresenter() {
            return new NotationPresenter(provideNotation(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).notationDialogManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).storeLauncher()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
        }

        /**
         * The result infrastructure combines two interactors: the result one and the
         * representative-sample one. Each is built fresh on each call.
         */
        public final NonPokaResultInfrastructure provideResultInfrastructure() {
            return new NonPokaResultInfrastructure(provideResultInteractor(), provideRepresentativeSampleInteractor());
        }

        public final NonPokaResultInteractor provideResultInteractor() {
            // The argument order here is infrastructure, repository, gateway, session. It differs
            // from RepresentativeSampleInteractor, which takes repository, infrastructure,
            // gateway.
            return new NonPokaResultInteractor((PersonalLoanInfrastructure) AppComponent.getCommonInfrastructureProvider(this.component).get(), provideResultRepository(), provideResultGateway(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
        }

        public final NonPokaResultGateway provideResultGateway() {
            // documentDownloader is read twice per gateway: once here and once inside
            // provideCommonGateway.
            return new NonPokaResultGateway(PersonalLoanNonPokaResultModuleFactory.provide(this.resultModule), provideCommonGateway(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).documentDownloader()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
        }

        public final NonPokaResultRepository provideResultRepository() {
            // Uses the repository module created in the constructor, not one supplied by the
            // caller.
            return NonPokaResultRepositoryFactory.provideRepository(this.resultFactory, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userProfileProvider()), AppComponent.getMainComponent(this.component).environment(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).requestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).jsonMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).errorMapper()));
        }

        public final RepresentativeSampleInteractor provideRepresentativeSampleInteractor() {
            return new RepresentativeSampleInteractor(provideRepresentativeSampleRepository(), (PersonalLoanInfrastructure) AppComponent.getCommonInfrastructureProvider(this.component).get(), provideRepresentativeSampleGateway());
        }

        public final RepresentativeSampleGateway provideRepresentativeSampleGateway() {
            return new RepresentativeSampleGateway(RepresentativeSampleModuleFactory.provide(this.representativeSampleModule));
        }

        public final RepresentativeSampleRepository provideRepresentativeSampleRepository() {
            // This repository takes a narrower set of main-component services than the result and
            // simulation repositories. It gets no profile, environment or error mapper.
            return RepresentativeSampleRepositoryFactory.provideRepository(this.representativeSampleFactory, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).requestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).jsonMapper()));
        }

        /**
         * Wraps the document downloader for the result gateway. A new instance is built on each
         * call.
         */
        public final PersonalLoanDocumentGateway provideCommonGateway() {
            return new PersonalLoanDocumentGateway(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).documentDownloader()));
        }

        public final BellaRenManager provideBellaRen() {
            return new BellaRenManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).bellaRenConfiguration()));
        }
    }

    /**
     * Injects the loan validation screen.
     */
    public static final class ValidationComponentImpl implements PersonalLoanValidationComponent {

        public final ValidationComponentImpl validationComponentImpl = this;
        public final AppComponent component;
        public final ProductSignModule productSignModule;

        /**
         * As in the other components, the module is stored without a check. It is read by the
         * product-sign data source and repository factories.
         */
        public ValidationComponentImpl(AppComponent component, ProductSignModule productSignModule) {
            this.component = component;
            this.productSignModule = productSignModule;
        }

        /**
         * The product-sign gateway is set before the validation infrastructure, and the router is
         * set last.
         */
        public final PersonalLoanValidationActivity injectPersonalLoanValidationActivity(PersonalLoanValidationActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, provideBatch());
            BaseActivityMembersInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).sessionManager()));
            BaseActivityMembersInjector.injectBellaRenManager(instance, provideBellaRen());
            BaseActivityMembersInjector.injectThemeManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).themeManager()));
            BaseActivityMembersInjector.injectNotationPresenter(instance, provideNotationPresenter());
            BaseActivityMembersInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).errorHandler()));
            LifecycleActivityMembersInjector.injectLifecycleObserver(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).lifecycleObserver()));
            LifecycleActivityMembersInjector.injectInactivityTimer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).inactivityTimer()));
            BaseMesComptesActivityMembersInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).preferences()));
            BaseMesComptesActivityMembersInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).analytics()));
            BaseMesComptesActivityMembersInjector.injectFeatureFlags(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).featureFlags()));
            SecureActivityMembersInjector.injectSecurityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).securityChecker()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, provideBatch());
            ConnectedActivityMembersInjector.injectUserSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
            ConnectedActivityMembersInjector.injectNavigationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).navigationManager()));
            ConnectedActivityMembersInjector.injectConnectionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).connectionManager()));
            // The chain runs gateway, then interactor, then remote and repository. The remote also
            // builds its own WaitingContractsGateway.
            PersonalLoanValidationActivityMembersInjector.injectProductSignGateway(instance, provideProductSignGateway());
            PersonalLoanValidationActivityMembersInjector.injectInfrastructure(instance, provideValidationInfrastructure());
            PersonalLoanValidationActivityMembersInjector.injectRouter(instance, (PersonalLoanRouter) AppComponent.getCommonProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PersonalLoanValidationActivity instance) {
            injectPersonalLoanValidationActivity(instance);
        }

        public final BatchManager provideBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEnvironment()), AppComponent.getMainComponent(this.component).getAppCode(), AppComponent.getMainComponent(this.component).getMaxCacheSize(), AppComponent.getMainComponent(this.component).getRetryCount(), AppComponent.getMainComponent(this.component).getMaxRetries());
        }

        public final NotationInteractor provideNotation() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).notationStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).appVersionProvider()));
        }

        public final NotationPresenter provideNotationPresenter() {
            return new NotationPresenter(provideNotation(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).notationDialogManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).storeLauncher()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).userSession()));
        }

        public final ValidationInfrastructure provideValidationInfrastructure() {
            return new ValidationInfrastructure(provideValidationInteractor());
        }

        public final ValidationInteractor provideValidationInteractor() {
            // Validation depends only on the shared PersonalLoanInfrastructure. No module is
            // involved.
            return new ValidationInteractor((PersonalLoanInfrastructure) AppComponent.getCommonInfrastructureProvider(this.component).get());
        }

        public final ProductSignGateway provideProductSignGateway() {
            return new ProductSignGateway(provideProductSignInteractor());
        }

        public final ProductSignInteractor provideProductSignInteractor() {
            // Remote and repository are built separately on each call. Each therefore draws its
            // own main-component dependencies.
            return new ProductSignInteractor(provideProductSignRemote(), provideWaitingContractsRepository());
        }

        public final ProductSignRemote provideProductSignRemote() {
            // The remote combines the module's data source, the signature service and a new
            // WaitingContractsGateway.
            return new ProductSignRemote(ProductSignDataSourceFactory.provideDataSource(this.productSignModule), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).signatureService()), provideWaitingContractsGateway());
        }

        public final BellaRenManager provideBellaRen() {
            return new BellaRenManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).bellaRenConfiguration()));
        }

        public final WaitingContractsGateway provideWaitingContractsGateway() {
            // The gateway is backed by the same preferences object that is injected into the
            // activity by BaseMesComptes.
            return new WaitingContractsGateway(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).preferences()));
        }

        public final WaitingContractsRepository provideWaitingContractsRepository() {
            // The repository is built from the product-sign module together with the request, API,
            // JSON, contracts-cache and contracts-configuration services of the main component.
            return ProductSignRepositoryFactory.provideRepository(this.productSignModule, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).requestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).jsonMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).contractsCache()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).contractsConfiguration()));
        }
    }
}
