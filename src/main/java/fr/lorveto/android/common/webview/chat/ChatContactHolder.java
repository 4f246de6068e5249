/*
 * Stands in as a ChatCallback before the real one exists. end and onError are queued on the
 * executor. Each task reads the contact field when it runs, so a callback set after a call, but
 * before its task runs, still receives it. Calls that run while no contact is set are dropped.
 */
package fr.lorveto.android.common.webview.chat;

import fr.lorveto.android.common.contact.chat.ChatCallback;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ChatContactHolder implements ChatCallback,
    com.elnovex.executordecorator.ValueHolder<ChatCallback> {

  /**
   * Written by setValue and read inside the queued tasks; null until setValue is called.
   */
  public ChatCallback contact;
  public final Executor executor;

  public ChatContactHolder(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void end() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (contact != null) {
          contact.end();
        }
      }
    });
  }

  @Override
  public void onError(final ErrorDisplayModel errorModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (contact != null) {
          contact.onError(errorModel);
        }
      }
    });
  }

  @Override
  public ChatCallback getDecorated() {
    // Returns itself, so callers talk to the queuing wrapper, never to contact directly.
    return this;
  }

  @Override
  public void setValue(ChatCallback value) {
    this.contact = value;
  }
}
