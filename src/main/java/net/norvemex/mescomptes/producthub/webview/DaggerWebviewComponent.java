/*
 * Injects a ProductWebView when onWebViewCreated is called. It builds the view's commands, cookie
 * handling, file download support and other services from a MainComponent and three modules. The
 * builder defaults all three modules and requires only the app component. The constructor sets up
 * two providers: one reads the main-thread executor from the app component on each get(), and a
 * double-checked one builds the WebViewListener holder once per component, which the view factory
 * field and the interceptor share. Everything else is rebuilt on each call, so createNavigator()
 * and its whole graph run twice per injection, once for each commands object.
 */
package net.norvemex.mescomptes.producthub.webview;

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
import fr.lorveto.android.common.webview.aurore.AuroreFactory;
import fr.lorveto.android.common.webview.aurore.ExceptionalViewFactory;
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

public final class DaggerWebviewComponent {
  public static WebviewComponentBuilder builder() {
    // The null marker makes this the same as the no-argument constructor, so every field starts
    // null.
    return new WebviewComponentBuilder(null);
  }

  /**
   * Create an instance of {@link WebViewCreatedListener} based on the builder.
   */
  public static final class WebviewComponentBuilder {
    public MainComponent appComponent;

    /**
     * None of the three modules has a setter here. build() fills any module that is still null
     * with a new default instance.
     */
    public WebViewModule webviewModule;

    public CookieModule cookieModule;

    public ExceptionalViewFactory auroreModule;

    public WebviewComponentBuilder() {
    }

    public WebviewComponentBuilder(WebviewBuilderMarker webviewBuilderMarker) {
      this();
    }

    /**
     * Set the app component dependency
     * @param appComponent the app component
     * @return this
     */
    public WebviewComponentBuilder appComponent(MainComponent appComponent) {
      // Throws NullPointerException right away on null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Build the component
     * @return the component
     */
    public WebViewCreatedListener build() {

      // Defaults are created for aurore, then webview, then cookie, all before the appComponent
      // check. So a failed build can still leave them set on the builder.
      if (auroreModule == null) {
        auroreModule = new ExceptionalViewFactory();
      }
      if (webviewModule == null) {
        webviewModule = new WebViewModule();
      }
      if (cookieModule == null) {
        cookieModule = new CookieModule();
      }
      // Throws IllegalStateException naming MainComponent if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent,MainComponent.class);
      // Argument order is aurore, webview, cookie, app component, then the null marker, which
      // selects the delegating constructor.
      return new WebviewComponentImpl(
          auroreModule,
          webviewModule,
          cookieModule,
          appComponent,
          null);
    }
  }

  public static final class WebviewComponentImpl implements WebViewCreatedListener {
    public final MainComponent appComponent;

    public final WebviewComponentImpl self = this;

