/*
 * Runs every form presenter call on a given executor instead of on the caller's thread. Each call
 * is wrapped in a Runnable that forwards the same arguments to a delegate presenter and returns at
 * once. The executor decides when the calls run and whether they run in order.
 */
package net.norvemex.mescomptes.recommendations.sell;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormPresenter;

public final class ExecutorSellRecommendationFormPresenter implements SellRecommendationFormPresenter {
  public final Executor executor;

  public final SellRecommendationFormPresenter delegate;

  public ExecutorSellRecommendationFormPresenter(Executor executor, SellRecommendationFormPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void load(final String recommendationId) {
    // The final parameter is captured so the Runnable can still pass it on when the executor runs
    // it, which may be later.
    executor.execute(new Runnable() {
      public void run() {
        delegate.load(recommendationId);
      }
    });
  }

  @Override
  public void updatePercentage(final String p, final String s) {
    executor.execute(new Runnable() {
      public void run() {
        delegate.updatePercentage(p, s);
      }
    });
  }

  @Override
  public void validate() {
    executor.execute(new Runnable() {
      public void run() {
        delegate.validate();
      }
    });
  }
}
