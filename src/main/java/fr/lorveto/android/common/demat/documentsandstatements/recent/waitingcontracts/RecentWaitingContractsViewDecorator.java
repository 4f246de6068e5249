/*
 * Wraps WaitingContractsView so that each display call is posted to an executor and forwarded to
 * the view attached at the time the task runs. A null delegate makes posted calls no-ops, so calls
 * made before setValue attaches a view are lost rather than replayed. getDecorated returns this
 * decorator, which is the object to pass on as the view.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class RecentWaitingContractsViewDecorator
    implements WaitingContractsView, com.elnovex.executordecorator.ValueHolder<WaitingContractsView> {
  /**
   * Runs every forwarded call; the view sees calls in the order this executor runs them.
   */
  public final Executor executor;

  /**
   * Stays null until setValue attaches a view; pending calls are dropped while it is null.
   */
  public WaitingContractsView delegate;

  public RecentWaitingContractsViewDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showContracts(final List<WaitingContractDisplayModel> contracts) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            // Read when the task runs, so a view attached after posting still receives the
            // contracts list. The list object is passed on as given.
            if (delegate != null) {
              delegate.showContracts(contracts);
            }
          }
        });
  }

  @Override
  public void showNoContracts() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showNoContracts();
            }
          }
        });
  }

  @Override
  public void showContractDetail(final String contractId) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              // The contract id is captured as passed and forwarded unchanged, null included.
              delegate.showContractDetail(contractId);
            }
          }
        });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showError(error);
            }
          }
        });
  }

  @Override
  public void showUnavailable() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showUnavailable();
            }
          }
        });
  }

  @Override
  public void setValue(WaitingContractsView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns this rather than the delegate, so users keep the executor-posting wrapper.
   */
  @Override
  public WaitingContractsView getDecorated() {
    return this;
  }
}
