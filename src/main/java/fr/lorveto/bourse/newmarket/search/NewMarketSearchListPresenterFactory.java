/*
 * Exposes the results holder's view as the second search view, and fails with NullPointerException
 * on null.
 */
package fr.lorveto.bourse.newmarket.search;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchView2;

public final class NewMarketSearchListPresenterFactory {
    public static SearchView2 provideSearchListPresenter(ResultsViewHolder resultsViewHolder) {
        return Preconditions.checkNotNullFromProvides(resultsViewHolder.getView());
    }
}
