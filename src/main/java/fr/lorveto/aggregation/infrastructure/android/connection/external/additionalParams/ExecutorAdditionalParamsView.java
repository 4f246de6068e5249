package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards view calls through the executor to a delegate that is attached later with setValue. Calls made
 * while no delegate is set are dropped and not queued.
 */
public final class ExecutorAdditionalParamsView implements AdditionalParamsView, com.elnovex.executordecorator.ValueHolder<AdditionalParamsView> {
  /**
   * Not final and not volatile: it is written by setValue and read inside tasks run on the executor, so
   * both should run on the same thread.
   */
  public AdditionalParamsView delegate;

  public final Executor executor;

  public ExecutorAdditionalParamsView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showSubmitFailure() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is checked when the task runs, not when it is posted, so a view detached in
        // between receives nothing.
        if (delegate == null) {
          return;
        }
        delegate.showSubmitFailure();
      }
    });
  }

  @Override
  public void showParams(final int position, final List<AggregationAdditionalParamDisplayModel> params) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate == null) {
          return;
        }
        delegate.showParams(position, params);
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel errorDisplayModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate == null) {
          return;
        }
        delegate.showError(errorDisplayModel);
      }
    });
  }

  @Override
  public AdditionalParamsView getDecorated() {
    // Hands out this decorator itself as the view, which lets callers hold a stable reference
    // while the real delegate changes.
    return this;
  }

  @Override
  public void setValue(AdditionalParamsView delegate) {
    // Passing null detaches the view; any tasks still pending then return without doing anything.
    this.delegate = delegate;
  }
}
