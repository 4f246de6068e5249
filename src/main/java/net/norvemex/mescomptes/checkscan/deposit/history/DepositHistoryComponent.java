/*
 * Builds the object graph for the check-scan deposit-history screen and injects it into
 * CheckScanDepositHistoryActivity. A caller gets a Builder from builder() and must supply a
 * MainComponent. build() fills in default modules and creates DepositHistoryComponentImpl, whose
 * initialize sets up its providers once. bindActivity then runs injectActivity, which takes
 * services from the MainComponent and assembles repositories, interactors and the history
 * presenter through the provider methods. Only presenterProvider and depositSourceProvider cache
 * their results. Every other provider method calls its factory or constructor again on each call,
 * so objects are not shared between the paths that reach them.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.checkscan.AuthenticateInteractorFactory;
import fr.lorveto.android.common.checkscan.CacheRepositoryFactory;
import fr.lorveto.android.common.checkscan.CheckScanInteractorFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.DepositDataFactory;
import fr.lorveto.android.common.checkscan.DepositRepositoryFactory;
import fr.lorveto.android.common.checkscan.GetDepositFactory;
import fr.lorveto.android.common.checkscan.GetDepositServiceFactory;
import fr.lorveto.android.common.checkscan.LocalRepositoryFactory;
import fr.lorveto.android.common.checkscan.RemoteRepositoryFactory;
import fr.lorveto.android.common.checkscan.TessiRepositoryFactory;
import fr.lorveto.android.common.checkscan.deposit.history.DepositHistoryModule;
import fr.lorveto.android.common.checkscan.deposit.history.HistoryLoaderFactory;
import fr.lorveto.android.common.checkscan.deposit.history.HistoryPresenter;
import fr.lorveto.android.common.checkscan.deposit.history.HistoryView;
import fr.lorveto.android.common.checkscan.deposit.history.HistoryViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.deposit.history.HistoryViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.DepositListSource;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.repository.tessi.TessiDateParser;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Serves only as a namespace for the builder entry point and the nested classes; it declares no
 * instance members.
 */
public final class DepositHistoryComponent {

    /**
     * Goes through the marker-typed constructor with a null marker; each call returns an
     * independent builder with every field unset.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Holds the modules and the MainComponent for one screen graph, plus the providers set up in
     * initialize. One instance hands out the same HistoryView holder and the same CheckImageCache
     * on every injection, because those two providers are wrapped in DoubleCheck.
     */
    public static final class DepositHistoryComponentImpl implements CheckScanDepositHistoryBinder {
        public final DepositHistoryComponentImpl self = this;
        /**
         * Reads the Context from mainComponent on each get; its only consumer is depositProvider.
         */
        public Provider<Context> contextProvider;
        /**
         * Not wrapped in DoubleCheck here; its only consumer is depositSourceProvider, which
         * memoizes the result.
         */
        public Provider<CheckImageDataSource> depositProvider;
        /**
         * Fetches the MainThreadExecutor from mainComponent on every get, so the null check
         * happens when it is resolved, not at construction.
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * Memoized by DoubleCheck, so historyExecutor and injectActivity receive the same
         * ValueHolder. Without that wrapper, the activity would get a different holder from the
         * one inside the presenter's HistoryView.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<HistoryView>>
                presenterProvider;
        /**
         * Memoized CheckImageCache shared by every DepositSource that checkScanRemoteRepository
         * builds from this component.
         */
        public Provider<CheckImageCache> depositSourceProvider;
        public final DepositHistoryModule historyModule;
        public final CheckScanModule checkScanModule;
        public final AccountModule accountModule;
        public final RibDataModule ribModule;
        public final ProfileNotificationFactory notificationModule;
        public final ProfileModule profileModule;
        public final AuthRepositoryProvider authenticationModule;
        /**
         * Parent graph supplying app-wide services. Most getter results pass through
         * checkNotNullFromComponent, which throws NullPointerException when a getter returns null.
         */
        public final MainComponent mainComponent;

