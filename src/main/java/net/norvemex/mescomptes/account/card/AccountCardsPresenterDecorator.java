package net.norvemex.mescomptes.account.card;

import fr.lorveto.android.common.account.card.CardMessageListener;

import java.util.concurrent.Executor;

/**
 * A {@link CardMessageListener} which decorates another {@link CardMessageListener} by executing its methods with a
 * given {@link Executor}.
 */
public final class AccountCardsPresenterDecorator implements CardMessageListener {
  public final Executor executor;
  public final CardMessageListener delegate;

  public AccountCardsPresenterDecorator(Executor executor, CardMessageListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  /**
   * The delegate runs on the executor, so it may run after this call returns and on another
   * thread.
   */
  @Override public void showMessage(String message) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showMessage(message);
      }
    });
  }
}
