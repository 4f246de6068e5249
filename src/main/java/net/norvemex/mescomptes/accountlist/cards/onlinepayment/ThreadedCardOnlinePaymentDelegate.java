/*
 * Acts both as the view the presenter talks to and as the holder to which the real view is
 * attached. Each view call is posted to the executor and forwarded only if a view is attached when
 * the task runs.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards view calls on the executor to the attached view, if one is set.
public final class ThreadedCardOnlinePaymentDelegate
    implements OnlinePaymentView, ValueHolder<OnlinePaymentView> {
  public final Executor executor;

  /**
   * Read inside each task when it runs, not when the call is made: calls that run before a view is
   * set, or after setValue(null), are dropped rather than replayed.
   */
  public OnlinePaymentView delegate;

  public ThreadedCardOnlinePaymentDelegate(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void setProgressVisible(final boolean progressVisible) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if(delegate != null) {
          delegate.setProgressVisible(progressVisible);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if(delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  @Override
  public void setValue(OnlinePaymentView value) {
    // Passing null detaches the view; tasks already queued then skip their forwarding.
    this.delegate = value;
  }

  @Override
  public OnlinePaymentView getDecorated() {
    // Returns this rather than the attached view, so callers get the executor-hopping wrapper and
    // never the raw view.
    return this;
  }

  @Override
  public void showMessage(final int title, final int message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if(delegate != null) {
          delegate.showMessage(title, message);
        }
      }
    });
  }
}
