/*
 * Posts each AdvanceView call to the executor, which forwards it to the view last given to
 * setValue(); the class also serves as its own ValueHolder. The null check runs inside each task,
 * so a screen detached before the task runs misses that update. Nothing is queued for a screen
 * attached later.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceMovementDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorAdvanceView implements AdvanceView, com.elnovex.executordecorator.ValueHolder<AdvanceView> {
  public final Executor executor;

  /**
   * Not final, and it is null until setValue() is called; it is set again to attach or detach a screen.
   */
  public AdvanceView view;

  public ExecutorAdvanceView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showAdvances(final List<LifeInsuranceAdvanceMovementDisplayModel> advances) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // showAdvances and showError both follow this check-then-forward pattern on the executor
        // thread.
        if (getView(ExecutorAdvanceView.this) != null) {
          getView(ExecutorAdvanceView.this).showAdvances(advances);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView(ExecutorAdvanceView.this) != null) {
          getView(ExecutorAdvanceView.this).showError(error);
        }
      }
    });
  }

  @Override
  public AdvanceView getDecorated() {
    // Returning this means the view injected into the presenter is always this wrapper, so every
    // call passes through the executor.
    return this;
  }

  @Override
  public void setValue(AdvanceView value) {
    view = value;
  }

  public static AdvanceView getView(ExecutorAdvanceView instance) {
    return instance.view;
  }
}
