/*
 * Extracts the plain view from a holder through CardOnlinePaymentFactory.unwrap, throwing
 * NullPointerException if the result is null.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView;

public final class CardOnlinePaymentServiceFactory {
  public static OnlinePaymentView provideCardOnlinePayment(
      ValueHolder<OnlinePaymentView> decorator) {
    return Preconditions.checkNotNullFromProvides(CardOnlinePaymentFactory.unwrap(decorator));
  }
}
