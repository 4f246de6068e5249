/*
 * Builds the dependency graph for an ExceptionalCommunicationWebView and writes it into the view's
 * fields. The builder collects a required ExceptionalCommunicationProvider and MainComponent and
 * defaults both modules. It then returns an Impl whose constructor first sets up a memoized
 * listener holder. inject fills the base web view fields and then the controller, pulling most
 * collaborators from the MainComponent, each checked for null. Apart from that holder nothing is
 * cached: each factory method re-runs its construction on every call, so the two command objects
 * set on the view each get their own presenter graph.
 */
package net.norvemex.mescomptes.webview.exceptionalcommunication;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewCommandsFactory;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewDelegateFactory;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.android.common.webview.cookies.CookieStoreFactory;
import fr.lorveto.android.common.webview.exceptionalcommunication.ExceptionalCommunicationProvider;
import fr.lorveto.android.common.webview.exceptionalcommunication.ExceptionalCommunicationProviderFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

public final class ExceptionalCommunicationComponent {
    /**
     * Passes null to the module-taking builder constructor, which ignores it, so the builder
     * starts with all four fields unset.
     */
    public static ExceptionalCommunicationComponentBuilder newBuilder() {
        return new ExceptionalCommunicationComponentBuilder(null);
    }

    /**
     * create builds a fresh instance per view; the only state kept between factory calls is the
     * memoized listener holder and the executor provider that feeds it.
     */
    public static final class ExceptionalCommunicationComponentImpl implements ExceptionalCommunicationInjector {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * Wrapped in DoubleCheck, so the first get builds the holder through DeferredViewFactory
         * and later gets return that same holder; the view's factory field and the presenter's
         * listener therefore share one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> listenerDecoratorProvider;
        public final ExceptionalCommunicationComponentImpl componentImpl = this;
        public final MainComponent mainComponent;
        public final WebViewModule webViewModule;
        public final CookieModule cookieModule;
        /**
         * Carries the comex id given to the builder; within this component only
         * exceptionalCommunicationCommands reads it.
         */
        public final ExceptionalCommunicationProvider exceptionalCommunicationProvider;

        /**
         * Stores the collaborators before initialize runs, though initialize works from its
         * arguments rather than these fields.
         */
        public ExceptionalCommunicationComponentImpl(ExceptionalCommunicationProvider provider, WebViewModule webViewModule,
                CookieModule cookieModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.webViewModule = webViewModule;
            this.cookieModule = cookieModule;
            exceptionalCommunicationProvider = provider;
            // Must stay in the constructor: the inject path calls listenerDecoratorProvider.get(),
            // which would throw NullPointerException if the provider field were still null.
            initialize(provider, webViewModule, cookieModule, mainComponent);
        }

        public final void initialize(ExceptionalCommunicationProvider provider, WebViewModule module,
                CookieModule cookies, MainComponent component) {
            // The assignment inside the argument list stores the executor provider in its field
            // and hands the same object to DeferredViewFactory in one expression.
            listenerDecoratorProvider = DoubleCheck.provider(DeferredViewFactory.create(module,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(component)));
        }

