/*
 * Builds by hand the object graph of the e-signature screens. Builder.build creates the parent
 * component from the main component. Each screen asks the parent for a subcomponent with its view
 * holders and then passes itself to that subcomponent's single callback, which writes presenters
 * and helpers into the screen through the members-injector classes. Apart from the two memoized
 * providers, each dependency is rebuilt on every call, so no repository or presenter is shared
 * between fields or screens. Each service taken from the main component goes through
 * checkNotNullFromComponent, which throws when that component returns null.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.demat.waitingcontracts.ProvideWaitingContractsRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsRepositoryFactory;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractCheckRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractStatusRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ThreadSleeper;
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository;
import fr.lorveto.econsentement.cancelcontract.AbandonContractRepositoryFactory;
import fr.lorveto.econsentement.cancelcontract.CancelContractInfrastructureFactory;
import fr.lorveto.econsentement.cancelcontract.CancelContractInteractorFactory;
import fr.lorveto.econsentement.cancelcontract.CancelContractRepositoryFactory;
import fr.lorveto.econsentement.cancelcontract.CancelContractViewHolder;
import fr.lorveto.econsentement.cancelcontract.CancelContractWaitingFactory;
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractController;
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractPresenter;
import fr.lorveto.econsentement.cancelcontract.interactor.CancelContractInteractor;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationClientFactory;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationInfrastructureFactory;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationInteractorFactory;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationPersistenceFactory;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationUseCaseFactory;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationViewHolder;
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationWaitingFactory;
import fr.lorveto.econsentement.checkcontractinformation.ContractDisplayInitFactory;
import fr.lorveto.econsentement.checkcontractinformation.ContractEssentialInformationFactory;
import fr.lorveto.econsentement.checkcontractinformation.ContractListRepositoryFactory;
import fr.lorveto.econsentement.checkcontractinformation.ContractSummaryFactory;
import fr.lorveto.econsentement.checkcontractinformation.ContractSummaryProvider;
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationPresenter;
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.ContractInformationActions;
import fr.lorveto.econsentement.checkcontractinformation.interactor.CheckContractInformationInteractor;
import fr.lorveto.econsentement.checkuserinformation.CguRepositoryModule;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationCacheFactory;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationDataSourceFactory;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationInteractorFactory;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationRepositoryFactory;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationStoreFactory;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationUseCaseFactory;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationViewHolder;
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationWaitingFactory;
import fr.lorveto.econsentement.checkuserinformation.ConsultContractModule;
import fr.lorveto.econsentement.checkuserinformation.PdfViewHolder;
import fr.lorveto.econsentement.checkuserinformation.SelectionViewHolder;
import fr.lorveto.econsentement.checkuserinformation.UpdateContractModule;
import fr.lorveto.econsentement.checkuserinformation.WaitingContractsModule;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CancelPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContactPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContractPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionPresenter;
import fr.lorveto.econsentement.checkuserinformation.interactor.CguPdfInteractor;
import fr.lorveto.econsentement.checkuserinformation.interactor.CheckUserInformationInteractor;
import fr.lorveto.econsentement.checkuserinformation.interactor.UpdateUserInformationInteractor;
import fr.lorveto.econsentement.checkuserinformation.repository.CguPdfRepository;
import fr.lorveto.econsentement.common.AttachmentCacheProvider;
import fr.lorveto.econsentement.common.CommonRepositoryFactory;
import fr.lorveto.econsentement.common.CommonUseCaseFactory;
import fr.lorveto.econsentement.common.CommonWaitingFactory;
import fr.lorveto.econsentement.common.ConsentSelection;
import fr.lorveto.econsentement.common.ConsentSelectionProvider;
import fr.lorveto.econsentement.common.ModuleDependencyFactory;
import fr.lorveto.econsentement.common.ModuleProviderFactory;
import fr.lorveto.econsentement.common.PersistenceFactory;
import fr.lorveto.econsentement.common.WaitingContractsInteractorProvider;
import fr.lorveto.econsentement.common.WaitingContractsRepositoryProvider;
import fr.lorveto.econsentement.common.WaitingContractsServiceProvider;
import fr.lorveto.econsentement.common.WaitingContractsUseCaseProvider;
import fr.lorveto.econsentement.confirmation.ConfirmationInfrastructureFactory;
import fr.lorveto.econsentement.confirmation.ConfirmationInteractorFactory;
import fr.lorveto.econsentement.confirmation.ConfirmationPresenter;
import fr.lorveto.econsentement.confirmation.ConfirmationRepositoryProvider;
import fr.lorveto.econsentement.confirmation.cancel.CancelConfirmationInfrastructureFactory;
import fr.lorveto.econsentement.confirmation.cancel.CancelConfirmationPresenter;
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationController;
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationDialogPresenter;
import fr.lorveto.econsentement.confirmation.cancel.interactor.CancelConfirmationInteractor;
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationController;
import fr.lorveto.econsentement.confirmation.interactor.ConfirmationInteractor;
import fr.lorveto.econsentement.cosignatories.CosignatoriesInfrastructureFactory;
import fr.lorveto.econsentement.cosignatories.CosignatoriesViewHolder;
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesController;
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesPresenter;
import fr.lorveto.econsentement.cosignatories.interactor.CosignatoriesInteractor;
import fr.lorveto.econsentement.longpolling.LongPollingInfrastructureFactory;
import fr.lorveto.econsentement.longpolling.LongPollingViewHolder;
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingController;
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingPresenter;
import fr.lorveto.econsentement.longpolling.interactor.Delayer;
import fr.lorveto.econsentement.longpolling.interactor.LongPollingInteractor;
import fr.lorveto.econsentement.validatecontract.CheckBoxRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.ConsentmentRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.ContractActionViewHolder;
import fr.lorveto.econsentement.validatecontract.ContractDataSourceProvider;
import fr.lorveto.econsentement.validatecontract.ContractDetailViewHolder;
import fr.lorveto.econsentement.validatecontract.ContractRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.ContractStatusViewHolder;
import fr.lorveto.econsentement.validatecontract.ContractViewHolder;
import fr.lorveto.econsentement.validatecontract.InitContractProvider;
import fr.lorveto.econsentement.validatecontract.SendOtpDeviceRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.SendOtpRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.SignPendingRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.ValidateContractCacheFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractClientFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractDataSourceFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractGatewayFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractLoaderFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractMapperFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractPendingDataFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractPendingFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractRemoteFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractStatusFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractStorageFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractUseCaseFactory;
import fr.lorveto.econsentement.validatecontract.ValidateContractWaitingContractsFactory;
import fr.lorveto.econsentement.validatecontract.ValidateOtpRepositoryProvider;
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailActions;
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailPresenter;
import fr.lorveto.econsentement.validatecontract.infrastructure.ContractDocumentPresenter;
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpActions;
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpPresenter;
import fr.lorveto.econsentement.validatecontract.infrastructure.PdfController;
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractActions;
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractPresenter;
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCheckBoxProvider;
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCollector;
import fr.lorveto.econsentement.validatecontract.interactor.ContractInteractor;
import fr.lorveto.econsentement.validatecontract.interactor.ContractRiskInteractor;
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationInteractor;
import fr.lorveto.econsentement.validatecontract.interactor.KeypassOtpDelegate;
import fr.lorveto.econsentement.validatecontract.interactor.SmsOtpDelegate;
import fr.lorveto.econsentement.validatecontract.interactor.ValidateContractInteractor;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.CheckContractInformationListener;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.CheckContractInformationMembersInjector;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.SignProcessCheckContractInformationStepFragment;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation.CheckUserInformationListener;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation.CheckUserInformationMembersInjector;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation.SignProcessCheckUserInformationStepFragment;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.ConfirmationListener;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.SignProcessConfirmationActivity;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.SignProcessConfirmationMembersInjector;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.ActivityBinder;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.SignProcessCancelConfirmationActivity;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.SignProcessCancelConfirmationMembersInjector;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories.ActivityInjector;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories.SignProcessCosignatoriesActivity;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories.SignProcessCosignatoriesMembersInjector;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract.ContractCallback;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract.SignProcessValidateContractStepFragment;
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract.ValidateContractMembersInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component of the e-signature flow. The screens get it from the ScopeManager, so one instance
 * lives from the first step until a screen disposes it; each create*Component call builds a new
 * subcomponent for the view holders it is given. The ConsentSelection and the InMemoryRepository
 * are scoped here and shared by every step, which is how the contract id and the choices made in
 * one step reach the next. Only the screens' own fields are injected: the base classes
 * (GreenActivity, PasswordVerifyingActivity) inject themselves from the main component.
 */
