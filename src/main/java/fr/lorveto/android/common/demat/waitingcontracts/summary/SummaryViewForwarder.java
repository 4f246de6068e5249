/*
 * Stands between the summary presenter and the summary view. Every view method posts a task to the
 * executor, and that task calls the same method on whichever view is attached when it runs.
 * setValue attaches a target, or detaches it when passed null, and getDecorated hands out the
 * forwarder itself. Arguments are captured as final parameters, so each task replays the exact
 * values given at call time. The order of calls on the view follows the order in which the
 * executor runs the tasks.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/** Replays view calls on the executor; calls are dropped while no view is attached. */
public final class SummaryViewForwarder implements WaitingContractSummaryView,
    ValueHolder<WaitingContractSummaryView> {
  public final Executor executor;

  /**
   * Not final and not volatile; it is written by setValue and read inside executor tasks, so attach and
   * detach belong on the executor's thread.
   */
  public WaitingContractSummaryView delegate;

  /**
   * The executor fixes the thread for every forwarded view call and cannot be changed for the life
   * of the forwarder.
   */
  public SummaryViewForwarder(Executor executor) {
    this.executor = executor;
  }

  /**
   * Passing null detaches the view, so tasks already queued then find no delegate and skip their
   * call.
   */
  @Override public void setValue(WaitingContractSummaryView value) {
    delegate = value;
  }

  /**
   * Returns the forwarder rather than the delegate, so every call made through the returned view
   * goes through the executor.
   */
  @Override public WaitingContractSummaryView getDecorated() {
    return this;
  }

  @Override public void showSynthesis(
      final FileReference synthesisFileReference) {
    // The task captures the file reference now but reads delegate only when it runs, so a view
    // attached between the call and the run still receives the synthesis.
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showSynthesis(synthesisFileReference);
        }
      }
    });
  }

  @Override public void showDateTitle(final String dateTitle) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showDateTitle(dateTitle);
        }
      }
    });
  }

  @Override public void showExpirationWarning() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showExpirationWarning();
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

  @Override public void showDefaultScreen() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showDefaultScreen();
        }
      }
    });
  }

  @Override public void showEconsentScreen() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showEconsentScreen();
        }
      }
    });
  }

  @Override public void showSignatureButton() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showSignatureButton();
        }
      }
    });
  }

  @Override public void showSignedStatus() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showSignedStatus();
        }
      }
    });
  }

  @Override public void clearContent() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.clearContent();
        }
      }
    });
  }

  @Override public void hideLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.hideLoader();
        }
      }
    });
  }

  /**
   * The boolean is captured per call. For example, setSignatureVisible(true) followed by
   * setSignatureVisible(false) queues two tasks, and the view ends on false if the executor runs
   * them in submission order.
   */
  @Override public void setSignatureVisible(final boolean signatureVisible) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.setSignatureVisible(signatureVisible);
        }
      }
    });
  }

  @Override public void setSignatureRequired(final boolean signatureRequired) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.setSignatureRequired(signatureRequired);
        }
      }
    });
  }
}
