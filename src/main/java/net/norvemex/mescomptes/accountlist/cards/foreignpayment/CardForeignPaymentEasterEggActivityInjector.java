/*
 * Static setters that write a foreign payment controller and a view holder straight into a
 * CardForeignPaymentEasterEggActivity's fields, with no checks, so a null argument is stored as
 * is.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentPresenter;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentView;

public final class CardForeignPaymentEasterEggActivityInjector {
  public static void injectController(CardForeignPaymentEasterEggActivity activity, ForeignPaymentPresenter controller) {
    activity.controller = controller;
  }

  public static void injectPresenter(CardForeignPaymentEasterEggActivity activity, ValueHolder<ForeignPaymentView> presenter) {
    activity.viewDecorator = presenter;
  }
}