public final class DaggerSignProcessComponent {
  /**
   * Nothing is cached at this level. Every builder yields an independent component with its own
   * providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Parent component. It holds the main component, the two shared providers and the stateless
   * modules, creates the subcomponents, and builds the repositories that several steps use.
   */
  public static final class SignProcessComponentImpl implements SignProcessComponentFactory {
    /**
     * Handed to each subcomponent as its parent. That is how every subcomponent built from this
     * instance reads the same two providers and the same main component.
     */
    public final SignProcessComponentImpl self = this;

    /**
     * Source of all app-wide services, such as caches, the data source factory, error reporting,
     * context and resources. The getters are called again on every build rather than cached in
     * fields here.
     */
    public final MainComponent mainComponent;

    /**
     * Assigned once in initialize and only read afterwards. Every step calls get() on it, and
     * because it is memoized they all receive the same ConsentSelection.
     */
    public Provider<ConsentSelection> consentSelectionProvider;

    /**
     * Memoized like the selection. The validate step's checkbox provider, its OTP interactor and
     * its KeyPass delegate all get one InMemoryRepository per component.
     */
    public Provider<InMemoryRepository> inMemoryRepositoryProvider;

    // Stateless modules, one instance per component.
    public final WaitingContractsInteractorProvider waitingContractsInteractorModule = new WaitingContractsInteractorProvider();
    /**
     * The field names do not match what the modules produce. The interactor module above feeds
     * CommonWaitingFactory for contractCheckRepository, this one feeds CommonUseCaseFactory for
     * cosignatoriesRepository, and the use-case module below feeds CommonRepositoryFactory for
     * contractDataRepository.
     */
    public final WaitingContractsRepositoryProvider waitingContractsRepositoryModule = new WaitingContractsRepositoryProvider();
    public final WaitingContractsUseCaseProvider waitingContractsUseCaseModule = new WaitingContractsUseCaseProvider();
    /**
     * Used only by fileStorage.
     */
    public final AttachmentCacheProvider attachmentCacheModule = new AttachmentCacheProvider();
    /**
     * The names are crossed relative to the products. abandonContractModule builds the
     * ContractSender and cancelContractModule builds the AbandonContractRepository; both feed
     * cancelContractInteractor.
     */
    public final AbandonContractRepositoryFactory abandonContractModule = new AbandonContractRepositoryFactory();
    public final CancelContractRepositoryFactory cancelContractModule = new CancelContractRepositoryFactory();
    /**
     * contractDisplayInitModule feeds contractRepository, and consultContractModule feeds
     * contractSummaryRepository.
     */
    public final ContractDisplayInitFactory contractDisplayInitModule = new ContractDisplayInitFactory();
    public final ConsultContractModule consultContractModule = new ConsultContractModule();

    /**
     * The two modules come from Builder.build, which supplies new ones when none were set. The
     * providers are therefore ready before the constructor returns.
     */
    public SignProcessComponentImpl(ConsentSelectionProvider consentSelectionModule,
        WaitingContractsServiceProvider waitingContractsServiceModule, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      initialize(consentSelectionModule, waitingContractsServiceModule);
    }

    /**
     * Must run before any create*Component call, because every subcomponent dereferences these
     * providers and would fail on null.
     */
    public final void initialize(ConsentSelectionProvider consentSelectionModule,
        WaitingContractsServiceProvider waitingContractsServiceModule) {
      // Both providers are memoized: a bare factory would hand every step its own empty selection.
      this.consentSelectionProvider = DoubleCheck.provider(ModuleDependencyFactory.create(consentSelectionModule));
      // The InMemoryRepository comes from the waiting-contracts service module through
      // ModuleProviderFactory. DoubleCheck creates it on the first get() and returns that same
      // instance on every later call, including calls from other threads.
      this.inMemoryRepositoryProvider = DoubleCheck.provider(ModuleProviderFactory.create(waitingContractsServiceModule));
    }

