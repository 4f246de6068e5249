/*
 * Wires the arbitration web view screen from the app-wide MainComponent plus an ArbitrationModule
 * that carries the encrypted IBAN. The builder requires those two inputs, fills in default
 * WebViewModule and CookieModule instances, and returns an ArbitrationComponentImpl. injectInto
 * then sets the screen's fields one by one through create methods that rebuild their objects on
 * every call. The exception is the executor value holder, memoized once per component, which the
 * screen and both view models share. The arbitration presenter is set last.
 */
package net.norvemex.mescomptes.webview.arbitration;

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
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.arbitration.ArbitrationFactory;
import fr.lorveto.android.common.webview.arbitration.ArbitrationModule;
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

public final class DaggerArbitrationComponent {
  public static ArbitrationComponentBuilder builder() {
    // The helper argument is dropped by the receiving constructor, so null is accepted.
    return new ArbitrationComponentBuilder(null);
  }

  public static final class ArbitrationComponentBuilder {
    public ArbitrationModule arbitrationModule;

    public WebViewModule webViewModule;

    public CookieModule cookieModule;

    public MainComponent mainComponent;

    public ArbitrationComponentBuilder() {
    }

    public ArbitrationComponentBuilder(ArbitrationHelper helper) {
      this();
    }

    /**
     * Required input. A null argument throws a NullPointerException here, before build is reached.
     */
    public ArbitrationComponentBuilder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Required input. Only createArbitrationPresenter reads it, passing it to ArbitrationFactory.
     */
    public ArbitrationComponentBuilder arbitrationModule(ArbitrationModule arbitrationModule) {
      this.arbitrationModule = Preconditions.checkNotNull(arbitrationModule);
      return this;
    }

    /**
     * Throws IllegalStateException when arbitrationModule or mainComponent is missing.
     * WebViewModule and CookieModule are created with defaults only if their public fields are
     * still null.
     */
    public ArbitrationComponentContract build() {
      Preconditions.checkBuilderRequirement(arbitrationModule, ArbitrationModule.class);
      if(webViewModule == null) {
        webViewModule = new WebViewModule();
      }
      if(cookieModule == null) {
        cookieModule = new CookieModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null fills the ArbitrationComponentAccess parameter; that constructor ignores it and
      // forwards the other four.
      return new ArbitrationComponentImpl(arbitrationModule, webViewModule, cookieModule, mainComponent, null);
    }
  }

  public static final class ArbitrationComponentImpl implements ArbitrationComponentContract {
    public final CookieModule cookieModule;

    public final WebViewModule webViewModule;

    public final ArbitrationComponentImpl self = this;

    /**
     * DoubleCheck wraps this in initialize, so repeated get calls on one component yield the same
     * value holder. Both setViewFactory and createExecutorDecorator use that single instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

    /**
     * Fetches the main-thread executor from mainComponent each time get is called, not when the
     * component is built.
     */
    public Provider<MainThreadExecutor> mainProvider;

    public final MainComponent mainComponent;

    public final ArbitrationModule arbitrationModule;

    public ArbitrationComponentImpl(ArbitrationModule arbitrationModule,
        WebViewModule webViewModule, CookieModule cookieModule, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.webViewModule = webViewModule;
      this.cookieModule = cookieModule;
      this.arbitrationModule = arbitrationModule;

      // Called only after all fields are set. executorProvider is null before this call, so every
      // method reading it relies on the constructor having finished.
      initialize(arbitrationModule, webViewModule, cookieModule, mainComponent);

    }

    public ArbitrationComponentImpl(ArbitrationModule arbitrationModule,
        WebViewModule webViewModule, CookieModule cookieModule, MainComponent mainComponent,
        ArbitrationComponentAccess access) {
      this(arbitrationModule, webViewModule, cookieModule, mainComponent);
    }

    public final CookieSynchronizer createCookieManager() {
      // Builds a new synchronizer around the main component's cookie store on each call.
      // checkNotNullFromComponent throws when the main component returns null; the same holds for
      // every such call below.
      return CookieStoreFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
    }

    public final CookieProvider createCookieHandler() {
      // Combines the cookie store with the data source factory into a new provider each time a
      // view model is built.
      return CookieDataSourceFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final WebViewListener createExecutorDecorator() {
      // Turns the shared memoized holder into a listener, linking the view model to the same
      // holder the screen gets as its view factory.
      return WebViewDelegateFactory.proxyProvideView(webViewModule, executorProvider.get());
    }

    public final GmsSecurityProviderInstaller createUrlHelper() {
      return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final FileUriProvider createHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final BatchManager createBatch() {
      // Only the environment is null-checked here; the other four arguments are forwarded exactly
      // as returned.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final WebViewFactory createViewModel() {
      // Every call builds a new view model with its own cookie handler, interactor and repository.
      // One injection calls this twice, for the generic commands and for the arbitration
      // presenter, so those two hold separate WebViewFactory instances.
      return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createCookieHandler(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createExecutorDecorator(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(), createInteractor(), createUrlHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
    }

    public final FileDownloadRepository createRepository() {
      return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final WebviewFileInteractor createInteractor() {
      // Each interactor gets a newly built download repository.
      return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, createRepository());
    }

    public final WebViewCommands createWebViewPresenter() {
      return WebViewCommandsFactory.proxyProvideCommands(webViewModule, createViewModel(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final WebViewCommands createArbitrationPresenter() {
      // Uses the same view model recipe as createWebViewPresenter. The difference is that the
      // result goes through ArbitrationFactory with the module holding the encrypted IBAN.
      return ArbitrationFactory.provideArbitration(arbitrationModule, createViewModel(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final void initialize(final ArbitrationModule arbitrationModule,
        final WebViewModule webViewModule, final CookieModule cookieModule,
        final MainComponent mainComponent) {
      this.mainProvider = new ArbitrationMainProvider(mainComponent);
      this.executorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModule, mainProvider));
    }

    @Override
    public void injectInto(ArbitrationWebViewActivity activity) {
      injectArbitrationWebViewActivity(activity);
    }

    public final ArbitrationWebViewActivity injectArbitrationWebViewActivity(
        ArbitrationWebViewActivity instance) {
      // This first get creates the memoized holder, which createViewModel reuses further down. The
      // presenter comes last, after all base fields, so buildClientState and loadContent find it
      // set.
      WebViewMembersInjector.setViewFactory(instance, executorProvider.get());
      WebViewMembersInjector.setCommands(instance, createWebViewPresenter());
      WebViewMembersInjector.setManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      WebViewMembersInjector.setRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getHelpers()));
      WebViewMembersInjector.setCookieStore(instance, createCookieManager());
      WebViewMembersInjector.setBatchScheduler(instance, createBatch());
      WebViewMembersInjector.setHelper(instance, createHelper());
      WebViewMembersInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      WebViewMembersInjector.setNetwork(instance, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
      WebViewMembersInjector.setOrigin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
      ArbitrationPresenterInjector.injectPresenter(instance, createArbitrationPresenter());
      return instance;
    }

    public static final class ArbitrationMainProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ArbitrationMainProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws if the main component returns no main-thread executor at the moment get runs.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
