/*
 * Wires an EPrivateSimulatorPresenter from a MainComponent plus a WebViewModule and a
 * CookieModule, which the builder defaults when unset. The constructor stores the three inputs and
 * runs initialize, which sets up a cached provider of a ValueHolder<WebViewListener> over a lazily
 * read main-thread executor. Injection fills ten web view fields and one appointment field. The
 * web view commands come from a deep chain: commands, web view factory, cookie provider, file
 * interactor and repository, and listener. The listener in that chain wraps the same cached holder
 * the presenter receives first, so both share one instance per component.
 */
package net.norvemex.mescomptes.eprivatesimulator;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewCommandsFactory;
import fr.lorveto.android.common.webview.WebViewDelegateFactory;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieStoreFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Builds a private simulator component and fills EPrivateSimulatorPresenter's web view and
 * appointment fields.
 */
public final class DaggerPrivateSimulatorComponent {

    /**
     * The null argument picks the marker constructor, which chains to the no-argument one.
     */
    public static PrivateSimulatorComponentBuilder newBuilder() {
        return new PrivateSimulatorComponentBuilder(null);
    }

    public static final class PrivateSimulatorComponentImpl implements EPrivateSimulatorInjector {
        public final PrivateSimulatorComponentImpl self = this;

        public final CookieModule cookieModule;

        public final WebViewModule webView;

        public final MainComponent mainComponent;

        /**
         * Calls MainComponent.getMainThreadExecutor on every get(); it caches nothing.
         */
        public javax.inject.Provider<MainThreadExecutor> serviceProvider;

        /**
         * DoubleCheck keeps the first holder built, so setViewFactory and createWebViewFactory
         * receive the same object for the life of this component.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> webViewProvider;

        /**
         * The modules and MainComponent are stored before initialize runs; until it does, both
         * providers are null, so no injection may come earlier.
         */
        public PrivateSimulatorComponentImpl(WebViewModule webViewParam,
        CookieModule cookieModuleParam,
        MainComponent mainComponentParam) {


            this.webView = webViewParam;
            this.mainComponent = mainComponentParam;
            this.cookieModule = cookieModuleParam;
            initialize(webViewParam, cookieModuleParam, mainComponentParam);

        }

        /**
         * The marker type only separates this overload; build passes null, and the call delegates
         * to the three-argument constructor.
         */
        public PrivateSimulatorComponentImpl(WebViewModule webViewParam,
        CookieModule cookieModuleParam,
        MainComponent mainComponentParam,
        PrivateSimulatorModuleMarker marker) {
            this(webViewParam, cookieModuleParam, mainComponentParam);
        }

        /**
         * Passes the provider, not an executor, to DeferredViewFactory.create, and the DoubleCheck
         * wrapper makes the resulting holder a single instance per component.
         */
        public final void initialize(final WebViewModule webViewParam,
        final CookieModule cookieModuleParam,
        final MainComponent mainComponentParam) {
            this.serviceProvider = new SharedServiceProvider(mainComponentParam);
            this.webViewProvider =
                dagger.internal.DoubleCheck.provider(
                    DeferredViewFactory.create(webViewParam, serviceProvider));
        }

        @Override
        public void inject(EPrivateSimulatorPresenter instance) {
            injectActivity(instance);
        }

