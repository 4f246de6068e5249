/*
 * Stands between the presenter and a view that may come and go. Each view callback is posted to
 * the executor, and inside the task the current view is read again. setValue attaches or detaches
 * the view; a callback that runs while the view is null is dropped. getDecorated returns the proxy
 * itself, so consumers always hold this stable object rather than the real view.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentDisplayModel;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorRegularPaymentViewProxy
    implements RegularPaymentView, com.elnovex.executordecorator.ValueHolder<RegularPaymentView> {
  /**
   * Null until setValue is called, and again after setValue(null); every posted task checks it.
   */
  public RegularPaymentView view;

  public final Executor executor;

  public ExecutorRegularPaymentViewProxy(Executor executor) {
    this.executor = executor;
  };

  /**
   * Returns the currently attached view, which may be null.
   */
  public static RegularPaymentView getView(ExecutorRegularPaymentViewProxy proxy) {
    return proxy.view;
  }

  @Override
  public void showRegularPayment(final RegularPaymentDisplayModel payment) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The check happens when the task runs, not when it is posted. A view detached between
        // post and run therefore misses the update.
        if (view != null) {
          view.showRegularPayment(payment);
        }
      }
    });
  }

  @Override
  public void onSaveError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
          view.onSaveError(error);
        }
      }
    });
  }

  @Override
  public void onLoadError(final ErrorDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
          view.onLoadError(model);
        }
      }
    });
  }

  @Override
  public void onActionError(final ErrorDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
          view.onActionError(model);
        }
      }
    });
  }

  @Override
  public RegularPaymentView getDecorated() {
    // Returns this object, so code asking for the decorated view receives the proxy and its
    // executor hop.
    return this;
  };

  @Override
  public void setValue(RegularPaymentView view) {
    // Passing null detaches the view; later callbacks are silently dropped until a new view is
    // set.
    this.view = view;
  }
}
