package net.norvemex.mescomptes.transfer;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.transfer.common.PermanentTransferErrorMapper;
import fr.lorveto.transfer.common.TextSanitizer;
import fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory_ProvideInfrastructureFactory;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory_ProvideInitDatasourceFactory;
import fr.lorveto.transfer.configuration.TransferConfigurationHolder;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.configuration.common.CommonConfiguration;
import fr.lorveto.transfer.configuration.common.SharedTransferConfiguration;
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter;
import fr.lorveto.transfer.configuration.permanent.PermanentFactory_ProvidePermanentFactory;
import fr.lorveto.transfer.configuration.permanent.PermanentTransferConfigurationViewHolder;
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationController;
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationPresenter;
import fr.lorveto.transfer.configuration.permanent.interactor.PermanentTransferConfigInteractor;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfigurationRepository;
import fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder;
import fr.lorveto.transfer.configuration.unit.external.ExternalUnitInfrastructureFactory_ProvideExternalUnitInfrastructureFactory;
import fr.lorveto.transfer.configuration.unit.external.UnitExternalViewHolder;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferInputPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreenPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState;
import fr.lorveto.transfer.configuration.unit.external.interactor.TransferInitialisationInteractor;
import fr.lorveto.transfer.configuration.unit.internal.InternalUnitFactory_ProvideInternalUnitFactory;
import fr.lorveto.transfer.configuration.unit.internal.InternalUnitViewHolder;
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferInputPresenter;
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferPresenter;
import fr.lorveto.transfer.configuration.unit.internal.interactor.InternalTransferInteractor;
import fr.lorveto.transfer.confirmation.permanent.ConfirmationPermanentFactory_ProvideConfirmationPermanentInfrastructureFactory;
import fr.lorveto.transfer.confirmation.permanent.ConfirmationPermanentRepositoryFactory_ProvideRegisterRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanent.PermanentConfirmationViewHolder;
import fr.lorveto.transfer.confirmation.permanent.PermanentRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationController;
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationPresenter;
import fr.lorveto.transfer.confirmation.permanent.interactor.AlimentationAutomatiqueConfirmationInteractor;
import fr.lorveto.transfer.confirmation.permanent.interactor.PermanentTransferConfirmationInteractor;
import fr.lorveto.transfer.confirmation.permanent.interactor.TransferConfirmationInteractor;
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository;
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository;
import fr.lorveto.transfer.confirmation.permanentv2.PermanentTransferRegisterRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanentv2.RegisterVpeRepositoryFactory_Create;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferConfigurationInjector;
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.ExternalTransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.unit.external.ExternalTransferInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.UnitExternalTransferConfigurationInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.internal.InternalTransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalListener;
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalTransferConfigurationInjector;
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationListener;

/**
 * Holds the per-screen injection components of the transfer flow. Each nested component takes its
 * app-wide dependencies from a TransferComponentImpl parent and builds screen-level objects fresh
 * on every call.
 */
public final class TransferComponent2 {

  /**
   * Wires the permanent-transfer confirmation activity. The view holder passed at construction is
   * the only view that every presenter built here writes to.
   */
  public static final class PermanentConfirmationComponent implements PermanentTransferConfirmationListener {

    /**
     * Points at this same instance; nothing in this class reads it.
     */
    public final PermanentConfirmationComponent self = this;

    /**
     * Every app-wide dependency (network, parser, feature flipper, configuration providers) is
     * reached through this parent, so it must not be null.
     */
    public final TransferComponentImpl parent;

    public final PermanentTransferRegisterRepositoryFactory permanentTransferRegisterRepositoryFactory;

    public final PermanentConfirmationViewHolder permanentConfirmationViewHolder;

    public final PermanentRepositoryFactory permanentRepositoryFactory;

    public final TransferDataSourceFactory transferDataSourceFactory;

