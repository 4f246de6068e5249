/*
 * Forwards each cosignatory selection to the wrapped listener as a task on the executor, so
 * onCosignatorySelected returns at once and the listener runs on whatever thread the executor
 * uses.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories;

import java.util.concurrent.Executor;

public final class ExecutorCosignatoryGateway implements CosignatoryListener {
  public final Executor executor;
  public final CosignatoryListener delegate;

  public ExecutorCosignatoryGateway(Executor executor, CosignatoryListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override public void onCosignatorySelected(final String cosignatory) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onCosignatorySelected(cosignatory);
      }
    });
  }
}
