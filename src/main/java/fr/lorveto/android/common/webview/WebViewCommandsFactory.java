/*
 * Dagger factory for WebViewCommands: each get() fetches a WebViewFactory and an Executor and
 * passes them to WebViewModule.provideCommands. The module wraps the factory's default presenter
 * in ThreadedWebViewCommands, so each call yields a new wrapper.
 */
package fr.lorveto.android.common.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WebViewCommandsFactory implements Factory<WebViewCommands> {
  private final WebViewModule module;

  private final Provider<WebViewFactory> presenterProvider;

  private final Provider<Executor> executorProvider;

  public WebViewCommandsFactory(
      WebViewModule module,
      Provider<WebViewFactory> presenterProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WebViewCommands get() {
    return proxyProvideCommands(module, presenterProvider.get(), executorProvider.get());
  }

  /** Proxies {@link WebViewModule#provideCommands(WebViewFactory, Executor)} */
  public static WebViewCommands proxyProvideCommands(
      WebViewModule instance, WebViewFactory presenter, Executor executor) {
    // A null from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCommands(presenter, executor));
  }
}
