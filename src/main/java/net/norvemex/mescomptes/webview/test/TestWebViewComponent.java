/*
 * Assembles the object graph for a TestWebViewFragment from a required MainComponent plus test,
 * web-view and cookie modules that default to new instances. The Builder checks these inputs and
 * constructs TestWebViewComponentImpl, whose constructor sets up a single memoized
 * listener-decorator provider before any injection can happen. inject then fills the fragment
 * through the WebViewMembersInjector setters and, last, sets its test-specific commands. Apart
 * from that decorator, each object this component builds is created anew on every call to its
 * factory method, so the fragment's generic and test commands each wrap a separate WebViewFactory
 * graph while sharing one decorated listener.
 */
package net.norvemex.mescomptes.webview.test;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.DeferredViewFactory;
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
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.android.common.webview.cookies.CookieStoreFactory;
import fr.lorveto.android.common.webview.test.TestArbitrationFactory;
import fr.lorveto.android.common.webview.test.TestProviderFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class TestWebViewComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the modules and MainComponent for its whole lifetime; webViewListenerDecoratorProvider
     * is the only provider here that retains a value between calls.
     */
    public static final class TestWebViewComponentImpl implements TestViewInjector {
        /**
         * Assigned inside initialize; it reads the executor from mainComponent on each get()
         * rather than holding one.
         */
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> webViewListenerDecoratorProvider;
        public final TestWebViewComponentImpl testWebViewComponentImpl = this;
        public final WebViewModule webViewModule;
        public final MainComponent mainComponent;
        public final CookieModule cookieModule;
        public final TestArbitrationFactory testModule;

        public TestWebViewComponentImpl(TestArbitrationFactory testModule, WebViewModule webViewModule,
                CookieModule cookieModule, MainComponent mainComponent) {
            this.webViewModule = webViewModule;
            this.mainComponent = mainComponent;
            this.cookieModule = cookieModule;
            this.testModule = testModule;
            // webViewListenerDecoratorProvider is null until this call returns, so initialize must
            // finish before injectTestWebViewFragment or webViewListener() is used.
            initialize(testModule, webViewModule, cookieModule, mainComponent);
        }

        // The listener decorator is created once and shared by every provision of this component.
        public final void initialize(TestArbitrationFactory testModule, WebViewModule webViewModule,
                CookieModule cookieModule, MainComponent mainComponent) {
            // DoubleCheck defers building the decorator to the first get() and hands back that
            // same object afterwards; the executor provider field is assigned inline while
            // building the argument, so this one statement sets both fields.
            webViewListenerDecoratorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModule,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Runs the setters in a fixed order on the given fragment and returns that same object.
         * setCommands receives webViewCommands() and the final line receives
         * testWebViewCommands(); each of these calls webViewPresenter() separately, so the two
         * command objects share no WebViewFactory, cookie provider or file interactor. A null from
         * any checked mainComponent getter throws NullPointerException part way through, after the
         * earlier setters have already run.
         */
        public final TestWebViewFragment injectTestWebViewFragment(TestWebViewFragment instance) {
            // This get() creates the decorator; webViewCommands() on the next line reaches
            // webViewListener(), which calls get() again and receives this same instance.
            WebViewMembersInjector.setViewFactory(instance, webViewListenerDecoratorProvider.get());
            WebViewMembersInjector.setCommands(instance, webViewCommands());
            WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getHelpers()));
            WebViewMembersInjector.setCookieStore(instance, cookieSynchronizer());
            WebViewMembersInjector.setBatchScheduler(instance, batchManager());
            WebViewMembersInjector.setHelper(instance, fileUriProvider());
            WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
            WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
            // Runs after all the generic setters, storing the test commands in the fragment's
            // testPresenter field.
            TestActivityFieldInjector.injectWebViewClient(instance, testWebViewCommands());
            return instance;
        }

        @Override
        public void inject(TestWebViewFragment instance) {
            // The returned reference is the argument itself, so discarding it loses nothing.
            injectTestWebViewFragment(instance);
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values are
         * passed exactly as mainComponent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final WebviewFileInteractor webviewFileInteractor() {
            // Each call builds its own FileDownloadRepository, so no two interactors share one.
            return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, fileDownloadRepository());
        }

        public final FileDownloadRepository fileDownloadRepository() {
            // Both the OkHttpClient and the Context must be non-null, otherwise
            // checkNotNullFromComponent throws NullPointerException.
            return WebViewRepositoryFactory.proxyProvideRepository(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final UrlParameterizer urlParameterizer() {
            return new UrlParameterizer();
        }

        public final WebViewCommands webViewCommands() {
            // Pairs a freshly built WebViewFactory graph with mainComponent's executor; a second
            // call yields a second, separate graph.
            return WebViewCommandsFactory.proxyProvideCommands(webViewModule, webViewPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        public final WebViewCommands testWebViewCommands() {
            // Takes the same kinds of inputs as webViewCommands() but is produced by the test
            // module, again over a newly built presenter graph.
            return TestProviderFactory.provide(testModule, webViewPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        public final FileUriProvider fileUriProvider() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Both cookie factories read mainComponent's cookie store; only this provider also takes
         * the data source factory.
         */
        public final CookieProvider cookieProvider() {
            return CookieDataSourceFactory.provide(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        public final CookieSynchronizer cookieSynchronizer() {
            return CookieStoreFactory.provide(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
        }

        /**
         * Builds a fresh cookie provider, file interactor, URL parameterizer, service URL
         * mapper and security provider installer on every call.
         */
        public final WebViewFactory webViewPresenter() {
            // Arguments are evaluated left to right, so a null from an earlier mainComponent
            // getter stops the later getters and factory methods from running; webViewListener()
            // here reuses the memoized decorator.
            return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), cookieProvider(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), webViewListener(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), urlParameterizer(),
                    webviewFileInteractor(),
                    new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext())),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
        }

        public final WebViewListener webViewListener() {
            // Only the decorator is reused; the listener returned is whatever
            // WebViewDelegateFactory produces from it on this call.
            return WebViewDelegateFactory.proxyProvideView(webViewModule, webViewListenerDecoratorProvider.get());
        }

        /**
         * Defers reading the main-thread executor until get(), so DeferredViewFactory can be
         * created before any executor is requested; a null executor throws NullPointerException at
         * that point.
         */
        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Inputs are public fields, so the modules can be preset directly; build() supplies new
     * defaults for any left null.
     */
    public static final class Builder {
        public TestArbitrationFactory testModule;
        public WebViewModule webViewModule;
        public CookieModule cookieModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Fills missing modules with new instances, then requires mainComponent: if it was never
         * set, checkBuilderRequirement throws IllegalStateException. Defaults created by one call
         * stay in the fields, so a second build() reuses those module objects while still
         * returning a new component.
         */
        public TestViewInjector build() {
            if (testModule == null) {
                testModule = new TestArbitrationFactory();
            }
            if (webViewModule == null) {
                webViewModule = new WebViewModule();
            }
            if (cookieModule == null) {
                cookieModule = new CookieModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new TestWebViewComponentImpl(testModule, webViewModule, cookieModule, mainComponent);
        }

        public Builder setMainComponent(MainComponent component) {
            // Rejects null at once with NullPointerException rather than leaving the failure to
            // build().
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
