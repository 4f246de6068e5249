/*
 * Dagger factory for WebViewFactory. It keeps one Provider per parameter of
 * WebViewModule.provideWebViewFactory, and on each get() it resolves all twelve and passes them to
 * that module method, which builds a new WebViewFactory every time. The WebViewListener it
 * receives is whatever the graph binds for that type, which WebViewDelegateFactory can produce
 * from the deferred listener holder. The resolved dependencies are not null-checked here; only the
 * module's return value is.
 */
package fr.lorveto.android.common.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

/**
 * Implementing Factory<WebViewFactory> lets the Dagger graph call get() whenever a WebViewFactory
 * is needed.
 */
public final class WebViewPresenterFactory implements Factory<WebViewFactory> {
  private final WebViewModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<CookieProvider> cookieProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * Supplies the listener the presenter reports to. When it comes through
   * WebViewModule.provideView, it is the deferred, executor-backed listener, so calls made before
   * a delegate is attached are dropped.
   */
  private final Provider<WebViewListener> webViewListenerProvider;

  private final Provider<VersioningUrlRepository> versioningUrlRepoProvider;

  private final Provider<UrlParameterizer> urlParameterizerProvider;

  /**
   * Supplies the file interactor that WebViewInteractorFactory can build over a
   * FileDownloadRepository.
   */
  private final Provider<WebviewFileInteractor> webviewFileInteractorProvider;

  private final Provider<GmsSecurityProviderInstaller> gmsSecurityProviderInstallerProvider;

  private final Provider<ApplicationName> applicationNameProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Named like a value but holds a Provider; its get() is called once per get() of this factory.
   */
  private final Provider<ServiceUrlProvider> serviceUrlProvider;

  /**
   * All thirteen arguments are stored as given; no provider is called until get(), so building
   * this factory resolves nothing.
   */
  public WebViewPresenterFactory(
      WebViewModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<CookieProvider> cookieProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<WebViewListener> webViewListenerProvider,
      Provider<VersioningUrlRepository> versioningUrlRepoProvider,
      Provider<UrlParameterizer> urlParameterizerProvider,
      Provider<WebviewFileInteractor> webviewFileInteractorProvider,
      Provider<GmsSecurityProviderInstaller> gmsSecurityProviderInstallerProvider,
      Provider<ApplicationName> applicationNameProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ServiceUrlProvider> serviceUrlProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorProvider = errorProvider;
    this.cookieProvider = cookieProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.webViewListenerProvider = webViewListenerProvider;
    this.versioningUrlRepoProvider = versioningUrlRepoProvider;
    this.urlParameterizerProvider = urlParameterizerProvider;
    this.webviewFileInteractorProvider = webviewFileInteractorProvider;
    this.gmsSecurityProviderInstallerProvider = gmsSecurityProviderInstallerProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.serviceUrlProvider = serviceUrlProvider;
  }

  @Override
  public WebViewFactory get() {
    // Each get() calls every provider once, in the module method's parameter order, so each
    // resulting WebViewFactory gets freshly resolved dependencies, subject to the providers' own
    // scoping.
    return proxyProvideWebViewFactory(
        module,
        dataSourceFactoryProvider.get(),
        errorProvider.get(),
        cookieProvider.get(),
        featureFlipperProvider.get(),
        webViewListenerProvider.get(),
        versioningUrlRepoProvider.get(),
        urlParameterizerProvider.get(),
        webviewFileInteractorProvider.get(),
        gmsSecurityProviderInstallerProvider.get(),
        applicationNameProvider.get(),
        sessionStoreProvider.get(),
        serviceUrlProvider.get());
  }

  /** Proxies {@link WebViewModule#provideWebViewFactory(DataSourceFactory, ErrorProvider, CookieProvider, FeatureFlipper, WebViewListener, VersioningUrlRepository, UrlParameterizer, WebviewFileInteractor, GmsSecurityProviderInstaller, ApplicationName, SessionStore, ServiceUrlProvider)} */
  public static WebViewFactory proxyProvideWebViewFactory(
      WebViewModule instance,
      DataSourceFactory dataSourceFactory,
      ErrorProvider errorProvider,
      CookieProvider cookieManager,
      FeatureFlipper featureFlipper,
      WebViewListener view,
      VersioningUrlRepository versioningUrlRepository,
      UrlParameterizer urlParameterizer,
      WebviewFileInteractor fileDownloader,
      GmsSecurityProviderInstaller installer,
      ApplicationName applicationName,
      SessionStore sessionStore,
      ServiceUrlProvider serviceUrlProvider) {
    // Preconditions.checkNotNullFromProvides guards the module's return value before handing it to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewFactory(
        dataSourceFactory,
        errorProvider,
        cookieManager,
        featureFlipper,
        view,
        versioningUrlRepository,
        urlParameterizer,
        fileDownloader,
        installer,
        applicationName,
        sessionStore,
        serviceUrlProvider));
  }
}
