/*
 * Decorates a ChatView so that showReply is queued as a Runnable on the executor and returns at
 * once, rather than running the delegate on the caller's thread.
 */
package fr.lorveto.android.common.webview.chat;

import fr.lorveto.android.common.contact.chat.ChatView;

import java.util.concurrent.Executor;

public final class ExecutorContactChat implements ChatView {

  public final Executor executor;
  public final ChatView delegate;

  public ExecutorContactChat(Executor executor, ChatView delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void showReply(final String message) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.showReply(message);
          }
        });
  }
}
