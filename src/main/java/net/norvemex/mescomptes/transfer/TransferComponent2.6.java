package net.norvemex.mescomptes.transfer;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker;
import fr.lorveto.transfer.instant.configuration.ConfigurationInfrastructureFactory;
import fr.lorveto.transfer.instant.configuration.InstantTransferConfigurationScreen;
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationController;
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationPresenter;
import fr.lorveto.transfer.instant.configuration.interactors.InstantTransferConfigInteractor;
import fr.lorveto.transfer.instant.confirmation.ConfirmationInfrastructureFactory;
import fr.lorveto.transfer.instant.confirmation.ConfirmationRepositoryFactory;
import fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder;
import fr.lorveto.transfer.instant.confirmation.InstantTransferConfirmationRepositoryFactory;
import fr.lorveto.transfer.instant.confirmation.infrastructure.ConfirmationInteractorAdapter;
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationPresenter;
import fr.lorveto.transfer.instant.confirmation.interactors.InstantConfirmationInteractor;
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferConfirmationRepository;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter;
import fr.lorveto.transfer.summary.unit.international.InternationalInfrastructureFactory;
import fr.lorveto.transfer.summary.unit.international.InternationalSummaryScreen;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryMapper;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryPresenter;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryRunner;
import fr.lorveto.transfer.summary.unit.international.interactor.TransferSummaryInteractor;
import net.norvemex.mescomptes.MesComptesActivityInjector;
import net.norvemex.mescomptes.SecuredActivityInjector;
import net.norvemex.mescomptes.ThemedActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationActivity;
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.ConfirmationReadyListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.InstantTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.InstantTransferConfirmationActivityInjector;
import net.norvemex.mescomptes.transfer.summary.unit.international.SummaryActivityAttacher;
import net.norvemex.mescomptes.transfer.summary.unit.international.UnitInternationalTransferSummaryActivity;
import net.norvemex.mescomptes.transfer.summary.unit.international.UnitInternationalTransferSummaryActivityInjector;

// Dependency injection for the transfer screens: instant transfer confirmation and configuration,
// and international transfer summary.
public final class TransferComponent2 {
  /**
   * Wires one InstantTransferConfirmationActivity per instance. The screen-specific
   * ConfirmationViewHolder is fixed at construction, and every other dependency is pulled from the
   * parent component on each call.
   */
  public static final class InstantConfirmationInjector implements ConfirmationReadyListener {
    public final TransferComponentImpl component;

    /**
     * Refers to this object, so code holding the field reaches the same injector. Nothing in this
     * class reads it.
     */
    public final InstantConfirmationInjector self = this;

    /**
     * Created once per injector and passed into every init data source built here, so all of them
     * share this factory.
     */
    public final TransferDataSourceFactory configurationModule = new TransferDataSourceFactory();

    /**
     * The screen-bound part of the confirmation graph. It only reaches the presenter through
     * ConfirmationInfrastructureFactory.
     */
    public final ConfirmationViewHolder confirmationModule;

    public final InstantTransferConfirmationRepositoryFactory confirmationHelper = new InstantTransferConfirmationRepositoryFactory();

    public InstantConfirmationInjector(
        TransferComponentImpl component, ConfirmationViewHolder confirmationModuleParam) {
      this.component = component;
      confirmationModule = confirmationModuleParam;
    }

    /**
     * The activity calls back here when it is ready. Injection happens at that moment, not at
     * construction, so the activity must exist before any member is set.
     */
    @Override
    public void onReady(InstantTransferConfirmationActivity activity) {
      injectActivity(activity);
    }

