/*
 * Defers each recommendation load to an executor: load() only submits a task that calls the
 * delegate's load(), so the caller returns at once and any delegate exception arises on the
 * executor instead.
 */
package net.norvemex.mescomptes.recommendations.handled;

import java.util.concurrent.Executor;

public final class ExecutorRecommendationLoader implements RecommendationLoader {

  public final Executor executor;

  public final RecommendationLoader delegate;

  public ExecutorRecommendationLoader(final Executor executor, final RecommendationLoader delegate) {
    this.executor = executor;

    this.delegate = delegate;
  }

  @Override
  public void load() {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        delegate.load();
      }
    });
  }
}
