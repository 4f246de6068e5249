/*
 * Builds the dependencies of a BaseWebView2 and sets them on it. The builder fills in default web
 * view and cookie modules, requires a MainComponent and creates the implementation, whose
 * constructor makes one memoized provider for the listener holder. injectWebView then sets ten
 * dependencies on the view in a fixed order. Most are built new through nested factory methods (a
 * controller over a cookie provider, a delegate, a file interactor and a security installer), and
 * the rest are taken from MainComponent. Only the memoized holder is shared, between the view and
 * the delegate built for it.
 */
package net.norvemex.mescomptes.webview;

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

public final class WebViewComponent {
  /**
   * Passes null as the marker so the builder overload that takes a marker is chosen.
   */
  public static WebViewComponentBuilder newBuilder() {
    return new WebViewComponentBuilder(null);
  }

  public static final class WebViewComponentImpl implements WebViewInjector {
    public final WebViewComponentImpl self = this;

    public final CookieModule cookieModule;

    public final MainComponent appComponent;

    public final WebViewModule webViewModule;

    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

    public Provider<MainThreadExecutor> sharedProvider;

    public WebViewComponentImpl(WebViewModule webViewModuleParam,
        CookieModule cookieModuleParam, MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.webViewModule = webViewModuleParam;
      this.cookieModule = cookieModuleParam;
      // Runs after the fields are set. Until it returns executorProvider is null, so injectWebView
      // and createWebViewDelegate must not be called earlier.
      initialize(webViewModuleParam, cookieModuleParam, appComponentParam);

    }

    public final void initialize(final WebViewModule webViewModuleParam,
        final CookieModule cookieModuleParam, final MainComponent appComponentParam) {
      // sharedProvider is assigned inline while building executorProvider, the only provider
      // wrapped by DoubleCheck.provider here.
      this.executorProvider = dagger.internal.DoubleCheck.provider(DeferredViewFactory.create(webViewModuleParam, this.sharedProvider = new SharedInstanceProvider(appComponentParam)));
    }

    @Override
    public void inject(BaseWebView2 webView) {
      injectWebView(webView);
    }

    public final BaseWebView2 injectWebView(BaseWebView2 instance) {
      // The first get creates the holder. Later gets, including the one in createWebViewDelegate
      // while the next line builds the commands, return that same holder.
      WebViewMembersInjector.setViewFactory(instance, executorProvider.get());
      // Builds the whole controller graph for this view: the controller, its cookie provider, the
      // delegate, the file interactor with its repository, and the security installer.
      WebViewMembersInjector.setCommands(instance, createWebViewClient());
      // A null from any checked MainComponent value throws NullPointerException after the earlier
      // setters have already run, leaving the view only partly injected.
      WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getHelpers()));
      // This synchronizer and the cookie provider inside the commands both take
      // appComponent.getCookieStore(), each through its own call.
      WebViewMembersInjector.setCookieStore(instance, createCookieManager());
      WebViewMembersInjector.setBatchScheduler(instance, createBatchEngine());
      WebViewMembersInjector.setHelper(instance, createHelper());
      WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
      WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
      return instance;
    }

    // The marker parameter only selects this constructor.
    public WebViewComponentImpl(WebViewModule webViewModuleParam,
        CookieModule cookieModuleParam, MainComponent appComponentParam, WebViewScope marker) {
      this(webViewModuleParam, cookieModuleParam, appComponentParam);
    }

    public final BatchManager createBatchEngine() {
      // Only the environment goes through Preconditions.checkNotNullFromComponent; the other four values are passed as
      // returned.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    public final WebviewFileInteractor createWebViewInteractor() {
      // Each interactor gets its own new repository, built from the OkHttp client and the context.
      return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, createWebViewRepository());
    }

    public final FileDownloadRepository createWebViewRepository() {
      return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final GmsSecurityProviderInstaller createWebViewHelper() {
      return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final WebViewCommands createWebViewClient() {
      return WebViewCommandsFactory.proxyProvideCommands(webViewModule, createWebViewController(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
    }

    /**
     * Separate from createWebViewHelper: both take the context but build different types, one for
     * the controller and one set directly on the view.
     */
    public final FileUriProvider createHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final CookieSynchronizer createCookieManager() {
      return CookieStoreFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
    }

    public final CookieProvider createCookieStore() {
      return CookieDataSourceFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * Arguments run left to right, so createCookieStore, createWebViewDelegate,
     * createWebViewInteractor and createWebViewHelper run in that order. A null from an earlier
     * MainComponent getter stops the later ones from running.
     */
    public final WebViewFactory createWebViewController() {
      return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), createCookieStore(), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), createWebViewDelegate(), Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()), new UrlParameterizer(), createWebViewInteractor(), createWebViewHelper(), Preconditions.checkNotNullFromComponent(appComponent.getVersioning()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), new ServiceUrlMapper());
    }

    public final WebViewListener createWebViewDelegate() {
      // Uses the memoized holder, so the delegate and the view's view factory see one instance per
      // component.
      return WebViewDelegateFactory.proxyProvideView(webViewModule, executorProvider.get());
    }

    /**
     * Each get reads the executor from MainComponent again and throws NullPointerException on
     * null; this class caches nothing.
     */
    public static final class SharedInstanceProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedInstanceProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class WebViewComponentBuilder {
    public WebViewModule webViewModule;

    public CookieModule cookieModule;

    public MainComponent appComponent;

    public WebViewComponentBuilder() {
    }

    public WebViewComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when setAppComponent was not called. Module fields that were
     * set beforehand are kept; otherwise default modules are created.
     */
    public WebViewInjector build() {
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      if (cookieModule == null) {
        this.cookieModule = new CookieModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // The null marker selects the four-argument constructor, which forwards to the
      // three-argument one.
      return new WebViewComponentImpl(webViewModule, cookieModule, appComponent, null);
    }

    // The marker parameter only selects this constructor.
    public WebViewComponentBuilder(WebViewHelper marker) {
      this();
    }
  }
}
