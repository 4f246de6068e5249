package net.norvemex.mescomptes.transfer;
import fr.lorveto.transfer.configuration.currencies.repository.JsonCurrencyChoiceResponse;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationResponse;
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferResponse;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckRequest;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.UnitInternationalTransferCurrencyChoiceActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.NotationPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory_Factory;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.ActionPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyInputPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyPresenter;
import fr.lorveto.transfer.configuration.unit.international.interactor.CandidateCurrencyInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.CurrencyConversionInteractor;
import fr.lorveto.transfer.confirmation.unit.international.InternationalConfirmationDatasourceFactory_Factory;
import fr.lorveto.transfer.confirmation.unit.international.InternationalExecuteDatasourceFactory_Factory;
import fr.lorveto.transfer.confirmation.unit.international.InternationalInfrastructureFactory_Factory;
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.ExecutionController;
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.LoadingController;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthSecurityCheckDatasourceFactory_Factory;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.international.ActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.CurrencyChoiceInjector;
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.UnitInternationalTransferCurrencyChoiceActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationInjector;

// Dagger components that inject the international transfer confirmation and currency choice screens.
public final class TransferComponent2 {

  /**
   * Injects the international transfer confirmation screen. This component is created for one
   * InternationalViewHolder and is not scoped. Every factory method below builds a new object on
   * each call, so two callers never share an instance unless the app component provides it.
   */
  public static final class InternationalConfirmation implements net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationInjector2 {

    public final TransferComponentImpl appComponent;

    public final fr.lorveto.transfer.confirmation.unit.international.InternationalRepositoryModule confirmationRepositoryDataSource;

    public final fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources securityCheckRepositoryDataSource;

    public final fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder internationalTransferConfirmationRepository;

    public final fr.lorveto.transfer.configuration.TransferDataSourceFactory transferInitConfiguration;

    /**
     * Points at this component itself. It is kept alongside the fields, although nothing in this
     * class reads it.
     */
    public final InternationalConfirmation self = this;

    /**
     * Takes the screen's view holder here because the presenters built below need it, and it
     * cannot come from the app component. The appComponent argument is not null-checked at this
     * point. A null surfaces later, on the first getter call.
     */
    public InternationalConfirmation(TransferComponentImpl appComponent,
        fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder internationalTransferConfirmationRepository) {
      this.appComponent = appComponent;
      // Each component gets fresh module instances. All the data sources below are built from
      // these three objects, so they share the module state of this component only.
      this.confirmationRepositoryDataSource = new fr.lorveto.transfer.confirmation.unit.international.InternationalRepositoryModule();
      this.securityCheckRepositoryDataSource = new fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources();
      this.internationalTransferConfirmationRepository = internationalTransferConfirmationRepository;
      this.transferInitConfiguration = new fr.lorveto.transfer.configuration.TransferDataSourceFactory();
    }

    /**
     * Single entry point for the activity. The real wiring is in inject2, which also returns the
     * instance for chaining.
     */
    @Override
    public void inject(UnitInternationalTransferConfirmationActivity instance) {
      inject2(instance);
    }

    /**
     * Builds a new keypass status chain (StatusFacade, then StatusChecker, then ProfileInteractor,
     * then PreferencesStorage) on every call. Nothing here reuses a previous policy.
     */
    public final fr.lorveto.transfer.common.authentication.AuthenticationPolicy authenticationHelper() {
      return new fr.lorveto.transfer.common.authentication.AuthenticationPolicy(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDeviceManager()), TransferComponentImpl.getStatusRepository(appComponent), keypassStatus());
    }

