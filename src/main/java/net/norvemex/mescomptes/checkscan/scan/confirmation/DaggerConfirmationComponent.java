/*
 * Builds the object graph for the check scan photo confirmation activity. A Builder collects
 * module instances and a required MainComponent. build() hands them to ConfirmationComponentImpl,
 * whose constructor stores them and then runs initialize() to set up the Provider fields. inject()
 * fills the activity's fields through the injector helpers, taking shared services from
 * MainComponent getters and building the presenter tree through the create* methods. Most create*
 * methods return a new object on every call; only the two DoubleCheck providers keep one instance
 * per component.
 */
package net.norvemex.mescomptes.checkscan.scan.confirmation;

import android.content.Context;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.checkscan.AuthenticateInteractorFactory;
import fr.lorveto.android.common.checkscan.CacheRepositoryFactory;
import fr.lorveto.android.common.checkscan.CheckRecognitionFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.CheckScanRepositoryFactory;
import fr.lorveto.android.common.checkscan.CheckScanInteractorFactory;
import fr.lorveto.android.common.checkscan.RemainingChecksRepositoryFactory;
import fr.lorveto.android.common.checkscan.DepositRepositoryFactory;
import fr.lorveto.android.common.checkscan.DepositSummaryRepositoryFactory;
import fr.lorveto.android.common.checkscan.LocalRepositoryFactory;
import fr.lorveto.android.common.checkscan.RemoteRepositoryFactory;
import fr.lorveto.android.common.checkscan.ScanSummaryInteractorFactory;
import fr.lorveto.android.common.checkscan.TessiRepositoryFactory;
import fr.lorveto.android.common.checkscan.GetDepositServiceFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsDataModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsRepositoryFactory;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationPresenter;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationPresenterFactory;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationPresenterFactory2;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationView;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationViewFactory;
import fr.lorveto.android.common.checkscan.GetDepositFactory;
import fr.lorveto.android.common.checkscan.RemainingChecksFactory;
import fr.lorveto.android.common.checkscan.DepositFactory;
import fr.lorveto.android.common.checkscan.DepositDataFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.checkscan.repository.AddressProvider;
import fr.lorveto.core.checkscan.repository.DepositListSource;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.core.checkscan.repository.ReceiptCounter;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.checkscan.repository.TimestampProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.repository.tessi.TessiDateParser;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerConfirmationComponent {
    /**
     * The null argument only selects the Builder overload that takes a ConfirmationStub, which
     * delegates to the no-argument constructor, so every builder field starts out null.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Each instance owns its own DoubleCheck providers, so two components built from one builder
     * share the module objects but not the cached CheckImageCache or the cached ValueHolder of
     * ConfirmationView.
     */
    public static final class ConfirmationComponentImpl implements CheckScanPhotoConfirmationComponent {
        public final ConfirmationComponentImpl self = this;
        /**
         * Not cached here: each create* method calls the getters again, so every call sees
         * whatever the main component returns at that moment.
         */
        public final MainComponent mainComponent;
        public final ConfirmationPresenterFactory confirmationModule;
        public final CheckScanModule checkScanModule;
        public final AccountModule accountModule;
        public final RibDataModule ribModule;
        public final ProfileNotificationFactory profileNotificationModule;
        public final ProfileModule profileModule;
        public final AuthRepositoryProvider authenticationModule;
        public final HomeInteractorModule homeModule;
        public final DataSourceRepositoryFactory aggregationModule;
        public final AccountInteractorModule accountComponentModule;
        public final DynamicLabelsDataModule dynamicLabelsModule;
        /**
         * Only passed into the factory behind checkScanRepositoryProvider; nothing else in this
         * class reads it.
         */
        public javax.inject.Provider<CheckImageDataSource> checkImageDataSourceProvider;
        public javax.inject.Provider<CheckImageCache> checkScanRepositoryProvider;
        /**
         * Read inside createConfirmationView while the presenter is built, and again when the
         * activity is given its decorator; both reads return the instance cached by DoubleCheck.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> presenterProvider;
        /**
         * Assigned inside the expression that creates checkImageDataSourceProvider; its get() asks
         * the main component for the Context on every call.
         */
        public javax.inject.Provider<Context> contextProvider;
        /**
         * Provider of the MainThreadExecutor; its only consumer in this class is the decorator
         * factory behind presenterProvider.
         */
        public javax.inject.Provider<MainThreadExecutor> mainComponentProvider;

        /**
         * The modules are stored in final fields for later use by the create* methods, and
         * initialize() then builds the Provider fields from the same arguments.
         */
        public ConfirmationComponentImpl(CheckScanModule checkScanModuleParam, AccountModule accountModuleParam, RibDataModule ribModuleParam, ProfileNotificationFactory profileNotificationModuleParam, ProfileModule profileModuleParam, AuthRepositoryProvider authenticationModuleParam, ConfirmationPresenterFactory confirmationModuleParam, HomeInteractorModule homeModuleParam, DynamicLabelsDataModule dynamicLabelsModuleParam, AccountInteractorModule accountComponentModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.confirmationModule = confirmationModuleParam;
            this.checkScanModule = checkScanModuleParam;
            this.accountModule = accountModuleParam;
            this.ribModule = ribModuleParam;
            this.profileNotificationModule = profileNotificationModuleParam;
            this.profileModule = profileModuleParam;
            this.authenticationModule = authenticationModuleParam;
            this.homeModule = homeModuleParam;
            this.aggregationModule = aggregationModuleParam;
            this.accountComponentModule = accountComponentModuleParam;
            this.dynamicLabelsModule = dynamicLabelsModuleParam;
            initialize(checkScanModuleParam, accountModuleParam, ribModuleParam, profileNotificationModuleParam, profileModuleParam, authenticationModuleParam, confirmationModuleParam, homeModuleParam, dynamicLabelsModuleParam, accountComponentModuleParam, aggregationModuleParam, mainComponentParam);
        }

        /**
         * Overload used by Builder.build(), which passes null as the marker; the marker is never
         * read and only keeps this signature apart from the twelve-argument constructor.
         */
        public ConfirmationComponentImpl(CheckScanModule checkScanModuleParam, AccountModule accountModuleParam, RibDataModule ribModuleParam, ProfileNotificationFactory profileNotificationModuleParam, ProfileModule profileModuleParam, AuthRepositoryProvider authenticationModuleParam, ConfirmationPresenterFactory confirmationModuleParam, HomeInteractorModule homeModuleParam, DynamicLabelsDataModule dynamicLabelsModuleParam, AccountInteractorModule accountComponentModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam, ConfirmationComponentFactory marker) {
            this(checkScanModuleParam, accountModuleParam, ribModuleParam, profileNotificationModuleParam, profileModuleParam, authenticationModuleParam, confirmationModuleParam, homeModuleParam, dynamicLabelsModuleParam, accountComponentModuleParam, aggregationModuleParam, mainComponentParam);
        }

        /**
         * Order matters: each provider field is passed by value into the next factory call.
         * checkImageDataSourceProvider must be set before checkScanRepositoryProvider is built,
         * and mainComponentProvider before presenterProvider; otherwise those factories would
         * receive null.
         */
        public final void initialize(final CheckScanModule checkScanModuleParam, final AccountModule accountModuleParam, final RibDataModule ribModuleParam, final ProfileNotificationFactory profileNotificationModuleParam, final ProfileModule profileModuleParam, final AuthRepositoryProvider authenticationModuleParam, final ConfirmationPresenterFactory confirmationModuleParam, final HomeInteractorModule homeModuleParam, final DynamicLabelsDataModule dynamicLabelsModuleParam, final AccountInteractorModule accountComponentModuleParam, final DataSourceRepositoryFactory aggregationModuleParam, final MainComponent mainComponentParam) {
            // The assignment inside the argument list both stores contextProvider and passes it,
            // so both provider fields are set in one statement.
            this.checkImageDataSourceProvider = GetDepositServiceFactory.create(checkScanModuleParam, this.contextProvider = new ContextProvider(mainComponentParam));

            // Wrapped by DoubleCheck.provider, so one check scan repository is shared by every
            // deposit source this component creates.
            this.checkScanRepositoryProvider = dagger.internal.DoubleCheck.provider(GetDepositFactory.create(checkScanModuleParam, checkImageDataSourceProvider));

            // Goes through the null-checked get() below each time the executor is requested,
            // instead of fetching it once here.
            this.mainComponentProvider = new MainComponentProvider(mainComponentParam);

            // Also wrapped by DoubleCheck.provider, so the decorator given to the activity and the
            // one wrapped by the confirmation view are the same instance.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(ConfirmationViewDecoratorFactory.create(confirmationModuleParam, mainComponentProvider));

        }

        /**
         * Fills the activity in a fixed sequence: base activity fields first, then the
         * authenticated and themed fields, and the presenter and its decorator last. It returns
         * the same instance it received.
         */
        public final CheckScanPhotoConfirmationActivity injectCheckScanPhotoConfirmationActivity(CheckScanPhotoConfirmationActivity instance) {
            // createBatchService is called here and again for injectBatchClient, so the activity
            // receives two separate BatchManager objects built from the same main component
            // values.
            BaseActivityInjector.injectBatch(instance, createBatchService());
            // Each getter result is passed through Preconditions.checkNotNullFromComponent, which checks that the main
            // component did not return null.
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            // A new EndPointResolver is built for each injection from the main component's data
            // source factory and endpoint resolver.
            BaseActivityInjector.injectBellaRen(instance, createEndPointResolver());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            // createNotationHelper builds a fresh NotationInteractor and RatingPresenter used only
            // by this activity.
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // On a fresh component, building the presenter makes the first presenterProvider.get()
            // call, inside createConfirmationView, so the decorator is created here. The next line
            // reads the cached instance.
            CheckScanPhotoConfirmationInjector.injectPresenter(instance, createConfirmationPresenter());
            CheckScanPhotoConfirmationInjector.injectPresenterProvider(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Returns a new TimestampProvider on each call, with its own TessiEventLogger and a check
         * recognition value taken from checkScanModule.
         */
        public final TimestampProvider createTessiDepositRepository() {
            return CheckScanRepositoryFactory.provideCheckScanRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), CheckRecognitionFactory.provideCheckRecognition(checkScanModule));
        }

        /**
         * Every call wraps the analytics tracker in a new logger, so the repositories built here
         * never share one.
         */
        public final TessiEventLogger createTessiRepository() {
            return new TessiEventLogger(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        /**
         * Called only from createCheckScanInteractor, so each DepositSource gets its own date
         * parser.
         */
        public final TessiDateParser createTessiDepositService() {
            return new TessiDateParser(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        public final EndPointResolver createEndPointResolver() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Used only by createProfileNotificationService; each call yields a new ScanProcessor.
         */
        public final ScanProcessor createProfileNotificationRepository() {
            return NotificationRepositoryFactory.provideScanProcessor(profileNotificationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Each call also builds a new NotationInteractor, and takes two executors plus the feature
         * flipper from the main component.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call builds four more objects: a profile notification repository, an
         * AccountRepository, a ScanProcessor and a NotificationPreferencesStore.
         */
        public final ProfileNotificationService createProfileNotificationService() {
            return ProfileNotificationFactory2.provideProfileNotificationService(profileNotificationModule, createProfileRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), createAccountRepository(), createProfileNotificationRepository(), createNotificationPreferencesStore());
        }

        /**
         * Unlike the neighbouring methods, this calls an instance method on the stored
         * profileModule rather than a static factory.
         */
        public final ProfileNotificationRepository createProfileRepository() {
            return profileModule.provideProfileNotificationRepository(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final QuickActionsConfig createAccountInteractor() {
            return InteractorFactory.provideInteractor(accountComponentModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Called three times while one presenter is built (main interactor, profile notification
         * service, home service), so those consumers hold separate AccountRepository objects.
         */
        public final AccountRepository createAccountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final RibRepository createRibRepository() {
            return ribModule.ribRepository(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final AuthenticationRepository createAuthenticationRepository() {
            return fr.lorveto.android.common.authentication.AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Shares no logger with the other summary repositories; its remaining-checks value comes
         * from checkScanModule.
         */
        public final ReceiptCounter createCheckScanSummaryRepositoryImpl() {
            return RemainingChecksRepositoryFactory.provideRemainingChecksRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), RemainingChecksFactory.provideRemainingChecks(checkScanModule));
        }

        /**
         * Combines three repositories built here, each with its own logger, with the session store
         * from the main component.
         */
        public final CheckScanSummaryInteractor createSummaryInteractor() {
            return ScanSummaryInteractorFactory.provideScanSummaryInteractor(checkScanModule, createSummaryRepository(), createCheckScanSummaryRepositoryImpl(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createTessiDepositRepository());
        }

        public final AddressProvider createSummaryRepository() {
            return DepositSummaryRepositoryFactory.provideDepositSummaryRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), DepositFactory.provideDeposit(checkScanModule));
        }

        /**
         * Arguments are evaluated left to right, so a null request factory or cache manager fails
         * before createTransformer is called.
         */
        public final TermsRepository createAggregationRepository() {
            return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), createTransformer(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Only the environment goes through checkNotNullFromComponent; the app code, cache size
         * and retry values are passed exactly as the main component returns them.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final BudgetInsightAccountMapper createTransformer() {
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Each call builds the whole presenter tree anew. Traced through the create* methods, one
         * call makes 7 TessiEventLogger objects (4 under the main interactor, 3 under the summary
         * interactor), 3 AccountRepository objects, 2 EligibleAccountSource objects and a new
         * CurrencyFormatter. The CheckImageCache and the decorator come from the cached providers.
         */
        public final ConfirmationPresenter createConfirmationPresenter() {
            return ConfirmationPresenterFactory2.providePresenter(confirmationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createCheckScanMainInteractor(), createConfirmationHomeService(), createSummaryInteractor(), createConfirmationView(), new CurrencyFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), createDynamicLabelsInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        /**
         * Builds the deepest subtree: a local ScanResultListener, plus RIB, profile notification,
         * authentication and label objects, all newly created, together with credentials, session
         * and feature flipper from the main component.
         */
        public final CheckScanAuthenticateInteractor createAuthenticateInteractor() {
            return AuthenticateInteractorFactory.provideAuthenticateInteractor(checkScanModule, createCheckScanRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), createRibRepository(), createProfileNotificationService(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAuthenticationRepository(), createCheckScanLabelRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final ProgressListener createCheckScanDescriptorRepository() {
            return DepositRepositoryFactory.provideDepositRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository());
        }

        /**
         * Takes the Context straight from getContext rather than through contextProvider.
         */
        public final ScanResultListener createCheckScanRepository() {
            return LocalRepositoryFactory.provideLocalRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getJalriLorConfig()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        /**
         * Called by both the main interactor and the authenticate interactor, so each presenter
         * holds two EligibleAccountSource objects.
         */
        public final EligibleAccountSource createCheckScanLabelRepository() {
            return CacheRepositoryFactory.provideCacheRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final CheckScanLabelInteractor createDynamicLabelsInteractor() {
            return DynamicLabelsInteractorFactory.provideInteractor(dynamicLabelsModule, createDynamicLabelsRepository());
        }

        public final SettingsSource createDynamicLabelsRepository() {
            return DynamicLabelsRepositoryFactory.provideRepository(dynamicLabelsModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Called only from createConfirmationPresenter. It relies on initialize() having set
         * presenterProvider; before that the field is null.
         */
        public final ConfirmationView createConfirmationView() {
            return ConfirmationViewFactory.provideView(confirmationModule, presenterProvider.get());
        }

        /**
         * The only reader of checkScanRepositoryProvider: each DepositSource gets a new logger,
         * date parser and deposit data, but the CheckImageCache cached by the component.
         */
        public final DepositSource createCheckScanInteractor() {
            return TessiRepositoryFactory.provideTessiRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), createTessiDepositService(), DepositDataFactory.provideDepositData(checkScanModule), checkScanRepositoryProvider.get());
        }

        /**
         * Arguments run left to right, so the label, account and deposit list repositories are
         * built before the authenticate interactor and everything nested inside it.
         */
        public final CheckScanInteractor createCheckScanMainInteractor() {
            return CheckScanInteractorFactory.provideCheckScanInteractor(checkScanModule, createCheckScanLabelRepository(), createAccountRepository(), createDepositListRepository(), createAuthenticateInteractor(), createCheckScanInteractor(), createCheckScanDescriptorRepository());
        }

        public final DepositListSource createDepositListRepository() {
            return RemoteRepositoryFactory.provideRemoteRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository());
        }

        /**
         * Brings in a third AccountRepository, a terms repository with its own mapper, and the
         * quick actions config built from the feature flipper.
         */
        public final AccountsInteractor2 createConfirmationHomeService() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, createAccountRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAggregationRepository(), createAccountInteractor());
        }

        /**
         * Each call wraps the main component's preferences in a new store.
         */
        public final NotificationPreferencesStore createNotificationPreferencesStore() {
            return new NotificationPreferencesStore(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        /**
         * Calls getContext again on every get() and does not cache the result, so a null from the
         * main component fails at that call.
         */
        public static final class ContextProvider implements javax.inject.Provider<Context> {
            public final MainComponent mainComponent;

            public ContextProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Context get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext());
            }
        }

        /**
         * Same pattern for the MainThreadExecutor: each get() asks the main component again and
         * checks the result for null.
         */
        public static final class MainComponentProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainComponentProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        @Override
        public void inject(CheckScanPhotoConfirmationActivity activity) {
            // The activity returned by the helper is discarded, since the interface method returns
            // nothing.
            injectCheckScanPhotoConfirmationActivity(activity);
        }
    }

    /**
     * Modules left unset get default instances in build(); only mainComponent has no default.
     */
    public static final class Builder {
        public CheckScanModule checkScanModule;

        public AccountModule accountModule;

        public RibDataModule ribModule;

        public ProfileNotificationFactory profileNotificationModule;

        public ProfileModule profileModule;

        public AuthRepositoryProvider authenticationModule;

        public ConfirmationPresenterFactory confirmationModule;

        public HomeInteractorModule homeModule;

        public DynamicLabelsDataModule dynamicLabelsModule;

        public AccountInteractorModule accountComponentModule;

        public DataSourceRepositoryFactory aggregationModule;

        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * Missing modules are created with default constructors and stored back in the builder. A
         * second build() therefore reuses the same module objects but makes a new component with
         * its own cached providers.
         */
        public CheckScanPhotoConfirmationComponent build() {
            if (checkScanModule == null) {
                this.checkScanModule = new CheckScanModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (ribModule == null) {
                this.ribModule = new RibDataModule();
            }
            if (profileNotificationModule == null) {
                this.profileNotificationModule = new ProfileNotificationFactory();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (authenticationModule == null) {
                this.authenticationModule = new AuthRepositoryProvider();
            }
            if (confirmationModule == null) {
                this.confirmationModule = new ConfirmationPresenterFactory();
            }
            if (homeModule == null) {
                this.homeModule = new HomeInteractorModule();
            }
            if (dynamicLabelsModule == null) {
                this.dynamicLabelsModule = new DynamicLabelsDataModule();
            }
            if (accountComponentModule == null) {
                this.accountComponentModule = new AccountInteractorModule();
            }
            if (aggregationModule == null) {
                this.aggregationModule = new DataSourceRepositoryFactory();
            }
            // Throws IllegalStateException when mainComponent(...) was never called, because no
            // default can stand in for this dependency.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null is the unused marker that selects the constructor overload.
            return new ConfirmationComponentImpl(checkScanModule, accountModule, ribModule, profileNotificationModule, profileModule, authenticationModule, confirmationModule, homeModule, dynamicLabelsModule, accountComponentModule, aggregationModule, mainComponent, null);
        }

        /**
         * Reached only from builder(), which passes null; the stub is ignored.
         */
        public Builder(ConfirmationStub stub) {
            this();
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Passing null here is rejected by Preconditions.checkNotNull at the moment it is set, not
            // later at build.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            // Returning the builder lets callers chain this setter with build().
            return this;
        }
    }
}
