/*
 * Builds the objects that HubSavingsLifeInsuranceDetailV2Activity needs. A builder collects a
 * MainComponent and a LifeInsuranceRepositoryModule, and the implementation creates each
 * collaborator on demand from those two sources. Getters call one another to form deeper chains:
 * view models pull interactors, interactors pull repositories, and repositories pull shared
 * services from the main component. No built object is stored in a field, so each getter call
 * produces a fresh chain. inject, via injectActivity, pushes these objects into the activity
 * through static injector helpers.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.lifeinsurance.ContractInfoDataSourceFactory;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.SynthesisRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.lifeinsurance.LifeInsuranceDatasourceRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceFormattedCacheRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceFormattedRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceFormatterRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceNetworkRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceSecondaryRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceTertiaryRepositoryFactory;
import fr.lorveto.lifeinsurance.infrastructure.RatingStatusFormatter;
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationBuilder;
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractTransform;
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel;
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel;
import fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskClientFinancialProfileModalViewModel;
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisIconResolver;
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisUiMapper;
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor;
import fr.lorveto.lifeinsurance.interactor.LifeInsuranceEligibilityInteractor;
import fr.lorveto.lifeinsurance.interactor.OperationInteractor;
import fr.lorveto.lifeinsurance.interactor.PendingSignatureInteractor;
import fr.lorveto.lifeinsurance.interactor.RiskProfilePdfInteractor;
import fr.lorveto.lifeinsurance.interactor.sharepreferences.RiskProfileModalInteractor;
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRepository;
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository;
import fr.lorveto.lifeinsurance.repository.ContractEligibilityRepository;
import fr.lorveto.lifeinsurance.repository.ContractRepository;
import fr.lorveto.lifeinsurance.repository.JaugerisqueUrlProvider;
import fr.lorveto.lifeinsurance.repository.OperationRepository;
import fr.lorveto.lifeinsurance.repository.PendingSignaturesRepository;
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityRepository;
import fr.lorveto.lifeinsurance.repository.sharepreferences.PaymentFirstTimeStore;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.util.ResourceStringProvider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class HubSavingsLifeInsuranceComponent {
    /**
     * Starts from a builder whose modules are both unset; setMainModule must be called before
     * build, or build throws.
     */
    public static HubSavingsLifeInsuranceComponentBuilder builder() {
        return new HubSavingsLifeInsuranceComponentBuilder(null);
    }

    /**
     * Holds only the two source modules, and everything else is built per call. Each value taken
     * from mainModule is wrapped in Preconditions.checkNotNullFromComponent, which throws a
     * NullPointerException if the main component returns null. The isFeatureEnabled value is
     * passed without that check.
     */
    public static final class HubSavingsLifeInsuranceComponentImpl implements HubSavingsLifeInsuranceDetailV2Injector {
        public final HubSavingsLifeInsuranceComponentImpl self = this;

        /**
         * Source of every shared service used below; build refuses to create this object when the
         * builder has none.
         */
        public final MainComponent mainModule;

        /**
         * Passed unchanged to ContractInfoDataSourceFactory and SynthesisRepositoryFactory; build
         * supplies a default instance when none was assigned.
         */
        public final LifeInsuranceRepositoryModule lifeInsuranceModule;

        /**
         * Stores the modules as given, with no null check of its own; the builder performs those
         * checks.
         */
        public HubSavingsLifeInsuranceComponentImpl(LifeInsuranceRepositoryModule lifeInsuranceModuleParam, MainComponent mainModuleParam) {
            this.mainModule = mainModuleParam;
            this.lifeInsuranceModule = lifeInsuranceModuleParam;
        }

        // Accessor constructor; the extra argument is never used.
        public HubSavingsLifeInsuranceComponentImpl(LifeInsuranceRepositoryModule lifeInsuranceModuleParam, MainComponent mainModuleParam,
                EmptyHubSavingsLifeInsuranceModule marker) {
            this(lifeInsuranceModuleParam, mainModuleParam);
        }

        /**
         * Creates a new BatchManager on each call from the null-checked environment plus four
         * configuration values passed unchecked. injectActivity calls this twice, so the activity
         * receives two separate instances.
         */
        public final BatchManager getBatchManagerApi() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()),
                    mainModule.getAppCode(), mainModule.getMaxCacheSize(), mainModule.getRetryCount(),
                    mainModule.getMaxRetries());
        }

        /**
         * Delegates to LifeInsuranceDatasourceRepositoryFactory. The sibling repository getters
         * take the same kinds of inputs but in differing orders, so the argument order here must
         * follow this factory's signature, not its neighbours'.
         */
        public final ClientEligibilityRepository getClientEligibilityRepository() {
            return LifeInsuranceDatasourceRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()));
        }

        /**
         * Puts the life-insurance data source third and appends a new DateFormatter; its result
         * feeds getClientProfileInteractor.
         */
        public final ClientProfileRepository getClientProfileRepository() {
            return LifeInsuranceFormatterRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), new DateFormatter());
        }

        /**
         * Pairs a fresh client-profile repository with the session store; each view model that
         * needs this gets its own instance.
         */
        public final ClientProfileInteractor getClientProfileInteractor() {
            return new ClientProfileInteractor(getClientProfileRepository(),
                    Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
        }

        /**
         * One of the two places lifeInsuranceModule is used: the contract-info data source comes
         * from that module plus the data source factory, and only getSynthesisRepository consumes
         * it.
         */
        public final DataSource<String, LifeInsuranceContractResponse> getContractInfoDataSource() {
            return ContractInfoDataSourceFactory.provideContractInfoDataSource(lifeInsuranceModule,
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()));
        }

        /**
         * Assembles the eligibility interactor from the synthesis repository, three eligibility
         * repositories and the risk-profile modal interactor. Each call rebuilds all five, so the
         * synthesis view model and the risk modal view model do not share these objects.
         */
        public final fr.lorveto.lifeinsurance.interactor.LifeInsuranceEligibilityInteractor getContractInteractor() {
            return new LifeInsuranceEligibilityInteractor(getSynthesisRepository(), getSignatureEligibilityRepository(), getContractEligibilityRepository(), getClientEligibilityRepository(), getRiskProfileModalInteractor());
        }

        /**
         * Same inputs in the same order as getClientEligibilityRepository, routed to
         * LifeInsuranceSecondaryRepositoryFactory instead.
         */
        public final ContractEligibilityRepository getContractEligibilityRepository() {
            return LifeInsuranceSecondaryRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()));
        }

        /**
         * Feeds getRiskProfilePdfInteractor; here the life-insurance data source comes before the
         * cache manager, the reverse of the eligibility repositories.
         */
        public final ContractRepository getContractRepository() {
            return LifeInsuranceFormattedRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), new DateFormatter());
        }

        /**
         * Combines the data source factory with the main component's endpoint resolver into a new
         * EndPointResolver, which injectActivity hands over through injectBellaRen.
         */
        public final EndPointResolver getEndPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
        }

        /**
         * Top of the synthesis chain. It takes the main component's coroutine scope, four
         * interactors, new formatters and an icon resolver, the session store, the feature flipper
         * and a UI mapper. Argument order must follow the view model's constructor, and each
         * formatter here is a new instance not shared with other consumers.
         */
        public final fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel getLifeInsuranceSynthesisViewModel() {
            return new LifeInsuranceSynthesisViewModel(Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()),
                    getContractInteractor(), getRiskProfilePdfInteractor(), getClientProfileInteractor(),
                    getPendingSignatureInteractor(), new PercentFormatter(), new DateFormatter(), getResourceStringProvider(),
                    new SynthesisIconResolver(), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()),
                    new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()),
                    getSynthesisUiMapper());
        }

        /**
         * Wraps the notation tag and save repositories; only getRatingPresenter uses it.
         */
        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
        }

        /**
         * Thin wrapper over a new OperationRepository; its result feeds the history view model.
         */
        public final OperationInteractor getOperationInteractor() {
            return new OperationInteractor(getOperationRepository());
        }

        /**
         * Built by LifeInsuranceFormattedCacheRepositoryFactory, which takes the DateFormatter
         * before the cache manager, unlike getClientProfileRepository.
         */
        public final OperationRepository getOperationRepository() {
            return LifeInsuranceFormattedCacheRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()));
        }

        /**
         * Backed by the main component's preferences and read through
         * getRiskProfileModalInteractor.
         */
        public final PaymentFirstTimeStore getPaymentFirstTimeStore() {
            return new PaymentFirstTimeStore(Preconditions.checkNotNullFromComponent(mainModule.getPreferences()));
        }

        public final PendingSignatureInteractor getPendingSignatureInteractor() {
            return new PendingSignatureInteractor(getPendingSignaturesRepository());
        }

        /**
         * The only repository here that also receives the main component's local date converter,
         * as its last argument.
         */
        public final PendingSignaturesRepository getPendingSignaturesRepository() {
            return LifeInsuranceNetworkRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getLocalDateConverter()));
        }

        /**
         * Builds a new provider over the app resources on each call, so one injectActivity run
         * creates several of these across the synthesis and history chains.
         */
        public final ResourceStringProvider getResourceStringProvider() {
            return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(mainModule.getResources()));
        }

        /**
         * Combines the session store with a payment-first-time store; the result becomes the last
         * argument of the eligibility interactor.
         */
        public final RiskProfileModalInteractor getRiskProfileModalInteractor() {
            return new RiskProfileModalInteractor(Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()),
                    getPaymentFirstTimeStore());
        }

        /**
         * Needs both the contract repository and the URL provider; the synthesis and risk modal
         * view models each receive separate instances.
         */
        public final RiskProfilePdfInteractor getRiskProfilePdfInteractor() {
            return new RiskProfilePdfInteractor(getContractRepository(), getJaugerisqueUrlProvider());
        }

        /**
         * Takes the same kinds of inputs as the synthesis view model, minus pending signatures and
         * formatters. Every object is built anew, so state inside one view model's interactors is
         * not seen by the other.
         */
        public final fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskClientFinancialProfileModalViewModel getRiskClientFinancialProfileModalViewModel() {
            return new RiskClientFinancialProfileModalViewModel(
                    Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()), getContractInteractor(),
                    getRiskProfilePdfInteractor(), getClientProfileInteractor(), getResourceStringProvider(),
                    getSynthesisUiMapper(), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
        }

        /**
         * Combines raw resources with a new DateFormatter; getSynthesisUiMapper uses the result.
         */
        public final RatingStatusFormatter getRatingStatusFormatter() {
            return new RatingStatusFormatter(Preconditions.checkNotNullFromComponent(mainModule.getResources()),
                    new DateFormatter());
        }

        /**
         * Combines the notation interactor with two executors and the feature flipper from the
         * main component; the activity receives it through BaseActivityInjector.injectNotation.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainModule.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
        }

        /**
         * Same argument order as getClientEligibilityRepository, passed to
         * LifeInsuranceTertiaryRepositoryFactory.
         */
        public final SignatureEligibilityRepository getSignatureEligibilityRepository() {
            return LifeInsuranceTertiaryRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getLifeInsuranceDataSource()));
        }

        /**
         * Passes lifeInsuranceModule itself together with the contract-info data source built from
         * it, plus the cache manager and error reporter.
         */
        public final SynthesisRepository getSynthesisRepository() {
            return SynthesisRepositoryFactory.provideSynthesisRepository(lifeInsuranceModule, getContractInfoDataSource(),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
        }

        /**
         * Both view models call this, and each gets its own mapper, rating formatter and string
         * provider.
         */
        public final SynthesisUiMapper getSynthesisUiMapper() {
            return new SynthesisUiMapper(getRatingStatusFormatter(), getResourceStringProvider());
        }

        /**
         * Like the transform below, it builds its own CurrencyFormatter and string provider rather
         * than sharing them.
         */
        public final HistoryOperationBuilder getHistoryOperationBuilder() {
            return new HistoryOperationBuilder(new CurrencyFormatter(), getResourceStringProvider());
        }

        public final HistoryOperationsContractTransform getHistoryOperationsContractTransform() {
            return new HistoryOperationsContractTransform(getResourceStringProvider(), new DateFormatter(), new CurrencyFormatter());
        }

        /**
         * Top of the history chain: the operation interactor, the transform and builder above, and
         * new date and percent formatters.
         */
        public final HistoryOperationsContractViewModel getHistoryOperationsContractViewModel() {
            return new HistoryOperationsContractViewModel(
                    Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()), getOperationInteractor(),
                    getHistoryOperationsContractTransform(), getResourceStringProvider(), new DateFormatter(),
                    new PercentFormatter(), getHistoryOperationBuilder());
        }

        /**
         * Takes the endpoint resolver before the data source factory, the reverse of the order in
         * getEndPointResolver.
         */
        public final JaugerisqueUrlProvider getJaugerisqueUrlProvider() {
            return new JaugerisqueUrlProvider(Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()));
        }

        /**
         * Satisfies HubSavingsLifeInsuranceDetailV2Injector by delegating to injectActivity and
         * discarding the returned activity.
         */
        @Override
        public void inject(HubSavingsLifeInsuranceDetailV2Activity activity) {
            injectActivity(activity);
        }

        /**
         * Fills the activity in layers: base activity members first, then authenticated, themed
         * and green activity members, then the screen's own view models and helper. Every value is
         * built or fetched at this moment, so calling this again hands the activity a second full
         * set of new objects.
         */
        public final HubSavingsLifeInsuranceDetailV2Activity injectActivity(HubSavingsLifeInsuranceDetailV2Activity activity) {
            // injectBatchClient further down receives a separate BatchManager from a second call
            // to the same getter.
            BaseActivityInjector.injectBatch(activity, getBatchManagerApi());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, getEndPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
            // If either of these getters returns null, injection stops with a
            // NullPointerException, leaving the members injected above already set.
            BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, getBatchManagerApi());
            GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
            // The three view models are built only now, after the base members. Each builds its
            // own interactor and repository chain, so nothing is shared between them.
            HubSavingsLifeInsuranceDetailV2ActivityFields.setSynthesisPresenter(activity, getLifeInsuranceSynthesisViewModel());
            HubSavingsLifeInsuranceDetailV2ActivityFields.setHistoryPresenter(activity, getHistoryOperationsContractViewModel());
            HubSavingsLifeInsuranceDetailV2ActivityFields.setSynthesisUseCase(activity, getRiskClientFinancialProfileModalViewModel());
            HubSavingsLifeInsuranceDetailV2ActivityFields.setHelper(activity,
                    Preconditions.checkNotNullFromComponent(mainModule.getHelper()));
            return activity;
        }

    }

    /**
     * Collects the two modules. Both fields are public and may be assigned directly, but only
     * mainModule has a setter.
     */
    public static final class HubSavingsLifeInsuranceComponentBuilder {
        /**
         * Left null unless assigned; build then substitutes a new default module.
         */
        public LifeInsuranceRepositoryModule lifeInsuranceModule;

        public MainComponent mainModule;

        public HubSavingsLifeInsuranceComponentBuilder() {
        }

        /**
         * Stores the default module first and only then checks mainModule. Without a main
         * component, build throws IllegalStateException, but the default module has already been
         * written into the builder.
         */
        public HubSavingsLifeInsuranceDetailV2Injector build() {
            if (lifeInsuranceModule == null) {
                this.lifeInsuranceModule = new LifeInsuranceRepositoryModule();
            }
            Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
            // The null marker selects the three-argument constructor, which forwards to the
            // two-argument one.
            return new HubSavingsLifeInsuranceComponentImpl(lifeInsuranceModule, mainModule, null);
        }

        // Accessor constructor; the argument is never used.
        public HubSavingsLifeInsuranceComponentBuilder(EmptyHubSavingsLifeInsuranceModule marker) {
            this();
        }

        /**
         * Rejects null immediately through checkNotNull, so a null argument fails here rather than
         * at build; returns the builder for chaining.
         */
        public HubSavingsLifeInsuranceComponentBuilder setMainModule(MainComponent mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }
    }
}