    /**
     * The confirmation details come from the app component's provider, not from this component.
     * Whether the interactor and the repositories see the same details object depends on that
     * provider's scoping. The interactor also builds its own confirmationFormatters, separate from
     * the one confirmationInteractor2 builds.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationInteractor confirmationInteractor() {
      return new fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationInteractor(executionRepository(), securityCheckRepository(), authenticationHelper(), (fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails) TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get(), confirmationFormatters(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSession()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getAccountRepository()));
    }

    /**
     * Configuration and additional data are read from app-level providers and cast to their
     * concrete types. The cast fails with ClassCastException if a provider's type changes.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationRequestFactory additionalDataInfrastructure() {
      return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationRequestFactory((fr.lorveto.transfer.configuration.common.CommonTransferConfiguration) TransferComponentImpl.getCommonConfigurationProvider(appComponent).get(), (fr.lorveto.transfer.configuration.additionaldata.repository.AdditionalDataRepository) TransferComponentImpl.getAdditionalDataRepositoryProvider(appComponent).get());
    }

    public final fr.lorveto.bellaren.EndPointResolver bellaRenHelper() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndPointStore()));
    }

    /**
     * Feeds the loading path. It combines the confirmation repository, the transfer init
     * repository, both configuration providers, the shared details, the request factory and a
     * fresh presenter.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationLoader confirmationInteractor2() {
      return new fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationLoader(confirmationRepository(), transferInitInfrastructure(), (fr.lorveto.transfer.configuration.common.CommonTransferConfiguration) TransferComponentImpl.getCommonConfigurationProvider(appComponent).get(), (fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferConfiguration) TransferComponentImpl.getInternationalConfigurationProvider(appComponent).get(), (fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails) TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get(), additionalDataInfrastructure(), confirmationFormatters());
    }

    /**
     * The view holder is wrapped through its factory before it reaches the presenter. The three
     * formatters built with new are stateless here, while formatter() pulls the session and
     * resources from the app component.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter confirmationFormatters() {
      return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter(InternationalInfrastructureFactory_Factory.create(internationalTransferConfirmationRepository), TransferComponentImpl.getContext(appComponent), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getResources()), new DateFormatter(), new CurrencyFormatter(), formatter(), new PercentFormatter());
    }

    /**
     * Assembled through a static factory rather than a constructor. It also receives the module
     * instance, so the confirmation request and response data source and the repository share
     * confirmationRepositoryDataSource.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationRepository confirmationRepository() {
      return fr.lorveto.transfer.confirmation.unit.international.InternationalConfirmationRepositoryFactory.create(confirmationRepositoryDataSource, confirmTransferDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getExceptionLogger()), unitInternationalTransferConfirmationMapper());
    }

    /**
     * Uses the same cache manager and exception logger as the other repositories. The security
     * check data source is built from securityCheckRepositoryDataSource, not from the confirmation
     * module.
     */
    public final fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository securityCheckRepository() {
      return new fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository(securityCheckDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getExceptionLogger()), (fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails) TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get());
    }

    public final fr.lorveto.shared.android.formatter.IbanFormatter formatter() {
      return new fr.lorveto.shared.android.formatter.IbanFormatter(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSession()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getResources()));
    }

    /**
     * Every collaborator except the status repository and the two local helpers is fetched through
     * checkNotNullFromComponent. A null from the app component throws NullPointerException here,
     * before a StatusChecker exists.
     */
    public final StatusChecker keypassStatusCheck() {
      return new StatusChecker(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getRewriteManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getKeyPassStore()), TransferComponentImpl.getStatusRepository(appComponent), keypassSharedPreferencesCheck(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSharedPreferencesStore()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDeviceManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()), sharedKeypassStatus());
    }

    /**
     * Wraps a freshly built checker. Repeated calls yield independent facades.
     */
    public final StatusFacade keypassStatus() {
      return new StatusFacade(keypassStatusCheck());
    }

    /**
     * Shares the app-level status repository and keypass store with keypassStatusCheck. Any state
     * these objects hold lives in them, not in the checker.
     */
    public final KeyPassStatusChecker sharedKeypassStatus() {
      return new KeyPassStatusChecker(TransferComponentImpl.getStatusRepository(appComponent), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getKeyPassStore()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getNotationRepository()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSaveRepository()));
    }

    /**
     * Gson comes from GsonFactory using the app component's keypass module, so serialization
     * settings follow that module.
     */
    public final PreferencesStorage keypassSharedPreferences() {
      return new PreferencesStorage(TransferComponentImpl.getSharedPreferences(appComponent), GsonFactory.provideGson(TransferComponentImpl.getKeyPassModule(appComponent)));
    }

    public final ProfileInteractor keypassSharedPreferencesCheck() {
      return new ProfileInteractor(keypassSharedPreferences());
    }

    /**
     * Work runs on the background executor and results go back through the UI thread executor,
     * both supplied by the app component.
     */
    public final NotationPresenter notationHandler() {
      return new NotationPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getBackgroundExecutor()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getUiThreadExecutor()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()));
    }

    /**
     * The local date converter and feature flipper are passed in as well, so the repository
     * depends on both app-wide settings.
     */
    public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferInitInfrastructure() {
      return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(transferInitDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getExceptionLogger()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLocalDateConverter()));
    }

    /**
     * Execution, confirmation and security check each have their own data source. All three
     * resolve endpoints through the same app-level endpoint factory.
     */
    public final DataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse> executeTransferDataSource() {
      return InternationalExecuteDatasourceFactory_Factory.create(confirmationRepositoryDataSource, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()));
    }

    public final DataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse> confirmTransferDataSource() {
      return InternationalConfirmationDatasourceFactory_Factory.create(confirmationRepositoryDataSource, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()));
    }

    public final DataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> securityCheckDataSource() {
      return StrongAuthSecurityCheckDatasourceFactory_Factory.create(securityCheckRepositoryDataSource, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()));
    }

    /**
     * Built from transferInitConfiguration. It is the only data source here that does not use one
     * of the two repository modules.
     */
    public final DataSource<kotlin.t, JsonTransferInitResponse> transferInitDataSource() {
      return InitResponseDatasourceFactory_Factory.create(transferInitConfiguration, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()));
    }

    /**
     * The mapper only needs the local date converter. A new mapper is created for each
     * confirmationRepository() call.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationMapper unitInternationalTransferConfirmationMapper() {
      return new fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationMapper(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLocalDateConverter()));
    }

    /**
     * Gets its own executeTransferDataSource. It shares the details provider with the security
     * check repository and the confirmation interactor.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferRepository executionRepository() {
      return new fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferRepository(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLocalDateConverter()), executeTransferDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getExceptionLogger()), (fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails) TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get());
    }

    /**
     * Fills fields from the most general base class to the screen-specific ones. The two
     * controllers are set last. Each app-level dependency is null-checked at the moment it is
     * injected, so a missing one throws partway through, with earlier fields already set.
     */
    public final UnitInternationalTransferConfirmationActivity inject2(
        UnitInternationalTransferConfirmationActivity instance) {
      // batchManager() is called twice in this method, here and for injectBatchClient. The
      // activity therefore receives two distinct BatchManager instances with identical arguments.
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, batchManager());
      fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, notationHandler());
      fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCelebrus()));
      // Both session getters go through the same app component. The session passed here is not the
      // object handed to the interactors, unless the app component returns a shared one.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSession()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCoreCommon()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDeviceManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLoginFeature()));
      // The execution and loading controllers each build their own interactor graph. Nothing
      // created for one is shared with the other.
      UnitInternationalTransferConfirmationInjector.injectExecutionController(instance, executionController());
      UnitInternationalTransferConfirmationInjector.injectLoadingController(instance, loadingController());
      return instance;
    }

    public final ExecutionController executionController() {
      return new ExecutionController(confirmationInteractor());
    }

    public final LoadingController loadingController() {
      return new LoadingController(confirmationInteractor2());
    }

    /**
     * Only the environment is null-checked. The app code, cache size, retry count and max retries
     * are passed exactly as the app component returns them.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEnvironment()), TransferComponentImpl.getAppComponent(appComponent).getAppCode(), TransferComponentImpl.getAppComponent(appComponent).getMaxCacheSize(), TransferComponentImpl.getAppComponent(appComponent).getRetryCount(), TransferComponentImpl.getAppComponent(appComponent).getMaxRetries());
    }
  }

  /**
   * Parent component for the configuration flow. It owns the memoized TransferState provider that
   * every child created by this object reads.
   */
  public static final class InternationalConfiguration implements net.norvemex.mescomptes.transfer.configuration.international.TransferConfigurationFactory {

    public final TransferComponentImpl appComponent;

    public final fr.lorveto.transfer.configuration.unit.international.TransferStateFactory internationalConfigurationModule;

    /**
     * Assigned only in initialize(). It is null between field initialization and that call, so it
     * must not be read earlier.
     */
    public Provider<fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState> internationalInfrastructureProvider;

    public final InternationalConfiguration self = this;

    /**
     * The module must be assigned before initialize(), because the provider factory captures it at
     * creation time. Swapping these two lines would capture null.
     */
    public InternationalConfiguration(TransferComponentImpl appComponent) {
      this.appComponent = appComponent;
      this.internationalConfigurationModule = new fr.lorveto.transfer.configuration.unit.international.TransferStateFactory();
      initialize();
    }

    /**
     * Static accessor that children use to reach the shared provider. It returns a raw Provider,
     * so callers have to cast the result of get().
     */
    public static Provider getInternationalInfrastructureProvider(InternationalConfiguration configuration) {
      return configuration.internationalInfrastructureProvider;
    }

    /**
     * DoubleCheck.provider memoizes: the first get() creates the TransferState, and every later
     * get() on this component returns that same instance. All currency choice subcomponents
     * created from this parent therefore share one TransferState.
     */
    @SuppressWarnings("unchecked")
    public final void initialize() {
      this.internationalInfrastructureProvider = DoubleCheck.provider(fr.lorveto.transfer.configuration.unit.international.InternationalUnitProviderFactory_Factory.create(internationalConfigurationModule));
    }

    /**
     * Arguments are checked before the child is built, so a null view holder fails here rather
     * than inside a presenter later. The child receives this parent through self.
     */
    @Override
    public ActivityInjector createConfigurationComponent(
        fr.lorveto.transfer.configuration.unit.international.ConfigurationViewHolder configurationViewHolder,
        fr.lorveto.transfer.configuration.additionaldata.checking.CheckingViewHolder checkingViewHolder) {
      Preconditions.checkNotNull(configurationViewHolder);
      Preconditions.checkNotNull(checkingViewHolder);
      return new InternationalConfigurationSetup(appComponent, self, configurationViewHolder, checkingViewHolder);
    }

    /**
     * Same fail-fast checks as above. Each call creates a new subcomponent, but all of them
     * resolve TransferState through this parent's single provider.
     */
    @Override
    public CurrencyChoiceInjector createCurrencyChoiceComponent(
        fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider currencyDataSourceProvider,
        fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder internationalViewHolder) {
      Preconditions.checkNotNull(currencyDataSourceProvider);
      Preconditions.checkNotNull(internationalViewHolder);
      return new CurrencyChoiceSubcomponent(appComponent, self, currencyDataSourceProvider, internationalViewHolder);
    }
  }

  /**
   * Child of InternationalConfiguration for the currency choice screen. Apart from TransferState,
   * which comes from the parent, every object is built fresh on each call.
   */
  public static final class CurrencyChoiceSubcomponent implements CurrencyChoiceInjector {

    public final TransferComponentImpl appComponent;

    public final InternationalConfiguration configurationComponent;

    public final fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider currenciesConfiguration;

    public final fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder unitInternationalConfiguration;

    public final CurrencyChoiceSubcomponent self = this;

    /**
     * Stores its arguments as given. The null checks happen in the parent's create method, so a
     * direct constructor call skips them.
     */
    public CurrencyChoiceSubcomponent(TransferComponentImpl appComponent,
        InternationalConfiguration configurationComponent,
        fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider currenciesConfiguration,
        fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder unitInternationalConfiguration) {
      this.appComponent = appComponent;
      this.configurationComponent = configurationComponent;
      this.currenciesConfiguration = currenciesConfiguration;
      this.unitInternationalConfiguration = unitInternationalConfiguration;
    }

    @Override
    public void inject(UnitInternationalTransferCurrencyChoiceActivity instance) {
      injectCurrencyChoiceActivity(instance);
    }

    /**
     * Wraps the string-keyed currency data source with the app-level cache manager and exception
     * logger.
     */
    public final fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository currenciesRepository() {
      return new fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository(currenciesDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getExceptionLogger()));
    }

    public final fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor currenciesInteractor() {
      return new fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor(currenciesInfrastructure());
    }

    /**
     * A new presenter is built for each call. currencyConversionInteractor passes one instance
     * directly and builds a second one inside currenciesInteractor().
     */
    public final fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter currenciesInfrastructure() {
      return new fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter(fr.lorveto.transfer.configuration.currencies.CurrenciesFactory_Factory.create(currenciesConfiguration), TransferComponentImpl.getContext(appComponent));
    }

    /**
     * The request type is String. The currency configuration and the app endpoint factory decide
     * which endpoint is used.
     */
    public final DataSource<String, JsonCurrencyChoiceResponse> currenciesDataSource() {
      return fr.lorveto.transfer.configuration.currencies.CurrencyChoiceDataSourceFactory_Factory.create(currenciesConfiguration, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()));
    }

    public final CurrencyInputPresenter currencyInputPresenter() {
      return new CurrencyInputPresenter(currencyConversionInteractor());
    }

    public final CurrencyPresenter currencyPresenter() {
      return new CurrencyPresenter(currencyCandidateInteractor());
    }

    /**
     * TransferState comes from the parent's memoized provider, so candidates picked here update
     * the state object that other consumers from the same parent also hold. The raw cast requires
     * that provider to keep supplying TransferState.
     */
    public final CandidateCurrencyInteractor currencyCandidateInteractor() {
      return new CandidateCurrencyInteractor((fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState) InternationalConfiguration.getInternationalInfrastructureProvider(configurationComponent).get(), actionPresenter());
    }

    /**
     * Combines the currencies repository, the app-level international configuration, an interactor
     * and a presenter. Each of these is newly built, except the configuration.
     */
    public final CurrencyConversionInteractor currencyConversionInteractor() {
      return new CurrencyConversionInteractor(currenciesRepository(), (fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferConfiguration) TransferComponentImpl.getInternationalConfigurationProvider(appComponent).get(), currenciesInteractor(), currenciesInfrastructure());
    }

    public final fr.lorveto.bellaren.EndPointResolver bellaRenHelper() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndpointFactory()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEndPointStore()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getNotationRepository()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSaveRepository()));
    }

    public final NotationPresenter notationHandler() {
      return new NotationPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getBackgroundExecutor()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getUiThreadExecutor()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()));
    }

    /**
     * Follows the same order as the confirmation screen: base fields first, screen-specific
     * presenters last. An app-level dependency that returns null throws at its own line.
     */
    public final UnitInternationalTransferCurrencyChoiceActivity injectCurrencyChoiceActivity(
        UnitInternationalTransferCurrencyChoiceActivity instance) {
      // batchManager() is called here and again for injectBatchClient, so the activity holds two
      // separate BatchManager instances.
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, batchManager());
      fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, notationHandler());
      fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSession()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCoreCommon()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDeviceManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLoginFeature()));
      // The input presenter is injected into the field named for the loader, and the candidate
      // presenter into the field named for the saver.
      UnitInternationalTransferCurrencyChoiceActivityInjector.injectCurrencyChoiceLoader(instance, currencyInputPresenter());
      UnitInternationalTransferCurrencyChoiceActivityInjector.injectCurrencyChoiceSaver(instance, currencyPresenter());
      return instance;
    }

    /**
     * The view holder goes through its factory before it reaches the presenter. Every call wraps
     * the same unitInternationalConfiguration.
     */
    public final ActionPresenter actionPresenter() {
      return new ActionPresenter(fr.lorveto.transfer.configuration.unit.international.InternationalViewHolderFactory_Factory.create(unitInternationalConfiguration));
    }

    /**
     * As in the confirmation component, only the environment is null-checked. The numeric and app
     * code settings are passed through unchecked.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getEnvironment()), TransferComponentImpl.getAppComponent(appComponent).getAppCode(), TransferComponentImpl.getAppComponent(appComponent).getMaxCacheSize(), TransferComponentImpl.getAppComponent(appComponent).getRetryCount(), TransferComponentImpl.getAppComponent(appComponent).getMaxRetries());
    }
  }
}
