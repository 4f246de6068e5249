/*
 * Writes the two injected values straight into an OtherCardListFragment's fields. Those fields
 * must therefore stay visible inside this package, and the references are stored as given, with no
 * null check.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

import fr.lorveto.android.common.card.CardListView;
import fr.lorveto.android.common.card.CardListView2;

public final class CardFieldSetters {
  public static void setCardController(OtherCardListFragment instance,
      CardListView cardController) {
    instance.cardListPresenter = cardController;
  }

  public static void setCardControllerProvider(OtherCardListFragment instance,
      com.elnovex.executordecorator.ValueHolder<CardListView2> cardControllerProvider) {
    instance.decorator = cardControllerProvider;
  }
}
