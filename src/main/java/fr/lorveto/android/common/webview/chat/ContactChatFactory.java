/*
 * Supplies the ChatView as a Dagger Factory. It gathers a ChatModule, an Executor, a
 * CloseChatInteractor, a ChatCallback and an ErrorProvider from their providers. createContactChat
 * then builds a ChatPresenter from the last three and wraps it in an ExecutorContactChat on the
 * executor. Bound to the holder-backed ChatCallback, presenter callbacks reach the real callback
 * on the main thread.
 */
package fr.lorveto.android.common.webview.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.chat.ChatCallback;
import fr.lorveto.android.common.contact.chat.ChatView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.chat.CloseChatInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ContactChatFactory implements Factory<ChatView> {

  private final Provider<ChatModule> moduleProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<CloseChatInteractor> interactorProvider;
  private final Provider<ChatCallback> callbackProvider;
  /**
   * Supplies the ErrorProvider handed to the presenter.
   */
  private final Provider<ErrorProvider> providerProvider;

  public ContactChatFactory(Provider<ChatModule> moduleProvider,
                            Provider<Executor> executorProvider,
                            Provider<CloseChatInteractor> interactorProvider,
                            Provider<ChatCallback> callbackProvider,
                            Provider<ErrorProvider> providerProvider) {
    this.moduleProvider = moduleProvider;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.callbackProvider = callbackProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChatView get() {
    // The provider values are passed in the same order as the createContactChat parameters. Every
    // get() reads all five again, so each call yields a new presenter and wrapper.
    return provideContactChat(moduleProvider.get(), executorProvider.get(),
                              interactorProvider.get(), callbackProvider.get(),
                              providerProvider.get());
  }

  /**
   * The executor is used only for the wrapper around the view. The callback and error provider go
   * straight into the presenter.
   */
  public static ChatView provideContactChat(ChatModule module, Executor executor,
                                            CloseChatInteractor interactor,
                                            ChatCallback callback,
                                            ErrorProvider errorProvider) {
    // A null from createContactChat goes through Preconditions.checkNotNullFromProvides instead of being returned as the
    // binding.
    return Preconditions.checkNotNullFromProvides(module.createContactChat(executor, interactor, callback, errorProvider));
  }
}
