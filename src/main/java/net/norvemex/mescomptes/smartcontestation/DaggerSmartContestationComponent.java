/*
 * Wires the object graphs behind the smart contestation screens: a root component is built from a
 * MainComponent and three modules, and nested child components inject one activity or fragment
 * each. The root owns two Dagger DoubleCheck providers, one for ConfigurationInMemory and one for
 * ReasonStatusHolder, and every child reaches them and the MainComponent through the root's static
 * accessors. Each child assembles a fresh chain for every injection, from a network DataSource
 * through a repository and an interactor to a presenter and the controller that is finally stored
 * on the screen. The only required call order is Builder.mainComponent(...) before build(), then
 * one of the root's child factory methods, then the child's inject-style method.
 */
package net.norvemex.mescomptes.smartcontestation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.edoc.ImageResizer;
import fr.lorveto.edoc.infrastructure.http.FileSizeReader;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.smartcontestation.attachment.AddAttachmentDataSourceFactory;
import fr.lorveto.smartcontestation.attachment.AttachmentApiFactory;
import fr.lorveto.smartcontestation.attachment.AttachmentDataSourceProvider;
import fr.lorveto.smartcontestation.attachment.AttachmentInfrastructureFactory;
import fr.lorveto.smartcontestation.attachment.AttachmentPresenter;
import fr.lorveto.smartcontestation.attachment.DeleteAttachmentDataSourceFactory;
import fr.lorveto.smartcontestation.attachment.GetAttachmentDataSourceFactory;
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentController;
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentDisplayPresenter;
import fr.lorveto.smartcontestation.attachment.infrastructure.FileHandler;
import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonPresenter;
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentEditPolicy;
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentInteractor;
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentRemover;
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentViewer;
import fr.lorveto.smartcontestation.attachment.repository.AttachmentUploadRepository;
import fr.lorveto.smartcontestation.attachment.repository.DeleteAttachmentRepository2;
import fr.lorveto.smartcontestation.attachment.repository.GetAttachmentRepository2;
import fr.lorveto.smartcontestation.attachment.repository.JsonAddAttachmentResponse;
import fr.lorveto.smartcontestation.attachment.repository.JsonDeleteAttachmentResponse;
import fr.lorveto.smartcontestation.attachment.repository.JsonGetAttachmentResponse;
import fr.lorveto.smartcontestation.common.CommonRepositoryFactory;
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler;
import fr.lorveto.smartcontestation.common.error.ErrorHandlerFactory;
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory;
import fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonComponentListener;
import fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonDataSourceFactory;
import fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonInfrastructureFactory;
import fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonRepositoryFactory;
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.AttachmentRequirementMapper;
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonController;
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonPresenter;
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ChooseReasonInteractor;
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ReasonInterceptor;
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ReasonValidator;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ChooseReasonRepository;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ContestationReasonMapper;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ReasonStatusHolder;
import fr.lorveto.smartcontestation.configuration.createdispute.CreateDisputeConfiguration;
import fr.lorveto.smartcontestation.configuration.createdispute.CreateDisputeDataSourceFactory;
import fr.lorveto.smartcontestation.configuration.createdispute.CreateDisputeInfrastructureFactory;
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeController;
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputePresenter;
import fr.lorveto.smartcontestation.configuration.createdispute.interactor.CreateDisputeInteractor;
import fr.lorveto.smartcontestation.configuration.createdispute.interactor.CreateDisputeRequestBuilder;
import fr.lorveto.smartcontestation.configuration.createdispute.repository.CreateDisputeRepository;
import fr.lorveto.smartcontestation.configuration.createdispute.repository.JsonSmartContestationCreateDisputeResponse;
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeRequest;
import fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorContainer;
import fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorDataSourceFactory;
import fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorInfrastructureFactory;
import fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardsDataSourceFactory;
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CardStateMapper;
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardEntryMapper;
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorController;
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorPresenter;
import fr.lorveto.smartcontestation.configuration.creditcardselector.interactor.CardSelectionInteractor;
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.StatusPillViewModelBuilder;
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CreditCardMapper;
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.JsonSmartContestationCardsResponse;
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.SmartContestationCardsRepository;
import fr.lorveto.smartcontestation.configuration.followup.FollowupDataSourceFactory;
import fr.lorveto.smartcontestation.configuration.followup.FollowupInfrastructureFactory;
import fr.lorveto.smartcontestation.configuration.followup.FollowupModule;
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupController;
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupPresenter;
import fr.lorveto.smartcontestation.configuration.followup.interactor.FollowupInteractor;
import fr.lorveto.smartcontestation.configuration.followup.repository.ContactsResponseMapper;
import fr.lorveto.smartcontestation.configuration.followup.repository.JsonSmartContestationContactsResponse;
import fr.lorveto.smartcontestation.configuration.followup.repository.SmartContestationContactsRepository;
import fr.lorveto.smartcontestation.configuration.operations.OperationsDataSourceFactory;
import fr.lorveto.smartcontestation.configuration.operations.OperationsDataSourceProvider;
import fr.lorveto.smartcontestation.configuration.operations.OperationsInfrastructureFactory;
import fr.lorveto.smartcontestation.configuration.operations.OperationsViewHolder;
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationMapper;
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsController;
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsPresenter;
import fr.lorveto.smartcontestation.configuration.operations.interactor.OperationsInteractor;
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationMapper;
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsRepository;
import fr.lorveto.smartcontestation.configuration.operations.repository.SmartContestationCardsRequestParams;
import fr.lorveto.smartcontestation.configuration.operations.repository.JsonSmartContestationOperationsResponse;
import fr.lorveto.smartcontestation.configuration.startprocess.StartProcessInfrastructureFactory;
import fr.lorveto.smartcontestation.configuration.startprocess.StartProcessPresenter;
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessTrigger;
import fr.lorveto.smartcontestation.configuration.startprocess.interactor.StartProcessInteractor;
import fr.lorveto.smartcontestation.configuration.summary.SummaryConfigFactory;
import fr.lorveto.smartcontestation.configuration.summary.SummaryPresenter;
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryInteractorGateway;
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryViewPresenter;
import fr.lorveto.smartcontestation.configuration.summary.interactor.SummaryInteractor;

