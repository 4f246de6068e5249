/*
 * Builds the personal loan feature's object graph by hand and injects it into the feature's
 * screens. Builder.build fills in default modules and returns an AppComponent, which wraps the
 * app-wide MainComponent and holds three DoubleCheck providers, so the LoanState, the
 * AnalyticsTracker and the UniversalLinkRepository are each created once per AppComponent and
 * shared by every screen. Each AppComponent create method returns a new per-screen component bound
 * to that screen's view holder or module. The screen then passes itself to the component's
 * interface method (bind, inject, visit, accept and so on), which fills its fields through static
 * injector helpers.
 */
package net.norvemex.mescomptes.personalloan;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenter;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSizeInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.personalloan.catalog.CatalogInfrastructureFactory;
import fr.lorveto.personalloan.catalog.CatalogScreen;
import fr.lorveto.personalloan.eligibility.EligibilityInfrastructureFactory;
import fr.lorveto.personalloan.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.personalloan.eligibility.EligibilityViewHolder;
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityController;
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityViewPresenter;
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckInteractor;
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckService;
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository;
import fr.lorveto.personalloan.validation.SignRepositoryFactory;
import fr.lorveto.personalloan.validation.ValidationRepositoryFactory;
import fr.lorveto.personalloan.validation.ValidationViewHolder;
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger;
import fr.lorveto.personalloan.validation.infrastructure.ValidationPresenter;
import fr.lorveto.personalloan.validation.interactor.SaveChoicesInteractor;
import fr.lorveto.personalloan.validation.repository.SignRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;
import net.norvemex.mescomptes.personalloan.catalog.ActivityBinder;
import net.norvemex.mescomptes.personalloan.catalog.CatalogActivityInjector;
import net.norvemex.mescomptes.personalloan.catalog.PersonalLoanCatalogActivity;
import net.norvemex.mescomptes.personalloan.catalog.mapper.IllustrationMapper;
import net.norvemex.mescomptes.personalloan.nonpoka.rejected.RejectedActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.result.NonPokaRejectedActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaRejectedActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.validation.NonPokaActivityVisitor;
import net.norvemex.mescomptes.personalloan.nonpoka.validation.NonPokaValidationInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.validation.NonPokaValidationWaitingInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.validation.PersonalLoanNonPokaValidationActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.validation.PersonalLoanNonPokaValidationWaitingActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.validation.WaitingActivityVisitor;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrepropositionInfrastructureFactory;
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrepropositionRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.contreproposition.interactor.ContrePropositionInteractor;
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository;
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerInfrastructureFactory;
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerPresenter;
import fr.lorveto.personalloan.subscription.disclaimer.interactor.DisclaimerInteractor;
import fr.lorveto.personalloan.subscription.insurance.InsuranceRepositoryFactory;
import fr.lorveto.personalloan.subscription.insurance.InsuranceRepositoryFactory2;
import fr.lorveto.personalloan.subscription.insurancepdf.InsurancePdfFactory;
import fr.lorveto.personalloan.subscription.insurancepdf.PersistenceFactory;
import fr.lorveto.personalloan.subscription.insurancepdf.RecapDataSourceFactory;
import fr.lorveto.personalloan.subscription.recap.RecapInfrastructureFactory;
import fr.lorveto.personalloan.subscription.recap.RecapSecondInfrastructureFactory;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapActionsBridge;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPrimaryActionHandler;
import fr.lorveto.personalloan.subscription.recap.interactor.PdfRecapInteractor;
import fr.lorveto.personalloan.subscription.recap.interactor.SubmitRecapInteractor;
import fr.lorveto.personalloan.subscription.recap.repository.JsonPersonalLoanRecapResponse;
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapRequest;
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository;
import fr.lorveto.personalloan.subscription.recap.repository.RecapRepository;
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController;
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalPresenter;
import fr.lorveto.personalloan.subscription.withdrawal.interactor.WithdrawalStepInteractor;
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRepository;
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanWithdrawalViewHolder;
import fr.lorveto.personalloan.subscription.withdrawal.repository.WithdrawalInfrastructureFactory;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.ui.view.AmountFormatter;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.ContrepropositionActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.PersonalLoanNonPokaContrepropositionActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer.DisclaimerActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer.InsuranceDisclaimerActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer.PersonalLoanNonPokaInsuranceDisclaimerActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.NonPokaRecapInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.PersonalLoanNonPokaStepRecapFragment;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal.NonPokaWithdrawalInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal.PersonalLoanNonPokaStepWithdrawalFragment;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.flagship.flags.FlagProvider;
import fr.lorveto.personalloan.advisorcallconsent.interactor.AdvisorCallConsentInteractor;
import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel;
import fr.lorveto.personalloan.flagship.FlagShipPresenter;
import fr.lorveto.personalloan.flagship.PersonalLoanFlagShipController;
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsInfrastructureFactory;
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsInfrastructureProviderFactory;
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsInteractorFactory;
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsInteractorModuleFactory;
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsModule;
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsSecondaryModule;
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter;
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsActions;
import fr.lorveto.personalloan.nonpoka.fields.interactor.BaseFieldsInteractor;
import fr.lorveto.personalloan.nonpoka.insurance.NonPokaInsuranceInfrastructureFactory;
import fr.lorveto.personalloan.nonpoka.insurance.NonPokaInsuranceProvider;
import fr.lorveto.personalloan.nonpoka.insurance.NonPokaInsuranceRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsuranceController;
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsurancePresenter;
import fr.lorveto.personalloan.nonpoka.insurance.interactor.NonPokaInsuranceInteractor;
import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRepository;
import fr.lorveto.personalloan.nonpoka.profile.data.repository.PersonalLoanDataRepository;
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileInteractorAdapter;
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfilePresenter;
import fr.lorveto.personalloan.nonpoka.profile.interactor.ProfileInteractor;
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersRepository;
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ParametersTransformer;
import fr.lorveto.personalloan.nonpoka.profile.save.NonPokaSaveRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository;
import fr.lorveto.personalloan.rac.RacApimRepositoryProvider;
import fr.lorveto.personalloan.rac.RacRepositoryFactory;
import fr.lorveto.personalloan.rac.RacRepositoryProvider;
import fr.lorveto.personalloan.rac.interactor.PersonalLoanRacInteractor;
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel;
import fr.lorveto.personalloan.rac.repository.RacRepository;
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges.ChargesCallback;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges.ChargesInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges.PersonalLoanNonPokaStepChargesFragment;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.IncomesInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.PersonalLoanNonPokaStepIncomesFragment;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.StepCallback;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.InsuranceListener;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.InsurancesInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.PersonalLoanNonPokaStepInsurancesFragment;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile.PersonalLoanNonPokaStepProfileFragment;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile.ProfileCallback;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile.ProfileInjector;
import fr.lorveto.personalloan.nonpoka.result.NonPokaResultRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.result.interactor.NonPokaResultInteractor;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleRepositoryFactory;
import fr.lorveto.personalloan.representativesample.interactor.RepresentativeSampleInteractor;
import fr.lorveto.personalloan.simulation.SimulationRepositoryFactory;
import fr.lorveto.personalloan.simulation.repository.SimulationRepository;
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.PersonalLoanNonPokaExplainProcessActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultActivity;
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationActivity;
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationWaitingActivity;
import fr.lorveto.personalloan.common.InsuranceResourceMapper;
import fr.lorveto.personalloan.flagship.FlagShipViewHolder;
import fr.lorveto.personalloan.flagship.FlagshipFactory;
import fr.lorveto.personalloan.rac.repository.PersonalLoanRacRepository;
import fr.lorveto.personalloan.subscription.insurance.InsuranceViewHolder;
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceController;
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsurancePresenter;
import fr.lorveto.personalloan.subscription.insurance.interactor.InsuranceInteractor;
import fr.lorveto.personalloan.subscription.recap.RecapViewHolder;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapSecondaryActionHandler;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher;
import fr.lorveto.personalloan.subscription.recap.interactor.RecapInteractor;
import fr.lorveto.personalloan.subscription.recap.repository.BaseRecapRepository;
import fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryProvider;
import fr.lorveto.personalloan.validation.repository.SaveChoicesRepository;
import fr.lorveto.shared.android.network.datasource.DataSource;
import net.norvemex.mescomptes.personalloan.subscription.insurance.InsuranceInjector;
import net.norvemex.mescomptes.personalloan.subscription.insurance.InsuranceResultListener;
import net.norvemex.mescomptes.personalloan.subscription.recap.PersonalLoanSubscriptionRecapFragment;
import net.norvemex.mescomptes.personalloan.subscription.recap.RecapListener;
import net.norvemex.mescomptes.personalloan.subscription.recap.SubscriptionRecapInjector;
import net.norvemex.mescomptes.personalloan.subscription.withdrawal.SubscriptionWithdrawalInjector;
import net.norvemex.mescomptes.personalloan.subscription.withdrawal.WithdrawalListener;
import net.norvemex.mescomptes.personalloan.validation.ValidationWaitingInjector;
import net.norvemex.mescomptes.personalloan.validation.WaitingActivityInjector;
import fr.lorveto.personalloan.common.infrastructure.ResourceFormatter;
import fr.lorveto.personalloan.common.simulationresult.SimulationResultViewHolder;
import fr.lorveto.personalloan.common.simulationresult.builder.SimulationResultBuilder;
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultInteractors;
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultPresenter;
import fr.lorveto.personalloan.common.simulationresult.interactor.SimulationResultInteractor;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleHolder;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleInfrastructureFactory;
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSamplePresenter;
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator;
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder;
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController;
import fr.lorveto.personalloan.updatesimulation.UpdateSimulationFactory;
import fr.lorveto.personalloan.updatesimulation.builder.UpdateSimulationBuilder;
import fr.lorveto.personalloan.updatesimulation.interactor.SimulationUpdateInteractor;
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultActivity;
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionActivity;
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.InsuranceDisclaimerInjector;
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.PersonalLoanInsuranceDisclaimerActivity;
import net.norvemex.mescomptes.personalloan.updatesimulation.PersonalLoanUpdateSimulationActivity;
import fr.lorveto.personalloan.nonpoka.amount.AmountController;
import fr.lorveto.personalloan.nonpoka.amount.NonPokaAmountInfrastructureFactory;
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountActions;
import fr.lorveto.personalloan.nonpoka.amount.interactor.AmountButtonStateHelper;
import fr.lorveto.personalloan.poka.PokaInfrastructureFactory;
import fr.lorveto.personalloan.poka.PokaViewHolder;
import fr.lorveto.personalloan.poka.infrastructure.AmountInputController;
import fr.lorveto.personalloan.poka.infrastructure.AmountRangePresenter;
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder;
import fr.lorveto.personalloan.simulation.SimulationGatewayRepositoryFactory;
import fr.lorveto.personalloan.simulation.SimulationInfrastructureDataFactory;
import fr.lorveto.personalloan.simulation.SimulationInfrastructureFactory;
import fr.lorveto.personalloan.simulation.SimulationViewHolder;
import fr.lorveto.personalloan.simulation.ValidateSimulationRepositoryFactory;
import fr.lorveto.personalloan.simulation.interactor.SimulationSubmitInteractor;
import fr.lorveto.personalloan.simulation.interactor.SimulationValidationInteractor;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.personalloan.getpoka.ActivityAttachable;
import net.norvemex.mescomptes.personalloan.getpoka.PersonalLoanPokaAmountActivity;
import net.norvemex.mescomptes.personalloan.getpoka.PokaAmountActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.amount.NonPokaSimulatorActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.amount.PersonalLoanNonPokaSimulatorActivity;
import net.norvemex.mescomptes.personalloan.nonpoka.amount.SimulatorInjector;
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanSimulationWaitingActivity;
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanValidateSimulationActivity;
import net.norvemex.mescomptes.personalloan.simulate.WaitingActivityBinder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import fr.lorveto.personalloan.catalog.CatalogRepositoryProvider;
import fr.lorveto.personalloan.catalog.CatalogRepositoryFactory;
import fr.lorveto.personalloan.catalog.repository.CatalogRepository;
import fr.lorveto.personalloan.common.RepositoryFactory;
import fr.lorveto.personalloan.common.PersonalLoanCommonInfrastructureFactory;
import fr.lorveto.personalloan.common.PersonalLoanHelperFactory;
import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.common.infrastructure.LoanState;
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanDataSourceProvider;
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository;
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoFactory;
import fr.lorveto.personalloan.universallink.UniversalLinkProvider;
import fr.lorveto.personalloan.universallink.UniversalLinkRepositoryFactory;
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository;
import fr.lorveto.personalloan.universallink.interactor.UniversalLinkInteractor;
import fr.lorveto.personalloan.universallink.presentation.MyMobilityUniversalLinkViewModel;
import net.norvemex.mescomptes.personalloan.universallink.ActivityInjector;
import net.norvemex.mescomptes.personalloan.universallink.MyMobilityUniversalLinkActivity;
import net.norvemex.mescomptes.personalloan.universallink.UniversalLinkInjector;
import fr.lorveto.personalloan.eligibility.EligibilityRepositoryFactory2;
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule;
import fr.lorveto.personalloan.nonpoka.profile.ProfileViewHolder;
import fr.lorveto.personalloan.subscription.recap.NonPokaViewHolder;
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.ExplainProcessInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultPresenter;
import net.norvemex.mescomptes.personalloan.nonpoka.result.ResultActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.ContrepropositionCallback;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.RecapCallback;
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal.WithdrawalCallback;
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultListener;
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionActivityAware;
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.DisclaimerActivityListener;
import net.norvemex.mescomptes.personalloan.updatesimulation.UpdateSimulationListener;
import net.norvemex.mescomptes.personalloan.validation.ValidationActivityInjector;
import fr.lorveto.personalloan.validation.ValidationRepositoryFactory2;
import fr.lorveto.personalloan.validation.ValidationSecondRepositoryFactory;
import fr.lorveto.personalloan.validation.ValidationInfrastructureFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenterFactory;
import fr.lorveto.personalloan.validation.interactor.InMemoryProcessIdReader;
import fr.lorveto.personalloan.validation.infrastructure.ProcessIdProvider;
import fr.lorveto.personalloan.nonpoka.profile.save.NonPokaProfileSaveRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.ProfileRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.NonPokaProfileRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.NonPokaProfileParametersRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.NonPokaProfileInfrastructureFactory;
import fr.lorveto.personalloan.rac.RacRepositoryImplFactory;
import fr.lorveto.personalloan.simulation.SimulationRepositoryFactory2;
import fr.lorveto.personalloan.representativesample.RepresentativeSampleRepositoryFactory2;
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionPresenter;
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.NonPokaExplainProcessActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.result.NonPokaResultActivityInjector;
import net.norvemex.mescomptes.personalloan.nonpoka.result.NonPokaResultServiceFactory;
import net.norvemex.mescomptes.personalloan.validation.ValidationInjector;
import fr.lorveto.personalloan.nonpoka.result.ResultRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultScreenCoordinator;
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultPresenter;
import fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRepository;
import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleRepository;
import fr.lorveto.personalloan.subscription.insurance.InsuranceInfrastructureFactory;
import fr.lorveto.personalloan.simulation.infrastructure.SimulationInteractorPresenter;
import net.norvemex.mescomptes.personalloan.simulate.SimulationWaitingInjector;
import net.norvemex.mescomptes.personalloan.simulate.ValidateSimulationInjector;

/**
 * Only holds the nested component classes and declares no members of its own. Every nested class
 * is static, so a component reaches shared objects only through the AppComponent reference it is
 * given at construction, never through an enclosing instance.
 */
public final class PersonalLoanComponent {

    /**
     * Injects the catalogue activity with two independent chains. The first is
     * CatalogInteractorAdapter over CatalogInteractor, which joins a CatalogPresenter for the
     * screen with a CatalogLoader for data. The second is EligibilityController over
     * EligibilityCheckInteractor, which joins an EligibilityViewPresenter with an
     * EligibilityCheckService. Both loaders take the LoanState from the AppComponent's DoubleCheck
     * provider, so they work on the same instance that the simulation and subscription components
     * see. The eligibility service also shares the AppComponent's universal link repository.
     */
    public static final class CatalogComponent implements ActivityBinder {
        public final CatalogComponent component = this;

