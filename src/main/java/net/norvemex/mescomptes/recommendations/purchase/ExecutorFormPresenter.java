/*
 * Wraps a purchase recommendation presenter so that each of its five operations runs on a supplied
 * Executor instead of on the calling thread. Every method packs its arguments into a Runnable,
 * hands it to the executor and returns at once. The caller therefore never waits for the delegate
 * and never sees its exceptions. Which thread is used, and in what order queued calls run, is up
 * to the executor.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import java.util.concurrent.Executor;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenter;

public final class ExecutorFormPresenter implements PurchaseRecommendationPresenter {

  public final Executor executor;

  public final PurchaseRecommendationPresenter delegate;

  public ExecutorFormPresenter(Executor executor, PurchaseRecommendationPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadRecommendations(String aid) {
    // The arguments are copied into final locals so the anonymous Runnable can capture them. The
    // delegate receives the same references later, when the task actually runs.
    final String id = aid;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.loadRecommendations(id);
      }
    });
  }

  @Override
  public void onDownloadCompleted() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.onDownloadCompleted();
      }
    });
  }

  @Override
  public void requestDocument(String aid) {
    final String id = aid;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.requestDocument(id);
      }
    });
  }

  @Override
  public void submit() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.submit();
      }
    });
  }

  @Override
  public void changeAmount(String arecommendationId,
                                 String aamount) {
    final String recommendationId = arecommendationId;
    final String amount = aamount;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.changeAmount(recommendationId, amount);
      }
    });
  }

}
