/*
 * Dagger factory that builds a GmsSecurityProviderInstaller directly from the Context provider,
 * with no module involved. Each get() constructs a new installer. create and newWebViewHelper are
 * static shortcuts for building the factory and the instance.
 */
package fr.lorveto.android.common.webview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewHelperFactory implements Factory<GmsSecurityProviderInstaller> {
  public final Provider<Context> contextProvider;

  public WebViewHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GmsSecurityProviderInstaller get() {
    return newWebViewHelper(contextProvider.get());
  }

  public static WebViewHelperFactory create(Provider<Context> contextProvider) {
    return new WebViewHelperFactory(contextProvider);
  }

  /** Proxies {@link GmsSecurityProviderInstaller#GmsSecurityProviderInstaller(Context)} */
  public static GmsSecurityProviderInstaller newWebViewHelper(Context context) {
    return new GmsSecurityProviderInstaller(context);
  }
}
