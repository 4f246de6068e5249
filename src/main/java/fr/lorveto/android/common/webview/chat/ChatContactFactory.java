/*
 * Supplies the ChatCallback binding as a Dagger Factory. It hands a ChatModule and a ValueHolder
 * to provideContactChatContact, which returns the holder's getDecorated(). With the
 * ChatContactHolder that ChatModule builds, the callback is the holder itself. Calls to it are
 * then forwarded on the main thread to whatever callback was later set into it.
 */
package fr.lorveto.android.common.webview.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.chat.ChatCallback;

import javax.inject.Provider;

public final class ChatContactFactory implements Factory<ChatCallback> {

  private final Provider<ChatModule> moduleProvider;
  private final Provider<com.elnovex.executordecorator.ValueHolder<ChatCallback>> valueHolderProvider;

  public ChatContactFactory(Provider<ChatModule> moduleProvider,
                            Provider<com.elnovex.executordecorator.ValueHolder<ChatCallback>> valueHolderProvider) {
    this.moduleProvider = moduleProvider;
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public ChatCallback get() {
    // The holder comes from its own provider. Callers get the same object that received setValue
    // only when that provider returns a shared holder.
    return provideChatContact(moduleProvider.get(), valueHolderProvider.get());
  }

  public static ChatCallback provideChatContact(ChatModule module,
                                                com.elnovex.executordecorator.ValueHolder<ChatCallback> holder) {
    // A null from the holder goes through Preconditions.checkNotNullFromProvides instead of being returned as the
    // binding.
    return Preconditions.checkNotNullFromProvides(module.provideContactChatContact(holder));
  }
}
