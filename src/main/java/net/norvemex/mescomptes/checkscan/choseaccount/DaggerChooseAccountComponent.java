/*
 * Builds the object graph for the check-scan choose-account screen as a Dagger component. A
 * builder collects a MainComponent and module instances, and the component implementation wires
 * its providers in initialize. inject then fills the activity's fields through static injector
 * helpers. Most services come from MainComponent through a null check and go into module factory
 * methods, which build repositories, interactors and finally the ChooseAccountPresenter. Only two
 * providers are memoized per component; every other getter builds new objects on each call, so one
 * injection constructs a fresh repository chain.
 */
package net.norvemex.mescomptes.checkscan.choseaccount;

import android.content.Context;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.checkscan.AuthenticateInteractorFactory;
import fr.lorveto.android.common.checkscan.CheckScanInteractorFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.DepositRepositoryFactory;
import fr.lorveto.android.common.checkscan.DepositDataFactory;
import fr.lorveto.android.common.checkscan.TessiRepositoryFactory;
import fr.lorveto.android.common.checkscan.CacheRepositoryFactory;
import fr.lorveto.android.common.checkscan.GetDepositFactory;
import fr.lorveto.android.common.checkscan.GetDepositServiceFactory;
import fr.lorveto.android.common.checkscan.RemoteRepositoryFactory;
import fr.lorveto.android.common.checkscan.LocalRepositoryFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountModule;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountPresenter;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountPresenterFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountPresenterImpl;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountView;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountViewFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanNavigator;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.DepositListSource;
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
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerChooseAccountComponent {

    /**
     * Returns a new builder for the component.
     */
    public static ChooseAccountComponentBuilder newBuilder() {
        return new ChooseAccountComponentBuilder();
    }

    /**
     * One component instance is bound to one MainComponent. Its two DoubleCheck-wrapped providers
     * give it a single ValueHolder and a single CheckImageCache, shared by every activity it
     * injects.
     */
    public static final class ChooseAccountComponentImpl implements ChooseAccountComponent {

        public final ChooseAccountComponentImpl self;
        public final ChooseAccountModule chooseAccountModule;

        /**
         * Supplies nearly every external service; most values read from it pass through
         * checkNotNullFromComponent, which throws NullPointerException on null.
         */
        public final MainComponent mainComponent;
        public final CheckScanModule checkScanModule;
        public final AccountModule accountModule;
        public final RibDataModule ribModule;
        public final ProfileNotificationFactory notificationModule;
        public final ProfileModule profileModule;
        public final AuthRepositoryProvider authenticationModule;
        /**
         * Not memoized: it asks mainComponent for the MainThreadExecutor on every get, and feeds
         * the view-decorator factory.
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * Memoized ValueHolder of ChooseAccountView. The same holder goes into every
         * ChooseAccountView built here and into the activity's decorator field, so the view and
         * the activity see one holder per component.
         */
        public Provider<ValueHolder<ChooseAccountView>> chooseAccountPresenterProvider;
        /**
         * Not memoized: each get reads the Context from mainComponent again.
         */
        public Provider<Context> contextProvider;
        /**
         * Provider of CheckImageDataSource from the check-scan module; in this class it is
         * consumed only by the cache provider below.
         */
        public Provider<CheckImageDataSource> checkScanServiceProvider;
        /**
         * Memoized CheckImageCache. getDepositImageRepository reads it, so every DepositSource
         * built by one component instance shares the same cache.
         */
        public Provider<CheckImageCache> checkScanInteractorProvider;

        /**
         * Stores the dependency and the modules before initialize runs, because the providers
         * created there and the getters used later read these fields. The builder guarantees that
         * all arguments are non-null.
         */
        public ChooseAccountComponentImpl(ChooseAccountModule chooseAccountModule, CheckScanModule checkScanModule, AccountModule accountModule, RibDataModule ribModule, ProfileNotificationFactory notificationModule, ProfileModule profileModule, AuthRepositoryProvider authenticationModule, MainComponent mainComponent) {
            self = this;

            //Dependencies
            this.mainComponent = mainComponent;

            //Modules
            this.chooseAccountModule = chooseAccountModule;
            this.checkScanModule = checkScanModule;
            this.accountModule = accountModule;
            this.ribModule = ribModule;
            this.notificationModule = notificationModule;
            this.profileModule = profileModule;
            this.authenticationModule = authenticationModule;

            initialize(chooseAccountModule, checkScanModule, accountModule, ribModule, notificationModule, profileModule, authenticationModule, mainComponent);
        }

        /**
         * Creates the providers in dependency order: each factory receives a provider assigned
         * just before it. Moving sharedProvider or contextProvider below their consumers would
         * pass null into those factories.
         */
        public final void initialize(final ChooseAccountModule chooseAccountModule, final CheckScanModule checkScanModule, final AccountModule accountModule, final RibDataModule ribModule, final ProfileNotificationFactory notificationModule, final ProfileModule profileModule, final AuthRepositoryProvider authenticationModule, final MainComponent mainComponent) {
            this.sharedProvider = new ShareProvider(mainComponent);
            // DoubleCheck caches the first value produced, so the decorator factory's result is
            // created at most once per component instance.
            this.chooseAccountPresenterProvider = DoubleCheck.provider(ChooseAccountViewDecoratorFactory.create(chooseAccountModule, sharedProvider));

            this.contextProvider = new ContextProvider(mainComponent);
            this.checkScanServiceProvider = GetDepositServiceFactory.create(checkScanModule, contextProvider);
            // Wrapping in DoubleCheck means the cache is created lazily on the first get, not
            // here.
            this.checkScanInteractorProvider = DoubleCheck.provider(GetDepositFactory.create(checkScanModule, checkScanServiceProvider));
        }

        /**
         * Builds a new presenter on every call. Arguments are evaluated left to right, so the
         * executor is null-checked before ChooseAccountPresenterImpl and its whole dependency
         * chain are built.
         */
        public final ChooseAccountPresenter getChooseAccountPresenter() {
            return ChooseAccountPresenterFactory.create(chooseAccountModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), getChooseAccountPresenterImpl());
        }

        /**
         * Implements the component interface and drops the activity that injectActivity returns.
         */
        @Override
        public void inject(CheckScanChooseAccountActivity activity) {
            injectActivity(activity);
        }

        /**
         * Fills fields from the most general activity injector down to the screen-specific one. If
         * any mainComponent value is null, the NullPointerException stops injection part way, and
         * the fields already set stay set.
         */
        public final CheckScanChooseAccountActivity injectActivity(CheckScanChooseAccountActivity instance) {
            // createBatchService builds a new BatchManager per call, so this field and the batch
            // client set further down receive two distinct instances.
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenRepository());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationRepository());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The presenter is built before the holder is injected. Both still use the same
            // memoized ValueHolder, because the presenter's views were created from
            // chooseAccountPresenterProvider.get().
            CheckScanChooseAccountInjector.injectPresenter(instance, getChooseAccountPresenter());
            CheckScanChooseAccountInjector.injectPresenterProvider(instance, chooseAccountPresenterProvider.get());
            return instance;
        }

        /**
         * A new EndPointResolver per call, built from the data-source factory and endpoint
         * resolver of mainComponent; both must be non-null.
         */
        public final EndPointResolver createBellaRenRepository() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Only the environment goes through a null check; the app code, cache size and the two
         * retry values are passed exactly as mainComponent returns them.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Assembles the rating presenter from a newly built NotationInteractor plus two executors
         * and the feature flipper, each null-checked.
         */
        public final RatingPresenter createNotationRepository() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Combines the tag and save repositories from mainComponent; a new interactor is built on
         * each call.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Not scoped: each call goes back to AccountRepositoryFactory. One getCheckScanInteractor
         * call reaches it twice, once directly and once through getProfileNotificationInteractor.
         */
        public final AccountRepository getAccountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Gathers the largest dependency set in this class: scan-result listener, credentials,
         * RIB, profile notifications, session, authentication and eligible accounts. All of them
         * except the mainComponent values are built anew, so each call constructs that whole
         * subtree.
         */
        public final CheckScanAuthenticateInteractor getAuthenticateInteractor() {
            return AuthenticateInteractorFactory.provideAuthenticateInteractor(checkScanModule, getTessiActivateRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), getRibRepository(), getProfileNotificationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), getAuthenticationRepository(), getEligibleRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Returns the ScanResultListener for the authenticate interactor. It is built by the
         * module's local-repository factory from a new TessiEventLogger plus the data-source
         * factory, context, getJalriLorConfig value and versioning from mainComponent.
         */
        public final ScanResultListener getTessiActivateRepository() {
            return LocalRepositoryFactory.provideLocalRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), getTessiEventLogger(), Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getJalriLorConfig()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        /**
         * Supplies the ProgressListener passed last to the check-scan interactor; it gets its own
         * TessiEventLogger.
         */
        public final ProgressListener getDepositContractRepository() {
            return DepositRepositoryFactory.provideDepositRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), getTessiEventLogger());
        }

        /**
         * getChooseAccountView runs twice here, once directly and once inside
         * getChooseAccountViewHandler. Both views are built around the same memoized holder, so
         * the presenter and its navigator refer to one ValueHolder.
         */
        public final ChooseAccountPresenterImpl getChooseAccountPresenterImpl() {
            return new ChooseAccountPresenterImpl(getChooseAccountView(), getCheckScanInteractor(), getChooseAccountViewHandler(), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        }

        /**
         * Calls the view factory on every use; across calls only the ValueHolder argument is
         * shared.
         */
        public final ChooseAccountView getChooseAccountView() {
            return ChooseAccountViewFactory.create(chooseAccountModule, chooseAccountPresenterProvider.get());
        }

        /**
         * Reached twice for each check-scan interactor built: directly by getCheckScanInteractor
         * and again through getAuthenticateInteractor. Each time it produces a new factory result.
         */
        public final EligibleAccountSource getEligibleRepository() {
            return CacheRepositoryFactory.provideCacheRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Combines a new event logger and date parser, the module's deposit data and the
         * component-wide CheckImageCache. The first call here triggers the one-time creation of
         * that cache.
         */
        public final DepositSource getDepositImageRepository() {
            return TessiRepositoryFactory.provideTessiRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), getTessiEventLogger(), getTessiDepositService(), DepositDataFactory.provideDepositData(checkScanModule), checkScanInteractorProvider.get());
        }

        /**
         * Supplies the DepositListSource passed to the check-scan interactor, logging through its
         * own TessiEventLogger.
         */
        public final DepositListSource getRemoteRepository() {
            return RemoteRepositoryFactory.provideRemoteRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), getTessiEventLogger());
        }

        /**
         * Arguments run left to right: eligible-account source, account repository, remote list
         * source, authenticate interactor, image repository, then deposit contract repository. All
         * of them are built before the module factory runs, and a null from mainComponent anywhere
         * stops the chain with NullPointerException.
         */
        public final CheckScanInteractor getCheckScanInteractor() {
            return CheckScanInteractorFactory.provideCheckScanInteractor(checkScanModule, getEligibleRepository(), getAccountRepository(), getRemoteRepository(), getAuthenticateInteractor(), getDepositImageRepository(), getDepositContractRepository());
        }

        /**
         * The navigator receives a view from a second factory call, backed by the same memoized
         * holder as the presenter's view.
         */
        public final CheckScanNavigator getChooseAccountViewHandler() {
            return new CheckScanNavigator(getChooseAccountView());
        }

        /**
         * Used only by getProfileNotificationInteractor; built from notificationModule with the
         * data-source factory, cache manager and error reporter.
         */
        public final ScanProcessor getScanProcessor() {
            return NotificationRepositoryFactory.provideScanProcessor(notificationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Feeds getAuthenticateInteractor and uses the same three null-checked mainComponent
         * services as the other cache-backed repositories.
         */
        public final AuthenticationRepository getAuthenticationRepository() {
            return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Builds a new profile notification repository, account repository, scan processor and
         * preferences store on each call. Alongside them it passes the session, user and
         * credential repositories from mainComponent.
         */
        public final ProfileNotificationService getProfileNotificationInteractor() {
            return ProfileNotificationFactory2.provideProfileNotificationService(notificationModule, getProfileNotificationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), getAccountRepository(), getScanProcessor(), getNotificationPreferencesStore());
        }

        /**
         * Called as an instance method on profileModule, so the module object held by the
         * component decides how this repository is built.
         */
        public final ProfileNotificationRepository getProfileNotificationRepository() {
            return profileModule.provideProfileNotificationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Null-checks the feature flipper in addition to the data-source factory, cache manager
         * and error reporter.
         */
        public final RibRepository getRibRepository() {
            return ribModule.ribRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Wraps the mainComponent preferences in a new store on each call.
         */
        public final NotificationPreferencesStore getNotificationPreferencesStore() {
            return new NotificationPreferencesStore(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        /**
         * Each caller gets its own TessiEventLogger, so the local, deposit, image and remote
         * repositories log through four separate instances.
         */
        public final TessiEventLogger getTessiEventLogger() {
            return new TessiEventLogger(Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        /**
         * Date parser over the mainComponent date converter; in this class only
         * getDepositImageRepository uses it.
         */
        public final TessiDateParser getTessiDepositService() {
            return new TessiDateParser(Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }
    }

    /**
     * Adapts mainComponent to Provider with no caching: each get reads the executor again and
     * throws NullPointerException when it is null.
     */
    public static final class ShareProvider implements Provider<MainThreadExecutor> {
        public final MainComponent mainComponent;

        public ShareProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public MainThreadExecutor get() {
            return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
        }
    }

    /**
     * Like ShareProvider, but for the Context: each get reads it again and rejects null.
     */
    public static final class ContextProvider implements Provider<Context> {
        public final MainComponent mainComponent;

        public ContextProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(mainComponent.getContext());
        }

    }

    /**
     * A builder for the {@link net.norvemex.mescomptes.checkscan.choseaccount.ChooseAccountComponent}.
     */
    public static final class ChooseAccountComponentBuilder {
        /**
         * Required input: build throws if this is still null, while the module fields below are
         * optional.
         */
        public MainComponent mainComponent;
        /**
         * The module fields are public. Any left null is replaced by a default instance when build
         * runs.
         */
        public ChooseAccountModule chooseAccountModule;
        public CheckScanModule checkScanModule;
        public AccountModule accountModule;
        public RibDataModule ribModule;
        public ProfileNotificationFactory notificationModule;
        public ProfileModule profileModule;
        public AuthRepositoryProvider authenticationModule;

        public ChooseAccountComponentBuilder() {
        }

        /**
         * Sets the main component dependency of the component being built.
         */
        public ChooseAccountComponentBuilder mainComponent(MainComponent mainComponent) {
            // Rejects null here with NullPointerException, so the requirement check in build only
            // catches a setter that was never called.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Creates a new instance of the component.
         */
        public ChooseAccountComponent build() {
            // Defaults are written back into the builder fields, so calling build twice on one
            // builder gives two components sharing the same module instances.
            if (chooseAccountModule == null) {
                this.chooseAccountModule = new ChooseAccountModule();
            }
            if (checkScanModule == null) {
                this.checkScanModule = new CheckScanModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (ribModule == null) {
                this.ribModule = new RibDataModule();
            }
            if (notificationModule == null) {
                this.notificationModule = new ProfileNotificationFactory();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (authenticationModule == null) {
                this.authenticationModule = new AuthRepositoryProvider();
            }
            // Runs after the defaults are assigned. If mainComponent was never set, this throws
            // IllegalStateException, and the default modules stay stored in the builder.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The constructor immediately runs initialize, so the returned component already has
            // its providers in place.
            return new ChooseAccountComponentImpl(chooseAccountModule, checkScanModule, accountModule, ribModule, notificationModule, profileModule, authenticationModule, mainComponent);
        }
    }
}
