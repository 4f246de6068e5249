/*
 * Wires the advice-note web view screen from the app-wide MainComponent plus a CaapProvider
 * module. The builder collects the two required inputs, creates default WebViewModule and
 * CookieModule instances when none were assigned, and returns an AdviceNoteComponentImpl. On
 * attach, the implementation builds each dependency through its create methods, which run their
 * factories again on every call. The one exception is the executor value holder, which is memoized
 * once per component and shared between the screen and its view model. The screen's fields are set
 * in a fixed order, and its own presenter is set last.
 */
package net.norvemex.mescomptes.webview.advicenote;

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
import fr.lorveto.android.common.webview.advicenote.AdviceNoteFactory;
import fr.lorveto.android.common.webview.advicenote.CaapProvider;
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

public final class DaggerAdviceNoteComponent {
  public static AdviceNoteComponentBuilder builder() {
    // The constructor taking the helper ignores its argument, so passing null is fine.
    return new AdviceNoteComponentBuilder(null);
  }

  public static final class AdviceNoteComponentBuilder {
    public CaapProvider adviceNoteModule;

    public WebViewModule webViewModule;

    public CookieModule cookieModule;

    public MainComponent mainComponent;

    public AdviceNoteComponentBuilder() {
    }

    public AdviceNoteComponentBuilder(AdviceNoteHelper helper) {
      this();
    }

    /**
     * Required input. checkNotNull throws a NullPointerException at this call for a null argument,
     * not later in build.
     */
    public AdviceNoteComponentBuilder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Required input. It is read only by createAdviceNotePresenter, which routes it into
     * AdviceNoteFactory.
     */
    public AdviceNoteComponentBuilder adviceNoteModule(CaapProvider caapProvider) {
      this.adviceNoteModule = Preconditions.checkNotNull(caapProvider);
      return this;
    }

    /**
     * Throws IllegalStateException if adviceNoteModule or mainComponent was never set. The other
     * two modules get fresh default instances only while their public fields are still null, so a
     * caller can assign them beforehand.
     */
    public AdviceNoteCallback build() {
      Preconditions.checkBuilderRequirement(adviceNoteModule, CaapProvider.class);
      if(webViewModule == null) {
        webViewModule = new WebViewModule();
      }
      if(cookieModule == null) {
        cookieModule = new CookieModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null selects the constructor taking an AdviceNoteComponentAccess, which
      // ignores it and delegates to the four-argument constructor.
      return new AdviceNoteComponentImpl(adviceNoteModule, webViewModule, cookieModule, mainComponent, null);
    }
  }

  public static final class AdviceNoteComponentImpl implements AdviceNoteCallback {
    public final CookieModule cookieModule;

    public final WebViewModule webViewModule;

    public final AdviceNoteComponentImpl self = this;

    /**
     * Set in initialize and wrapped by DoubleCheck, so every get on one component returns the same
     * value holder. The screen's view factory and createExecutorDecorator both receive that one
     * instance.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> executorProvider;

    /**
     * Looks up the main-thread executor from mainComponent each time its get is called, not when
     * the component is built.
     */
    public Provider<MainThreadExecutor> mainProvider;

    public final MainComponent mainComponent;

    public final CaapProvider adviceNoteModule;

    public AdviceNoteComponentImpl(CaapProvider caapProvider, WebViewModule webViewModule,
        CookieModule cookieModule, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.webViewModule = webViewModule;
      this.cookieModule = cookieModule;
      this.adviceNoteModule = caapProvider;

      // Runs after every field is assigned. Any create method that reads executorProvider depends
      // on this call having happened first.
      initialize(caapProvider, webViewModule, cookieModule, mainComponent);

    }

    public AdviceNoteComponentImpl(CaapProvider caapProvider, WebViewModule webViewModule,
        CookieModule cookieModule, MainComponent mainComponent, AdviceNoteComponentAccess access) {
      this(caapProvider, webViewModule, cookieModule, mainComponent);
    }

    public final CookieSynchronizer createCookieManager() {
      // Wraps the main component's cookie store in a synchronizer on each call.
      // checkNotNullFromComponent throws if the main component returns null, as it does everywhere
      // below.
      return CookieStoreFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()));
    }

    public final CookieProvider createCookieHandler() {
      // Pairs the same cookie store with the data source factory. A new provider is built each
      // time the view model is created.
      return CookieDataSourceFactory.provide(cookieModule, Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final WebViewListener createExecutorDecorator() {
      // Adapts the memoized value holder into a listener, so the view model talks to the same
      // holder that the screen receives as its view factory.
      return WebViewDelegateFactory.proxyProvideView(webViewModule, executorProvider.get());
    }

    public final GmsSecurityProviderInstaller createUrlHelper() {
      return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final FileUriProvider createHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final BatchManager createBatch() {
      // Only the environment is null-checked here; the other four values are passed on exactly as
      // the main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final WebViewFactory createViewModel() {
      // Each call builds a whole new view model graph, with its own cookie handler, interactor and
      // repository. One injection runs this twice: once for the generic commands and once for the
      // advice-note presenter. The two therefore do not share a WebViewFactory.
      return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createCookieHandler(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createExecutorDecorator(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(), createInteractor(), createUrlHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
    }

    public final FileDownloadRepository createRepository() {
      return WebViewRepositoryFactory.proxyProvideRepository(webViewModule, Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()), Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final WebviewFileInteractor createInteractor() {
      // Builds a new download repository for each interactor.
      return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, createRepository());
    }

    public final WebViewCommands createWebViewPresenter() {
      return WebViewCommandsFactory.proxyProvideCommands(webViewModule, createViewModel(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final WebViewCommands createAdviceNotePresenter() {
      // Uses the same view model recipe as createWebViewPresenter. The difference is that the
      // result goes through AdviceNoteFactory with the CaapProvider module.
      return AdviceNoteFactory.provideAdviceNote(adviceNoteModule, createViewModel(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final void initialize(final CaapProvider caapProvider, final WebViewModule webViewModule,
        final CookieModule cookieModule, final MainComponent mainComponent) {
      this.mainProvider = new AdviceNoteMainProvider(mainComponent);
      this.executorProvider = DoubleCheck.provider(DeferredViewFactory.create(webViewModule, mainProvider));
    }

    @Override
    public void attach(AdviceNoteWebViewActivity activity) {
      injectAdviceNoteWebViewActivity(activity);
    }

    public final AdviceNoteWebViewActivity injectAdviceNoteWebViewActivity(
        AdviceNoteWebViewActivity instance) {
      // The first get here creates the memoized holder, which createViewModel later reuses. The
      // presenter is injected last, after all base fields, so it is in place before anything calls
      // loadContent.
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
      AdviceNotePresenterInjector.injectPresenter(instance, createAdviceNotePresenter());
      return instance;
    }

    public static final class AdviceNoteMainProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public AdviceNoteMainProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws if the main component has no main-thread executor at the moment get is called.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
