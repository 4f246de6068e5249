package net.norvemex.mescomptes.personalloan;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.personalloan.common.PersonalLoanSessionService;
import fr.lorveto.personalloan.common.infrastructure.InteractorExecutor;
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrepropositionInfrastructureFactory;
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrepropositionRepositoryFactory;
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrepropositionPresenter;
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
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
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
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal.WithdrawalFragmentInjector;

// Nested components that wire the withdrawal, recap, insurance disclaimer and contreproposition screens.
public final class PersonalLoanComponent {

    /**
     * Builds the object graph for the withdrawal step fragment; the view holder given to the
     * constructor is the only state that is tied to one screen, and everything else is pulled from
     * the shared AppComponent.
     */
    public static final class WithdrawalComponent implements WithdrawalFragmentInjector {

        /**
         * selfRef always points at this same component.
         */
        public final WithdrawalComponent selfRef = this;

        public final AppComponent appComponent;

        public final fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryProvider withdrawalModule;

        public final PersonalLoanWithdrawalViewHolder withdrawalRepository;

        public WithdrawalComponent(
            AppComponent appComponent,
            PersonalLoanWithdrawalViewHolder withdrawalRepository
        ){
            this.appComponent = appComponent;
            // A WithdrawalRepositoryProvider is created here and kept for the component's whole
            // lifetime, so every repository this component builds goes through the same provider
            // instance.
            this.withdrawalModule = new fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryProvider();
            this.withdrawalRepository = withdrawalRepository;
        }

        public final PersonalLoanNonPokaStepWithdrawalFragment injectWithdrawal(PersonalLoanNonPokaStepWithdrawalFragment instance) {
            // Each call to AppComponent.getMainComponent resolves the shared parent again, so
            // every dependency comes from the one AppComponent given to the constructor;
            // Preconditions.checkNotNullFromComponent throws as soon as the parent hands back
            // null, so a missing binding fails here at injection time rather than later inside the
            // fragment.
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
            // A new BatchManager is built for each injection instead of being shared, so two
            // fragments injected by the same component each hold their own instance.
            MainActivityInjector.injectBatchClient(instance, createBatchJob());
            // The fragment receives only the controller at the top of the chain; the interactor,
            // repository and presenter below it are all created fresh on this call and belong to
            // this fragment alone.
            NonPokaWithdrawalInjector.injectWithdrawalRepository(instance, createWithdrawalInfrastructure());
            return instance;
        }

        /**
         * Entry point used by the fragment to inject itself; it delegates to injectWithdrawal and
         * discards the returned instance.
         */
        @Override
        public void onWithdrawalResult(PersonalLoanNonPokaStepWithdrawalFragment instance0) {
            this.injectWithdrawal(instance0);
        }


