/*
 * Holds the builders that wire the chat pieces together. createChatDecorator makes a
 * ChatContactHolder bound to the main-thread executor. provideContactChatContact exposes a holder
 * as the ChatCallback. createContactChatInteractor wraps a sender in a CloseChatInteractor.
 * createContactChat joins the interactor, callback and error provider in a ChatPresenter, whose
 * showReply calls are queued on an executor.
 */
package fr.lorveto.android.common.webview.chat;

import fr.lorveto.android.common.contact.chat.ChatCallback;
import fr.lorveto.android.common.contact.chat.ChatPresenter;
import fr.lorveto.android.common.contact.chat.ChatView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.chat.CloseChatInteractor;
import fr.lorveto.core.repository.contact.chat.ChatMessageSender;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class ChatModule {

  public ChatView createContactChat(Executor executor, CloseChatInteractor closeChatInteractor,
                                    ChatCallback callback, ErrorProvider errorProvider) {
    // The presenter is wrapped so that the view's showReply calls run on the given executor
    // instead of the caller's thread.
    return new ExecutorContactChat(executor, new ChatPresenter
        (closeChatInteractor, callback, errorProvider));
  }

  public CloseChatInteractor createContactChatInteractor(ChatMessageSender
                                                             sender) {
    return new CloseChatInteractor(sender);
  }

  public ChatCallback provideContactChatContact(
      com.elnovex.executordecorator.ValueHolder<ChatCallback> holder) {
    // Returns whatever the holder decorates. For a ChatContactHolder that is the holder itself.
    return holder.getDecorated();
  }

  public com.elnovex.executordecorator.ValueHolder<ChatCallback> createChatDecorator(
      MainThreadExecutor mainThreadExecutor) {
    return new ChatContactHolder(mainThreadExecutor);
  }
}
