package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.checkscan.JalriLorConfig;
import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.android.common.splashscreen.FcmTokenUpdateTask;
import fr.lorveto.android.common.splashscreen.FcmTokenUpdater;
import fr.lorveto.android.common.splashscreen.ProvideVersioningRepositoryFactory;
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
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.MainThreadExecutor;

import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider;
import net.norvemex.mescomptes.main.MainComponent;

public final class SplashComponent {
    public static SplashComponentBuilder builder() {
        return new SplashComponentBuilder(null);
    }

    public static final class SplashComponentImpl implements SplashInjector {
        public final SplashComponentImpl self = this;

        public javax.inject.a<MainThreadExecutor> sharedProvider;

        public javax.inject.a<com.elnovex.executordecorator.a<SplashPresenter2>> executorProvider;

        public javax.inject.a<SplashPresenter2> splashViewProvider;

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
            this.executorProvider = dagger.internal.a.b(SplashPresenterFactory.create(splashModuleParam, sharedProvider));
            this.splashViewProvider = dagger.internal.a.b(SplashViewFactory.create(splashModuleParam, executorProvider));
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        public final SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivityMembersInjector.injectSplashHelper(instance,
                    createSplashLoader());
            SplashActivityMembersInjector.injectDecorator(instance,
                    executorProvider.get());
            SplashActivityMembersInjector.injectAnalytics(instance,
                    dagger.internal.c.d(mainComponent.analyticsTracker()));
            SplashActivityMembersInjector.injectMainController(instance,
                    new PlayStoreLauncher());
            SplashActivityMembersInjector.injectSessionManager(instance,
                    dagger.internal.c.d(mainComponent.deviceInfoManager()));
            SplashActivityMembersInjector.injectNavigator(instance,
                    createSplashNavigator());
            return instance;
        }

        public final SplashLoader createSplashLoader() {
            return ProvideSplashLoaderFactory.provideSplashLoader(splashModule,
                    dagger.internal.c.d(mainComponent.backgroundExecutor()), createSplashPresenter());
        }

        public final SplashPresenter createSplashPresenter() {
            return ProvideSplashPresenterFactory.provideSplashPresenter(splashModule,
                    createVersionInteractor(),
                    splashViewProvider.get(),
                    dagger.internal.c.d(mainComponent.deviceInfoManager()),
                    dagger.internal.c.d(mainComponent.sessionManager()),
                    dagger.internal.c.d(mainComponent.userManager()),
                    dagger.internal.c.d(mainComponent.preferencesManager()),
                    dagger.internal.c.d(mainComponent.notificationManager()),
                    dagger.internal.c.d(mainComponent.logger()),
                    createVersionPolicy(),
                    new JalriLorConfig(),
                    createSplashConfig());
        }

        public final VersioningInteractor createVersionInteractor() {
            return VersionInteractorFactory.provideVersioningInteractor(versioningModule,
                    createSplashRepository(),
                    dagger.internal.c.d(mainComponent.environmentManager()),
                    dagger.internal.c.d(mainComponent.remoteConfig()));
        }

        public final FcmTokenUpdateTask createSplashConfig() {
            return new FcmTokenUpdateTask(createUpdateToken());
        }

        public final ShortcutPublisher createSplashNavigator() {
            return SplashNavigatorFactory.provideSplashNavigator(splashLoaderModule, new GreenDeeplinkProvider(),
                    dagger.internal.c.d(mainComponent.deviceInfoManager()));
        }

        public final FcmTokenUpdater createUpdateToken() {
            return new FcmTokenUpdater(dagger.internal.c.d(mainComponent.logger()),
                    dagger.internal.c.d(mainComponent.preferencesManager()),
                    dagger.internal.c.d(mainComponent.notificationManager()));
        }

        public final VersioningHandler createVersionPolicy() {
            return SplashVersionFactory.provideVersioningHandler(versioningModule,
                    dagger.internal.c.d(mainComponent.appVersionManager()),
                    dagger.internal.c.d(mainComponent.logger()));
        }

        public final VersioningRepository createSplashRepository() {
            return ProvideVersioningRepositoryFactory.provideVersioningRepository(splashApiModule,
                    dagger.internal.c.d(mainComponent.sharedService()),
                    dagger.internal.c.d(mainComponent.keysStoreService()),
                    dagger.internal.c.d(mainComponent.configService()),
                    dagger.internal.c.d(mainComponent.cryptographic()),
                    dagger.internal.c.d(mainComponent.versioningApi()),
                    dagger.internal.c.d(mainComponent.appUniqueIdService()),
                    dagger.internal.c.d(mainComponent.certificatePinService()),
                    dagger.internal.c.d(mainComponent.apiKeyService()),
                    dagger.internal.c.d(mainComponent.networkClient()),
                    dagger.internal.c.d(mainComponent.logger()),
                    new VersioningMapper(),
                    dagger.internal.c.d(mainComponent.serviceGenerator()),
                    dagger.internal.c.d(mainComponent.fcmService()));
        }

        public static final class SharedServiceProvider implements javax.inject.a<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.c.d(mainComponent.mainThreadExecutor());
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
            dagger.internal.c.a(mainComponent, MainComponent.class);
            return new SplashComponentImpl(splashModule, splashApiModule, versioningModule,
                    splashLoaderModule, mainComponent, null);
        }

        public VersioningRepositoryFactory splashApiModule;

        public VersioningFactory versioningModule;

        public SplashConfigFactory splashLoaderModule;

        public SplashComponentBuilder setSplashModule(SplashModule splashModule) {
            this.splashModule = dagger.internal.c.b(splashModule);
            return this;
        }

        public SplashComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = dagger.internal.c.b(mainComponent);
            return this;
        }
    }
}
