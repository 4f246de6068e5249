/*
 * Static setters that write a foreign payment controller and a view holder straight into a
 * CardForeignPaymentActivity's fields, with no checks, so a null argument is stored as is.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentPresenter;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentView;

public final class CardForeignPaymentActivityInjector {
  public static void injectController(CardForeignPaymentActivity activity, ForeignPaymentPresenter controller) {
    activity.controller = controller;
  }

  public static void injectPresenter(CardForeignPaymentActivity activity, ValueHolder<ForeignPaymentView> presenter) {
    activity.viewDecorator = presenter;
  }
}
