/*
 * Supplies chat WebViewCommands as a Dagger Factory. It pulls a ChatCommunicationFactory, a
 * WebViewFactory and an Executor from their providers, then asks the ChatCommunicationFactory to
 * build the commands from the other two. get() and the static provideChatWebView share this path,
 * so code can call the static method directly with ready objects.
 */
package fr.lorveto.android.common.webview.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ChatWebViewFactory implements Factory<WebViewCommands> {
  private final Provider<ChatCommunicationFactory> callBackFactoryProvider;
  private final Provider<WebViewFactory> factoryProvider;
  private final Provider<Executor> executorProvider;

  public ChatWebViewFactory(Provider<ChatCommunicationFactory> callBackFactoryProvider,
                            Provider<WebViewFactory> factoryProvider,
                            Provider<Executor> executorProvider) {
    this.callBackFactoryProvider = callBackFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WebViewCommands get() {
    // The three providers are read afresh on every get(), and createCommunication is called each
    // time.
    return provideChatWebView(callBackFactoryProvider.get(),
                              factoryProvider.get(), executorProvider.get());
  }

  public static WebViewCommands provideChatWebView(ChatCommunicationFactory callBackFactory,
                                                   WebViewFactory factory, Executor executor) {
    // A null from createCommunication goes through Preconditions.checkNotNullFromProvides instead of being returned as
    // the binding.
    return Preconditions.checkNotNullFromProvides(callBackFactory.createCommunication(factory, executor));
  }
}
