package net.norvemex.mescomptes.transfer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.share.ShareDisplay;
import fr.lorveto.android.common.share.SharePresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.interstitial.InterstitialScreenComponent;
import fr.lorveto.celebrus.interstitial.InterstitialScreenComponent_ProvideViewFactory;
import fr.lorveto.celebrus.interstitial.InterstitialScreenModule;
import fr.lorveto.celebrus.interstitial.InterstitialScreenModule_ProvideRepositoryFactory;
import fr.lorveto.celebrus.interstitial.InterstitialScreenModule_ProvideResponseCallbackFactory;
import fr.lorveto.celebrus.interstitial.infrastructure.AnchorViewController;
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController;
import fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback;
import fr.lorveto.celebrus.interstitial.interactor.TransferInterstitialInteractor;
import fr.lorveto.celebrus.interstitial.repository.ImageLoader;
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository;
import fr.lorveto.transfer.configuration.common.TransferFormData;
import fr.lorveto.transfer.configuration.currencies.CurrencyChoiceModule;
import fr.lorveto.transfer.configuration.currencies.CurrencyChoiceModule_ProvideViewFactory;
import fr.lorveto.transfer.configuration.currencies.CurrencyFactory_ProvideCurrencyDataSourceFactory;
import fr.lorveto.transfer.configuration.currencies.CurrencyFactory_ProvideRouteDataSourceFactory;
import fr.lorveto.transfer.configuration.currencies.CurrencyModule;
import fr.lorveto.transfer.configuration.currencies.CurrencyModule_ProvideViewFactory;
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter;
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyScreenController;
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor;
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesSaver;
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository;
import fr.lorveto.transfer.configuration.currencies.repository.JsonCurrencyChoiceResponse;
import fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository;
import fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter;
import fr.lorveto.transfer.configuration.parent.interactor.FeatureFlagRouter;
import fr.lorveto.transfer.configuration.unit.external.ExternalModule;
import fr.lorveto.transfer.configuration.unit.external.ExternalModule_ProvideViewFactory;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectedPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectionPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferErrorPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState;
import fr.lorveto.transfer.configuration.unit.external.interactor.CurrencyInteractor;
import fr.lorveto.transfer.configuration.unit.external.interactor.TransferRouteInteractor;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState;
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags;
import fr.lorveto.transfer.formatter.TransferAmountFormatter;
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository;
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser;
import fr.lorveto.transfer.summary.SummaryModule;
import fr.lorveto.transfer.summary.SummaryModule_ProvideViewFactory;
import fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory;
import fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory_ExecutorDecoratorFactory;
import fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory_Factory;
import fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory_ListenableShareDelegateFactory;
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryPresenter;
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryRunner;
import fr.lorveto.transfer.summary.unit.external.interactor.ExternalSummaryInteractor;
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferActivity;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferComponent;
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalTransferCurrencyChoiceActivity;
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalTransferCurrencyChoiceActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalTransferCurrencyChoiceComponent;
import net.norvemex.mescomptes.transfer.summary.unit.external.UnitExternalTransferSummaryActivity;
import net.norvemex.mescomptes.transfer.summary.unit.external.UnitExternalTransferSummaryActivityInjector;
import net.norvemex.mescomptes.transfer.summary.unit.external.UnitExternalTransferSummaryComponent;

public final class TransferComponent2 {
    /**
     * Object graph for GoToForeignTransferActivity. Transfer-wide state comes from
     * transferComponentImpl, and the screen's view comes from currencyModule.
     */
    public static final class ContinueToInternationalComponent implements GoToForeignTransferComponent {
        public final ContinueToInternationalComponent continueToInternationalComponent = this;

        public final TransferComponentImpl transferComponentImpl;

        public final CurrencyModule currencyModule;

