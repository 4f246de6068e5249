/*
 * Builds the splash screen's object graph in Dagger style. SplashComponentBuilder collects the
 * MainComponent and modules, and build() fills in default modules and creates SplashComponentImpl.
 * Its initBindings sets up two memoized providers, and inject() fills SplashActivity's
 * dependencies through SplashActivityMembersInjector. Most objects are built fresh on each call
 * from MainComponent services plus new instances; only the ValueHolder and the presenter view are
 * shared per component. setMainComponent must be called before build().
 */
package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.checkscan.JalriLorConfig;
import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.android.common.splashscreen.FcmTokenRegistrar;
import fr.lorveto.android.common.splashscreen.FcmTokenUpdater;
import fr.lorveto.android.common.splashscreen.ShortcutPublisher;
import fr.lorveto.android.common.splashscreen.SplashLoader;
import fr.lorveto.android.common.splashscreen.SplashPresenter2;
import fr.lorveto.android.common.splashscreen.SplashPresenterFactory;
import fr.lorveto.android.common.splashscreen.SplashViewFactory;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory;
import fr.lorveto.android.common.versioning.SplashVersionFactory;
import fr.lorveto.android.common.versioning.VersionInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningFactory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.MainThreadExecutor;

import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider;
import net.norvemex.mescomptes.main.MainComponent;

public final class SplashComponent {
    public static SplashComponentBuilder builder() {
        // The null marker only picks the overload that delegates to the no-arg constructor; all
        // modules start unset.
        return new SplashComponentBuilder(null);
    }

    public static final class SplashComponentImpl implements SplashInjector {
        public final SplashComponentImpl self = this;

        /**
         * Supplies the main-thread executor, fetched from MainComponent on each get().
         */
        public javax.inject.Provider<MainThreadExecutor> sharedProvider;

        /**
         * Memoized in initBindings, so every get() on this component returns the same ValueHolder;
         * the activity receives that instance as viewExecutor.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SplashPresenter2>> executorProvider;

        /**
         * Memoized as well; built by SplashViewFactory from splashModule and executorProvider.
         */
        public javax.inject.Provider<SplashPresenter2> splashViewProvider;

        public final SplashModule splashModule;

        public final MainComponent mainComponent;

        public final VersioningRepositoryFactory splashApiModule;

        public final VersioningFactory versioningModule;

        public final SplashConfigFactory splashLoaderModule;

        public SplashComponentImpl(
                SplashModule splashModuleParam,
                VersioningRepositoryFactory splashApiModuleParam,
                VersioningFactory versioningModuleParam,
                SplashConfigFactory splashLoaderModuleParam,
                MainComponent mainComponentParam) {
            this.splashModule = splashModuleParam;
            this.mainComponent = mainComponentParam;
            this.versioningModule = versioningModuleParam;
            this.splashApiModule = splashApiModuleParam;
            this.splashLoaderModule = splashLoaderModuleParam;

            // Providers are wired once, after all module fields are assigned.
            initBindings(splashModuleParam, splashApiModuleParam, versioningModuleParam, splashLoaderModuleParam,
                    mainComponentParam);
        }

        public SplashComponentImpl(
                SplashModule splashModuleParam,
                VersioningRepositoryFactory splashApiModuleParam,
                VersioningFactory versioningModuleParam,
                SplashConfigFactory splashLoaderModuleParam,
                MainComponent mainComponentParam,
                SplashComponentMarker marker) {
            // Overload used by build(); the marker value is ignored.
            this(splashModuleParam, splashApiModuleParam, versioningModuleParam, splashLoaderModuleParam,
                    mainComponentParam);
        }

