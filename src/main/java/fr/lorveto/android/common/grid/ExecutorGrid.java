/*
 * GridView wrapper that re-posts each view call to an executor and forwards it to a delegate set
 * later through setValue. It acts as its own decorated value, so the object handed out as the
 * GridView stays the same while the real view is attached or replaced.
 */
package fr.lorveto.android.common.grid;

import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorGrid implements GridView, com.elnovex.executordecorator.ValueHolder<GridView> {
  public final Executor executor;

  /**
   * Null until setValue is called; it is read when each posted task runs, not when the task is
   * queued.
   */
  public GridView delegate;

  public ExecutorGrid(Executor executor) {
    this.executor = executor;
  }

  @Override
  public GridView getDecorated() {
    // Returns the wrapper itself rather than the delegate, so callers always go through the
    // executor.
    return this;
  }

  @Override
  public void setValue(GridView value) {
    this.delegate = value;
  }

  @Override
  public void showGrid(final GridDisplayModel gridDisplayModel) {
     executor.execute(new Runnable() {
      @Override
      public void run() {
        // If no delegate is set by the time the task runs, the call is dropped without any error.
        if (delegate != null) delegate.showGrid(gridDisplayModel);
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel errorDisplayModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
      if (delegate != null) delegate.showError(errorDisplayModel);
      }
    });
  }

  @Override
  public void showMessages(final List<String> messages) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showMessages(messages);
      }
    });
  }
}
