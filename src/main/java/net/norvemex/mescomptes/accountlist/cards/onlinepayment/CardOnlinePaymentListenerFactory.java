/*
 * Builds the online payment controller by passing an executor and a presenter to
 * CardOnlinePaymentFactory.createController, and rejects a null result with NullPointerException.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentPresenter;

import java.util.concurrent.Executor;

public final class CardOnlinePaymentListenerFactory {
  public static OnlinePaymentContract provideListener(Executor executor,
      OnlinePaymentPresenter controller) {
    return Preconditions.checkNotNullFromProvides(CardOnlinePaymentFactory.createController(executor, controller));
  }
}
