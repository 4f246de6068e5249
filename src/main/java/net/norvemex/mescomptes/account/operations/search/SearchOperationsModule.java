/*
 * Builds the search service for the search screen: an AccountSearchPresenter over the interactor,
 * searcher, formatter, resources, mapper and the SearchView2, wrapped in ExecutorSearchDecorator.
 */
package net.norvemex.mescomptes.account.operations.search;

import android.content.res.Resources;

import fr.lorveto.android.common.account.search.SearchCallbacks;
import fr.lorveto.android.common.account.search.SearchView2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.OperationSearcher;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import net.norvemex.mescomptes.account.operations.OperationDisplayMapper;

import java.util.concurrent.Executor;

public class SearchOperationsModule{

    public SearchCallbacks createSearchService( Executor executor, SearchView2 presenter,
                                         ErrorProvider errorProvider, CurrencyFormatter currencyFormatter, Resources resources,
                                         RopInteractor ropInteractor, OperationSearcher operationSearcher,
                                         OperationDisplayMapper operationDisplayMapper ){
        // The decorator is the outer layer, so the presenter's callbacks always run on the given
        // executor, never on the caller's thread.
        return new ExecutorSearchDecorator( executor,
                new AccountSearchPresenter( ropInteractor, operationSearcher, presenter, errorProvider, currencyFormatter, resources,
                        operationDisplayMapper ) );
    }
}
