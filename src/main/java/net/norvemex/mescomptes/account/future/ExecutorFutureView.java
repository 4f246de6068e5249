/*
 * Decorates a FutureView so that each display call is posted as a task to an executor and replayed
 * there on whichever delegate is set at that moment. Callers keep this object as their view while
 * setValue swaps or clears the real one. Any call whose task runs with no delegate set is dropped.
 * The thread and order of delivery follow the executor passed in.
 */
package net.norvemex.mescomptes.account.future;

import java.util.List;
import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel;

public final class ExecutorFutureView implements FutureView, ValueHolder<FutureView> {
  public final Executor executor;

  /**
   * This field is read inside each task when the task runs, not when the call is made. A delegate
   * set or cleared after a call but before its task runs therefore decides whether that call is
   * delivered.
   */
  public FutureView delegate;

  public ExecutorFutureView(Executor executor) {
    this.executor = executor;
  }

  @Override public void showLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showLoader();
        }
      }
    });
  }

  @Override
  public void showItems(final List<DisplayModel> items, final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult) {

    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showItems(items, diffResult);
        }
      }
    });
  }

  @Override public void showMessage(final String label) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showMessage(label);
        }
      }
    });
  }

  @Override public void showError(final ErrorDisplayModel err) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showError(err);
        }
      }
    });
  }

  /**
   * Returns the decorator itself, so callers keep one stable view instance while the real view is
   * swapped through setValue.
   */
  @Override public FutureView getDecorated() {
    return this;
  }

  @Override public void setValue(FutureView delegate) {
    // Passing null detaches the view, so tasks that are already queued and any later calls reach
    // nothing.
    this.delegate = delegate;
  }

  @Override public void hideLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.hideLoader();
        }
      }
    });
  }

  @Override public void showSummary(final AccountHeaderDisplayModel summary) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showSummary(summary);
        }
      }
    });
  }
}
