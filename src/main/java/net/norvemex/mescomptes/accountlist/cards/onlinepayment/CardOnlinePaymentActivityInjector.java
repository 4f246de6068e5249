/*
 * Static setters that write an online payment controller and a view holder into a
 * CardOnlinePaymentActivity's fields, with no checks, so a null argument is stored as is.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView;

public final class CardOnlinePaymentActivityInjector {
  public static void injectController(CardOnlinePaymentActivity activity, OnlinePaymentContract controller) {
    activity.controller = controller;
  }

  public static void injectPresenter(CardOnlinePaymentActivity activity, ValueHolder<OnlinePaymentView> presenter) {
    activity.viewDecorator = presenter;
  }
}