import java.io.File;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.smartcontestation.attachment.AttachmentCallback;
import net.norvemex.mescomptes.smartcontestation.attachment.AttachmentFieldInjector;
import net.norvemex.mescomptes.smartcontestation.attachment.SmartContestationUploadAttachmentFragment;
import net.norvemex.mescomptes.smartcontestation.cardoperations.CardOperationsInjector;
import net.norvemex.mescomptes.smartcontestation.cardoperations.OperationCallback;
import net.norvemex.mescomptes.smartcontestation.cardoperations.SmartContestationErrorFragment;
import net.norvemex.mescomptes.smartcontestation.cardselection.CardSelectionCallback;
import net.norvemex.mescomptes.smartcontestation.cardselection.CardSelectionInjector;
import net.norvemex.mescomptes.smartcontestation.cardselection.SmartContestationStep1CardSelectionFragment;
import net.norvemex.mescomptes.smartcontestation.choosereason.ChooseReasonInjector;
import net.norvemex.mescomptes.smartcontestation.choosereason.ReasonSelectionListener;
import net.norvemex.mescomptes.smartcontestation.choosereason.SmartContestationStep3ChooseReasonFragment;
import net.norvemex.mescomptes.smartcontestation.createdispute.CreateDisputeInjector;
import net.norvemex.mescomptes.smartcontestation.createdispute.CreateDisputeInjector2;
import net.norvemex.mescomptes.smartcontestation.createdispute.SmartContestationCreateDisputeActivity;
import net.norvemex.mescomptes.smartcontestation.followup.FollowUpInjector;
import net.norvemex.mescomptes.smartcontestation.followup.SmartContestationStepFollowUpActivity;
import net.norvemex.mescomptes.smartcontestation.followup.StepFollowUpInjector;
import net.norvemex.mescomptes.smartcontestation.summary.SmartContestationStep4RecapitulatifFragment;
import net.norvemex.mescomptes.smartcontestation.summary.SummaryComponent;
import net.norvemex.mescomptes.smartcontestation.summary.SummaryInjector;

// Dependency graph of the smart contestation screens, built on top of the main component.
public final class DaggerSmartContestationComponent {

  /**
   * Returns a new Builder each time, and builders share no state. Each build() therefore yields an
   * independent root graph with its own scoped ConfigurationInMemory and ReasonStatusHolder, so
   * two graphs built this way never see each other's configuration.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the graph. It keeps the MainComponent, which supplies every platform service, and the
   * two scoped providers. Each factory method below returns a new child that holds this instance
   * as its parent. Children read the parent's state only through the static get* helpers at the
   * end of this class, which is why those helpers take the instance as an argument.
   */
  public static final class SmartContestationComponentImpl implements SmartContestationComponent {
    /**
     * Alias for this. Each child factory method passes it as the child's parent reference.
     */
    public final SmartContestationComponentImpl self = this;

    /**
     * Kept because createErrorHandler passes it to ErrorHandlerFactory on every call. The other
     * two modules are not stored; after initialize they live on only inside their DoubleCheck
     * providers.
     */
    public final fr.lorveto.smartcontestation.common.error.ContestationErrorHandlerFactory errorModule;

    /**
     * Every platform dependency used by the children comes from here. Most getters are wrapped in
     * Preconditions.checkNotNullFromComponent, so a null from MainComponent fails with a
     * NullPointerException at injection time instead of reaching a screen.
     */
    public final MainComponent mainComponent;

    /**
     * Assigned by initialize. Because it is DoubleCheck-wrapped, the first get() builds the
     * ConfigurationInMemory and every later get() from any child returns that same object. As a
     * result the interactors of the card selection, operations, reason, attachment, summary,
     * follow-up and create dispute chains all receive one shared instance per root component.
     */
    public Provider<ConfigurationInMemory> repositoryProvider;

    /**
     * Same lazy singleton pattern for ReasonStatusHolder. In this graph it is read only when
     * ChooseReasonComponentImpl builds its ReasonInterceptor, so repeated reason screens under one
     * root see the same holder.
     */
    public Provider<ReasonStatusHolder> chooseReasonRepositoryProvider;

    /**
     * Assigns mainComponent and errorModule before calling initialize. initialize works from its
     * parameters rather than these fields, so the two providers are non-null by the time the
     * constructor returns and any child can be created.
     */
    public SmartContestationComponentImpl(
        fr.lorveto.smartcontestation.common.RepositoryFactory commonModule,
        fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonModule chooseReasonModule,
        fr.lorveto.smartcontestation.common.error.ContestationErrorHandlerFactory errorModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.errorModule = errorModule;
      initialize(commonModule, chooseReasonModule, errorModule, mainComponent);
    }
    