    /**
     * Called by the user-information step with its four holders. Each call returns a new
     * subcomponent, but every subcomponent made here reads this component's selection and
     * in-memory repository.
     */
    @Override
    public CheckUserInformationListener createCheckUserInformationComponent(
        CheckUserInformationViewHolder signProcessCheckUserInformationLoadViewModule,
        SelectionViewHolder signProcessCheckUserInformationFieldsViewModule,
        PdfViewHolder signProcessCGUViewModule,
        CancelContractViewHolder signProcessCancelContractViewModule) {
      // A null holder fails here with a NullPointerException, when the subcomponent is created,
      // instead of later when a presenter first reaches its view.
      Preconditions.checkNotNull(signProcessCheckUserInformationLoadViewModule);
      Preconditions.checkNotNull(signProcessCheckUserInformationFieldsViewModule);
      Preconditions.checkNotNull(signProcessCGUViewModule);
      Preconditions.checkNotNull(signProcessCancelContractViewModule);
      return new CheckUserInformationComponentImpl(self, signProcessCheckUserInformationLoadViewModule,
          signProcessCheckUserInformationFieldsViewModule, signProcessCGUViewModule, signProcessCancelContractViewModule);
    }

    /**
     * The confirmation screen passes a ConfirmationPresenter. Here it acts as a view holder,
     * wrapped by ConfirmationInfrastructureFactory, and not as the presenter the interactor
     * reports to.
     */
    @Override
    public ConfirmationListener createConfirmationComponent(ConfirmationPresenter signProcessConfirmationModule) {
      Preconditions.checkNotNull(signProcessConfirmationModule);
      return new ConfirmationComponentImpl(self, signProcessConfirmationModule);
    }

    /**
     * Contract-information step. One holder is for its own view and one for the cancel flow.
     */
    @Override
    public CheckContractInformationListener createCheckContractInformationComponent(
        CheckContractInformationViewHolder checkContractInformationModule,
        CancelContractViewHolder signProcessCancelContractViewModule) {
      Preconditions.checkNotNull(checkContractInformationModule);
      Preconditions.checkNotNull(signProcessCancelContractViewModule);
      return new CheckContractInformationComponentImpl(self, checkContractInformationModule, signProcessCancelContractViewModule);
    }

    /**
     * Validate step. Separate holders for the bottom sheet, the contract PDF, the OTP entry and
     * the cancel flow, each wired to its own presenter in the subcomponent.
     */
    @Override
    public ContractCallback createValidateContractComponent(
        ContractViewHolder signProcessValidateContractBottomSheetViewModule,
        ContractActionViewHolder signProcessValidateContractPdfViewModule,
        ContractStatusViewHolder signProcessValidateContractOtpViewModule,
        CancelContractViewHolder signProcessCancelContractViewModule) {
      Preconditions.checkNotNull(signProcessValidateContractBottomSheetViewModule);
      Preconditions.checkNotNull(signProcessValidateContractPdfViewModule);
      Preconditions.checkNotNull(signProcessValidateContractOtpViewModule);
      Preconditions.checkNotNull(signProcessCancelContractViewModule);
      return new ValidateContractComponentImpl(self, signProcessValidateContractBottomSheetViewModule,
          signProcessValidateContractPdfViewModule, signProcessValidateContractOtpViewModule, signProcessCancelContractViewModule);
    }

    /**
     * For SignProcessActivity. Its PDF holder has the same ContractActionViewHolder type as the
     * validate step's, so both build their PDF controller the same way around different holders.
     */
    @Override
    public SignProcessActivityInjector createLongPollingComponent(
        LongPollingViewHolder signProcessLongPollingModule,
        ContractActionViewHolder signProcessValidateContractPdfViewModule,
        ContractDetailViewHolder signProcessValidateContractCertificateViewModule) {
      Preconditions.checkNotNull(signProcessLongPollingModule);
      Preconditions.checkNotNull(signProcessValidateContractPdfViewModule);
      Preconditions.checkNotNull(signProcessValidateContractCertificateViewModule);
      return new LongPollingComponentImpl(self, signProcessLongPollingModule,
          signProcessValidateContractPdfViewModule, signProcessValidateContractCertificateViewModule);
    }

    /**
     * Takes a CancelConfirmationPresenter as its only holder. This screen gets no cancel-contract
     * holder and no cancel flow.
     */
    @Override
    public ActivityBinder createCancelConfirmationComponent(CancelConfirmationPresenter cancelConfirmationModule) {
      Preconditions.checkNotNull(cancelConfirmationModule);
      return new CancelConfirmationComponentImpl(self, cancelConfirmationModule);
    }

    /**
     * Cosignatories list. One holder and no cancel flow.
     */
    @Override
    public ActivityInjector createCosignatoriesComponent(CosignatoriesViewHolder signProcessCosignatoriesModule) {
      Preconditions.checkNotNull(signProcessCosignatoriesModule);
      return new CosignatoriesComponentImpl(self, signProcessCosignatoriesModule);
    }

    // Bindings shared by several steps; each call builds a new instance.

