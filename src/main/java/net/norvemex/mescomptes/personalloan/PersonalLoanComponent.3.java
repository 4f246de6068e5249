package net.norvemex.mescomptes.personalloan;

import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.flagship.flags.FlagProvider;
import fr.lorveto.personalloan.advisorcallconsent.interactor.AdvisorCallConsentInteractor;
import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel;
import fr.lorveto.personalloan.common.ResourceMapper;
import fr.lorveto.personalloan.flagship.FlagShipModule;
import fr.lorveto.personalloan.flagship.FlagShipPresenter;
import fr.lorveto.personalloan.flagship.FlagShipProviderFactory;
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
import fr.lorveto.personalloan.nonpoka.profile.NonPokaProfileModule;
import fr.lorveto.personalloan.nonpoka.profile.ProfileDataRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.ProfileDatasourceFactory;
import fr.lorveto.personalloan.nonpoka.profile.ProfileParametersRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.ProfileSourceModule;
import fr.lorveto.personalloan.nonpoka.profile.data.repository.PersonalLoanDataRepository;
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileInteractorAdapter;
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfilePresenter;
import fr.lorveto.personalloan.nonpoka.profile.interactor.ProfileInteractor;
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersRepository;
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ParametersTransformer;
import fr.lorveto.personalloan.nonpoka.profile.save.NonPokaSaveModule;
import fr.lorveto.personalloan.nonpoka.profile.save.NonPokaSaveRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository;
import fr.lorveto.personalloan.rac.RacApimRepositoryFactory;
import fr.lorveto.personalloan.rac.RacApimRepositoryProvider;
import fr.lorveto.personalloan.rac.RacRepositoryFactory;
import fr.lorveto.personalloan.rac.RacRepositoryProvider;
import fr.lorveto.personalloan.rac.interactor.PersonalLoanRacInteractor;
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel;
import fr.lorveto.personalloan.rac.repository.RacApimRepository;
import fr.lorveto.personalloan.rac.repository.RacRepository;
import fr.lorveto.personalloan.subscription.insurance.InsuranceModule;
import fr.lorveto.personalloan.subscription.insurance.InsuranceRepositoryFactory;
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository;
import fr.lorveto.personalloan.subscription.insurancepdf.InsurancePdfModule;
import fr.lorveto.personalloan.subscription.insurancepdf.InsurancePdfPersistenceFactory;
import fr.lorveto.personalloan.subscription.insurancepdf.InsurancePdfRecapRepositoryFactory;
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository;
import fr.lorveto.shared.android.BaseFragmentInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;
import net.norvemex.mescomptes.MainActivityInjector;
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

/**
 * Holds one injector per non-POKA subscription step: profile, incomes, charges and insurances.
 * Each nested component builds its step's object graph by hand from an AppComponent and a few step
 * modules. No provider method caches its result, so every call builds new instances. Only what the
 * main component returns can be shared between calls or steps.
 */
public final class PersonalLoanComponent {

  // Members injection for the non-POKA profile step.
  public static final class ProfileComponent implements ProfileCallback {
    public final AppComponent appComponent;

    /**
     * Self reference kept as a public field. Nothing in this class reads it.
     */
    public final ProfileComponent profileComponent = this;

    public final NonPokaProfileModule profile;

    public final NonPokaSaveModule profileSave;

    public final ProfileSourceModule profileSource;

    /**
     * appComponent must be non-null: every provider method dereferences it through
     * AppComponent.getMainComponent, so a null value only fails later, on the first injection.
     */
    public ProfileComponent(
        AppComponent appComponent,
        ProfileSourceModule profileSource) {
      this.appComponent=appComponent;
      this.profile=new NonPokaProfileModule();
      this.profileSave=new NonPokaSaveModule();this.profileSource = profileSource;
    }

