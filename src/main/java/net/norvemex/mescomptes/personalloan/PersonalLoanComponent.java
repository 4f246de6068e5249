package net.norvemex.mescomptes.personalloan;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ContractSummaryRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignSourceFactory;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSizeInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.personalloan.catalog.CatalogInfrastructureFactory;
import fr.lorveto.personalloan.catalog.CatalogScreen;
import fr.lorveto.personalloan.eligibility.EligibilityInfrastructureFactory;
import fr.lorveto.personalloan.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.personalloan.eligibility.EligibilityRepositoryProvider;
import fr.lorveto.personalloan.eligibility.EligibilityViewHolder;
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityController;
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityViewPresenter;
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckInteractor;
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckService;
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository;
import fr.lorveto.personalloan.validation.SignRepositoryFactory;
import fr.lorveto.personalloan.validation.SignRepositoryProvider;
import fr.lorveto.personalloan.validation.ValidationInfrastructureProvider;
import fr.lorveto.personalloan.validation.ValidationRepositoryFactory;
import fr.lorveto.personalloan.validation.ValidationRepositoryProvider;
import fr.lorveto.personalloan.validation.ValidationViewHolder;
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger;
import fr.lorveto.personalloan.validation.infrastructure.ValidationController;
import fr.lorveto.personalloan.validation.infrastructure.ValidationPresenter;
import fr.lorveto.personalloan.validation.interactor.SaveChoicesInteractor;
import fr.lorveto.personalloan.validation.interactor.ValidationInteractor;
import fr.lorveto.personalloan.validation.repository.SignRepository;
import fr.lorveto.personalloan.validation.repository.ValidationRepository;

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

/**
 * Holds the per-screen wiring for the personal loan flow: catalog, rejection, validation and
 * waiting-for-validation. Each nested class fills one activity type from the shared AppComponent
 * and keeps no state beyond its constructor arguments and the factories made there.
 */
public final class PersonalLoanComponent {

    /**
     * Builds the dependencies for PersonalLoanCatalogActivity. catalogModule and eligibilityModule
     * are screen-side holders that are handed to the infrastructure factories below.
     */
    public static final class CatalogComponent implements ActivityBinder {
        /**
         * Self reference kept as a public field. Nothing in this class reads it.
         */
        public final CatalogComponent component = this;

        public final AppComponent appComponent;
        public final CatalogScreen catalogModule;
        public final EligibilityViewHolder eligibilityModule;
        public final EligibilityRepositoryFactory eligibilityProvider;

        /**
         * appComponent supplies every shared dependency, and each provide method asks it again on
         * every call. Passing null here makes the first injection fail, not this constructor.
         */
        public CatalogComponent(
                AppComponent appComponent, CatalogScreen catalogModule,
                EligibilityViewHolder eligibilityModule) {

            this.appComponent = appComponent;
            this.catalogModule = catalogModule;
            this.eligibilityModule = eligibilityModule;

            // This factory is made once per component and reused by every
            // provideEligibilityRepository() call. The repositories built from this component
            // therefore share this factory, while everything else is rebuilt on each call.
            this.eligibilityProvider = new EligibilityRepositoryFactory();
        }

        /**
         * Entry point used through ActivityBinder. It discards the returned instance because the
         * activity is filled in place.
         */
        @Override
        public void bind(PersonalLoanCatalogActivity target) {
            injectCatalogActivity(target);
        }

