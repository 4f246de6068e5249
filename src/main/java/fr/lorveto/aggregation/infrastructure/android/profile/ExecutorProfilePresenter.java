/*
 * Decorates the profile presenter contract so refresh and load return at once and run on the
 * delegate as tasks on the given executor. Whether a load and a refresh keep their call order is
 * up to that executor.
 */
package fr.lorveto.aggregation.infrastructure.android.profile;

import java.util.concurrent.Executor;

public final class ExecutorProfilePresenter implements AggregationProfilePresenterContract {
  public final Executor executor;

  public final AggregationProfilePresenterContract delegate;

  public ExecutorProfilePresenter(Executor executor, AggregationProfilePresenterContract delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void refresh() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.refresh();
      }
    });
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
