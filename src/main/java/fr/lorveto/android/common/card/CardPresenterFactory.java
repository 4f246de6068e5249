/*
 * Produces the CardListView2 by passing the executor value holder to CardListViewFactory.unwrap,
 * and throws NullPointerException if unwrap returns null.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;

public final class CardPresenterFactory {
    public static CardListView2 provideCardPresenter(CardListViewFactory cardListViewFactory, com.elnovex.executordecorator.ValueHolder<CardListView2> executorCardPresenter) {
        return Preconditions.checkNotNullFromProvides(cardListViewFactory.unwrap(executorCardPresenter));
    }
}
