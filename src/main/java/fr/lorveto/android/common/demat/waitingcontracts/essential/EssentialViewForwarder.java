/*
 * Puts every waiting-contracts view call onto the executor, which then hands it to whichever view
 * setValue attached. The view is read only when the task runs, not when the call is made.
 * getDecorated returns the forwarder itself, so the presenter keeps one reference while the target
 * behind it changes.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/** Replays view calls on the executor; calls are dropped while no view is attached. */
public final class EssentialViewForwarder implements WaitingContractsView, ValueHolder<WaitingContractsView> {
  public final Executor executor;
  /**
   * setValue writes this field with no synchronization and tasks read it, so attaching and
   * detaching belong on the executor's thread.
   */
  public WaitingContractsView delegate;

  public EssentialViewForwarder(Executor executor) {
    this.executor = executor;
  }

  @Override public void setValue(WaitingContractsView value) {
    delegate = value;
  }

  @Override public WaitingContractsView getDecorated() {
    return this;
  }

  @Override public void showItems(final List<? extends ContractInfoItem> contractInfoItems) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showItems(contractInfoItems);
        }
      }
    });
  }

  @Override public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }
}