        public final void initBindings(
                SplashModule splashModuleParam,
                VersioningRepositoryFactory splashApiModuleParam,
                VersioningFactory versioningModuleParam,
                SplashConfigFactory splashLoaderModuleParam,
                MainComponent mainComponentParam) {

            this.sharedProvider = new SharedServiceProvider(mainComponentParam);
            // DoubleCheck makes the first get() create the instance and later calls return it. The
            // order matters because each provider is built from the one before it.
            this.executorProvider = dagger.internal.DoubleCheck.provider(SplashPresenterFactory.create(splashModuleParam, sharedProvider));
            this.splashViewProvider = dagger.internal.DoubleCheck.provider(SplashViewFactory.create(splashModuleParam, executorProvider));
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * Fills the activity's dependencies. createSplashLoader builds a new presenter and loader
         * graph on every call, while the ValueHolder comes from the memoized provider. A null from
         * any MainComponent getter makes checkNotNullFromComponent throw NullPointerException.
         */
        public final SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivityMembersInjector.injectSplashHelper(instance,
                    createSplashLoader());
            SplashActivityMembersInjector.injectDecorator(instance,
                    executorProvider.get());
            SplashActivityMembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            SplashActivityMembersInjector.injectMainController(instance,
                    new PlayStoreLauncher());
            SplashActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            SplashActivityMembersInjector.injectNavigator(instance,
                    createSplashNavigator());
            return instance;
        }

        public final SplashLoader createSplashLoader() {
            // The loader gets MainComponent's executor and a freshly built presenter.
            return SplashHelperFactory.provideHelper(splashModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createSplashPresenter());
        }

        public final SplashPresenter createSplashPresenter() {
            // Uses the memoized view from splashViewProvider; every other argument is either a
            // MainComponent service or an object newly built for this call.
            return SplashStateFactory.provideState(splashModule,
                    createVersionInteractor(),
                    splashViewProvider.get(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getConnectivityStatus()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    createVersionPolicy(),
                    new JalriLorConfig(),
                    createSplashConfig());
        }

        public final VersioningInteractor createVersionInteractor() {
            // Combines the versioning repository built below with MainComponent's session store
            // and versioning URL repository.
            return VersionInteractorFactory.provideVersionInteractor(versioningModule,
                    createSplashRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
        }

        public final FcmTokenRegistrar createSplashConfig() {
            // Wraps a new FcmTokenUpdater, which uses the feature flipper, KeyPass store and
            // navigation from MainComponent.
            return new FcmTokenRegistrar(createUpdateToken());
        }

        public final ShortcutPublisher createSplashNavigator() {
            // Delegates to SplashNavigatorFactory with a new GreenDeeplinkProvider and
            // MainComponent's device info manager.
            return SplashNavigatorFactory.provideSplashNavigator(splashLoaderModule, new GreenDeeplinkProvider(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        }

        public final FcmTokenUpdater createUpdateToken() {
            return new FcmTokenUpdater(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()));
        }

        public final VersioningHandler createVersionPolicy() {
            return SplashVersionFactory.provideVersionChecker(versioningModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final VersioningRepository createSplashRepository() {
            // Takes thirteen arguments: twelve MainComponent services, each null-checked, plus a
            // new VersioningMapper.
            return splashApiModule.provideVersioningRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCrypto()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBuildFlavor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningPath()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    new VersioningMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()));
        }

        public static final class SharedServiceProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Looked up on every call, not cached; a null from MainComponent throws
                // NullPointerException.
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class SplashComponentBuilder {
        public SplashModule splashModule;

        public MainComponent mainComponent;

        public SplashComponentBuilder() {
        }

        public SplashComponentBuilder(SplashBuilderMarker marker) {
            this();
        }

        public SplashInjector build() {
            // Modules left unset are replaced by new default instances; only MainComponent has no
            // default.
            if (splashModule == null) {
                this.splashModule = new SplashModule();
            }
            if (splashApiModule == null) {
                this.splashApiModule = new VersioningRepositoryFactory();
            }
            if (versioningModule == null) {
                this.versioningModule = new VersioningFactory();
            }
            if (splashLoaderModule == null) {
                this.splashLoaderModule = new SplashConfigFactory();
            }
            // checkBuilderRequirement throws IllegalStateException when setMainComponent was never
            // called.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new SplashComponentImpl(splashModule, splashApiModule, versioningModule,
                    splashLoaderModule, mainComponent, null);
        }

        /**
         * These three modules have no setter; build() fills them with defaults unless they were
         * assigned directly through the public fields.
         */
        public VersioningRepositoryFactory splashApiModule;

        public VersioningFactory versioningModule;

        public SplashConfigFactory splashLoaderModule;

        public SplashComponentBuilder setSplashModule(SplashModule splashModule) {
            // Passing null throws NullPointerException from checkNotNull.
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public SplashComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
