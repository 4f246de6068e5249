/*
 * Static helper that asks the module for the card view built from the given holder, and throws if
 * the module returns null.
 */
package fr.lorveto.android.common.account.card;

import fr.lorveto.android.common.card.CardListView2;

public final class CardFactory {
    public static CardListView2 provideCard(CardInteractorFactory module, com.elnovex.executordecorator.ValueHolder<CardListView2> valueHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCard(valueHolder));
    }
}