        public final fr.lorveto.batch.BatchManager createBatchJob() {
            // Only batchContext is null-checked; batchEnvironment, batchKey, batchDebug and
            // batchOptions are passed through as they are, so a null among them reaches
            // BatchManager unchecked.
            return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchContext()), AppComponent.getMainComponent(appComponent).batchEnvironment(), AppComponent.getMainComponent(appComponent).batchKey(), AppComponent.getMainComponent(appComponent).batchDebug(), AppComponent.getMainComponent(appComponent).batchOptions());
        }

        public final PersonalLoanAccountRepository createWithdrawalRepository() {
            // networkSetting is the one argument passed without a null check, so a null setting is
            // handed straight to the factory, while every other collaborator must be non-null or
            // this call throws.
            return fr.lorveto.personalloan.subscription.withdrawal.WithdrawalRepositoryFactory.provideWithdrawalRepository(withdrawalModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()), AppComponent.getMainComponent(appComponent).networkSetting(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).sessionStore()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkErrorHandler()));
        }

        public final WithdrawalController createWithdrawalInfrastructure() {
            return new WithdrawalController(createWithdrawalInteractor());
        }

        public final WithdrawalStepInteractor createWithdrawalInteractor() {
            // The common infrastructure provider is read as an untyped value and cast to
            // InteractorExecutor; if the provider ever yields another type, the cast throws
            // ClassCastException here, when the interactor is built.
            return new WithdrawalStepInteractor((InteractorExecutor) AppComponent.getCommonInfrastructureProvider(appComponent).get(), createWithdrawalRepository(), createWithdrawalGateway());
        }

        public final WithdrawalPresenter createWithdrawalGateway() {
            // The presenter is the gateway the interactor reports through; it wraps the view
            // holder passed to the constructor, so results reach whatever screen supplied that
            // holder.
            return new WithdrawalPresenter(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).resourceProvider()), WithdrawalInfrastructureFactory.provideWithdrawalInfrastructure(withdrawalRepository));
        }
    }

    /**
     * Builds the object graph for the recap step fragment; recap submission and PDF retrieval each
     * get their own interactor chain.
     */
    public static final class RecapComponent implements net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.RecapCallback {
        public final RecapComponent selfRef = this;

        public final AppComponent appComponent;

        public final InsurancePdfFactory insurancePdfModule;

        public final InsuranceRepositoryFactory insuranceModule;

        public final fr.lorveto.personalloan.subscription.recap.RecapViewHolder recapModule;

        public RecapComponent
        (
            AppComponent appComponent,
            fr.lorveto.personalloan.subscription.recap.RecapViewHolder recapModule,
            fr.lorveto.personalloan.subscription.recap.NonPokaViewHolder nonPokaViewHolder
        )
        {
            this.appComponent = appComponent;
            // Both factory modules are created once here, so the PDF data source, the persistence
            // and the PDF repository all share one InsurancePdfFactory.
            this.insurancePdfModule = new InsurancePdfFactory();
            this.insuranceModule = new InsuranceRepositoryFactory();
            this.recapModule = recapModule;
        }

        public final PersonalLoanNonPokaStepRecapFragment injectRecap(PersonalLoanNonPokaStepRecapFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
            MainActivityInjector.injectBatchClient(instance, createRecapBatchJob());
            // Two separate handlers are injected: the repository slot holds the submit chain, and
            // the gateway slot holds the PDF chain.
            NonPokaRecapInjector.injectRecapRepository(instance, createRecapGateway());
            NonPokaRecapInjector.injectRecapGateway(instance, createRecapPresenterGateway());
            // The session service comes from the common provider and is cast; the fragment
            // receives whatever that provider currently yields, with no null check.
            NonPokaRecapInjector.injectSessionService(instance, (PersonalLoanSessionService) AppComponent.getCommonProvider(appComponent).get());
            return instance;
        }


        @Override
        public void onRecapResult(PersonalLoanNonPokaStepRecapFragment instance0) {
            this.injectRecap(instance0);
        }

        public final AmountFormatter createAmountView() {
            return new AmountFormatter(new fr.lorveto.shared.android.formatter.CurrencyFormatter(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).resourceProvider()));
        }

        public final fr.lorveto.batch.BatchManager createRecapBatchJob() {
            return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchContext()), AppComponent.getMainComponent(appComponent).batchEnvironment(), AppComponent.getMainComponent(appComponent).batchKey(), AppComponent.getMainComponent(appComponent).batchDebug(), AppComponent.getMainComponent(appComponent).batchOptions());
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> createPdfDataSource() {
            return RecapDataSourceFactory.provideRecapDataSource(insurancePdfModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()), AppComponent.getMainComponent(appComponent).networkSetting(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkErrorHandler()));
        }

        public final fr.lorveto.shared.android.network.persistence.FileStorage createPdfPersistence() {
            return PersistenceFactory.providePersistence(insurancePdfModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).storageProvider()));
        }

        public final fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository createInsuranceRepository() {
            // Unlike the other repositories, the insurance repository also takes the feature
            // flipper, so its behaviour can depend on feature flags.
            return InsuranceRepositoryFactory2.provideInsuranceRepository(insuranceModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()), AppComponent.getMainComponent(appComponent).networkSetting(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).sessionStore()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkErrorHandler()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        public final RecapPrimaryActionHandler createRecapGateway() {
            return new RecapPrimaryActionHandler(createRecapInteractor());
        }

        public final SubmitRecapInteractor createRecapInteractor() {
            // Submitting the recap needs both the recap repository and the insurance repository,
            // and it reports to the RecapPresenter built from recapModule.
            return new SubmitRecapInteractor((InteractorExecutor) AppComponent.getCommonInfrastructureProvider(appComponent).get(), createRecapRepository(), createInsuranceRepository(), createRecapInfrastructure());
        }

        public final RecapRepository createRecapRepository() {
            // RecapRepository is built on the PDF data source (PersonalLoanRecapRequest to
            // JsonPersonalLoanRecapResponse) from insurancePdfModule, and not on its own network
            // factory.
            return new RecapRepository(createPdfDataSource());
        }

        public final RecapPdfRepository createPdfRepository() {
            // The PDF repository adds file persistence and a Base64Decoder on top of the usual
            // network collaborators, so PDF content arrives encoded and is decoded before it is
            // stored.
            return fr.lorveto.personalloan.subscription.insurancepdf.RecapRepositoryFactory.provideRecapRepository(insurancePdfModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()), AppComponent.getMainComponent(appComponent).networkSetting(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).sessionStore()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkErrorHandler()), createPdfPersistence(), new fr.lorveto.shared.android.util.Base64Decoder());
        }

        public final RecapActionsBridge createRecapPresenterGateway() {
            return new RecapActionsBridge(createRecapPresenterInteractor());
        }

        public final PdfRecapInteractor createRecapPresenterInteractor() {
            // The PDF chain routes its results through RecapViewDispatcher, while the submit chain
            // uses RecapPresenter; both are built from the same recapModule.
            return new PdfRecapInteractor((InteractorExecutor) AppComponent.getCommonInfrastructureProvider(appComponent).get(), createPdfRepository(), createRecapRouter());
        }

        public final fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher createRecapRouter() {
            // recapModule is the screen-supplied view holder, and every view-facing object in this
            // component is derived from it.
            return new fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher(RecapInfrastructureFactory.provideRecapInfrastructure(this.recapModule));
        }

        public final fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter createRecapInfrastructure() {
            // A fresh AmountFormatter with its own CurrencyFormatter is made for each presenter.
            return new fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).resourceProvider()), RecapSecondInfrastructureFactory.provideRecapSecondInfrastructure(this.recapModule), createAmountView());
        }

    }

    /**
     * Builds the object graph for the insurance disclaimer activity; the order follows the
     * activity's class hierarchy, filling base, authenticated and green-theme fields before the
     * disclaimer-specific ones.
     */
    public static final class DisclaimerComponent implements DisclaimerActivityInjector {
        public final DisclaimerComponent selfRef = this;

        public final AppComponent appComponent;

        public final fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder disclaimerModule;

        public DisclaimerComponent(
            AppComponent appComponent,
            fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder disclaimerModule
        ){
            this.appComponent = appComponent;
            this.disclaimerModule = disclaimerModule;
        }

        public final PersonalLoanNonPokaInsuranceDisclaimerActivity injectInsuranceDisclaimer(PersonalLoanNonPokaInsuranceDisclaimerActivity instance) {
            // createBatchJob is called again further down for GreenActivityInjector, so the
            // activity ends up holding two distinct BatchManager instances.
            BaseActivityInjector.injectBatch(instance, createBatchJob());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).activityRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationGateway());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            // The executor from the main component is injected into the feature-settings slot.
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).themeSource()));
            GreenActivityInjector.injectBatchClient(instance, createBatchJob());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).prehomeLogin()));
            // Disclaimer-specific services are injected last, after all the inherited fields have
            // been set.
            InsuranceDisclaimerActivityInjector.injectDisclaimerService(instance, createDisclaimerInfrastructure());
            InsuranceDisclaimerActivityInjector.injectCommonService(instance, (PersonalLoanSessionService) AppComponent.getCommonProvider(appComponent).get());
            return instance;
        }

        @Override
        public void inject(PersonalLoanNonPokaInsuranceDisclaimerActivity instance0) {
            this.injectInsuranceDisclaimer(instance0);
        }

        public final fr.lorveto.batch.BatchManager createBatchJob() {
            return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchContext()), AppComponent.getMainComponent(appComponent).batchEnvironment(), AppComponent.getMainComponent(appComponent).batchKey(), AppComponent.getMainComponent(appComponent).batchDebug(), AppComponent.getMainComponent(appComponent).batchOptions());
        }

        public final NotationInteractor createNotationInteractor() {
            // Both notation collaborators must be non-null or this throws.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationRepository()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationStorage()));
        }

        public final RatingPresenter createNotationGateway() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingSettings()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingNavigator()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        public final fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController createDisclaimerInfrastructure() {
            return new fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController(createDisclaimerInteractor());
        }

        public final DisclaimerInteractor createDisclaimerInteractor() {
            return new DisclaimerInteractor((InteractorExecutor) AppComponent.getCommonInfrastructureProvider(appComponent).get(), createDisclaimerRepository());
        }

        public final fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerPresenter createDisclaimerRepository() {
            // The declared return type is the fully qualified DisclaimerPresenter, which is the
            // same class as the imported one built here.
            return new DisclaimerPresenter(DisclaimerInfrastructureFactory.provideDisclaimerInfrastructure(disclaimerModule));
        }

        public final fr.lorveto.bellaren.EndPointResolver createBellaRen() {
            // The resolver combines the environment with the endpoint set, and both are required
            // to be non-null.
            return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).endPoints()));
        }
    }

    /**
     * Builds the object graph for the contreproposition activity; the inherited injection steps
     * match DisclaimerComponent one for one.
     */
    public static final class ContrepropositionComponent implements net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.ContrepropositionCallback {
        public final ContrepropositionComponent selfRef = this;

        public final AppComponent appComponent;

        public final fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule contrepropositionModule;

        public ContrepropositionComponent(
            AppComponent appComponent,
        fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule contrepropositionModule
    ){
            this.appComponent = appComponent;
            this.contrepropositionModule = contrepropositionModule;
        }

        public final PersonalLoanNonPokaContrepropositionActivity injectContreproposition(PersonalLoanNonPokaContrepropositionActivity instance) {
            // This BatchManager and the one created for GreenActivityInjector below are separate
            // instances.
            BaseActivityInjector.injectBatch(instance, createBatchJob());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).activityRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationGateway());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrusClient()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).executor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).themeSource()));
            GreenActivityInjector.injectBatchClient(instance, createBatchJob());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).prehomeLogin()));
            // Only the contreproposition controller is injected here; unlike the disclaimer
            // activity, no PersonalLoanSessionService is injected.
            ContrepropositionActivityInjector.injectContrepropositionService(instance, createContrepropositionInfrastructure());
            return instance;
        }

        @Override
        public void accept(PersonalLoanNonPokaContrepropositionActivity instance0) {
            this.injectContreproposition(instance0);
        }

        public final fr.lorveto.batch.BatchManager createBatchJob() {
            return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchContext()), AppComponent.getMainComponent(appComponent).batchEnvironment(), AppComponent.getMainComponent(appComponent).batchKey(), AppComponent.getMainComponent(appComponent).batchDebug(), AppComponent.getMainComponent(appComponent).batchOptions());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationRepository()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationStorage()));
        }

        public final RatingPresenter createNotationGateway() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingSettings()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingNavigator()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        public final fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController createContrepropositionInfrastructure() {
            return new fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController(createContrepropositionInteractor());
        }

        public final ContrePropositionInteractor createContrepropositionInteractor() {
            // Argument order differs from the other interactors: the repositories come first and
            // the executor comes last.
            return new ContrePropositionInteractor(createSimulationRepository(), createContrepropositionRepository(), (InteractorExecutor) AppComponent.getCommonInfrastructureProvider(appComponent).get());
        }

        public final fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrepropositionPresenter createContrepropositionRepository() {
            // Despite its name, this method builds the presenter that wraps the infrastructure
            // provided by contrepropositionModule.
            return new ContrepropositionPresenter(ContrepropositionInfrastructureFactory.provideInfrastructure(contrepropositionModule), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).resourceProvider()));
        }

        public final ValidateSimulationRepository createSimulationRepository() {
            // The same contrepropositionModule supplies both the presenter infrastructure and this
            // simulation repository, so both share one module instance.
            return ContrepropositionRepositoryFactory.provideRepository(contrepropositionModule, Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()), AppComponent.getMainComponent(appComponent).networkSetting(), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).sessionStore()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).jsonParser()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkErrorHandler()));
        }

        public final fr.lorveto.bellaren.EndPointResolver createBellaRen() {
            return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environment()), Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).endPoints()));
        }
    }
}