    public final ContractDataRepository contractDataRepository() {
      // Used by the validate step, the long polling and the cancel confirmation. Each call builds
      // a new instance from the six main-component services, so each user holds its own.
      return CommonRepositoryFactory.create(waitingContractsUseCaseModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Used by the confirmation and cosignatories screens. Same six services as above, through
     * another factory and module.
     */
    public final CosignatoriesRepository cosignatoriesRepository() {
      return CommonUseCaseFactory.create(waitingContractsRepositoryModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Used by the cancel flow and by the long polling interactor.
     */
    public final ContractCheckRepository contractCheckRepository() {
      return CommonWaitingFactory.create(waitingContractsInteractorModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Unlike the three repositories above, this takes no date converter, only the cache manager,
     * data source factory, error reporter and OkHttp data source.
     */
    public final ContractSender contractSender() {
      return CancelContractInteractorFactory.create(abandonContractModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Third repository of the cancel flow. It also takes no date converter.
     */
    public final AbandonContractRepository abandonContractRepository() {
      return CancelContractWaitingFactory.create(cancelContractModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Takes no OkHttp data source, and the data source factory comes first. It is used by the
     * contract-information interactor, both PDF repositories and the confirmation interactor, each
     * with a new instance.
     */
    public final ContractRepository contractRepository() {
      return CheckContractInformationPersistenceFactory.create(contractDisplayInitModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Read by the user-information interactor and by the validate step's OTP interactor.
     */
    public final ContractSummaryRepository contractSummaryRepository() {
      return CheckUserInformationWaitingFactory.create(consultContractModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * The attachment cache folder under the application's cache dir.
     */
    public final FileStorage fileStorage() {
      // Builds a new FileStorage on every call. The CGU repository, both contract PDF repositories
      // and the signed contract repository each receive their own instance over the same folder.
      return PersistenceFactory.create(attachmentCacheModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final FileUriProvider fileUriProvider() {
      // Wraps the application context. It is injected into the contract-information fragment and
      // into SignProcessActivity.
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    /**
     * The cancel flow offered by the user-information, contract-information and validate steps,
     * reporting to the CancelContractView of the holder given.
     */
    public final CancelContractInteractor cancelContractInteractor(CancelContractViewHolder cancelContractViewHolder) {
      // Every call builds new repositories, a new presenter and a new interactor. Each step's
      // injector calls this twice: once for its CancelContractController and once inside its
      // actions or CancelPresenter. A step therefore holds two cancel interactors that share only
      // the selection and the view holder.
      return new CancelContractInteractor(contractCheckRepository(), contractSender(), abandonContractRepository(),
          consentSelectionProvider.get(), new CancelContractPresenter(
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
              CancelContractInfrastructureFactory.create(cancelContractViewHolder)));
    }
  }

  /**
   * Subcomponent of the user-information step: contact selection, CGU PDF and cancel flow.
   */
  public static final class CheckUserInformationComponentImpl implements CheckUserInformationListener {
    /**
     * Reached for the shared providers, the main component and the parent's repository methods.
     */
    public final SignProcessComponentImpl parent;

    /**
     * The load holder feeds CheckUserInformationPresenter, the fields holder feeds
     * SelectionPresenter and the CGU holder feeds PdfPresenter.
     */
    public final CheckUserInformationViewHolder loadViewModule;

    public final SelectionViewHolder fieldsViewModule;

    public final PdfViewHolder cguViewModule;

    public final CancelContractViewHolder cancelContractViewModule;

    /**
     * Created together with the subcomponent. waitingContractsModule feeds
     * checkInformationRepository, updateContractModule feeds contactUpdateRepository and
     * cguRepositoryModule feeds cguPdfRepository.
     */
    public final WaitingContractsModule waitingContractsModule;

    public final UpdateContractModule updateContractModule;

    public final CguRepositoryModule cguRepositoryModule;

    public CheckUserInformationComponentImpl(SignProcessComponentImpl parent,
        CheckUserInformationViewHolder loadViewModule, SelectionViewHolder fieldsViewModule,
        PdfViewHolder cguViewModule, CancelContractViewHolder cancelContractViewModule) {
      this.parent = parent;
      this.loadViewModule = loadViewModule;
      this.fieldsViewModule = fieldsViewModule;
      this.cguViewModule = cguViewModule;
      this.cancelContractViewModule = cancelContractViewModule;
      this.waitingContractsModule = new WaitingContractsModule();
      this.updateContractModule = new UpdateContractModule();
      this.cguRepositoryModule = new CguRepositoryModule();
    }

    /**
     * The only entry point: the fragment passes itself here after it obtains the subcomponent.
     */
    @Override
    public void onResult(SignProcessCheckUserInformationStepFragment fragment) {
      injectSignProcessCheckUserInformationStepFragment(fragment);
    }

    public final SignProcessCheckUserInformationStepFragment injectSignProcessCheckUserInformationStepFragment(
        SignProcessCheckUserInformationStepFragment instance) {
      // Fields are written in this order. Each value is a new object graph, so the interactor
      // inside this cancel controller is not the one inside cancelPresenter.
      SignProcessCancelMembersInjector.injectCancelContractPresenter(instance,
          new CancelContractController(parent.cancelContractInteractor(cancelContractViewModule)));
      // The field named as the user-info presenter receives the CancelPresenter, which pairs the
      // load interactor with a second cancel interactor.
      CheckUserInformationMembersInjector.injectUserInfoPresenter(instance, cancelPresenter());
      // Contact updates go through ContactPresenter.
      CheckUserInformationMembersInjector.injectUserInfoHelper(instance, contactPresenter());
      // The CGU PDF flow goes through ContractPresenter.
      CheckUserInformationMembersInjector.injectUserInfoRepository(instance, contractPresenter());
      return instance;
    }

    public final CancelPresenter cancelPresenter() {
      // The second cancel interactor of this step, on the same cancel holder as the first.
      return new CancelPresenter(checkUserInformationInteractor(), parent.cancelContractInteractor(cancelContractViewModule));
    }

    public final CheckUserInformationInteractor checkUserInformationInteractor() {
      // Loads the contract summary and user information for the shared selection. Its presenter
      // reaches the load holder through CheckUserInformationCacheFactory.
      return new CheckUserInformationInteractor(parent.consentSelectionProvider.get(), parent.contractSummaryRepository(),
          checkInformationRepository(), new CheckUserInformationPresenter(CheckUserInformationCacheFactory.create(loadViewModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider())));
    }

    /**
     * A different binding from the contract-information step's checkInformationRepository, which
     * uses another factory and module.
     */
    public final CheckInformationRepository checkInformationRepository() {
      return CheckUserInformationInteractorFactory.create(waitingContractsModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getLocalDateConverter()));
    }

    public final ContactPresenter contactPresenter() {
      // Writes the contact choice into the shared selection and reports through SelectionPresenter
      // to the fields holder.
      return new ContactPresenter(new UpdateUserInformationInteractor(parent.consentSelectionProvider.get(),
          new SelectionPresenter(CheckUserInformationStoreFactory.create(fieldsViewModule)), contactUpdateRepository()));
    }

    public final ContactUpdateRepository contactUpdateRepository() {
      // No date converter here.
      return CheckUserInformationUseCaseFactory.create(updateContractModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()));
    }

    public final ContractPresenter contractPresenter() {
      // Reads the shared selection and reports the PDF to the CGU holder through PdfPresenter.
      return new ContractPresenter(new CguPdfInteractor(parent.consentSelectionProvider.get(), cguPdfRepository(),
          new PdfPresenter(CheckUserInformationDataSourceFactory.create(cguViewModule))));
    }

    /**
     * The mock switch is the main component's feature flag, its only boolean binding.
     */
    public final CguPdfRepository cguPdfRepository() {
      // The feature flag is passed without a null check, unlike the other services. The file
      // storage is a new parent instance.
      return CheckUserInformationRepositoryFactory.create(cguRepositoryModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          parent.mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          parent.fileStorage());
    }
  }

  /**
   * Subcomponent of the contract-information step.
   */
  public static final class CheckContractInformationComponentImpl implements CheckContractInformationListener {
    public final SignProcessComponentImpl parent;

    public final CheckContractInformationViewHolder checkContractInformationModule;

    public final CancelContractViewHolder cancelContractViewModule;

    /**
     * contractSummaryModule feeds contractStatusRepository, contractSummaryFactoryModule feeds
     * checkInformationRepository, essentialInformationModule feeds contractInfoRepository and
     * contractListModule feeds synthesisRepository.
     */
    public final ContractSummaryProvider contractSummaryModule;

    public final ContractSummaryFactory contractSummaryFactoryModule;

    public final ContractEssentialInformationFactory essentialInformationModule;

    public final ContractListRepositoryFactory contractListModule;

    public CheckContractInformationComponentImpl(SignProcessComponentImpl parent,
        CheckContractInformationViewHolder checkContractInformationModule,
        CancelContractViewHolder cancelContractViewModule) {
      this.parent = parent;
      this.checkContractInformationModule = checkContractInformationModule;
      this.cancelContractViewModule = cancelContractViewModule;
      this.contractSummaryModule = new ContractSummaryProvider();
      this.contractSummaryFactoryModule = new ContractSummaryFactory();
      this.essentialInformationModule = new ContractEssentialInformationFactory();
      this.contractListModule = new ContractListRepositoryFactory();
    }

    /**
     * Entry point the contract-information fragment calls with itself.
     */
    @Override
    public void accept(SignProcessCheckContractInformationStepFragment fragment) {
      injectSignProcessCheckContractInformationStepFragment(fragment);
    }

    public final SignProcessCheckContractInformationStepFragment injectSignProcessCheckContractInformationStepFragment(
        SignProcessCheckContractInformationStepFragment instance) {
      // The cancel presenter is written first, then the actions, then the file URI helper.
      SignProcessCancelMembersInjector.injectCancelContractPresenter(instance,
          new CancelContractController(parent.cancelContractInteractor(cancelContractViewModule)));
      // The contract-info repository field receives ContractInformationActions, which pairs the
      // step interactor with a second cancel interactor.
      CheckContractInformationMembersInjector.injectContractInfoRepository(instance, contractInformationActions());
      // The same kind of helper that SignProcessActivity receives.
      CheckContractInformationMembersInjector.injectContractInfoHelper(instance, parent.fileUriProvider());
      return instance;
    }

    public final ContractInformationActions contractInformationActions() {
      return new ContractInformationActions(checkContractInformationInteractor(), parent.cancelContractInteractor(cancelContractViewModule));
    }

    /**
     * Combines five repositories, the session store and the shared selection. Its presenter
     * formats text through resources and reports failures through the error provider.
     */
    public final CheckContractInformationInteractor checkContractInformationInteractor() {
      return new CheckContractInformationInteractor(contractStatusRepository(), checkInformationRepository(),
          contractInfoRepository(), parent.contractRepository(), synthesisRepository(),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()),
          parent.consentSelectionProvider.get(),
          new CheckContractInformationPresenter(CheckContractInformationInfrastructureFactory.create(checkContractInformationModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider())));
    }

    public final ContractStatusRepository contractStatusRepository() {
      return CheckContractInformationUseCaseFactory.create(contractSummaryModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getLocalDateConverter()));
    }

    /**
     * Same six services as contractStatusRepository but in another order: the data source factory
     * and OkHttp data source come first.
     */
    public final CheckInformationRepository checkInformationRepository() {
      return CheckContractInformationInteractorFactory.create(contractSummaryFactoryModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getLocalDateConverter()));
    }

    public final ContractInfoRepository contractInfoRepository() {
      // No date converter and no context.
      return CheckContractInformationWaitingFactory.create(essentialInformationModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Built from the raw OkHttpClient, context and endpoint resolver instead of the cache-backed
     * services, with the same argument list as the long polling's contractFileRepository.
     */
    public final SynthesisRepository synthesisRepository() {
      return CheckContractInformationClientFactory.create(contractListModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()));
    }
  }

  /**
   * Subcomponent of the validate step: consent checkboxes, contract PDF and OTP (SMS or KeyPass).
   */
  public static final class ValidateContractComponentImpl implements ContractCallback {
    public final SignProcessComponentImpl parent;

    /**
     * Each holder feeds one presenter: the bottom sheet feeds ValidateContractPresenter, the PDF
     * holder ContractDocumentPresenter, the OTP holder OtpPresenter and the cancel holder
     * CancelContractPresenter.
     */
    public final ContractViewHolder bottomSheetViewModule;

    public final ContractActionViewHolder pdfViewModule;

    public final ContractStatusViewHolder otpViewModule;

    public final CancelContractViewHolder cancelContractViewModule;

    /**
     * contractDataSourceModule feeds contractFileRepository2 and waitingContractsModule feeds
     * waitingContractsRepository. consentmentModule feeds acceptanceRepository and checkBoxModule
     * feeds consentInitializationRepository.
     */
    public final ContractDataSourceProvider contractDataSourceModule;

    public final WaitingContractsRepositoryFactory waitingContractsModule;

    public final ConsentmentRepositoryProvider consentmentModule;

    public final CheckBoxRepositoryProvider checkBoxModule;

    /**
     * sendOtpDeviceModule feeds contractSubmitter, validateOtpModule feeds
     * signatureConfirmationRepository, sendOtpModule feeds otpKeyPassRepository and
     * signPendingModule feeds contractSignPendingRepository.
     */
    public final SendOtpDeviceRepositoryProvider sendOtpDeviceModule;

    public final ValidateOtpRepositoryProvider validateOtpModule;

    public final SendOtpRepositoryProvider sendOtpModule;

    public final SignPendingRepositoryProvider signPendingModule;

    /**
     * profileModule feeds both the status repository and its data source. keypassModule supplies
     * the Gson and SharedPreferences behind the preferences storage.
     */
    public final KeyPassStatusRepositoryFactory profileModule;

    public final KeypassRewriteModule keypassModule;

    public ValidateContractComponentImpl(SignProcessComponentImpl parent, ContractViewHolder bottomSheetViewModule,
        ContractActionViewHolder pdfViewModule, ContractStatusViewHolder otpViewModule,
        CancelContractViewHolder cancelContractViewModule) {
      this.parent = parent;
      this.bottomSheetViewModule = bottomSheetViewModule;
      this.pdfViewModule = pdfViewModule;
      this.otpViewModule = otpViewModule;
      this.cancelContractViewModule = cancelContractViewModule;
      // Every module is new per subcomponent. The data-source module is a different instance from
      // the long polling's, even though the type is the same.
      this.contractDataSourceModule = new ContractDataSourceProvider();
      this.waitingContractsModule = new WaitingContractsRepositoryFactory();
      this.consentmentModule = new ConsentmentRepositoryProvider();
      this.checkBoxModule = new CheckBoxRepositoryProvider();
      this.sendOtpDeviceModule = new SendOtpDeviceRepositoryProvider();
      this.validateOtpModule = new ValidateOtpRepositoryProvider();
      this.sendOtpModule = new SendOtpRepositoryProvider();
      this.signPendingModule = new SignPendingRepositoryProvider();
      this.profileModule = new KeyPassStatusRepositoryFactory();
      this.keypassModule = new KeypassRewriteModule();
    }

    /**
     * Entry point the validate fragment calls with itself.
     */
    @Override
    public void notify(SignProcessValidateContractStepFragment fragment) {
      injectSignProcessValidateContractStepFragment(fragment);
    }

    public final SignProcessValidateContractStepFragment injectSignProcessValidateContractStepFragment(
        SignProcessValidateContractStepFragment instance) {
      // Written in this order: the cancel presenter, then the PDF controller, the validate actions
      // and the OTP actions.
      SignProcessCancelMembersInjector.injectCancelContractPresenter(instance,
          new CancelContractController(parent.cancelContractInteractor(cancelContractViewModule)));
      ValidateContractMembersInjector.injectValidateContractHelper(instance, pdfController());
      ValidateContractMembersInjector.injectValidateContractRepository(instance, validateContractActions());
      ValidateContractMembersInjector.injectValidateContractPresenterDependency(instance, otpActions());
      return instance;
    }

    /**
     * Builds the same graph as LongPollingComponentImpl.pdfController, but reports to this step's
     * PDF holder.
     */
    public final PdfController pdfController() {
      return new PdfController(new ContractInteractor(parent.consentSelectionProvider.get(),
          new ContractDocumentPresenter(ValidateContractMapperFactory.create(pdfViewModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider())),
          contractFileRepository2()));
    }

    public final ContractFileRepository2 contractFileRepository2() {
      // Combines the raw OkHttpClient and endpoint resolver with a new parent contractRepository,
      // a new FileStorage, the OkHttp data source and the data source factory.
      return ValidateContractRemoteFactory.create(contractDataSourceModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getEndpointResolver()),
          parent.contractRepository(), parent.fileStorage(),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()));
    }

    public final ValidateContractActions validateContractActions() {
      // Pairs the validation interactor with this step's second cancel interactor.
      return new ValidateContractActions(contractValidationInteractor(), parent.cancelContractInteractor(cancelContractViewModule));
    }

    public final ContractValidationInteractor contractValidationInteractor() {
      // Receives the selection three times: directly, inside the acceptance collector and inside
      // the checkbox provider. The memoized provider makes all three the same object, so accepted
      // checkboxes and the contract id stay in one place.
      return new ContractValidationInteractor(parent.consentSelectionProvider.get(),
          new ValidateContractPresenter(ValidateContractDataSourceFactory.create(bottomSheetViewModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider()),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()), new DateFormatter()),
          parent.contractDataRepository(), waitingContractsRepository(),
          new AcceptanceCollector(parent.consentSelectionProvider.get(), acceptanceRepository()),
          new AcceptanceCheckBoxProvider(consentInitializationRepository(), parent.consentSelectionProvider.get(),
              parent.inMemoryRepositoryProvider.get()));
    }

    public final WaitingContractsRepository waitingContractsRepository() {
      // Obtained through ProvideWaitingContractsRepositoryFactory.provide rather than create. It
      // takes no date converter.
      return ProvideWaitingContractsRepositoryFactory.provide(waitingContractsModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()));
    }

    public final AcceptanceRepository acceptanceRepository() {
      // Arguments come in the order data source factory, error reporter, cache manager, with no
      // OkHttp data source.
      return ValidateContractPendingFactory.create(consentmentModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()));
    }

    public final ConsentInitializationRepository consentInitializationRepository() {
      // Same three services in the same order as acceptanceRepository. Its result goes to the
      // checkbox provider together with the shared in-memory repository.
      return ValidateContractUseCaseFactory.create(checkBoxModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()));
    }

    public final OtpActions otpActions() {
      // Both OTP delegates are built on every call, whichever one the interactor ends up using.
      // The interactor and the KeyPass delegate share the component's InMemoryRepository with the
      // checkbox provider.
      return new OtpActions(new ValidateContractInteractor(parent.consentSelectionProvider.get(),
          new OtpPresenter(ValidateContractStorageFactory.create(otpViewModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider())),
          parent.contractSummaryRepository(), parent.inMemoryRepositoryProvider.get(), smsOtpDelegate(), keypassOtpDelegate()));
    }

    public final SmsOtpDelegate smsOtpDelegate() {
      // SMS path: the shared selection, the contract submitter and the signature confirmation
      // repository. It does not use the in-memory repository.
      return new SmsOtpDelegate(parent.consentSelectionProvider.get(), contractSubmitter(), signatureConfirmationRepository());
    }

    public final ContractSubmitter contractSubmitter() {
      // The OTP repositories below add the OkHttp data source after the cache manager, except
      // otpKeyPassRepository, which takes none.
      return ValidateContractStatusFactory.create(sendOtpDeviceModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()));
    }

    public final SignatureConfirmationRepository signatureConfirmationRepository() {
      return ValidateContractLoaderFactory.create(validateOtpModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()));
    }

    public final KeypassOtpDelegate keypassOtpDelegate() {
      // KeyPass path: a new ThreadSleeper and a new StatusChecker on every call, plus the same
      // selection and in-memory repository as the rest of the step.
      return new KeypassOtpDelegate(otpKeyPassRepository(), contractSignPendingRepository(),
          parent.consentSelectionProvider.get(), parent.inMemoryRepositoryProvider.get(), new ThreadSleeper(), statusChecker());
    }

    public final OtpKeyPassRepository otpKeyPassRepository() {
      return ValidateContractCacheFactory.create(sendOtpModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()));
    }

    public final ContractSignPendingRepository contractSignPendingRepository() {
      return ValidateContractPendingDataFactory.create(signPendingModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Argument order follows the StatusChecker constructor; the status repository is built twice,
     * once here and once inside the KeyPassStatusChecker.
     */
    public final StatusChecker statusChecker() {
      return new StatusChecker(
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getNavigation()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getKeyPassStore()),
          statusRepository(),
          new ProfileInteractor(preferencesStorage()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getSdkConfig()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()),
          new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getKeyPassStore())));
    }

    public final StatusRepository statusRepository() {
      // Each call also builds a new status data source, so statusChecker ends up with two
      // repositories and two data sources.
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, statusDataSource(),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> statusDataSource() {
      // Typed with no request value (Unit) and a JsonKeyPassStatusResponse result.
      return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()));
    }

    public final PreferencesStorage preferencesStorage() {
      // Builds a new Gson and a new SharedPreferences on every call.
      return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassModule));
    }

