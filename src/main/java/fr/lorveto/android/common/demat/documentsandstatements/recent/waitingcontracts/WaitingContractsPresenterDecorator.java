/*
 * Moves WaitingContractsActions calls off the caller's thread: openContract and load are each
 * queued as one task on the executor, which then calls the delegate. The delegate is final and is
 * never checked for null.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts;

import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsActions;

import java.util.concurrent.Executor;

public final class WaitingContractsPresenterDecorator implements WaitingContractsActions {
  public final Executor executor;

  public final WaitingContractsActions delegate;

  public WaitingContractsPresenterDecorator(
      Executor executor, WaitingContractsActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  /**
   * The contract id is captured as passed and reaches the delegate only when the task runs.
   */
  @Override
  public void openContract(final String contractId) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.openContract(contractId);
          }
        });
  }

  @Override
  public void load() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.load();
          }
        });
  }
}
