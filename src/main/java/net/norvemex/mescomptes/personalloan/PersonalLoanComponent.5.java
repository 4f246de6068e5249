package net.norvemex.mescomptes.personalloan;
import fr.lorveto.personalloan.subscription.recap.repository.JsonPersonalLoanRecapResponse;
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapRequest;
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationWaitingActivity;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.BellaRenHelper;
import fr.lorveto.flagship.flags.FlagProvider;
import fr.lorveto.personalloan.common.InsuranceResourceMapper;
import fr.lorveto.personalloan.flagship.FlagShipPresenter;
import fr.lorveto.personalloan.flagship.FlagShipViewHolder;
import fr.lorveto.personalloan.flagship.FlagshipFactory;
import fr.lorveto.personalloan.flagship.PersonalLoanFlagShipController;
import fr.lorveto.personalloan.rac.ProvideRacApimRepositoryFactory;
import fr.lorveto.personalloan.rac.ProvideRacRepositoryFactory;
import fr.lorveto.personalloan.rac.RacApimRepositoryProvider;
import fr.lorveto.personalloan.rac.RacRepositoryProvider;
import fr.lorveto.personalloan.rac.interactor.RacInteractor;
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel;
import fr.lorveto.personalloan.rac.repository.PersonalLoanRacRepository;
import fr.lorveto.personalloan.rac.repository.RacRepository;
import fr.lorveto.personalloan.subscription.insurance.InsuranceRepositoryFactory;
import fr.lorveto.personalloan.subscription.insurance.InsuranceViewHolder;
import fr.lorveto.personalloan.subscription.insurance.ProvideInsuranceInfrastructureFactory;
import fr.lorveto.personalloan.subscription.insurance.ProvideInsuranceRepositoryFactory;
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceController;
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsurancePresenter;
import fr.lorveto.personalloan.subscription.insurance.interactor.InsuranceInteractor;
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository;
import fr.lorveto.personalloan.subscription.insurancepdf.InsurancePdfFactory;
import fr.lorveto.personalloan.subscription.insurancepdf.ProvidePersistenceFactory;
import fr.lorveto.personalloan.subscription.insurancepdf.ProvideRecapDataSourceFactory;
import fr.lorveto.personalloan.subscription.insurancepdf.ProvideRecapRepositoryFactory;
import fr.lorveto.personalloan.subscription.recap.ProvideRecapInfrastructureFactory;
import fr.lorveto.personalloan.subscription.recap.ProvideRecapSecondInfrastructureFactory;
import fr.lorveto.personalloan.subscription.recap.RecapViewHolder;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapActionsBridge;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapSecondaryActionHandler;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher;
import fr.lorveto.personalloan.subscription.recap.interactor.PdfRecapInteractor;
import fr.lorveto.personalloan.subscription.recap.interactor.RecapInteractor;
import fr.lorveto.personalloan.subscription.recap.repository.BaseRecapRepository;
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository;
import fr.lorveto.personalloan.subscription.withdrawal.ProvideWithdrawalRepositoryFactory;
import fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryProvider;
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController;
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalPresenter;
import fr.lorveto.personalloan.subscription.withdrawal.interactor.WithdrawalStepInteractor;
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRepository;
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanWithdrawalViewHolder;
import fr.lorveto.personalloan.subscription.withdrawal.repository.ProvideWithdrawalInfrastructureFactory;
import fr.lorveto.personalloan.validation.ProvideSignRepositoryFactory;
import fr.lorveto.personalloan.validation.ProvideValidationInfrastructureFactory;
import fr.lorveto.personalloan.validation.ProvideValidationRepositoryFactory;
import fr.lorveto.personalloan.validation.SignRepositoryFactory;
import fr.lorveto.personalloan.validation.ValidationRepositoryFactory;
import fr.lorveto.personalloan.validation.ValidationViewHolder;
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger;
import fr.lorveto.personalloan.validation.infrastructure.ValidationPresenter;
import fr.lorveto.personalloan.validation.interactor.SaveChoicesInteractor;
import fr.lorveto.personalloan.validation.repository.SaveChoicesRepository;
import fr.lorveto.personalloan.validation.repository.SignRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.ui.view.AmountFormatter;
import fr.lorveto.shared.android.util.Base64Decoder;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.personalloan.subscription.insurance.InsuranceInjector;
import net.norvemex.mescomptes.personalloan.subscription.insurance.InsuranceResultListener;
import net.norvemex.mescomptes.personalloan.subscription.recap.PersonalLoanSubscriptionRecapFragment;
import net.norvemex.mescomptes.personalloan.subscription.recap.RecapListener;
import net.norvemex.mescomptes.personalloan.subscription.recap.SubscriptionRecapInjector;
import net.norvemex.mescomptes.personalloan.subscription.withdrawal.SubscriptionWithdrawalInjector;
import net.norvemex.mescomptes.personalloan.subscription.withdrawal.WithdrawalListener;
import net.norvemex.mescomptes.personalloan.validation.ValidationWaitingInjector;
import net.norvemex.mescomptes.personalloan.validation.WaitingActivityInjector;