        public final AppComponent appComponent;
        public final CatalogScreen catalogModule;
        public final EligibilityViewHolder eligibilityModule;
        /**
         * Created once in the constructor and passed to every eligibility repository this
         * component builds, so repeated calls to provideEligibilityRepository hand the same
         * factory object to EligibilityRepositoryFactory2.
         * AppComponent.provideEligibilityRepository, by contrast, creates a new
         * EligibilityRepositoryFactory on each call.
         */
        public final EligibilityRepositoryFactory eligibilityProvider;

        /**
         * Stores the two screen objects exactly as given and performs no null check itself. Nulls
         * are rejected earlier, in AppComponent.createCatalogModule, which runs both arguments
         * through Preconditions.checkNotNull and so throws NullPointerException before this
         * constructor is ever reached.
         */
        public CatalogComponent(
                AppComponent appComponent, CatalogScreen catalogModule,
                EligibilityViewHolder eligibilityModule) {

            this.appComponent = appComponent;
            this.catalogModule = catalogModule;
            this.eligibilityModule = eligibilityModule;

            // The factory object is the only thing built here; everything else this component
            // hands out is rebuilt by the provide methods on each call.
            this.eligibilityProvider = new EligibilityRepositoryFactory();
        }

        @Override
        public void bind(PersonalLoanCatalogActivity target) {
            // Entry point used through the ActivityBinder interface. It delegates to
            // injectCatalogActivity and drops the returned value, because the activity is filled
            // in place and the caller already holds it.
            injectCatalogActivity(target);
        }

