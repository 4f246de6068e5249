/*
 * Presenter decorator that moves every loadDonut call onto an executor before it reaches the
 * wrapped presenter, so the caller returns at once and the order of calls follows the executor's
 * own queueing.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenter;
import fr.lorveto.budget.budget.BudgetType;

import java.util.concurrent.Executor;

public final class ExecutingDonutHub implements DonutHubPresenter {
  public final Executor executor;

  public final DonutHubPresenter delegate;

  public ExecutingDonutHub(Executor executor, DonutHubPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadDonut(String accountId, BudgetType budgetType) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.loadDonut(accountId,budgetType);
      }
    });
  }
}
