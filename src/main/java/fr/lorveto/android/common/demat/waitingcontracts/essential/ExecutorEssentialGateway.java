/*
 * Runs each open request on the executor by queuing a task that calls the wrapped opener with the
 * same file id, so open returns before the opener runs.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import java.util.concurrent.Executor;

public final class ExecutorEssentialGateway implements ContractOpener {
  public final Executor executor;
  public final ContractOpener delegate;

  public ExecutorEssentialGateway(Executor executor, ContractOpener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override public void open(final String fileId) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.open(fileId);
      }
    });
  }
}
