package fr.lorveto.android.common.demat.search.contract;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.statement.ExecutorDocumentSearch;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

/**
 * Module of dependency injection, used to create the Statement.
 */
public class StatementModule {

    /**
     * Provides the Statement to use in an executor.
     * @param documentListView the document list view
     * @param dematInteractor the DematInteractor
     * @param resources the resources
     * @param dateFormatter the date formatter
     * @param documentViewModelMapper the document view model mapper
     * @param errorProvider the error provider
     * @return the Statement
     */
    public DocumentSearchListener provideStatement(Executor executor, DocumentListView documentListView,
                                                   DematInteractor dematInteractor, Resources resources, DateFormatter dateFormatter,
                                                   DocumentViewModelMapper documentViewModelMapper, ErrorProvider errorProvider) {
        // The presenter is wrapped so that calls made through DocumentSearchListener run on the
        // given executor instead of the caller's thread.
        return new ExecutorDocumentSearch(
                executor,
                new DocumentListPresenter(documentListView, dematInteractor, resources,
                dateFormatter, documentViewModelMapper, errorProvider)
        );
    }
}
