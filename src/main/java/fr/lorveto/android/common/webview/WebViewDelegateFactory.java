/*
 * Dagger factory that turns the ValueHolder<WebViewListener> from its provider into the listener
 * itself through WebViewModule.provideView, which returns the holder's getDecorated(). With
 * DeferredWebViewListener as the holder, both are the same object, so the injected listener and
 * the holder receiving setValue coincide only when the provider returns the same instance.
 */
package fr.lorveto.android.common.webview;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewDelegateFactory implements Factory<WebViewListener> {
  private final WebViewModule module;

  private final Provider<ValueHolder<WebViewListener>> factoryProvider;

  public WebViewDelegateFactory(
      WebViewModule module, Provider<ValueHolder<WebViewListener>> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WebViewListener get() {
    return proxyProvideView(module, factoryProvider.get());
  }

  /** Proxies {@link WebViewModule#provideView(a)} */
  public static WebViewListener proxyProvideView(
      WebViewModule instance, ValueHolder<WebViewListener> factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(factory));
  }
}
