/*
 * Builds the web view graph for the chat web view and fills a ChatWebView's fields from it. The
 * builder requires both a ChatCommunicationFactory and the main component, defaulting only the web
 * view and cookie modules. The implementation's constructor runs initialize, which caches one
 * view-listener holder. injectActivity then sets the shared web view fields through
 * WebViewMembersInjector and the chat presenter through ChatFieldInjector. The provide methods
 * call their factories again on each call, pulling values from the main component and throwing a
 * NullPointerException when a checked value is null.
 */
package net.norvemex.mescomptes.webview.chat;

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
import fr.lorveto.android.common.webview.chat.ChatCommunicationFactory;
import fr.lorveto.android.common.webview.chat.ChatWebViewFactory;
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

public final class ChatWebViewComponent {

    /**
     * Holds the required chat module and main component plus two optional modules that have no
     * setters and are defaulted in build.
     */
    public static final class ChatWebViewComponentBuilder {

        public MainComponent appComponent;

        public ChatWebViewComponentBuilder() {
        }

        /**
         * Ignores the marker; builder() passes null.
         */
        public ChatWebViewComponentBuilder(ChatScopeMarker marker) {
            this();
        }

        /**
         * Throws a NullPointerException on null right here rather than in build.
         */
        public ChatWebViewComponentBuilder setAppComponent(final MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Required with no default: build rejects a builder on which setChatModule was never
         * called.
         */
        public ChatCommunicationFactory chatModule;

        public ChatWebViewComponentBuilder setChatModule(final ChatCommunicationFactory chatModule) {
            this.chatModule = Preconditions.checkNotNull(chatModule);
            return this;
        }

        /**
         * Checks chatModule before defaulting anything and appComponent last, so with both missing
         * the failure reports ChatCommunicationFactory.
         */
        public ChatWebViewInjector build() {
            Preconditions.checkBuilderRequirement(chatModule, ChatCommunicationFactory.class);

            if (this.webViewModule == null) {
                this.webViewModule = new WebViewModule();
            }

            if (this.cookiesModule == null) {
                this.cookiesModule = new CookieModule();
            }

            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            return new ChatWebViewComponentImpl(chatModule, webViewModule, cookiesModule, appComponent, null);
        }

        /**
         * Null unless assigned directly; build then creates a new WebViewModule.
         */
        public WebViewModule webViewModule;

        public CookieModule cookiesModule;
    }

    public static ChatWebViewComponentBuilder builder() {
        return new ChatWebViewComponentBuilder(null);
    }

    /**
     * Only executorProvider caches its value; the holder it returns is shared by setViewFactory
     * and every listener made by provideExecutor.
     */
    public static final class ChatWebViewComponentImpl implements ChatWebViewInjector {

        public final ChatWebViewComponentImpl self = this;

        // module fields
        public final ChatCommunicationFactory chatModule;
        public final WebViewModule webViewModule;
        public final CookieModule cookiesModule;

        // component fields
        public final MainComponent appComponent;

        /**
         * Runs initialize last; it uses its parameters, and every provide method that touches
         * executorProvider needs it set by then.
         */
        public ChatWebViewComponentImpl(
                final ChatCommunicationFactory chatModule,
                final WebViewModule webViewModule,
                final CookieModule cookiesModule,
                final MainComponent appComponent) {
            this.webViewModule = webViewModule;
            this.appComponent = appComponent;
            this.cookiesModule = cookiesModule;
            this.chatModule = chatModule;

            this.initialize(chatModule, webViewModule, cookiesModule, appComponent);
        }

        /**
         * Delegates and ignores the marker.
         */
        public ChatWebViewComponentImpl(
                final ChatCommunicationFactory chatModule,
                final WebViewModule webViewModule,
                final CookieModule cookiesModule,
                final MainComponent appComponent,
                final ChatDataModule marker) {
            this(chatModule, webViewModule, cookiesModule, appComponent);
        }

        public final void initialize(
                final ChatCommunicationFactory chatModule,
                final WebViewModule webViewModule,
                final CookieModule cookiesModule,
                final MainComponent appComponent) {

            // Looks up the main-thread executor on each get call.
            this.sharedInfoProvider = new SharedInfoProvider(appComponent);

            // DoubleCheck memoizes the holder so all later gets return the same instance.
            this.executorProvider = DoubleCheck.provider(
                    DeferredViewFactory
                            .create(webViewModule, sharedInfoProvider));
        }

