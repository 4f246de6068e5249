/*
 * Fills an AuroreMatmutPresenter with web view commands, cookie handling, batch, file and network
 * dependencies drawn from a MainComponent. The builder requires only the MainComponent. When its
 * public fields are left unset, it creates default ExceptionalViewFactory, WebViewModule and
 * CookieModule instances. The constructor runs initialize, which wraps the MainComponent's main
 * thread executor in a Provider and builds a DoubleCheck-memoised ValueHolder of WebViewListener.
 * That ValueHolder is the one object the presenter's view factory and every getCallbackExecutor
 * call share. Everything else is rebuilt per call, so each of the two WebViewCommands gets its own
 * WebViewFactory.
 */
package net.norvemex.mescomptes.aurore.webview;

import dagger.internal.DoubleCheck;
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
import fr.lorveto.android.common.webview.DeferredViewFactory;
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

public final class WebViewBaseComponent {
  public static WebViewBaseComponentBuilder builder() {
    // The null argument selects the marker overload, which just runs the no-arg constructor.
    return new WebViewBaseComponentBuilder(null);
  }

  public static final class WebViewBaseComponentBuilder {
    public ExceptionalViewFactory auroreModule;

    public WebViewModule webViewModule;

    public CookieModule cookieModule;

    public MainComponent mainComponent;

    public WebViewBaseComponentBuilder() {
    }

    public WebViewBaseComponentBuilder(WebViewCookieModule marker) {
      this();
    }

    public WebViewBaseComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public PresenterInjector build() {
      // Defaults replace only null fields, so a module already placed in the public field is kept.
      if (auroreModule == null) {
        this.auroreModule = new ExceptionalViewFactory();
      }
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      if (cookieModule == null) {
        this.cookieModule = new CookieModule();
      }
      // The MainComponent is checked after the defaults are filled in, and a missing one raises
      // IllegalStateException naming MainComponent.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new WebViewBaseComponentImpl(auroreModule, webViewModule, cookieModule, mainComponent, null);
    }
  }

  public static final class WebViewBaseComponentImpl implements PresenterInjector {
    public final MainComponent mainComponent;

    public final CookieModule cookieModule;

    public final ExceptionalViewFactory auroreModule;

    public final WebViewModule webViewModule;

    public final WebViewBaseComponentImpl selfComponent = this;

    /**
     * Holds no executor itself; it asks the MainComponent again on each get.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Memoised by DoubleCheck. The first get builds the ValueHolder, and later gets on this
     * component return that same instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

    public WebViewBaseComponentImpl(ExceptionalViewFactory auroreModule,
        WebViewModule webViewModuleParam, CookieModule cookieModuleParam,
        MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.webViewModule = webViewModuleParam;
      this.cookieModule = cookieModuleParam;
      this.auroreModule = auroreModule;

      // Must run in the constructor. executorProvider stays null until then, and both
      // injectBaseActivity and getCallbackExecutor dereference it.
      initialize(auroreModule, webViewModuleParam, cookieModuleParam, mainComponent);

    }

    public WebViewBaseComponentImpl(ExceptionalViewFactory auroreModule,
        WebViewModule webViewModuleParam, CookieModule cookieModuleParam,
        MainComponent mainComponent, WebViewBaseModule marker) {
      this(auroreModule, webViewModuleParam, cookieModuleParam, mainComponent);
    }

    public final void initialize(final ExceptionalViewFactory auroreModule,
        final WebViewModule webViewModuleParam, final CookieModule cookieModuleParam,
        final MainComponent mainComponent) {
      // sharedProvider must exist before the next line, because DeferredViewFactory.create
      // receives it.
      this.sharedProvider = new SharedComponentProvider(mainComponent);
      this.executorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModuleParam, sharedProvider));

    }

    @Override
    public void inject(AuroreMatmutPresenter injectedView) {
      injectBaseActivity(injectedView);
    }

    public final AuroreMatmutPresenter injectBaseActivity(AuroreMatmutPresenter instance) {
      // The first get creates the memoised ValueHolder. getCallbackExecutor later wraps the same
      // instance when the web view factory is built.
      WebViewMembersInjector.setViewFactory(instance, executorProvider.get());
      // getHttpInterceptor and getAuroreInterceptor each call getWebViewClient, so one injection
      // builds two independent WebViewFactory graphs.
      WebViewMembersInjector.setCommands(instance, getHttpInterceptor());
      WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getHelpers()));
      WebViewMembersInjector.setCookieStore(instance, getCookieManager());
      WebViewMembersInjector.setBatchScheduler(instance, getBatchService());
      WebViewMembersInjector.setHelper(instance, getUtilityHelper());
      WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
      WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
      // Stored in the presenter's presenter field, distinct from the commands set earlier through
      // setCommands.
      WebViewClientInjector.injectWebViewClient(instance, getAuroreInterceptor());
      return instance;
    }

    public final GmsSecurityProviderInstaller getHelper() {
      return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final WebViewFactory getWebViewClient() {
      // Arguments are evaluated left to right, so the cookie provider, callback listener, file
      // interactor and security installer are built in that order. A null from any checked
      // MainComponent getter aborts the build. UrlParameterizer and ServiceUrlMapper are created
      // anew per call.
      return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), getCookieStore(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), getCallbackExecutor(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(), getWebViewService(), getHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
    }

    public final BatchManager getBatchService() {
      // Only the environment is null-checked. The other four values pass through as the
      // MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final CookieProvider getCookieStore() {
      // Reads the same MainComponent cookie store as getCookieManager, with the data source
      // factory added.
      return CookieDataSourceFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final CookieSynchronizer getCookieManager() {
      // The synchronizer and the provider are separate objects built over the MainComponent's one
      // cookie store getter.
      return CookieStoreFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
    }

    public final FileUriProvider getUtilityHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final FileDownloadRepository getRepository() {
      // Combines the MainComponent's OkHttpClient and context through the WebViewModule.
      // getWebViewService wraps the result in a file interactor.
      return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final WebviewFileInteractor getWebViewService() {
      return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, getRepository());
    }

    public final WebViewCommands getAuroreInterceptor() {
      // Differs from getHttpInterceptor only in the factory and module used: AuroreFactory with
      // auroreModule instead of WebViewCommandsFactory with webViewModule.
      return AuroreFactory.provideAuroreWebView(auroreModule, getWebViewClient(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final WebViewCommands getHttpInterceptor() {
      return WebViewCommandsFactory.proxyProvideCommands(webViewModule, getWebViewClient(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final WebViewListener getCallbackExecutor() {
      // Each call passes the memoised ValueHolder to the module's provider, so every returned
      // listener rests on the same holder.
      return WebViewDelegateFactory.proxyProvideView(webViewModule, executorProvider.get());
    }

    /**
     * Provider that forwards each get to the MainComponent without caching. A null executor raises
     * a NullPointerException from checkNotNullFromComponent.
     */
    public static final class SharedComponentProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
