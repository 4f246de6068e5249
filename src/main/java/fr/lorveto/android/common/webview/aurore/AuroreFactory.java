/*
 * Supplies WebViewCommands for the aurore web view as a Dagger Factory. It pulls an
 * ExceptionalViewFactory, a base WebViewFactory and an Executor from their providers. It then asks
 * the ExceptionalViewFactory to create the commands from the other two. get() and the static
 * provideAuroreWebView share this path.
 */
package fr.lorveto.android.common.webview.aurore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AuroreFactory implements Factory<WebViewCommands> {

  private final Provider<ExceptionalViewFactory> exceptionalViewFactoryProvider;
  private final Provider<WebViewFactory> factoryProvider;
  private final Provider<Executor> executorProvider;

  public AuroreFactory(
      Provider<ExceptionalViewFactory> exceptionalViewFactoryProvider,
      Provider<WebViewFactory> factoryProvider,
      Provider<Executor> executorProvider) {
    this.exceptionalViewFactoryProvider = exceptionalViewFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WebViewCommands get() {
    // Every get() reads the three providers and calls create again, because no instance is kept
    // here.
    return provideAuroreWebView(
        exceptionalViewFactoryProvider.get(), factoryProvider.get(), executorProvider.get());
  }

  public static WebViewCommands provideAuroreWebView(
      ExceptionalViewFactory factory, WebViewFactory baseFactory, Executor executor) {
    // A null from create goes through Preconditions.checkNotNullFromProvides instead of being returned as the binding.
    return Preconditions.checkNotNullFromProvides(factory.create(baseFactory, executor));
  }
}
