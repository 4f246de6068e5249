/*
 * Dagger factory for the SSLSocketFactory binding, built by the module's provideSslSocketFactory
 * from an X509TrustManager and a GmsSecurityProviderInstaller. get() resolves both providers at
 * call time, trust manager first. The proxy null-checks the socket factory before returning it.
 */
package fr.lorveto.android.common;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;

public final class SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
  public final CommonModule module;

  public final Provider<X509TrustManager> trustManagerProvider;

  /**
   * The field name speaks of a web view, but it supplies a GmsSecurityProviderInstaller, which is
   * passed to the module as the second argument.
   */
  public final Provider<GmsSecurityProviderInstaller> webViewProvider;

  public SslSocketFactoryFactory(CommonModule module,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<GmsSecurityProviderInstaller> webViewProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public SSLSocketFactory get() {
    // Both lookups happen on every call, so whatever the module does with them runs again each
    // time.
    return proxyProvideSslSocketFactory(module, trustManagerProvider.get(), webViewProvider.get());
  }

  public static SslSocketFactoryFactory create(CommonModule module,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<GmsSecurityProviderInstaller> webViewProvider) {
    return new SslSocketFactoryFactory(module, trustManagerProvider, webViewProvider);
  }

  public static SSLSocketFactory proxyProvideSslSocketFactory(CommonModule instance,
      X509TrustManager trustManager, GmsSecurityProviderInstaller webView) {
    return Preconditions.checkNotNullFromProvides(instance.provideSslSocketFactory(trustManager, webView));
  }
}