        /**
         * Sets the base web view fields, then the chat presenter; setCommands and the chat
         * presenter each trigger their own provideWebViewDependencies call, so each gets a factory
         * from a separate call.
         */
        public final ChatWebView injectActivity(ChatWebView instance) {
            WebViewMembersInjector.setViewFactory(instance, executorProvider.get());
            // The generic commands built from the web view module; the chat-specific commands go
            // to chatPresenter at the end.
            WebViewMembersInjector.setCommands(instance, provideCookieDelegate());
            // Each checkNotNullFromComponent here throws a NullPointerException if the main
            // component returns null.
            WebViewMembersInjector.setManagers(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            WebViewMembersInjector.setRepository(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getHelpers()));
            WebViewMembersInjector.setCookieStore(instance, provideCookieManager());
            WebViewMembersInjector.setBatchScheduler(instance, provideBatchService());
            WebViewMembersInjector.setHelper(instance, provideHelper());
            WebViewMembersInjector.setAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            WebViewMembersInjector.setNetwork(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
            WebViewMembersInjector.setOrigin(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
            // Last step: fills chatPresenter with commands from the chat module's factory.
            ChatFieldInjector.injectHelper(instance, provideChatDelegate());
            return instance;
        }

        @Override
        public void inject(ChatWebView instance) {
            injectActivity(instance);
        }

        /**
         * Assigned once in initialize; shared by setViewFactory and provideExecutor.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

        public Provider<MainThreadExecutor> sharedInfoProvider;

        /**
         * A new BatchManager per call; only the environment value is null-checked.
         */
        public final BatchManager provideBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
                    appComponent.getAppCode(),
                    appComponent.getMaxCacheSize(), appComponent.getRetryCount(),
                    appComponent.getMaxRetries());
        }

        /**
         * Each call also builds a new repository via provideRepository.
         */
        public final WebviewFileInteractor provideInteractor() {
            return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, provideRepository());
        }

        /**
         * A null OkHttp client or context throws before the factory runs.
         */
        public final FileDownloadRepository provideRepository() {
            return WebViewRepositoryFactory
                    .proxyProvideRepository(webViewModule,
                            Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()),
                            Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * A new installer over the main component's context on each call.
         */
        public final GmsSecurityProviderInstaller provideNetworkService() {
            return new GmsSecurityProviderInstaller(
                    Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * Despite its name, returns the generic web view commands, the ones set through
         * setCommands.
         */
        public final WebViewCommands provideCookieDelegate() {
            return WebViewCommandsFactory
                    .proxyProvideCommands(this.webViewModule, provideWebViewDependencies(), Preconditions
                            .checkNotNullFromComponent(appComponent.getExecutor()));
        }

        /**
         * Chat commands from the required chat module, with a WebViewFactory from a fresh
         * provideWebViewDependencies call and the main component's executor.
         */
        public final WebViewCommands provideChatDelegate() {
            return ChatWebViewFactory
                    .provideChatWebView(chatModule, provideWebViewDependencies(),
                            Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
        }

        public final FileUriProvider provideHelper() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * Reads the main component's cookie store; this result feeds setCookieStore.
         */
        public final CookieSynchronizer provideCookieManager() {
            return CookieStoreFactory.provide(cookiesModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
        }

        /**
         * Also needs the data source factory; used only inside provideWebViewDependencies.
         */
        public final CookieProvider provideCookieService() {
            return CookieDataSourceFactory
                    .provide(cookiesModule, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()),
                            Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * Thirteen arguments in fixed order; evaluating them runs provideCookieService,
         * provideExecutor, provideInteractor and provideNetworkService, so one call builds all of
         * those anew.
         */
        public final WebViewFactory provideWebViewDependencies() {
            return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule,
                    Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()),
                    provideCookieService(), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
                    provideExecutor(), Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()),
                    new UrlParameterizer(), provideInteractor(), provideNetworkService(),
                    Preconditions.checkNotNullFromComponent(appComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), new ServiceUrlMapper());
        }

        /**
         * Wraps the memoized holder, so each listener refers to the same one.
         */
        public final WebViewListener provideExecutor() {
            return WebViewDelegateFactory.proxyProvideView(this.webViewModule, executorProvider.get());
        }

        /**
         * Queries the main component on every get; a null result throws a NullPointerException.
         */
        public static final class SharedInfoProvider implements Provider<MainThreadExecutor> {

            public final MainComponent appComponent;

            public SharedInfoProvider(
                    final MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getMainThreadExecutor());
            }
        }
    }
}
