package net.norvemex.mescomptes.webview.videoExpert;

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
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewPresenter;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieProviderFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizerFactory;
import fr.lorveto.android.common.webview.videoExpert.VideoExpertProvider;
import fr.lorveto.android.common.webview.videoExpert.VideoExpertProviderFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class VideoExpertComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Apart from the listener decorator, every accessor below builds new objects on each call;
     * nothing else is cached by this component.
     */
    public static final class VideoExpertComponentImpl implements VideoExpertInjector {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public Provider<com.elnovex.executordecorator.a<WebViewListener>> webViewListenerDecoratorProvider;
        public final VideoExpertComponentImpl videoExpertComponentImpl = this;
        public final MainComponent mainComponent;
        public final WebViewModule webViewModule;
        public final CookieModule cookieModule;
        public final VideoExpertProvider videoExpertModule;

        public VideoExpertComponentImpl(VideoExpertProvider videoExpertModule, WebViewModule webViewModule,
                CookieModule cookieModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.webViewModule = webViewModule;
            this.cookieModule = cookieModule;
            this.videoExpertModule = videoExpertModule;
            initialize(videoExpertModule, webViewModule, cookieModule, mainComponent);
        }

        // The listener decorator is created once and shared by every provision of this component.
        public final void initialize(VideoExpertProvider videoExpertModule, WebViewModule webViewModule,
                CookieModule cookieModule, MainComponent mainComponent) {
            // The executor provider field is assigned inside the argument list, so it holds the
            // very instance the decorator factory receives.
            webViewListenerDecoratorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModule,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Fills the activity field by field and returns the same instance; a null binding from
         * mainComponent throws NullPointerException, leaving the fields set before it in place.
         */
        public final VideoExpertActivity injectVideoExpertActivity(VideoExpertActivity instance) {
            // This is the same memoized object that webViewListener() hands to every presenter, so
            // the activity and its presenters see one listener decorator.
            WebViewMembersInjector.injectListener(instance, webViewListenerDecoratorProvider.get());
            // webViewCommands() and videoExpertWebViewCommands() each call webViewPresenter(), so
            // the activity ends up holding two distinct presenters that share only the listener
            // decorator.
            WebViewMembersInjector.injectWebViewCommands(instance, webViewCommands());
            WebViewMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            WebViewMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()));
            WebViewMembersInjector.injectCookieProvider(instance, cookieProvider());
            WebViewMembersInjector.injectBatchManager(instance, batchManager());
            WebViewMembersInjector.injectFileUriProvider(instance, fileUriProvider());
            WebViewMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            WebViewMembersInjector.injectConnectionManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.connectionManager()));
            WebViewMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(mainComponent.featureFlags()));
            // These commands come from the video expert module and go to webViewClient, the field
            // loadContent() uses, not the one injected above.
            VideoExpertFieldInjector.injectWebViewClient(instance, videoExpertWebViewCommands());
            return instance;
        }

        @Override
        public void inject(VideoExpertActivity instance) {
            injectVideoExpertActivity(instance);
        }

        /**
         * Only databaseHolder is null-checked; the API key, the two flags and the error handler
         * are passed exactly as mainComponent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.databaseHolder()),
                    mainComponent.batchApiKey(), mainComponent.batchEnabled(), mainComponent.batchDevMode(),
                    mainComponent.errorHandler());
        }

        public final WebviewFileInteractor webviewFileInteractor() {
            return WebViewInteractorFactory.provideWebviewFileInteractor(webViewModule, fileDownloadRepository());
        }

        public final FileDownloadRepository fileDownloadRepository() {
            return WebViewRepositoryFactory.provideFileDownloadRepository(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.downloadHelper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getHelper()));
        }

        public final UrlParameterizer urlParameterizer() {
            return new UrlParameterizer(Preconditions.checkNotNullFromComponent(mainComponent.getHelper()));
        }

        public final WebViewCommands webViewCommands() {
            return WebViewCommandsFactory.provideWebViewCommands(webViewModule, webViewPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.schedulingWorker()));
        }

        /**
         * Same presenter wiring as webViewCommands(), but built through the video expert module
         * instead of webViewModule.
         */
        public final WebViewCommands videoExpertWebViewCommands() {
            return VideoExpertProviderFactory.provideWebViewCommands(videoExpertModule, webViewPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.schedulingWorker()));
        }

        public final FileUriProvider fileUriProvider() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getHelper()));
        }

        public final CookieProvider cookieProvider() {
            return CookieProviderFactory.provideCookieProvider(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.preferenceStore()));
        }

        public final CookieSynchronizer cookieSynchronizer() {
            return CookieSynchronizerFactory.provideCookieSynchronizer(cookieModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.preferenceStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()));
        }

        /**
         * Builds a fresh cookie synchronizer, file interactor, URL parameterizer, service URL
         * mapper and security provider installer on every call.
         */
        public final WebViewPresenter webViewPresenter() {
            return WebViewPresenterFactory.provideWebViewPresenter(webViewModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()),
                    Preconditions.checkNotNullFromComponent(mainComponent.originDetector()), cookieSynchronizer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.errorListener()), webViewListener(),
                    Preconditions.checkNotNullFromComponent(mainComponent.downloadValidator()), new ServiceUrlMapper(),
                    webviewFileInteractor(), urlParameterizer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.exceptionPrinter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.urlMapper()),
                    new GmsSecurityProviderInstaller());
        }

        public final WebViewListener webViewListener() {
            // Reads the memoized decorator, so every presenter built by this component wraps the
            // same one.
            return WebViewDelegateFactory.provideWebViewListener(webViewModule, webViewListenerDecoratorProvider.get());
        }

        /**
         * Does not cache: each get() fetches the executor from mainComponent again, and a null
         * result throws NullPointerException.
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

    public static final class Builder {
        public VideoExpertProvider videoExpertModule;
        public WebViewModule webViewModule;
        public CookieModule cookieModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * webViewModule and cookieModule fall back to defaults when unset; videoExpertModule and
         * mainComponent have none, and each missing one throws IllegalStateException.
         */
        public VideoExpertInjector build() {
            // Checked before mainComponent, so when both are missing the error names
            // VideoExpertProvider.
            Preconditions.checkBuilderRequirement(videoExpertModule, VideoExpertProvider.class);
            if (webViewModule == null) {
                webViewModule = new WebViewModule();
            }
            if (cookieModule == null) {
                cookieModule = new CookieModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new VideoExpertComponentImpl(videoExpertModule, webViewModule, cookieModule, mainComponent);
        }

        /**
         * Rejects null at once with NullPointerException, so a null component fails at this call
         * instead of at build().
         */
        public Builder setMainComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Rejects null immediately with NullPointerException; this module has no default in
         * build(), so it must be set.
         */
        public Builder setVideoExpertModule(VideoExpertProvider videoExpertModule) {
            this.videoExpertModule = Preconditions.checkNotNull(videoExpertModule);
            return this;
        }
    }
}
