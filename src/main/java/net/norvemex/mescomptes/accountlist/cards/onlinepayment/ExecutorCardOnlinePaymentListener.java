/*
 * Decorates an online payment controller so that each call is handed to an executor as a task
 * instead of running on the caller's thread.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract;

import java.util.concurrent.Executor;

// Runs every call of the delegate on the given executor.
public final class ExecutorCardOnlinePaymentListener implements OnlinePaymentContract {
  public final Executor executor;

  public final OnlinePaymentContract delegate;

  public ExecutorCardOnlinePaymentListener(Executor executor, OnlinePaymentContract delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void enableOnlinePayment(final String cardId) {
    // Returns as soon as the task is handed off, and the delegate runs whenever the executor gets
    // to it; with a serial executor, calls keep the order in which they were made.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.enableOnlinePayment(cardId);
      }
    });
  }

  @Override
  public void setOnlinePayment(final String cardId, final boolean onlinePayment) {
    // The flag is captured at call time, so when two calls pass opposite values, the one the
    // executor runs last decides the final state.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.setOnlinePayment(cardId, onlinePayment);
      }
    });
  }
}