    /**
     * Builds a new ContestationErrorHandler on every call; nothing here caches it, so every
     * presenter gets its own handler. The Context from MainComponent is null-checked, so a missing
     * context throws NullPointerException when the presenter is built.
     */
    public final ContestationErrorHandler createErrorHandler() {
      return ErrorHandlerFactory.create(
          errorModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }
    
    // The shared repositories are scoped to this component.
    public final void initialize(
        final fr.lorveto.smartcontestation.common.RepositoryFactory commonModule,
        final fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonModule chooseReasonModule,
        final fr.lorveto.smartcontestation.common.error.ContestationErrorHandlerFactory errorModule,
        final MainComponent mainComponent) {
      // DoubleCheck.provider memoizes the factory's result using double-checked locking. Replacing
      // it with the bare factory would hand each interactor its own ConfigurationInMemory, and
      // choices made on one screen would no longer be visible to the next.
      this.repositoryProvider = DoubleCheck.provider(CommonRepositoryFactory.create(commonModule));
      // Wrapped the same way so that ReasonInterceptor instances created by different
      // ChooseReasonComponentImpl children share one ReasonStatusHolder.
      this.chooseReasonRepositoryProvider =
          DoubleCheck.provider(ChooseReasonRepositoryFactory.create(chooseReasonModule));
    }

    
    /**
     * Every child factory method follows this pattern: Preconditions.checkNotNull rejects a null
     * module with a NullPointerException before any child exists. Each call returns a brand-new
     * child, so two calls produce children that share nothing except what the parent provides.
     */
    @Override
    public CreateDisputeInjector2 createDisputeComponent(
        CreateDisputeConfiguration module) {
      Preconditions.checkNotNull(module);
      return new CreateDisputeComponentImpl(self, module);
    }
    
    /**
     * Returns the child that injects SmartContestationUploadAttachmentFragment; the returned
     * AttachmentCallback performs the injection in onAttachment.
     */
    @Override
    public AttachmentCallback attachmentComponent(
        AttachmentDataSourceProvider module) {
      Preconditions.checkNotNull(module);
      return new AttachmentComponentImpl(self, module);
    }
    
    /**
     * Returns the child that injects SmartContestationErrorFragment through onOperationResult; the
     * module supplies the operations screen's infrastructure.
     */
    @Override
    public OperationCallback cardOperationsComponent(
        OperationsViewHolder module) {
      Preconditions.checkNotNull(module);
      return new CardOperationsComponentImpl(self, module);
    }
    
    /**
     * Returns the summary child; its SummaryPresenter module feeds SummaryConfigFactory when the
     * fragment's view presenter is built.
     */
    @Override
    public SummaryComponent summaryComponent(
        SummaryPresenter module) {
      Preconditions.checkNotNull(module);
      return new SummaryComponentImpl(self, module);
    }
    
    /**
     * Returns the child that injects SmartContestationDisplayAttachmentActivity, configured by the
     * AttachmentPresenter module.
     */
    @Override
    public DisplayAttachmentInjector displayAttachmentInjector(
        AttachmentPresenter module) {
      Preconditions.checkNotNull(module);
      return new AttachmentDisplayComponentImpl(self, module);
    }
    
    /**
     * Returns the child that injects SmartContestationStepFollowUpActivity, configured by the
     * FollowupModule.
     */
    @Override
    public StepFollowUpInjector followUpComponent(
        FollowupModule module) {
      Preconditions.checkNotNull(module);
      return new FollowUpComponentImpl(self, module);
    }
    
    /**
     * Returns the child for SmartContestationIntroductionActivity. That child builds its own card
     * and operations data-source providers instead of reusing those of the card selection or
     * operations children.
     */
    @Override
    public IntroductionInjector introductionInjector(
        StartProcessPresenter module) {
      Preconditions.checkNotNull(module);
      return new StartProcessComponentImpl(self, module);
    }
    
    /**
     * Returns the child that injects SmartContestationStep3ChooseReasonFragment through
     * onReasonSelected.
     */
    @Override
    public ReasonSelectionListener chooseReasonComponent(
        ChooseReasonComponentListener module) {
      Preconditions.checkNotNull(module);
      return new ChooseReasonComponentImpl(self, module);
    }
    
    /**
     * Returns the child that injects SmartContestationStep1CardSelectionFragment through
     * onCardSelected.
     */
    @Override
    public CardSelectionCallback cardSelectionComponent(
        CreditCardSelectorContainer module) {
      Preconditions.checkNotNull(module);
      return new CardSelectionComponentImpl(self, module);
    }

    

    /**
     * Static accessor children use to reach the parent's MainComponent; it returns the stored
     * reference without copying or checking it.
     */
    public static MainComponent getMainComponent(SmartContestationComponentImpl instance) {
      return instance.mainComponent;
    }
    

    /**
     * Returns the raw Provider, so the caller has to cast get() to ReasonStatusHolder. The
     * compiler does not check that cast, so a wrong target type would only surface as a
     * ClassCastException at runtime.
     */
    public static Provider getChooseReasonRepositoryProvider(SmartContestationComponentImpl instance) {
      return instance.chooseReasonRepositoryProvider;
    }
    

    /**
     * Also returns a raw Provider; every child casts get() to ConfigurationInMemory, relying on
     * the field's declared type.
     */
    public static Provider getRepositoryProvider(SmartContestationComponentImpl instance) {
      return instance.repositoryProvider;
    }

    /**
     * Delegates to createErrorHandler, so each call from a child yields a new handler rather than
     * a shared one.
     */
    public static ContestationErrorHandler getErrorHandler(SmartContestationComponentImpl instance) {
      return instance.createErrorHandler();
    }
  }

  /**
   * Injects SmartContestationStep4RecapitulatifFragment. Nothing is cached here, so every create method builds fresh objects;
   * only the ConfigurationInMemory comes from the parent's scoped provider.
   */
  public static final class SummaryComponentImpl implements SummaryComponent {
    /**
     * Alias for this, in the same way as in the root; it is not read anywhere inside this class.
     */
    public final SummaryComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    /**
     * Module passed in by the fragment's caller; createDataSource turns it into the summary
     * configuration on each call.
     */
    public final SummaryPresenter summaryModule;

    public SummaryComponentImpl(
        SmartContestationComponentImpl parent,
        SummaryPresenter summaryModule) {
      this.parent = parent;
      this.summaryModule = summaryModule;
    }
    
    /**
     * Builds a BatchManager from five MainComponent values. Only the environment is null-checked;
     * the app code, cache size and both retry values are passed unchecked.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Combines the module-derived summary configuration with Android Resources. Each call creates
     * a new SummaryViewPresenter, and with it a new config from SummaryConfigFactory.
     */
    public final SummaryViewPresenter createDataSource() {
      return new SummaryViewPresenter(
          SummaryConfigFactory.provideSummaryConfig(summaryModule),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()));
    }
    
    /**
     * Pairs a new view presenter with the shared ConfigurationInMemory, so the summary shows
     * whatever earlier steps stored in that root-scoped object.
     */
    public final SummaryInteractor createInteractor() {
      return new SummaryInteractor(
          createDataSource(),
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get());
    }
    
    /**
     * Top of the summary chain: gateway, then interactor, then view presenter and shared
     * configuration, all built fresh for this call.
     */
    public final SummaryInteractorGateway createInfrastructure() {
      return new SummaryInteractorGateway(createInteractor());
    }
    
    /**
     * Sets the three analytics-related fields first and the controller last, then returns the same
     * fragment. Calling it again on a fragment replaces its controller with a newly built chain
     * instead of reusing the old one.
     */
    public final SmartContestationStep4RecapitulatifFragment injectSummary(SmartContestationStep4RecapitulatifFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      SummaryInjector.injectController(instance, createInfrastructure());
      return instance;
    }
    