    public final SharedPreferences sharedPreferences() {
      // Obtained through the keypass module from the main component's context.
      return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getContext()));
    }
  }

  /**
   * Subcomponent of SignProcessActivity: long polling of the contract status, the certificate
   * detail and the contract PDF.
   */
  public static final class LongPollingComponentImpl implements SignProcessActivityInjector {
    public final SignProcessComponentImpl parent;

    public final LongPollingViewHolder longPollingModule;

    public final ContractActionViewHolder pdfViewModule;

    public final ContractDetailViewHolder certificateViewModule;

    /**
     * initContractModule feeds contractDetailsRepository and contractRepositoryModule feeds
     * contractFileRepository. contractDataSourceModule feeds the remote repository built inline in
     * pdfController.
     */
    public final InitContractProvider initContractModule;

    public final ContractRepositoryProvider contractRepositoryModule;

    public final ContractDataSourceProvider contractDataSourceModule;

    public LongPollingComponentImpl(SignProcessComponentImpl parent, LongPollingViewHolder longPollingModule,
        ContractActionViewHolder pdfViewModule, ContractDetailViewHolder certificateViewModule) {
      this.parent = parent;
      this.longPollingModule = longPollingModule;
      this.pdfViewModule = pdfViewModule;
      this.certificateViewModule = certificateViewModule;
      this.initContractModule = new InitContractProvider();
      this.contractRepositoryModule = new ContractRepositoryProvider();
      this.contractDataSourceModule = new ContractDataSourceProvider();
    }

    /**
     * Entry point SignProcessActivity calls with itself.
     */
    @Override
    public void inject(SignProcessActivity activity) {
      injectSignProcessActivity(activity);
    }

    /**
     * Field names and values differ. The long-polling repository field gets the controller, the
     * contract validator gets the certificate actions and the validate-contract presenter gets the
     * PDF controller.
     */
    public final SignProcessActivity injectSignProcessActivity(SignProcessActivity instance) {
      SignProcessActivityMembersInjector.injectLongPollingRepository(instance, longPollingController());
      SignProcessActivityMembersInjector.injectContractValidator(instance, certificateDetailActions());
      SignProcessActivityMembersInjector.injectValidateContractPresenter(instance, pdfController());
      SignProcessActivityMembersInjector.injectResourceHelper(instance, parent.fileUriProvider());
      return instance;
    }

    public final LongPollingController longPollingController() {
      // Reads through the contract data and contract check repositories for the shared selection,
      // waits through a new Delayer, and reports to the long-polling holder.
      return new LongPollingController(new LongPollingInteractor(parent.contractDataRepository(),
          parent.contractCheckRepository(), parent.consentSelectionProvider.get(), new Delayer(),
          new LongPollingPresenter(LongPollingInfrastructureFactory.create(longPollingModule))));
    }

    public final CertificateDetailActions certificateDetailActions() {
      // Details and file repositories with the shared selection. The presenter reaches the
      // certificate holder through ValidateContractGatewayFactory.
      return new CertificateDetailActions(new ContractRiskInteractor(contractDetailsRepository(), contractFileRepository(),
          parent.consentSelectionProvider.get(),
          new CertificateDetailPresenter(ValidateContractGatewayFactory.create(certificateViewModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider()))));
    }

    public final ContractDetailsRepository contractDetailsRepository() {
      // Uses the date converter but not the OkHttp data source.
      return ValidateContractWaitingContractsFactory.create(initContractModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getLocalDateConverter()));
    }

    public final ContractFileRepository contractFileRepository() {
      // Same argument list as the contract-information step's synthesisRepository, but built by a
      // different factory and module.
      return ValidateContractClientFactory.create(contractRepositoryModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()));
    }

    public final PdfController pdfController() {
      // Inlines what the validate step splits out into contractFileRepository2, using this
      // subcomponent's own data-source module.
      return new PdfController(new ContractInteractor(parent.consentSelectionProvider.get(),
          new ContractDocumentPresenter(ValidateContractMapperFactory.create(pdfViewModule),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider())),
          ValidateContractRemoteFactory.create(contractDataSourceModule,
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getOkHttpClient()),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getEndpointResolver()),
              parent.contractRepository(), parent.fileStorage(),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()))));
    }
  }

  /**
   * Subcomponent of the signature confirmation screen.
   */
  public static final class ConfirmationComponentImpl implements ConfirmationListener {
    public final SignProcessComponentImpl parent;

    /**
     * A ConfirmationPresenter used as a holder. The presenter the interactor reports to is the
     * infrastructure class with the same simple name, which is why the name is written in full
     * below.
     */
    public final ConfirmationPresenter confirmationModule;

    public final ConfirmationRepositoryProvider confirmationRepositoryModule;

    public ConfirmationComponentImpl(SignProcessComponentImpl parent, ConfirmationPresenter confirmationModule) {
      this.parent = parent;
      this.confirmationModule = confirmationModule;
      this.confirmationRepositoryModule = new ConfirmationRepositoryProvider();
    }

    /**
     * Entry point for the confirmation activity.
     */
    @Override
    public void bindActivity(SignProcessConfirmationActivity activity) {
      injectSignProcessConfirmationActivity(activity);
    }

    public final SignProcessConfirmationActivity injectSignProcessConfirmationActivity(SignProcessConfirmationActivity instance) {
      SignProcessConfirmationMembersInjector.injectConfirmationPresenter(instance, confirmationController());
      // The app review manager comes straight from the main component, checked for null.
      SignProcessConfirmationMembersInjector.injectAppReviewManager(instance,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getAppReview()));
      return instance;
    }

    public final ConfirmationController confirmationController() {
      // Reads the session store, the contract, cosignatories and signed-contract repositories and
      // the shared selection. Its presenter formats through resources and reports errors.
      return new ConfirmationController(new ConfirmationInteractor(
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()),
          parent.contractRepository(), parent.cosignatoriesRepository(), signedContractRepository(),
          parent.consentSelectionProvider.get(),
          new fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationPresenter(
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider()),
              Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()),
              ConfirmationInfrastructureFactory.create(confirmationModule))));
    }

    public final SignedContractRepository signedContractRepository() {
      // Gets its own new FileStorage from the parent.
      return ConfirmationInteractorFactory.create(confirmationRepositoryModule,
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(parent.mainComponent.getBnpOkHttpDataSource()),
          parent.fileStorage());
    }
  }

  /**
   * Subcomponent of the screen shown after a cancel, renounce or sign-later.
   */
  public static final class CancelConfirmationComponentImpl implements ActivityBinder {
    public final SignProcessComponentImpl parent;

    public final CancelConfirmationPresenter cancelConfirmationModule;

    public CancelConfirmationComponentImpl(SignProcessComponentImpl parent, CancelConfirmationPresenter cancelConfirmationModule) {
      this.parent = parent;
      this.cancelConfirmationModule = cancelConfirmationModule;
    }

    /**
     * Entry point for the cancel confirmation activity.
     */
    @Override
    public void bindActivity(SignProcessCancelConfirmationActivity activity) {
      injectSignProcessCancelConfirmationActivity(activity);
    }

    public final SignProcessCancelConfirmationActivity injectSignProcessCancelConfirmationActivity(
        SignProcessCancelConfirmationActivity instance) {
      // Needs only the contract data repository and the shared selection. The dialog presenter
      // formats dates with a new DateFormatter and text through resources.
      SignProcessCancelConfirmationMembersInjector.injectCancelConfirmationPresenter(instance,
          new CancelConfirmationController(new CancelConfirmationInteractor(parent.contractDataRepository(),
              parent.consentSelectionProvider.get(),
              new CancelConfirmationDialogPresenter(CancelConfirmationInfrastructureFactory.create(cancelConfirmationModule),
                  new DateFormatter(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources())))));
      return instance;
    }
  }

  /**
   * Subcomponent of the cosignatories list of the contract being signed.
   */
  public static final class CosignatoriesComponentImpl implements ActivityInjector {
    public final SignProcessComponentImpl parent;

    public final CosignatoriesViewHolder cosignatoriesModule;

    public CosignatoriesComponentImpl(SignProcessComponentImpl parent, CosignatoriesViewHolder cosignatoriesModule) {
      this.parent = parent;
      this.cosignatoriesModule = cosignatoriesModule;
    }

    /**
     * Entry point for the cosignatories activity.
     */
    @Override
    public void inject(SignProcessCosignatoriesActivity activity) {
      injectSignProcessCosignatoriesActivity(activity);
    }

    public final SignProcessCosignatoriesActivity injectSignProcessCosignatoriesActivity(SignProcessCosignatoriesActivity instance) {
      // Cosignatories repository plus the shared selection. The presenter formats dates and text
      // and reports errors through the error provider.
      SignProcessCosignatoriesMembersInjector.injectCosignatoriesPresenter(instance,
          new CosignatoriesController(new CosignatoriesInteractor(parent.cosignatoriesRepository(),
              parent.consentSelectionProvider.get(),
              new CosignatoriesPresenter(CosignatoriesInfrastructureFactory.create(cosignatoriesModule), new DateFormatter(),
                  Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider()),
                  Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources())))));
      return instance;
    }
  }

  public static final class Builder {
    /**
     * Left null unless set directly; build() then supplies a new default module for each build.
     */
    public ConsentSelectionProvider consentSelectionModule;

    public WaitingContractsServiceProvider waitingContractsServiceModule;

    public MainComponent mainComponent;

    public Builder() {}

    /**
     * A null argument fails here at once. Never calling this method fails later, in build().
     */
    public Builder mainComponent(MainComponent mainComponentParam) {
      this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }

    /**
     * Each build() gives a new component with its own selection; the ScopeManager keeps one until
     * a screen disposes it.
     */
    public SignProcessComponentFactory build() {
      if (consentSelectionModule == null) {
        this.consentSelectionModule = new ConsentSelectionProvider();
      }
      if (waitingContractsServiceModule == null) {
        this.waitingContractsServiceModule = new WaitingContractsServiceProvider();
      }
      // Throws when mainComponent() was never called, naming MainComponent in the message.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The providers are created in the constructor, so the component is ready to hand out
      // subcomponents as soon as it is returned.
      return new SignProcessComponentImpl(consentSelectionModule, waitingContractsServiceModule, mainComponent);
    }
  }
}
