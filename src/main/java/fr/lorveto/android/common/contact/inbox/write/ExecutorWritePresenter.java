/*
 * Wraps a WritePresenter so that each of its calls is posted as a task to the given executor and
 * run there on the delegate. Arguments are captured when the call is made. Unlike the view
 * decorators, the delegate is final and set in the constructor, so no null check is made.
 * WriteModule builds this wrapper around a WriteMessagePresenter.
 */
package fr.lorveto.android.common.contact.inbox.write;

import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel;
import fr.lorveto.core.entity.contact.NewMessage;

import java.util.concurrent.Executor;

public final class ExecutorWritePresenter implements WritePresenter {
  /**
   * Decides the thread and ordering of every delegate call.
   */
  public final Executor executor;

  public final WritePresenter delegate;

  /**
   * Both arguments are stored as given; a null delegate would fail only when the first task runs.
   */
  public ExecutorWritePresenter(Executor executor, WritePresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override()
  public void onSubjectChanged(final String subject) {
    // Returns at once; the subject reaches the delegate only when the executor runs the task.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onSubjectChanged(subject);
      }
    });
  }

  @Override()
  public void onRecipientAdded(final NewMessage newMessage) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onRecipientAdded(newMessage);
      }
    });
  }

  @Override()
  public void onRecipientRemoved(final NewMessage newMessage) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onRecipientRemoved(newMessage);
      }
    });
  }

  @Override()
  public void onSendClicked() {
    // The send action is queued like every other call, so it runs after the actions posted before
    // it only if the executor keeps submission order.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onSendClicked();
      }
    });
  }

  @Override()
  public void onItemRemoved(final ValidAttachmentViewModel item) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onItemRemoved(item);
      }
    });
  }

  @Override()
  public void onAttachClicked() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onAttachClicked();
      }
    });
  }

  @Override()
  public void onAttachmentAdded(final String id, final String name, final long weight,
      final String format) {
    // All four attachment fields are captured together, so the delegate receives them as one set.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        delegate.onAttachmentAdded(id, name, weight, format);
      }
    });
  }
}