/**
 * Holds the per-screen injection graphs of the personal loan flow. Each nested class gets its
 * shared dependencies from the AppComponent it is given and builds its screen-specific objects
 * itself.
 */
public final class PersonalLoanComponent {
  /**
   * Graph for the insurance step. The four helper objects created in the constructor live as long
   * as this component and are passed to every repository built here. Everything else is created
   * fresh on each call.
   */
  public static final class InsuranceComponent
      implements InsuranceResultListener {
    public final InsuranceRepositoryFactory insuranceHelper;

    public final InsuranceViewHolder insuranceModule;

    public final FlagShipViewHolder flagshipModule;

    public final InsurancePdfFactory insurancePdfHelper;

    public final AppComponent component;

    /**
     * Points back to the component itself, so callers holding this field reach the same instance
     * that performs injection.
     */
    public final InsuranceComponent injector = this;

    /**
     * The view holders are kept as given and only passed on to the provide* factories. A null one
     * will only surface when those factories are called.
     */
    public InsuranceComponent(
        final AppComponent componentParam,
        final InsuranceViewHolder insuranceModuleParam,
        final FlagShipViewHolder flagshipModuleParam) {

      // These helpers are created once per component. Every repository or storage built later by
      // this component is handed the same helper instance.
      this.insuranceHelper = new InsuranceRepositoryFactory();

      this.insurancePdfHelper = new InsurancePdfFactory();
      this.racHelper = new RacRepositoryProvider();
      this.racStore = new RacApimRepositoryProvider();
      this.component = componentParam;

      this.insuranceModule = insuranceModuleParam;

      this.flagshipModule = flagshipModuleParam;

    }

    /**
     * Returns a new BatchManager on every call, so each injected screen gets its own. The same
     * five-argument construction is repeated in every nested component.
     */
    public final BatchManager createInsuranceBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()), AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(), AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    /**
     * Fills one insurance fragment and returns the same instance. Analytics and main-screen fields
     * are set first and insurance-specific fields last, so the order follows the type hierarchy
     * from the base upward. Each call builds a whole new set of controllers, presenters and
     * repositories.
     */
    public final net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment injectInsuranceActivity(
        net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment instance) {

      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));

      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));

      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));

      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));

      MainActivityInjector.injectBatchClient(instance, createInsuranceBatchScheduler());

      // The controller built here wraps a new interactor. That interactor creates its own
      // insurance repository, recap PDF repository and file storage. None of them is shared with
      // the RAC presenter injected below.
      InsuranceInjector.injectInsuranceRepository(instance, createInsuranceInfrastructure());

      InsuranceInjector.injectFlagshipService(instance, createFlagshipHelper());

      // The common provider is fetched through get() on each injection rather than being held by
      // this component.
      InsuranceInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      InsuranceInjector.injectRacPresenter(instance,
          createRacPresenter());
      return instance;
    }

    /**
     * Storage is built from the same insurancePdfHelper that createRecapRepository uses, and it is
     * called from there once per recap repository.
     */
    public final FileStorage createInsurancePersistence() {
      return ProvidePersistenceFactory.providePersistence(
          insurancePdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).context())
      );
    }

    /**
     * Builds the APIM-backed RAC repository. It takes no HTTP client or base URL directly, unlike
     * the insurance and recap repositories below.
     */
    public final PersonalLoanRacRepository createRacRepository() {
      return ProvideRacApimRepositoryFactory.createRepository(
          racStore,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore())
      );
    }

    /**
     * The FlagProvider is constructed directly rather than obtained from the main component, so
     * every controller gets its own.
     */
    public final PersonalLoanFlagShipController createFlagshipHelper() {
      return new PersonalLoanFlagShipController(createFlagshipDataSource(), new FlagProvider());
    }

    /**
     * Wraps the flagship built from flagshipModule. A new one is made for each controller.
     */
    public final FlagShipPresenter createFlagshipDataSource() {
      return new FlagShipPresenter(FlagshipFactory.provideFlagship(flagshipModule));
    }

    /**
     * Listener callback. It only injects the given fragment, and the return value of
     * injectInsuranceActivity is discarded.
     */
    @Override
    public void onInsuranceResult(
        final net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment presenter) {
      injectInsuranceActivity(presenter);
    }

    public final InsuranceController createInsuranceInfrastructure() {
      return new InsuranceController(createInsuranceInteractor());
    }

    /**
     * The argument order is fixed by provideInsuranceRepository. Factory, client, debug mode,
     * session store, logger and feature flipper all come from the main component. The base URL is
     * passed as returned, without the wrapping call used for the other values.
     */
    public final InsuranceRepository createInsuranceRepository() {
      return ProvideInsuranceRepositoryFactory.provideInsuranceRepository(
          insuranceHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );
    }

    /**
     * The argument order must match the InsuranceInteractor constructor. The recap PDF repository
     * is built here as well, so each insurance interactor can also reach recap PDF data.
     */
    public final InsuranceInteractor createInsuranceInteractor() {
      return new InsuranceInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createInsuranceRepository(), AppComponent.getGedeoRepository(component), createRecapRepository(), createInsuranceDataSource());
    }

    /**
     * A new CurrencyFormatter and InsuranceResourceMapper are created per presenter. The view side
     * comes from insuranceModule through the provide factory.
     */
    public final InsurancePresenter createInsuranceDataSource() {
      return new InsurancePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources()), new CurrencyFormatter(), ProvideInsuranceInfrastructureFactory.provideInsuranceInfrastructure(insuranceModule), new InsuranceResourceMapper(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
    }

    /**
     * Combines both RAC repositories: the provider-based one first and the APIM one second. Both
     * are newly built on every call.
     */
    public final RacInteractor createRacInteractor() {
      return new RacInteractor(
          createRacRepositoryImpl(),
          createRacRepository()
      );
    }

    public final RacRepository createRacRepositoryImpl() {
      return ProvideRacRepositoryFactory.provideRepository(
          racHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore())
      );
    }

    /**
     * Assigned once in the constructor and reused by every createRacRepositoryImpl call.
     */
    public final RacRepositoryProvider racHelper;

    /**
     * Assigned once in the constructor and reused by every createRacRepository call.
     */
    public final RacApimRepositoryProvider racStore;

    /**
     * Creates a new view model, and with it a new interactor, on each call. Two fragments injected
     * by the same component therefore never share RAC state.
     */
    public final PersonalLoanRacViewModel createRacPresenter() {
      return new PersonalLoanRacViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).racContext()), createRacInteractor());
    }

    /**
     * The persistence and Base64Decoder are new for each repository, while insurancePdfHelper is
     * the shared one held by this component.
     */
    public final RecapPdfRepository createRecapRepository() {
      return ProvideRecapRepositoryFactory.provideRecapRepository(
          insurancePdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger()),
          createInsurancePersistence(),
          new Base64Decoder()
      );
    }
  }

  /**
   * Graph for the withdrawal step. It has a single long-lived helper, withdrawalHelper. Every
   * other object is built anew on each injection.
   */
  public static final class WithdrawalComponent2
      implements WithdrawalListener {
    public final WithdrawalRepositoryProvider withdrawalHelper;

    public final PersonalLoanWithdrawalViewHolder withdrawalModule;

    public final AppComponent component;

    public final WithdrawalComponent2 injector = this;

    public WithdrawalComponent2(
        final AppComponent componentParam,
        final PersonalLoanWithdrawalViewHolder withdrawalModuleParam) {

      // Created once and passed to every withdrawal repository built by this component.
      this.withdrawalHelper = new WithdrawalRepositoryProvider();
      this.component = componentParam;

      this.withdrawalModule = withdrawalModuleParam;

    }

    /**
     * Returns a new BatchManager per call, like the other components.
     */
    public final BatchManager createBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()), AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(), AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    /**
     * Unlike the insurance repository, this one receives no feature flipper.
     */
    public final PersonalLoanAccountRepository createWithdrawalRepository() {
      return ProvideWithdrawalRepositoryFactory.provideWithdrawalRepository(
          withdrawalHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger())
      );
    }

    public final WithdrawalController createWithdrawalInfrastructure() {
      return new WithdrawalController(createWithdrawalInteractor());
    }

    /**
     * The argument order follows the WithdrawalStepInteractor constructor: common infrastructure,
     * repository, then presenter.
     */
    public final WithdrawalStepInteractor createWithdrawalInteractor() {
      return new WithdrawalStepInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createWithdrawalRepository(), createWithdrawalDataSource());
    }

    public final WithdrawalPresenter createWithdrawalDataSource() {
      return new WithdrawalPresenter(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources()),
          ProvideWithdrawalInfrastructureFactory.provideWithdrawalInfrastructure(withdrawalModule)
      );
    }

    /**
     * Listener callback. It only injects the given fragment.
     */
    @Override
    public void onEvent(
        final net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanWithdrawalFragment fragment) {
      injectWithdrawalActivity(fragment);
    }

    /**
     * Fills one withdrawal fragment and returns it. Base analytics and main-screen fields are set
     * before the withdrawal-specific ones.
     */
    public final net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanWithdrawalFragment injectWithdrawalActivity(
        net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanWithdrawalFragment instance) {

      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));

      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));

      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));

      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));

      MainActivityInjector.injectBatchClient(instance, createBatchScheduler());

      SubscriptionWithdrawalInjector.injectWithdrawalRepository(instance, createWithdrawalInfrastructure());

      SubscriptionWithdrawalInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      return instance;
    }
  }

  /**
   * Graph for the recap step. recapPdfHelper and insuranceHelper are created once here and are
   * separate from those of InsuranceComponent. A recap screen therefore never shares repositories
   * with the insurance screen.
   */
  public static final class RecapComponent2
      implements RecapListener {
    public final RecapViewHolder recapModule;

    public final InsurancePdfFactory recapPdfHelper;

    public final InsuranceRepositoryFactory insuranceHelper;

    public final AppComponent component;

    public final RecapComponent2 injector = this;

    public RecapComponent2(
        final AppComponent componentParam,
        final RecapViewHolder recapModuleParam) {

      // Shared by the recap data source, the recap persistence and the recap PDF repository of
      // this component.
      this.recapPdfHelper = new InsurancePdfFactory();

      this.insuranceHelper = new InsuranceRepositoryFactory();
      this.component = componentParam;

      this.recapModule = recapModuleParam;

    }

    /**
     * A new CurrencyFormatter is created with each formatter, and a new formatter with each
     * RecapPresenter.
     */
    public final AmountFormatter createRecapView() {
      return new AmountFormatter(
          new CurrencyFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources())
      );
    }

    public final BatchManager createRecapBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()), AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(), AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    /**
     * Typed remote source from PersonalLoanRecapRequest to JsonPersonalLoanRecapResponse. It takes
     * no debug mode or session store, unlike the repositories in this class.
     */
    public final DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> createRecapPdfDataSource() {
      return ProvideRecapDataSourceFactory.provideRecapDataSource(
          recapPdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger())
      );
    }

    public final FileStorage createRecapPersistence() {
      return ProvidePersistenceFactory.providePersistence(
          recapPdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).context())
      );
    }

    /**
     * Same construction as InsuranceComponent.createInsuranceRepository, but it uses this
     * component's own insuranceHelper.
     */
    public final InsuranceRepository createInsuranceRepository() {
      return ProvideInsuranceRepositoryFactory.provideInsuranceRepository(
          insuranceHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper())
      );
    }

    public final RecapSecondaryActionHandler createRecapInfrastructure() {
      return new RecapSecondaryActionHandler(createRecapInteractor());
    }

    /**
     * Each call builds its own persistence through createRecapPersistence and a new Base64Decoder.
     */
    public final RecapPdfRepository createRecapRepository() {
      return ProvideRecapRepositoryFactory.provideRecapRepository(
          recapPdfHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger()),
          createRecapPersistence(),
          new Base64Decoder()
      );
    }

    /**
     * Combines the recap data repository, the insurance repository and the presenter, in the order
     * the constructor expects.
     */
    public final RecapInteractor createRecapInteractor() {
      return new RecapInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createRecapRepositoryImpl(), createInsuranceRepository(), createRecapPresenterInfrastructure());
    }

    /**
     * The bridge drives the PDF use case, which is a separate chain from the one behind
     * createRecapInfrastructure.
     */
    public final RecapActionsBridge createRecapPresenterSource() {
      return new RecapActionsBridge(createRecapUseCase());
    }

    public final PdfRecapInteractor createRecapUseCase() {
      return new PdfRecapInteractor(AppComponent.getCommonInfrastructureProvider(component).get(), createRecapRepository(), createRecapDataSource());
    }

    /**
     * The dispatcher and RecapPresenter both take their view side from recapModule, through two
     * different provide factories.
     */
    public final RecapViewDispatcher createRecapDataSource() {
      return new RecapViewDispatcher(ProvideRecapInfrastructureFactory.provideRecapInfrastructure(recapModule));
    }

    public final RecapPresenter createRecapPresenterInfrastructure() {
      return new RecapPresenter(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).resources()),
          ProvideRecapSecondInfrastructureFactory.provideRecapSecondInfrastructure(recapModule),
          createRecapView()
      );
    }

    /**
     * Listener callback. It only injects the given fragment.
     */
    @Override
    public void onEvent(
        final PersonalLoanSubscriptionRecapFragment fragment) {
      injectRecapActivity(fragment);
    }

    /**
     * Wraps the recap data source. A new remote source is made on every call.
     */
    public final BaseRecapRepository createRecapRepositoryImpl() {
      return new BaseRecapRepository(createRecapPdfDataSource());
    }

    /**
     * Fills one recap fragment. Two independent chains are injected: the interactor chain through
     * injectRecapRepository and the PDF chain through injectRecapGateway. They do not share
     * repository instances.
     */
    public final PersonalLoanSubscriptionRecapFragment injectRecapActivity(
        PersonalLoanSubscriptionRecapFragment instance) {

      AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));

      AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));

      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));

      MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));

      MainActivityInjector.injectBatchClient(instance, createRecapBatchScheduler());

      SubscriptionRecapInjector.injectRecapRepository(instance, createRecapInfrastructure());

      SubscriptionRecapInjector.injectRecapGateway(instance, createRecapPresenterSource());

      SubscriptionRecapInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      return instance;
    }
  }

  /**
   * Graph for the validation waiting screen. It fills an activity, not a fragment, so it runs
   * through the base, authenticated and themed activity injectors as well.
   */
  public static final class ValidationWaitingComponent
      implements WaitingActivityInjector {
    public final SignRepositoryFactory validationStore;

    public final ValidationViewHolder validationModule;

    public final ValidationRepositoryFactory validationHelper;

    public final AppComponent component;

    public final ValidationWaitingComponent injector = this;

    public ValidationWaitingComponent(
        final AppComponent componentParam,
        final ValidationViewHolder validationModuleParam) {

      // Both factories are created once and reused by every repository this component builds.
      this.validationHelper = new ValidationRepositoryFactory();

      this.validationStore = new SignRepositoryFactory();
      this.component = componentParam;

      this.validationModule = validationModuleParam;

    }

    public final BatchManager createBatchScheduler() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).getEnvironment()), AppComponent.getMainComponent(component).getAppCode(), AppComponent.getMainComponent(component).getMaxCacheSize(), AppComponent.getMainComponent(component).getRetryCount(), AppComponent.getMainComponent(component).getMaxRetries());
    }

    /**
     * Built from the notation and save repositories of the main component. A new interactor is
     * made for each rating presenter.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).notationRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).saveRepository()));
    }

    public final SaveChoicesRepository createValidationRepository() {
      return ProvideValidationRepositoryFactory.provideValidationRepository(
          validationHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger())
      );
    }

    /**
     * Interface entry point. It delegates to injectWaitingActivity2, which has a different name
     * from this override.
     */
    @Override
    public void injectWaitingActivity(final PersonalLoanValidationWaitingActivity instance) {
      injectWaitingActivity2(instance);
    }

    /**
     * Work is split between the background executor and the UI thread executor from the main
     * component. The feature flipper is passed last.
     */
    public final RatingPresenter createRatingPresenter() {
      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).backgroundExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).uiThreadExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
    }

    /**
     * Fills the waiting activity and returns it. The order runs from BaseActivityInjector through
     * the authenticated and green-themed injectors to the validation-specific fields.
     */
    public final PersonalLoanValidationWaitingActivity injectWaitingActivity2(
        PersonalLoanValidationWaitingActivity instance) {

      // createBatchScheduler is called again below for GreenActivityInjector, so the activity
      // receives two distinct BatchManager instances.
      BaseActivityInjector.injectBatch(instance, createBatchScheduler());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).analytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).repository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).celebrus()));

      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).session()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).coreCommon()));

      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).manager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).verifyPassword()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).themeSource()));
      GreenActivityInjector.injectBatchClient(instance, createBatchScheduler());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).featureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).errorHandler()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).prehomeLogin()));

      ValidationWaitingInjector.injectValidationRepository(instance, createValidationInfrastructure());
      ValidationWaitingInjector.injectCommonService(instance, AppComponent.getCommonProvider(component).get());

      return instance;
    }

    /**
     * Uses the endpoint store and factory from the main component. A new helper is made for every
     * injection.
     */
    public final BellaRenHelper createBellaRenHelper() {
      return new BellaRenHelper(
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).endPointStore())
      );
    }

    /**
     * Despite its name, this builds a network-backed SignRepository with the same client, URL and
     * session inputs as the save-choices repository.
     */
    public final SignRepository createValidationLocalRepository() {
      return ProvideSignRepositoryFactory.provideValidationSecondRepository(
          validationStore,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).factory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).httpClient()),
          AppComponent.getMainComponent(component).baseUrl(),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).debugMode()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).sessionStore()),
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(component).logger())
      );
    }

    public final SaveChoicesTrigger createValidationInfrastructure() {
      return new SaveChoicesTrigger(createValidationInteractor());
    }

    /**
     * The argument order follows the SaveChoicesInteractor constructor: save repository, sign
     * repository, common infrastructure, presenter.
     */
    public final SaveChoicesInteractor createValidationInteractor() {
      return new SaveChoicesInteractor(createValidationRepository(), createValidationLocalRepository(), AppComponent.getCommonInfrastructureProvider(component).get(), createValidationDataSource());
    }

    public final ValidationPresenter createValidationDataSource() {
      return new ValidationPresenter(ProvideValidationInfrastructureFactory.provideValidationInfrastructure(validationModule));
    }
  }
}
