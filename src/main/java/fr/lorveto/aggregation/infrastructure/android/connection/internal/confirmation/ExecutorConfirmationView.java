/*
 * Wraps a ConfirmationView so each of its three calls is posted to the executor and forwarded to a
 * delegate attached later through setValue. The same object acts as the ValueHolder that receives
 * the real view and as the ConfirmationView handed out, because getDecorated returns this.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.displaymodel.AggregationConfirmInternalAccountDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorConfirmationView implements ConfirmationView, com.elnovex.executordecorator.ValueHolder<ConfirmationView> {
  /**
   * Written by setValue and read in posted tasks without synchronisation, so attach and detach on the
   * executor's thread.
   */
  public ConfirmationView delegate;

  public final Executor executor;

  public ExecutorConfirmationView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showConfirmation(final AggregationConfirmInternalAccountDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The null check runs when the task runs, not when the call is made. A call made before
        // setValue still reaches the delegate if setValue happens before the task runs. A call
        // made while a delegate is attached is dropped if setValue(null) runs first.
        if (delegate == null) {
          return;
        }
        delegate.showConfirmation(model);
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
  public ConfirmationView getDecorated() {
    // Returns the wrapper itself, not the delegate, so calls made on the result still go through
    // the executor and the null check.
    return this;
  }

  @Override
  public void onConfirmed() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate == null) {
          return;
        }
        delegate.onConfirmed();
      }
    });
  }

  @Override
  public void setValue(ConfirmationView delegate) {
    this.delegate = delegate;
  }
}
