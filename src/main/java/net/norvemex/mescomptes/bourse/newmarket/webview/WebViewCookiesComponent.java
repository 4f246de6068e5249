/*
 * Wires a WebViewHost's dependencies from a MainComponent plus two modules. A caller obtains a
 * builder, must call setAppComponent, then build(), and passes each host to handleAction, which
 * sets its fields in a fixed order. Most helpers are re-requested from their factories or from the
 * MainComponent on every handleAction call. The one exception is the ValueHolder of
 * WebViewListener, which is memoized per component instance. Both the host's view factory and the
 * presenter's WebViewListener read from that same holder.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.bourse.newmarket.webview.cookies.NewMarketCookieFactory;
import fr.lorveto.android.common.bourse.newmarket.webview.cookies.WebviewCookieFactory;
import fr.lorveto.android.common.bourse.newmarket.webview.cookies.WebviewCookieStoreFactory;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewDelegateFactory;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.WebViewCommandsFactory;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class WebViewCookiesComponent {

  /**
   * Starts a builder that has no app component and no modules set.
   */
  public static WebViewCookiesComponentBuilder builder() {
    return new WebViewCookiesComponentBuilder();
  }

  public static final class WebViewCookiesComponentBuilder {
    /**
     * Required; build() throws if it was never set.
     */
    private MainComponent appComponent;

    /**
     * No setter exists, so build() always fills this with a fresh NewMarketCookieFactory.
     */
    private NewMarketCookieFactory cookieModule;

    /**
     * Like cookieModule, this is always defaulted by build() to a new WebViewModule.
     */
    private WebViewModule webViewModule;

    private WebViewCookiesComponentBuilder() {
    }

    public WebViewCookiesComponentBuilder setAppComponent(MainComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null is rejected when it
      // is set rather than later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Creates the default modules first, then checks the required app component; a missing app
     * component fails with an exception and returns no component.
     */
    public WebViewActionHandler build() {
      if (cookieModule == null) {
        this.cookieModule = new NewMarketCookieFactory();
      }
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new WebViewCookiesComponentImpl(cookieModule, webViewModule, appComponent);
    }
  }

  /**
   * Holds the two modules and the MainComponent; apart from the memoized view holder, it rebuilds
   * every helper on each injection.
   */
  private static final class WebViewCookiesComponentImpl implements WebViewActionHandler {
    /**
     * Reads the main thread executor from the MainComponent only when get() is called.
     */
    private Provider<MainThreadExecutor> sharedServiceProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the holder and every later get() on this
     * component returns that same instance.
     */
    private Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> webViewExecutorProvider;

    private final MainComponent appComponent;

    private final NewMarketCookieFactory cookieModule;

    @SuppressWarnings("unused")
    private final WebViewCookiesComponentImpl component = this;

    private final WebViewModule webViewModule;

    private WebViewCookiesComponentImpl(NewMarketCookieFactory cookieModule,
        WebViewModule webViewModule, MainComponent appComponent) {

      this.webViewModule = webViewModule;
      this.appComponent = appComponent;
      this.cookieModule = cookieModule;
      // Runs after the final fields are assigned; the providers it builds capture the
      // MainComponent passed in.
      initialize(cookieModule, webViewModule, appComponent);
    }

    @Override
    public void handleAction(WebViewHost instance) {
      // Each call injects into the given host and builds a new set of helpers for it, except the
      // memoized holder.
      injectWebViewHost(instance);
    }

    private void initialize(final NewMarketCookieFactory cookieModule,
        final WebViewModule webViewModule, final MainComponent appComponent) {
      this.sharedServiceProvider = new SharedServiceProvider(appComponent);
      // The executor provider is handed in unresolved, so the main thread executor is fetched only
      // when the holder is first created.
      this.webViewExecutorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModule, sharedServiceProvider));
    }

    private BatchManager batchService() {
      // Only the environment is null-checked; the app code, cache size, retry count and max
      // retries are passed exactly as the MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    private WebviewFileInteractor webViewInteractor() {
      return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, webViewRepository());
    }

    private CookieSynchronizer cookieHandler() {
      // Wraps the app-wide CookieStore through the cookie module; the result is the value set on
      // the host by setCookieStore.
      return WebviewCookieFactory.provideWebviewCookie(cookieModule, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
    }

    private FileUriProvider webViewUtils() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    private FileDownloadRepository webViewRepository() {
      return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    private CookieProvider cookieSynchronizer() {
      // Built from the same app-wide CookieStore as cookieHandler(), but it feeds the presenter
      // instead of the host.
      return WebviewCookieStoreFactory.provideWebviewCookieStore(cookieModule, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
    }

    private GmsSecurityProviderInstaller webViewHelper() {
      return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    private WebViewCommands webViewClient() {
      // Builds a fresh presenter on each call, then combines it with the app executor into the
      // commands set on the host.
      return WebViewCommandsFactory.proxyProvideCommands(webViewModule, webViewPresenter(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
    }

    private WebViewFactory webViewPresenter() {
      // Gathers thirteen arguments; the cookie, listener, interactor and helper arguments each
      // trigger their own builder calls, so one call here builds a whole new dependency tree. The
      // exception is the shared holder reached through webViewExecutor().
      return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), cookieSynchronizer(), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), webViewExecutor(), Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()), new UrlParameterizer(), webViewInteractor(), webViewHelper(), Preconditions.checkNotNullFromComponent(appComponent.getVersioning()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), new ServiceUrlMapper());
    }

    private WebViewListener webViewExecutor() {
      // Unwraps the memoized holder, so this listener and the host's view factory come from the
      // same ValueHolder instance.
      return WebViewDelegateFactory.proxyProvideView(webViewModule, webViewExecutorProvider.get());
    }

    /**
     * Sets the host's fields one after another; if any MainComponent getter returns null,
     * checkNotNullFromComponent throws partway through and leaves the host partly filled.
     */
    private WebViewHost injectWebViewHost(WebViewHost instance) {
      WebViewMembersInjector.setViewFactory(instance, webViewExecutorProvider.get());
      WebViewMembersInjector.setCommands(instance, webViewClient());
      WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getHelpers()));
      // The host receives the CookieSynchronizer here and also the raw CookieStore below, through
      // a separate injector.
      WebViewMembersInjector.setCookieStore(instance, cookieHandler());
      WebViewMembersInjector.setBatchScheduler(instance, batchService());
      WebViewMembersInjector.setHelper(instance, webViewUtils());
      WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
      WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
      // The last step writes the same app-wide store that cookieHandler() wrapped directly into
      // the host's cookieStore field.
      WebViewCookieStoreMembersInjector.injectCookieStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()));
      return instance;
    }

    /**
     * Adapts the MainComponent getter into a Provider; it caches nothing, because caching happens
     * in the DoubleCheck wrapper around the factory that uses it.
     */
    private static final class SharedServiceProvider implements Provider<MainThreadExecutor> {
      private final MainComponent appComponent;

      SharedServiceProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }
}