    /**
     * The three factories are created once per component, so every repository built by this
     * component shares the same factory instances.
     */
    public PermanentConfirmationComponent(TransferComponentImpl parent,
        PermanentConfirmationViewHolder permanentConfirmationViewHolder) {
      this.parent = parent;
      this.permanentTransferRegisterRepositoryFactory = new PermanentTransferRegisterRepositoryFactory();
      this.permanentConfirmationViewHolder = permanentConfirmationViewHolder;
      this.permanentRepositoryFactory = new PermanentRepositoryFactory();
      this.transferDataSourceFactory = new TransferDataSourceFactory();
    }

    /**
     * Fills the activity's fields from the base injectors up to the screen-specific one. The
     * confirmation controller goes in last, after every field the base activity classes receive.
     */
    public final PermanentTransferConfirmationActivity injectActivity(PermanentTransferConfirmationActivity instance) {
      // createBatchManager returns a new BatchManager on each call. The activity therefore gets
      // one instance here and a second, separate one through injectBatchClient below.
      BaseActivityInjector.injectBatch(instance, createBatchManager());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).analytics()));
      BaseActivityInjector.injectBellaRen(instance, createEndPointResolver());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).repository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).celebrusClient()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).sessionManager()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).coreCommon()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).manager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).passwordVerifier()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).themeSource()));
      GreenActivityInjector.injectBatchClient(instance, createBatchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).errorHandler()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).prehomeLogin()));
      // This one call builds the whole confirmation graph: controller, interactors, repositories
      // and presenters.
      PermanentTransferConfirmationActivityInjector.injectPermanentConfirmationInfrastructure(instance, createPermanentTransferConfirmationController());
      return instance;
    }

    /**
     * The listener's attach callback only injects. Calling it twice on one activity replaces every
     * injected field with newly built objects.
     */
    @Override
    public void attachActivity(PermanentTransferConfirmationActivity activity) {
      injectActivity(activity);
    }

    /**
     * The configuration objects come from the parent's providers, so this interactor reads the
     * same transfer state as the configuration screens. The casts assume those providers yield
     * these exact types.
     */
    public final AlimentationAutomatiqueConfirmationInteractor createAlimentationAutomatiqueConfirmationInteractor() {
      return new AlimentationAutomatiqueConfirmationInteractor(createRegisterRepository(),
          (SharedTransferConfiguration) TransferComponentImpl.getTransferConfigurationProvider(parent).get(),
          (PermanentTransferConfigurationRepository) TransferComponentImpl.getPermanentTransferConfigurationProvider(parent).get(),
          createPermanentTransferConfirmationPresenter(), TransferComponentImpl.getRestitutionVppRepository(parent));
    }

    /**
     * Registers through the permanentRepositoryFactory field, with a new DateFormatter on each
     * call.
     */
    public final RegisterRepository createRegisterRepository() {
      return ConfirmationPermanentRepositoryFactory_ProvideRegisterRepositoryFactory.provideRegisterRepository(permanentRepositoryFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).requestExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).responseParser()), new DateFormatter());
    }

    /**
     * Reads the key, enabled flag, user id and environment from the app component each time it is
     * called. A change there shows up only in managers built afterwards.
     */
    public final BatchManager createBatchManager() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).batchApi()), TransferComponentImpl.getAppComponent(parent).batchApiKey(), TransferComponentImpl.getAppComponent(parent).isBatchEnabled(), TransferComponentImpl.getAppComponent(parent).batchUserId(), TransferComponentImpl.getAppComponent(parent).batchEnvironment());
    }

    /**
     * Builds the data source that fetches the transfer init response. It shares the component's
     * transferDataSourceFactory but creates a new source on each call.
     */
    public final DataSource<kotlin.t, JsonTransferInitResponse> createNetworkDataSource() {
      return InitResponseDatasourceFactory_ProvideInitDatasourceFactory
          .provideInitDatasource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).notationRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).notationPreferences()));
    }

    public final RatingPresenter createRatingPresenter() {
      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).ratingNavigator()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).reviewManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()));
    }

    /**
     * The controller owns the interactor graph built below. Each call builds a full, independent
     * graph.
     */
    public final PermanentTransferConfirmationController createPermanentTransferConfirmationController() {
      return new PermanentTransferConfirmationController(createTransferConfirmationInteractor());
    }

    /**
     * Each create call here builds its own presenter. With the two sub-interactors, one controller
     * ends up holding three separate PermanentTransferConfirmationPresenter instances, all bound
     * to the same view holder.
     */
    public final TransferConfirmationInteractor createTransferConfirmationInteractor() {
      return new TransferConfirmationInteractor(createPermanentTransferConfirmationInteractor(), createAlimentationAutomatiqueConfirmationInteractor(),
          (PermanentTransferConfigurationRepository) TransferComponentImpl.getPermanentTransferConfigurationProvider(parent).get(),
          (SharedTransferConfiguration) TransferComponentImpl.getTransferConfigurationProvider(parent).get(),
          createTransferInitRepository(), createPermanentTransferConfirmationPresenter());
    }

    /**
     * Takes the same shared configuration objects as the automatic-alimentation interactor, but
     * registers through the permanent-transfer register repository instead of RegisterRepository.
     */
    public final PermanentTransferConfirmationInteractor createPermanentTransferConfirmationInteractor() {
      return new PermanentTransferConfirmationInteractor(createPermanentTransferRegisterRepository(),
          (SharedTransferConfiguration) TransferComponentImpl.getTransferConfigurationProvider(parent).get(),
          (PermanentTransferConfigurationRepository) TransferComponentImpl.getPermanentTransferConfigurationProvider(parent).get(),
          createPermanentTransferConfirmationPresenter(), TransferComponentImpl.getRestitutionVppRepository(parent));
    }

    /**
     * The formatters and the error mapper are new per presenter. Only the view-holder-backed
     * infrastructure and the app's string provider are shared.
     */
    public final PermanentTransferConfirmationPresenter createPermanentTransferConfirmationPresenter() {
      return new PermanentTransferConfirmationPresenter(new CurrencyFormatter(), new DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).stringProvider()), new PermanentTransferErrorMapper(), ConfirmationPermanentFactory_ProvideConfirmationPermanentInfrastructureFactory.provideConfirmationPermanentInfrastructure(permanentConfirmationViewHolder));
    }

    public final PermanentTransferRegisterRepository createPermanentTransferRegisterRepository() {
      return RegisterVpeRepositoryFactory_Create.create(permanentTransferRegisterRepositoryFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).requestExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).responseParser()), new DateFormatter());
    }

    /**
     * Combines a new network data source with the app-wide transferInitCache. Separate
     * repositories can therefore see the same cached init data.
     */
    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).requestExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).responseParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).transferInitCache()));
    }

    public final EndPointResolver createEndPointResolver() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).environmentProvider()));
    }
  }

  /**
   * Wires the permanent-transfer configuration fragment, routing through the given
   * TransferConfigurationHolder.
   */
  public static final class PermanentConfigurationComponent implements PermanentTransferInjector {

    public final PermanentConfigurationComponent self = this;

    public final TransferComponentImpl parent;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final PermanentTransferConfigurationViewHolder permanentTransferConfigurationViewHolder;

    public final TransferConfigurationHolder transferConfigurationHolder;

    /**
     * The transferConfigurationHolder feeds the route presenter, and the view holder feeds the
     * configuration presenter.
     */
    public PermanentConfigurationComponent(TransferComponentImpl parent,
        TransferConfigurationHolder transferConfigurationHolder,
        PermanentTransferConfigurationViewHolder permanentTransferConfigurationViewHolder) {
      this.parent = parent;
      this.transferDataSourceFactory = new TransferDataSourceFactory();
      this.permanentTransferConfigurationViewHolder = permanentTransferConfigurationViewHolder;
      this.transferConfigurationHolder = transferConfigurationHolder;
    }

    /**
     * Performs the analytics injections first, then the main-activity ones, then the screen
     * controller. Each call injects a new BatchManager.
     */
    public final PermanentTransferConfigurationFragment injectPermanentTransferConfigurationFragment(
        PermanentTransferConfigurationFragment instance) {
      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).manager()));
      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).analytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureSettings()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).celebrusClient()));
      MainActivityInjector.injectBatchClient(instance, createBatchManager());
      // The controller built here carries its own interactor, presenters and repositories. Nothing
      // is reused from an earlier injection.
      PermanentTransferConfigurationInjector.injectPermanentConfigurationInfrastructure(instance, createPermanentTransferConfigurationController());
      return instance;
    }

    /**
     * Injector entry point. It calls the method above and builds the whole graph again on each
     * call.
     */
    @Override
    public void inject(PermanentTransferConfigurationFragment fragment) {
      injectPermanentTransferConfigurationFragment(fragment);
    }

    public final BatchManager createBatchManager() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).batchApi()), TransferComponentImpl.getAppComponent(parent).batchApiKey(), TransferComponentImpl.getAppComponent(parent).isBatchEnabled(), TransferComponentImpl.getAppComponent(parent).batchUserId(), TransferComponentImpl.getAppComponent(parent).batchEnvironment());
    }

    public final DataSource<kotlin.t, JsonTransferInitResponse> createNetworkDataSource() {
      return InitResponseDatasourceFactory_ProvideInitDatasourceFactory.provideInitDatasource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()));
    }

    /**
     * The TextSanitizer is new per controller.
     */
    public final PermanentTransferConfigurationController createPermanentTransferConfigurationController() {
      return new PermanentTransferConfigurationController(createPermanentTransferConfigInteractor(), new TextSanitizer());
    }

    /**
     * This interactor shares the restitution data source and configuration state with the parent,
     * so edits made here are what the confirmation component later reads.
     */
    public final PermanentTransferConfigInteractor createPermanentTransferConfigInteractor() {
      return new PermanentTransferConfigInteractor(TransferComponentImpl.getRestitutionVppDatasource(parent),
          (SharedTransferConfiguration) TransferComponentImpl.getTransferConfigurationProvider(parent).get(), createTransferInitRepository(),
          (PermanentTransferConfigurationRepository) TransferComponentImpl.getPermanentTransferConfigurationProvider(parent).get(),
          createPermanentTransferConfigurationPresenter(), createTransferRoutePresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).dateProvider()));
    }

    public final PermanentTransferConfigurationPresenter createPermanentTransferConfigurationPresenter() {
      return new PermanentTransferConfigurationPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).dateProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).stringProvider()), new DateFormatter(), new PermanentTransferErrorMapper(), PermanentFactory_ProvidePermanentFactory.providePermanent(permanentTransferConfigurationViewHolder));
    }

    /**
     * Navigation goes through the transferConfigurationHolder infrastructure together with the
     * parent's transfer repository.
     */
    public final TransferRoutePresenter createTransferRoutePresenter() {
      return new TransferRoutePresenter(InfrastructureConfigurationFactory_ProvideInfrastructureFactory.provideInfrastructure(transferConfigurationHolder), TransferComponentImpl.getTransferRepository(parent));
    }

    /**
     * Same construction as in the confirmation component. The shared transferInitCache is what
     * links the instances.
     */
    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).requestExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).responseParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).transferInitCache()));
    }
  }

  /**
   * Wires the external unit-transfer configuration fragment.
   */
  public static final class ExternalConfigurationComponent implements ExternalTransferInjector {

    public final ExternalConfigurationComponent self = this;

    public final TransferComponentImpl parent;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final UnitExternalViewHolder unitExternalViewHolder;

    public final TransferConfigurationHolder transferConfigurationHolder;

    // parentTransferConfigurationHolder is not used by this component
    public ExternalConfigurationComponent(TransferComponentImpl parent,
        TransferConfigurationHolder transferConfigurationHolder,
        ParentTransferConfigurationHolder parentTransferConfigurationHolder,
        UnitExternalViewHolder unitExternalViewHolder) {
      this.parent = parent;
      this.transferDataSourceFactory = new TransferDataSourceFactory();
      this.unitExternalViewHolder = unitExternalViewHolder;
      this.transferConfigurationHolder = transferConfigurationHolder;
    }

    /**
     * The feature flipper goes in after the input presenter. Both come from the same app-wide
     * feature flipper used inside the interactor.
     */
    public final ExternalTransferConfigurationFragment injectExternalTransferConfigurationFragment(
        ExternalTransferConfigurationFragment instance) {
      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).manager()));
      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).analytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureSettings()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).celebrusClient()));
      MainActivityInjector.injectBatchClient(instance, createBatchManager());
      UnitExternalTransferConfigurationInjector.injectExternalConfigurationInfrastructure(instance, createExternalTransferInputPresenter());
      UnitExternalTransferConfigurationInjector.injectExternalFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()));
      return instance;
    }

    /**
     * Injector entry point. Each call rebuilds the input presenter chain.
     */
    @Override
    public void inject(ExternalTransferConfigurationFragment fragment) {
      injectExternalTransferConfigurationFragment(fragment);
    }

    public final BatchManager createBatchManager() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).batchApi()), TransferComponentImpl.getAppComponent(parent).batchApiKey(), TransferComponentImpl.getAppComponent(parent).isBatchEnabled(), TransferComponentImpl.getAppComponent(parent).batchUserId(), TransferComponentImpl.getAppComponent(parent).batchEnvironment());
    }

    public final DataSource<kotlin.t, JsonTransferInitResponse> createNetworkDataSource() {
      return InitResponseDatasourceFactory_ProvideInitDatasourceFactory.provideInitDatasource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()));
    }

    public final CommonConfiguration createCommonConfiguration() {
      return new CommonConfiguration(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).stringProvider()));
    }

    public final TransferRoutePresenter createTransferRoutePresenter() {
      return new TransferRoutePresenter(InfrastructureConfigurationFactory_ProvideInfrastructureFactory.provideInfrastructure(transferConfigurationHolder), TransferComponentImpl.getTransferRepository(parent));
    }

    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).requestExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).responseParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).transferInitCache()));
    }

    /**
     * The presenter wraps a new TransferInitialisationInteractor on each call.
     */
    public final ExternalTransferInputPresenter createExternalTransferInputPresenter() {
      return new ExternalTransferInputPresenter(createTransferInitialisationInteractor());
    }

    /**
     * Reads ExternalTransferState from the parent provider, so the state is shared with other
     * users of that provider and not kept per fragment.
     */
    public final TransferInitialisationInteractor createTransferInitialisationInteractor() {
      return new TransferInitialisationInteractor(createTransferInitRepository(),
          (SharedTransferConfiguration) TransferComponentImpl.getTransferConfigurationProvider(parent).get(),
          (ExternalTransferState) TransferComponentImpl.getExternalTransferStateProvider(parent).get(), createExternalTransferScreenPresenter(), createTransferRoutePresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).dateProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()));
    }

    /**
     * Uses both the unit view holder and the transferConfigurationHolder. Both must stay valid for
     * as long as the presenter is used.
     */
    public final ExternalTransferScreenPresenter createExternalTransferScreenPresenter() {
      return new ExternalTransferScreenPresenter(ExternalUnitInfrastructureFactory_ProvideExternalUnitInfrastructureFactory.provideExternalUnitInfrastructure(unitExternalViewHolder),
          InfrastructureConfigurationFactory_ProvideInfrastructureFactory.provideInfrastructure(transferConfigurationHolder), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).manager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).stringProvider()), new DateFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).dateProvider()), createCommonConfiguration());
    }
  }

  /**
   * Wires the internal unit-transfer configuration fragment. It mirrors the external component but
   * has no external transfer state.
   */
  public static final class InternalConfigurationComponent implements UnitInternalListener {

    public final InternalConfigurationComponent self = this;

    public final TransferComponentImpl parent;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final InternalUnitViewHolder internalUnitViewHolder;

    public final TransferConfigurationHolder transferConfigurationHolder;

    // parentTransferConfigurationHolder is not used by this component
    public InternalConfigurationComponent(TransferComponentImpl parent,
        TransferConfigurationHolder transferConfigurationHolder,
        ParentTransferConfigurationHolder parentTransferConfigurationHolder,
        InternalUnitViewHolder internalUnitViewHolder) {
      this.parent = parent;
      this.transferDataSourceFactory = new TransferDataSourceFactory();
      this.internalUnitViewHolder = internalUnitViewHolder;
      this.transferConfigurationHolder = transferConfigurationHolder;
    }

    /**
     * The order matches the external component: analytics, then main-activity fields, then the
     * input presenter and the feature flipper.
     */
    public final InternalTransferConfigurationFragment injectInternalTransferConfigurationFragment(
        InternalTransferConfigurationFragment instance) {
      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).manager()));
      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).analytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureSettings()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).celebrusClient()));
      MainActivityInjector.injectBatchClient(instance, createBatchManager());
      UnitInternalTransferConfigurationInjector.injectInternalConfigurationInfrastructure(instance, createInternalTransferInputPresenter());
      UnitInternalTransferConfigurationInjector.injectInternalFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()));
      return instance;
    }

    /**
     * The listener's attach callback injects the fragment. Calling it again replaces every
     * injected field with new instances.
     */
    @Override
    public void attachUnit(InternalTransferConfigurationFragment fragment) {
      injectInternalTransferConfigurationFragment(fragment);
    }

    public final BatchManager createBatchManager() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).batchApi()), TransferComponentImpl.getAppComponent(parent).batchApiKey(), TransferComponentImpl.getAppComponent(parent).isBatchEnabled(), TransferComponentImpl.getAppComponent(parent).batchUserId(), TransferComponentImpl.getAppComponent(parent).batchEnvironment());
    }

    public final DataSource<kotlin.t, JsonTransferInitResponse> createNetworkDataSource() {
      return InitResponseDatasourceFactory_ProvideInitDatasourceFactory.provideInitDatasource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).networkClient()));
    }

    public final CommonConfiguration createCommonConfiguration() {
      return new CommonConfiguration(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).stringProvider()));
    }

    public final TransferRoutePresenter createTransferRoutePresenter() {
      return new TransferRoutePresenter(InfrastructureConfigurationFactory_ProvideInfrastructureFactory.provideInfrastructure(transferConfigurationHolder), TransferComponentImpl.getTransferRepository(parent));
    }

    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).requestExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).responseParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).transferInitCache()));
    }

    public final InternalTransferInputPresenter createInternalTransferInputPresenter() {
      return new InternalTransferInputPresenter(createInternalTransferInteractor());
    }

    /**
     * Unlike the external interactor, this one takes no ExternalTransferState. Its shared input is
     * the transfer configuration alone.
     */
    public final InternalTransferInteractor createInternalTransferInteractor() {
      return new InternalTransferInteractor(createTransferInitRepository(),
          (SharedTransferConfiguration) TransferComponentImpl.getTransferConfigurationProvider(parent).get(), createInternalTransferPresenter(), createTransferRoutePresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).dateProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).featureFlipper()));
    }

    /**
     * A new CommonConfiguration and DateFormatter are built per presenter, over the app's string
     * provider.
     */
    public final InternalTransferPresenter createInternalTransferPresenter() {
      return new InternalTransferPresenter(InternalUnitFactory_ProvideInternalUnitFactory.provideInternalUnit(internalUnitViewHolder),
          InfrastructureConfigurationFactory_ProvideInfrastructureFactory.provideInfrastructure(transferConfigurationHolder), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).stringProvider()),
          new DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).dateProvider()), createCommonConfiguration());
    }
  }
}
