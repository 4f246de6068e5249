/*
 * Dagger factory that supplies a ValueHolder<WebViewListener> by calling
 * WebViewModule.provideViewFactory with the MainThreadExecutor from its provider. Each get()
 * fetches the executor again and calls the module again, so it returns whatever the module builds
 * on that call.
 */
package fr.lorveto.android.common.webview;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class DeferredViewFactory implements Factory<ValueHolder<WebViewListener>> {
  public final WebViewModule module;

  public final Provider<MainThreadExecutor> contextProvider;

  public DeferredViewFactory(
      WebViewModule module, Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValueHolder<WebViewListener> get() {
    return proxyProvideViewFactory(module, contextProvider.get());
  }

  public static DeferredViewFactory create(
      WebViewModule module, Provider<MainThreadExecutor> contextProvider) {
    return new DeferredViewFactory(module, contextProvider);
  }

  /** Proxies {@link WebViewModule#provideViewFactory(MainThreadExecutor)} */
  public static ValueHolder<WebViewListener> proxyProvideViewFactory(
      WebViewModule instance, MainThreadExecutor executor) {
    // checkNotNullFromProvides throws if the module returns null, so callers always receive a
    // non-null holder.
    return Preconditions.checkNotNullFromProvides(instance.provideViewFactory(executor));
  }
}