        /**
         * Returns the same instance it was given, filled with its fields, so callers can chain on
         * it.
         */
        public final PersonalLoanCatalogActivity injectCatalogActivity(PersonalLoanCatalogActivity instance) {
            // The injector calls run from the most general base type (BaseActivityInjector) to the
            // most specific (CatalogActivityInjector). Each one sets a separate field, so the
            // order only matters if an injector reads a field set by an earlier one.
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).repository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).themeSource()));
            // provideBatchProcessor() builds a new BatchManager on every call, so this field and
            // the one set by injectBatch above hold two separate instances built from the same
            // inputs. Code that expects one shared batch object across both fields would not get
            // it.
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).prehomeLogin()));
            CatalogActivityInjector.injectCatalogService(instance, provideCatalogGateway());
            // The feature flipper is set twice, once through GreenActivityInjector and once
            // through CatalogActivityInjector, because each type declares its own field. Both get
            // their value from the same main component accessor.
            CatalogActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            CatalogActivityInjector.injectEligibilityService(instance,
                    provideEligibilityGateway());
            return instance;
        }

        /**
         * Builds a new resolver from the network client and environment configuration on each
         * call.
         */
        public final fr.lorveto.bellaren.EndPointResolver provideBellaRenGateway() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environmentConfiguration()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationPreferences()));
        }

        /**
         * The notation interactor passed in is built separately from any other caller of
         * provideNotationService().
         */
        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(
                    provideNotationService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingNavigator()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        /**
         * The chain is gateway → interactor → (data source, loader). Each call builds the whole
         * chain again, so two calls give two unrelated interactors.
         */
        public final fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter provideCatalogGateway() {
            return new fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter(
                    provideCatalogInteractor());
        }

        public final fr.lorveto.personalloan.catalog.interactor.CatalogInteractor provideCatalogInteractor() {
            return new fr.lorveto.personalloan.catalog.interactor.CatalogInteractor(
                    provideCatalogDataSource(),
                    provideCatalogLoader());
        }

        /**
         * The catalog repository comes straight from AppComponent. The common infrastructure comes
         * from a provider that is resolved on each call.
         */
        public final fr.lorveto.personalloan.catalog.interactor.CatalogLoader provideCatalogLoader() {
            return new fr.lorveto.personalloan.catalog.interactor.CatalogLoader(
                    AppComponent.getCatalogRepository(appComponent),
                    AppComponent.getCommonInfrastructureProvider(appComponent).get());
        }

        /**
         * The screen holder goes through CatalogInfrastructureFactory. IllustrationMapper is
         * created fresh on each call.
         */
        public final fr.lorveto.personalloan.catalog.infrastructure.CatalogPresenter provideCatalogDataSource() {
            return new fr.lorveto.personalloan.catalog.infrastructure.CatalogPresenter(
                    CatalogInfrastructureFactory.create(catalogModule),
                    new IllustrationMapper());
        }

        /**
         * Same layering as the catalog: controller → interactor → (view presenter, service).
         */
        public final EligibilityController provideEligibilityGateway() {
            return new EligibilityController(provideEligibilityInteractor());
        }

        public final EligibilityCheckInteractor provideEligibilityInteractor() {
            return new EligibilityCheckInteractor(
                    provideEligibilityDataSource(),
                    provideEligibilityLoader());
        }

        /**
         * The service needs the repository, the common infrastructure and the universal link
         * repository. The last two are resolved from AppComponent providers on each call.
         */
        public final EligibilityCheckService provideEligibilityLoader() {
            return new EligibilityCheckService(
                    provideEligibilityRepository(),
                    AppComponent.getCommonInfrastructureProvider(appComponent).get(),
                    AppComponent.getUniversalLinkRepositoryProvider(appComponent).get());
        }

        /**
         * Presents results through the eligibilityModule passed to the constructor, so that holder
         * must outlive the interactor built here.
         */
        public final EligibilityViewPresenter provideEligibilityDataSource() {
            return new EligibilityViewPresenter(
                    EligibilityInfrastructureFactory.provideInfrastructure(eligibilityModule));
        }

        /**
         * Passes the component's own eligibilityProvider factory together with the network,
         * request, URL, authentication, device, error-mapping and feature-flag dependencies.
         * Unlike the validation repositories further down, this one also receives the feature
         * flipper.
         */
        public final EligibilityCheckRepository provideEligibilityRepository() {
            return EligibilityRepositoryProvider.provideRepository(
                    eligibilityProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).requestFactory()),
                    AppComponent.getMainComponent(appComponent).baseUrl(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticationManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).deviceInformation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        /**
         * Batch settings (API key, environment, user id) and the application context are read from
         * the main component on every call. The values are not cached here.
         */
        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchSdk()),
                    AppComponent.getMainComponent(appComponent).batchApiKey(),
                    AppComponent.getMainComponent(appComponent).batchEnvironment(),
                    AppComponent.getMainComponent(appComponent).batchUserId(),
                    AppComponent.getMainComponent(appComponent).applicationContext());
        }
    }

    /**
     * Builds the dependencies for PersonalLoanNonPokaRejectedActivity. It needs only AppComponent,
     * because its one screen-specific dependency, the appointment router, uses shared objects
     * only.
     */
    public static final class RejectedComponent implements RejectedActivityInjector {
        public final RejectedComponent component = this;

        public final AppComponent appComponent;

        public RejectedComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Entry point used through RejectedActivityInjector. The returned instance is not used.
         */
        @Override
        public void inject(PersonalLoanNonPokaRejectedActivity target) {
            injectRejectedActivity(target);
        }

        /**
         * Same base injection sequence as the catalog component, followed by the appointment
         * service. Both batch fields again receive distinct BatchManager instances.
         */
        public final PersonalLoanNonPokaRejectedActivity injectRejectedActivity(
                PersonalLoanNonPokaRejectedActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).repository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).themeSource()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).prehomeLogin()));
            NonPokaRejectedActivityInjector.injectAppointmentService(instance,
                    provideAppointmentsHelper());
            return instance;
        }

        /**
         * The router is built from the feature flipper and the session, and a new one is made per
         * injection.
         */
        public final AppointmentEntryRouter provideAppointmentsHelper() {
            return new AppointmentEntryRouter(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
        }

        public final fr.lorveto.bellaren.EndPointResolver provideBellaRenGateway() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environmentConfiguration()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationPreferences()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(
                    provideNotationService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingNavigator()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchSdk()),
                    AppComponent.getMainComponent(appComponent).batchApiKey(),
                    AppComponent.getMainComponent(appComponent).batchEnvironment(),
                    AppComponent.getMainComponent(appComponent).batchUserId(),
                    AppComponent.getMainComponent(appComponent).applicationContext());
        }
    }

    /**
     * Builds the dependencies for PersonalLoanNonPokaValidationActivity. productSignModule feeds
     * both the contract summary repository and the product sign presenter source.
     */
    public static final class ValidationComponent implements NonPokaActivityVisitor {
        public final ValidationComponent component = this;

        public final AppComponent appComponent;
        public final ProductSignModule productSignModule;

        public ValidationComponent(AppComponent appComponent, ProductSignModule productSignModule) {
            this.appComponent = appComponent;
            this.productSignModule = productSignModule;
        }

        /**
         * Entry point used through NonPokaActivityVisitor. The returned instance is not used.
         */
        @Override
        public void visit(PersonalLoanNonPokaValidationActivity target) {
            injectValidationActivity(target);
        }

        public final PersonalLoanNonPokaValidationActivity injectValidationActivity(
                PersonalLoanNonPokaValidationActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).repository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).themeSource()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).prehomeLogin()));
            // These three fields follow the shared base injections. The common service comes from
            // an AppComponent provider, not from a method of this class.
            NonPokaValidationInjector.injectProductSignService(instance,
                    provideProductSignRepository());
            NonPokaValidationInjector.injectValidationRepository(instance,
                    provideValidationGateway());
            NonPokaValidationInjector.injectCommonService(instance,
                    AppComponent.getCommonProvider(appComponent).get());
            return instance;
        }

        /**
         * Pulls authentication, network, device information, contract cache and signature
         * configuration from the main component, along with productSignModule.
         */
        public final ContractSummaryRepository provideContractSignCoordinator() {
            return ContractSummaryRepositoryFactory.provideProductSignInteractor(
                    productSignModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticationManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).deviceInformation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).contractCache()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).signatureConfiguration()));
        }

        /**
         * Combines the presenter and the contract summary repository. Each call builds both again,
         * along with the ContractScreenResolver under the presenter.
         */
        public final ContractSizeInteractor provideContractSizeInteractor() {
            return new ContractSizeInteractor(
                    provideProductSignPresenter(),
                    provideContractSignCoordinator());
        }

        /**
         * The service injected into the activity is this wrapper around a new
         * ContractSizeInteractor.
         */
        public final ProductSignInteractorWrapper provideProductSignRepository() {
            return new ProductSignInteractorWrapper(provideContractSizeInteractor());
        }

        /**
         * The validation interactor needs only the common infrastructure, unlike the waiting
         * screen's SaveChoicesInteractor.
         */
        public final ValidationInteractor provideValidationInteractor() {
            return new ValidationInteractor(
                    AppComponent.getCommonInfrastructureProvider(appComponent).get());
        }

        public final ValidationController provideValidationGateway() {
            return new ValidationController(provideValidationInteractor());
        }

        /**
         * The presenter's source is derived from productSignModule, and the document downloader
         * comes from the main component.
         */
        public final ProductSignPresenter provideProductSignPresenter() {
            return new ProductSignPresenter(
                    ProductSignSourceFactory.provideProductSignPresenter(productSignModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).documentDownloader()),
                    provideContractScreenResolver());
        }

        public final EndPointResolver provideBellaRenGateway() {
            return new EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environmentConfiguration()));
        }

        /**
         * Built from the main component's manager, the same accessor used for
         * AuthenticatedActivityInjector.injectManager.
         */
        public final ContractScreenResolver provideContractScreenResolver() {
            return new ContractScreenResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationPreferences()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(
                    provideNotationService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingNavigator()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchSdk()),
                    AppComponent.getMainComponent(appComponent).batchApiKey(),
                    AppComponent.getMainComponent(appComponent).batchEnvironment(),
                    AppComponent.getMainComponent(appComponent).batchUserId(),
                    AppComponent.getMainComponent(appComponent).applicationContext());
        }
    }

    /**
     * Builds the dependencies for PersonalLoanNonPokaValidationWaitingActivity. It owns two
     * repository factories that are created once in the constructor and shared by all later
     * repository calls.
     */
    public static final class ValidationWaitingSubcomponent implements WaitingActivityVisitor {
        public final ValidationWaitingSubcomponent component = this;

        public final AppComponent appComponent;
        public final ValidationRepositoryFactory validationHelper;
        public final SignRepositoryFactory validationProvider;
        public final ValidationViewHolder validationModule;

        /**
         * validationModule is kept for provideValidationDataSource(). The two factories are
         * created here rather than passed in.
         */
        public ValidationWaitingSubcomponent(
                AppComponent appComponent, ValidationViewHolder validationModule) {

            this.appComponent = appComponent;
            this.validationHelper = new ValidationRepositoryFactory();
            this.validationProvider = new SignRepositoryFactory();
            this.validationModule = validationModule;
        }

        /**
         * Entry point used through WaitingActivityVisitor. The returned instance is not used.
         */
        @Override
        public void visit(PersonalLoanNonPokaValidationWaitingActivity target) {
            injectValidationWaitingActivity(target);
        }

        public final PersonalLoanNonPokaValidationWaitingActivity injectValidationWaitingActivity(
                PersonalLoanNonPokaValidationWaitingActivity instance) {
            BaseActivityInjector.injectBatch(instance, provideBatchProcessor());
            BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).analytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenGateway());
            BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).repository()));
            BaseActivityInjector.injectNotation(instance, provideRatingDialog());
            BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).themeSource()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).prehomeLogin()));
            // The waiting screen receives a SaveChoicesTrigger, not the ValidationController used
            // by the validation screen.
            NonPokaValidationWaitingInjector.injectValidationService(
                    instance,
                    provideValidationGatewayWaiting());
            return instance;
        }

        /**
         * Uses validationHelper together with the network, request, URL, authentication, device
         * and error-mapping dependencies. No feature flipper is passed here.
         */
        public final ValidationRepository provideValidationRepository() {
            return ValidationRepositoryProvider.provideValidationRepository(
                    validationHelper,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).requestFactory()),
                    AppComponent.getMainComponent(appComponent).baseUrl(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticationManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).deviceInformation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()));
        }

        /**
         * Same inputs as provideValidationRepository(), but built through SignRepositoryProvider
         * with validationProvider, which gives a SignRepository.
         */
        public final SignRepository provideValidationRemoteRepository() {
            return SignRepositoryProvider.provideValidationSecondRepository(
                    validationProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).requestFactory()),
                    AppComponent.getMainComponent(appComponent).baseUrl(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).authenticationManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).deviceInformation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).errorMapper()));
        }

        /**
         * The argument order is validation repository, sign repository, common infrastructure,
         * presenter. Swapping the two repository arguments would not compile, because their types
         * differ.
         */
        public final SaveChoicesInteractor provideValidationWaitingInteractor() {
            return new SaveChoicesInteractor(
                    provideValidationRepository(),
                    provideValidationRemoteRepository(),
                    AppComponent.getCommonInfrastructureProvider(appComponent).get(),
                    provideValidationDataSource());
        }

        /**
         * Wraps the infrastructure built from validationModule, so the presenter writes back to
         * the screen holder passed to the constructor.
         */
        public final ValidationPresenter provideValidationDataSource() {
            return new ValidationPresenter(
                    ValidationInfrastructureProvider.provideValidationInfrastructure(validationModule));
        }

        /**
         * Each call builds a new interactor, both repositories and a presenter.
         */
        public final SaveChoicesTrigger provideValidationGatewayWaiting() {
            return new SaveChoicesTrigger(provideValidationWaitingInteractor());
        }

        public final EndPointResolver provideBellaRenGateway() {
            return new EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).environmentConfiguration()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationService() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).notationPreferences()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter provideRatingDialog() {
            return new fr.lorveto.android.common.notation.RatingPresenter(
                    provideNotationService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingNavigator()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).ratingPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).featureFlipper()));
        }

        public final fr.lorveto.batch.BatchManager provideBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(AppComponent.getMainComponent(appComponent).batchSdk()),
                    AppComponent.getMainComponent(appComponent).batchApiKey(),
                    AppComponent.getMainComponent(appComponent).batchEnvironment(),
                    AppComponent.getMainComponent(appComponent).batchUserId(),
                    AppComponent.getMainComponent(appComponent).applicationContext());
        }
    }
}
