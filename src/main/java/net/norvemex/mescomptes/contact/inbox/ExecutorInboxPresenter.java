/*
 * Decorates another InboxPresenter so that load() only hands a task to the given Executor and
 * returns. The wrapped presenter's load() runs whenever the executor runs that task.
 */
package net.norvemex.mescomptes.contact.inbox;

import java.util.concurrent.Executor;

public final class ExecutorInboxPresenter implements InboxPresenter {
  public final InboxPresenter presenter;

  public final Executor executor;

  public ExecutorInboxPresenter(Executor executor, InboxPresenter presenter) {
    this.executor = executor;
    this.presenter = presenter;
  }

  @Override
  public void load() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        getPresenter(ExecutorInboxPresenter.this).load();
      }
    });
  }

  public static InboxPresenter getPresenter(ExecutorInboxPresenter instance) {
    return instance.presenter;
  }
}