    /**
     * Calls the app component on every get() and does not keep the executor.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * The first get() builds the holder from webviewModule and sharedProvider; later calls return
     * that same holder.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

    public final ExceptionalViewFactory auroreModule;

    public final WebViewModule webviewModule;

    public final CookieModule cookieModule;

    public WebviewComponentImpl(ExceptionalViewFactory auroreModule,
        WebViewModule webviewModule, CookieModule cookieModule, MainComponent appComponent) {
      this.webviewModule = webviewModule;
      this.appComponent = appComponent;
      this.cookieModule = cookieModule;
      this.auroreModule = auroreModule;
      // Both providers are ready when the constructor returns, before any create method or
      // injection calls get().
      initialize(auroreModule,webviewModule, cookieModule, appComponent);
    }

    public WebviewComponentImpl(ExceptionalViewFactory auroreModule,
        WebViewModule webviewModule, CookieModule cookieModule, MainComponent appComponent,
        WebviewSyntheticMarker webviewSyntheticMarker) {
      this(auroreModule, webviewModule, cookieModule, appComponent);
    }

    public final void initialize(ExceptionalViewFactory auroreModule, WebViewModule webviewModule,
        CookieModule cookieModule, MainComponent appComponent) {
      this.sharedProvider = new SharedProvider(appComponent);
      // DeferredViewFactory receives the provider itself rather than an executor value.
      // DoubleCheck then makes sure the factory is invoked at most once per component.
      this.executorProvider = dagger.internal.DoubleCheck.provider(DeferredViewFactory.create(webviewModule,sharedProvider));
    }

    public final BatchManager createBatchParams() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
              appComponent.getAppCode(),
              appComponent.getMaxCacheSize(),
              appComponent.getRetryCount(),
              appComponent.getMaxRetries());
    }

    public final WebviewFileInteractor createWebviewInteractor() {
      // Each interactor gets a new FileDownloadRepository built by createRepository().
      return WebViewInteractorFactory.proxyProvideInteractor(webviewModule, createRepository());
    }

    public final FileDownloadRepository createRepository() {
      // Needs the app's OkHttpClient and Context; if either is null, NullPointerException is
      // thrown.
      return WebViewRepositoryFactory.proxyProvideRepository(webviewModule,
               Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()),
               Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final GmsSecurityProviderInstaller createUrlHelper() {
      return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final WebViewCommands createWebViewClient() {
      // Uses webviewModule with a navigator of its own. createAuroreClient() uses auroreModule
      // with a separate navigator, and both get the app executor.
      return WebViewCommandsFactory.proxyProvideCommands(webviewModule,createNavigator(),
               Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
    }

    public final WebViewCommands createAuroreClient() {
      return AuroreFactory.provideAuroreWebView(auroreModule,createNavigator(),
               Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
    }

    public final FileUriProvider createHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final CookieSynchronizer createCookieManager() {
      // Both cookie objects read getCookieStore(). This one produces the synchronizer set on the
      // view, while createCookieStore() supplies the navigator.
      return CookieStoreFactory.provide(cookieModule,Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
    }

    public final CookieProvider createCookieStore() {
      return CookieDataSourceFactory.provide(cookieModule,Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()),
               Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    public final WebViewFactory createNavigator() {
      // Arguments are evaluated left to right, so the first null getter or failing nested create
      // call stops the build. createInterceptor() reuses the holder kept by executorProvider, so
      // every navigator shares it, while UrlParameterizer and ServiceUrlMapper are new on each
      // call.
      return WebViewPresenterFactory.proxyProvideWebViewFactory(webviewModule,
               Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
               Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()),
                createCookieStore(),
               Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
                createInterceptor(),
               Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()),
      new UrlParameterizer(),
                createWebviewInteractor(),
                createUrlHelper(),
               Preconditions.checkNotNullFromComponent(appComponent.getVersioning()),
               Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
      new ServiceUrlMapper());
    }

    public final WebViewListener createInterceptor() {
      // Passes the single holder from executorProvider, the same instance that injectMembers sets
      // as the view factory.
      return WebViewDelegateFactory.proxyProvideView(webviewModule,executorProvider.get());
    }

    public final ProductWebView injectMembers(ProductWebView instance) {
      // Sets the shared holder first, then the webviewModule commands, and last the aurore
      // commands through WebviewClientInjector. Each commands object builds its own navigator, so
      // createNavigator() runs twice here.
      WebViewMembersInjector.setViewFactory(instance, executorProvider.get());WebViewMembersInjector.setCommands(instance, createWebViewClient());WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getHelpers()));WebViewMembersInjector.setCookieStore(instance, createCookieManager());WebViewMembersInjector.setBatchScheduler(instance, createBatchParams());WebViewMembersInjector.setHelper(instance, createHelper());WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));WebviewClientInjector.injectWebClient(instance, createAuroreClient());
      return instance;
    }

    @Override
    public void onWebViewCreated(ProductWebView instance) {
      // Injects into the passed view in place; the returned instance is dropped.
      injectMembers(instance);
    }

    /**
     * Because each get() checks for null, a missing main-thread executor shows up only when the
     * provider is first asked for it, not when the component is built.
     */
    public static final class SharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }
}
