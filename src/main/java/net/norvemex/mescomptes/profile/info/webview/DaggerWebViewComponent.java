/*
 * Builds the dependency graph for a ProfileWebViewController and hands it over through ten
 * WebViewMembersInjector setters. Builder.build() fills in default WebViewModule and CookieModule
 * instances, requires a MainComponent, and constructs WebViewComponentImpl, whose constructor
 * creates the one cached provider, for the WebViewListener decorator. Every other object is
 * rebuilt on each call from mainComponent getters passed through checkNotNullFromComponent, so a
 * null from MainComponent surfaces as a NullPointerException at injection time rather than at
 * build time. Across injections, only that cached decorator and the two modules are shared.
 */
package net.norvemex.mescomptes.profile.info.webview;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewCommandsFactory;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.WebViewDelegateFactory;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieStoreFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerWebViewComponent {
    /**
     * Goes through the one-argument Builder constructor with null; that argument is ignored, so
     * this behaves the same as new Builder().
     */
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class WebViewComponentImpl implements ControllerInjector {
        /**
         * Assigned inside initialize as part of the argument expression; each get() asks
         * mainComponent again.
         */
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public Provider<ValueHolder<WebViewListener>> webViewListenerDecoratorProvider;
        public final WebViewComponentImpl webViewComponentImpl = this;
        public final WebViewModule webViewModule;
        public final MainComponent mainComponent;
        public final CookieModule cookieModule;

        /**
         * Stores the inputs, then calls initialize; initialize uses only its arguments, so the
         * providers are ready before any inject call.
         */
        public WebViewComponentImpl(WebViewModule webViewModule, CookieModule cookieModule, MainComponent component) {
            this.webViewModule = webViewModule;
            mainComponent = component;
            this.cookieModule = cookieModule;
            initialize(webViewModule, cookieModule, component);
        }

        public final void initialize(WebViewModule webViewModuleParam, CookieModule cookieModuleParam, MainComponent component) {
            // DoubleCheck.provider caches the first value, so every get() on this field within one
            // component returns the same ValueHolder<WebViewListener>: injectProfileWebView and
            // webViewListener, reached through webViewCommands then webViewDelegate, see one
            // instance. Java evaluates the nested assignment first, so mainThreadExecutorProvider
            // is set before DeferredViewFactory.create receives it.
            webViewListenerDecoratorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModuleParam,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(component)));
        }

        /**
         * Each call builds fresh commands, cookie synchronizer, batch manager and file URI
         * provider; only the view factory is shared with earlier calls. If a checked getter
         * returns null, the setters already run have taken effect and the rest are skipped.
         */
        public final ProfileWebViewController injectProfileWebView(ProfileWebViewController profileWebView) {
            WebViewMembersInjector.setViewFactory(profileWebView, webViewListenerDecoratorProvider.get());
            WebViewMembersInjector.setCommands(profileWebView, webViewCommands());
            WebViewMembersInjector.setManagers(profileWebView, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            WebViewMembersInjector.setRepository(profileWebView, Preconditions.checkNotNullFromComponent(mainComponent.getHelpers()));
            WebViewMembersInjector.setCookieStore(profileWebView, cookieSynchronizer());
            WebViewMembersInjector.setBatchScheduler(profileWebView, batchManager());
            WebViewMembersInjector.setHelper(profileWebView, fileUriProvider());
            WebViewMembersInjector.setAnalytics(profileWebView, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            WebViewMembersInjector.setNetwork(profileWebView,
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
            WebViewMembersInjector.setOrigin(profileWebView, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
            return profileWebView;
        }

        /**
         * The access argument is never read, which is why build() can pass null.
         */
        public WebViewComponentImpl(WebViewModule webViewModuleParam, CookieModule cookieModuleParam, MainComponent component,
                WebViewComponentAccess access) {
            this(webViewModuleParam, cookieModuleParam, component);
        }

        @Override
        public void inject(ProfileWebViewController profileWebView) {
            injectProfileWebView(profileWebView);
        }

        /**
         * Only the environment goes through checkNotNullFromComponent; the app code, cache size
         * and two retry values are passed as returned. A new BatchManager is made per injection.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Chains two module calls: fileDownloadRepository builds the repository from the OkHttp
         * client and context, then the module turns that repository into the interactor.
         */
        public final WebviewFileInteractor webviewFileInteractor() {
            return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, fileDownloadRepository());
        }

        public final FileDownloadRepository fileDownloadRepository() {
            return WebViewRepositoryFactory.proxyProvideRepository(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final GmsSecurityProviderInstaller gmsSecurityProviderInstaller() {
            return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Builds a whole new WebViewFactory through webViewDelegate on every call, so each
         * injected controller gets its own factory but the same listener decorator.
         */
        public final WebViewCommands webViewCommands() {
            return WebViewCommandsFactory.proxyProvideCommands(webViewModule, webViewDelegate(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
        }

        public final FileUriProvider fileUriProvider() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final CookieProvider cookieProvider() {
            return CookieDataSourceFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Reads getCookieStore again, independently of cookieProvider, and wraps it through
         * CookieStoreFactory with cookieModule.
         */
        public final CookieSynchronizer cookieSynchronizer() {
            return CookieStoreFactory.provide(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
        }

        /**
         * Needs the data source factory, the cookie provider, the listener, the versioning
         * repository, the file interactor, the security provider installer and the session store. Any null from mainComponent
         * fails here through checkNotNullFromComponent.
         */
        public final WebViewFactory webViewDelegate() {
            // It also passes mainComponent's error provider, feature flipper and versioning
            // object, plus a new UrlParameterizer and ServiceUrlMapper on each call; arguments are
            // evaluated left to right, so a null data source factory fails before any cookie or
            // file object is built.
            return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), cookieProvider(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    webViewListener(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(),
                    webviewFileInteractor(), gmsSecurityProviderInstaller(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
        }

        /**
         * Unwraps the cached decorator through the module, so repeated calls hand the module the
         * same holder.
         */
        public final WebViewListener webViewListener() {
            return WebViewDelegateFactory.proxyProvideView(webViewModule, webViewListenerDecoratorProvider.get());
        }

        /**
         * Not itself cached: each get() asks mainComponent again and, if the executor is null,
         * fails there with NullPointerException rather than at construction.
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

    public static final class Builder {
        public WebViewModule webViewModule;
        public CookieModule cookieModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Fills a missing module with a new default instance and writes it back into the builder,
         * so a second build() on the same builder reuses those modules. A null mainComponent
         * throws IllegalStateException here; setMainComponent already rejects null with
         * NullPointerException.
         */
        public ControllerInjector build() {
            if (webViewModule == null) {
                webViewModule = new WebViewModule();
            }
            if (cookieModule == null) {
                cookieModule = new CookieModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new WebViewComponentImpl(webViewModule, cookieModule, mainComponent, null);
        }

        public Builder(WebViewBuilderAccess access) {
            this();
        }

        public Builder setMainComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
