/*
 * Builds the object graph behind the carbon footprint screen and injects it into a
 * CarbonFootprintFragment. A caller takes a CarbonComponentBuilder from builder() and sets
 * ValidationHost, ConsumptionViewHolder, CarbonFootprintReductionModule and MainComponent; build()
 * creates the other modules with their no-arg constructors and hands all of them to
 * CarbonComponentImpl. onCarbonAction then runs injectMembers, which walks the provide methods
 * down the consumption, reduction and validation chains. No provide method stores its result, so
 * every injection rebuilds the whole graph. Shared values such as the cache manager, error
 * reporter and data source factory are read from MainComponent and null-checked on each read.
 */
package net.norvemex.mescomptes.carbon;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountOperationsFactory;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.RopRepositoryFactory;
import fr.lorveto.android.common.account.RopRequestDataSourceFactory;
import fr.lorveto.android.common.account.operation.AbstractCategoryPresenter;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.budget.android.common.account.infrastructure.operation.MonthFormatter;
import fr.lorveto.budget.budget.BudgetAccountsLoader;
import fr.lorveto.carbonfootprint.consumption.ConsumptionRepositoryFactory;
import fr.lorveto.carbonfootprint.consumption.ConsumptionViewHolder;
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper;
import fr.lorveto.carbonfootprint.consumption.infrastructure.ConsumptionController;
import fr.lorveto.carbonfootprint.consumption.infrastructure.ConsumptionPresenter;
import fr.lorveto.carbonfootprint.consumption.interactor.CarbonFootprintInteractorHelper;
import fr.lorveto.carbonfootprint.consumption.interactor.ConsumptionInteractor;
import fr.lorveto.carbonfootprint.reduction.CarbonFootprintReductionModule;
import fr.lorveto.carbonfootprint.reduction.CarbonFootprintReductionDataSourceFactory;
import fr.lorveto.carbonfootprint.reduction.CarbonFootprintReductionRepositoryFactory;
import fr.lorveto.carbonfootprint.reduction.CarbonFootprintReductionServiceFactory;
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionPresenter;
import fr.lorveto.carbonfootprint.reduction.infrastructure.ReductionLoader;
import fr.lorveto.carbonfootprint.reduction.interactor.ReductionInteractor;
import fr.lorveto.carbonfootprint.reduction.repository.CarbonFootprintReductionJSON;
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionRepository;
import fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationLabelFactory;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationMessageFactory;
import fr.lorveto.carbonfootprint.validation.OneTrustDashboardRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.OneTrustDetailRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.ParcoursMetierNameProvider;
import fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.PreferencesMarketingWriteRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationDataSourceFactory;
import fr.lorveto.carbonfootprint.validation.ValidationHost;
import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationController2;
import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationPresenter;
import fr.lorveto.carbonfootprint.validation.interactor.ValidationInteractor;
import fr.lorveto.carbonfootprint.validation.repository.ValidationRepository;
import fr.lorveto.checkpfmrepository.update.PfmRepositoryFactory;
import fr.lorveto.checkpfmrepository.update.PfmUpdateRepositoryProvider;
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.rop.repository.RopCacheKeyBuilder;
import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.PastOperationsMapper;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopOperationRepository;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.roprepository.model.RopTransformerHolder;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCarbonComponent {

    /**
     * Passes null for the CarbonScopeMarker overload, which only delegates to the no-arg
     * constructor and never reads the marker.
     */
    public static CarbonComponentBuilder builder() {
        return new CarbonComponentBuilder(null);
    }

    /**
     * Every field is public. Only four have setters; the rest can be assigned directly, and
     * build() fills any that are still null with a default instance.
     */
    public static final class CarbonComponentBuilder {
        public ValidationHost validationApi;

        public ConsumptionViewHolder consumptionModule;

        public AccountModule accountModule;

        public CarbonFootprintReductionModule reductionModule;

        public AccountOperationModule operationModule;

        public PfmUpdateRepositoryProvider checkPfmUpdateModule;

        public ApplicationCodeMapper validationHelper;

        public ParcoursMetierNameProvider validationFormatter;

        public PreferencesMarketingReadRepositoryFactory dashboardModule;

        public PreferencesMarketingWriteRepositoryFactory detailValidator;

        public AuthRepositoryProvider authenticator;

        public MainComponent mainComponent;

        /**
         * Leaves every field null until a setter or build() assigns it.
         */
        public CarbonComponentBuilder() {
        }

        public CarbonComponentBuilder(CarbonScopeMarker marker) {
            this();
        }

        /**
         * checkNotNull throws NullPointerException on a null argument, so a bad value fails here
         * rather than later in build(). The other three setters follow the same rule.
         */
        public CarbonComponentBuilder setConsumptionModule(
                ConsumptionViewHolder consumptionModule) {
            this.consumptionModule = Preconditions.checkNotNull(consumptionModule);
            return this;
        }

        public CarbonComponentBuilder setReductionModule(
                CarbonFootprintReductionModule reductionModule) {
            this.reductionModule = Preconditions.checkNotNull(reductionModule);
            return this;
        }

        public CarbonComponentBuilder setValidationApi(ValidationHost validationApi) {
            this.validationApi = Preconditions.checkNotNull(validationApi);
            return this;
        }

        public CarbonComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Required fields are checked in the order validationApi, consumptionModule,
         * reductionModule, mainComponent, and checkBuilderRequirement throws IllegalStateException
         * for the first one still null. For example, builder().setValidationApi(v).build() fails
         * on ConsumptionViewHolder. Defaults are written back into the builder, so a second
         * build() reuses the same default module instances.
         */
        public CarbonActionListener build() {
            Preconditions.checkBuilderRequirement(validationApi, ValidationHost.class);
            Preconditions.checkBuilderRequirement(consumptionModule, ConsumptionViewHolder.class);
            // This default is already stored when the reductionModule check that follows fails, so
            // a failed build() still leaves accountModule set on the builder.
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            Preconditions.checkBuilderRequirement(reductionModule, CarbonFootprintReductionModule.class);
            if (operationModule == null) {
                this.operationModule = new AccountOperationModule();
            }
            if (checkPfmUpdateModule == null) {
                this.checkPfmUpdateModule = new PfmUpdateRepositoryProvider();
            }
            if (validationHelper == null) {
                this.validationHelper = new ApplicationCodeMapper();
            }
            if (validationFormatter == null) {
                this.validationFormatter = new ParcoursMetierNameProvider();
            }
            if (dashboardModule == null) {
                this.dashboardModule = new PreferencesMarketingReadRepositoryFactory();
            }
            if (detailValidator == null) {
                this.detailValidator = new PreferencesMarketingWriteRepositoryFactory();
            }
            if (authenticator == null) {
                this.authenticator = new AuthRepositoryProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null selects the CarbonModuleMarker overload. The argument order
            // follows the constructor's parameter list, not the order of the builder's fields.
            return new CarbonComponentImpl(validationApi, consumptionModule, accountModule, reductionModule, operationModule, checkPfmUpdateModule, validationHelper, validationFormatter, dashboardModule, detailValidator, authenticator, mainComponent, null);
        }
    }

    public static final class CarbonComponentImpl implements CarbonActionListener {
        public final CarbonComponentImpl self = this;

        public final ValidationHost validationApi;

        /**
         * Backs every account-related provider here: the account repository, the ROP network
         * source, the ROP transformer and the operation labels.
         */
        public final AccountModule accountModule2;

        public final AccountOperationModule operationModule;

        public final ConsumptionViewHolder consumptionModule;

        public final CarbonFootprintReductionModule reductionModule;

        public final ApplicationCodeMapper validationHelper;

        public final PfmUpdateRepositoryProvider checkPfmUpdateModule;

        public final PreferencesMarketingReadRepositoryFactory dashboardModule;

        public final AuthRepositoryProvider authenticator;

        public final PreferencesMarketingWriteRepositoryFactory detailValidator;

        public final ParcoursMetierNameProvider validationFormatter;

        public final MainComponent mainComponent;

        /**
         * Only stores references and creates no dependency, so all graph building is deferred to
         * injectMembers.
         */
        public CarbonComponentImpl(ValidationHost validationApiParam, ConsumptionViewHolder consumptionModuleParam, AccountModule accountModuleParam, CarbonFootprintReductionModule reductionModuleParam, AccountOperationModule operationModuleParam, PfmUpdateRepositoryProvider checkPfmUpdateModuleParam, ApplicationCodeMapper validationHelperParam, ParcoursMetierNameProvider validationFormatterParam, PreferencesMarketingReadRepositoryFactory dashboardModuleParam, PreferencesMarketingWriteRepositoryFactory detailValidatorParam, AuthRepositoryProvider authenticatorParam, MainComponent mainComponentParam) {


            this.mainComponent = mainComponentParam;

            this.authenticator = authenticatorParam;
            this.checkPfmUpdateModule = checkPfmUpdateModuleParam;
            this.dashboardModule = dashboardModuleParam;
            this.validationHelper = validationHelperParam;
            this.validationFormatter = validationFormatterParam;
            this.detailValidator = detailValidatorParam;
            this.validationApi = validationApiParam;
            this.operationModule = operationModuleParam;
            this.consumptionModule = consumptionModuleParam;
            this.accountModule2 = accountModuleParam;
            this.reductionModule = reductionModuleParam;


        }

        /**
         * Ignores the marker and forwards the other twelve arguments unchanged; build() always
         * passes null for it.
         */
        public CarbonComponentImpl(ValidationHost validationApiParam, ConsumptionViewHolder consumptionModuleParam, AccountModule accountModuleParam, CarbonFootprintReductionModule reductionModuleParam, AccountOperationModule operationModuleParam, PfmUpdateRepositoryProvider checkPfmUpdateModuleParam, ApplicationCodeMapper validationHelperParam, ParcoursMetierNameProvider validationFormatterParam, PreferencesMarketingReadRepositoryFactory dashboardModuleParam, PreferencesMarketingWriteRepositoryFactory detailValidatorParam, AuthRepositoryProvider authenticatorParam, MainComponent mainComponentParam, CarbonModuleMarker marker) {
            this(validationApiParam, consumptionModuleParam, accountModuleParam, reductionModuleParam, operationModuleParam, checkPfmUpdateModuleParam, validationHelperParam, validationFormatterParam, dashboardModuleParam, detailValidatorParam, authenticatorParam, mainComponentParam);
        }


        /**
         * Discards the fragment that injectMembers returns.
         */
        @Override
        public void onCarbonAction(CarbonFootprintFragment feature) {
            injectMembers(feature);
        }

        /**
         * The base-class fields (analytics, executor, password, Celebrus, batch) are set before
         * the carbon-specific ones. If any MainComponent getter returns null,
         * checkNotNullFromComponent throws NullPointerException partway through, and fields set
         * earlier stay set. Each provide call on the carbon-specific lines builds its own complete
         * subgraph.
         */
        public final CarbonFootprintFragment injectMembers(CarbonFootprintFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // Unlike the neighbouring values, the batch client is not taken from MainComponent but
            // built through provideBatchProcessor, giving a new BatchManager per injection.
            MainActivityInjector.injectBatchClient(instance, provideBatchProcessor());
            CarbonMembersInjector.setValidationRepository(instance, provideValidationGateway());
            CarbonMembersInjector.setConsumptionRepository(instance, provideConsumptionRepository());
            CarbonMembersInjector.setReductionRepository(instance, provideReductionGateway());
            CarbonMembersInjector.setLoginHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            return instance;
        }

        /**
         * In the shown code only provideBudgetInteractor uses this, so each consumption chain gets
         * its own AccountRepository.
         */
        public final AccountRepository provideAccountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule2,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Passes getAppCode, getMaxCacheSize, getRetryCount and getMaxRetries as they are, without
         * going through checkNotNullFromComponent, unlike the other values taken from MainComponent.
         */
        public final BatchManager provideBatchProcessor() {
            // getEnvironment is the only argument here passed through checkNotNullFromComponent.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final BudgetAccountsLoader provideBudgetInteractor() {
            return new BudgetAccountsLoader(provideAccountRepository());
        }

        /**
         * Top of the consumption chain: controller, then interactor, then ConsumptionPresenter,
         * then CarbonDisplayMapper, then MonthFormatter and the operation presenter.
         */
        public final ConsumptionController provideConsumptionRepository() {
            return new ConsumptionController(provideConsumptionInteractor());
        }

        /**
         * Brings together the consumption presenter, a budget loader over a new AccountRepository,
         * the ROP operation repository, a new CarbonFootprintInteractorHelper and the clock from
         * MainComponent.
         */
        public final ConsumptionInteractor provideConsumptionInteractor() {
            return new ConsumptionInteractor(provideConsumptionGateway(), provideBudgetInteractor(),
                    provideRopInteractor(),
                    new CarbonFootprintInteractorHelper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
        }

        /**
         * The repository half comes from the caller-supplied consumptionModule through
         * ConsumptionRepositoryFactory.
         */
        public final ConsumptionPresenter provideConsumptionGateway() {
            return new ConsumptionPresenter(provideConsumptionDataSource(),
                    ConsumptionRepositoryFactory.provideConsumptionRepository(consumptionModule));
        }

        /**
         * getResources is read here and again inside provideBudgetOperationDataSource and
         * provideOperationRepository, and each read is null-checked on its own.
         */
        public final CarbonDisplayMapper provideConsumptionDataSource() {
            return new CarbonDisplayMapper(provideBudgetOperationDataSource(),
                    provideOperationRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Top of the reduction chain: ReductionLoader wraps a ReductionInteractor, which pairs the
         * remote repository with a presenter built on the reduction service.
         */
        public final ReductionLoader provideReductionGateway() {
            return new ReductionLoader(provideReductionInteractor());
        }

        public final ReductionInteractor provideReductionInteractor() {
            return new ReductionInteractor(provideReductionRemoteRepository(), provideReductionDataSource());
        }

        public final CarbonFootprintReductionPresenter provideReductionDataSource() {
            return new CarbonFootprintReductionPresenter(
                    CarbonFootprintReductionServiceFactory.provideReductionService(reductionModule));
        }

        /**
         * getDataSourceFactory is read here and again inside provideReductionNetworkSource, with a
         * separate null check each time.
         */
        public final CarbonReductionRepository provideReductionRemoteRepository() {
            return CarbonFootprintReductionRepositoryFactory.provideReductionRepository(reductionModule,
                    provideReductionNetworkSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Needs only the endpoint resolver and the data source factory from MainComponent.
         */
        public final ValidationRepository provideValidationRepository() {
            return new ValidationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Building this gateway builds the largest subgraph here: the validation interactor with
         * its aggregation, PFM and two preference repositories.
         */
        public final ValidationController2 provideValidationGateway() {
            return new ValidationController2(provideValidationInteractor());
        }

        /**
         * Takes eight arguments in a fixed order. Because each of the two preference repositories
         * computes both validation messages, getVersioning is read four times per call.
         */
        public final ValidationInteractor provideValidationInteractor() {
            return new ValidationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    provideValidationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    provideAggregationRepository(),
                    provideCheckPfmRepository(), provideDashboardPreferenceRepository(),
                    provideDetailPreferenceRepository(),
                    provideValidationDataSource());
        }

        /**
         * The only place the caller-supplied validationApi is used.
         */
        public final ValidationPresenter provideValidationDataSource() {
            return new ValidationPresenter(CarbonFootprintValidationDataSourceFactory.provideValidationDataSource(validationApi));
        }

        /**
         * Here the error reporter comes before the cache manager, the reverse of
         * provideAggregationRepository and provideAccountRepository.
         */
        public final PfmUpdateRepository provideCheckPfmRepository() {
            return PfmRepositoryFactory.provide(checkPfmUpdateModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
        }

        /**
         * The first type argument is kotlin.Unit, kept as it stands. The data source is built anew
         * per call even though both reduction repositories depend on reductionModule.
         */
        public final DataSource<kotlin.Unit, CarbonFootprintReductionJSON> provideReductionNetworkSource() {
            // The result feeds only provideReductionRemoteRepository.
            return CarbonFootprintReductionDataSourceFactory.provideReductionDataSource(
                    reductionModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory())
            );
        }

        /**
         * authenticator is the builder default unless the builder field was assigned before
         * build().
         */
        public final AuthenticationRepository provideAggregationRepository() {
            return AggregationRepositoryFactory.provideAggregationRepository(
                    authenticator,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        /**
         * Used by provideConsumptionInteractor. It combines the transformer holder, the
         * past-operations mapper, a new RopCacheKeyBuilder, the cache manager, the ROP network
         * source and the error reporter.
         */
        public final RopOperationRepository provideRopInteractor() {
            return new RopOperationRepository(provideRopModel(), provideRopDataSource(),
                    new RopCacheKeyBuilder(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    provideRopNetworkSource(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The holder wraps the RopDataMapper from accountModule2, which in turn needs the label
         * provider from provideOperationService.
         */
        public final RopTransformerHolder provideRopModel() {
            return new RopTransformerHolder(provideRopRepository());
        }

        /**
         * Depends only on the local date converter from MainComponent.
         */
        public final PastOperationsMapper provideRopDataSource() {
            return new PastOperationsMapper(Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Uses operationModule, a builder default unless assigned beforehand;
         * OperationRepositoryFactory adds a null check on the module's result.
         */
        public final AbstractCategoryPresenter provideOperationRepository() {
            return OperationRepositoryFactory.provideOperationRepository(operationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Needs nothing but Resources.
         */
        public final MonthFormatter provideBudgetOperationDataSource() {
            return new MonthFormatter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Calls an instance method on accountModule2 rather than a static factory, checking the
         * data source factory and the feature flipper first.
         */
        public final DataSource<BnppNewRopRequestBody, RopResponse> provideRopNetworkSource() {
            return accountModule2.provideRopDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Java evaluates arguments left to right, so provideOperationService runs before the
         * converter and flipper are read; a null from either of those throws after the label
         * provider is already built.
         */
        public final RopDataMapper provideRopRepository() {
            return accountModule2.provideRopTransformer(provideOperationService(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * The label provider is built from accountModule2 and Resources.
         */
        public final OperationLabelProvider provideOperationService() {
            return AccountOperationsFactory.provideOperation(accountModule2, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * isFeatureEnabled is the only MainComponent value here passed without
         * checkNotNullFromComponent. The first message and then the second are passed in that
         * order, and a new PreferenceMarketingMapper is added at the end.
         */
        public final PreferencesMarketingRepository provideDashboardPreferenceRepository() {
            return OneTrustDashboardRepositoryFactory.provideDashboardRepository(
                    dashboardModule,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    getFirstValidationMessage(),
                    getSecondValidationMessage(),
                    new PreferenceMarketingMapper()
            );
        }

        /**
         * Takes the same arguments as provideDashboardPreferenceRepository, except that it uses
         * detailValidator as the module and has no mapper. Both messages are recomputed rather
         * than shared with the dashboard call.
         */
        public final PreferencesMarketingWriteRepository provideDetailPreferenceRepository() {
            return OneTrustDetailRepositoryFactory.provideDetailRepository(
                    detailValidator,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    getFirstValidationMessage(),
                    getSecondValidationMessage()
            );
        }

        /**
         * Built from validationFormatter and the versioning value, and passed as the second
         * message to both preference repositories.
         */
        public final String getSecondValidationMessage() {
            return CarbonFootprintValidationLabelFactory.provideValidationLabel(validationFormatter,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        /**
         * Built from validationHelper and the versioning value, and passed as the first message to
         * both preference repositories.
         */
        public final String getFirstValidationMessage() {
            return CarbonFootprintValidationMessageFactory.provideValidationMessage(validationHelper,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }
    }
}