    /**
     * Entry point declared by SummaryComponent; it discards injectSummary's return value.
     */
    @Override
    public void inject(SmartContestationStep4RecapitulatifFragment summaryFragment) {
      injectSummary(summaryFragment);
    }
  }

  /**
   * Child for the create dispute activity. Besides the screen's controller, it fills the fields
   * that the activity's base classes expect: batch, analytics, endpoint resolver, rating and
   * session services.
   */
  public static final class CreateDisputeComponentImpl implements CreateDisputeInjector2 {
    public final CreateDisputeComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    /**
     * Module passed both to CreateDisputeDataSourceFactory and to
     * CreateDisputeInfrastructureFactory, so one configuration object drives both the network call
     * and the view side.
     */
    public final CreateDisputeConfiguration module;

    public CreateDisputeComponentImpl(
        SmartContestationComponentImpl parent,
        CreateDisputeConfiguration module) {
      this.parent = parent;
      this.module = module;
    }
    
    /**
     * Called twice by injectCreateDispute, once for BaseActivityInjector and once for
     * GreenActivityInjector, so the activity holds two distinct BatchManager instances built from
     * the same values.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Builds the request builder on top of the shared ConfigurationInMemory, so the dispute
     * request is assembled from the data earlier steps stored there.
     */
    public final CreateDisputeRequestBuilder createInteractorB() {
      return new CreateDisputeRequestBuilder(
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get());
    }
    
    /**
     * Passes the module, base data source, API URL, feature flag and APIM data source in that
     * order; the attachment factories take the flag before the URL, so the order differs per
     * factory. The flag is the only argument here without a null check.
     */
    public final DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse> createRepositoryCall() {
      return CreateDisputeDataSourceFactory.provideCreateDisputeDataSource(module, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Wraps the dispute call with MainComponent's cache manager and error reporter; both are
     * null-checked, so either being absent aborts injection.
     */
    public final CreateDisputeRepository createRepository() {
      return new CreateDisputeRepository(
          createRepositoryCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Each collaborator is built once for this interactor: presenter, repository, request builder,
     * and the shared configuration, which that request builder also holds, so both see the same
     * instance.
     */
    public final CreateDisputeInteractor createInteractor() {
      return new CreateDisputeInteractor(
          createDataSource(),
          createRepository(),
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get(),
          createInteractorB());
    }
    
    /**
     * Creates new CurrencyFormatter and DateFormatter instances and a new error handler per call.
     * The LocalDateConverter, Resources and versioning object come from MainComponent and are each
     * null-checked.
     */
    public final CreateDisputePresenter createDataSource() {
      return new CreateDisputePresenter(
          CreateDisputeInfrastructureFactory.provideInfrastructure(module),
          SmartContestationComponentImpl.getErrorHandler(parent),
          new CurrencyFormatter(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getLocalDateConverter()),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVersioning()));
    }
    
    /**
     * Root of the dispute chain that CreateDisputeInjector stores on the activity; every call
     * builds a separate interactor, repository and presenter.
     */
    public final CreateDisputeController createInfrastructure() {
      return new CreateDisputeController(createInteractor());
    }
    
    /**
     * EndPointResolver takes MainComponent's data source and endpoint resolver; each call creates
     * a new one.
     */
    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEndpointResolver()));
    }
    
