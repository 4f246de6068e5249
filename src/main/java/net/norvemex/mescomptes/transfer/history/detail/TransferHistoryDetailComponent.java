/*
 * Assembles everything a TransferHistoryDetailActivity needs. The FormatterProvider builder
 * gathers a MainComponent, two required collaborators and ten optional modules, creates a default
 * for any optional module it was not given, and passes all of them to
 * TransferHistoryDetailComponentImpl. The constructor stores most modules in fields and runs
 * initialize(), which sets up shared providers; three of them are memoized through DoubleCheck, so
 * every later request reuses the same value. inject() then fills the activity's inherited fields
 * from the MainComponent. Its last step builds a PermanentTransferHistoryDetailController over a
 * TransferDetailInteractor that takes fourteen inputs, most of them created on demand.
 */
package net.norvemex.mescomptes.transfer.history.detail;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.FormatterFactory;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.formatter.NumberFormatterFactory;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.HistoryDetailFactory;
import fr.lorveto.transfer.HistoryDetailModule;
import fr.lorveto.transfer.PermanentConfigurationFactory;
import fr.lorveto.transfer.TransferModule;
import fr.lorveto.transfer.common.PermanentTransferErrorMapper;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration;
import fr.lorveto.transfer.configuration.permanent.validation.AlimentationAutomatiqueControlFactory;
import fr.lorveto.transfer.configuration.permanent.validation.ControlVpeRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferControlRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentValidationRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionVppFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionVppGatewayFactory;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository;
import fr.lorveto.transfer.confirmation.permanent.ConfirmationPermanentRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanent.PermanentRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository;
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository;
import fr.lorveto.transfer.confirmation.permanentv2.PermanentTransferRegisterRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanentv2.RegisterVpeRepositoryFactory;
import fr.lorveto.transfer.history.detail.TransferDetailModule;
import fr.lorveto.transfer.history.detail.TransferDetailRepositoryFactory;
import fr.lorveto.transfer.history.detail.infrastructure.HistoryDetailInfrastructure;
import fr.lorveto.transfer.history.detail.infrastructure.PermanentTransferHistoryDetailController;
import fr.lorveto.transfer.history.detail.infrastructure.RepartitionLabelMapper;
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailMapper;
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailPresenter;
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailView;
import fr.lorveto.transfer.history.detail.infrastructure.TransferModifyPresenter;
import fr.lorveto.transfer.history.detail.interactor.TransferDetailInteractor;
import fr.lorveto.transfer.history.detail.repository.TransferDeleteRepository;
import fr.lorveto.transfer.history.permanent.PermanentHistoryController;
import fr.lorveto.transfer.history.permanent.PermanentHistoryViewFactory;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorPresenter;
import fr.lorveto.transfer.history.scheduled.ScheduledTransferHistoryRepositoryFactory;
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.transfer.FeeLabelsFactory;
import net.norvemex.mescomptes.transfer.history.permanent.PermanentHistoryRepositoryFactory;
import net.norvemex.mescomptes.transfer.history.permanent.PermanentTransferHistoryPresenter;

/**
 * Holds no state itself; builder() returns a fresh FormatterProvider on each call.
 */
public final class TransferHistoryDetailComponent{
  public static TransferHistoryDetailComponent.FormatterProvider builder(){
    // The null fills the TransferHistoryDetailBuilderAccess parameter, which that constructor
    // ignores before chaining to the no-argument one.
    return new TransferHistoryDetailComponent.FormatterProvider(null);
  }

  /**
   * Builder.
   */
  public static final class FormatterProvider{
    /**
     * Required: it is set through applicationComponent(), and build() checks it last.
     */
    public MainComponent mainComponent;

    /**
     * Required: it is set through permanentComponent(). It reaches only initialize(), where it
     * seeds the memoized TransferHistoryDetailView provider.
     */
    public PermanentHistoryController permanentComponent;