        /**
         * Fills the base web view fields through WebViewMembersInjector, then the
         * exceptional-communication controller, and returns the same view it was given.
         */
        public final ExceptionalCommunicationWebView injectExceptionalCommunicationWebView(ExceptionalCommunicationWebView view) {
            // This first get creates the holder on first inject; webViewCommands below reuses it
            // when it builds the listener.
            WebViewMembersInjector.setViewFactory(view, listenerDecoratorProvider.get());
            // Builds a full presenter graph through webViewCommands; the controller set on the
            // last line builds a second, separate one.
            WebViewMembersInjector.setCommands(view, webViewCommands());
            // Each checkNotNullFromComponent throws NullPointerException if the main component
            // returns null, so injection stops partway with the earlier fields already set.
            WebViewMembersInjector.setManagers(view, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            WebViewMembersInjector.setRepository(view, Preconditions.checkNotNullFromComponent(mainComponent.getHelpers()));
            WebViewMembersInjector.setCookieStore(view, cookieSynchronizer());
            // A new BatchManager is built on each injection.
            WebViewMembersInjector.setBatchScheduler(view, batchManager());
            WebViewMembersInjector.setHelper(view, fileUriProvider());
            WebViewMembersInjector.setAnalytics(view, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            WebViewMembersInjector.setNetwork(view,
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
            WebViewMembersInjector.setOrigin(view, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
            // Runs last and sets the controller that loadContent uses; this command object comes
            // from the comex provider instead of the web view module.
            ExceptionalCommunicationMembersInjector.injectController(view, exceptionalCommunicationCommands());
            return view;
        }

        /**
         * The helper argument is ignored; build passes null for it and everything is delegated to
         * the four-argument constructor.
         */
        public ExceptionalCommunicationComponentImpl(ExceptionalCommunicationProvider provider, WebViewModule webViewModule,
                CookieModule cookieModule, MainComponent mainComponent, ExceptionalCommunicationHelper helper) {
            this(provider, webViewModule, cookieModule, mainComponent);
        }

        @Override
        public void inject(ExceptionalCommunicationWebView view) {
            injectExceptionalCommunicationWebView(view);
        }

        /**
         * Builds a new BatchManager per call; only the environment is null-checked, and the other
         * four values are passed straight through from the main component.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Calls fileDownloadRepository again on each call, so every interactor gets its own
         * repository.
         */
        public final WebviewFileInteractor webviewFileInteractor() {
            return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, fileDownloadRepository());
        }

        /**
         * Wires the main component's OkHttpClient and Context into the web view module's
         * repository factory.
         */
        public final FileDownloadRepository fileDownloadRepository() {
            return WebViewRepositoryFactory.proxyProvideRepository(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final GmsSecurityProviderInstaller gmsSecurityProviderInstaller() {
            return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Generic command object for the base web view: the module's command factory over a
         * freshly built presenter and the main component's executor.
         */
        public final WebViewCommands webViewCommands() {
            return WebViewCommandsFactory.proxyProvideCommands(webViewModule, webViewPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        /**
         * Same shape as webViewCommands but routed through ExceptionalCommunicationProviderFactory
         * with the provider holding the comex id; it builds its own presenter rather than sharing
         * one.
         */
        public final WebViewCommands exceptionalCommunicationCommands() {
            return ExceptionalCommunicationProviderFactory.provide(exceptionalCommunicationProvider, webViewPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        public final FileUriProvider fileUriProvider() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Pairs the main component's cookie store with its data source factory; it runs again on
         * every webViewPresenter call.
         */
        public final CookieProvider cookieProvider() {
            return CookieDataSourceFactory.provide(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Uses the same cookie store as cookieProvider but without the data source factory; the
         * result is set on the view as its cookie store.
         */
        public final CookieSynchronizer cookieSynchronizer() {
            return CookieStoreFactory.provide(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
        }

        /**
         * Each call re-runs cookieProvider, webViewListener, webviewFileInteractor and
         * gmsSecurityProviderInstaller and constructs a new UrlParameterizer and ServiceUrlMapper;
         * only the listener's holder is shared.
         */
        public final WebViewFactory webViewPresenter() {
            return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), cookieProvider(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), webViewListener(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(),
                    webviewFileInteractor(), gmsSecurityProviderInstaller(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
        }

        /**
         * Each call asks the module for a listener over the one holder from
         * listenerDecoratorProvider, so every listener this component builds wraps that same
         * holder.
         */
        public final WebViewListener webViewListener() {
            return WebViewDelegateFactory.proxyProvideView(webViewModule, listenerDecoratorProvider.get());
        }

        /**
         * Defers the lookup: each get reads the main component's main-thread executor at that
         * moment and throws NullPointerException if it is null.
         */
        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent component) {
                mainComponent = component;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Its fields are public, so the two modules can also be assigned directly before build.
     */
    public static final class ExceptionalCommunicationComponentBuilder {
        public ExceptionalCommunicationProvider exceptionalCommunicationProvider;
        public WebViewModule webViewModule;
        public CookieModule cookieModule;
        public MainComponent mainComponent;

        public ExceptionalCommunicationComponentBuilder() {
        }

        /**
         * Checks run in order: the provider first, so a builder missing both required values
         * reports the provider with IllegalStateException; then the modules are defaulted; then
         * the main component is checked.
         */
        public ExceptionalCommunicationInjector build() {
            Preconditions.checkBuilderRequirement(exceptionalCommunicationProvider, ExceptionalCommunicationProvider.class);
            // Defaults apply only when unset, so a module assigned beforehand is kept.
            if (webViewModule == null) {
                webViewModule = new WebViewModule();
            }
            if (cookieModule == null) {
                cookieModule = new CookieModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Passes null for the helper parameter of the five-argument constructor.
            return new ExceptionalCommunicationComponentImpl(exceptionalCommunicationProvider, webViewModule, cookieModule,
                    mainComponent, null);
        }

        /**
         * The module argument is ignored; newBuilder passes null here.
         */
        public ExceptionalCommunicationComponentBuilder(ExceptionalCommunicationModule module) {
            this();
        }

        /**
         * A null argument is rejected at once with NullPointerException, not at build.
         */
        public ExceptionalCommunicationComponentBuilder setAppComponent(MainComponent appComponent) {
            mainComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Sets the required ExceptionalCommunicationProvider; null is rejected here with
         * NullPointerException.
         */
        public ExceptionalCommunicationComponentBuilder setActivityModule(ExceptionalCommunicationProvider module) {
            exceptionalCommunicationProvider = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
