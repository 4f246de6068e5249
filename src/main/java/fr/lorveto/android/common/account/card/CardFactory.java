package fr.lorveto.android.common.account.card;

import dagger.internal.Factory;
import fr.lorveto.android.common.card.CardListView2;

/**
 * Supplies the card list view from the decorator holder via the module.
 */
public final class CardFactory implements Factory<CardListView2> {
    public static CardListView2 provideCard(CardInteractorFactory module, com.elnovex.executordecorator.a<CardListView2> valueHolder) {
        return dagger.internal.c.e(module.provideCard(valueHolder));
    }
}
