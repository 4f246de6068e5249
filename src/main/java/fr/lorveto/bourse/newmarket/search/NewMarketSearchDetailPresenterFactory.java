/*
 * Exposes the filter holder's view as the grouped search view, throwing NullPointerException at
 * provision if it is null.
 */
package fr.lorveto.bourse.newmarket.search;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchView;

public final class NewMarketSearchDetailPresenterFactory {
    public static GroupedSearchView provideSearchDetailPresenter(FilterViewHolder filterViewHolder) {
        return Preconditions.checkNotNullFromProvides(filterViewHolder.getView());
    }
}