        /**
         * Asks for the holder first, so on the first injection it is built here and later reused
         * by the listener inside createWebViewClient. All MainComponent values are null-checked,
         * and a null throws NullPointerException after the earlier setters have already written
         * their fields. Every other object is new on each injection, including the commands,
         * cookie synchronizer, batch manager and file helper.
         */
        public final EPrivateSimulatorPresenter injectActivity(EPrivateSimulatorPresenter instance) {
            WebViewMembersInjector.setViewFactory(instance, webViewProvider.get());
            WebViewMembersInjector.setCommands(instance, createWebViewClient());
            WebViewMembersInjector.setManagers(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            WebViewMembersInjector.setRepository(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getHelpers()));
            WebViewMembersInjector.setCookieStore(instance, createCookieManager());
            WebViewMembersInjector.setBatchScheduler(instance, createBatchEngine());
            WebViewMembersInjector.setHelper(instance, createHelper());
            WebViewMembersInjector.setAnalytics(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getAnalytics()));
            WebViewMembersInjector.setNetwork(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getEndpointResolver()));
            WebViewMembersInjector.setOrigin(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getApiUrl()));
            // The only setter outside WebViewMembersInjector; it writes the presenter's
            // appointment router.
            PrivateSimulatorInjector.setAppointments(instance,
                createAppointmentsInteractor());
            return instance;
        }

        /**
         * Built from the feature flipper and the session store, and new on each injection.
         */
        public final AppointmentEntryRouter createAppointmentsInteractor() {
            return new AppointmentEntryRouter(Preconditions
                    .checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions
                .checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Java evaluates arguments left to right, so the whole web view factory chain is built
         * before the executor is fetched and checked.
         */
        public final WebViewCommands createWebViewClient() {
            return WebViewCommandsFactory
                .proxyProvideCommands(webView, createWebViewSettings(),
                Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        /**
         * Only the environment is null-checked; the other four MainComponent values pass through
         * as returned.
         */
        public final BatchManager createBatchEngine() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent
                    .getEnvironment()),
                mainComponent.getAppCode(), mainComponent.getMaxCacheSize(),
                mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final FileUriProvider createHelper() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent
                    .getContext()));
        }

        /**
         * The cookie synchronizer given to the presenter. It and createCookieStore each read the
         * same MainComponent cookie store but produce separate objects.
         */
        public final CookieSynchronizer createCookieManager() {
            return CookieStoreFactory.provide(cookieModule,
                Preconditions.checkNotNullFromComponent(mainComponent
                    .getCookieStore()));
        }

        /**
         * Called from createWebViewSettings; wraps a new download repository built from the OkHttp
         * client and the context.
         */
        public final WebviewFileInteractor createWebViewInteractor() {
            return WebViewInteractorFactory.proxyProvideInteractor(webView,
                createWebViewRepository());
        }

        public final FileDownloadRepository createWebViewRepository() {
            return WebViewRepositoryFactory
                .proxyProvideRepository(webView,
                Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions
                    .checkNotNullFromComponent(mainComponent
                        .getContext()));
        }

        /**
         * Makes a new installer from MainComponent's context on each call.
         */
        public final GmsSecurityProviderInstaller createWebViewHelper() {
            return new GmsSecurityProviderInstaller(Preconditions
                .checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * The cookie provider for the web view factory, built from the cookie module, the cookie
         * store and the data source factory.
         */
        public final CookieProvider createCookieStore() {
            return CookieDataSourceFactory
                .provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent
                        .getCookieStore()),
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Passes the module plus twelve values in this order, and each sub-object is built as its
         * argument is reached, so createCookieStore runs before createWebViewFactory touches the
         * cached holder. UrlParameterizer and ServiceUrlMapper are plain new instances on each
         * call. A null from any of the six checked MainComponent getters aborts the build.
         */
        public final WebViewFactory createWebViewSettings() {
            return WebViewPresenterFactory.proxyProvideWebViewFactory(webView, Preconditions
                .checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createCookieStore(),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                createWebViewFactory(), Preconditions
                    .checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()),
                new UrlParameterizer(), createWebViewInteractor(),
                createWebViewHelper(), Preconditions
                    .checkNotNullFromComponent(mainComponent.getVersioning()),
                Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
        }

        /**
         * Wraps the cached holder, which is the same instance given to the presenter.
         */
        public final WebViewListener createWebViewFactory() {
            return WebViewDelegateFactory.proxyProvideView(webView, webViewProvider.get());
        }

        /**
         * Asks MainComponent again on each get(), and a null executor throws NullPointerException
         * at that point.
         */
        public static final class SharedServiceProvider implements
            javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * The builder is reusable. Each build makes a new component with its own cached holder, but
     * modules defaulted by the first build stay in the fields and are shared by later components.
     */
    public static final class PrivateSimulatorComponentBuilder {
        public CookieModule cookieModule;

        public WebViewModule webViewModule;

        public MainComponent mainComponent;

        public PrivateSimulatorComponentBuilder() {
        }

        public PrivateSimulatorComponentBuilder(PrivateSimulatorMarker marker) {
            this();
        }

        /**
         * Both modules are defaulted before the MainComponent check, so a failed build still
         * leaves them stored. A missing MainComponent throws IllegalStateException.
         */
        public EPrivateSimulatorInjector build() {
            if (webViewModule == null) {
                this.webViewModule = new WebViewModule();
            }
            if (cookieModule == null) {
                this.cookieModule = new CookieModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new PrivateSimulatorComponentImpl(webViewModule, cookieModule,
                mainComponent, null);
        }

        /**
         * Refuses null right away with NullPointerException.
         */
        public PrivateSimulatorComponentBuilder setMainComponent(
            MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