    /**
     * Builds a new BatchManager on every call. Its client is obtained through dagger.internal.c.d,
     * while the settings, environment, user data and context are passed straight from the app
     * component without that call.
     */
    public final BatchManager createBatchHandler() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).batchClient()),
          TransferComponentImpl.getAppComponent(component).batchSettings(),
          TransferComponentImpl.getAppComponent(component).batchEnvironment(),
          TransferComponentImpl.getAppComponent(component).batchUserData(),
          TransferComponentImpl.getAppComponent(component).batchContext());
    }

    /**
     * Wraps the shared apiClient with the per-injector configurationModule. A new data source
     * results on each call, so repositories built from separate calls do not share one.
     */
    public final DataSource<kotlin.Unit, JsonTransferInitResponse> createInitDataSource() {
      return InitResponseDatasourceFactory.provideInitDatasource(
          configurationModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).apiClient()));
    }

    /**
     * The activity-facing entry point. The full interactor graph below is rebuilt each time this
     * is called.
     */
    public final ConfirmationInteractorAdapter createInfrastructure() {
      return new ConfirmationInteractorAdapter(createInteractor());
    }

    /**
     * Argument order follows the interactor's constructor. The instant, common-configuration and
     * unit-confirmation values come from the parent component's providers, and a new one is
     * fetched on each call. The gateway, init repository and confirmation repository are built
     * fresh here.
     */
    public final InstantConfirmationInteractor createInteractor() {
      return new InstantConfirmationInteractor(
          TransferComponentImpl.getInstantProvider(component).get(),
          createConfigurationInfrastructure(),
          TransferComponentImpl.getCommonConfigurationProvider(component).get(),
          createInstantConfirmationGateway(),
          TransferComponentImpl.getUnitConfirmationProvider(component).get(),
          createRepository());
    }

    /**
     * Despite its name, this returns the confirmation presenter, which the interactor receives as
     * its gateway. A new CurrencyFormatter and BalanceChecker are created for each presenter.
     */
    public final InstantTransferConfirmationPresenter createInstantConfirmationGateway() {
      return new InstantTransferConfirmationPresenter(
          ConfirmationInfrastructureFactory.provideInfrastructure(confirmationModule),
          new CurrencyFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).errorHandler()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).resourceProvider()),
          new BalanceChecker(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).eventTracker()));
    }

    /**
     * The per-injector confirmationHelper is reused across calls. The network, dispatcher, cache
     * and crash-reporting dependencies come from the app component.
     */
    public final InstantTransferConfirmationRepository createRepository() {
      return ConfirmationRepositoryFactory.provideRepository(
          confirmationHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).dispatcherProvider()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).cacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).crashReporter()));
    }

    /**
     * Identical in all three injectors in this file. A change made here must be repeated in the
     * others to keep rating behaviour the same across screens.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).notationRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).notationPreferences()));
    }

    public final RatingPresenter createNotationModule() {
      return new RatingPresenter(
          createNotationInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).ratingNavigator()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).ratingConfiguration()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()));
    }

    /**
     * Named as infrastructure, but it returns the TransferInitRepository that the confirmation
     * interactor takes as its second argument.
     */
    public final TransferInitRepository createConfigurationInfrastructure() {
      return new TransferInitRepository(
          createInitDataSource(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).dispatcherProvider()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).cacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).crashReporter()));
    }

    /**
     * Both arguments come from the app component, and a new resolver is made on each call.
     */
    public final EndPointResolver createBellaRenModule() {
      return new EndPointResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).endPointConfiguration()));
    }

    /**
     * Members are set in base-class order: base activity first, then authenticated, secured,
     * themed, the app-wide layer, and the screen-specific infrastructure last. The instance passed
     * in is returned so calls can be chained.
     */
    public final InstantTransferConfirmationActivity injectActivity(
        InstantTransferConfirmationActivity instance) {
      // This BatchManager is a separate instance from the one created for injectBatchClient
      // further down. The two injection points never receive the same object.
      BaseActivityInjector.injectBatch(instance, createBatchHandler());
      BaseActivityInjector.injectAnalytics(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).analyticsManager()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenModule());
      BaseActivityInjector.injectRepository(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).repository()));
      BaseActivityInjector.injectNotation(instance, createNotationModule());
      BaseActivityInjector.injectCelebrus(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).celebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).sessionManager()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).coreCommon()));
      SecuredActivityInjector.injectManager(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).manager()));
      SecuredActivityInjector.injectVerifyPassword(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).verifyPassword()));
      SecuredActivityInjector.injectFeatureSettings(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureSettings()));
      ThemedActivityInjector.injectThemeSource(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).themeSource()));
      // A second createBatchHandler call produces another BatchManager, not the one injected
      // above.
      MesComptesActivityInjector.injectBatchClient(instance, createBatchHandler());
      MesComptesActivityInjector.injectFeatureFlipper(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()));
      MesComptesActivityInjector.injectErrorHandler(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).errorHandler()));
      MesComptesActivityInjector.injectPrehomeLogin(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).prehomeLogin()));
      // Calling createInfrastructure here builds the whole confirmation graph: interactor,
      // presenter, repositories and init data source.
      InstantTransferConfirmationActivityInjector.injectInstantConfirmationInfrastructure(
          instance, createInfrastructure());
      return instance;
    }
  }

  /**
   * Wires InstantTransferConfigurationActivity. The InstantTransferConfigurationScreen is fixed at
   * construction, and everything else comes from the parent component on each call.
   */
  public static final class InstantConfiguration implements
      InstantTransferConfigurationListener {
    public final TransferComponentImpl component;

    /**
     * Refers to this object. Nothing in this class reads it.
     */
    public final InstantConfiguration self = this;

    public final InstantTransferConfigurationScreen configurationFactory;

    public InstantConfiguration(
        TransferComponentImpl component,
        InstantTransferConfigurationScreen configurationFactoryParam) {
      this.component = component;
      configurationFactory = configurationFactoryParam;
    }

    /**
     * Injection runs when the activity reports itself through this listener callback.
     */
    @Override
    public void onInstantTransferConfigured(InstantTransferConfigurationActivity activity) {
      injectActivity(activity);
    }

    /**
     * Same construction as in the other injectors, and a new manager results on every call.
     */
    public final BatchManager createBatchHandler() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).batchClient()),
          TransferComponentImpl.getAppComponent(component).batchSettings(),
          TransferComponentImpl.getAppComponent(component).batchEnvironment(),
          TransferComponentImpl.getAppComponent(component).batchUserData(),
          TransferComponentImpl.getAppComponent(component).batchContext());
    }

    public final InstantTransferConfigurationController createInfrastructure() {
      return new InstantTransferConfigurationController(createInteractor());
    }

    /**
     * Takes a new gateway together with the session, the instant provider value, feature flags and
     * the account repository, passed in the constructor's order.
     */
    public final InstantTransferConfigInteractor createInteractor() {
      return new InstantTransferConfigInteractor(
          createGateway(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).sessionManager()),
          TransferComponentImpl.getInstantProvider(component).get(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).accountRepository()));
    }

    /**
     * Named as a gateway, but it returns the configuration presenter. The screen reaches it only
     * through ConfigurationInfrastructureFactory.
     */
    public final InstantTransferConfigurationPresenter createGateway() {
      return new InstantTransferConfigurationPresenter(
          ConfigurationInfrastructureFactory.provideInfrastructure(configurationFactory),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).errorHandler()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).eventTracker()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).notationRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).notationPreferences()));
    }

    public final RatingPresenter createNotationModule() {
      return new RatingPresenter(
          createNotationInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).ratingNavigator()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).ratingConfiguration()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()));
    }

    public final EndPointResolver createBellaRenModule() {
      return new EndPointResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).endPointConfiguration()));
    }

    /**
     * Same layered order as the confirmation injector. Only the last step differs, as it sets the
     * configuration controller.
     */
    public final InstantTransferConfigurationActivity injectActivity(
        InstantTransferConfigurationActivity instance) {
      // This manager and the one passed to injectBatchClient are two distinct instances.
      BaseActivityInjector.injectBatch(instance, createBatchHandler());
      BaseActivityInjector.injectAnalytics(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).analyticsManager()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenModule());
      BaseActivityInjector.injectRepository(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).repository()));
      BaseActivityInjector.injectNotation(instance, createNotationModule());
      BaseActivityInjector.injectCelebrus(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).celebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).sessionManager()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).coreCommon()));
      SecuredActivityInjector.injectManager(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).manager()));
      SecuredActivityInjector.injectVerifyPassword(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).verifyPassword()));
      SecuredActivityInjector.injectFeatureSettings(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureSettings()));
      ThemedActivityInjector.injectThemeSource(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).themeSource()));
      MesComptesActivityInjector.injectBatchClient(instance, createBatchHandler());
      MesComptesActivityInjector.injectFeatureFlipper(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()));
      MesComptesActivityInjector.injectErrorHandler(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).errorHandler()));
      MesComptesActivityInjector.injectPrehomeLogin(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).prehomeLogin()));
      InstantTransferConfigurationActivityInjector.injectConfigurationInfrastructure(
          instance, createInfrastructure());
      return instance;
    }
  }

  /**
   * Wires UnitInternationalTransferSummaryActivity around the InternationalSummaryScreen given at
   * construction.
   */
  public static final class InternationalSummaryComponent implements
      SummaryActivityAttacher {
    public final TransferComponentImpl component;

    /**
     * Refers to this object. Nothing in this class reads it.
     */
    public final InternationalSummaryComponent self = this;

    public final InternationalSummaryScreen summaryFactory;

    public InternationalSummaryComponent(
        TransferComponentImpl component, InternationalSummaryScreen summaryFactoryParam) {
      this.component = component;
      summaryFactory = summaryFactoryParam;
    }

    /**
     * Injection runs when the activity attaches itself through SummaryActivityAttacher.
     */
    @Override
    public void attach(UnitInternationalTransferSummaryActivity activity) {
      injectActivity(activity);
    }

    public final BatchManager createBatchHandler() {
      return new BatchManager(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).batchClient()),
          TransferComponentImpl.getAppComponent(component).batchSettings(),
          TransferComponentImpl.getAppComponent(component).batchEnvironment(),
          TransferComponentImpl.getAppComponent(component).batchUserData(),
          TransferComponentImpl.getAppComponent(component).batchContext());
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).notationRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).notationPreferences()));
    }

    public final RatingPresenter createNotationModule() {
      return new RatingPresenter(
          createNotationInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).ratingNavigator()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).ratingConfiguration()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()));
    }

    /**
     * Wraps a new summary interactor. The full summary graph is rebuilt on each call.
     */
    public final InternationalSummaryRunner createSummaryGateway() {
      return new InternationalSummaryRunner(createSummaryInteractor());
    }

    /**
     * The international confirmation and additional-data repositories come from the parent
     * component's providers. The session comes from the app component.
     */
    public final TransferSummaryInteractor createSummaryInteractor() {
      return new TransferSummaryInteractor(
          createSummaryDataSource(),
          TransferComponentImpl.getInternationalConfirmationRepositoryProvider(component).get(),
          TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).sessionManager()));
    }

    /**
     * Named as a data source, but it returns the summary presenter, which the interactor receives
     * first. It combines the screen infrastructure, the parent's transfer repository and a new
     * mapper.
     */
    public final InternationalSummaryPresenter createSummaryDataSource() {
      return new InternationalSummaryPresenter(
          InternationalInfrastructureFactory.provideInfrastructure(summaryFactory),
          TransferComponentImpl.getTransferRepository(component),
          createSummaryRepository());
    }

    public final EndPointResolver createBellaRenModule() {
      return new EndPointResolver(
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).apiClient()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).endPointConfiguration()));
    }

    /**
     * Named as a repository, but it returns a mapper that formats dates through
     * ExecutionDateFormatter and amounts through a new CurrencyFormatter.
     */
    public final InternationalSummaryMapper createSummaryRepository() {
      return new InternationalSummaryMapper(
          createFormatter(),
          new CurrencyFormatter());
    }

    /**
     * Each call wraps a new DateFormatter, so no formatter state is shared between mappers.
     */
    public final ExecutionDateFormatter createFormatter() {
      return new ExecutionDateFormatter(new DateFormatter());
    }

    /**
     * Same layered order as the other injectors. In addition, this screen receives its summary
     * infrastructure and then a reviewer from the app component.
     */
    public final UnitInternationalTransferSummaryActivity injectActivity(
        UnitInternationalTransferSummaryActivity instance) {
      // This manager and the one passed to injectBatchClient are separate instances.
      BaseActivityInjector.injectBatch(instance, createBatchHandler());
      BaseActivityInjector.injectAnalytics(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).analyticsManager()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenModule());
      BaseActivityInjector.injectRepository(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).repository()));
      BaseActivityInjector.injectNotation(instance, createNotationModule());
      BaseActivityInjector.injectCelebrus(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).celebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).sessionManager()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).coreCommon()));
      SecuredActivityInjector.injectManager(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).manager()));
      SecuredActivityInjector.injectVerifyPassword(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).verifyPassword()));
      SecuredActivityInjector.injectFeatureSettings(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureSettings()));
      ThemedActivityInjector.injectThemeSource(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).themeSource()));
      MesComptesActivityInjector.injectBatchClient(instance, createBatchHandler());
      MesComptesActivityInjector.injectFeatureFlipper(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).featureFlipper()));
      MesComptesActivityInjector.injectErrorHandler(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).errorHandler()));
      MesComptesActivityInjector.injectPrehomeLogin(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).prehomeLogin()));
      UnitInternationalTransferSummaryActivityInjector.injectInfrastructure(
          instance, createSummaryGateway());
      UnitInternationalTransferSummaryActivityInjector.injectReviewer(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).reviewer()));
      return instance;
    }
  }
}
