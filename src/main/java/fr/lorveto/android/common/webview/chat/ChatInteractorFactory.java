/*
 * Supplies CloseChatInteractor as a Dagger Factory. It takes a ChatModule and a ChatMessageSender
 * from their providers, and the module wraps the sender in a new CloseChatInteractor. get() and
 * the static provideChatInteractor share this path.
 */
package fr.lorveto.android.common.webview.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.contact.chat.CloseChatInteractor;
import fr.lorveto.core.repository.contact.chat.ChatMessageSender;

import javax.inject.Provider;

public final class ChatInteractorFactory implements
                                         Factory<CloseChatInteractor> {

  private final Provider<ChatModule> moduleProvider;
  private final Provider<ChatMessageSender> senderProvider;

  public ChatInteractorFactory(Provider<ChatModule> moduleProvider,
                               Provider<ChatMessageSender> senderProvider) {
    this.moduleProvider = moduleProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public CloseChatInteractor get() {
    // Both providers are read again on every get(). Since the module always constructs a new
    // interactor, each call returns a distinct instance.
    return provideChatInteractor(moduleProvider.get(), senderProvider.get());
  }

  public static CloseChatInteractor provideChatInteractor(ChatModule module,
                                                          ChatMessageSender sender) {
    // A null from the module goes through Preconditions.checkNotNullFromProvides instead of being returned as the
    // binding.
    return Preconditions.checkNotNullFromProvides(module.createContactChatInteractor(sender));
  }
}