        public ContinueToInternationalComponent(TransferComponentImpl transferComponentImpl, CurrencyModule currencyModule) {
            this.transferComponentImpl = transferComponentImpl;
            this.currencyModule = currencyModule;
        }

        /**
         * Fills the activity's fields in base-to-subclass order: base, authenticated, themed,
         * green, then screen-specific. Every app-level value wrapped in checkNotNullFromComponent
         * throws NullPointerException here if the app component returns null.
         */
        public final GoToForeignTransferActivity injectLocalBinding(GoToForeignTransferActivity activity) {
            BaseActivityInjector.injectBatch(activity, createBatch());
            BaseActivityInjector.injectAnalytics(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
            BaseActivityInjector.injectBellaRen(activity, createBellaRen());
            BaseActivityInjector.injectRepository(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).repository()));
            BaseActivityInjector.injectNotation(activity, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).coreCommon()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).themeSource()));
            // createBatch is called a second time, so the batch client field gets a different
            // BatchManager instance from the batch field set above.
            GreenActivityInjector.injectBatchClient(activity, createBatch());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).prehomeLogin()));
            GoToForeignTransferActivityInjector.injectForeignTransferCurrencies(activity, createCurrencyInfrastructure());
            return activity;
        }

        /**
         * This overload ignores the tag and only delegates. It gives callers a distinct signature
         * without changing construction.
         */
        public ContinueToInternationalComponent(TransferComponentImpl transferComponentImpl, CurrencyModule currencyModule,
                ContinueToInternationalConstructorTag tag) {
            this(transferComponentImpl, currencyModule);
        }

        @Override
        public void inject(GoToForeignTransferActivity activity) {
            injectLocalBinding(activity);
        }

        /**
         * Builds a new BatchManager on every call. Only batchClient is null-checked; the
         * configuration, user data, environment and context arguments are passed through as
         * returned, including null.
         */
        public final BatchManager createBatch() {
            return new BatchManager(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).batchClient()),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchConfiguration(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchUserData(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchEnvironment(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).context());
        }

        public final CurrencyScreenController createCurrencyInfrastructure() {
            return new CurrencyScreenController(createCurrencyInteractor(), createParentInteractor());
        }

        public final CurrenciesSaver createCurrencyInteractor() {
            // The cast assumes the external configuration provider yields an
            // ExternalTransferState. Any other type fails with ClassCastException when the screen
            // is injected.
            return new CurrenciesSaver((ExternalTransferState) TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get());
        }

        public final FeatureFlagRouter createParentInteractor() {
            return new FeatureFlagRouter(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()), createParent());
        }

        /**
         * The view comes from currencyModule. The account manager and device layout must be
         * non-null, or construction throws.
         */
        public final DeviceLayoutPresenter createParent() {
            return new DeviceLayoutPresenter(CurrencyModule_ProvideViewFactory.provideView(this.currencyModule), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).manager()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).deviceLayout()));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkClient()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).environment()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationRepository()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationSettings()));
        }

        public final RatingPresenter createNotationPresenter() {
            return new RatingPresenter(createNotationInteractor(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationDialogs()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationTracker()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
        }
    }

    /**
     * Object graph for the external-transfer currency choice screen. It loads the currency list
     * through createExternalInfrastructure and saves the choice through
     * createExternalPresenterInfrastructure.
     */
    public static final class ExternalCurrencyChoice implements UnitExternalTransferCurrencyChoiceComponent {
        public final ExternalCurrencyChoice externalCurrencyChoice = this;

        public final TransferComponentImpl transferComponentImpl;

        public final CurrencyChoiceModule currencyChoiceModule;

        public final ExternalModule externalModule;

        public ExternalCurrencyChoice(TransferComponentImpl transferComponentImpl, CurrencyChoiceModule currencyChoiceModule,
                ExternalModule externalModule) {
            this.transferComponentImpl = transferComponentImpl;
            this.currencyChoiceModule = currencyChoiceModule;
            this.externalModule = externalModule;
        }

        /**
         * Same base injection sequence as the other components. The last two steps add the
         * currency loader and the currency saver specific to this screen.
         */
        public final UnitExternalTransferCurrencyChoiceActivity injectLocalBinding(UnitExternalTransferCurrencyChoiceActivity activity) {
            BaseActivityInjector.injectBatch(activity, createBatch());
            BaseActivityInjector.injectAnalytics(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
            BaseActivityInjector.injectBellaRen(activity, createBellaRen());
            BaseActivityInjector.injectRepository(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).repository()));
            BaseActivityInjector.injectNotation(activity, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).coreCommon()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).themeSource()));
            // A second BatchManager is built here, distinct from the one injected as batch above.
            GreenActivityInjector.injectBatchClient(activity, createBatch());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).prehomeLogin()));
            UnitExternalTransferCurrencyChoiceActivityInjector.injectExternalCurrencyLoader(activity, createExternalInfrastructure());
            UnitExternalTransferCurrencyChoiceActivityInjector.injectExternalCurrencySaver(activity, createExternalPresenterInfrastructure());
            return activity;
        }

        public ExternalCurrencyChoice(TransferComponentImpl transferComponentImpl, CurrencyChoiceModule currencyChoiceModule,
                ExternalModule externalModule, ExternalCurrencyChoiceConstructorTag tag) {
            this(transferComponentImpl, currencyChoiceModule, externalModule);
        }

        @Override
        public void bindActivity(UnitExternalTransferCurrencyChoiceActivity activity) {
            injectLocalBinding(activity);
        }

        public final BatchManager createBatch() {
            return new BatchManager(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).batchClient()),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchConfiguration(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchUserData(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchEnvironment(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).context());
        }

        /**
         * Each call builds a new presenter around the view from currencyChoiceModule. Callers that
         * invoke it separately therefore hold different presenter instances.
         */
        public final CurrencyChoicePresenter createCurrencyInfrastructure() {
            return new CurrencyChoicePresenter(CurrencyChoiceModule_ProvideViewFactory.provideView(this.currencyChoiceModule),
                TransferComponentImpl.getErrorMessageProvider(transferComponentImpl));
        }

        public final CurrenciesInteractor createCurrencyChoiceInteractor() {
            return new CurrenciesInteractor(createCurrencyInfrastructure());
        }

        /**
         * The data source is bound to currencyChoiceModule and the app network client. A null
         * network client fails here, not at request time.
         */
        public final DataSource<String, JsonCurrencyChoiceResponse> createCurrencyChoiceDataSource() {
            return CurrencyFactory_ProvideCurrencyDataSourceFactory.provideCurrencyDataSource(this.currencyChoiceModule, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkClient()));
        }

        public final CurrencyChoiceRepository createCurrencyRepository() {
            return new CurrencyChoiceRepository(createCurrencyChoiceDataSource(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).jsonParser()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkErrorMapper()));
        }

        public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> createRouteDataSource() {
            return CurrencyFactory_ProvideRouteDataSourceFactory.provideRouteDataSource(this.currencyChoiceModule, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkClient()));
        }

        public final AdditionalDataMapper createAdditionalDataFactory() {
            // A new PlaceholderLengthParser is created for every mapper, so no parser state is
            // shared between mappers.
            return new AdditionalDataMapper(new PlaceholderLengthParser());
        }

        public final GmtDataLabelRepository createAdditionalDataSource() {
            return new GmtDataLabelRepository(TransferComponentImpl.getGmtDataLabelDatasource(transferComponentImpl), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).jsonParser()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkErrorMapper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationRepository()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationSettings()));
        }

        public final RatingPresenter createNotationPresenter() {
            return new RatingPresenter(createNotationInteractor(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationDialogs()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationTracker()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
        }

        /**
         * The route mapper combines three inputs: the route repository, the additional-data label
         * repository and the additional-data mapper. Each comes from a fresh helper call.
         */
        public final TransferRouteMapper createInfrastructure() {
            return new TransferRouteMapper(createInfrastructureGateway(), createAdditionalDataSource(), createAdditionalDataFactory());
        }

        public final TransferRouteRepository createInfrastructureGateway() {
            return new TransferRouteRepository(createRouteDataSource(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).jsonParser()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkErrorMapper()));
        }

        public final CurrencySelectionPresenter createExternalInfrastructure() {
            return new CurrencySelectionPresenter(createExternalInteractor());
        }

        public final CurrencyInteractor createExternalInteractor() {
            // createCurrencyInfrastructure is reached twice in this call, once directly and once
            // through createCurrencyChoiceInteractor. The interactor therefore holds two separate
            // CurrencyChoicePresenter instances.
            return new CurrencyInteractor(createCurrencyRepository(), (ExternalTransferState) TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get(), createCurrencyChoiceInteractor(), createCurrencyInfrastructure());
        }

        public final CurrencySelectedPresenter createExternalPresenterInfrastructure() {
            return new CurrencySelectedPresenter(createTransferRouteInteractor());
        }

        /**
         * Takes the external, common, international and additional-data state from
         * transferComponentImpl's providers. Each provider result is cast to its expected type,
         * and a wrong type throws ClassCastException during injection.
         */
        public final TransferRouteInteractor createTransferRouteInteractor() {
            return new TransferRouteInteractor(createInfrastructure(),
                (ExternalTransferState) TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get(),
                (TransferFormData) TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get(),
                (InternationalTransferState) TransferComponentImpl.getInternationalConfigurationProvider(transferComponentImpl).get(),
                (InMemoryAdditionalDataRepository) TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponentImpl).get(),
                createExternalTransferErrorPresenter());
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkClient()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).environment()));
        }

        /**
         * The error presenter is bound to the view from externalModule, not to the currency choice
         * view.
         */
        public final ExternalTransferErrorPresenter createExternalTransferErrorPresenter() {
            return new ExternalTransferErrorPresenter(ExternalModule_ProvideViewFactory.provideView(this.externalModule),
                TransferComponentImpl.getErrorMessageProvider(transferComponentImpl));
        }
    }

    /**
     * Object graph for the external transfer summary screen, adding interstitial banner support
     * and sharing. Only the share-related providers are scoped; every other dependency is rebuilt
     * per call.
     */
    public static final class ExternalSummaryComponent implements UnitExternalTransferSummaryComponent {
        public Provider<com.elnovex.executordecorator.a<SharePresenter>> executorDecoratorProvider;

        public Provider<SharePresenter> sharePresenterProvider;

        public Provider<ShareDisplay> shareProvider;

        public final ExternalSummaryComponent externalSummaryComponent = this;

        public final TransferComponentImpl transferComponentImpl;

        public final SummaryModule summaryModule;

        public final InterstitialScreenModule interstitialModule;

        public final InterstitialScreenComponent interstitialComponent;

        public final UnitSummaryFactory commonModule;

        /**
         * Runs initialize at the end of construction, so the share providers exist before any
         * inject call.
         */
        public ExternalSummaryComponent(TransferComponentImpl transferComponentImpl, SummaryModule summaryModule,
                InterstitialScreenComponent interstitialComponent) {
            this.transferComponentImpl = transferComponentImpl;
            this.summaryModule = summaryModule;
            // The interstitial module is created here rather than passed in. Every repository and
            // callback built by this component shares this one module instance.
            this.interstitialModule = new InterstitialScreenModule();
            this.interstitialComponent = interstitialComponent;
            this.commonModule = new UnitSummaryFactory();
            // initialize reads commonModule and transferComponentImpl, so it must stay after those
            // fields are assigned. Otherwise the factories would receive null.
            initialize(summaryModule, interstitialComponent);
        }

        // Builds the scoped providers of the share feature.
        public final void initialize(SummaryModule summaryModule, InterstitialScreenComponent interstitialComponent) {
            // The three share providers are wrapped in DoubleCheck, so each is built at most once
            // per ExternalSummaryComponent and then reused. The order matters: the share presenter
            // is built from executorDecorator, and shareProvider from sharePresenter, so each
            // local must be assigned before the next factory is created.
            Provider executorDecorator = executorDecoratorProvider = DoubleCheck.provider(UnitSummaryFactory_ExecutorDecoratorFactory
                .create(commonModule, TransferComponentImpl.getExecutorProvider(transferComponentImpl)));
            Provider sharePresenter = sharePresenterProvider = DoubleCheck.provider(UnitSummaryFactory_ListenableShareDelegateFactory
                .create(commonModule, executorDecorator));
            shareProvider = DoubleCheck.provider(UnitSummaryFactory_Factory.create(commonModule, sharePresenter,
                TransferComponentImpl.getShareProvider(transferComponentImpl),
                TransferComponentImpl.getFeatureFlipperProvider(transferComponentImpl),
                TransferComponentImpl.getCoreCommonProvider(transferComponentImpl),
                TransferComponentImpl.getContextProvider(transferComponentImpl)));
        }

        /**
         * After the common base fields, this injects the summary runner, interstitial banner,
         * reviewer, share display, share helper, file helper and share executor decorator.
         */
        public final UnitExternalTransferSummaryActivity injectLocalBinding(UnitExternalTransferSummaryActivity activity) {
            BaseActivityInjector.injectBatch(activity, createBatch());
            BaseActivityInjector.injectAnalytics(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
            BaseActivityInjector.injectBellaRen(activity, createBellaRen());
            BaseActivityInjector.injectRepository(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).repository()));
            BaseActivityInjector.injectNotation(activity, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).coreCommon()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).verifyPassword()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).themeSource()));
            // A second BatchManager is built here, separate from the batch field.
            GreenActivityInjector.injectBatchClient(activity, createBatch());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).errorHandler()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).prehomeLogin()));
            UnitExternalTransferSummaryActivityInjector.injectInfrastructure(activity, createSummaryInfrastructure());
            UnitExternalTransferSummaryActivityInjector.injectInterstitial(activity, createInterstitialPresenter());
            UnitExternalTransferSummaryActivityInjector.injectReviewer(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).reviewer()));
            // shareProvider.get() returns the same ShareDisplay on every inject into this
            // component, unlike the create* helpers, which build a new object on each call.
            UnitExternalTransferSummaryActivityInjector.injectShareDisplay(activity, this.shareProvider.get());
            UnitExternalTransferSummaryActivityInjector.injectShareHelper(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).shareHelper()));
            UnitExternalTransferSummaryActivityInjector.injectHelper(activity, createHelpersPresenter());
            // The activity receives the same decorator instance that the scoped share presenter
            // was built from. This keeps the presenter and the activity on one shared wrapper.
            UnitExternalTransferSummaryActivityInjector.injectShareProvider(activity, this.executorDecoratorProvider.get());
            return activity;
        }

        /**
         * This overload ignores the tag and delegates to the three-argument constructor, so
         * initialize still runs exactly once.
         */
        public ExternalSummaryComponent(TransferComponentImpl transferComponentImpl, SummaryModule summaryModule,
                InterstitialScreenComponent interstitialComponent, ExternalSummaryConstructorTag tag) {
            this(transferComponentImpl, summaryModule, interstitialComponent);
        }

        @Override
        public void attach(UnitExternalTransferSummaryActivity activity) {
            injectLocalBinding(activity);
        }

        /**
         * Each formatter wraps its own new CurrencyFormatter.
         */
        public final TransferAmountFormatter createFormatter() {
            return new TransferAmountFormatter(new CurrencyFormatter());
        }

        public final BatchManager createBatch() {
            return new BatchManager(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).batchClient()),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchConfiguration(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchUserData(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).batchEnvironment(),
                TransferComponentImpl.getAppComponent(transferComponentImpl).context());
        }

        public final FileUriProvider createHelpersPresenter() {
            return new FileUriProvider(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).fileProvider()));
        }

        public final RatingPresenter createNotationPresenter() {
            return new RatingPresenter(createNotationInteractor(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationDialogs()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationTracker()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
        }

        /**
         * The summary presenter gets the view from summaryModule, a fresh amount formatter and a
         * fresh DateFormatter.
         */
        public final ExternalSummaryPresenter createSummarySummaryPresenter() {
            return new ExternalSummaryPresenter(SummaryModule_ProvideViewFactory.provideView(this.summaryModule), createFormatter(), new DateFormatter());
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).networkClient()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).environment()));
        }

        public final InterstitialBannerController createInterstitialPresenter() {
            return new InterstitialBannerController(createInterstitialInteractor());
        }

        public final ImagePreloadCallback createImagePreloadCallback() {
            return new ImagePreloadCallback(new ImageLoader());
        }

        public final InterstitialResponseTransformer createInterstitialResponseTransformer() {
            return new InterstitialResponseTransformer(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).interstitialStorage()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationRepository()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).notationSettings()));
        }

        /**
         * The callback gets its own ImagePreloadCallback and response transformer. These are
         * distinct from the ones the interactor and repository build separately.
         */
        public final CelebrusResponseCallback createCelebrusResponseCallback() {
            return InterstitialScreenModule_ProvideResponseCallbackFactory.provideResponseCallback(this.interstitialModule, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).jsonParser()), createImagePreloadCallback(), createInterstitialResponseTransformer());
        }

        /**
         * createImagePreloadCallback is called here and again inside the response callback built
         * for the repository, so two ImageLoader instances exist per interactor.
         */
        public final TransferInterstitialInteractor createInterstitialInteractor() {
            return new TransferInterstitialInteractor(createInterstitialRepository(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()), createInterstitialInfrastructure(), createImagePreloadCallback());
        }

        public final ExternalSummaryRunner createSummaryInfrastructure() {
            return new ExternalSummaryRunner(createSummaryInteractor());
        }

        /**
         * Each state object is read from its transferComponentImpl provider and cast. The session
         * must be non-null, or construction throws.
         */
        public final ExternalSummaryInteractor createSummaryInteractor() {
            return new ExternalSummaryInteractor(
                (TransferFormData) TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get(),
                (TransferSaveDetails) TransferComponentImpl.getUnitConfirmationProvider(transferComponentImpl).get(),
                (ExternalTransferState) TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get(),
                (ForeignAmountHolder) TransferComponentImpl.getUnitValidationRulesProvider(transferComponentImpl).get(),
                (StrongAuthenticationFlags) TransferComponentImpl.getSepaConfirmationProvider(transferComponentImpl).get(),
                createSummarySummaryPresenter(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
        }

        /**
         * Wraps the app's shared preferences, which must be non-null.
         */
        public final MockJsonPreferences createMockJsonPreferences() {
            return new MockJsonPreferences(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).sharedPreferences()));
        }

        /**
         * celebrusSession is passed without a null check, unlike the other app-level arguments
         * here. A null session reaches the repository factory as is.
         */
        public final InterstitialRepository createInterstitialRepository() {
            return InterstitialScreenModule_ProvideRepositoryFactory.provideRepository(this.interstitialModule,
                TransferComponentImpl.getAppComponent(transferComponentImpl).celebrusSession(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).celebrus()), createInterstitialResponseTransformer(), createMockJsonPreferences(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).jsonParser()), createCelebrusResponseCallback());
        }

        /**
         * The anchor view comes from interstitialComponent, the component passed in, not from
         * interstitialModule.
         */
        public final AnchorViewController createInterstitialInfrastructure() {
            return new AnchorViewController(InterstitialScreenComponent_ProvideViewFactory.provideView(this.interstitialComponent));
        }
    }
}
