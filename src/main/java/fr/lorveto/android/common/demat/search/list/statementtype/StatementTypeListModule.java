package fr.lorveto.android.common.demat.search.list.statementtype;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

/**
 * Module of dependency injection, used to create the StatementTypeFilter
 */
public class StatementTypeListModule {

    /**
     * Provides the StatementTypeFilter to use in an executor.
     * @param selectableListView the selectable list view
     * @param dematInteractor the DematInteractor
     * @param sessionStore the session store
     * @param contractTypeFormatter the ContractTypeFormatter
     * @return the StatementTypeFilter
     */
    public SelectableListPresenter provideStatementTypeList(Executor executor, SelectableListView selectableListView,
                                                            DematInteractor dematInteractor, SessionStore sessionStore,
                                                            ProductLabelFormatter contractTypeFormatter) {
        // The filter, which also needs the session store, is wrapped so that all calls run on the
        // executor.
        return new ExecutorStatementTypeList(
                executor,
                new StatementTypeFilter(selectableListView, dematInteractor, sessionStore, contractTypeFormatter)
        );
    }
}
