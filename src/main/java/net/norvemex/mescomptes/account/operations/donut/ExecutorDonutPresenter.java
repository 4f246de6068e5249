/*
 * Moves every DonutPresenter call off the caller's thread. Each of the four methods wraps its
 * call, arguments captured, in a Runnable and hands it to executor, which runs it against
 * delegate. The method returns before the work is done, and calls reach delegate in whatever order
 * and on whatever thread the executor gives.
 */
package net.norvemex.mescomptes.account.operations.donut;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.account.operation.donut.DonutPresenter;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.budget.budget.BudgetType;

public final class ExecutorDonutPresenter implements DonutPresenter {
  public final Executor executor;

  public final DonutPresenter delegate;

  public ExecutorDonutPresenter(Executor executor, DonutPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadDonut(final String accountId, final BudgetType budgetType) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.loadDonut(accountId, budgetType);
      }
    });
  }

  @Override
  public void filterByCategory(final AccountOperation category) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.filterByCategory(category);
      }
    });
  }

  /**
   * nextPeriod and previousPeriod take no arguments, so only the call itself is deferred.
   */
  @Override
  public void nextPeriod() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.nextPeriod();
      }
    });
  }

  @Override
  public void previousPeriod() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.previousPeriod();
      }
    });
  }
}
