/*
 * Thread-hopping view wrapper: the presenter calls showDonut on this object, which reposts the
 * call through the executor to whichever real view was last passed to setValue.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards view calls to the delegate on the given executor; calls are dropped while no delegate is set.
 */
public final class ExecutingDonutHubListener implements DonutHubView, com.elnovex.executordecorator.ValueHolder<DonutHubView> {
  public DonutHubView delegate;

  public final Executor executor;

  public ExecutingDonutHubListener(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showDonut(CardLegendDonutDisplayModel donut,
      List<CategoryGroupDisplayModel> legend) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is read when the task runs, not when it was queued, so a view attached or
        // cleared in between decides whether the call lands.
        if (delegate != null) {
          delegate.showDonut(donut, legend);
        }
      }
    });
  }

  @Override
  public DonutHubView getDecorated() {
    // Returns itself, so anyone holding the decorated view goes through the executor.
    return this;
  }

  @Override
  public void setValue(DonutHubView value) {
    this.delegate = value;
  }
}
