/*
 * Supplies WebViewCommands as a Dagger Factory. It takes a CaapProvider, a WebViewFactory and an
 * Executor from their providers, then asks the CaapProvider to create the commands from the other
 * two. get() and the static provideAdviceNote follow the same path, so code can call the static
 * method directly with ready objects.
 */
package fr.lorveto.android.common.webview.advicenote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AdviceNoteFactory implements Factory<WebViewCommands> {
  private final Provider<CaapProvider> callBackProvider;
  private final Provider<WebViewFactory> factoryProvider;
  private final Provider<Executor> executorProvider;

  public AdviceNoteFactory(
      Provider<CaapProvider> callBackProvider,
      Provider<WebViewFactory> factoryProvider,
      Provider<Executor> executorProvider) {
    this.callBackProvider = callBackProvider;
    this.factoryProvider = factoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WebViewCommands get() {
    // Each call reads all three providers again and calls create again, because nothing is cached
    // here.
    return provideAdviceNote(
        callBackProvider.get(), factoryProvider.get(), executorProvider.get());
  }

  public static WebViewCommands provideAdviceNote(
      CaapProvider callBack, WebViewFactory factory, Executor executor) {
    // The result goes through Preconditions.checkNotNullFromProvides, so a null from create is not handed on as the
    // binding.
    return Preconditions.checkNotNullFromProvides(callBack.create(factory, executor));
  }
}