    /**
     * Builds a NotationInteractor from the tag and save repositories; RatingPresenter below wraps
     * it.
     */
    public final NotationInteractor createNotation() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationSaveRepository()));
    }
    
    /**
     * Uses two executors and the feature flipper besides the notation interactor; all three are
     * null-checked.
     */
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotation(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAppExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
    }
    
    /**
     * Injects members in order from the most basic base class to the screen itself: BaseActivity,
     * BaseAuthenticated, Authenticated, GreenThemed, Green, then the dispute controller. Every
     * call builds new batch managers, resolver, rating presenter and controller chain, then
     * returns the same activity.
     */
    public final SmartContestationCreateDisputeActivity injectCreateDispute(SmartContestationCreateDisputeActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchProcessor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchProcessor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getLoginFeature()));
      // The controller is injected last, after all base-class services, so it is the last field to
      // be set once injection completes.
      CreateDisputeInjector.injectController(instance, createInfrastructure());
      return instance;
    }
    
    /**
     * Entry point declared by CreateDisputeInjector2; it drops the returned activity.
     */
    @Override
    public void inject(SmartContestationCreateDisputeActivity smartContestationCreateDisputeActivity) {
      injectCreateDispute(smartContestationCreateDisputeActivity);
    }
  }

  /**
   * Child for the follow-up activity; it follows the same base-class injection sequence as the
   * dispute child, with a contacts-fetching chain as the screen controller.
   */
  public static final class FollowUpComponentImpl implements StepFollowUpInjector {
    public final FollowUpComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    public final FollowupModule module;

    public FollowUpComponentImpl(
        SmartContestationComponentImpl parent,
        FollowupModule module) {
      this.parent = parent;
      this.module = module;
    }
    
    /**
     * As in the dispute child, injectFollowUp calls this twice, so two separate BatchManagers end
     * up on the activity.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * The request type is Unit, so the contacts call is made without request parameters. Arguments
     * go in the order module, data source, API URL, flag, APIM source.
     */
    public final DataSource<Unit, JsonSmartContestationContactsResponse> createRepositoryCall() {
      return FollowupDataSourceFactory.create(module, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Adds a fresh ContactsResponseMapper in front of the call, cache manager and error reporter
     * used by the other repositories.
     */
    public final SmartContestationContactsRepository createRepository() {
      return new SmartContestationContactsRepository(
          new ContactsResponseMapper(),
          createRepositoryCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Wraps the module-provided infrastructure in a new FollowupPresenter on each call.
     */
    public final FollowupPresenter createInfrastructure() {
      return new FollowupPresenter(FollowupInfrastructureFactory.provideInfrastructure(module));
    }
    
    /**
     * The argument order here is configuration, presenter, repository, unlike the presenter-first
     * order of most other interactors in this file; keep it when editing the constructor call.
     */
    public final FollowupInteractor createInteractor() {
      return new FollowupInteractor(
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get(),
          createInfrastructure(),
          createRepository());
    }
    
    /**
     * Despite the method name, it returns the FollowupController that FollowUpInjector stores on
     * the activity.
     */
    public final FollowupController createPresenter() {
      return new FollowupController(createInteractor());
    }
    
    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEndpointResolver()));
    }
    
    public final NotationInteractor createNotation() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationSaveRepository()));
    }
    
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotation(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAppExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
    }
    
    /**
     * Same injection order as injectCreateDispute; only the final controller differs, and it is
     * built fresh on every call.
     */
    public final SmartContestationStepFollowUpActivity injectFollowUp(SmartContestationStepFollowUpActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchProcessor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchProcessor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getLoginFeature()));
      FollowUpInjector.injectController(instance, createPresenter());
      return instance;
    }
    
    /**
     * Entry point declared by StepFollowUpInjector; it forwards to injectFollowUp.
     */
    @Override
    public void inject(SmartContestationStepFollowUpActivity smartContestationStepFollowUpActivity) {
      injectFollowUp(smartContestationStepFollowUpActivity);
    }
  }

  /**
   * Child for the attachment display activity. Its screen chain has no network data source: the
   * AttachmentViewer reads only the shared configuration and its presenter.
   */
  public static final class AttachmentDisplayComponentImpl implements DisplayAttachmentInjector {
    public final AttachmentDisplayComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    /**
     * This AttachmentPresenter is the module type from the fr.lorveto.smartcontestation.attachment
     * package, not the infrastructure presenter of the same simple name used by
     * AttachmentComponentImpl.
     */
    public final AttachmentPresenter module;

    public AttachmentDisplayComponentImpl(
        SmartContestationComponentImpl parent,
        AttachmentPresenter module) {
      this.parent = parent;
      this.module = module;
    }
    
    /**
     * Called twice during injectDisplayAttachment, producing two independent BatchManager
     * instances.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Despite its name, it builds the ReasonPresenter from the module's infrastructure and
     * Resources; Resources are null-checked.
     */
    public final ReasonPresenter createRepository() {
      return new ReasonPresenter(
          AttachmentInfrastructureFactory.provideInfrastructure(module),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()));
    }
    
    /**
     * Connects the shared ConfigurationInMemory to a new ReasonPresenter, so the displayed
     * attachments reflect what the upload screen stored in the root-scoped configuration.
     */
    public final AttachmentViewer createInteractor() {
      return new AttachmentViewer(
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get(),
          createRepository());
    }
    
    /**
     * Root of the display chain that DisplayAttachmentActivityInjector stores on the activity.
     */
    public final AttachmentDisplayPresenter createInfrastructure() {
      return new AttachmentDisplayPresenter(createInteractor());
    }
    
    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEndpointResolver()));
    }
    
    public final NotationInteractor createNotation() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationSaveRepository()));
    }
    
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotation(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAppExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
    }
    
    /**
     * Follows the same base-class injection order as the other activities, ending with the display
     * controller; a fresh chain is built for each call.
     */
    public final SmartContestationDisplayAttachmentActivity injectDisplayAttachment(SmartContestationDisplayAttachmentActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchProcessor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchProcessor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getLoginFeature()));
      DisplayAttachmentActivityInjector.injectController(instance, createInfrastructure());
      return instance;
    }
    
    /**
     * Entry point declared by DisplayAttachmentInjector; it forwards to injectDisplayAttachment.
     */
    @Override
    public void inject(SmartContestationDisplayAttachmentActivity smartContestationDisplayAttachmentActivity) {
      injectDisplayAttachment(smartContestationDisplayAttachmentActivity);
    }
  }

  /**
   * Child for the upload attachment fragment. Its controller uses two interactors: one for adding
   * and fetching files, and an AttachmentRemover for deleting them. Each draws on its own
   * repositories but shares the root's ConfigurationInMemory.
   */
  public static final class AttachmentComponentImpl implements AttachmentCallback {
    public final AttachmentComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    /**
     * Module shared by the add, get and delete factories and by AttachmentApiFactory, so one
     * object configures all three network calls and the presenter's view API.
     */
    public final AttachmentDataSourceProvider module;

    public AttachmentComponentImpl(
        SmartContestationComponentImpl parent,
        AttachmentDataSourceProvider module) {
      this.parent = parent;
      this.module = module;
    }
    
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Request type is File, so uploads send a file. This factory takes the feature flag before the
     * API URL, unlike the dispute, follow-up, card and operations factories.
     */
    public final DataSource<File, JsonAddAttachmentResponse> createAddCall() {
      return AddAttachmentDataSourceFactory.provideDataSource(module, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Wraps the upload call with the cache manager and error reporter; a new repository and call
     * are built on every call.
     */
    public final AttachmentUploadRepository createRepository() {
      return new AttachmentUploadRepository(
          createAddCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Request type is String, used as the input for fetching an attachment. Arguments follow the
     * same flag-before-URL order as createAddCall.
     */
    public final DataSource<String, JsonGetAttachmentResponse> createGetCall() {
      return GetAttachmentDataSourceFactory.provideDataSource(module, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Fetch repository; same cache manager and error reporter wiring as the upload and delete
     * repositories.
     */
    public final GetAttachmentRepository2 createRepositoryGet() {
      return new GetAttachmentRepository2(
          createGetCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Builds an AttachmentRequirementMapper from Resources; ChooseReasonComponentImpl builds the
     * same type the same way for its presenter.
     */
    public final AttachmentRequirementMapper createChooseReasonInfrastructure() {
      return new AttachmentRequirementMapper(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()));
    }
    
    /**
     * Written fully qualified because the imported simple name AttachmentPresenter refers to the
     * module type. Both createInteractorC and createInteractor call this, so the remover and the
     * main interactor each hold their own presenter instance.
     */
    public final fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentPresenter createInfrastructure() {
      return new fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentPresenter(
          AttachmentApiFactory.getApi(module),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()),
          createChooseReasonInfrastructure());
    }
    
    /**
     * Delete call, also keyed by a String request; parameter order matches the add and get
     * factories.
     */
    public final DataSource<String, JsonDeleteAttachmentResponse> createDeleteCall() {
      return DeleteAttachmentDataSourceFactory.provideDataSource(module, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Delete repository fed by the call above; only AttachmentRemover uses it.
     */
    public final DeleteAttachmentRepository2 createRepositoryDelete() {
      return new DeleteAttachmentRepository2(
          createDeleteCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Holds the shared ConfigurationInMemory. Like the presenter, it is built twice per
     * controller, once for the remover and once for the main interactor, but both copies read the
     * same configuration object.
     */
    public final AttachmentEditPolicy createInteractorB() {
      return new AttachmentEditPolicy((ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get());
    }
    
    /**
     * The remover receives the shared configuration, the delete repository, its own presenter and
     * its own edit policy.
     */
    public final AttachmentRemover createInteractorC() {
      return new AttachmentRemover(
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get(),
          createRepositoryDelete(),
          createInfrastructure(),
          createInteractorB());
    }
    
    /**
     * FileHandler receives the ContentResolver, which is null-checked, as is the ContentResolver
     * passed separately to AttachmentInteractor below.
     */
    public final FileHandler createDataSource() {
      return new FileHandler(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getContentResolver()));
    }
    
    /**
     * Receives nine collaborators in a fixed order; FileSizeReader and ImageResizer are created
     * new here. Changing the argument order must match AttachmentInteractor's constructor, because
     * several parameters are repositories of different types built by similarly named methods.
     */
    public final AttachmentInteractor createInteractor() {
      return new AttachmentInteractor(
          createDataSource(),
          new FileSizeReader(),
          new ImageResizer(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getContentResolver()),
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get(),
          createRepository(),
          createRepositoryGet(),
          createInfrastructure(),
          createInteractorB());
    }
    
    /**
     * Combines the main interactor and the remover; building one controller creates two presenters
     * and two edit policies, as noted above.
     */
    public final AttachmentController createPresenter() {
      return new AttachmentController(createInteractor(), createInteractorC());
    }
    
    /**
     * Fragments get only the three analytics fields and the controller, not the activity
     * base-class set; the controller is set last.
     */
    public final SmartContestationUploadAttachmentFragment injectAttachment(SmartContestationUploadAttachmentFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      AttachmentFieldInjector.injectController(instance, createPresenter());
      return instance;
    }
    
    /**
     * Despite the name, this is where the fragment is injected; it forwards to injectAttachment.
     */
    @Override
    public void onAttachment(SmartContestationUploadAttachmentFragment smartContestationUploadAttachmentFragment) {
      injectAttachment(smartContestationUploadAttachmentFragment);
    }
  }

  /**
   * Injects SmartContestationErrorFragment. operationsMapper is created once per component and reused by every
   * createRepositoryCall() call.
   */
  public static final class CardOperationsComponentImpl implements OperationCallback {
    public final CardOperationsComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    /**
     * Module type written fully qualified even though it is also imported; the result is the same
     * OperationsViewHolder class.
     */
    public final fr.lorveto.smartcontestation.configuration.operations.OperationsViewHolder module;

    public final OperationsDataSourceProvider operationsMapper;

    public CardOperationsComponentImpl(
        SmartContestationComponentImpl parent,
        fr.lorveto.smartcontestation.configuration.operations.OperationsViewHolder module) {
      this.parent = parent;
      this.module = module;
      this.operationsMapper = new OperationsDataSourceProvider();
    }
    
    /**
     * Built here in the same way as in the activity children; injectCardOperations does not use
     * it.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Gives each OperationMapper its own new DateFormatter.
     */
    public final OperationMapper createFormatter() {
      return new OperationMapper(new DateFormatter());
    }
    
    /**
     * Presenter built from module infrastructure, a fresh error handler and a fresh
     * OperationMapper.
     */
    public final OperationsPresenter createDataSource() {
      return new OperationsPresenter(
          OperationsInfrastructureFactory.provideInfrastructure(module),
          SmartContestationComponentImpl.getErrorHandler(parent),
          createFormatter());
    }
    
    /**
     * Calls createRepositoryCall, declared further down; Java resolves methods regardless of their
     * position in the class. Each repository also gets its own CardOperationMapper.
     */
    public final CardOperationsRepository createRepository() {
      return new CardOperationsRepository(
          new CardOperationMapper(),
          createRepositoryCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * The operations interactor combines presenter, repository and the shared configuration,
     * presenter first.
     */
    public final OperationsInteractor createInteractor() {
      return new OperationsInteractor(
          createDataSource(),
          createRepository(),
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get());
    }
    
    /**
     * Root of the operations chain that CardOperationsInjector stores on the fragment.
     */
    public final OperationsController createInfrastructure() {
      return new OperationsController(createInteractor());
    }
    
    /**
     * Reuses the operationsMapper field as the factory's first argument; argument order is
     * provider, data source, URL, flag, APIM source.
     */
    public final DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse> createRepositoryCall() {
      return OperationsDataSourceFactory.provideInfrastructure(operationsMapper, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Sets the analytics fields, then the controller, on SmartContestationErrorFragment, building
     * a new operations chain each time.
     */
    public final SmartContestationErrorFragment injectCardOperations(SmartContestationErrorFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      CardOperationsInjector.injectController(instance, createInfrastructure());
      return instance;
    }
    
    /**
     * Interface callback that performs the injection; it forwards to injectCardOperations.
     */
    @Override
    public void onOperationResult(SmartContestationErrorFragment operationResult) {
      injectCardOperations(operationResult);
    }
  }

  /**
   * Child for the card selection fragment. It keeps one CardRepositoryProvider and one
   * CreditCardSelectorDataSourceFactory for its whole lifetime and builds everything else per
   * injection.
   */
  public static final class CardSelectionComponentImpl implements CardSelectionCallback {
    public final CardSelectionComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    public final fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorContainer module;

    /**
     * Created in the constructor and passed to CardLocalRepositoryFactory.provide on every
     * createCardsRepository call.
     */
    public final CardRepositoryProvider cardsSource;

    /**
     * Created in the constructor and passed to CreditCardsDataSourceFactory.create on every
     * createCardsCall call.
     */
    public final CreditCardSelectorDataSourceFactory cardsCall;

    public CardSelectionComponentImpl(
        SmartContestationComponentImpl parent,
        fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorContainer module) {
      this.parent = parent;
      this.module = module;
      this.cardsSource = new CardRepositoryProvider();
      this.cardsCall = new CreditCardSelectorDataSourceFactory();
    }
    
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Builds presenter and repository in that order, then adds the shared configuration so the
     * selected card can be read by later steps' interactors.
     */
    public final CardSelectionInteractor createInteractor() {
      return new CardSelectionInteractor(
          createCardsInfrastructure(),
          createRepository(),
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get());
    }
    
    /**
     * Request type is Unit, so the cards call takes no request parameters; argument order is
     * factory, data source, URL, flag, APIM source.
     */
    public final DataSource<Unit, JsonSmartContestationCardsResponse> createCardsCall() {
      return CreditCardsDataSourceFactory.create(cardsCall, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Status pill builder from Resources and a new DateFormatter; it is created only inside
     * createFormatterInfrastructure.
     */
    public final StatusPillViewModelBuilder createHeaderInfrastructure() {
      return new StatusPillViewModelBuilder(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()), new DateFormatter());
    }
    
    /**
     * Entry mapper built from Resources, a new DateFormatter, a new CardTypeDrawableMapper and a
     * new status pill builder, so each presenter gets its own formatting objects.
     */
    public final CreditCardEntryMapper createFormatterInfrastructure() {
      return new CreditCardEntryMapper(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()),
          new DateFormatter(),
          new CardTypeDrawableMapper(),
          createHeaderInfrastructure());
    }
    
    /**
     * Presenter combining the module infrastructure, a fresh error handler and the entry mapper
     * above.
     */
    public final CreditCardSelectorPresenter createCardsInfrastructure() {
      return new CreditCardSelectorPresenter(
          CreditCardSelectorInfrastructureFactory.provideInfrastructure(module),
          SmartContestationComponentImpl.getErrorHandler(parent),
          createFormatterInfrastructure());
    }
    
    /**
     * Combines the local card repository from cardsSource with a new CardStateMapper.
     */
    public final CreditCardMapper createCardsRepository() {
      return new CreditCardMapper(
          CardLocalRepositoryFactory.provide(cardsSource),
          new CardStateMapper());
    }
    
    /**
     * The cards repository gets both the local mapper and the remote call, plus cache manager and
     * error reporter.
     */
    public final SmartContestationCardsRepository createRepository() {
      return new SmartContestationCardsRepository(
          createCardsRepository(),
          createCardsCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Root of the card selection chain that CardSelectionInjector stores on the fragment.
     */
    public final CreditCardSelectorController createInfrastructure() {
      return new CreditCardSelectorController(createInteractor());
    }
    
    /**
     * Same fragment injection order as the other fragment children: analytics fields, then the
     * controller.
     */
    public final SmartContestationStep1CardSelectionFragment injectCardSelection(SmartContestationStep1CardSelectionFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      CardSelectionInjector.injectController(instance, createInfrastructure());
      return instance;
    }
    
    /**
     * Interface callback that performs the injection; it forwards to injectCardSelection.
     */
    @Override
    public void onCardSelected(SmartContestationStep1CardSelectionFragment smartContestationStep1CardSelectionFragment) {
      injectCardSelection(smartContestationStep1CardSelectionFragment);
    }
  }

  /**
   * Child for the reason fragment. It is the only child in this file that reads the root's
   * ReasonStatusHolder provider.
   */
  public static final class ChooseReasonComponentImpl implements ReasonSelectionListener {
    public final ChooseReasonComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    public final fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonComponentListener module;

    public ChooseReasonComponentImpl(
        SmartContestationComponentImpl parent,
        fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonComponentListener module) {
      this.parent = parent;
      this.module = module;
    }
    
    /**
     * Same BatchManager construction as the other children; injectChooseReason does not use it.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Requirement mapper from Resources, built per presenter.
     */
    public final AttachmentRequirementMapper createChooseReasonInfrastructure() {
      return new AttachmentRequirementMapper(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()));
    }
    
    /**
     * Validator over the shared ConfigurationInMemory.
     */
    public final ReasonValidator createInteractorB() {
      return new ReasonValidator((ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get());
    }
    
    /**
     * Pairs a newly built ChooseReasonPresenter with the root-scoped ReasonStatusHolder; the raw
     * provider's result is cast explicitly.
     */
    public final ReasonInterceptor createInteractorC() {
      return new ReasonInterceptor(
          createInfrastructure(),
          (ReasonStatusHolder) SmartContestationComponentImpl.getChooseReasonRepositoryProvider(parent).get());
    }
    
    /**
     * Called both here by createInteractorC and by createInteractor, so each controller has two
     * separate presenters: one inside the interceptor and one inside the interactor.
     */
    public final ChooseReasonPresenter createInfrastructure() {
      return new ChooseReasonPresenter(
          ChooseReasonInfrastructureFactory.provideInfrastructure(module),
          SmartContestationComponentImpl.getErrorHandler(parent),
          createChooseReasonInfrastructure(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResources()));
    }
    
    /**
     * Request and response types tie this call to choose-reason payloads; argument order is
     * module, data source, URL, flag, APIM source.
     */
    public final DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse> createRepositoryCall() {
      return ChooseReasonDataSourceFactory.create(module, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Repository with a new ContestationReasonMapper ahead of the call, cache manager and error
     * reporter.
     */
    public final ChooseReasonRepository createRepository() {
      return new ChooseReasonRepository(
          new ContestationReasonMapper(),
          createRepositoryCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Five collaborators: presenter, repository, shared configuration, validator and interceptor.
     * Both the validator and the interceptor depend on root-scoped state, so the interactor ends
     * up sharing those objects with other screens.
     */
    public final ChooseReasonInteractor createInteractor() {
      return new ChooseReasonInteractor(
          createInfrastructure(),
          createRepository(),
          (ConfigurationInMemory) SmartContestationComponentImpl.getRepositoryProvider(parent).get(),
          createInteractorB(),
          createInteractorC());
    }
    
    /**
     * Returns the ChooseReasonController that ChooseReasonInjector stores on the fragment.
     */
    public final ChooseReasonController createPresenter() {
      return new ChooseReasonController(createInteractor());
    }
    
    /**
     * Analytics fields first, then the controller; a new chain is built on each call.
     */
    public final SmartContestationStep3ChooseReasonFragment injectChooseReason(SmartContestationStep3ChooseReasonFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      ChooseReasonInjector.injectController(instance, createPresenter());
      return instance;
    }
    
    /**
     * Interface callback that performs the injection; it forwards to injectChooseReason.
     */
    @Override
    public void onReasonSelected(SmartContestationStep3ChooseReasonFragment smartContestationStep3ChooseReasonFragment) {
      injectChooseReason(smartContestationStep3ChooseReasonFragment);
    }
  }

  /**
   * Child for the introduction activity. It fetches both cards and card operations, so it holds
   * its own instances of the providers that CardSelectionComponentImpl and
   * CardOperationsComponentImpl keep separately.
   */
  public static final class StartProcessComponentImpl implements IntroductionInjector {
    public final StartProcessComponentImpl self = this;
    
    public final SmartContestationComponentImpl parent;

    public final fr.lorveto.smartcontestation.configuration.startprocess.StartProcessPresenter module;

    /**
     * One local card provider per child, reused by every createCardsRepository call here.
     */
    public final CardRepositoryProvider cardsSource;

    public final CreditCardSelectorDataSourceFactory cardsCall;

    /**
     * Operations data-source provider for this child only; it is not shared with
     * CardOperationsComponentImpl's operationsMapper.
     */
    public final OperationsDataSourceProvider operationsCall;

    public StartProcessComponentImpl(
        SmartContestationComponentImpl parent,
        fr.lorveto.smartcontestation.configuration.startprocess.StartProcessPresenter module) {
      this.parent = parent;
      this.module = module;
      this.cardsSource = new CardRepositoryProvider();
      this.cardsCall = new CreditCardSelectorDataSourceFactory();
      this.operationsCall = new OperationsDataSourceProvider();
    }
    
    /**
     * Called twice in injectIntroduction, so the activity receives two separate BatchManagers.
     */
    public final BatchManager createBatchProcessor() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEnvironment()),
          SmartContestationComponentImpl.getMainComponent(parent).getAppCode(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxCacheSize(),
          SmartContestationComponentImpl.getMainComponent(parent).getRetryCount(),
          SmartContestationComponentImpl.getMainComponent(parent).getMaxRetries());
    }
    
    /**
     * Same operations call wiring as in CardOperationsComponentImpl, but built on this child's
     * operationsCall.
     */
    public final DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse> createOperationsCall() {
      return OperationsDataSourceFactory.provideInfrastructure(operationsCall, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Same cards call wiring as in CardSelectionComponentImpl, but built on this child's
     * cardsCall.
     */
    public final DataSource<Unit, JsonSmartContestationCardsResponse> createCardsCall() {
      return CreditCardsDataSourceFactory.create(cardsCall, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApiUrl()), SmartContestationComponentImpl.getMainComponent(parent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getApimDataSource()));
    }
    
    /**
     * Operations repository built with a fresh CardOperationMapper, cache manager and error
     * reporter.
     */
    public final CardOperationsRepository createOperationsRepository() {
      return new CardOperationsRepository(
          new CardOperationMapper(),
          createOperationsCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Local card mapper built from this child's cardsSource and a new CardStateMapper.
     */
    public final CreditCardMapper createCardsRepository() {
      return new CreditCardMapper(
          CardLocalRepositoryFactory.provide(cardsSource),
          new CardStateMapper());
    }
    
    /**
     * Cards repository combining the local mapper and the remote call.
     */
    public final SmartContestationCardsRepository createRepository() {
      return new SmartContestationCardsRepository(
          createCardsRepository(),
          createCardsCall(),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCacheManager()),
          Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorReporter()));
    }
    
    /**
     * Written fully qualified because the imported StartProcessPresenter is the module type from a
     * different package; this one wraps the module's infrastructure.
     */
    public final fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessPresenter createStartProcessInfrastructure() {
      return new fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessPresenter(StartProcessInfrastructureFactory.provideInfrastructure(module));
    }
    
    /**
     * Unlike every other interactor built in this file, it gets no ConfigurationInMemory: only the
     * presenter and the cards and operations repositories.
     */
    public final StartProcessInteractor createInteractor() {
      return new StartProcessInteractor(
          createStartProcessInfrastructure(),
          createRepository(),
          createOperationsRepository());
    }
    
    /**
     * Root of the start chain that IntroductionActivityInjector stores on the activity.
     */
    public final StartProcessTrigger createInfrastructure() {
      return new StartProcessTrigger(createInteractor());
    }
    
    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDataSource()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getEndpointResolver()));
    }
    
    public final NotationInteractor createNotation() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNotationSaveRepository()));
    }
    
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotation(), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAppExecutor()), Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
    }
    
    /**
     * Same base-class injection order as the other activities, ending with the start process
     * controller.
     */
    public final SmartContestationIntroductionActivity injectIntroduction(SmartContestationIntroductionActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchProcessor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchProcessor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(SmartContestationComponentImpl.getMainComponent(parent).getLoginFeature()));
      IntroductionActivityInjector.injectStartProcessController(instance, createInfrastructure());
      return instance;
    }
    
    /**
     * Entry point declared by IntroductionInjector; it forwards to injectIntroduction.
     */
    @Override
    public void inject(SmartContestationIntroductionActivity smartContestationIntroductionActivity) {
      injectIntroduction(smartContestationIntroductionActivity);
    }
  }

  /**
   * Collects the root's inputs. Only mainComponent has a setter; the three module fields are
   * public and default to new instances inside build().
   */
  public static final class Builder {
    public fr.lorveto.smartcontestation.common.RepositoryFactory commonModule;

    public fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonModule chooseReasonModule;

    public fr.lorveto.smartcontestation.common.error.ContestationErrorHandlerFactory errorModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * Missing modules are created with their no-argument constructors and stored back on the
     * builder, so a second build() from the same builder reuses those module instances. A missing
     * MainComponent makes checkBuilderRequirement throw IllegalStateException naming
     * MainComponent.
     */
    public SmartContestationComponent build() {
      if (commonModule == null) {
        this.commonModule = new fr.lorveto.smartcontestation.common.RepositoryFactory();
      }
      if (chooseReasonModule == null) {
        this.chooseReasonModule = new fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonModule();
      }
      if (errorModule == null) {
        this.errorModule = new fr.lorveto.smartcontestation.common.error.ContestationErrorHandlerFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new SmartContestationComponentImpl(commonModule, chooseReasonModule, errorModule, mainComponent);
    }

    /**
     * Rejects null immediately with a NullPointerException instead of waiting for build(); it
     * returns this so calls can be chained before build().
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