    /**
     * Fills the fragment in a fixed sequence. First the base-fragment fields (managers, analytics,
     * executor), then the main-activity fields (password verifier, analytics client, batch), then
     * the step's own service. The fragment is returned so callers can chain the call. Calling it
     * twice on one fragment replaces every field with freshly built objects.
     */
    public final PersonalLoanNonPokaStepProfileFragment injectProfile(
        PersonalLoanNonPokaStepProfileFragment fragment) {
      BaseFragmentInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).managers()));
      BaseFragmentInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
      BaseFragmentInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
      // batchService() builds a new BatchManager on each call. The fragment therefore gets its own
      // instance, not one shared with other steps.
      MainActivityInjector.injectBatchClient(fragment, batchService());
      // The whole profile chain is rebuilt here: adapter, interactor, three repositories and
      // presenter.
      ProfileInjector.injectProfileService(fragment, profileInfrastructure());
      return fragment;
    }

    /**
     * The data and parameters repositories take the same module and API dependencies. They differ
     * only in the last argument: a DateFormatter here, a ParametersTransformer below.
     */
    public final PersonalLoanDataRepository profileDataRepository() {
      return ProfileDataRepositoryFactory.provideRepository(profile, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()), new DateFormatter());
    }

    public final NonPokaParametersRepository profileParametersRepository() {
      return ProfileParametersRepositoryFactory.provideRepository(profile, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()), new ParametersTransformer());
    }

    /**
     * Uses profileSave, not profile. The incomes and charges components each create their own
     * NonPokaSaveModule, so a save repository built here is never the instance another step uses.
     */
    public final NonPokaSaveRepository profileSaveRepository() {
      return NonPokaSaveRepositoryFactory.provideRepository(profileSave, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()));
    }

    /**
     * Argument order must match the ProfileInteractor constructor: data, parameters and save
     * repositories, the Gedeo repository, the common infrastructure, then the presenter and a
     * formatter. Each repository is newly built per call. The common infrastructure is fetched
     * from its provider at this moment, not held by the component.
     */
    public final ProfileInteractor profileInteractor() {
      return new ProfileInteractor(
          profileDataRepository(), profileParametersRepository(), profileSaveRepository(), AppComponent.getGedeoRepository(appComponent), AppComponent.getCommonInfrastructureProvider(appComponent).get(), profileGateway(), new DateFormatter());
    }

    public final ProfileInteractorAdapter profileInfrastructure() {
      return new ProfileInteractorAdapter(profileInteractor());
    }

    /**
     * Callback from the profile step. It only performs injection and ignores the returned
     * fragment.
     */
    @Override
    public void onProfileResult(PersonalLoanNonPokaStepProfileFragment fragment) {
      injectProfile(fragment);
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()), AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(), AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }

    /**
     * The only consumer of profileSource, so the caller-supplied module affects only the
     * presenter's data source.
     */
    public final ProfilePresenter profileGateway() {
      return new ProfilePresenter(ProfileDatasourceFactory.provideProfileDatasource(profileSource), new DateFormatter());
    }
  }

  // Members injection for the non-POKA incomes step.
  public static final class IncomesComponent implements StepCallback {
    public final AppComponent appComponent;

    public final NonPokaFieldsSecondaryModule fields;

    public final IncomesComponent incomesComponent = this;

    public final NonPokaSaveModule profileSave;

    public IncomesComponent(AppComponent appComponent, NonPokaFieldsSecondaryModule fields) {
      this.appComponent=appComponent;
      this.fields = fields;this.profileSave=new NonPokaSaveModule();
    }

    /**
     * Same injection order as the profile step. The step-specific field is the fields service, set
     * last.
     */
    public final PersonalLoanNonPokaStepIncomesFragment injectIncomes(
        PersonalLoanNonPokaStepIncomesFragment fragment) {
      BaseFragmentInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).managers()));
      BaseFragmentInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
      BaseFragmentInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      IncomesInjector.injectFieldsService(fragment, fieldsInfrastructure());
      return fragment;
    }

    /**
     * Despite its name, this returns a BaseFieldsPresenter built from the secondary fields module.
     * It uses the string provider and a new CurrencyFormatter on every call.
     */
    public final BaseFieldsPresenter fieldsDataSource() {
      return NonPokaFieldsInfrastructureProviderFactory.provideInfrastructure(fields, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).stringProvider()), new CurrencyFormatter());
    }

    /**
     * Uses the Module factory variants that match NonPokaFieldsSecondaryModule. The charges step
     * uses the non-Module factories with NonPokaFieldsModule, so the two steps cannot swap modules
     * without also swapping factories.
     */
    public final BaseFieldsInteractor fieldsInteractor() {
      return NonPokaFieldsInteractorModuleFactory.provideInteractor(fields, fieldsDataSource(), profileSaveRepository(), AppComponent.getCommonInfrastructureProvider(appComponent).get());
    }

    public final FieldsActions fieldsInfrastructure() {
      return new FieldsActions(fieldsInteractor());
    }

    /**
     * Each call yields a new repository from this component's own save module.
     */
    public final NonPokaSaveRepository profileSaveRepository() {
      return NonPokaSaveRepositoryFactory.provideRepository(profileSave, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()));
    }

    /**
     * Callback from the incomes step. It delegates to injectIncomes and ignores the result.
     */
    @Override
    public void handle(PersonalLoanNonPokaStepIncomesFragment fragment) {
      injectIncomes(fragment);
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()), AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(), AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }
  }

  // Members injection for the non-POKA charges step.
  public static final class ChargesComponent implements ChargesCallback {
    public final AppComponent appComponent;

    public final NonPokaFieldsModule fields;

    public final ChargesComponent chargesComponent = this;

    public final NonPokaSaveModule profileSave;

    public ChargesComponent(AppComponent appComponent, NonPokaFieldsModule fields) {
      this.appComponent=appComponent;
      this.fields = fields;this.profileSave=new NonPokaSaveModule();
    }

    /**
     * The fields service is injected before the advisor-call consent view model. The two are built
     * independently: each call constructs its own interactor chain.
     */
    public final PersonalLoanNonPokaStepChargesFragment injectCharges(
        PersonalLoanNonPokaStepChargesFragment fragment) {
      BaseFragmentInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).managers()));
      BaseFragmentInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
      BaseFragmentInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      ChargesInjector.injectFieldsService(fragment, fieldsInfrastructure());
      ChargesInjector.injectAdvisorCallConsent(fragment, advisorCallConsentPresenter());
      return fragment;
    }

    /**
     * Built from the primary NonPokaFieldsModule supplied by the caller.
     */
    public final BaseFieldsPresenter fieldsPresenter() {
      return NonPokaFieldsInfrastructureFactory.provideInfrastructure(fields, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).stringProvider()), new CurrencyFormatter());
    }

    public final BaseFieldsInteractor fieldsInteractor() {
      return NonPokaFieldsInteractorFactory.provideInteractor(fields, fieldsPresenter(), profileSaveRepository(), AppComponent.getCommonInfrastructureProvider(appComponent).get());
    }

    /**
     * Despite its name, this returns an EndPointResolver built from the API client and endpoint
     * configuration. Its only user is the consent interactor.
     */
    public final EndPointResolver bellaRenInteractor() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).endPointConfiguration()));
    }

    /**
     * The consent interactor needs the customer repository from the main component and a new
     * EndPointResolver.
     */
    public final AdvisorCallConsentInteractor advisorCallConsentInteractor() {
      return new AdvisorCallConsentInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).customerRepository()), bellaRenInteractor());
    }

    public final NonPokaSaveRepository profileSaveRepository() {
      return NonPokaSaveRepositoryFactory.provideRepository(profileSave, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()));
    }

    public final FieldsActions fieldsInfrastructure() {
      return new FieldsActions(fieldsInteractor());
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()), AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(), AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }

    /**
     * Wraps a new interactor on each call, so each injection gets its own view model.
     */
    public final AdvisorCallConsentViewModel advisorCallConsentPresenter() {
      return new AdvisorCallConsentViewModel(advisorCallConsentInteractor());
    }

    /**
     * Callback from the charges step. It delegates to injectCharges.
     */
    @Override
    public void accept(PersonalLoanNonPokaStepChargesFragment fragment) {
      injectCharges(fragment);
    }
  }

  // Members injection for the non-POKA insurances step.
  public static final class InsurancesComponent implements InsuranceListener {
    public final AppComponent appComponent;

    public final InsurancesComponent insurancesComponent = this;

    public final RacApimRepositoryProvider racService;

    public final FlagShipModule flagship;

    /**
     * Read twice: by nonpokaInsuranceRepository() and by insuranceGateway() through the
     * infrastructure factory. Both therefore depend on the same caller-supplied provider.
     */
    public final NonPokaInsuranceProvider nonpokaInsurance;

    public final RacRepositoryProvider rac;

    public final InsuranceModule insuranceSubscription;

    public final InsurancePdfModule insurancePdf;

    /**
     * Every module field is final and set here. rac and racService are always fresh, so callers
     * cannot substitute them.
     */
    public InsurancesComponent(
        AppComponent appComponent,
        NonPokaInsuranceProvider nonpokaInsurance,
        FlagShipModule flagship) {
      this.appComponent=appComponent;
      insuranceSubscription=new InsuranceModule();
      insurancePdf=new InsurancePdfModule();
      this.nonpokaInsurance = nonpokaInsurance;
      this.flagship = flagship;this.rac=new RacRepositoryProvider();this.racService=new RacApimRepositoryProvider();
    }

    /**
     * Injection order: base fields, main-activity fields, then insurance service, Flagship service
     * and RAC presentation. Each of the last three is built independently on this call.
     */
    public final PersonalLoanNonPokaStepInsurancesFragment injectInsurancesView(
        PersonalLoanNonPokaStepInsurancesFragment fragment) {
      BaseFragmentInjector.injectManagers(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).managers()));
      BaseFragmentInjector.injectAnalytics(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
      BaseFragmentInjector.injectExecutor(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
      MainActivityInjector.injectVerifyPassword(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).passwordVerifier()));
      MainActivityInjector.injectCelebrusClient(fragment, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
      MainActivityInjector.injectBatchClient(fragment, batchService());
      InsurancesInjector.injectInsuranceService(fragment, insuranceInfrastructure());
      InsurancesInjector.injectFlagshipService(fragment, flagshipFacade());
      InsurancesInjector.injectRacPresentation(fragment, racPresenter());
      return fragment;
    }

    public final NonPokaInsuranceController insuranceInfrastructure() {
      return new NonPokaInsuranceController(insuranceInteractor());
    }

    /**
     * RAC APIM repository. Unlike the other repositories here, it takes no authenticated client
     * and no API configuration; its arguments are API client, error mapper, headers provider and
     * JSON parser.
     */
    public final RacApimRepository racRepository() {
      return RacApimRepositoryFactory.provideRepository(racService, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()));
    }

    /**
     * Plain RAC repository. It takes only the API client, error mapper and JSON parser, with no
     * headers provider.
     */
    public final RacRepository racDataRepository() {
      return RacRepositoryFactory.provideRepository(rac, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()));
    }

    public final BatchManager batchService() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).getEnvironment()), AppComponent.getMainComponent(appComponent).getAppCode(), AppComponent.getMainComponent(appComponent).getMaxCacheSize(), AppComponent.getMainComponent(appComponent).getRetryCount(), AppComponent.getMainComponent(appComponent).getMaxRetries());
    }

    public final PersonalLoanInsuranceRepository nonpokaInsuranceRepository() {
      return NonPokaInsuranceRepositoryFactory.provideRepository(nonpokaInsurance, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()));
    }

    /**
     * The only repository here that also receives the customer repository.
     */
    public final InsuranceRepository insuranceRepository() {
      return InsuranceRepositoryFactory.provideInsuranceRepository(insuranceSubscription, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).customerRepository()));
    }

    /**
     * The argument order is fixed by the NonPokaInsuranceInteractor constructor. Each repository
     * passed in and the presenter are newly built per call.
     */
    public final NonPokaInsuranceInteractor insuranceInteractor() {
      return new NonPokaInsuranceInteractor(AppComponent.getCommonInfrastructureProvider(appComponent).get(), insuranceRepository(), AppComponent.getGedeoRepository(appComponent), recapRepository(), nonpokaInsuranceRepository(), insuranceGateway());
    }

    /**
     * The recap repository stores PDFs through pdfStore(), built from the same insurancePdf
     * module. It decodes content with a new Base64Decoder.
     */
    public final RecapPdfRepository recapRepository() {
      return InsurancePdfRecapRepositoryFactory.provideRecapRepository(insurancePdf, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticatedApiClient()), AppComponent.getMainComponent(appComponent).apiConfiguration(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).headersProvider()), pdfStore(), new Base64Decoder());
    }

    public final FlagShipPresenter flagshipSource() {
      return new FlagShipPresenter(FlagShipProviderFactory.provideFlagship(flagship));
    }

    /**
     * Combines a Flagship presenter over the caller's module with a new FlagProvider.
     */
    public final PersonalLoanFlagShipController flagshipFacade() {
      return new PersonalLoanFlagShipController(flagshipSource(), new FlagProvider());
    }

    /**
     * Takes both RAC repositories, the plain one first and the APIM one second.
     */
    public final PersonalLoanRacInteractor racInteractor() {
      return new PersonalLoanRacInteractor(racDataRepository(), racRepository());
    }

    /**
     * The view model receives the main component's schedulers plus a fresh RAC interactor.
     */
    public final PersonalLoanRacViewModel racPresenter() {
      return new PersonalLoanRacViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).schedulers()), racInteractor());
    }

    public final NonPokaInsurancePresenter insuranceGateway() {
      return new NonPokaInsurancePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).stringProvider()), new CurrencyFormatter(), NonPokaInsuranceInfrastructureFactory.provideInfrastructure(nonpokaInsurance), new ResourceMapper(), dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).customerRepository()));
    }

    /**
     * File storage for insurance PDFs, backed by the main component's storage provider. Each call
     * returns a new persistence object from the factory.
     */
    public final FileStorage pdfStore() {
      return InsurancePdfPersistenceFactory.providePersistence(insurancePdf, dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).storageProvider()));
    }

    /**
     * Callback from the insurances step. It delegates to injectInsurancesView and ignores the
     * returned fragment.
     */
    @Override
    public void onInsuranceAction(PersonalLoanNonPokaStepInsurancesFragment fragment) {
      injectInsurancesView(fragment);
    }
  }
}
