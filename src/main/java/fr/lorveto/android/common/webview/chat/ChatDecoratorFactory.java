/*
 * Supplies the ValueHolder for ChatCallback as a Dagger Factory. It passes a main-thread executor
 * to ChatModule.createChatDecorator. It keeps the module itself rather than a provider, and offers
 * a static create for building the factory.
 */
package fr.lorveto.android.common.webview.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.chat.ChatCallback;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ChatDecoratorFactory implements
    Factory<com.elnovex.executordecorator.ValueHolder<ChatCallback>> {
  public final ChatModule module;
  public final Provider<MainThreadExecutor> provider;

  public ChatDecoratorFactory(ChatModule module, Provider<MainThreadExecutor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ChatDecoratorFactory create(
      ChatModule module, Provider<MainThreadExecutor> provider) {
    return new ChatDecoratorFactory(module, provider);
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ChatCallback> get() {
    // Each call makes a new ChatContactHolder through the module. Two get() calls therefore return
    // different holders, each with its own contact field.
    return provideChatDecorator(module, provider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<ChatCallback> provideChatDecorator(
      ChatModule module, MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(module.createChatDecorator(mainThreadExecutor));
  }
}
