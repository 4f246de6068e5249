/*
 * Forwards every WriteView call to a delegate by posting it to the executor, which WriteModule
 * sets to the main-thread executor. As a ValueHolder, it hands out itself through getDecorated and
 * receives the real view through setValue. A task that runs while no delegate is set does nothing,
 * so display calls made before the view attaches are lost.
 */
package fr.lorveto.android.common.contact.inbox.write;

import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel;
import fr.lorveto.android.common.contact.viewmodel.WriteMessageConfigViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorWriteView implements WriteView, com.elnovex.executordecorator.ValueHolder<WriteView> {
  /**
   * All delegate calls run as tasks on this executor.
   */
  public final Executor executor;

  /**
   * May be null until setValue is called; it is re-read on the executor's thread when each task runs.
   */
  public WriteView delegate;

  /**
   * The delegate starts null, so calls are dropped until setValue runs.
   */
  public ExecutorWriteView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public WriteView getDecorated() {
    // Returns this decorator, so the presenter's view calls always pass through the executor.
    return this;
  }

  @Override
  public void setValue(WriteView delegate) {
    // Affects tasks not yet run as well as later calls, since delegate is read inside each task.
    this.delegate = delegate;
  }

  @Override()
  public void showSubject(final String senderName) {
    // Checking delegate inside run lets a view attached after posting still receive the subject.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showSubject(senderName);
        }
      }
    });
  }

  @Override()
  public void showLoading() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showLoading();
        }
      }
    });
  }

  @Override()
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  @Override()
  public void showItems(final List<ValidAttachmentViewModel> items) {
    // The list reference is handed to the delegate as is when the task runs.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showItems(items);
        }
      }
    });
  }

  @Override()
  public void showWarning(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showWarning(error);
        }
      }
    });
  }

  @Override()
  public void showSummary(final WriteMessageConfigViewModel entry) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showSummary(entry);
        }
      }
    });
  }

  @Override()
  public void hideLoading() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.hideLoading();
        }
      }
    });
  }

  @Override()
  public void close() {
    // Close is queued like any other call, so it runs after earlier display calls only if the
    // executor keeps submission order.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.close();
        }
      }
    });
  }
}