        /**
         * Runs the injector helpers in a fixed sequence: BaseActivityInjector,
         * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
         * GreenThemedActivityInjector, GreenActivityInjector, and last the catalogue-specific
         * CatalogActivityInjector. Every checkNotNullFromComponent wrapper throws
         * NullPointerException when the main component getter returns null, so a missing app-wide
         * dependency fails at this call rather than later when the screen first uses the field.
         * The activity must be injected before it reads any of these fields.
         */
        public final PersonalLoanCatalogActivity injectCatalogActivity(PersonalLoanCatalogActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            // App-wide services such as analytics and the versioning URL repository are read from
            // the main component on every injection; this component keeps no copy of them between
            // calls.
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            // A new EndPointResolver is built for each injection from the main component's data
            // source and endpoint resolver; see provideBellaRenGateway.
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVersioningUrlRepository()));
            // The RatingPresenter handed over here carries its own NotationInteractor, built
            // inside provideRatingDialog for this injection only.
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            // The session store and resettable cache come from the same main component as the
            // analytics above, through AppComponent.getMainComponent(appComponent).
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNavigator()));
            // A second BatchManager for this activity: a fresh call to provideBatchProcessor, not
            // the object passed to BaseActivityInjector.injectBatch above. Both are built from the
            // same five main component values, so they are configured alike but are two separate
            // objects.
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLoginFeature()));
            // The catalogue-specific fields are written after every base injector has run. The
            // controller is the top of the catalogue chain from provideCatalogGateway, rebuilt for
            // this injection.
            CatalogActivityInjector.injectController(instance, provideCatalogGateway());
            // The feature flipper is set a second time, now into the catalogue injector's own
            // field. Each call asks the main component again, so both fields hold whatever
            // getFeatureFlipper returns at that moment.
            CatalogActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            // The eligibility controller is a separate chain from the catalogue controller. The
            // two share no interactor or presenter, only the LoanState and repositories reached
            // through the AppComponent.
            CatalogActivityInjector.injectEligibilityCheckController(instance,
                    provideEligibilityGateway());
            return instance;
        }

        /**
         * Builds a new EndPointResolver from the main component's data source and endpoint
         * resolver. Both values are null-checked, so a null from either getter throws
         * NullPointerException here instead of inside the resolver.
         */
        public final fr.lorveto.bellaren.EndPointResolver provideBellaRenGateway() {
            return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
        }

        /**
         * Pairs the notation tag repository with the notation save repository, in that order, as
         * NotationInteractor's constructor expects. A new interactor is returned on every call.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationSaveRepository()));
        }

        /**
         * Builds a RatingPresenter over a new NotationInteractor, two executors from the main
         * component and the feature flipper. Because provideNotationService is called inside, each
         * presenter has its own interactor; nothing is cached between injections.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(provideNotationService(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        /**
         * Top of the catalogue chain: adapter, then interactor, then presenter and loader. Each
         * call rebuilds the whole chain, so two calls never return objects that share state, apart
         * from what comes from the AppComponent providers.
         */
        public final fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter provideCatalogGateway() {
            return new fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter(
                    provideCatalogInteractor());
        }

        /**
         * The presenter from provideCatalogDataSource goes first and the loader from
         * provideCatalogLoader second, matching CatalogInteractor's constructor.
         */
        public final fr.lorveto.personalloan.catalog.interactor.CatalogInteractor provideCatalogInteractor() {
            return new fr.lorveto.personalloan.catalog.interactor.CatalogInteractor(
                    provideCatalogDataSource(),
                    provideCatalogLoader());
        }

        /**
         * Combines a catalog repository, rebuilt on every call by the static
         * AppComponent.getCatalogRepository, with the LoanState from the DoubleCheck provider. The
         * repository is new each time, but get() returns the same LoanState for the whole
         * AppComponent, so two loaders built one after the other still share it.
         */
        public final fr.lorveto.personalloan.catalog.interactor.CatalogLoader provideCatalogLoader() {
            return new fr.lorveto.personalloan.catalog.interactor.CatalogLoader(
                    AppComponent.getCatalogRepository(appComponent),
                    AppComponent.getCommonInfrastructureProvider(appComponent).get());
        }

        /**
         * Wraps the screen infrastructure that CatalogInfrastructureFactory derives from
         * catalogModule, the CatalogScreen passed to the constructor, together with a new
         * IllustrationMapper created for this presenter alone.
         */
        public final fr.lorveto.personalloan.catalog.infrastructure.CatalogPresenter provideCatalogDataSource() {
            return new fr.lorveto.personalloan.catalog.infrastructure.CatalogPresenter(
                    CatalogInfrastructureFactory.create(catalogModule),
                    new IllustrationMapper());
        }

        /**
         * Top of the eligibility chain; the controller wraps a freshly built
         * EligibilityCheckInteractor.
         */
        public final EligibilityController provideEligibilityGateway() {
            return new EligibilityController(provideEligibilityInteractor());
        }

        public final EligibilityCheckInteractor provideEligibilityInteractor() {
            // The view presenter goes first and the service second, matching
            // EligibilityCheckInteractor's constructor.
            return new EligibilityCheckInteractor(
                    provideEligibilityDataSource(),
                    provideEligibilityLoader());
        }

        /**
         * Takes three inputs: a new eligibility repository, the shared LoanState and the shared
         * UniversalLinkRepository. Only the repository is rebuilt per call; the other two come
         * from DoubleCheck providers and are the same objects on every call.
         */
        public final EligibilityCheckService provideEligibilityLoader() {
            return new EligibilityCheckService(
                    provideEligibilityRepository(),
                    AppComponent.getCommonInfrastructureProvider(appComponent).get(),
                    AppComponent.getUniversalLinkRepositoryProvider(appComponent).get());
        }

        /**
         * The view side of the eligibility chain comes from eligibilityModule, the
         * EligibilityViewHolder given to the constructor, turned into infrastructure by
         * EligibilityInfrastructureFactory.
         */
        public final EligibilityViewPresenter provideEligibilityDataSource() {
            return new EligibilityViewPresenter(
                    EligibilityInfrastructureFactory.provideInfrastructure(eligibilityModule));
        }

        /**
         * Passes eight arguments positionally, in the order
         * EligibilityRepositoryFactory2.provideRepository expects: factory object, data source
         * factory, API URL, feature flag, cache manager, error reporter, APIM data source, feature
         * flipper. The flag from isFeatureEnabled is passed as returned, without the null check
         * that wraps each object argument.
         */
        public final EligibilityCheckRepository provideEligibilityRepository() {
            return EligibilityRepositoryFactory2.provideRepository(
                    eligibilityProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()),
                    AppComponent.getMainComponent(appComponent).isFeatureEnabled(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        /**
         * Each call builds a new BatchManager from five main component values. Only the
         * environment passes through checkNotNullFromComponent; the app code, cache size and the
         * two retry values are forwarded exactly as the main component returns them.
         */
        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }
    }

    /**
     * Injects the non-POKA rejected screen. Apart from the dependencies every activity here
     * receives, it sets only an AppointmentEntryRouter, so it needs no screen module;
     * AppComponent.createRejected builds it from the AppComponent alone.
     */
    public static final class RejectedComponent implements RejectedActivityInjector {
        public final RejectedComponent component = this;

        public final AppComponent appComponent;

        /**
         * Takes no view holder or module, so there is nothing to null-check; the AppComponent
         * reference is stored as given.
         */
        public RejectedComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(PersonalLoanNonPokaRejectedActivity target) {
            // Entry point through RejectedActivityInjector; the activity is filled in place and
            // the returned reference is not needed.
            injectRejectedActivity(target);
        }

        /**
         * Same base sequence as the catalogue screen, from BaseActivityInjector to
         * GreenActivityInjector; the only screen-specific step is the appointment router at the
         * end.
         */
        public final PersonalLoanNonPokaRejectedActivity injectRejectedActivity(
                PersonalLoanNonPokaRejectedActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNavigator()));
            // Receives its own BatchManager from a second provideBatchProcessor call, separate
            // from the one given to BaseActivityInjector.injectBatch.
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLoginFeature()));
            // The router is written last, after all base fields. A new router is built for each
            // injection from the feature flipper and the session store.
            NonPokaRejectedActivityInjector.injectAppointmentActivityRouter(instance,
                    provideAppointmentsHelper());
            return instance;
        }

        public final AppointmentEntryRouter provideAppointmentsHelper() {
            // Feature flipper first, session store second, both null-checked, so a null from
            // either main component getter throws NullPointerException here.
            return new AppointmentEntryRouter(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
        }

        /**
         * New resolver per call; the activity's BaseActivityInjector.injectBellaRen is its only
         * consumer in this component.
         */
        public final fr.lorveto.bellaren.EndPointResolver provideBellaRenGateway() {
            return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationSaveRepository()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            // Each call creates a new RatingPresenter and, through provideNotationService, a new
            // NotationInteractor beneath it.
            return new fr.lorveto.android.common.notation.RatingPresenter(provideNotationService(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }
    }

    /**
     * Injects the non-POKA validation activity with two services. The product-sign side is
     * ProductSignInteractorWrapper over ContractSizeInteractor, which joins a ProductSignPresenter
     * for the view with a ContractSummaryRepository for data; both are derived from the same
     * productSignModule. The validation side is ProcessIdProvider over InMemoryProcessIdReader,
     * which holds the shared LoanState. ValidationComponentImpl builds the same graph for
     * PersonalLoanValidationActivity.
     */
    public static final class ValidationComponent implements NonPokaActivityVisitor {
        public final ValidationComponent component = this;

        public final AppComponent appComponent;
        public final ProductSignModule productSignModule;

        /**
         * productSignModule feeds both ProductSignPresenterFactory and
         * ProductSignInteractorFactory, so the presenter and the repository of one
         * ContractSizeInteractor come from the same module object.
         */
        public ValidationComponent(AppComponent appComponent, ProductSignModule productSignModule) {
            this.appComponent = appComponent;
            this.productSignModule = productSignModule;
        }

        @Override
        public void visit(PersonalLoanNonPokaValidationActivity target) {
            // Visitor entry point: the activity calls visit with itself through
            // NonPokaActivityVisitor, and injection happens in place.
            injectValidationActivity(target);
        }

        /**
         * Base activity fields first, then the three validation-specific services in the order
         * product sign, validation gateway, analytics tracker.
         */
        public final PersonalLoanNonPokaValidationActivity injectValidationActivity(
                PersonalLoanNonPokaValidationActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLoginFeature()));
            // The product-sign service is the wrapper from provideProductSignRepository, rebuilt
            // together with its interactor, presenter and repository on this call.
            NonPokaValidationInjector.injectProductSignService(instance,
                    provideProductSignRepository());
            NonPokaValidationInjector.injectValidationRepository(instance,
                    provideValidationGateway());
            // The AnalyticsTracker comes from the AppComponent's DoubleCheck provider, so every
            // screen injected from one AppComponent receives the same tracker instance.
            NonPokaValidationInjector.injectCommonService(instance,
                    AppComponent.getCommonProvider(appComponent).get());
            return instance;
        }

        /**
         * Argument order here differs from the other repository factories: module, cache manager,
         * data source factory, error reporter, the extra data source, then the local date
         * converter. Keep it matching ProductSignInteractorFactory.provideProductSignInteractor
         * when adding or moving arguments.
         */
        public final ContractSummaryRepository provideContractSignCoordinator() {
            return ProductSignInteractorFactory.provideProductSignInteractor(
                    productSignModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getBnpOkHttpDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLocalDateConverter()));
        }

        /**
         * Presenter first, repository second; both are rebuilt on each call, so the interactor
         * never shares them with another injection.
         */
        public final ContractSizeInteractor provideContractSizeInteractor() {
            return new ContractSizeInteractor(
                    provideProductSignPresenter(),
                    provideContractSignCoordinator());
        }

        public final ProductSignInteractorWrapper provideProductSignRepository() {
            // Wraps the interactor so it can be injected as the product-sign service field.
            return new ProductSignInteractorWrapper(provideContractSizeInteractor());
        }

        /**
         * Gets the LoanState from the DoubleCheck provider, the same instance that every other
         * component of this AppComponent receives.
         */
        public final InMemoryProcessIdReader provideValidationInteractor() {
            return new InMemoryProcessIdReader(
                    AppComponent.getCommonInfrastructureProvider(appComponent).get());
        }

        /**
         * The validation gateway wraps a new InMemoryProcessIdReader on each call.
         */
        public final ProcessIdProvider provideValidationGateway() {
            return new ProcessIdProvider(provideValidationInteractor());
        }

        /**
         * Combines what ProductSignPresenterFactory derives from the module, the main component's
         * error provider and a new ContractScreenResolver built from the device info manager.
         */
        public final ProductSignPresenter provideProductSignPresenter() {
            return new ProductSignPresenter(
                    ProductSignPresenterFactory.provideProductSignPresenter(productSignModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorProvider()),
                    provideContractScreenResolver());
        }

        public final EndPointResolver provideBellaRenGateway() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
        }

        public final ContractScreenResolver provideContractScreenResolver() {
            // The device info manager is the only input; a null from the main component throws
            // NullPointerException through checkNotNullFromComponent.
            return new ContractScreenResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationSaveRepository()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(provideNotationService(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }
    }

    /**
     * Injects the non-POKA validation waiting activity. Its one screen service is
     * SaveChoicesTrigger over SaveChoicesInteractor, which gets a SaveChoicesRepository, a
     * SignRepository, the shared LoanState and a ValidationPresenter for the view. The two
     * repository factory objects are created once in the constructor and reused by every
     * repository this component builds.
     */
    public static final class ValidationWaitingSubcomponent implements WaitingActivityVisitor {
        public final ValidationWaitingSubcomponent component = this;

        public final AppComponent appComponent;
        /**
         * Factory object for the SaveChoicesRepository; validationProvider on the next line is the
         * one for the SignRepository. Both live as long as this component.
         */
        public final ValidationRepositoryFactory validationHelper;
        public final SignRepositoryFactory validationProvider;
        public final ValidationViewHolder validationModule;

        /**
         * Only validationModule comes from the caller, already null-checked by
         * AppComponent.createWaitingValidation; the two factory objects are made here, so each
         * subcomponent has its own pair.
         */
        public ValidationWaitingSubcomponent(
                AppComponent appComponent, ValidationViewHolder validationModule) {

            this.appComponent = appComponent;
            this.validationHelper = new ValidationRepositoryFactory();
            this.validationProvider = new SignRepositoryFactory();
            this.validationModule = validationModule;
        }

        @Override
        public void visit(PersonalLoanNonPokaValidationWaitingActivity target) {
            injectValidationWaitingActivity(target);
        }

        /**
         * Runs the full base activity sequence, then sets a single validation service built by
         * provideValidationGatewayWaiting.
         */
        public final PersonalLoanNonPokaValidationWaitingActivity injectValidationWaitingActivity(
                PersonalLoanNonPokaValidationWaitingActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLoginFeature()));
            // The waiting screen receives a SaveChoicesTrigger, not the ProcessIdProvider used
            // by the validation screen.
            NonPokaValidationWaitingInjector.injectValidationService(
                    instance,
                    provideValidationGatewayWaiting());
            return instance;
        }

        public final SaveChoicesRepository provideValidationRepository() {
            // Seven positional arguments, in the order
            // ValidationRepositoryFactory2.provideValidationRepository expects. The SignRepository
            // builder below passes the same list apart from its own factory object.
            return ValidationRepositoryFactory2.provideValidationRepository(
                    validationHelper,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()),
                    AppComponent.getMainComponent(appComponent).isFeatureEnabled(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
        }

        public final SignRepository provideValidationRemoteRepository() {
            // Same services as the save-choices repository, but handed to
            // ValidationSecondRepositoryFactory with validationProvider as the factory object.
            return ValidationSecondRepositoryFactory.provideValidationSecondRepository(
                    validationProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()),
                    AppComponent.getMainComponent(appComponent).isFeatureEnabled(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
        }

        public final SaveChoicesInteractor provideValidationWaitingInteractor() {
            // The argument order, save repository, sign repository, LoanState, presenter, must
            // match SaveChoicesInteractor's constructor. All but the LoanState are rebuilt on each
            // call.
            return new SaveChoicesInteractor(
                    provideValidationRepository(),
                    provideValidationRemoteRepository(),
                    AppComponent.getCommonInfrastructureProvider(appComponent).get(),
                    provideValidationDataSource());
        }

        public final ValidationPresenter provideValidationDataSource() {
            // The view side comes from validationModule, the ValidationViewHolder passed to the
            // constructor.
            return new ValidationPresenter(
                    ValidationInfrastructureFactory.provideValidationInfrastructure(validationModule));
        }

        public final SaveChoicesTrigger provideValidationGatewayWaiting() {
            // Wraps a new SaveChoicesInteractor; this trigger is the only screen-specific object
            // the waiting activity receives.
            return new SaveChoicesTrigger(provideValidationWaitingInteractor());
        }

        public final EndPointResolver provideBellaRenGateway() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationSaveRepository()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(provideNotationService(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }
    }

    /**
     * Injects the non-POKA withdrawal step fragment. Fragments get a shorter base set than
     * activities: three AnalyticsInjector fields and three MainActivityInjector fields, then the
     * withdrawal controller. The controller wraps a WithdrawalStepInteractor over the shared
     * LoanState, a PersonalLoanAccountRepository and a WithdrawalPresenter.
     */
    public static final class WithdrawalComponent implements WithdrawalCallback {

        public final WithdrawalComponent selfRef = this;

        public final AppComponent appComponent;

        /**
         * Despite its name, this field is the repository factory object created in the
         * constructor; the caller's view holder is kept in withdrawalRepository.
         */
        public final fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryProvider withdrawalModule;

        public final PersonalLoanWithdrawalViewHolder withdrawalRepository;

        /**
         * The view holder is stored without a check; AppComponent.createWithdrawal has already
         * passed it through Preconditions.checkNotNull.
         */
        public WithdrawalComponent(
            AppComponent appComponent,
            PersonalLoanWithdrawalViewHolder withdrawalRepository
        ){
            this.appComponent = appComponent;
            this.withdrawalModule = new fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryProvider();
            this.withdrawalRepository = withdrawalRepository;
        }

        /**
         * Order runs from the analytics fields through the password, tracking and batch fields to
         * the withdrawal controller. The executor injected here is the main component's main
         * thread executor.
         */
        public final PersonalLoanNonPokaStepWithdrawalFragment injectWithdrawal(PersonalLoanNonPokaStepWithdrawalFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            // Only one BatchManager is made for a fragment, unlike activities, which receive two.
            MainActivityInjector.injectBatchClient(instance, createBatchJob());
            NonPokaWithdrawalInjector.injectWithdrawalRepository(instance, createWithdrawalInfrastructure());
            return instance;
        }

        @Override
        public void onWithdrawalResult(PersonalLoanNonPokaStepWithdrawalFragment instance0) {
            // Callback entry point through WithdrawalCallback: the fragment passes itself and is
            // injected in place; the value returned by injectWithdrawal is not needed.
            this.injectWithdrawal(instance0);
        }


        public final fr.lorveto.batch.BatchManager createBatchJob() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }

        public final PersonalLoanAccountRepository createWithdrawalRepository() {
            // One long positional call: factory object, data source factory, API URL, feature
            // flag, cache manager, error reporter, APIM data source. Only the flag goes in without
            // a null check.
            return fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryFactory.provideWithdrawalRepository(withdrawalModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
        }

        public final WithdrawalController createWithdrawalInfrastructure() {
            // Top of the withdrawal chain; each call rebuilds interactor, repository and
            // presenter.
            return new WithdrawalController(createWithdrawalInteractor());
        }

        public final WithdrawalStepInteractor createWithdrawalInteractor() {
            // LoanState first, then repository, then presenter, matching
            // WithdrawalStepInteractor's constructor. WithdrawalComponent2 builds the same
            // interactor with the same order.
            return new WithdrawalStepInteractor(AppComponent.getCommonInfrastructureProvider(appComponent).get(), createWithdrawalRepository(), createWithdrawalGateway());
        }

        public final WithdrawalPresenter createWithdrawalGateway() {
            // The presenter joins the app Resources with the infrastructure
            // WithdrawalInfrastructureFactory derives from the view holder.
            return new WithdrawalPresenter(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()), WithdrawalInfrastructureFactory.provideWithdrawalInfrastructure(withdrawalRepository));
        }
    }

    /**
     * Injects the non-POKA recap step fragment with two chains built from the same recapModule.
     * The repository chain is RecapPrimaryActionHandler over SubmitRecapInteractor, which pairs a
     * RecapRepository over the recap data source with the insurance repository and a
     * RecapPresenter. The gateway chain is RecapActionsBridge over PdfRecapInteractor, which uses
     * a RecapPdfRepository backed by file storage and a Base64Decoder and sends its output through
     * a RecapViewDispatcher.
     */
    public static final class RecapComponent implements net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.RecapCallback {
        public final RecapComponent selfRef = this;

        public final AppComponent appComponent;

        /**
         * One factory object serves the recap data source, the file storage and the PDF
         * repository, so all three are derived from the same instance for the life of this
         * component.
         */
        public final InsurancePdfFactory insurancePdfModule;

        /**
         * Factory object for the insurance repository, created once per component.
         */
        public final InsuranceRepositoryFactory insuranceModule;

        public final fr.lorveto.personalloan.subscription.recap.RecapViewHolder recapModule;

        public RecapComponent
        (
            AppComponent appComponent,
            fr.lorveto.personalloan.subscription.recap.RecapViewHolder recapModule,
            fr.lorveto.personalloan.subscription.recap.NonPokaViewHolder nonPokaViewHolder
        )
        {
            // Both factory objects are created here, once per component; only the AppComponent and
            // recapModule are kept as fields.
            this.appComponent = appComponent;
            this.insurancePdfModule = new InsurancePdfFactory();
            this.insuranceModule = new InsuranceRepositoryFactory();
            this.recapModule = recapModule;
        }

        /**
         * After the six base fragment fields, the two recap services and the shared
         * AnalyticsTracker are set, in that order.
         */
        public final PersonalLoanNonPokaStepRecapFragment injectRecap(PersonalLoanNonPokaStepRecapFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, createRecapBatchJob());
            // The repository field receives the submit chain, and the gateway field on the next
            // line receives the PDF chain; the two share no objects apart from LoanState and
            // module-derived factories.
            NonPokaRecapInjector.injectRecapRepository(instance, createRecapGateway());
            NonPokaRecapInjector.injectRecapGateway(instance, createRecapPresenterGateway());
            NonPokaRecapInjector.injectSessionService(instance, AppComponent.getCommonProvider(appComponent).get());
            return instance;
        }


        @Override
        public void onRecapResult(PersonalLoanNonPokaStepRecapFragment instance0) {
            // Callback entry point through RecapCallback; injection happens in place.
            this.injectRecap(instance0);
        }

        public final AmountFormatter createAmountView() {
            // A new AmountFormatter over a new CurrencyFormatter and the app Resources; the
            // RecapPresenter built in createRecapInfrastructure is its only user here.
            return new AmountFormatter(new fr.lorveto.shared.android.formatter.CurrencyFormatter(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()));
        }

        public final fr.lorveto.batch.BatchManager createRecapBatchJob() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> createPdfDataSource() {
            // Takes five arguments, fewer than the repository factories: no cache manager or error
            // reporter is passed. The generic types tie PersonalLoanRecapRequest requests to
            // JsonPersonalLoanRecapResponse responses.
            return RecapDataSourceFactory.provideRecapDataSource(insurancePdfModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
        }

        public final fr.lorveto.shared.android.network.persistence.FileStorage createPdfPersistence() {
            // Built from insurancePdfModule and the application Context from the main component; a
            // new FileStorage is returned on each call.
            return PersistenceFactory.providePersistence(insurancePdfModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getContext()));
        }

        public final fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository createInsuranceRepository() {
            // Eight arguments; the feature flipper comes last, after the APIM data source, as
            // InsuranceRepositoryFactory2.provideInsuranceRepository expects.
            return InsuranceRepositoryFactory2.provideInsuranceRepository(insuranceModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        public final RecapPrimaryActionHandler createRecapGateway() {
            // Top of the submit chain, wrapping a freshly built SubmitRecapInteractor.
            return new RecapPrimaryActionHandler(createRecapInteractor());
        }

        public final SubmitRecapInteractor createRecapInteractor() {
            // Argument order is LoanState, recap repository, insurance repository, presenter. Each
            // call builds a new data source and insurance repository beneath it.
            return new SubmitRecapInteractor(AppComponent.getCommonInfrastructureProvider(appComponent).get(), createRecapRepository(), createInsuranceRepository(), createRecapInfrastructure());
        }

        public final RecapRepository createRecapRepository() {
            // Wraps the recap data source from createPdfDataSource; nothing else is passed.
            return new RecapRepository(createPdfDataSource());
        }

        public final RecapPdfRepository createPdfRepository() {
            // Nine arguments: the seven usual services plus a FileStorage from
            // createPdfPersistence and a new Base64Decoder. Since createPdfPersistence builds a
            // new FileStorage each call, the storage here is not the object any other call
            // receives.
            return fr.lorveto.personalloan.subscription.insurancepdf.RecapRepositoryFactory.provideRecapRepository(insurancePdfModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), createPdfPersistence(), new fr.lorveto.shared.android.util.Base64Decoder());
        }

        public final RecapActionsBridge createRecapPresenterGateway() {
            // Top of the PDF chain, wrapping a freshly built PdfRecapInteractor.
            return new RecapActionsBridge(createRecapPresenterInteractor());
        }

        public final PdfRecapInteractor createRecapPresenterInteractor() {
            // LoanState, PDF repository, then the view dispatcher, in that order.
            return new PdfRecapInteractor(AppComponent.getCommonInfrastructureProvider(appComponent).get(), createPdfRepository(), createRecapRouter());
        }

        public final fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher createRecapRouter() {
            // RecapInfrastructureFactory and RecapSecondInfrastructureFactory derive two different
            // view objects from the same recapModule; the dispatcher gets the first and the
            // presenter below gets the second.
            return new fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher(RecapInfrastructureFactory.provideRecapInfrastructure(this.recapModule));
        }

        public final fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter createRecapInfrastructure() {
            // Three inputs: Resources, the second view object from recapModule and the
            // AmountFormatter from createAmountView.
            return new fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()), RecapSecondInfrastructureFactory.provideRecapSecondInfrastructure(this.recapModule), createAmountView());
        }

    }

    /**
     * Injects the non-POKA insurance disclaimer activity. After the full activity base set it adds
     * a DisclaimerController over a DisclaimerInteractor that pairs the shared LoanState with a
     * DisclaimerPresenter, and then the shared AnalyticsTracker. InsuranceDisclaimerComponent
     * builds the same chain for the subscription disclaimer screen.
     */
    public static final class DisclaimerComponent implements DisclaimerActivityInjector {
        public final DisclaimerComponent selfRef = this;

        public final AppComponent appComponent;

        public final fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder disclaimerModule;

        /**
         * The disclaimer view holder is stored as given; AppComponent.createInsuranceDisclaimer
         * has already null-checked it.
         */
        public DisclaimerComponent(
            AppComponent appComponent,
            fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder disclaimerModule
        ){
            this.appComponent = appComponent;
            this.disclaimerModule = disclaimerModule;
        }

        /**
         * BaseActivityInjector.injectBatch and GreenActivityInjector.injectBatchClient each get a
         * separate BatchManager, because createBatchJob is called once for each.
         */
        public final PersonalLoanNonPokaInsuranceDisclaimerActivity injectInsuranceDisclaimer(PersonalLoanNonPokaInsuranceDisclaimerActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchJob());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationGateway());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchJob());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLoginFeature()));
            // The controller and the tracker are written last, after every base field.
            InsuranceDisclaimerActivityInjector.injectController(instance, createDisclaimerInfrastructure());
            InsuranceDisclaimerActivityInjector.injectCommonHelper(instance, AppComponent.getCommonProvider(appComponent).get());
            return instance;
        }

        @Override
        public void inject(PersonalLoanNonPokaInsuranceDisclaimerActivity instance0) {
            // Entry point through DisclaimerActivityInjector; the activity is filled in place.
            this.injectInsuranceDisclaimer(instance0);
        }

        public final fr.lorveto.batch.BatchManager createBatchJob() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationGateway() {
            // A new presenter and interactor on every call; no notation state survives between
            // injections.
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        public final fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController createDisclaimerInfrastructure() {
            // Top of the disclaimer chain; each call rebuilds interactor and presenter.
            return new fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController(createDisclaimerInteractor());
        }

        public final DisclaimerInteractor createDisclaimerInteractor() {
            // LoanState first, presenter second, matching DisclaimerInteractor's constructor.
            return new DisclaimerInteractor(AppComponent.getCommonInfrastructureProvider(appComponent).get(), createDisclaimerRepository());
        }

        public final fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerPresenter createDisclaimerRepository() {
            // Despite the method name, this returns the presenter built on the infrastructure that
            // DisclaimerInfrastructureFactory derives from disclaimerModule.
            return new DisclaimerPresenter(DisclaimerInfrastructureFactory.provideDisclaimerInfrastructure(disclaimerModule));
        }

        public final fr.lorveto.bellaren.EndPointResolver createBellaRen() {
            return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
        }
    }

    /**
     * Injects the non-POKA counter-proposal activity. Its controller wraps a
     * ContrePropositionInteractor built from a ValidateSimulationRepository, a
     * ContrePropositionPresenter and the shared LoanState. The contrepropositionModule is the
     * single source for both the repository and the view infrastructure.
     */
    public static final class ContrepropositionComponent implements net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.ContrepropositionCallback {
        public final ContrepropositionComponent selfRef = this;

        public final AppComponent appComponent;

        public final fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule contrepropositionModule;

        /**
         * The module comes from AppComponent.createContreproposition, which null-checks it; no
         * factory objects are created here.
         */
        public ContrepropositionComponent(
            AppComponent appComponent,
        fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule contrepropositionModule
    ){
            this.appComponent = appComponent;
            this.contrepropositionModule = contrepropositionModule;
        }

        /**
         * The base activity sequence, then a single screen service: the controller from
         * createContrepropositionInfrastructure.
         */
        public final PersonalLoanNonPokaContrepropositionActivity injectContreproposition(PersonalLoanNonPokaContrepropositionActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchJob());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationGateway());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchJob());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getLoginFeature()));
            ContrepropositionActivityInjector.injectController(instance, createContrepropositionInfrastructure());
            return instance;
        }

        @Override
        public void accept(PersonalLoanNonPokaContrepropositionActivity instance0) {
            // Entry point through ContrepropositionCallback; injection happens in place.
            this.injectContreproposition(instance0);
        }

        public final fr.lorveto.batch.BatchManager createBatchJob() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationGateway() {
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
        }

        public final fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController createContrepropositionInfrastructure() {
            // Top of the counter-proposal chain, rebuilt on each call.
            return new fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController(createContrepropositionInteractor());
        }

        public final ContrePropositionInteractor createContrepropositionInteractor() {
            // Repository, presenter, then LoanState: LoanState comes last here, whereas the
            // disclaimer and withdrawal interactors take it first.
            return new ContrePropositionInteractor(createSimulationRepository(), createContrepropositionRepository(), AppComponent.getCommonInfrastructureProvider(appComponent).get());
        }

        public final fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionPresenter createContrepropositionRepository() {
            // The presenter joins the module's view infrastructure with the app Resources.
            return new ContrePropositionPresenter(ContrepropositionInfrastructureFactory.provideInfrastructure(contrepropositionModule), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()));
        }

        public final ValidateSimulationRepository createSimulationRepository() {
            // The repository factory takes the same module object as the view side, followed by
            // the usual six services in the standard order.
            return ContrepropositionRepositoryFactory.provideRepository(contrepropositionModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
        }

        public final fr.lorveto.bellaren.EndPointResolver createBellaRen() {
            return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
        }
    }

  // Members injection for the non-POKA profile step.
  public static final class ProfileComponent implements ProfileCallback {
    public final AppComponent appComponent;

    public final ProfileComponent profileComponent = this;

    /**
     * Shared by the data and parameters repositories; profileSave below is kept separate and feeds
     * only the save repository.
     */
    public final ProfileRepositoryFactory profile;

    public final NonPokaSaveRepositoryFactory profileSave;

    public final ProfileViewHolder profileSource;

    /**
     * Both factory objects are made per component; only the view holder comes from the caller,
     * already null-checked by AppComponent.createProfile.
     */
    public ProfileComponent(
        AppComponent appComponent,
        ProfileViewHolder profileSource) {
      this.appComponent=appComponent;
      this.profile=new ProfileRepositoryFactory();
      this.profileSave=new NonPokaSaveRepositoryFactory();this.profileSource = profileSource;
    }

    /**
     * Fragment injection: the six base fragment fields, then a single controller for the profile
     * step.
     */
    public final PersonalLoanNonPokaStepProfileFragment injectProfile(
        PersonalLoanNonPokaStepProfileFragment fragment) {
      AnalyticsInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
      AnalyticsInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      // The controller wraps a ProfileInteractor whose repositories, presenter and formatters are
      // all rebuilt for this injection.
      ProfileInjector.injectController(fragment, profileInfrastructure());
      return fragment;
    }

    public final PersonalLoanDataRepository profileDataRepository() {
      // The seven usual arguments plus a new DateFormatter as the last one, passed to
      // NonPokaProfileRepositoryFactory.
      return NonPokaProfileRepositoryFactory.provideRepository(profile, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), new DateFormatter());
    }

    public final NonPokaParametersRepository profileParametersRepository() {
      // Same services as the data repository, with a new ParametersTransformer in place of the
      // DateFormatter.
      return NonPokaProfileParametersRepositoryFactory.provideRepository(profile, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), new ParametersTransformer());
    }

    /**
     * Uses profileSave, not profile. The incomes and charges components each create their own
     * NonPokaSaveRepositoryFactory, so a save repository built here is never the instance another step uses.
     */
    public final NonPokaSaveRepository profileSaveRepository() {
      return NonPokaProfileSaveRepositoryFactory.provideRepository(profileSave, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
    }

    public final ProfileInteractor profileInteractor() {
      // Seven arguments in this order: data repository, parameters repository, save repository,
      // the detailed loan repository rebuilt by AppComponent.getGedeoRepository, the shared
      // LoanState, the presenter and a DateFormatter. One injection therefore creates three
      // separate DateFormatter objects: here, in the data repository and in the presenter.
      return new ProfileInteractor(
          profileDataRepository(), profileParametersRepository(), profileSaveRepository(), AppComponent.getGedeoRepository(appComponent), AppComponent.getCommonInfrastructureProvider(appComponent).get(), profileGateway(), new DateFormatter());
    }

    public final ProfileInteractorAdapter profileInfrastructure() {
      // The object the fragment receives as its controller; it wraps a freshly built interactor.
      return new ProfileInteractorAdapter(profileInteractor());
    }

    @Override
    public void onProfileResult(PersonalLoanNonPokaStepProfileFragment fragment) {
      // Entry point through ProfileCallback; the fragment is filled in place.
      injectProfile(fragment);
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }

    public final ProfilePresenter profileGateway() {
      // The view infrastructure derived from profileSource plus a new DateFormatter.
      return new ProfilePresenter(NonPokaProfileInfrastructureFactory.provideInfrastructure(profileSource), new DateFormatter());
    }
  }

  // Members injection for the non-POKA incomes step.
  public static final class IncomesComponent implements StepCallback {
    public final AppComponent appComponent;

    /**
     * The step's module, passed to both the presenter factory and
     * NonPokaFieldsInteractorModuleFactory. The charges step uses NonPokaFieldsModule with the
     * other pair of factories.
     */
    public final NonPokaFieldsSecondaryModule fields;

    public final IncomesComponent incomesComponent = this;

    /**
     * A factory object owned by this component, separate from the ones the profile and charges
     * components create.
     */
    public final NonPokaSaveRepositoryFactory profileSave;

    /**
     * The module is stored as given; AppComponent.createIncomes has already run it through
     * Preconditions.checkNotNull.
     */
    public IncomesComponent(AppComponent appComponent, NonPokaFieldsSecondaryModule fields) {
      this.appComponent=appComponent;
      this.fields = fields;this.profileSave=new NonPokaSaveRepositoryFactory();
    }

    /**
     * Six base fragment fields, then the fields controller for the incomes step.
     */
    public final PersonalLoanNonPokaStepIncomesFragment injectIncomes(
        PersonalLoanNonPokaStepIncomesFragment fragment) {
      AnalyticsInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
      AnalyticsInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      IncomesInjector.injectController(fragment, fieldsInfrastructure());
      return fragment;
    }

    public final BaseFieldsPresenter fieldsDataSource() {
      // Module, Resources and a new CurrencyFormatter, in the order
      // NonPokaFieldsInfrastructureProviderFactory expects.
      return NonPokaFieldsInfrastructureProviderFactory.provideInfrastructure(fields, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()), new CurrencyFormatter());
    }

    public final BaseFieldsInteractor fieldsInteractor() {
      // Module, presenter, save repository, LoanState. The module goes to a factory again here, so
      // both factory calls see the same module object.
      return NonPokaFieldsInteractorModuleFactory.provideInteractor(fields, fieldsDataSource(), profileSaveRepository(), AppComponent.getCommonInfrastructureProvider(appComponent).get());
    }

    public final FieldsActions fieldsInfrastructure() {
      // Wraps a freshly built interactor; this is the object the fragment receives as its
      // controller.
      return new FieldsActions(fieldsInteractor());
    }

    public final NonPokaSaveRepository profileSaveRepository() {
      // Same seven-argument list as the profile component's save repository, but with this
      // component's own factory object.
      return NonPokaProfileSaveRepositoryFactory.provideRepository(profileSave, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
    }

    @Override
    public void handle(PersonalLoanNonPokaStepIncomesFragment fragment) {
      // Entry point through StepCallback; injection happens in place.
      injectIncomes(fragment);
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }
  }

  // Members injection for the non-POKA charges step.
  public static final class ChargesComponent implements ChargesCallback {
    public final AppComponent appComponent;

    /**
     * The charges step's module, passed to both NonPokaFieldsInfrastructureFactory and
     * NonPokaFieldsInteractorFactory.
     */
    public final NonPokaFieldsModule fields;

    public final ChargesComponent chargesComponent = this;

    public final NonPokaSaveRepositoryFactory profileSave;

    /**
     * The module is stored as given; only the save repository factory is created here.
     */
    public ChargesComponent(AppComponent appComponent, NonPokaFieldsModule fields) {
      this.appComponent=appComponent;
      this.fields = fields;this.profileSave=new NonPokaSaveRepositoryFactory();
    }

    /**
     * Besides the fields controller, the charges fragment also receives an advisor call consent
     * view model built by a chain of its own.
     */
    public final PersonalLoanNonPokaStepChargesFragment injectCharges(
        PersonalLoanNonPokaStepChargesFragment fragment) {
      AnalyticsInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
      AnalyticsInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      ChargesInjector.injectController(fragment, fieldsInfrastructure());
      // The view model wraps an AdvisorCallConsentInteractor over the feature flipper and a new
      // EndPointResolver.
      ChargesInjector.injectAdvisorCallConsentViewModel(fragment, advisorCallConsentPresenter());
      return fragment;
    }

    public final BaseFieldsPresenter fieldsPresenter() {
      // Module, Resources and a new CurrencyFormatter.
      return NonPokaFieldsInfrastructureFactory.provideInfrastructure(fields, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()), new CurrencyFormatter());
    }

    public final BaseFieldsInteractor fieldsInteractor() {
      // Module, presenter, save repository, LoanState, matching
      // NonPokaFieldsInteractorFactory.provideInteractor.
      return NonPokaFieldsInteractorFactory.provideInteractor(fields, fieldsPresenter(), profileSaveRepository(), AppComponent.getCommonInfrastructureProvider(appComponent).get());
    }

    public final EndPointResolver bellaRenInteractor() {
      // This resolver only feeds the advisor consent interactor; the fragment itself receives no
      // EndPointResolver field.
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEndpointResolver()));
    }

    public final AdvisorCallConsentInteractor advisorCallConsentInteractor() {
      // Feature flipper first, resolver second; both are fetched or built anew on each call.
      return new AdvisorCallConsentInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()), bellaRenInteractor());
    }

    public final NonPokaSaveRepository profileSaveRepository() {
      // Built with this component's own factory object, so it is never the save repository of the
      // incomes or profile step.
      return NonPokaProfileSaveRepositoryFactory.provideRepository(profileSave, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
    }

    public final FieldsActions fieldsInfrastructure() {
      return new FieldsActions(fieldsInteractor());
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }

    public final AdvisorCallConsentViewModel advisorCallConsentPresenter() {
      // A new view model over a new interactor per call.
      return new AdvisorCallConsentViewModel(advisorCallConsentInteractor());
    }

    @Override
    public void accept(PersonalLoanNonPokaStepChargesFragment fragment) {
      // Entry point through ChargesCallback; the fragment is filled in place.
      injectCharges(fragment);
    }
  }

  // Members injection for the non-POKA insurances step.
  public static final class InsurancesComponent implements InsuranceListener {
    public final AppComponent appComponent;

    public final InsurancesComponent insurancesComponent = this;

    /**
     * Factory object for the APIM-backed RAC repository; rac below serves the other RAC
     * repository. Both are created in the constructor.
     */
    public final RacApimRepositoryProvider racService;

    public final FlagShipViewHolder flagship;

    public final NonPokaInsuranceProvider nonpokaInsurance;

    public final RacRepositoryProvider rac;

    /**
     * Factory objects for the subscription insurance repository and for the PDF side; insurancePdf
     * feeds both pdfStore and recapRepository.
     */
    public final InsuranceRepositoryFactory insuranceSubscription;

    public final InsurancePdfFactory insurancePdf;

    /**
     * Four factory objects are made here; the two holders from the caller are stored as given,
     * after AppComponent.createInsurances has null-checked them.
     */
    public InsurancesComponent(
        AppComponent appComponent,
        NonPokaInsuranceProvider nonpokaInsurance,
        FlagShipViewHolder flagship) {
      this.appComponent=appComponent;
      insuranceSubscription=new InsuranceRepositoryFactory();
      insurancePdf=new InsurancePdfFactory();
      this.nonpokaInsurance = nonpokaInsurance;
      this.flagship = flagship;this.rac=new RacRepositoryProvider();this.racService=new RacApimRepositoryProvider();
    }

    /**
     * Three screen services follow the six base fragment fields: the insurance controller, the
     * flagship controller and the RAC view model.
     */
    public final PersonalLoanNonPokaStepInsurancesFragment injectInsurancesView(
        PersonalLoanNonPokaStepInsurancesFragment fragment) {
      AnalyticsInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getAnalytics()));
      AnalyticsInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCelebrus()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      InsurancesInjector.injectController(fragment, insuranceInfrastructure());
      InsurancesInjector.injectFlagShipController(fragment, flagshipFacade());
      InsurancesInjector.injectViewModel(fragment, racPresenter());
      return fragment;
    }

    public final NonPokaInsuranceController insuranceInfrastructure() {
      return new NonPokaInsuranceController(insuranceInteractor());
    }

    public final PersonalLoanRacRepository racRepository() {
      // Argument order differs from racDataRepository below: here the APIM data source comes
      // before the error reporter, and there is no API URL or feature flag.
      return RacRepositoryImplFactory.provideRepository(racService, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()));
    }

    public final RacRepository racDataRepository() {
      // Only three services reach this factory: data source factory, cache manager and error
      // reporter.
      return RacRepositoryFactory.provideRepository(rac, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()));
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()),
                    AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }

    public final PersonalLoanInsuranceRepository nonpokaInsuranceRepository() {
      // The non-POKA insurance repository uses the caller's nonpokaInsurance holder as its factory
      // object, the same holder that supplies the view infrastructure.
      return NonPokaInsuranceRepositoryFactory.provideRepository(nonpokaInsurance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()));
    }

    public final InsuranceRepository insuranceRepository() {
      // Eight arguments with the feature flipper last, built on insuranceSubscription.
      return InsuranceRepositoryFactory2.provideInsuranceRepository(insuranceSubscription, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
    }

    public final NonPokaInsuranceInteractor insuranceInteractor() {
      // Six arguments: LoanState, subscription insurance repository, detailed loan repository, PDF
      // recap repository, non-POKA insurance repository and presenter, in the order
      // NonPokaInsuranceInteractor expects.
      return new NonPokaInsuranceInteractor(AppComponent.getCommonInfrastructureProvider(appComponent).get(), insuranceRepository(), AppComponent.getGedeoRepository(appComponent), recapRepository(), nonpokaInsuranceRepository(), insuranceGateway());
    }

    public final RecapPdfRepository recapRepository() {
      // Uses insurancePdf, the same factory object that builds pdfStore, plus a new Base64Decoder
      // and a new FileStorage from pdfStore.
      return fr.lorveto.personalloan.subscription.insurancepdf.RecapRepositoryFactory.provideRecapRepository(insurancePdf, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApiUrl()), AppComponent.getMainComponent(appComponent).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getApimDataSource()), pdfStore(), new Base64Decoder());
    }

    public final FlagShipPresenter flagshipSource() {
      // The flagship presenter wraps what FlagshipFactory derives from the flagship view holder.
      return new FlagShipPresenter(FlagshipFactory.provideFlagship(flagship));
    }

    public final PersonalLoanFlagShipController flagshipFacade() {
      // Pairs the flagship presenter with a new FlagProvider.
      return new PersonalLoanFlagShipController(flagshipSource(), new FlagProvider());
    }

    public final PersonalLoanRacInteractor racInteractor() {
      // Data repository first, APIM-backed repository second, as PersonalLoanRacInteractor's
      // constructor takes them.
      return new PersonalLoanRacInteractor(racDataRepository(), racRepository());
    }

    public final PersonalLoanRacViewModel racPresenter() {
      // The view model takes the IO dispatcher from the main component and a newly built
      // interactor.
      return new PersonalLoanRacViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getIoDispatcher()), racInteractor());
    }

    public final NonPokaInsurancePresenter insuranceGateway() {
      // Five arguments: Resources, a new CurrencyFormatter, the view infrastructure from
      // nonpokaInsurance, a new InsuranceResourceMapper and the feature flipper.
      return new NonPokaInsurancePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getResources()), new CurrencyFormatter(), NonPokaInsuranceInfrastructureFactory.provideInfrastructure(nonpokaInsurance), new InsuranceResourceMapper(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getFeatureFlipper()));
    }

    public final FileStorage pdfStore() {
      return PersistenceFactory.providePersistence(insurancePdf, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getContext()));
    }

    @Override
    public void onInsuranceAction(PersonalLoanNonPokaStepInsurancesFragment fragment) {
      // Entry point through InsuranceListener; injection happens in place.
      injectInsurancesView(fragment);
    }
  }

    /**
     * Injects the non-Poka explain process screen.
     */
    public static final class NonPokaExplainProcessComponentImpl implements ExplainProcessInjector {

        public final NonPokaExplainProcessComponentImpl explainProcessComponentImpl = this;
        public final AppComponent component;
        /**
         * Passed in by the caller, not created here, and used both for the view infrastructure and
         * for the repository.
         */
        public final ValidateSimulationRepositoryFactory simulationModule;

        public NonPokaExplainProcessComponentImpl(AppComponent component, ValidateSimulationRepositoryFactory simulationModule) {
            this.component = component;
            this.simulationModule = simulationModule;
        }

        /**
         * After the base activity fields, sets a SimulationInteractorForwarder as the controller
         * and the shared AnalyticsTracker as the analytics delegate.
         */
        public final PersonalLoanNonPokaExplainProcessActivity injectPersonalLoanNonPokaExplainProcessActivity(PersonalLoanNonPokaExplainProcessActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatch());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatch());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getLoginFeature()));
            NonPokaExplainProcessActivityInjector.injectController(instance, providePokaInfrastructure());
            NonPokaExplainProcessActivityInjector.injectAnalyticsDelegate(instance, AppComponent.getCommonProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PersonalLoanNonPokaExplainProcessActivity instance) {
            // Entry point through ExplainProcessInjector; the activity is filled in place.
            injectPersonalLoanNonPokaExplainProcessActivity(instance);
        }

        public final BatchManager provideBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEnvironment()),
                    AppComponent.getMainComponent(this.component).getAppCode(), AppComponent.getMainComponent(this.component).getMaxCacheSize(),
                    AppComponent.getMainComponent(this.component).getRetryCount(), AppComponent.getMainComponent(this.component).getMaxRetries());
        }

        public final NotationInteractor provideNotation() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNotationSaveRepository()));
        }

        public final RatingPresenter provideNotationPresenter() {
            return new RatingPresenter(provideNotation(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
        }

        public final SimulationInteractorForwarder providePokaInfrastructure() {
            // Wraps a freshly built SimulationValidationInteractor, the same kind of chain
            // ComponentFactory builds for the validate simulation screen.
            return new SimulationInteractorForwarder(provideSimulationInteractor());
        }

        public final SimulationValidationInteractor provideSimulationInteractor() {
            // Repository, presenter, then LoanState; ComponentFactory builds this interactor with
            // the same argument order.
            return new SimulationValidationInteractor(provideSimulationRepository(), providePokaGateway(), AppComponent.getCommonInfrastructureProvider(this.component).get());
        }

        public final fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter providePokaGateway() {
            // This is the poka package's SimulationViewPresenter, not the simulation package's
            // class of the same simple name; the full name keeps them apart.
            return new fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter(SimulationInfrastructureDataFactory.provideInfrastructure(this.simulationModule));
        }

        public final ValidateSimulationRepository provideSimulationRepository() {
            // The caller's module serves as the factory object, followed by the usual six
            // services.
            return SimulationGatewayRepositoryFactory.provideRepository(this.simulationModule, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getApiUrl()), AppComponent.getMainComponent(this.component).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getApimDataSource()));
        }

        public final EndPointResolver provideBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEndpointResolver()));
        }
    }

    /**
     * Injects the non-Poka result screen.
     */
    public static final class NonPokaResultComponentImpl implements ResultActivityInjector {

        public final NonPokaResultComponentImpl resultComponentImpl = this;
        public final AppComponent component;
        /**
         * Created in the constructor; the two holders from the caller feed the view side of the
         * two interactors.
         */
        public final ResultRepositoryFactory resultFactory;
        public final PersonalLoanNonPokaResultPresenter resultModule;
        public final RepresentativeSampleRepositoryFactory representativeSampleFactory;
        public final RepresentativeSampleHolder representativeSampleModule;

        /**
         * Two repository factory objects are made here; the result presenter and representative
         * sample holder are stored as given after AppComponent.createResult null-checks them.
         */
        public NonPokaResultComponentImpl(
                AppComponent component,
                PersonalLoanNonPokaResultPresenter resultModule,
                RepresentativeSampleHolder representativeSampleModule
        ) {
            this.component = component;
            this.resultFactory = new ResultRepositoryFactory();
            this.resultModule = resultModule;
            this.representativeSampleFactory = new RepresentativeSampleRepositoryFactory();
            this.representativeSampleModule = representativeSampleModule;
        }

        /**
         * After the base activity fields, sets the result coordinator as the controller and the
         * shared AnalyticsTracker as the analytics delegate.
         */
        public final PersonalLoanNonPokaResultActivity injectPersonalLoanNonPokaResultActivity(PersonalLoanNonPokaResultActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatch());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatch());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getLoginFeature()));
            NonPokaResultActivityInjector.injectController(instance, provideResultInfrastructure());
            NonPokaResultActivityInjector.injectAnalyticsDelegate(instance, AppComponent.getCommonProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PersonalLoanNonPokaResultActivity instance) {
            // Entry point through ResultActivityInjector; injection happens in place.
            injectPersonalLoanNonPokaResultActivity(instance);
        }

        public final BatchManager provideBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEnvironment()),
                    AppComponent.getMainComponent(this.component).getAppCode(), AppComponent.getMainComponent(this.component).getMaxCacheSize(),
                    AppComponent.getMainComponent(this.component).getRetryCount(), AppComponent.getMainComponent(this.component).getMaxRetries());
        }

        public final NotationInteractor provideNotation() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNotationSaveRepository()));
        }

        public final RatingPresenter provideNotationPresenter() {
            return new RatingPresenter(provideNotation(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
        }

        public final ResultScreenCoordinator provideResultInfrastructure() {
            // Joins two interactors, the result one and the representative sample one; each has
            // its own repository and presenter.
            return new ResultScreenCoordinator(provideResultInteractor(), provideRepresentativeSampleInteractor());
        }

        public final NonPokaResultInteractor provideResultInteractor() {
            // LoanState, repository, presenter and the feature flipper, in that order.
            return new NonPokaResultInteractor(AppComponent.getCommonInfrastructureProvider(this.component).get(), provideResultRepository(), provideResultGateway(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
        }

        public final ResultPresenter provideResultGateway() {
            // Four arguments: the service from resultModule, a new ResourceFormatter, Resources
            // and the flipper. Resources reach the presenter twice, inside the formatter and
            // directly.
            return new ResultPresenter(NonPokaResultServiceFactory.provideResultService(this.resultModule), provideCommonGateway(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
        }

        public final NonPokaSimulationRepository provideResultRepository() {
            // The result repository uses resultFactory with the usual six services.
            return NonPokaResultRepositoryFactory.provideRepository(this.resultFactory, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getApiUrl()), AppComponent.getMainComponent(this.component).isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getApimDataSource()));
        }

        public final RepresentativeSampleInteractor provideRepresentativeSampleInteractor() {
            // Repository, LoanState, presenter; here LoanState sits in the middle.
            return new RepresentativeSampleInteractor(provideRepresentativeSampleRepository(), AppComponent.getCommonInfrastructureProvider(this.component).get(), provideRepresentativeSampleGateway());
        }

        public final RepresentativeSamplePresenter provideRepresentativeSampleGateway() {
            return new RepresentativeSamplePresenter(RepresentativeSampleInfrastructureFactory.provideInfrastructure(this.representativeSampleModule));
        }

        public final PersonalLoanRepresentativeSampleRepository provideRepresentativeSampleRepository() {
            // Only three services reach this factory: no API URL, feature flag or APIM data
            // source.
            return RepresentativeSampleRepositoryFactory2.provideRepository(this.representativeSampleFactory, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorReporter()));
        }

        public final ResourceFormatter provideCommonGateway() {
            return new ResourceFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getResources()));
        }

        public final EndPointResolver provideBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEndpointResolver()));
        }
    }

    /**
     * Injects the loan validation screen.
     */
    public static final class ValidationComponentImpl implements ValidationActivityInjector {

        public final ValidationComponentImpl validationComponentImpl = this;
        public final AppComponent component;
        public final ProductSignModule productSignModule;

        /**
         * The module is stored as given; AppComponent.createValidation null-checks it first.
         */
        public ValidationComponentImpl(AppComponent component, ProductSignModule productSignModule) {
            this.component = component;
            this.productSignModule = productSignModule;
        }

        /**
         * Base activity fields, then product sign, validation gateway and analytics tracker, the
         * same sequence ValidationComponent uses for the non-POKA validation activity.
         */
        public final PersonalLoanValidationActivity injectPersonalLoanValidationActivity(PersonalLoanValidationActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatch());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatch());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getLoginFeature()));
            // The chain runs gateway, then interactor, then remote and repository. The remote also
            // builds its own ContractScreenResolver.
            ValidationInjector.injectProductSignService(instance, provideProductSignGateway());
            ValidationInjector.injectValidationRepository(instance, provideValidationInfrastructure());
            ValidationInjector.injectCommonService(instance, AppComponent.getCommonProvider(this.component).get());
            return instance;
        }

        @Override
        public void injectValidationActivity(PersonalLoanValidationActivity instance) {
            // Entry point through ValidationActivityInjector; the activity is filled in place.
            injectPersonalLoanValidationActivity(instance);
        }

        public final BatchManager provideBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEnvironment()),
                    AppComponent.getMainComponent(this.component).getAppCode(), AppComponent.getMainComponent(this.component).getMaxCacheSize(),
                    AppComponent.getMainComponent(this.component).getRetryCount(), AppComponent.getMainComponent(this.component).getMaxRetries());
        }

        public final NotationInteractor provideNotation() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getNotationSaveRepository()));
        }

        public final RatingPresenter provideNotationPresenter() {
            return new RatingPresenter(provideNotation(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getFeatureFlipper()));
        }

        public final ProcessIdProvider provideValidationInfrastructure() {
            // Wraps a new InMemoryProcessIdReader on each call.
            return new ProcessIdProvider(provideValidationInteractor());
        }

        public final InMemoryProcessIdReader provideValidationInteractor() {
            // Holds the LoanState from the DoubleCheck provider, shared with every other component
            // of this AppComponent.
            return new InMemoryProcessIdReader(AppComponent.getCommonInfrastructureProvider(this.component).get());
        }

        public final ProductSignInteractorWrapper provideProductSignGateway() {
            return new ProductSignInteractorWrapper(provideProductSignInteractor());
        }

        public final ContractSizeInteractor provideProductSignInteractor() {
            // Presenter first, repository second, the same order ValidationComponent passes to
            // ContractSizeInteractor.
            return new ContractSizeInteractor(provideProductSignRemote(), provideWaitingContractsRepository());
        }

        public final ProductSignPresenter provideProductSignRemote() {
            // The remote combines the module's data source, the signature service and a new
            // ContractScreenResolver.
            return new ProductSignPresenter(ProductSignPresenterFactory.provideProductSignPresenter(this.productSignModule), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorProvider()), provideWaitingContractsGateway());
        }

        public final EndPointResolver provideBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getEndpointResolver()));
        }

        public final ContractScreenResolver provideWaitingContractsGateway() {
            // A new resolver per call from the device info manager.
            return new ContractScreenResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDeviceInfoManager()));
        }

        public final ContractSummaryRepository provideWaitingContractsRepository() {
            // Same argument order as ValidationComponent.provideContractSignCoordinator: module,
            // cache manager, data source factory, error reporter, the extra data source, the date
            // converter.
            return ProductSignInteractorFactory.provideProductSignInteractor(this.productSignModule, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getBnpOkHttpDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(this.component).getLocalDateConverter()));
        }
    }
  /**
   * Injects the subscription insurance fragment. Its services are an InsuranceController over
   * InsuranceInteractor, a flagship controller, the shared AnalyticsTracker and a RAC view model.
   * InsurancesComponent builds a similar graph for the non-POKA insurances step, where the
   * interactor also takes a non-POKA insurance repository.
   */
  public static final class InsuranceComponent
      implements InsuranceResultListener {
    public final InsuranceRepositoryFactory insuranceHelper;

    public final InsuranceViewHolder insuranceModule;

    public final FlagShipViewHolder flagshipModule;

    public final InsurancePdfFactory insurancePdfHelper;

    public final AppComponent component;

    public final InsuranceComponent injector = this;

    /**
     * Four factory objects are created here; the caller's two view holders have already been
     * null-checked by AppComponent.createSubscriptionInsurance.
     */
    public InsuranceComponent(
        final AppComponent componentParam,
        final InsuranceViewHolder insuranceModuleParam,
        final FlagShipViewHolder flagshipModuleParam) {

      this.insuranceHelper = new InsuranceRepositoryFactory();

      this.insurancePdfHelper = new InsurancePdfFactory();
      // racHelper and racStore are declared further down the class, but as final fields they must
      // be assigned in this constructor regardless of where they are declared.
      this.racHelper = new RacRepositoryProvider();
      this.racStore = new RacApimRepositoryProvider();
      this.component = componentParam;

      this.insuranceModule = insuranceModuleParam;

      this.flagshipModule = flagshipModuleParam;

    }

    public final BatchManager createInsuranceBatchScheduler() {
      // A single BatchManager per fragment injection, given to
      // MainActivityInjector.injectBatchClient.
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    /**
     * Six base fragment fields, then four insurance services: controller, flagship controller,
     * tracker and RAC view model.
     */
    public final net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment injectInsuranceActivity(
        net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment instance) {

      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));

      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));

      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));

      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));

      MainActivityInjector.injectBatchClient(instance, createInsuranceBatchScheduler());

      InsuranceInjector.injectInsuranceRepository(instance, createInsuranceInfrastructure());

      InsuranceInjector.injectFlagshipService(instance, createFlagshipHelper());

      InsuranceInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      InsuranceInjector.injectRacPresenter(instance,
          createRacPresenter());
      return instance;
    }

    public final FileStorage createInsurancePersistence() {
      // File storage for the PDF repository, built from insurancePdfHelper and the application
      // Context.
      return PersistenceFactory.providePersistence(
          insurancePdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getContext())
      );
    }

    public final PersonalLoanRacRepository createRacRepository() {
      // The APIM-backed RAC repository: data source factory, cache manager, APIM data source, then
      // error reporter.
      return RacRepositoryImplFactory.provideRepository(
          racStore,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter())
      );
    }

    public final PersonalLoanFlagShipController createFlagshipHelper() {
      // Pairs the flagship presenter with a new FlagProvider.
      return new PersonalLoanFlagShipController(createFlagshipDataSource(), new FlagProvider());
    }

    public final FlagShipPresenter createFlagshipDataSource() {
      return new FlagShipPresenter(FlagshipFactory.provideFlagship(flagshipModule));
    }

    @Override
    public void onInsuranceResult(
        final net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment presenter) {
      // Entry point through InsuranceResultListener; the fragment is filled in place.
      injectInsuranceActivity(presenter);
    }

    public final InsuranceController createInsuranceInfrastructure() {
      return new InsuranceController(createInsuranceInteractor());
    }

    public final InsuranceRepository createInsuranceRepository() {
      return InsuranceRepositoryFactory2.provideInsuranceRepository(
          insuranceHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper())
      );
    }

    public final InsuranceInteractor createInsuranceInteractor() {
      // Five arguments, one fewer than NonPokaInsuranceInteractor: LoanState, insurance
      // repository, detailed loan repository, PDF recap repository and presenter.
      return new InsuranceInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createInsuranceRepository(), AppComponent.getGedeoRepository(component), createRecapRepository(), createInsuranceDataSource());
    }

    public final InsurancePresenter createInsuranceDataSource() {
      // Resources, a new CurrencyFormatter, the infrastructure from insuranceModule, a new
      // InsuranceResourceMapper and the feature flipper.
      return new InsurancePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources()), new CurrencyFormatter(), InsuranceInfrastructureFactory.provideInsuranceInfrastructure(insuranceModule), new InsuranceResourceMapper(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
    }

    public final PersonalLoanRacInteractor createRacInteractor() {
      // Data repository first, APIM-backed repository second.
      return new PersonalLoanRacInteractor(
          createRacRepositoryImpl(),
          createRacRepository()
      );
    }

    public final RacRepository createRacRepositoryImpl() {
      // Only three services: data source factory, cache manager, error reporter.
      return RacRepositoryFactory.provideRepository(
          racHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter())
      );
    }

    /**
     * Assigned in the constructor and used only by createRacRepositoryImpl.
     */
    public final RacRepositoryProvider racHelper;

    /**
     * Assigned in the constructor and used only by createRacRepository.
     */
    public final RacApimRepositoryProvider racStore;

    public final PersonalLoanRacViewModel createRacPresenter() {
      // The IO dispatcher from the main component plus a new RAC interactor.
      return new PersonalLoanRacViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getIoDispatcher()), createRacInteractor());
    }

    public final RecapPdfRepository createRecapRepository() {
      // Uses insurancePdfHelper, the same factory object as createInsurancePersistence, plus a new
      // FileStorage and Base64Decoder.
      return fr.lorveto.personalloan.subscription.insurancepdf.RecapRepositoryFactory.provideRecapRepository(
          insurancePdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource()),
          createInsurancePersistence(),
          new Base64Decoder()
      );
    }
  }

  /**
   * Injects the subscription withdrawal fragment. It builds the same chain as WithdrawalComponent,
   * WithdrawalController over WithdrawalStepInteractor, but injects through
   * SubscriptionWithdrawalInjector and also sets the shared AnalyticsTracker.
   */
  public static final class WithdrawalComponent2
      implements WithdrawalListener {
    /**
     * Factory object created in the constructor; it plays the role WithdrawalComponent's
     * withdrawalModule field plays there.
     */
    public final WithdrawalRepositoryProvider withdrawalHelper;

    public final PersonalLoanWithdrawalViewHolder withdrawalModule;

    public final AppComponent component;

    public final WithdrawalComponent2 injector = this;

    /**
     * The view holder is stored as given; AppComponent.createSubscriptionWithdrawal has already
     * null-checked it.
     */
    public WithdrawalComponent2(
        final AppComponent componentParam,
        final PersonalLoanWithdrawalViewHolder withdrawalModuleParam) {

      this.withdrawalHelper = new WithdrawalRepositoryProvider();
      this.component = componentParam;

      this.withdrawalModule = withdrawalModuleParam;

    }

    public final BatchManager createBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    public final PersonalLoanAccountRepository createWithdrawalRepository() {
      // Seven positional arguments matching
      // WithdrawalRepositoryFactory.provideWithdrawalRepository, with withdrawalHelper as the
      // factory object.
      return fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryFactory.provideWithdrawalRepository(
          withdrawalHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource())
      );
    }

    public final WithdrawalController createWithdrawalInfrastructure() {
      return new WithdrawalController(createWithdrawalInteractor());
    }

    public final WithdrawalStepInteractor createWithdrawalInteractor() {
      // LoanState, repository, presenter, the same order as WithdrawalComponent.
      return new WithdrawalStepInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createWithdrawalRepository(), createWithdrawalDataSource());
    }

    public final WithdrawalPresenter createWithdrawalDataSource() {
      // Resources and the infrastructure derived from the caller's view holder.
      return new WithdrawalPresenter(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources()),
          WithdrawalInfrastructureFactory.provideWithdrawalInfrastructure(withdrawalModule)
      );
    }

    @Override
    public void onEvent(
        final net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanSubscriptionStepWithdrawalFragment fragment) {
      // Entry point through WithdrawalListener; the fragment is filled in place.
      injectWithdrawalActivity(fragment);
    }

    /**
     * Six base fragment fields, then the withdrawal controller and the shared AnalyticsTracker.
     */
    public final net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanSubscriptionStepWithdrawalFragment injectWithdrawalActivity(
        net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanSubscriptionStepWithdrawalFragment instance) {

      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));

      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));

      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));

      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));

      MainActivityInjector.injectBatchClient(instance, createBatchScheduler());

      SubscriptionWithdrawalInjector.injectWithdrawalRepository(instance, createWithdrawalInfrastructure());

      SubscriptionWithdrawalInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      return instance;
    }
  }

  /**
   * Injects the subscription recap fragment with two chains from the same recapModule:
   * RecapSecondaryActionHandler over RecapInteractor, which pairs a BaseRecapRepository with the
   * insurance repository and a RecapPresenter, and RecapActionsBridge over PdfRecapInteractor,
   * which uses a file-backed RecapPdfRepository and a RecapViewDispatcher.
   */
  public static final class RecapComponent2
      implements RecapListener {
    public final RecapViewHolder recapModule;

    /**
     * One factory object feeds the recap data source, the file storage and the PDF repository.
     */
    public final InsurancePdfFactory recapPdfHelper;

    public final InsuranceRepositoryFactory insuranceHelper;

    public final AppComponent component;

    public final RecapComponent2 injector = this;

    /**
     * Both factory objects are created here; the view holder has already been null-checked by
     * AppComponent.createSubscriptionRecap.
     */
    public RecapComponent2(
        final AppComponent componentParam,
        final RecapViewHolder recapModuleParam) {

      this.recapPdfHelper = new InsurancePdfFactory();

      this.insuranceHelper = new InsuranceRepositoryFactory();
      this.component = componentParam;

      this.recapModule = recapModuleParam;

    }

    public final AmountFormatter createRecapView() {
      // A new AmountFormatter over a new CurrencyFormatter and Resources, used only by the recap
      // presenter.
      return new AmountFormatter(
          new CurrencyFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources())
      );
    }

    public final BatchManager createRecapBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    public final DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> createRecapPdfDataSource() {
      // Five arguments: no cache manager or error reporter reach this data source factory.
      return RecapDataSourceFactory.provideRecapDataSource(
          recapPdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource())
      );
    }

    public final FileStorage createRecapPersistence() {
      return PersistenceFactory.providePersistence(
          recapPdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getContext())
      );
    }

    public final InsuranceRepository createInsuranceRepository() {
      // Eight arguments ending with the feature flipper.
      return InsuranceRepositoryFactory2.provideInsuranceRepository(
          insuranceHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper())
      );
    }

    public final RecapSecondaryActionHandler createRecapInfrastructure() {
      // Top of the secondary action chain, rebuilt on each call.
      return new RecapSecondaryActionHandler(createRecapInteractor());
    }

    public final RecapPdfRepository createRecapRepository() {
      // Seven services plus a new FileStorage and a new Base64Decoder.
      return fr.lorveto.personalloan.subscription.insurancepdf.RecapRepositoryFactory.provideRecapRepository(
          recapPdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource()),
          createRecapPersistence(),
          new Base64Decoder()
      );
    }

    public final RecapInteractor createRecapInteractor() {
      // Uses BaseRecapRepository here where RecapComponent uses RecapRepository; both wrap the
      // recap data source. Order: LoanState, recap repository, insurance repository, presenter.
      return new RecapInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createRecapRepositoryImpl(), createInsuranceRepository(), createRecapPresenterInfrastructure());
    }

    public final RecapActionsBridge createRecapPresenterSource() {
      return new RecapActionsBridge(createRecapUseCase());
    }

    public final PdfRecapInteractor createRecapUseCase() {
      // LoanState, PDF repository, view dispatcher.
      return new PdfRecapInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createRecapRepository(), createRecapDataSource());
    }

    public final RecapViewDispatcher createRecapDataSource() {
      // The first of two view objects derived from recapModule; the presenter below receives the
      // second.
      return new RecapViewDispatcher(RecapInfrastructureFactory.provideRecapInfrastructure(recapModule));
    }

    public final RecapPresenter createRecapPresenterInfrastructure() {
      return new RecapPresenter(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources()),
          RecapSecondInfrastructureFactory.provideRecapSecondInfrastructure(recapModule),
          createRecapView()
      );
    }

    @Override
    public void onEvent(
        final PersonalLoanSubscriptionRecapFragment fragment) {
      // Entry point through RecapListener; injection happens in place.
      injectRecapActivity(fragment);
    }

    public final BaseRecapRepository createRecapRepositoryImpl() {
      return new BaseRecapRepository(createRecapPdfDataSource());
    }

    /**
     * Sets the three AnalyticsInjector fields, then the recap repository, the recap gateway and
     * the shared AnalyticsTracker.
     */
    public final PersonalLoanSubscriptionRecapFragment injectRecapActivity(
        PersonalLoanSubscriptionRecapFragment instance) {

      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));

      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));

      SubscriptionRecapInjector.injectRecapRepository(instance, createRecapInfrastructure());

      SubscriptionRecapInjector.injectRecapGateway(instance, createRecapPresenterSource());

      SubscriptionRecapInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      return instance;
    }
  }

  /**
   * Injects the validation waiting activity. Like ValidationWaitingSubcomponent it builds
   * SaveChoicesTrigger over SaveChoicesInteractor, but injects through ValidationWaitingInjector
   * and also sets the shared AnalyticsTracker.
   */
  public static final class ValidationWaitingComponent
      implements WaitingActivityInjector {
    public final SignRepositoryFactory validationStore;

    public final ValidationViewHolder validationModule;

    public final ValidationRepositoryFactory validationHelper;

    public final AppComponent component;

    public final ValidationWaitingComponent injector = this;

    /**
     * Two factory objects are created here; the view holder comes from
     * AppComponent.createValidationWaiting, already null-checked.
     */
    public ValidationWaitingComponent(
        final AppComponent componentParam,
        final ValidationViewHolder validationModuleParam) {

      this.validationHelper = new ValidationRepositoryFactory();

      this.validationStore = new SignRepositoryFactory();
      this.component = componentParam;

      this.validationModule = validationModuleParam;

    }

    public final BatchManager createBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationSaveRepository()));
    }

    public final SaveChoicesRepository createValidationRepository() {
      // Seven arguments in ValidationRepositoryFactory2's order, with validationHelper as the
      // factory object.
      return ValidationRepositoryFactory2.provideValidationRepository(
          validationHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource())
      );
    }

    @Override
    public void injectWaitingActivity(final PersonalLoanValidationWaitingActivity instance) {
      // Entry point through WaitingActivityInjector; it delegates to injectWaitingActivity2, which
      // does the work.
      injectWaitingActivity2(instance);
    }

    public final RatingPresenter createRatingPresenter() {
      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
    }

    /**
     * Base activity fields, then the save-choices trigger and the shared AnalyticsTracker.
     */
    public final PersonalLoanValidationWaitingActivity injectWaitingActivity2(
        PersonalLoanValidationWaitingActivity instance) {

      BaseActivityInjector.injectBatch(instance, createBatchScheduler());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));

      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResettableCache()));

      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchScheduler());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getLoginFeature()));

      ValidationWaitingInjector.injectValidationRepository(instance, createValidationInfrastructure());
      ValidationWaitingInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      return instance;
    }

    public final EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEndpointResolver()));
    }

    public final SignRepository createValidationLocalRepository() {
      // Built on validationStore with the same services as createValidationRepository.
      return ValidationSecondRepositoryFactory.provideValidationSecondRepository(
          validationStore,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
          AppComponent.getMainComponent(component).isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource())
      );
    }

    public final SaveChoicesTrigger createValidationInfrastructure() {
      return new SaveChoicesTrigger(createValidationInteractor());
    }

    public final SaveChoicesInteractor createValidationInteractor() {
      // Save repository, sign repository, LoanState, presenter, matching SaveChoicesInteractor's
      // constructor.
      return new SaveChoicesInteractor(createValidationRepository(), createValidationLocalRepository(), AppComponent.getCommonInfrastructureProvider(component).get(), createValidationDataSource());
    }

    public final ValidationPresenter createValidationDataSource() {
      // The view side comes from validationModule.
      return new ValidationPresenter(ValidationInfrastructureFactory.provideValidationInfrastructure(validationModule));
    }
  }

  /**
   * Injects the subscription activity with the base activity set and the shared AnalyticsTracker
   * only. It takes no module, so AppComponent.createSubscription constructs it without checks.
   */
  public static final class SubscriptionInjector implements SubscriptionActivityAware {

    public final SubscriptionInjector self;

    public final AppComponent component;

    /**
     * Sets self to this; no factory objects are needed because the activity receives no
     * screen-specific chain.
     */
    public SubscriptionInjector(AppComponent component) {

      this.self = this;
      this.component = component;

    }

    // The extra argument is unused; delegates to the main constructor.
    public SubscriptionInjector(AppComponent component, PlaceholderX dummy) {

      this(component);

    }

    public EndPointResolver createBellaRenService() {

      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEndpointResolver()));

    }

    public BatchManager createBatch() {

      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationSaveRepository()));

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));

    }

    public PersonalLoanSubscriptionActivity injectActivity(PersonalLoanSubscriptionActivity instance) {

      // The fully qualified names on some calls and the short names on others refer to the same
      // injector classes imported above.
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getLoginFeature()));
      // The AnalyticsTracker is the only screen-level field; it comes from the DoubleCheck
      // provider and is shared across screens.
      net.norvemex.mescomptes.personalloan.subscription.SubscriptionInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
      return instance;

    }

    @Override
    public void bindTo(PersonalLoanSubscriptionActivity subscription) {

      // Entry point through SubscriptionActivityAware; the activity is filled in place.
      injectActivity(subscription);

    }
  }

  /**
   * Injects the subscription insurance disclaimer activity with a DisclaimerController over a
   * DisclaimerInteractor that pairs the shared LoanState with a DisclaimerPresenter, plus the
   * shared AnalyticsTracker; the same chain DisclaimerComponent builds for the non-POKA screen.
   */
  public static final class InsuranceDisclaimerComponent implements DisclaimerActivityListener {

    public final InsuranceDisclaimerComponent self;

    public final DisclaimerViewHolder disclaimerSource;

    public final AppComponent component;

    /**
     * Stores the AppComponent and the view holder;
     * AppComponent.createSubscriptionInsuranceDisclaimer has already null-checked the holder.
     */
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

      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEndpointResolver()));

    }

    public BatchManager createBatch() {

      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationSaveRepository()));

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));

    }

    public DisclaimerInteractor createDisclaimerInteractor() {

      // LoanState first, presenter second.
      return new DisclaimerInteractor(
        AppComponent.getCommonInfrastructureProvider(component).get(),
        createDisclaimerRepository()
      );

    }

    public DisclaimerPresenter createDisclaimerRepository() {

      // Despite its name, returns the presenter over the infrastructure derived from
      // disclaimerSource.
      return new DisclaimerPresenter(DisclaimerInfrastructureFactory.provideDisclaimerInfrastructure(disclaimerSource));

    }

    public DisclaimerController createDisclaimerInfrastructure() {

      return new DisclaimerController(createDisclaimerInteractor());

    }

    /**
     * Base activity fields, then the disclaimer controller and the shared AnalyticsTracker.
     */
    public PersonalLoanInsuranceDisclaimerActivity injectActivity(PersonalLoanInsuranceDisclaimerActivity instance) {

      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getLoginFeature()));
      net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.InsuranceDisclaimerInjector.injectDisclaimerRepository(instance, createDisclaimerInfrastructure());
      InsuranceDisclaimerInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
      return instance;

    }

    @Override
    public void onAttached(PersonalLoanInsuranceDisclaimerActivity bind) {

      // Entry point through DisclaimerActivityListener; injection happens in place.
      injectActivity(bind);

    }
  }

  /**
   * Injects the update simulation activity. Its service is an AmountPresenter wrapping a
   * SimulationUpdateInteractor, which takes a SimulationRepository, the shared LoanState, an
   * infrastructure UpdateSimulationPresenter and a new SimulationListValidator. The presenter
   * combines the view infrastructure from the caller's module with Resources, a CurrencyFormatter
   * and an UpdateSimulationBuilder.
   */
  public static final class UpdateSimulationInjector implements UpdateSimulationListener {

    public final UpdateSimulationInjector self;

    /**
     * Initialised at its declaration, before the constructor body runs, so every repository this
     * injector builds gets the same factory object.
     */
    public final SimulationRepositoryFactory simulationCalculator = new SimulationRepositoryFactory();

    /**
     * The caller's module, of the updatesimulation package type; the infrastructure presenter
     * built below has the same simple name in another package.
     */
    public final fr.lorveto.personalloan.updatesimulation.UpdateSimulationPresenter updateSimulation;

    public final AppComponent component;

    /**
     * Stores the AppComponent and the module; AppComponent.createUpdateSimulation null-checks the
     * module first.
     */
    public UpdateSimulationInjector(AppComponent param1, fr.lorveto.personalloan.updatesimulation.UpdateSimulationPresenter param2) {

      self = this;
      component = param1;
      updateSimulation = param2;

    }

    // The extra argument is unused; delegates to the main constructor.
    public UpdateSimulationInjector(AppComponent param1, fr.lorveto.personalloan.updatesimulation.UpdateSimulationPresenter param2, PlaceholderB0 dummy) {

      this(param1, param2);

    }

    public EndPointResolver createBellaRenService() {

      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEndpointResolver()));

    }

    public BatchManager createBatch() {

      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationSaveRepository()));

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));

    }

    public SimulationRepository createSimulationRepository() {
      // Seven positional arguments in SimulationRepositoryFactory2's order, with
      // simulationCalculator as the factory object.
      return SimulationRepositoryFactory2.provideRepository(
        simulationCalculator,
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApiUrl()),
        AppComponent.getMainComponent(component).isFeatureEnabled(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getApimDataSource()));
    }


      public SimulationUpdateInteractor createUpdateSimulationInteractor() {

        // Repository, LoanState, presenter, validator: the validator comes last here, unlike
        // SimulateComponent's interactor.
        return new SimulationUpdateInteractor(
          createSimulationRepository(),
          AppComponent.getCommonInfrastructureProvider(component).get(),
          createUpdateSimulationRepositoryInfra(),
          new SimulationListValidator()
        );

      }

      public fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationPresenter createUpdateSimulationRepositoryInfra() {

        // Four arguments: the module's infrastructure, Resources, a CurrencyFormatter and a
        // builder that has its own CurrencyFormatter, so two formatter objects are made per
        // presenter.
        return new fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationPresenter(
          UpdateSimulationFactory.provideUpdateSimulationInfrastructure(updateSimulation),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources()),
          new CurrencyFormatter(),
          createUpdateSimulationBuilder()
        );

      }

      public UpdateSimulationBuilder createUpdateSimulationBuilder() {

        return new UpdateSimulationBuilder(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources()),
          new CurrencyFormatter()
        );

      }

      /**
       * Despite the name, returns the AmountPresenter that the activity receives as its update
       * simulation repository.
       */
      public fr.lorveto.personalloan.updatesimulation.infrastructure.AmountPresenter createUpdateSimulationInfrastructure() {

        return new fr.lorveto.personalloan.updatesimulation.infrastructure.AmountPresenter(createUpdateSimulationInteractor());

      }

      /**
       * Base activity fields, then the amount presenter and the shared AnalyticsTracker.
       */
      public PersonalLoanUpdateSimulationActivity injectActivity(PersonalLoanUpdateSimulationActivity instance) {

        fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
        BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
        fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
        BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVersioningUrlRepository()));
        fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
        BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));
        BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getSessionStore()));
        BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResettableCache()));
        AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));
        AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));
        AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));
        GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNavigator()));
        GreenActivityInjector.injectBatchClient(instance, createBatch());
        GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
        GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorMapper()));
        GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getLoginFeature()));
        net.norvemex.mescomptes.personalloan.updatesimulation.UpdateSimulationInjector.injectUpdateSimulationRepository(instance, createUpdateSimulationInfrastructure());
        net.norvemex.mescomptes.personalloan.updatesimulation.UpdateSimulationInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
        return instance;

      }

      @Override
      public void onUpdateSimulationRequested(PersonalLoanUpdateSimulationActivity activity) {

        // Entry point through UpdateSimulationListener; the activity is filled in place.
        injectActivity(activity);

      }
    }

  /**
   * Injects the simulation result activity. Its service is SimulationResultInteractors, joining a
   * SimulationResultInteractor, built on a SimulationResultPresenter with a
   * SimulationResultBuilder, and a RepresentativeSampleInteractor with its own repository and
   * presenter.
   */
  public static final class SimulationResultInjector implements PersonalLoanSimulationResultListener {

    public final SimulationResultInjector self;

    /**
     * Initialised at its declaration, so every representative sample repository this injector
     * builds gets the same factory object.
     */
    public final RepresentativeSampleRepositoryFactory
      representativeSampleProvider = new RepresentativeSampleRepositoryFactory();

    public final RepresentativeSampleHolder representativeSampleSource;

    public final SimulationResultViewHolder simulationResultSource;

    public final AppComponent component;

    /**
     * Stores the AppComponent and both holders; AppComponent.createSimulationResult null-checks
     * the holders first.
     */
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

      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEndpointResolver()));

    }

    public BatchManager createBatch() {

      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()),
                    AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(),
                    AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());

    }

    public NotationInteractor createNotationInteractor() {

      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNotationSaveRepository()));

    }

    public RatingPresenter createNotationUseCase() {

      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));

    }

    public RepresentativeSampleInteractor createRepresentativeSampleInteractor() {

      // Repository, LoanState, presenter, as RepresentativeSampleInteractor expects.
      return new RepresentativeSampleInteractor(
        createRepresentativeSampleRepository(),
        AppComponent.getCommonInfrastructureProvider(component).get(),
        createRepresentativeSampleInfrastructure()
      );

    }

    public RepresentativeSamplePresenter createRepresentativeSampleInfrastructure() {

      return new RepresentativeSamplePresenter(RepresentativeSampleInfrastructureFactory.provideInfrastructure(representativeSampleSource));

    }

    public PersonalLoanRepresentativeSampleRepository createRepresentativeSampleRepository() {

      // Three services only: data source factory, cache manager, error reporter.
      return RepresentativeSampleRepositoryFactory2.provideRepository(
        representativeSampleProvider,
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDataSourceFactory()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCacheManager()),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorReporter())
      );

    }

    public ResourceFormatter createCommonInfrastructure() {

      return new ResourceFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResources()));

    }

    public SimulationResultInteractors createSimulationResultInfrastructure() {

      // The simulation result interactor first, the representative sample interactor second.
      return new SimulationResultInteractors(
        createSimulationResultInteractor(),
        createRepresentativeSampleInteractor()
      );

    }

    public SimulationResultInteractor createSimulationResultInteractor() {

      // LoanState, presenter and the feature flipper.
      return new SimulationResultInteractor(
        AppComponent.getCommonInfrastructureProvider(component).get(),
        createSimulationResultRepositoryInfra(),
        dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper())
      );

    }

    public SimulationResultPresenter createSimulationResultRepositoryInfra() {

      // Infrastructure from simulationResultSource plus a builder over a new ResourceFormatter.
      return new SimulationResultPresenter(
        fr.lorveto.personalloan.common.simulationresult.SimulationResultInfrastructureFactory.provideInfrastructure(simulationResultSource),
        createSimulationResultBuilder()
      );

    }

    public SimulationResultBuilder createSimulationResultBuilder() {

      return new SimulationResultBuilder(createCommonInfrastructure());

    }

    /**
     * Base activity fields, then the result interactors and the shared AnalyticsTracker.
     */
    public PersonalLoanSimulationResultActivity injectActivity(PersonalLoanSimulationResultActivity instance) {

      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatch());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationUseCase());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getLoginFeature()));
      net.norvemex.mescomptes.personalloan.simulationresult.SimulationResultInjector.injectSimulationResultRepository(instance, createSimulationResultInfrastructure());
      net.norvemex.mescomptes.personalloan.simulationresult.SimulationResultInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());
      return instance;

    }

    @Override
    public void attachTo(PersonalLoanSimulationResultActivity infra) {

      // Entry point through PersonalLoanSimulationResultListener; injection happens in place.
      injectActivity(infra);

    }
  }

    /**
     * Injects the simulation waiting activity. Its service is SimulationInteractorPresenter over
     * SimulationSubmitInteractor, which takes a SimulationRepository, the shared LoanState, a new
     * SimulationListValidator and a SimulationViewPresenter for the view. The constructor sits at
     * the end of the class.
     */
    public static final class SimulateComponent implements WaitingActivityBinder {

        public final SimulateComponent self = this;

        public final AppComponent parentComponent;

        /**
         * Made in the constructor and reused by every repository this component builds.
         */
        public final SimulationRepositoryFactory simulationHolder;

        public final SimulationViewHolder simulationModule;

        @Override
        public void bind(PersonalLoanSimulationWaitingActivity activity) {
            // Entry point through WaitingActivityBinder; the activity is filled in place.
            injectSimulationWaitingActivity(activity);
        }

        /**
         * Builds a new BatchManager on each call; nothing is cached. Only the environment goes
         * through Preconditions.checkNotNullFromComponent; app code, cache size and retry values are passed as returned.
         */
        public final BatchManager createNotationBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(), AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(), AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        public final RatingPresenter createNotationHelper() {
            // A new RatingPresenter over a new NotationInteractor on every call.
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationSaveRepository()));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndpointResolver()));
        }

        public final SimulationSubmitInteractor createSimulationInteractor() {
            // Repository, LoanState, validator, presenter: the validator sits between LoanState
            // and the presenter, as SimulationSubmitInteractor's constructor requires.
            SimulationSubmitInteractor presenter =
                    new SimulationSubmitInteractor(
                            createSimulationRepository(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get(),
                            new SimulationListValidator(), createSimulationDataSource());
            return presenter;
        }

        public final fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter createSimulationDataSource() {
            // The simulation package's SimulationViewPresenter; ComponentFactory uses the poka
            // package's class of the same simple name.
            fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter presenter =
                    new fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter(
                            SimulationInfrastructureFactory.provideInfrastructure(simulationModule));
            return presenter;
        }

        /**
         * The flag from isFeatureEnabled() is passed as returned and is not wrapped in
         * Preconditions.checkNotNullFromComponent like the object arguments. The argument order must match
         * SimulationRepositoryFactory2.provideRepository.
         */
        public final SimulationRepository createSimulationRepository() {
            return SimulationRepositoryFactory2.provideRepository(simulationHolder,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getApiUrl()),
                    AppComponent.getMainComponent(parentComponent).isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getApimDataSource()));
        }

        public final SimulationInteractorPresenter createSimulationInfrastructure() {
            // Top of the chain; the activity receives this as its simulation repository.
            SimulationInteractorPresenter presenter =
                    new SimulationInteractorPresenter(
                            createSimulationInteractor());
            return presenter;
        }

        /**
         * Base activity fields, then the simulation presenter and the shared AnalyticsTracker.
         */
        public final PersonalLoanSimulationWaitingActivity injectSimulationWaitingActivity(
            PersonalLoanSimulationWaitingActivity instance) {
            BaseActivityInjector.injectBatch(instance, createNotationBatch());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createNotationBatch());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            SimulationWaitingInjector.injectSimulationRepository(instance, createSimulationInfrastructure());
            SimulationWaitingInjector.injectCommonService(instance,
                    AppComponent.getCommonProvider(parentComponent).get());
            return instance;
        }

        /**
         * The view holder comes from AppComponent.createSimulate, already null-checked; the
         * factory object is created here.
         */
        public SimulateComponent(AppComponent parentComponent, SimulationViewHolder simulationModule) {
            this.parentComponent = parentComponent;
            simulationHolder = new SimulationRepositoryFactory();
            this.simulationModule = simulationModule;
        }
    }

    /**
     * Injects the validate simulation activity. The POKA chain is SimulationInteractorForwarder
     * over SimulationValidationInteractor, which takes a ValidateSimulationRepository, a poka
     * SimulationViewPresenter and the shared LoanState. An advisor call consent view model is
     * built as well, the same way the charges step builds it.
     */
    public static final class ComponentFactory implements ValidateSimulationActivityInjector {

        public final ComponentFactory self = this;

        public final AppComponent parentComponent;

        /**
         * Passed in by the caller and used both for the view infrastructure and as the repository
         * factory object.
         */
        public final ValidateSimulationRepositoryFactory simulationModule;

        public final SimulationValidationInteractor createSimulationUseCase() {
            // Repository, presenter, LoanState, the same order NonPokaExplainProcessComponentImpl
            // uses.
            SimulationValidationInteractor presenter =
                    new SimulationValidationInteractor(
                            createSimulationRepository(),
                            createPokaDataSource(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get());
            return presenter;
        }

        public final fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter createPokaDataSource() {
            fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter presenter =
                    new fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter(
                            SimulationInfrastructureDataFactory.provideInfrastructure(
                                    simulationModule));
            return presenter;
        }

        public final ValidateSimulationRepository createSimulationRepository() {
            // The caller's module serves as the factory object, followed by the usual six
            // services.
            return SimulationGatewayRepositoryFactory.provideRepository(simulationModule,
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getApiUrl()),
                    AppComponent.getMainComponent(parentComponent).isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getApimDataSource()));
        }

        public final SimulationInteractorForwarder createPokaRepository() {
            SimulationInteractorForwarder presenter =
                    new SimulationInteractorForwarder(
                            createSimulationUseCase());
            return presenter;
        }

        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationSaveRepository()));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndpointResolver()));
        }

        public final AdvisorCallConsentInteractor createAdvisorCallConsentInteractor() {
            // Feature flipper first, a new EndPointResolver second.
            AdvisorCallConsentInteractor presenter =
                    new AdvisorCallConsentInteractor(
                            Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()),
                            createBellaRen());
            return presenter;
        }

        public final AdvisorCallConsentViewModel createAdvisorCallConsentPresenter() {
            AdvisorCallConsentViewModel presenter =
                    new AdvisorCallConsentViewModel(
                            createAdvisorCallConsentInteractor());
            return presenter;
        }

        /**
         * Base activity fields, then the POKA forwarder, the shared AnalyticsTracker and the
         * advisor consent view model.
         */
        public final PersonalLoanValidateSimulationActivity injectValidateSimulationActivityMembers(
            PersonalLoanValidateSimulationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            ValidateSimulationInjector.injectPokaRepository(instance, createPokaRepository());
            ValidateSimulationInjector.injectCommonService(instance,
                    AppComponent.getCommonProvider(parentComponent).get());
            ValidateSimulationInjector.injectAdvisorCallConsent(instance,
                    createAdvisorCallConsentPresenter());
            return instance;
        }

        public final BatchManager createBatchService() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(), AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(), AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        @Override
        public void injectValidateSimulationActivity(PersonalLoanValidateSimulationActivity activity) {
            // Entry point through ValidateSimulationActivityInjector; injection happens in place.
            injectValidateSimulationActivityMembers(activity);
        }

        /**
         * Stores the AppComponent and the module; AppComponent.createValidateSimulation
         * null-checks the module first.
         */
        public ComponentFactory(AppComponent parentComponent,
                ValidateSimulationRepositoryFactory simulationModule) {
            this.parentComponent = parentComponent;
            this.simulationModule = simulationModule;
        }
    }

    /**
     * Injects the non-POKA simulator activity. Its controller is AmountActions over an
     * AmountInteractor from the nonpoka package, which takes an AmountPresenter, an
     * AmountButtonStateHelper, the shared LoanState and the shared UniversalLinkRepository.
     */
    public static final class AmountComponent implements SimulatorInjector {

        public final AmountComponent self = this;

        public final AppComponent parentComponent;

        public final AmountController amountModule;

        @Override
        public void inject(PersonalLoanNonPokaSimulatorActivity activity) {
            // Entry point through SimulatorInjector; the activity is filled in place.
            injectNonPokaSimulatorActivity(activity);
        }

        public final BatchManager createBatchService() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(), AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(), AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationSaveRepository()));
        }

        public final AmountButtonStateHelper createAmountInteractor() {
            // Holds the shared LoanState; the interactor built below receives the same LoanState,
            // so both work on one instance.
            AmountButtonStateHelper presenter =
                    new AmountButtonStateHelper(
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get());
            return presenter;
        }

        public final fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountPresenter createAmountDataSource() {
            // Infrastructure from amountModule, a new CurrencyFormatter and Resources.
            fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountPresenter presenter =
                    new fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountPresenter(
                            NonPokaAmountInfrastructureFactory.provideInfrastructure(amountModule),
                            new CurrencyFormatter(),
                            Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResources()));
            return presenter;
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndpointResolver()));
        }

        public final fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor createAmountUseCase() {
            // Four arguments: presenter, button state helper, LoanState and the shared
            // UniversalLinkRepository.
            fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor presenter =
                    new fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor(
                            createAmountDataSource(),
                            createAmountInteractor(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get(),
                            AppComponent.getUniversalLinkRepositoryProvider(parentComponent).get());
            return presenter;
        }

        public final AmountActions createAmountGateway() {
            AmountActions presenter =
                    new AmountActions(
                            createAmountUseCase());
            return presenter;
        }

        /**
         * Base activity fields, then the amount controller and the shared AnalyticsTracker.
         */
        public final PersonalLoanNonPokaSimulatorActivity injectNonPokaSimulatorActivity(
            PersonalLoanNonPokaSimulatorActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            NonPokaSimulatorActivityInjector.injectController(instance, createAmountGateway());
            NonPokaSimulatorActivityInjector.injectAnalyticsDelegate(instance,
                    AppComponent.getCommonProvider(parentComponent).get());
            return instance;
        }

        /**
         * Stores the AppComponent and the module; AppComponent.createAmount null-checks the module
         * first.
         */
        public AmountComponent(AppComponent parentComponent, AmountController amountModule) {
            this.parentComponent = parentComponent;
            this.amountModule = amountModule;
        }
    }

    /**
     * Injects the POKA amount activity. Its controller is AmountInputController over a poka
     * AmountInteractor, which takes an AmountRangePresenter, the shared LoanState and the shared
     * UniversalLinkRepository.
     */
    public static final class GetPokaComponent implements ActivityAttachable {

        public final GetPokaComponent self = this;

        public final AppComponent parentComponent;

        public final PokaViewHolder pokaModule;

        @Override
        public void attachTo(PersonalLoanPokaAmountActivity instance) {
            // Entry point through ActivityAttachable; the activity is filled in place.
            injectPokaAmountActivity(instance);
        }

        public final AmountInputController createPokaGateway() {
            AmountInputController presenter =
                    new AmountInputController(
                            createPokaInteractor());
            return presenter;
        }

        public final BatchManager createBatchService() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEnvironment()),
                    AppComponent.getMainComponent(parentComponent).getAppCode(), AppComponent.getMainComponent(parentComponent).getMaxCacheSize(),
                    AppComponent.getMainComponent(parentComponent).getRetryCount(), AppComponent.getMainComponent(parentComponent).getMaxRetries());
        }

        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNotationSaveRepository()));
        }

        public final fr.lorveto.personalloan.poka.interactor.AmountInteractor createPokaInteractor() {
            // Presenter, LoanState and the universal link repository, in that order.
            fr.lorveto.personalloan.poka.interactor.AmountInteractor presenter =
                    new fr.lorveto.personalloan.poka.interactor.AmountInteractor(
                            createPokaRepository(),
                            AppComponent.getCommonInfrastructureProvider(parentComponent).get(),
                            AppComponent.getUniversalLinkRepositoryProvider(parentComponent).get());
            return presenter;
        }

        public final AmountRangePresenter createPokaRepository() {
            // Resources go in twice: directly and inside the AmountFormatter from
            // createAmountView.
            AmountRangePresenter presenter =
                    new AmountRangePresenter(
                            PokaInfrastructureFactory.providePokaInfrastructure(pokaModule),
                            Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResources()),
                            createAmountView());
            return presenter;
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDataSource()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getEndpointResolver()));
        }

        public final AmountFormatter createAmountView() {
            return new AmountFormatter(
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResources()));
        }

        /**
         * Base activity fields, then the POKA controller and the shared AnalyticsTracker.
         */
        public final PersonalLoanPokaAmountActivity injectPokaAmountActivity(
            PersonalLoanPokaAmountActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(parentComponent).getLoginFeature()));
            PokaAmountActivityInjector.injectController(instance, createPokaGateway());
            PokaAmountActivityInjector.injectAnalyticsDelegate(instance,
                    AppComponent.getCommonProvider(parentComponent).get());
            return instance;
        }

        /**
         * Stores the AppComponent and the view holder; AppComponent.createGetPoka null-checks the
         * holder first.
         */
        public GetPokaComponent(AppComponent parentComponent, PokaViewHolder pokaModule) {
            this.parentComponent = parentComponent;
            this.pokaModule = pokaModule;
        }
    }

    /**
     * Root of the personal loan graph, built by the Builder below from the main component and the
     * feature's modules. It holds the scoped loan state, tracker and universal link repository
     * that every screen component reads through the static getters, and creates those components.
     */
    public static final class AppComponent implements PersonalLoanRootComponent, ActivityInjector {
        /**
         * Self reference handed to every screen component built by the create methods below.
         */
        public final AppComponent self = this;
        public final MainComponent mainComponent;
        public final CatalogRepositoryProvider catalogModule;
        public final DetailedPersonalLoanDataSourceProvider gedeoDataSourceModule;
        /**
         * These three fields are assigned once in the constructor and read through the static
         * getters; each holds a DoubleCheck provider.
         */
        public Provider<LoanState> commonInfrastructureProvider;
        public Provider<AnalyticsTracker> commonProvider;
        public Provider<UniversalLinkRepository> universalLinkRepositoryProvider;

        public AppComponent(CatalogRepositoryProvider catalogModule, RepositoryFactory commonModule,
                PersonalLoanCommonProvider appModule, DetailedPersonalLoanDataSourceProvider gedeoDataSourceModule,
                UniversalLinkProvider universalLinkModule, MainComponent mainComponent) {
            // The three module arguments not stored as fields are used only to build the providers
            // below.
            this.mainComponent = mainComponent;
            this.catalogModule = catalogModule;
            this.gedeoDataSourceModule = gedeoDataSourceModule;
            // DoubleCheck.provider returns a provider that calls the factory on the first get()
            // and returns that same object afterwards, with locking so concurrent first calls
            // still yield one instance. Example: CatalogComponent and SimulateComponent built from
            // one AppComponent both call get() and receive the same LoanState; a second
            // AppComponent gets its own.
            this.commonInfrastructureProvider = DoubleCheck.provider(PersonalLoanCommonInfrastructureFactory.create(commonModule));
            // Must be built after commonInfrastructureProvider, which it takes as an argument;
            // swapping the two statements would pass null. The two lambdas defer getAnalytics and
            // getResources until the tracker is first created, so their null checks run then, not
            // at construction.
            this.commonProvider = DoubleCheck.provider(CommonServiceFactory.create(appModule,
                    () -> Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()), commonInfrastructureProvider,
                    () -> Preconditions.checkNotNullFromComponent(mainComponent.getResources()), PersonalLoanHelperFactory.getInstance()));
            this.universalLinkRepositoryProvider = DoubleCheck.provider(UniversalLinkRepositoryFactory.create(universalLinkModule));
        }

        /**
         * Static accessors used by every nested component; they return the fields as they are.
         */
        public static MainComponent getMainComponent(AppComponent component) {
            return component.mainComponent;
        }

        public static Provider<LoanState> getCommonInfrastructureProvider(AppComponent component) {
            return component.commonInfrastructureProvider;
        }

        public static Provider<AnalyticsTracker> getCommonProvider(AppComponent component) {
            return component.commonProvider;
        }

        public static Provider<UniversalLinkRepository> getUniversalLinkRepositoryProvider(AppComponent component) {
            return component.universalLinkRepositoryProvider;
        }

        /**
         * Builds a new CatalogRepository on each call; nothing is cached.
         */
        public static CatalogRepository getCatalogRepository(AppComponent component) {
            return CatalogRepositoryFactory.create(component.catalogModule,
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    component.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()));
        }

        public static GedeoDetailedPersonalLoanRepository getGedeoRepository(AppComponent component) {
            // Argument order differs from the other repository factories: the module, then the
            // feature flag, then data source factory, API URL, APIM data source, cache manager and
            // error reporter.
            return GedeoFactory.provideRepository(component.gedeoDataSourceModule, component.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(component.mainComponent.getErrorReporter()));
        }

        @Override
        public ActivityInjector getUniversalLinkModule() {
            // Returns this AppComponent itself; it implements ActivityInjector and injects the
            // universal link activity directly.
            return self;
        }

        @Override
        public ActivityBinder createCatalogModule(CatalogScreen catalog, EligibilityViewHolder eligibilityCheck) {
            // Each create method returns a new component and runs every module argument through
            // Preconditions.checkNotNull, which throws NullPointerException for null.
            return new CatalogComponent(self, Preconditions.checkNotNull(catalog), Preconditions.checkNotNull(eligibilityCheck));
        }

        @Override
        public WaitingActivityBinder createSimulate(SimulationViewHolder waiting) {
            return new SimulateComponent(self, Preconditions.checkNotNull(waiting));
        }

        @Override
        public ValidateSimulationActivityInjector createValidateSimulation(ValidateSimulationRepositoryFactory validateSimulation) {
            return new ComponentFactory(self, Preconditions.checkNotNull(validateSimulation));
        }

        @Override
        public SubscriptionActivityAware createSubscription() {
            // No module arguments, so nothing to check.
            return new SubscriptionInjector(self);
        }

        @Override
        public InsuranceResultListener createSubscriptionInsurance(InsuranceViewHolder insuranceModule, FlagShipViewHolder flagShipModule) {
            return new InsuranceComponent(self, Preconditions.checkNotNull(insuranceModule), Preconditions.checkNotNull(flagShipModule));
        }

        @Override
        public RecapListener createSubscriptionRecap(RecapViewHolder recapModule) {
            return new RecapComponent2(self, Preconditions.checkNotNull(recapModule));
        }

        @Override
        public WithdrawalListener createSubscriptionWithdrawal(PersonalLoanWithdrawalViewHolder withdrawalModule) {
            return new WithdrawalComponent2(self, Preconditions.checkNotNull(withdrawalModule));
        }

        @Override
        public DisclaimerActivityListener createSubscriptionInsuranceDisclaimer(DisclaimerViewHolder insuranceDisclaimer) {
            return new InsuranceDisclaimerComponent(self, Preconditions.checkNotNull(insuranceDisclaimer));
        }

        @Override
        public ValidationActivityInjector createValidation(ProductSignModule productSign) {
            return new ValidationComponentImpl(self, Preconditions.checkNotNull(productSign));
        }

        @Override
        public PersonalLoanSimulationResultListener createSimulationResult(SimulationResultViewHolder result, RepresentativeSampleHolder representativeSample) {
            return new SimulationResultInjector(self, Preconditions.checkNotNull(result), Preconditions.checkNotNull(representativeSample));
        }

        @Override
        public WaitingActivityInjector createValidationWaiting(ValidationViewHolder waiting) {
            return new ValidationWaitingComponent(self, Preconditions.checkNotNull(waiting));
        }

        @Override
        public UpdateSimulationListener createUpdateSimulation(fr.lorveto.personalloan.updatesimulation.UpdateSimulationPresenter update) {
            return new UpdateSimulationInjector(self, Preconditions.checkNotNull(update));
        }

        @Override
        public SimulatorInjector createAmount(AmountController pokaSimulator) {
            return new AmountComponent(self, Preconditions.checkNotNull(pokaSimulator));
        }

        @Override
        public ActivityAttachable createGetPoka(PokaViewHolder pokaAmount) {
            return new GetPokaComponent(self, Preconditions.checkNotNull(pokaAmount));
        }

        @Override
        public StepCallback createIncomes(NonPokaFieldsSecondaryModule stepIncomes) {
            return new IncomesComponent(self, Preconditions.checkNotNull(stepIncomes));
        }

        @Override
        public ChargesCallback createCharges(NonPokaFieldsModule stepCharges) {
            return new ChargesComponent(self, Preconditions.checkNotNull(stepCharges));
        }

        @Override
        public ProfileCallback createProfile(ProfileViewHolder stepProfileView) {
            return new ProfileComponent(self, Preconditions.checkNotNull(stepProfileView));
        }

        @Override
        public ContrepropositionCallback createContreproposition(ContrePropositionModule contrepropositionModule) {
            return new ContrepropositionComponent(self, Preconditions.checkNotNull(contrepropositionModule));
        }

        @Override
        public ResultActivityInjector createResult(PersonalLoanNonPokaResultPresenter nonPokaResult, RepresentativeSampleHolder representativeSample) {
            return new NonPokaResultComponentImpl(self, Preconditions.checkNotNull(nonPokaResult), Preconditions.checkNotNull(representativeSample));
        }

        @Override
        public ExplainProcessInjector createExplainProcess(ValidateSimulationRepositoryFactory nonPokaExplainProcess) {
            return new NonPokaExplainProcessComponentImpl(self, Preconditions.checkNotNull(nonPokaExplainProcess));
        }

        @Override
        public RejectedActivityInjector createRejected() {
            return new RejectedComponent(self);
        }

        @Override
        public InsuranceListener createInsurances(NonPokaInsuranceProvider insuranceModule, FlagShipViewHolder flagShipModule) {
            return new InsurancesComponent(self, Preconditions.checkNotNull(insuranceModule), Preconditions.checkNotNull(flagShipModule));
        }

        @Override
        public DisclaimerActivityInjector createInsuranceDisclaimer(DisclaimerViewHolder insuranceDisclaimer) {
            return new DisclaimerComponent(self, Preconditions.checkNotNull(insuranceDisclaimer));
        }

        @Override
        public WithdrawalCallback createWithdrawal(PersonalLoanWithdrawalViewHolder withdrawalModule) {
            return new WithdrawalComponent(self, Preconditions.checkNotNull(withdrawalModule));
        }

        @Override
        public RecapCallback createRecap(RecapViewHolder recapModule, NonPokaViewHolder nonPokaRecapModule) {
            // Both holders are null-checked, so a null second argument throws here even though
            // only the first is kept by RecapComponent.
            return new RecapComponent(self, Preconditions.checkNotNull(recapModule), Preconditions.checkNotNull(nonPokaRecapModule));
        }

        @Override
        public WaitingActivityVisitor createWaitingValidation(ValidationViewHolder waitingModule) {
            return new ValidationWaitingSubcomponent(self, Preconditions.checkNotNull(waitingModule));
        }

        @Override
        public NonPokaActivityVisitor createProductSignValidation(ProductSignModule productSignModule) {
            return new ValidationComponent(self, Preconditions.checkNotNull(productSignModule));
        }

        @Override
        public void inject(MyMobilityUniversalLinkActivity activity) {
            // Entry point for the universal link activity; injection happens in place.
            injectUniversalLinkActivity(activity);
        }

        /**
         * Reads mainComponent directly instead of through the static getter; both give the same
         * object.
         */
        public final MyMobilityUniversalLinkActivity injectUniversalLinkActivity(MyMobilityUniversalLinkActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            UniversalLinkInjector.injectUniversalLinkPresenter(instance, provideUniversalLinkViewModel());
            return instance;
        }

        public final MyMobilityUniversalLinkViewModel provideUniversalLinkViewModel() {
            // The IO dispatcher from the main component plus a new interactor.
            return new MyMobilityUniversalLinkViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    provideUniversalLinkInteractor());
        }

        public final UniversalLinkInteractor provideUniversalLinkInteractor() {
            // Builds a CatalogLoader and an EligibilityCheckService inline, as CatalogComponent
            // does, and passes the shared UniversalLinkRepository twice: to the interactor and
            // inside the service. Both get() calls return the same object.
            return new UniversalLinkInteractor(universalLinkRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    new fr.lorveto.personalloan.catalog.interactor.CatalogLoader(getCatalogRepository(self), commonInfrastructureProvider.get()),
                    new EligibilityCheckService(provideEligibilityRepository(), commonInfrastructureProvider.get(), universalLinkRepositoryProvider.get()));
        }

        public final EligibilityCheckRepository provideEligibilityRepository() {
            // A new EligibilityRepositoryFactory on each call, unlike CatalogComponent, which
            // keeps one per component.
            return EligibilityRepositoryFactory2.provideRepository(new EligibilityRepositoryFactory(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final BatchManager provideBatchProcessor() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor provideNotationService() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter provideRatingDialog() {
            return new RatingPresenter(provideNotationService(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver provideBellaRenGateway() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    public static final class Builder {
        /**
         * Public fields; only mainComponent has a setter, but the other five may be set directly
         * before build().
         */
        public CatalogRepositoryProvider catalogModule;
        public RepositoryFactory commonModule;
        public PersonalLoanCommonProvider appModule;
        public DetailedPersonalLoanDataSourceProvider gedeoDataSourceModule;
        public UniversalLinkProvider universalLinkModule;
        public MainComponent mainComponent;

        public Builder() {}

        // Modules left unset get their default instance; the main component is required.
        public PersonalLoanRootComponent build() {
            // Defaults are stored back into the fields, so a second build() reuses them. Example:
            // after mainComponent(m) then build() twice, both AppComponents share the five module
            // objects but each gets its own DoubleCheck providers, hence its own LoanState.
            if (catalogModule == null) {
                catalogModule = new CatalogRepositoryProvider();
            }
            if (commonModule == null) {
                commonModule = new RepositoryFactory();
            }
            if (appModule == null) {
                appModule = new PersonalLoanCommonProvider();
            }
            if (gedeoDataSourceModule == null) {
                gedeoDataSourceModule = new DetailedPersonalLoanDataSourceProvider();
            }
            if (universalLinkModule == null) {
                universalLinkModule = new UniversalLinkProvider();
            }
            // Throws IllegalStateException naming MainComponent when it was never set. This check
            // comes after the defaults, so those are still assigned on failure.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Returns an AppComponent typed as PersonalLoanRootComponent. The argument order must match
            // the AppComponent constructor.
            return new AppComponent(catalogModule, commonModule, appModule, gedeoDataSourceModule,
                    universalLinkModule, mainComponent);
        }

        /**
         * Returns this so calls can be chained. The value is passed through Preconditions.checkNotNull before
         * it is stored.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            // Throws NullPointerException for a null argument, leaving the field unchanged.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
