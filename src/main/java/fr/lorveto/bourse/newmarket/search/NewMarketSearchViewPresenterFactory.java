package fr.lorveto.bourse.newmarket.search;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.ResultsView;

/**
 * Exposes the search view holder's view as the results view, throwing NullPointerException at
 * provision if it is null.
 */
public final class NewMarketSearchViewPresenterFactory {
    public static ResultsView provideSearchViewPresenter(SearchViewHolder searchViewHolder) {
        return Preconditions.checkNotNullFromProvides(searchViewHolder.getView());
    }
}
