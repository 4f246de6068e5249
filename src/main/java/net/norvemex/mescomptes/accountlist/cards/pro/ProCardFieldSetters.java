/*
 * Stores the controller and decorator holder directly into a CardListProFragment's fields, which
 * must be visible in this package. The references are kept as passed, without null checks.
 */
package net.norvemex.mescomptes.accountlist.cards.pro;

import fr.lorveto.android.common.card.CardListView;
import fr.lorveto.android.common.card.CardListView2;

public final class ProCardFieldSetters {
  public static void setCardController(CardListProFragment instance,
      CardListView cardController) {
    instance.cardListPresenter = cardController;
  }

  public static void setCardControllerProvider(CardListProFragment instance,
      com.elnovex.executordecorator.ValueHolder<CardListView2> cardControllerProvider) {
    instance.decorator = cardControllerProvider;
  }
}
