/*
 * Decorates a CheckView so that each call is posted to an executor and replayed on whichever view
 * is attached when the task runs. The same object is both the CheckView handed to callers and the
 * ValueHolder through which setValue attaches or clears the real view.
 */
package fr.lorveto.android.common.account.operation.check;

import java.util.List;
import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.account.displaymodel.CheckOperationsBalanceDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.shared.error.ErrorDisplayModel;

/** Forwards every view call through the executor to the current view, if one is set. */
public final class MainThreadCheckView implements CheckView, ValueHolder<CheckView> {
  /**
   * Runs every forwarded call; the thread and ordering are those of the injected executor.
   */
  public final Executor executor;
  /**
   * Null until setValue is called, and again after setValue(null); only the posted tasks read it.
   */
  public CheckView view;

  public MainThreadCheckView(final Executor executor) {
    this.executor = executor;
  }

  @Override
  public CheckView getDecorated() {
    // Returns the decorator itself, not the wrapped view, so callers always go through the
    // executor.
    return this;
  }

  @Override
  public void setValue(final CheckView value) {
    this.view = value;
  }

  @Override
  public void showLoader() {
    this.executor.execute(
        () -> {
          // The null check runs when the task executes, not when showLoader is called, so a call
          // made before a view is attached, or after it is cleared, is dropped rather than kept
          // for later.
          if (view != null) {
            view.showLoader();
          }
        });
  }

  @Override
  public void hideLoader() {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.hideLoader();
          }
        });
  }

  @Override
  public void showError(ErrorDisplayModel error) {
    this.executor.execute(
        () -> {
          if (view != null) {
            // The lambda captures the argument at call time and delivers the same reference when
            // it runs.
            view.showError(error);
          }
        });
  }

  @Override
  public void showOperations(List<? extends OnlineReviewMarker> displayModels) {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showOperations(displayModels);
          }
        });
  }

  @Override
  public void showEmptyState() {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showEmptyState();
          }
        });
  }

  @Override
  public void showErrorDialog(ErrorDisplayModel error) {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showErrorDialog(error);
          }
        });
  }

  @Override
  public void onCheckSucceeded() {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.onCheckSucceeded();
          }
        });
  }

  @Override
  public void showFilterState(boolean isActive) {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showFilterState(isActive);
          }
        });
  }

  @Override
  public void showCount(String checkedAmount) {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showCount(checkedAmount);
          }
        });
  }

  @Override
  public void showSummary(CheckOperationsBalanceDisplayModel operationsBalance) {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showSummary(operationsBalance);
          }
        });
  }

  @Override
  public void showDetails(CheckOperationsBalanceDisplayModel operationsBalance) {
    this.executor.execute(
        () -> {
          if (view != null) {
            view.showDetails(operationsBalance);
          }
        });
  }
}
