/*
 * Step2Navigator decorator that hands each call to an Executor and returns at once. The wrapped
 * presenter's onNext and showMessage therefore run wherever the executor runs them, not on the
 * caller's thread.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.step2.Step2Navigator;

public final class OpposedDebitStep2ExecutorWrapper implements Step2Navigator {
  public final Executor executor;

  public final Step2Navigator delegate;

  public OpposedDebitStep2ExecutorWrapper(Executor executor, Step2Navigator delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void onNext() {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        delegate.onNext();
      }
    });
  }

  @Override
  public void showMessage(final String messageId) {
    // messageId is final so the Runnable can capture it for the later call.
    executor.execute(new Runnable() {

      @Override
      public void run() {
        delegate.showMessage(messageId);
      }
    });
  }
}
