/*
 * Acts both as the AdvanceDetailView that the presenter calls and as the ValueHolder that a screen
 * is attached to through setValue(). Every show call is posted as a task to the executor, and the
 * attached view is looked up only when that task runs. If no screen is attached at that moment,
 * the call is dropped rather than queued. Results sent before setValue() or after detaching are
 * therefore lost.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorAdvanceDetailView implements AdvanceDetailView, com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> {
  public final Executor executor;

  /**
   * Null until setValue() attaches a screen; setting it to null detaches it.
   */
  public AdvanceDetailView view;

  public ExecutorAdvanceDetailView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showDetail(final LifeInsuranceAdvanceDisplayModel detail) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView(ExecutorAdvanceDetailView.this) != null) {
          getView(ExecutorAdvanceDetailView.this).showDetail(detail);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView(ExecutorAdvanceDetailView.this) != null) {
          getView(ExecutorAdvanceDetailView.this).showError(error);
        }
      }
    });
  }

  @Override
  public void showFailure(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView(ExecutorAdvanceDetailView.this) != null) {
          getView(ExecutorAdvanceDetailView.this).showFailure(error);
        }
      }
    });
  }

  @Override
  public AdvanceDetailView getDecorated() {
    // Returns itself, so callers of getDecorated() receive this executor-routing wrapper, never
    // the attached screen.
    return this;
  }

  @Override
  public void setValue(AdvanceDetailView value) {
    view = value;
  }

  public static AdvanceDetailView getView(ExecutorAdvanceDetailView instance) {
    return instance.view;
  }
}
