/*
 * Ties the foreign-payment view to an executor and a swappable target. Through ValueHolder, the
 * same object is both the view that callers talk to and the slot a real view is plugged into. The
 * delegate is read when each task runs, not when it is posted. So a call posted before any view is
 * attached still reaches a view attached before the task runs. Likewise, a call posted while a
 * view is attached is dropped if setValue(null) runs first.
 */
package fr.lorveto.android.common.card.foreignpayment;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.entity.card.ceiling.CeilingZone;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * View proxy: every view call is posted to the executor and then forwarded to the current
 * delegate. Until a delegate is attached with setValue, and after it is set to null, calls are silently
 * dropped.
 */
public final class ForeignPaymentViewDecorator implements ForeignPaymentView,
    ValueHolder<ForeignPaymentView> {

  /**
   * Every posted task runs here; the proxy makes no thread checks of its own.
   */
  public final Executor executor;
  public ForeignPaymentView delegate;

  public ForeignPaymentViewDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showSearchResults() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showSearchResults();
        }
      }
    });
  }

  @Override
  public void showEmptySearch() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showEmptySearch();
        }
      }
    });
  }

  @Override
  public void showZones(final Map<CeilingZone, CardForeignPaymentViewModel> ceilings) {
    // The map reference is captured, not copied, so the view sees the map's contents as they are
    // when the task runs.
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showZones(ceilings);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel errorDisplayModel) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showError(errorDisplayModel);
        }
      }
    });
  }

  @Override
  public void hideProgress() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.hideProgress();
        }
      }
    });
  }

  @Override
  public void setContinueEnabled(final boolean continueEnabled) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.setContinueEnabled(continueEnabled);
        }
      }
    });
  }

  @Override
  public ForeignPaymentView getDecorated() {
    // Returns the proxy itself, so anyone asking the holder for the decorated view gets this
    // object.
    return this;
  }

  @Override
  public void setValue(ForeignPaymentView delegate) {
    // Passing null detaches the view: tasks that run afterwards see null and do nothing.
    this.delegate = delegate;
  }
}
