/*
 * Builds the date-search listener. A StatementSearchTitles presenter is built from the view,
 * interactor, formatters, resources and error provider. It is then wrapped in ExecutorSearch, so
 * every call the returned listener receives runs on the given executor.
 */
package fr.lorveto.android.common.demat.search.statement;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchView2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public class SearchModule {

    public SearchDateListener createSearch(
        Executor executor,
        SearchView2 view,
        DematInteractor interactor,
        DateFormatter dateFormatter,
        Resources resources,
        ProductLabelFormatter productLabelFormatter,
        ErrorProvider errorProvider) {

        // Callers receive the wrapper, so normal calls go through the executor; calling the
        // presenter directly would bypass it.
        SearchDateListener agregator = new StatementSearchTitles(view, interactor, dateFormatter, resources, productLabelFormatter, errorProvider);
        return new ExecutorSearch(executor, agregator);
    }
}
