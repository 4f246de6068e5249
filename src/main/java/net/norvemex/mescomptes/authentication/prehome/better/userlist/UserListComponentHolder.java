/*
 * Builds the pre-home user-list dependency graph with Dagger's Preconditions and DoubleCheck
 * helpers. The builder collects nine modules and returns an Impl: the activity module and
 * MainComponent are required, and the other seven get defaults. The Impl constructor calls
 * initialize() to wire Provider fields. The ones wrapped in DoubleCheck.provider create their
 * value once per Impl, so the versioning view wrapper, the user-list view wrapper and the
 * UserListPresenter are shared across injections and with prehomeNavigator(). Everything else,
 * such as the BatchManager, the versioning navigator and the keypass status chain, is built fresh
 * on each call from MainComponent getters. inject() fills the base-activity fields first and the
 * pre-home fields after them.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import net.norvemex.mescomptes.SessionExpiredHandler;

import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.authentication.AuthenticationInteractorFactory;
import fr.lorveto.android.common.authentication.AuthenticationModule;
import fr.lorveto.android.common.authentication.prehome.userList.UserListPresenter;
import fr.lorveto.android.common.authentication.prehome.userList.UserListPresenterFactory;
import fr.lorveto.android.common.authentication.prehome.userList.UserListView;
import fr.lorveto.android.common.authentication.prehome.userList.UserListViewFactory;
import fr.lorveto.android.common.authentication.prehome.userList.UserListViewWrapperFactory;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningNavigator;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.AvatarPlaceholderPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileViewModelFactory;
import fr.lorveto.android.common.splashscreen.RepositoryFactory;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory;
import fr.lorveto.android.common.versioning.SplashVersionFactory;
import fr.lorveto.android.common.versioning.VersionInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatterFactory;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.user.repository.UserRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity;
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.UserProfileListView;
import net.norvemex.mescomptes.authentication.prehome.better.UserProfileListView_Factory;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.profile.ProfileFactory;
import net.norvemex.mescomptes.profile.ProfileModule;

public final class UserListComponentHolder {

    /**
     * The helper argument passed here is null and ignored by the builder, so every module field
     * starts out null.
     */
    public static UserListComponentBuilder builder() {
        return new UserListComponentBuilder(null);
    }

    /**
     * Owns the memoized providers for one component instance; all objects that are not memoized
     * are rebuilt from mainComponent each time a method runs.
     */
    public static final class UserListComponentImpl implements UserListComponent {

        public final UserListComponentImpl self = this;

        /**
         * Six of the nine modules are kept as fields because per-call methods need them. The
         * authentication, prehome and profile-repository modules are used only by initialize() and
         * are not stored.
         */
        public final UserListModule activityModule;
        public final VersioningFactory versioningModule;
        public final VersioningRepositoryFactory splashScreenModule;
        public final fr.lorveto.android.common.profile.ProfileModule profileModule;
        public final KeypassRewriteModule keypassModule;
        public final MainComponent mainComponent;
        /**
         * Not memoized: each get() asks mainComponent again. Both executor wrapper factories
         * receive this same provider instance.
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * Memoized wrapper around the versioning view; it is both injected into the activity and
         * the source of versioningPresenterProvider.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<VersioningView>> versioningPresenterExecutorProvider;
        /**
         * Derived from the wrapper provider above and memoized, so every versioningPresenter()
         * call receives the same VersioningView.
         */
        public Provider<VersioningView> versioningPresenterProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<UserListView>> userListPresenterExecutorProvider;
        public Provider<Executor> executorProvider;
        /**
         * User interactor built from the user repository provider through
         * AuthenticationInteractorFactory; it is not wrapped in DoubleCheck here.
         */
        public Provider<UserInteractor> authenticationHelper;
        public Provider<UserRepository> userRepositoryProvider;
        /**
         * Memoized view derived from userListPresenterExecutorProvider; it is handed to the
         * UserListPresenter factory.
         */
        public Provider<UserListView> userListPresenterProvider;
        public Provider<Resources> resourcesProvider;
        public Provider<AvatarPlaceholderPresenter> profileStoreProvider;
        public Provider<ProfileDisplayModelMapper> profileServiceProvider;
        /**
         * The single UserListPresenter per component. It is injected into the activity and also
         * passed into UserProfileListView by prehomeNavigator().
         */
        public Provider<UserListPresenter> userListPresenterProvider2;

        /**
         * Stores the modules without null checks, since the builder enforces them. The providers
         * are all assigned before the constructor returns, so inject() can use them right away.
         */
        public UserListComponentImpl(AuthenticationModule authenticationModuleParam, fr.lorveto.android.common.authentication.prehome.userList.UserListModule prehomeModuleParam, UserListModule activityModuleParam, fr.lorveto.android.common.profile.ProfileModule profileModuleParam, VersioningRepositoryFactory splashScreenModuleParam, KeypassRewriteModule keypassModuleParam, ProfileModule profileRepositoryModuleParam, VersioningFactory versioningModuleParam, MainComponent mainComponentParam) {

            this.mainComponent = mainComponentParam;
            this.activityModule = activityModuleParam;
            this.versioningModule = versioningModuleParam;
            this.splashScreenModule = splashScreenModuleParam;
            this.profileModule = profileModuleParam;
            this.keypassModule = keypassModuleParam;
            initialize(authenticationModuleParam, prehomeModuleParam, activityModuleParam, profileModuleParam, splashScreenModuleParam, keypassModuleParam, profileRepositoryModuleParam, versioningModuleParam, mainComponentParam);

        }

        // Constructor reached from the builder; the extra argument is always null.
        public UserListComponentImpl(AuthenticationModule authenticationModuleParam, fr.lorveto.android.common.authentication.prehome.userList.UserListModule prehomeModuleParam, UserListModule activityModuleParam, fr.lorveto.android.common.profile.ProfileModule profileModuleParam, VersioningRepositoryFactory splashScreenModuleParam, KeypassRewriteModule keypassModuleParam, ProfileModule profileRepositoryModuleParam, VersioningFactory versioningModuleParam, MainComponent mainComponentParam, UserListFactory factory) {
            // Delegates and ignores the trailing factory argument, which the builder always passes
            // as null.
            this(authenticationModuleParam, prehomeModuleParam, activityModuleParam, profileModuleParam, splashScreenModuleParam, keypassModuleParam, profileRepositoryModuleParam, versioningModuleParam, mainComponentParam);
        }

        /**
         * Each provider is assigned only after the providers it is given. For example,
         * versioningPresenterProvider takes versioningPresenterExecutorProvider, which takes
         * sharedProvider. Moving a line above its inputs would hand a null provider to the
         * factory.
         */
        public final void initialize(final AuthenticationModule authenticationModuleParam, final fr.lorveto.android.common.authentication.prehome.userList.UserListModule prehomeModuleParam, final UserListModule activityModuleParam, final fr.lorveto.android.common.profile.ProfileModule profileModuleParam, final VersioningRepositoryFactory splashScreenModuleParam, final KeypassRewriteModule keypassModuleParam, final ProfileModule profileRepositoryModuleParam, final VersioningFactory versioningModuleParam, final MainComponent mainComponentParam) {
            this.sharedProvider = new SharedProvider(mainComponentParam);
            // DoubleCheck.provider computes the value on the first get() and returns that same
            // object on every later get().
            this.versioningPresenterExecutorProvider = DoubleCheck.provider(ProvideDecoratorFactory.create(activityModuleParam, sharedProvider));
            this.versioningPresenterProvider = DoubleCheck.provider(ProvideVersionningViewFactory.create(activityModuleParam, versioningPresenterExecutorProvider));
            // Reuses the same sharedProvider as the versioning wrapper, so both wrappers obtain
            // their executor from the parent's main-thread executor.
            this.userListPresenterExecutorProvider = DoubleCheck.provider(UserListViewWrapperFactory.create(prehomeModuleParam, sharedProvider));
            this.executorProvider = new ExecutorProvider(mainComponentParam);
            this.userRepositoryProvider = new UserRepositoryProvider(mainComponentParam);
            this.authenticationHelper = AuthenticationInteractorFactory.create(authenticationModuleParam, userRepositoryProvider);
            // The user-list view is derived from the memoized wrapper, and this provider is
            // memoized too, so it yields one view per component.
            this.userListPresenterProvider = DoubleCheck.provider(UserListViewFactory.create(prehomeModuleParam, userListPresenterExecutorProvider));
            this.resourcesProvider = new ResourcesProvider(mainComponentParam);
            // The avatar placeholder provider comes from the profile-repository module, which is
            // why that module is needed here but never stored.
            this.profileStoreProvider = ProfileFactory.create(profileRepositoryModuleParam);
            this.profileServiceProvider = ProfileViewModelFactory.create(resourcesProvider, profileStoreProvider);
            // The presenter receives the background executor, the user interactor, the view, the
            // profile mapper and a date formatter provider created here. Memoizing it gives one
            // presenter per component, shared by every caller.
            this.userListPresenterProvider2 = DoubleCheck.provider(UserListPresenterFactory.create(prehomeModuleParam, executorProvider, authenticationHelper, userListPresenterProvider, profileServiceProvider, DateFormatterFactory.create()));

        }

        @Override
        public void inject(final PreHomeActivity activity) {
            // Delegates to injectActivity; the returned instance is not used.
            injectActivity(activity);
        }

        /**
         * Fills the BaseActivity fields first, then the GreenLocked device manager, then the
         * PreHome fields. Each parent getter is null-checked, so a missing service fails during
         * injection, with the parent component named in the error.
         */
        public final PreHomeActivity injectActivity(final PreHomeActivity instance) {
            // batchRequest() is called again for injectBatchManager below, so the base field and
            // the pre-home field receive two different BatchManager instances.
            BaseActivityInjector.injectBatch(instance, batchRequest());
            // Analytics is fetched from the parent three times during this injection; whether the
            // three results are the same object depends on the parent.
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenClient());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            // The memoized versioning wrapper; the navigator built on the next line receives the
            // view derived from this same wrapper.
            PreHomeActivityInjector.injectVersioningView(instance, versioningPresenterExecutorProvider.get());
            // Built fresh on each injection, together with its own versioning handler, interactor,
            // repository and keypass status chain.
            PreHomeActivityInjector.injectVersioningNavigator(instance, versioningPresenter());
            PreHomeActivityInjector.injectUserListView(instance, userListPresenterExecutorProvider.get());
            // The memoized presenter; prehomeNavigator() on the next line gets this same instance,
            // so the activity's presenter field and the profile list view share one presenter.
            PreHomeActivityInjector.injectUserList(instance, userListPresenterProvider2.get());
            PreHomeActivityInjector.injectProfileListView(instance, prehomeNavigator());
            PreHomeActivityInjector.injectBatchManager(instance, batchRequest());
            // The session expiry handler, built as the main graph builds its ActivityAction (AppModule.provideAnalytics).
            PreHomeActivityInjector.injectActivityAction(instance, new SessionExpiredHandler(Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics())));
            PreHomeActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            PreHomeActivityInjector.injectPaylibService(instance, Preconditions.checkNotNullFromComponent(mainComponent.getService()));
            PreHomeActivityInjector.injectScopeManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getScopeManager()));
            PreHomeActivityInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            PreHomeActivityInjector.injectConsentManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getOneTrust()));
            PreHomeActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            PreHomeActivityInjector.injectErrorPresenter(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            PreHomeActivityInjector.injectLoginNavigator(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            PreHomeActivityInjector.injectDeveloperCallbacks(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeveloperCallbacks()));
            return instance;
        }

        /**
         * A new BatchManager per call; only the environment is null-checked, and the other four
         * getters are passed as returned.
         */
        public final BatchManager batchRequest() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Both notation repositories are null-checked before a new interactor is built.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds its own NotationInteractor through notationInteractor() on each call.
         */
        public final RatingPresenter notationHelper() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Passes the activity module to ProvideVersionningPresenterFactory along with the memoized
         * view and freshly built data source, interactor and keypass checker. Arguments are
         * evaluated left to right, so a null executor fails before any of the later objects are
         * built.
         */
        public final VersioningNavigator versioningPresenter() {
            return ProvideVersionningPresenterFactory.provideVersionning(activityModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), versioningPresenterProvider.get(), versioningDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getConnectivityStatus()), versioningInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getService()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), keypassStatusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceId()));
        }

        /**
         * A new EndPointResolver from the parent's data source factory and endpoint resolver on
         * each call.
         */
        public final EndPointResolver bellaRenClient() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * The version checker depends on the versioning module, the parent's endpoint resolver and
         * the feature flipper.
         */
        public final VersioningHandler versioningDataSource() {
            return SplashVersionFactory.provideVersionChecker(versioningModule, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Builds a new splash-screen repository on each call, together with the parent's session
         * store and versioning URL repository.
         */
        public final VersioningInteractor versioningInteractor() {
            return VersionInteractorFactory.provideVersionInteractor(versioningModule, splashScreenRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
        }

        /**
         * Takes the splash-screen module plus thirteen arguments: twelve parent services and a new
         * VersioningMapper. Each parent getter is null-checked, so any missing one fails while
         * versioningPresenter() runs during injection.
         */
        public final VersioningRepository splashScreenRepository() {
            return RepositoryFactory.provideRepository(splashScreenModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getCrypto()), Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getBuildFlavor()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), new VersioningMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()), Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()));
        }

        /**
         * Keypass status data source derived from the profile module and the parent's data source
         * factory.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> profileDataSource() {
            return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Wraps a new profileDataSource() with the parent's cache manager and error reporter.
         */
        public final StatusRepository statusRepository() {
            return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule, profileDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * SharedPreferences are obtained through the keypass module from the parent's context.
         */
        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Pairs those preferences with the Gson instance that the keypass module provides.
         */
        public final PreferencesStorage keypassSharedPreferencesDataSource() {
            return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassModule));
        }

        /**
         * Builds its own statusRepository(). As a result, keypassStatusRepository() holds two
         * separate StatusRepository instances: one passed to it directly and one inside this
         * checker.
         */
        public final KeyPassStatusChecker keypassStatusInteractor() {
            return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
        }

        /**
         * Profile interactor backed by a new PreferencesStorage on each call.
         */
        public final ProfileInteractor keypassSharedPreferencesRepository() {
            return new ProfileInteractor(keypassSharedPreferencesDataSource());
        }

        /**
         * Combines navigation, the keypass store, a status repository, the profile interactor, the
         * SDK config, the device info manager, the feature flipper and a KeyPassStatusChecker;
         * every piece built here is new on each call.
         */
        public final StatusChecker keypassStatusRepository() {
            return new StatusChecker(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()), statusRepository(), keypassSharedPreferencesRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), keypassStatusInteractor());
        }

        /**
         * Receives the memoized UserListPresenter, so the list view drives the same presenter that
         * was injected into the activity.
         */
        public final UserProfileListView prehomeNavigator() {
            return UserProfileListView_Factory.create(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), userListPresenterProvider2.get(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        }

        /**
         * Reads the main-thread executor from the parent on each get(); a null result throws at
         * that point instead of being cached.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {

            public final MainComponent mainComponent;

            public SharedProvider(final MainComponent mainComponentParam) {
                this.mainComponent = mainComponentParam;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }

        }

        /**
         * Supplies the parent's user repository to AuthenticationInteractorFactory, re-reading it
         * on every get().
         */
        public static final class UserRepositoryProvider implements Provider<UserRepository> {

            public final MainComponent mainComponent;

            public UserRepositoryProvider(final MainComponent mainComponentParam) {
                this.mainComponent = mainComponentParam;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository());
            }

        }

        /**
         * Supplies the parent's background executor to the UserListPresenter factory.
         */
        public static final class ExecutorProvider implements Provider<Executor> {

            public final MainComponent mainComponent;

            public ExecutorProvider(final MainComponent mainComponentParam) {
                this.mainComponent = mainComponentParam;
            }

            @Override
            public Executor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getExecutor());
            }

        }

        /**
         * Supplies the parent's Resources to the profile view-model mapper.
         */
        public static final class ResourcesProvider implements Provider<Resources> {

            public final MainComponent mainComponent;

            public ResourcesProvider(final MainComponent mainComponentParam) {
                this.mainComponent = mainComponentParam;
            }

            @Override
            public Resources get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
            }

        }

    }

    /**
     * Nine module fields with setters only for MainComponent and the activity module; the others
     * can be set through their public fields or are defaulted by build().
     */
    public static final class UserListComponentBuilder {

        public AuthenticationModule authenticationModule;
        public fr.lorveto.android.common.authentication.prehome.userList.UserListModule prehomeModule;
        public UserListModule activityModule;
        public fr.lorveto.android.common.profile.ProfileModule profileModule;
        public VersioningRepositoryFactory splashScreenModule;
        public KeypassRewriteModule keypassModule;
        public ProfileModule profileRepositoryModule;
        public VersioningFactory versioningModule;
        public MainComponent mainComponent;

        public UserListComponentBuilder() {
        }

        /**
         * The helper argument is ignored; it exists only so that builder() can call this
         * constructor with null.
         */
        public UserListComponentBuilder(final UserListHelper helper) {
            this();
        }

        public UserListComponentBuilder setMainComponent(final MainComponent mainComponentParam) {
            // A null argument is rejected right away, and the builder is returned for chaining.
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        public UserListComponentBuilder setActivityModule(final UserListModule activityModuleParam) {
            // A null argument is rejected here, and build() separately requires that this setter
            // was called.
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        /**
         * Defaults and checks run in field order and mutate the builder as they go. For example,
         * builder().setMainComponent(m).build() first stores default authentication and prehome
         * modules, then throws because the activity module is missing. A later build() on the same
         * builder reuses those stored defaults.
         */
        public UserListComponent build() {
            if (authenticationModule == null) {
                this.authenticationModule = new AuthenticationModule();
            }
            if (prehomeModule == null) {
                this.prehomeModule = new fr.lorveto.android.common.authentication.prehome.userList.UserListModule();
            }
            Preconditions.checkBuilderRequirement(activityModule, UserListModule.class);
            if (profileModule == null) {
                this.profileModule = new fr.lorveto.android.common.profile.ProfileModule();
            }
            if (splashScreenModule == null) {
                this.splashScreenModule = new VersioningRepositoryFactory();
            }
            if (keypassModule == null) {
                this.keypassModule = new KeypassRewriteModule();
            }
            if (profileRepositoryModule == null) {
                this.profileRepositoryModule = new ProfileModule();
            }
            if (versioningModule == null) {
                this.versioningModule = new VersioningFactory();
            }
            // MainComponent is checked last, so a builder missing both required values reports the
            // activity module first.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new UserListComponentImpl(authenticationModule, prehomeModule, activityModule, profileModule, splashScreenModule, keypassModule, profileRepositoryModule, versioningModule, mainComponent, null);
        }

    }

}