        /**
         * Assigns every field before calling initialize, because initialize reads
         * this.historyModule and this.checkScanModule rather than its parameters. Calling it first
         * would hand null modules to the factories.
         */
        public DepositHistoryComponentImpl(DepositHistoryModule historyModule, CheckScanModule checkScanModule, AccountModule accountModule, RibDataModule ribDataModule, ProfileNotificationFactory profileNotificationModule, ProfileModule profileModule, AuthRepositoryProvider authenticationModule, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.historyModule = historyModule;
            this.checkScanModule = checkScanModule;
            this.accountModule = accountModule;
            this.ribModule = ribDataModule;
            this.notificationModule = profileNotificationModule;
            this.profileModule = profileModule;
            this.authenticationModule = authenticationModule;
            initialize(historyModule, checkScanModule, accountModule, ribDataModule, profileNotificationModule, profileModule, authenticationModule, mainComponentParam);
        }

        // Overload selected by the builder through the marker type; the marker is always null.
        public DepositHistoryComponentImpl(DepositHistoryModule historyModule, CheckScanModule checkScanModule, AccountModule accountModule, RibDataModule ribDataModule, ProfileNotificationFactory profileNotificationModule, ProfileModule profileModule, AuthRepositoryProvider authenticationModule, MainComponent mainComponentParam, DepositHistoryComponentMarker marker) {
            this(historyModule, checkScanModule, accountModule, ribDataModule, profileNotificationModule, profileModule, authenticationModule, mainComponentParam);
        }

        /**
         * Creates the providers in dependency order: sharedProvider before presenterProvider, and
         * contextProvider before depositProvider before depositSourceProvider, since each create
         * call captures the provider object passed to it. SharedProvider and ContextProvider read
         * nothing from mainComponent when constructed.
         */
        public final void initialize(final DepositHistoryModule historyModule, final CheckScanModule checkScanModule, final AccountModule accountModule, final RibDataModule ribDataModule, final ProfileNotificationFactory profileNotificationModule, final ProfileModule profileModule, final AuthRepositoryProvider authenticationModule, final MainComponent mainComponentParam){
            this.sharedProvider = new SharedProvider(mainComponentParam);
            this.presenterProvider = dagger.internal.DoubleCheck.provider(HistoryViewDecoratorFactory.create(this.historyModule, this.sharedProvider));
            this.contextProvider = new ContextProvider(mainComponentParam);
            this.depositProvider = GetDepositServiceFactory.create(this.checkScanModule, this.contextProvider);
            this.depositSourceProvider = dagger.internal.DoubleCheck.provider(GetDepositFactory.create(this.checkScanModule, this.depositProvider));
        }

        /**
         * Entry point of CheckScanDepositHistoryBinder; injects the activity in place and discards
         * the reference injectActivity returns.
         */
        @Override
        public void bindActivity(CheckScanDepositHistoryActivity checkScanDepositHistoryParam) {
            injectActivity(checkScanDepositHistoryParam);
        }

