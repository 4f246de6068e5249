package fr.lorveto.android.common.demat.waitingcontracts.cosignatories;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoriesViewModel;
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoriesViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/** Replays view calls on the executor; calls are dropped while no view is attached. */
public final class CosignatoryViewForwarder implements CosignatoriesView, ValueHolder<CosignatoriesView> {
  public final Executor executor;
  /**
   * Not final and not volatile; it is written by setValue and read inside executor tasks, so attach and
   * detach belong on the executor's thread.
   */
  public CosignatoriesView delegate;

  public CosignatoryViewForwarder(Executor executor) {
    this.executor = executor;
  }

  /**
   * Attaching null detaches the view; queued calls that run after that are dropped.
   */
  @Override public void setValue(CosignatoriesView value) {
    delegate = value;
  }

  /**
   * Returns the forwarder itself, so every call goes through the executor and the null check.
   */
  @Override public CosignatoriesView getDecorated() {
    return this;
  }

  /**
   * The null check runs on the executor's thread when the task executes, not when the call is
   * made, so a detach in between drops the update.
   */
  @Override public void showSignedCosignatories(final SignedCosignatoriesViewModel cosignatories) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showSignedCosignatories(cosignatories);
        }
      }
    });
  }

  @Override public void showPendingCosignatories(final PendingCosignatoriesViewModel cosignatories) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showPendingCosignatories(cosignatories);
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
