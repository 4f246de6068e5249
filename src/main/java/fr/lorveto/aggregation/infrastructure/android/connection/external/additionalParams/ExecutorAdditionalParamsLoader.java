/*
 * Decorates an AdditionalParamsSubmitter so that submit returns at once, and the delegate's submit
 * runs later as a task on the given executor.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Pair;

public final class ExecutorAdditionalParamsLoader implements AdditionalParamsSubmitter {
  public final Executor executor;

  public final AdditionalParamsSubmitter delegate;

  public ExecutorAdditionalParamsLoader(Executor executor, AdditionalParamsSubmitter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void submit(final int index, final List<Pair<String, String>> list) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The list is captured by reference and not copied, so the delegate sees any change made
        // to it before the task runs.
        delegate.submit(index, list);
      }
    });
  }
}
