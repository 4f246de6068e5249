package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanBoxFaqViewModel;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards FAQ view calls through the executor and drops them while no view is attached through setValue.
 */
public final class ExecutorScanBoxListener implements ScanBoxView, ValueHolder<ScanBoxView> {
  private final Executor executor;
  /**
   * Not final and swapped by setValue, so it can change between scheduling a call and running it; each
   * run reads it afresh.
   */
  private ScanBoxView delegate;

  public ExecutorScanBoxListener(Executor executor) {
    this.executor = executor;
  }

  /**
   * The list reference is captured now and handed over later, so changes made to it in the
   * meantime show through.
   */
  @Override public void showFaqs(final List<CheckScanBoxFaqViewModel> faqs) {
    executor.execute(new Runnable() {
      @Override public void run() {
        // A call scheduled after the view was cleared is dropped here, not failed.
        if (delegate != null) {
          delegate.showFaqs(faqs);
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

  /**
   * Returns itself so callers talk to the executor-bound wrapper rather than to the raw view.
   */
  @Override public ScanBoxView getDecorated() {
    return this;
  }

  @Override public void setValue(ScanBoxView value) {
    delegate = value;
  }
}
