package fr.lorveto.android.common.demat.search.list.contracttype;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.core.interactors.demat.DematInteractor;

import java.util.concurrent.Executor;

/**
 * Module of dependency injection, used to create the ContractTypeFilter
 */
public class ContractTypeListModule {

    /**
     * Provides the ContractTypeFilter to use in an executor.
     * @param selectableListView the selectable list view
     * @param dematInteractor the DematInteractor
     * @param contractTypeFormatter the ContractTypeFormatter
     * @return the ContractTypeFilter
     */
    public SelectableListPresenter provideContractTypeList(Executor executor, SelectableListView selectableListView,
                                                           DematInteractor dematInteractor,
                                                           ProductLabelFormatter contractTypeFormatter) {
        // The filter is wrapped so that all calls run on the given executor.
        return new ExecutorContractTypeList(
                executor,
                new ContractTypeFilter(selectableListView, dematInteractor, contractTypeFormatter)
        );
    }
}
