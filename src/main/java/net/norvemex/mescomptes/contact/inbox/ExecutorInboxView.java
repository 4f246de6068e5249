/*
 * Decorates InboxView by moving each call onto an Executor and then forwarding it to a delegate
 * attached through setValue(). The delegate is read when the task runs, not when the call is made.
 * A call whose task runs while no delegate is attached is therefore dropped, and attaching or
 * replacing the delegate takes effect for tasks already queued.
 */
package net.norvemex.mescomptes.contact.inbox;

import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResultViewModel;

import java.util.concurrent.Executor;

public final class ExecutorInboxView implements InboxView, com.elnovex.executordecorator.ValueHolder<InboxView> {
  /**
   * Null until setValue() is called; it can be set again to detach or replace the target.
   */
  public InboxView delegate;

  public final Executor executor;

  public ExecutorInboxView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showMessages(GreenInboxResultViewModel result) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        // The null check runs on the executor's thread, so a view detached between the call and
        // the task's run receives nothing.
        if (getDelegate(ExecutorInboxView.this) != null) {
          getDelegate(ExecutorInboxView.this).showMessages(result);
        }
      }
    });
  }

  @Override
  public void showError(fr.lorveto.shared.error.ErrorDisplayModel error) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        if (getDelegate(ExecutorInboxView.this) != null) {
          getDelegate(ExecutorInboxView.this).showError(error);
        }
      }
    });
  }

  @Override
  public void setValue(InboxView value) {
    this.delegate = value;
  }

  @Override
  public void onClosed() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        if (getDelegate(ExecutorInboxView.this) != null) {
          getDelegate(ExecutorInboxView.this).onClosed();
        }
      }
    });
  }

  /**
   * Returns this wrapper rather than the delegate, so anyone given the decorated view still goes
   * through the executor and the null check.
   */
  @Override
  public InboxView getDecorated() {
    return this;
  }

  public static InboxView getDelegate(ExecutorInboxView instance) {
    return instance.delegate;
  }
}