        /**
         * Asks AccountRepositoryFactory afresh on each call. checkScanInteractor reaches this
         * method twice, directly and through authenticateInteractor via
         * profileNotificationRepository, and nothing caches the result here.
         */
        public final AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Constructs a new BatchManager per call; injectActivity calls it twice, so
         * BaseActivityInjector and GreenActivityInjector receive separate instances. Only the
         * environment is null-checked; the other four values are passed exactly as mainComponent
         * returns them.
         */
        public final BatchManager batchClient() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Deepest branch of the history graph, pulling in the local, network, RIB,
         * profile-notification and authentication repositories. A null from any of their checked
         * mainComponent getters therefore surfaces here while historyPresenter is being assembled.
         */
        public final CheckScanAuthenticateInteractor authenticateInteractor() {
            return AuthenticateInteractorFactory.provideAuthenticateInteractor(checkScanModule, checkScanRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), ribRepository(), profileNotificationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), authenticationRepository(), checkScanNetworkRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Returns the ScanResultListener produced by LocalRepositoryFactory, built with its own
         * TessiEventLogger from tessiGateway.
         */
        public final ScanResultListener checkScanRepository() {
            return LocalRepositoryFactory.provideLocalRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), tessiGateway(), Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getJalriLorConfig()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        /**
         * Shares the data-source factory with the other Tessi-backed sources but receives a
         * separate TessiEventLogger instance.
         */
        public final ProgressListener checkScanDepositRepository() {
            return DepositRepositoryFactory.provideDepositRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), tessiGateway());
        }

        public final EligibleAccountSource checkScanNetworkRepository() {
            return CacheRepositoryFactory.provideCacheRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Assembles the presenter injected into the activity. During injectActivity this is where
         * presenterProvider is first resolved, through historyExecutor, before the holder is
         * injected on its own. Two DateFormatter instances end up in the graph: one passed
         * directly and one inside depositFormatter.
         */
        public final HistoryPresenter historyPresenter() {
            return HistoryLoaderFactory.provideLoader(historyModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), historyExecutor(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), checkScanInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new DateFormatter(), new CurrencyFormatter(), depositFormatter());
        }

        /**
         * Hands the memoized ValueHolder to HistoryViewFactory; the holder is what the activity
         * shares, not necessarily the HistoryView object.
         */
        public final HistoryView historyExecutor() {
            return HistoryViewFactory.provideView(historyModule, presenterProvider.get());
        }

        /**
         * The only consumer of depositSourceProvider. The CheckImageCache therefore persists
         * across calls on one component, while the DepositSource itself is rebuilt on each call.
         */
        public final DepositSource checkScanRemoteRepository() {
            return TessiRepositoryFactory.provideTessiRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), tessiGateway(), tessiDepositGateway(), DepositDataFactory.provideDepositData(checkScanModule), depositSourceProvider.get());
        }

        /**
         * Returns the DepositListSource from RemoteRepositoryFactory; it is reached only through
         * checkScanInteractor.
         */
        public final DepositListSource checkScanLocalRepository() {
            return RemoteRepositoryFactory.provideRemoteRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), tessiGateway());
        }

        /**
         * Combines six check-scan sources; each argument method runs once per call here and builds
         * its own subgraph.
         */
        public final CheckScanInteractor checkScanInteractor() {
            return CheckScanInteractorFactory.provideCheckScanInteractor(checkScanModule, checkScanNetworkRepository(), accountRepository(), checkScanLocalRepository(), authenticateInteractor(), checkScanRemoteRepository(), checkScanDepositRepository());
        }

        /**
         * Built from notificationModule and consumed only by profileNotificationRepository.
         */
        public final ScanProcessor notificationRepository() {
            return NotificationRepositoryFactory.provideScanProcessor(notificationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * New per call, each with its own DateFormatter.
         */
        public final CheckScanDepositHistoryModelFactory depositFormatter() {
            return new CheckScanDepositHistoryModelFactory(new DateFormatter());
        }

        public final AuthenticationRepository authenticationRepository() {
            return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Pairs the tag and save repositories from mainComponent; a fresh interactor is built for
         * every notationHelper call.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Injected into the activity by BaseActivityInjector.injectNotation; it builds its own
         * NotationInteractor and checks the feature flipper for null before construction.
         */
        public final RatingPresenter notationHelper() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Calls accountRepository a second time and pulls in profileRepository,
         * notificationRepository and loginNotificationRepository, all rebuilt on each call.
         */
        public final ProfileNotificationService profileNotificationRepository() {
            return ProfileNotificationFactory2.provideProfileNotificationService(notificationModule, profileRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), accountRepository(), notificationRepository(), loginNotificationRepository());
        }

        /**
         * Delegates to a method on profileModule itself rather than a static factory; its only
         * caller is profileNotificationRepository.
         */
        public final ProfileNotificationRepository profileRepository() {
            return profileModule.provideProfileNotificationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Called by the RIB module with the same data source, cache, error reporter and feature
         * flipper; reached only through authenticateInteractor.
         */
        public final RibRepository ribRepository() {
            return ribModule.ribRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Wraps the preferences from mainComponent; a null preferences object throws before the
         * store is constructed.
         */
        public final NotificationPreferencesStore loginNotificationRepository() {
            return new NotificationPreferencesStore(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        /**
         * New logger per call. checkScanRepository, checkScanDepositRepository,
         * checkScanRemoteRepository and checkScanLocalRepository each get their own instance.
         */
        public final TessiEventLogger tessiGateway() {
            return new TessiEventLogger(Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        /**
         * Used only by checkScanRemoteRepository, with the local date converter null-checked
         * first.
         */
        public final TessiDateParser tessiDepositGateway() {
            return new TessiDateParser(Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Requires both the data-source factory and the endpoint resolver; its only use is
         * BaseActivityInjector.injectBellaRen.
         */
        public final EndPointResolver bellaRenGateway() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Injects the base-class fields first (BaseActivityInjector,
         * BaseAuthenticatedActivityInjector), then AuthenticatedActivityInjector and the green
         * injectors, and finally this screen's own fields. A null from any checked getter throws
         * part way through, leaving the earlier fields already set on the activity. Returns the
         * activity it was given.
         */
        public final CheckScanDepositHistoryActivity injectActivity(CheckScanDepositHistoryActivity checkScanDepositHistoryActivityParam) {
            BaseActivityInjector.injectBatch(checkScanDepositHistoryActivityParam, batchClient());
            BaseActivityInjector.injectAnalytics(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(checkScanDepositHistoryActivityParam, bellaRenGateway());
            BaseActivityInjector.injectRepository(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(checkScanDepositHistoryActivityParam, notationHelper());
            BaseActivityInjector.injectCelebrus(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(checkScanDepositHistoryActivityParam, batchClient());
            GreenActivityInjector.injectFeatureFlipper(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(checkScanDepositHistoryActivityParam, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The presenter's HistoryView and the holder injected on the next line come from the
            // same DoubleCheck provider, so both refer to one ValueHolder.
            CheckScanDepositHistoryActivityInjector.injectPresenter(checkScanDepositHistoryActivityParam, this.historyPresenter());
            CheckScanDepositHistoryActivityInjector.injectPresenterProvider(checkScanDepositHistoryActivityParam, this.presenterProvider.get());
            return checkScanDepositHistoryActivityParam;
        }

        /**
         * Adapts a MainComponent getter to Provider so HistoryViewDecoratorFactory can defer the
         * lookup. Each get repeats the getter call and the null check; caching comes only from the
         * DoubleCheck wrapper around presenterProvider.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedProvider(MainComponent mainComponentParam) {
                this.mainComponent = mainComponentParam;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        /**
         * Same pattern for Context. It is resolved only when depositProvider needs it, which
         * happens when depositSourceProvider first computes its value.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final MainComponent mainComponent;

            public ContextProvider(MainComponent mainComponentParam) {
                this.mainComponent = mainComponentParam;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getContext());
            }
        }

    }

    /**
     * Module fields are public and have no setters apart from setMainComponent, so any left null
     * are replaced with default instances in build.
     */
    public static final class Builder {
        public DepositHistoryModule historyModule;
        public CheckScanModule checkScanModule;
        public AccountModule accountModule;
        public RibDataModule ribModule;
        public ProfileNotificationFactory notificationModule;
        public ProfileModule profileModule;
        public AuthRepositoryProvider authenticationModule;
        public MainComponent mainComponent;

        public Builder() {
        }

        // Overload selected through the marker type; the marker is always null.
        public Builder(DepositHistoryComponentMarker marker) {
            this();
        }

        public Builder setMainComponent(MainComponent mainComponentParam) {
            // Rejects null immediately with NullPointerException instead of deferring the failure
            // to build.
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        /**
         * Stores a new default instance into each null module field, then checks mainComponent.
         * checkBuilderRequirement throws IllegalStateException naming MainComponent if it was
         * never set. Because the defaults are stored back, a second build on the same builder
         * reuses those module objects while creating a new component with new providers.
         */
        public CheckScanDepositHistoryBinder build() {
            if(historyModule == null) {
                this.historyModule = new DepositHistoryModule();
            }
            if(checkScanModule == null) {
                this.checkScanModule = new CheckScanModule();
            }
            if(accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if(ribModule == null) {
                this.ribModule = new RibDataModule();
            }
            if(notificationModule == null) {
                this.notificationModule = new ProfileNotificationFactory();
            }
            if(profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if(authenticationModule == null) {
                this.authenticationModule = new AuthRepositoryProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Passing null as the marker selects the constructor that takes the marker, which
            // simply delegates to the one without it.
            return new DepositHistoryComponentImpl(historyModule, checkScanModule, accountModule, ribModule, notificationModule, profileModule, authenticationModule, mainComponent, null);
        }
    }
}
