/*
 * Stands in for the real donut view. Each DonutView method captures its arguments and posts a
 * Runnable to the executor. That Runnable forwards the call to delegate only if one is set when it
 * runs. setValue attaches or detaches the real view, and getDecorated hands out this same object
 * as the DonutView. Presenters can therefore call it from any thread while the real view receives
 * calls on the executor.
 */
package net.norvemex.mescomptes.account.operations.donut;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.account.operation.donut.DonutView;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class DonutPresenterDispatcher implements DonutView, com.elnovex.executordecorator.ValueHolder<DonutView> {
  public final Executor executor;

  /**
   * Null until setValue() is called; calls made before then or after it is cleared are dropped without
   * error.
   */
  public DonutView delegate;

  public DonutPresenterDispatcher(Executor executor) {
    this.executor = executor;
  }

  @Override
  public DonutView getDecorated() {
    return this;
  }

  @Override
  public void setValue(DonutView value) {
    this.delegate = value;
  }

  @Override
  public void showErrorMessage(final int message) {
    // delegate is read inside run, not when the call is made, so a view set or cleared between
    // posting and running decides whether the call is delivered.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showErrorMessage(message);
        }
      }
    });
  }

  @Override
  public void showHeader(final boolean canSwitchAccount, final boolean canGoNext,
      final String dateWithWithPrefix) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showHeader(canSwitchAccount, canGoNext, dateWithWithPrefix);
        }
      }
    });
  }

  @Override
  public void showFilteredDonut(final DonutCategoryGroupDisplayModel donutGroup,
      final CategoryGroupDisplayModel filteredCategoryModel,
      final List<OnlineReviewMarker> onlineReview) {
    // Arguments are captured by reference, so a list the caller changes after this call is seen in
    // its changed state when the Runnable runs.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showFilteredDonut(donutGroup, filteredCategoryModel, onlineReview);
        }
      }
    });
  }

  @Override
  public void showInfoMessage(final int message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showInfoMessage(message);
        }
      }
    });
  }

  @Override
  public void showDonut(final DonutCategoryGroupDisplayModel donutGroup,
      final List<OnlineReviewMarker> onlineReview, final boolean expected) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showDonut(donutGroup, onlineReview, expected);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel errorModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showError(errorModel);
        }
      }
    });
  }
}
