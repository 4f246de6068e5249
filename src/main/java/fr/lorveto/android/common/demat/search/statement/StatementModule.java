/*
 * Builds the document-list listener. A StatementSearchPresenter receives the list view,
 * interactor, resources, date formatter, view-model mapper and error provider. It is wrapped in
 * ExecutorTextSearch, so openDocument and load calls on the returned listener run on the given
 * executor.
 */
package fr.lorveto.android.common.demat.search.statement;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public class StatementModule {

    public DocumentSearchListener createTextSearch(
        Executor executor,
        DocumentListView view,
        DematInteractor interactor,
        Resources resources,
        DateFormatter formatter,
        DocumentViewModelMapper mapper,
        ErrorProvider errorProvider) {
        DocumentSearchListener agregator = new StatementSearchPresenter(view, interactor, resources, formatter, mapper, errorProvider);
        // Only the wrapper is returned, so normal calls reach the presenter through the executor.
        return new ExecutorTextSearch(executor, agregator);
    }

}
