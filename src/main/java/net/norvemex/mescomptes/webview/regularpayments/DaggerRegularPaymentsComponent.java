/*
 * Assembles the dependencies of the regular payments activity from the main component, a
 * caller-supplied regular payments provider and two modules that get defaults when absent, then
 * injects them. build fails unless both the provider and the main component were set. One listener
 * holder is cached per component through DoubleCheck, and the main thread executor is read lazily
 * from the main component; everything else is built fresh on each call. injectRegularPayments sets
 * the common web view members first, then the regular payments commands, whose provider carries
 * the EXTRA_CRYPTED_IBAN argument passed in by RegularPaymentsActivity.create.
 */
package net.norvemex.mescomptes.webview.regularpayments;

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
import fr.lorveto.android.common.webview.regularpayments.RegularPaymentsProvider;
import fr.lorveto.android.common.webview.regularpayments.RegularPaymentsProviderFactory;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerRegularPaymentsComponent {
  
  /**
   * Passes null to the marker overload, which ignores it and behaves like the no-arg constructor.
   */
  public static Builder builder() {
    return new Builder(null);
  }
  
  public static final class Builder {
    public MainComponent mainComponent;

    public RegularPaymentsProvider regularPaymentsModule;

    public WebViewModule webViewModule;

    public CookieModule cookiesModule;
  
    public Builder() {}

    public Builder(RegularPaymentsModule marker) {
      this();
    }
  
    /**
     * Unlike the web view and cookie modules, the provider has no default. A missing provider
     * fails first, then a missing main component, each with IllegalStateException.
     */
    public RegularPaymentsComponent build() {
      Preconditions.checkBuilderRequirement(regularPaymentsModule, RegularPaymentsProvider.class);
      // Defaults are kept in the builder fields, so a second build on the same builder reuses
      // these module instances.
      if (webViewModule == null) {
      this.webViewModule = new WebViewModule();
    }
    if (cookiesModule == null) {
      this.cookiesModule = new CookieModule();
    }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new RegularPaymentsComponentImpl(regularPaymentsModule, webViewModule, cookiesModule, mainComponent, null);
    }

  public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with NullPointerException rather than at build time.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
    return this;
  }

  public Builder regularPaymentsModule(RegularPaymentsProvider regularPaymentsModule) {
      // Rejects null at once with NullPointerException; without this call build fails.
      this.regularPaymentsModule = Preconditions.checkNotNull(regularPaymentsModule);
    return this;
  }
    
  }

  public static final class RegularPaymentsComponentImpl implements RegularPaymentsComponent {
    public final MainComponent mainComponent;

    public final RegularPaymentsComponentImpl component = this;

    /**
     * Fields are assigned before initialize, which reads the same references from its parameters.
     */
    public RegularPaymentsComponentImpl(RegularPaymentsProvider regularPaymentsModuleParam, WebViewModule webViewModuleParam, CookieModule cookiesModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.webViewModule = webViewModuleParam;
      this.cookiesModule = cookiesModuleParam;
      this.regularPaymentsModule = regularPaymentsModuleParam;
      initialize(regularPaymentsModuleParam, webViewModuleParam, cookiesModuleParam, mainComponentParam);
    }

    /**
     * The marker argument is ignored; build always passes null.
     */
    public RegularPaymentsComponentImpl(RegularPaymentsProvider regularPaymentsModuleParam, WebViewModule webViewModuleParam, CookieModule cookiesModuleParam, MainComponent mainComponentParam, RegularPaymentsModuleMarker marker) {
      this(regularPaymentsModuleParam, webViewModuleParam, cookiesModuleParam, mainComponentParam);
    }
        
    public final RegularPaymentsProvider regularPaymentsModule;

    public final WebViewModule webViewModule;

    public final CookieModule cookiesModule;

    /**
     * Fetches the main thread executor from the main component on every get; SharedProvider caches
     * nothing.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Wrapped in DoubleCheck, so one holder exists per component and both setViewFactory and
     * webViewLoader receive that same instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> requestDecoratorProvider;

    public final void initialize(final RegularPaymentsProvider regularPaymentsModuleParam, final WebViewModule webViewModuleParam, final CookieModule cookiesModuleParam, final MainComponent mainComponentParam) {
      this.sharedProvider = new SharedProvider(mainComponentParam);
      // DeferredViewFactory is handed the executor provider rather than an executor, so the lookup
      // happens whenever the factory calls get.
      this.requestDecoratorProvider = dagger.internal.DoubleCheck.provider(DeferredViewFactory.create(webViewModuleParam, sharedProvider));
    }

    @Override
    public void inject(RegularPaymentsActivity regularPaymentsActivity) {
        injectRegularPayments(regularPaymentsActivity);
    }

    /**
     * Builds a new factory, with a new cookie provider, interactor and security installer, on
     * every call. One injection reaches it twice (through webViewPresenter and
     * regularPaymentsController), which gives two independent factories that share only the cached
     * holder and the main component's objects.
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
     * Screen-specific commands built from the provider given to the builder, over a fresh web view
     * factory and the main component executor.
     */
    public final WebViewCommands regularPaymentsController() {
        return RegularPaymentsProviderFactory.provide(regularPaymentsModule, webViewClient(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
  }

    /**
     * General commands; the activity receives these as well as the regular payments commands, each
     * backed by a distinct factory.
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
   * Downloads use the main component's OkHttp client; a null client or context throws here.
   */
  public final FileDownloadRepository webViewRepository() {
    return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
  }

    /**
     * A main component getter that returns null makes checkNotNullFromComponent throw
     * NullPointerException partway through, leaving the earlier members already set.
     */
    public final RegularPaymentsActivity injectRegularPayments(RegularPaymentsActivity instance) {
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
        // Goes through RegularPaymentsInjector, which casts the instance back to this activity
        // type to set webViewHelper.
        RegularPaymentsInjector.setWebViewHelper(instance, regularPaymentsController());
      return instance;
    }

    public final WebViewListener webViewLoader() {
        // Reuses the cached holder, so the loader inside each web view factory wraps the same
        // holder that setViewFactory gave the activity.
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
        // get time rather than at build time.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