    /**
     * This field and the later optional ones get a default instance from build() when left null.
     * They have no setters, so a different module can only be supplied by assigning the public
     * field.
     */
    public ScheduledTransferHistoryRepositoryFactory scheduledComponent;

    public HistoryDetailModule restComponent;

    public TransferDetailModule detailModule;

    /**
     * Fully qualified because the imported TransferDetailModule is a different type, used for
     * detailModule.
     */
    public net.norvemex.mescomptes.transfer.TransferDetailModule permanentConfigModule;

    public RestitutionRepositoryFactory validationModule;

    /**
     * Required: it is set through permanentGroupModule(). In the implementation it ends up in the
     * field named permanentComponent.
     */
    public PermanentTransferHistoryPresenter permanentGroupModule;

    public PermanentTransferRegisterRepositoryFactory confirmationModule;

    public PermanentTransferControlRepositoryFactory validationHandlerModule;

    public TransferModule restModule;

    public AlimentationAutomatiqueControlFactory controlModule;

    public PermanentRepositoryFactory confirmationPermanentModule;

    public FormatterProvider(){}

    public FormatterProvider(final TransferHistoryDetailBuilderAccess access){
      this();
    }

    /**
     * A null argument fails immediately with NullPointerException. Returns this for chaining.
     */
    public TransferHistoryDetailComponent.FormatterProvider applicationComponent(final MainComponent applicationComponent){
      mainComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The order matters for which error appears. permanentComponent is checked first, then the ten
     * defaults are filled, then permanentGroupModule and mainComponent are checked. A failed check
     * throws IllegalStateException after the defaults have already been written into this builder,
     * so a retry reuses them. Example: with both collaborators set but no MainComponent, ten
     * defaults are created and build() then throws naming MainComponent.
     */
    public TransferHistoryDetailInjector build(){
      Preconditions.checkBuilderRequirement(permanentComponent, PermanentHistoryController.class);
      if(scheduledComponent == null){
        this.scheduledComponent = new ScheduledTransferHistoryRepositoryFactory();
      }
      if(restComponent == null){
        this.restComponent = new HistoryDetailModule();
      }
      if(detailModule == null){
        this.detailModule = new TransferDetailModule();
      }
      if(permanentConfigModule == null){
        this.permanentConfigModule = new net.norvemex.mescomptes.transfer.TransferDetailModule();
      }
      if(validationModule == null){
        this.validationModule = new RestitutionRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(permanentGroupModule, PermanentTransferHistoryPresenter.class);
      if(confirmationModule == null){
        this.confirmationModule = new PermanentTransferRegisterRepositoryFactory();
      }
      if(validationHandlerModule == null){
        this.validationHandlerModule = new PermanentTransferControlRepositoryFactory();
      }
      if(restModule == null){
        this.restModule = new TransferModule();
      }
      if(controlModule == null){
        this.controlModule = new AlimentationAutomatiqueControlFactory();
      }
      if(confirmationPermanentModule == null){
        this.confirmationPermanentModule = new PermanentRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The argument order must match the implementation constructor. The final null selects the
      // TransferHistoryDetailComponentAccess overload, which only delegates.
      return new TransferHistoryDetailComponent.TransferHistoryDetailComponentImpl(permanentComponent, scheduledComponent,
          restComponent, detailModule, permanentConfigModule, validationModule, permanentGroupModule, confirmationModule,
          validationHandlerModule, restModule, controlModule, confirmationPermanentModule, this.mainComponent, null);
    }

    /**
     * Rejects null at once and returns this for chaining. permanentGroupModule() below follows the
     * same pattern.
     */
    public TransferHistoryDetailComponent.FormatterProvider permanentComponent(
        final PermanentHistoryController permanentComponent){
      this.permanentComponent = Preconditions.checkNotNull(permanentComponent);
      return this;
    }

    public TransferHistoryDetailComponent.FormatterProvider permanentGroupModule(
        final PermanentTransferHistoryPresenter permanentGroupModule){
      this.permanentGroupModule = Preconditions.checkNotNull(permanentGroupModule);
      return this;
    }
  }

  /**
   * Implementation of the component.
   */
  public static final class TransferHistoryDetailComponentImpl implements TransferHistoryDetailInjector{
    /**
     * Module instances kept for the on-demand create methods. The field permanentComponent holds
     * the PermanentTransferHistoryPresenter, not the builder's PermanentHistoryController of the
     * same name.
     */
    public final MainComponent mainComponent;
    public final ScheduledTransferHistoryRepositoryFactory scheduledComponent;
    public final RestitutionRepositoryFactory validationComponent;
    public final PermanentTransferHistoryPresenter permanentComponent;
    public final TransferDetailModule detailComponent;
    public final PermanentTransferRegisterRepositoryFactory confirmationComponent;
    public final PermanentTransferControlRepositoryFactory validationHandlerComponent;
    /**
     * validationRepositoryComponent holds the AlimentationAutomatiqueControlFactory, and
     * confirmationRepositoryComponent holds the PermanentRepositoryFactory.
     */
    public final AlimentationAutomatiqueControlFactory validationRepositoryComponent;
    public final PermanentRepositoryFactory confirmationRepositoryComponent;
    public final TransferHistoryDetailComponent.TransferHistoryDetailComponentImpl self = this;

    /**
     * These providers are set in initialize(). resourcesProvider, repositoryFactory and
     * presenterFactory are wrapped by DoubleCheck.provider, so each creates its value on the first
     * get() and returns that same instance for the life of this component.
     */
    public javax.inject.Provider<TransferHistoryDetailView> resourcesProvider;
    public javax.inject.Provider<PermanentTransferConfiguration> repositoryFactory;
    public javax.inject.Provider<HistoryDetailInfrastructure> presenterFactory;
    /**
     * resourcesFactory is not memoized and asks the MainComponent for Resources on every get().
     * formatterFactory is not wrapped by DoubleCheck here.
     */
    public javax.inject.Provider<Resources> resourcesFactory;
    public javax.inject.Provider<IbanFormatter> formatterFactory;

    /**
     * The app-side TransferDetailModule. It is used only by createDetailInfrastructure to build
     * fee labels.
     */
    public final net.norvemex.mescomptes.transfer.TransferDetailModule permanentFactory;

    /**
     * Stores ten of the thirteen inputs. The PermanentHistoryController, HistoryDetailModule and
     * TransferModule are used only inside initialize() and are not kept.
     */
    public TransferHistoryDetailComponentImpl(
        final PermanentHistoryController p_permanentComponent,
        final ScheduledTransferHistoryRepositoryFactory p_scheduledModule,
        final HistoryDetailModule p_restComponent,
        final TransferDetailModule p_detailModule,
        final net.norvemex.mescomptes.transfer.TransferDetailModule permanentConfigModule,
        final RestitutionRepositoryFactory p_validationModule,
        final PermanentTransferHistoryPresenter p_permanentGroupModule,
        final PermanentTransferRegisterRepositoryFactory p_confirmationModule,
        final PermanentTransferControlRepositoryFactory p_validationHandlerModule,
        final TransferModule p_restModule,
        final AlimentationAutomatiqueControlFactory p_controlModule,
        final PermanentRepositoryFactory p_confirmationPermanentModule,
        final MainComponent p_mainComponent){
      mainComponent = p_mainComponent;
      scheduledComponent = p_scheduledModule;
      validationComponent = p_validationModule;
      permanentComponent = p_permanentGroupModule;
      permanentFactory = permanentConfigModule;
      confirmationComponent = p_confirmationModule;
      detailComponent = p_detailModule;
      validationHandlerComponent = p_validationHandlerModule;
      validationRepositoryComponent = p_controlModule;
      confirmationRepositoryComponent = p_confirmationPermanentModule;

      // Passes the thirteen arguments in constructor order, and initialize() binds them by
      // position.
      initialize(p_permanentComponent, p_scheduledModule, p_restComponent, p_detailModule, permanentConfigModule, p_validationModule, p_permanentGroupModule, p_confirmationModule, p_validationHandlerModule, p_restModule, p_controlModule, p_confirmationPermanentModule, p_mainComponent);
    }

    public TransferHistoryDetailComponentImpl(
        final PermanentHistoryController p_permanentComponent,
        final ScheduledTransferHistoryRepositoryFactory p_scheduledModule,
        final HistoryDetailModule p_restComponent,
        final TransferDetailModule p_detailModule,
        final net.norvemex.mescomptes.transfer.TransferDetailModule permanentConfigModule,
        final RestitutionRepositoryFactory p_validationModule,
        final PermanentTransferHistoryPresenter p_permanentGroupModule,
        final PermanentTransferRegisterRepositoryFactory p_confirmationModule,
        final PermanentTransferControlRepositoryFactory p_validationHandlerModule,
        final TransferModule p_restModule,
        final AlimentationAutomatiqueControlFactory p_controlModule,
        final PermanentRepositoryFactory p_confirmationPermanentModule,
        final MainComponent p_mainComponent,
        final TransferHistoryDetailComponentAccess access){
      // Marker overload: the access argument is unused.
      this(p_permanentComponent, p_scheduledModule, p_restComponent, p_detailModule, permanentConfigModule, p_validationModule, p_permanentGroupModule, p_confirmationModule, p_validationHandlerModule, p_restModule, p_controlModule, p_confirmationPermanentModule, p_mainComponent);
    }

    /**
     * The parameter names do not describe what they receive, so go by position and type.
     * p_getRestModule is the MainComponent, p_getValidationHandlerModule the TransferModule,
     * p_restComponent the HistoryDetailModule and p_permanentComponent the
     * PermanentHistoryController. The other parameters are unused here.
     */
    public final void initialize(final PermanentHistoryController p_permanentComponent,
        final ScheduledTransferHistoryRepositoryFactory p_scheduledModule,
        final HistoryDetailModule p_restComponent,
        final TransferDetailModule p_permanentConfigModule,
        final net.norvemex.mescomptes.transfer.TransferDetailModule permanentFactoryParam,
        final RestitutionRepositoryFactory p_getControlModule,
        final PermanentTransferHistoryPresenter p_confirmationPermanentModule,
        final PermanentTransferRegisterRepositoryFactory p_validationModule,
        final PermanentTransferControlRepositoryFactory p_validationRepositoryModule,
        final TransferModule p_getValidationHandlerModule,
        final AlimentationAutomatiqueControlFactory p_confirmationRepositoryModule,
        final PermanentRepositoryFactory p_confirmationModule,
        final MainComponent p_getRestModule){
      // Memoized, so every createDetailCache and createDetailRepository call shares the one
      // TransferHistoryDetailView built from the PermanentHistoryController.
      this.resourcesProvider = DoubleCheck.provider(PermanentHistoryViewFactory.create(p_permanentComponent));
      // These three MainComponent-backed providers must be assigned before FormatterFactory.create
      // and HistoryDetailFactory.create receive them below. Moving them later would pass null
      // field values into those factories.
      this.formatterProvider = new MaskedNumberFormatterProvider(p_getRestModule);
      this.sessionProvider = new SessionProvider(p_getRestModule);
      this.resourcesFactory = new ResourcesProvider(p_getRestModule);
      // An IbanFormatter provider built from the session and Resources providers, and not wrapped
      // in DoubleCheck.
      this.formatterFactory = FormatterFactory.create(sessionProvider, resourcesFactory);
      // A memoized HistoryDetailInfrastructure built from the HistoryDetailModule, the
      // masked-number provider, a number-formatter provider and the IBAN provider.
      this.presenterFactory = DoubleCheck.provider(HistoryDetailFactory.create(p_restComponent, formatterProvider, NumberFormatterFactory.create(), formatterFactory));
      // A memoized PermanentTransferConfiguration built from the TransferModule.
      // createDetailInteractor reads it through get().
      this.repositoryFactory = DoubleCheck.provider(PermanentConfigurationFactory.create(p_getValidationHandlerModule));
    }
    /**
     * Declared after initialize() but assigned inside it. Having no initializer, the field keeps
     * that value once the constructor finishes. The same holds for sessionProvider below.
     */
    public javax.inject.Provider<MaskedNumberFormatter> formatterProvider;

    public javax.inject.Provider<SessionStore> sessionProvider;

    /**
     * Returns the same activity it was given, after every field has been filled.
     */
    @Override
    public TransferHistoryDetailActivity inject(
        final TransferHistoryDetailActivity target) {
      return injectMembers(target);
    }

    /**
     * Creates a new EndPointResolver on each call from the MainComponent's data-source factory and
     * endpoint resolver, both null-checked.
     */
    public final EndPointResolver createBellaRenService(){
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Used only by createNotationView. Both notation repositories are null-checked from the
     * MainComponent.
     */
    public final NotationInteractor createNotationInteractor(){
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Each call creates a new NotationInteractor, and the two executors and the feature flipper
     * are null-checked.
     */
    public final RatingPresenter createNotationView(){
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Creates a new BatchManager on each call. injectMembers calls this twice, so injectBatch and
     * injectBatchClient receive two distinct instances. Only the environment is null-checked.
     */
    public final BatchManager createBatchExecutor(){
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Most of the methods below share one pattern: a stored module or a static factory, plus the
     * data-source factory, cache manager and error reporter, each null-checked. Several of them
     * also take a new DateFormatter.
     */
    public final TransferDeleteRepository createDetailRepositoryImpl(){
      return TransferDetailRepositoryFactory.create(detailComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PermanentTransferRegisterRepository createRegisterRepository(){
      return RegisterVpeRepositoryFactory.create(confirmationComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * Pairs a new PermanentTransferErrorMapper with the repository that
     * PermanentHistoryRepositoryFactory obtains from the PermanentTransferHistoryPresenter field.
     */
    public final PermanentHistoryErrorPresenter createPermanentRepository(){
      return new PermanentHistoryErrorPresenter(new PermanentTransferErrorMapper(), PermanentHistoryRepositoryFactory.provideRepository(permanentComponent));
    }

    public final PermanentTransferDateInformationRepository createRestitutionRepository(){
      return RestitutionVppFactory.provideRestitutionVpp(validationComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * Unlike its siblings, this uses the plain data source rather than the data-source factory,
     * together with the local-date converter.
     */
    public final TransferHistoryRepository createScheduledRepository(){
      return scheduledComponent.createRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Uses the memoized view, so this presenter shares its view with the one from
     * createDetailRepository.
     */
    public final TransferModifyPresenter createDetailCache(){
      return new TransferModifyPresenter(resourcesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new DateFormatter());
    }

    /**
     * Unlike the other restitution method, this one also needs the clock and the local-date
     * converter.
     */
    public final RestitutionVppRepository createRestitutionGateway(){
      return RestitutionVppGatewayFactory.provideRestitutionVppGateway(validationComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final TransferHistoryDetailMapper createDetailMapper(){
      return new TransferHistoryDetailMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new DateFormatter());
    }

    /**
     * The controller handed to the activity. Each call builds a whole new interactor graph.
     */
    public final PermanentTransferHistoryDetailController createDetailPresenter(){
      return new PermanentTransferHistoryDetailController(createDetailInteractor());
    }

    /**
     * Fee labels come from the app-side module together with Resources.
     */
    public final RepartitionLabelMapper createDetailInfrastructure(){
      return FeeLabelsFactory.provideFeeLabels(permanentFactory, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * The argument order must match TransferDetailInteractor's constructor. Every create call runs
     * fresh; only the provider-backed values are shared between calls: the configuration, the view
     * and the detail infrastructure. Example: two inject calls produce two interactors that hold
     * the same PermanentTransferConfiguration.
     */
    public final TransferDetailInteractor createDetailInteractor(){
      return new TransferDetailInteractor(createScheduledRepository(), createRestitutionGateway(), createPermanentRepository(), createDetailCache(), createDetailRepository(), createRestitutionRepository(), createRegisterRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createDetailRepositoryImpl(), repositoryFactory.get(), createControlRepository(), createValidationRepository(), createConfirmationRepository());
    }

    /**
     * Combines the memoized view and HistoryDetailInfrastructure with new currency and date
     * formatters, a new detail mapper and the fee-label mapper.
     */
    public final TransferHistoryDetailPresenter createDetailRepository(){
      return new TransferHistoryDetailPresenter(resourcesProvider.get(), new CurrencyFormatter(), new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), createDetailMapper(), createDetailInfrastructure(), presenterFactory.get());
    }

    /**
     * Uses the PermanentTransferControlRepositoryFactory kept as validationHandlerComponent.
     */
    public final PermanentTransferControlValidationRepository createControlRepository(){
      return ControlVpeRepositoryFactory.provideControlVpeRepository(validationHandlerComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * Uses the AlimentationAutomatiqueControlFactory kept as validationRepositoryComponent.
     */
    public final AlimentationAutomatiqueControlRepository createValidationRepository(){
      return PermanentValidationRepositoryFactory.provideControlAaRepository(validationRepositoryComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * Uses the PermanentRepositoryFactory kept as confirmationRepositoryComponent.
     */
    public final RegisterRepository createConfirmationRepository(){
      return ConfirmationPermanentRepositoryFactory.provideRegisterRepository(confirmationRepositoryComponent, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * Fills fields in groups by injector: BaseActivityInjector, then
     * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
     * GreenThemedActivityInjector and GreenActivityInjector, and the detail controller last. A
     * null from any checked MainComponent getter throws NullPointerException partway through,
     * leaving the earlier fields set.
     */
    public final TransferHistoryDetailActivity injectMembers(final TransferHistoryDetailActivity instance){
      BaseActivityInjector.injectBatch(instance, createBatchExecutor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationView());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      // injectFeatureSettings receives the main-thread executor from the MainComponent.
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Built last, and this is the step that creates the whole interactor graph.
      TransferHistoryDetailActivityInjector.injectInfrastructure(instance, createDetailPresenter());
      return instance;
    }

    /**
     * Reads the SessionStore from the MainComponent on every get() and caches nothing. A null
     * result throws NullPointerException.
     */
    public static final class SessionProvider implements javax.inject.Provider<SessionStore>{
          public final MainComponent mainComponent;

          public SessionProvider(final MainComponent component) {
            this.mainComponent = component;
          }

          @Override
          public SessionStore get() {
            return Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore());
          }
        }

    /**
     * Reads the MaskedNumberFormatter from the MainComponent on every get(). A null result throws
     * NullPointerException.
     */
    public static final class MaskedNumberFormatterProvider implements javax.inject.Provider<MaskedNumberFormatter>{
      public final MainComponent mainComponent;

      public MaskedNumberFormatterProvider(final MainComponent component) {
        this.mainComponent = component;
      }

      @Override
      public MaskedNumberFormatter get() {
        return Preconditions.checkNotNullFromComponent(this.mainComponent.getMaskedNumberFormatter());
      }
    }

    /**
     * Reads Resources from the MainComponent on every get(). This is the provider behind
     * resourcesFactory, which feeds the IBAN formatter provider.
     */
    public static final class ResourcesProvider implements javax.inject.Provider<Resources>{
      public final MainComponent mainComponent;

      public ResourcesProvider(final MainComponent component) {
        this.mainComponent = component;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(this.mainComponent.getResources());
      }
    }
  }
}
