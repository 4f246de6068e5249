/*
 * Static provision method that hands its arguments to SearchOperationsModule.createSearchService
 * and rejects a null result.
 */
package net.norvemex.mescomptes.account.operations.search;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.search.SearchCallbacks;
import fr.lorveto.android.common.account.search.SearchView2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.OperationSearcher;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import net.norvemex.mescomptes.account.operations.OperationDisplayMapper;

import java.util.concurrent.Executor;

public final class SearchOperationsProvider{

    /**
     * The arguments are passed through unchanged; backgroundExecutor becomes the decorator's
     * executor, so the presenter's work runs there.
     */
    public static SearchCallbacks provideSearchService( SearchOperationsModule instance, Executor backgroundExecutor,
                                                 SearchView2 presenter, ErrorProvider errorProvider,
                                                 CurrencyFormatter currencyFormatter, Resources resources,
                                                 RopInteractor ropInteractor, OperationSearcher operationSearcher,
                                                 OperationDisplayMapper operationDisplayMapper ){
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers always get a non-null SearchCallbacks.
        return Preconditions.checkNotNullFromProvides( instance.createSearchService( backgroundExecutor, presenter, errorProvider, currencyFormatter, resources, ropInteractor,
                operationSearcher, operationDisplayMapper ) );
    }
}
