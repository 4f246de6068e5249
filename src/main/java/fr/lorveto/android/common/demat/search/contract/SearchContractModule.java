package fr.lorveto.android.common.demat.search.contract;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchView2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

/**
 * Module of dependency injection, used to create the SearchContract
 */
public class SearchContractModule {

    /**
     * Provides the SearchContract to use in an executor.
     * @param searchView the search view
     * @param dematInteractor the DematInteractor
     * @param dateFormatter the date formatter
     * @param contractTypeFormatter the contract type formatter
     * @param errorProvider the error provider
     * @return the SearchContract
     */
    public SearchDateListener provideSearchContract(Executor executor, SearchView2 searchView, DematInteractor dematInteractor,
                                                    DateFormatter dateFormatter, ProductLabelFormatter contractTypeFormatter,
                                                    ErrorProvider errorProvider) {

        // The presenter is created once here and wrapped, so every call the listener receives is
        // queued on the given executor before reaching the presenter. Callers get only the
        // wrapper, never the presenter itself.
        return new ExecutorSearchContract(
                executor,
                new DocumentSearchPresenter(searchView, dematInteractor, dateFormatter, contractTypeFormatter, errorProvider)
        );
    }
}
