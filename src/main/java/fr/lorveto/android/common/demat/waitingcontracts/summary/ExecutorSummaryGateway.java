/*
 * Moves contract selection and contract opening onto the executor as queued tasks for the wrapped
 * summary actions, while the e-consent check answers directly.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import java.util.concurrent.Executor;

public final class ExecutorSummaryGateway implements ContractSummaryActions {
  public final Executor executor;
  public final ContractSummaryActions delegate;

  public ExecutorSummaryGateway(Executor executor, ContractSummaryActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override public void onContractSelected(final String contractId) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onContractSelected(contractId);
      }
    });
  }

  @Override public void openContract(final String contractId) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openContract(contractId);
      }
    });
  }

  /**
   * Runs on the caller's thread without the executor, because the boolean has to be returned at
   * once; it reports whatever the delegate says at that moment.
   */
  @Override public boolean isEconsentModalityDisabled() {
    return delegate.isEconsentModalityDisabled();
  }
}
