/*
 * Forwards recommendation view calls through an executor to a view that can be swapped at any
 * time. Callers get this decorator from getDecorated(), and setValue() attaches or clears the real
 * view. Each show method queues a task that reads target only when the task runs, so a call made
 * while a view is attached but run after setValue(null) is dropped.
 */
package net.norvemex.mescomptes.recommendations.handled;

import java.util.List;
import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.recommendations.viewmodel.HandledRecommendationsViewModel;

public final class ExecutorViewDecorator implements RecommendationsView, ValueHolder<RecommendationsView> {

  public final Executor executor;

  /**
   * Set by setValue(); null means no view is attached, and queued calls are then skipped.
   */
  public RecommendationsView target;

  public ExecutorViewDecorator(final Executor executor) {
    this.executor = executor;
  }

  @Override
  public RecommendationsView getDecorated() {
    // Returns the decorator itself, not target, so callers always go through the executor.
    return this;
  }

  @Override
  public void setValue(final RecommendationsView target) {
    this.target = target;
  }

  @Override
  public void showEmptyList() {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        if (target != null) {
          target.showEmptyList();
        }
      }
    });
  }

  @Override
  public void showRecommendations(final List<HandledRecommendationsViewModel> viewModels) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        if (target != null) {
          target.showRecommendations(viewModels);
        }
      }
    });
  }

  @Override
  public void showUnavailable(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        if (target != null) {
          target.showUnavailable(error);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        if (target != null) {
          target.showError(error);
        }
      }
    });
  }
}
