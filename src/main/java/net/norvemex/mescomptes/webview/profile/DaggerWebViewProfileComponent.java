/*
 * Assembles the dependencies of the risk profile web view from the main component and three
 * modules, then injects them into the view. The builder requires only the main component and
 * creates any module left unset. The implementation sets up two providers once, in initialize, and
 * builds everything else anew on each call. injectWebView is the entry point: it pulls the cached
 * view-listener holder, two command objects built over separate web view factories, cookie, batch,
 * file and analytics services, and finally the profile commands.
 */
package net.norvemex.mescomptes.webview.profile;

import dagger.internal.Preconditions;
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
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieStoreFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.android.common.webview.profile.ProfileArbitrationFactory;
import fr.lorveto.android.common.webview.profile.ProfileProviderFactory;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerWebViewProfileComponent {
  
  /**
   * Passes null to the marker overload, which ignores it and behaves like the no-arg constructor.
   */
  public static Builder builder() {
    return new Builder(null);
  }
  
  public static final class Builder {
    public MainComponent mainComponent;

    public ProfileArbitrationFactory profileModule;

    public WebViewModule webViewModule;

    public CookieModule cookiesModule;
  
    public Builder() {}

    public Builder(BuilderMarker marker) {
      this();
    }
  
    /**
     * Only the main component is mandatory; each module left null is replaced by a fresh default
     * stored in the builder field, so a second build on the same builder reuses the modules
     * created by the first.
     */
    public RiskProfileInjector2 build() {
      if (profileModule == null) {
      this.profileModule = new ProfileArbitrationFactory();
    }
    if (webViewModule == null) {
      this.webViewModule = new WebViewModule();
    }
    if (cookiesModule == null) {
      this.cookiesModule = new CookieModule();
    }
      // Throws IllegalStateException when mainComponent was never set.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new WebViewProfileComponentImpl(profileModule, webViewModule, cookiesModule, mainComponent, null);
    }

  public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with NullPointerException rather than at build time.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
    return this;
  }

  public Builder profileModule(ProfileArbitrationFactory profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
    return this;
  }
    
  }

  public static final class WebViewProfileComponentImpl implements RiskProfileInjector2 {
    public final MainComponent mainComponent;

    public final WebViewProfileComponentImpl component = this;

    /**
     * Fields are assigned before initialize runs, though initialize works from its parameters,
     * which hold the same references.
     */
    public WebViewProfileComponentImpl(ProfileArbitrationFactory profileModule, WebViewModule webViewModuleParam, CookieModule cookiesModuleParam, MainComponent mainComponentParam) {
      this.webViewModule = webViewModuleParam;
      this.mainComponent = mainComponentParam;
      this.cookiesModule = cookiesModuleParam;
      this.profileModule = profileModule;
      initialize(profileModule, webViewModuleParam, cookiesModuleParam, mainComponentParam);
    }

    public WebViewProfileComponentImpl(ProfileArbitrationFactory profileModule, WebViewModule webViewModuleParam, CookieModule cookiesModuleParam, MainComponent mainComponentParam, ComponentMarker marker) {
      this(profileModule, webViewModuleParam, cookiesModuleParam, mainComponentParam);
    }
        
    public final ProfileArbitrationFactory profileModule;

    public final WebViewModule webViewModule;

    public final CookieModule cookiesModule;

    /**
     * Looks up the main thread executor from the main component on every get; SharedProvider
     * caches nothing.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Wrapped in DoubleCheck, so one holder exists per component and both setViewFactory and
     * webViewLoader receive that same instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> requestDecoratorProvider;

    public final void initialize(final ProfileArbitrationFactory profileModule, final WebViewModule webViewModuleParam, final CookieModule cookiesModuleParam, final MainComponent mainComponentParam) {
      this.sharedProvider = new SharedProvider(mainComponentParam);
      // DeferredViewFactory is handed the executor provider rather than an executor, so the lookup
      // happens whenever the factory calls get.
      this.requestDecoratorProvider = dagger.internal.DoubleCheck.provider(DeferredViewFactory.create(webViewModuleParam, sharedProvider));
    }

    @Override
    public void inject(RiskProfileWebView riskProfileWebView) {
        injectWebView(riskProfileWebView);
    }

    /**
     * Builds a new factory, with a new cookie provider, interactor and security installer, on
     * every call. injectWebView reaches it twice (through webViewPresenter and profileController),
     * which gives two independent factories that share only the cached listener holder and the
     * main component's objects.
     */
    public final WebViewFactory webViewClient() {
    return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), cookieStore(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), webViewLoader(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(), webViewInteractor(), webViewEventSender(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
  }

    /**
     * Reads cookies through the main component's cookie store and data source factory;
     * cookieManager wraps the same store separately.
     */
    public final CookieProvider cookieStore() {
        return CookieDataSourceFactory.provide(cookiesModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final CookieSynchronizer cookieManager() {
        return CookieStoreFactory.provide(cookiesModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
  }

  public final FileUriProvider navigationHelper() {
    return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
  }

    /**
     * Profile-specific commands over their own web view factory and the main component executor;
     * injectWebView sets them last.
     */
    public final WebViewCommands profileController() {
        return ProfileProviderFactory.provide(profileModule, webViewClient(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
  }

    /**
     * General commands; the view receives these as well as the profile commands, each backed by a
     * distinct factory instance.
     */
    public final WebViewCommands webViewPresenter() {
        return WebViewCommandsFactory.proxyProvideCommands(webViewModule, webViewClient(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
  }

  public final GmsSecurityProviderInstaller webViewEventSender() {
    return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
  }

  public final WebviewFileInteractor webViewInteractor() {
    return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, webViewRepository());
  }

  /**
   * Downloads go through the main component's OkHttp client; a null client or context throws here.
   */
  public final FileDownloadRepository webViewRepository() {
    return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
  }

    /**
     * A main component getter that returns null makes checkNotNullFromComponent throw
     * NullPointerException partway through, leaving the members set before it already assigned.
     */
    public final RiskProfileWebView injectWebView(RiskProfileWebView instance) {
        WebViewMembersInjector.setViewFactory(instance, requestDecoratorProvider.get());
        WebViewMembersInjector.setCommands(instance, webViewPresenter());
        WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getHelpers()));
        WebViewMembersInjector.setCookieStore(instance, cookieManager());
        WebViewMembersInjector.setBatchScheduler(instance, batchInteractor());
        WebViewMembersInjector.setHelper(instance, navigationHelper());
        WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
        // This step alone targets the profile-specific presenter field; all the others go through
        // the shared members injector.
        WebViewProfileInjector.setWebViewHelper(instance, profileController());
      return instance;
    }

    public final WebViewListener webViewLoader() {
        // Reuses the cached holder, so the loader inside each web view factory wraps the same
        // holder that setViewFactory gave the view.
        return WebViewDelegateFactory.proxyProvideView(webViewModule, requestDecoratorProvider.get());
  }

    public final BatchManager batchInteractor() {
        // A new batch manager per injection; only the environment passes the null check, and the
        // other four values go through as returned.
        return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public static final class SharedProvider implements Provider<MainThreadExecutor> {
    public final MainComponent mainComponent;

      public SharedProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

      @Override
      public MainThreadExecutor get() {
        // Throws NullPointerException if the main component returns no executor, and does so at
        // get time rather than when the component is built.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
