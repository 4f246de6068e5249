/*
 * Supplies arbitration WebViewCommands as a Dagger Factory. It pulls an ArbitrationModule, a
 * WebViewFactory and an Executor from their providers and passes them to createArbitration. That
 * method wraps an arbitration presenter in an ExecutorBridge. get() and the static
 * provideArbitration share this path.
 */
package fr.lorveto.android.common.webview.arbitration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ArbitrationFactory implements Factory<WebViewCommands> {
  private final Provider<ArbitrationModule> moduleProvider;
  private final Provider<WebViewFactory> factoryProvider;
  private final Provider<Executor> executorProvider;

  public ArbitrationFactory(
      Provider<ArbitrationModule> moduleProvider,
      Provider<WebViewFactory> factoryProvider,
      Provider<Executor> executorProvider) {
    this.moduleProvider = moduleProvider;
    this.factoryProvider = factoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WebViewCommands get() {
    // Providers are read on every get(), so each call builds a fresh bridge around a fresh
    // presenter from the module.
    return provideArbitration(
        moduleProvider.get(), factoryProvider.get(), executorProvider.get());
  }

  public static WebViewCommands provideArbitration(
      ArbitrationModule module, WebViewFactory factory, Executor executor) {
    // A null from createArbitration goes through Preconditions.checkNotNullFromProvides instead of being returned as the
    // binding.
    return Preconditions.checkNotNullFromProvides(module.createArbitration(factory, executor));
  }
}
