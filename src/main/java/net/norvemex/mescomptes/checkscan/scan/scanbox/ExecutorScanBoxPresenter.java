package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Forwards scan view calls through the executor and drops them while no view is attached through
 * setValue.
 */
public final class ExecutorScanBoxPresenter implements ScanBoxScanView, ValueHolder<ScanBoxScanView> {
  private final Executor executor;
  /**
   * Not final and swapped by setValue, so it can change between scheduling a call and running it; each
   * run reads it afresh.
   */
  private ScanBoxScanView delegate;

  public ExecutorScanBoxPresenter(Executor executor) {
    this.executor = executor;
  }

  @Override public void showScanSuccess() {
    executor.execute(new Runnable() {
      @Override public void run() {
        // A call scheduled after the view was cleared is dropped here, not failed.
        if (delegate != null) {
          delegate.showScanSuccess();
        }
      }
    });
  }

  /**
   * The error is captured as given and delivered later on the executor's thread.
   */
  @Override public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  /**
   * Returns itself so callers talk to the executor-bound wrapper rather than to the raw view.
   */
  @Override public ScanBoxScanView getDecorated() {
    return this;
  }

  @Override public void setValue(ScanBoxScanView value) {
    delegate = value;
  }
}
