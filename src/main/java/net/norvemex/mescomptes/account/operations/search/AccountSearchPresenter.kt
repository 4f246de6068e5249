/*
 * Turns search results grouped by date into display items for the shared search screen, and leaves
 * the row layout to OperationDisplayMapper. The only choice made here is the footer. The list ends
 * with a button to fetch more operations when the operations interactor reports that the account
 * needs a refresh.
 */
package net.norvemex.mescomptes.account.operations.search

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.android.common.account.search.AbstractSearchPresenter
import fr.lorveto.android.common.account.search.SearchView2
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.OperationSearcher
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.exception.NetworkException
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper

class AccountSearchPresenter(
    private val ropInteractor: RopInteractor,
    searchCategoryInteractor: OperationSearcher,
    view: SearchView2,
    errorPresenter: ErrorProvider,
    currencyFormatter: CurrencyFormatter,
    resources: Resources,
    private val ropPresenterHelper: OperationDisplayMapper
) : AbstractSearchPresenter(
    ropInteractor, searchCategoryInteractor, view, errorPresenter, currencyFormatter, resources
) {
    override fun buildDisplayItems(
        operationsByDate: Map<org.threeten.bp.LocalDate, List<Operation>>,
        accountId: String
    ): List<OnlineReviewMarker> {
        // The false flag and status NONE are fixed for every search. Only the footer state
        // changes, and it is recomputed for the given account on each call.
        return ropPresenterHelper.buildItems(
            operationsByDate,
            false,
            computeMoreOperationState(accountId),
            accountId,
            OperationItemsMapper.OperationStatus.NONE
        )
    }

    /**
     * Only NetworkException is caught. Any other exception from isRefreshNeeded propagates out
     * through buildDisplayItems to the caller.
     */
    private fun computeMoreOperationState(accountId: String) =
        try {
            if (ropInteractor.isRefreshNeeded(accountId)) {
                OperationItemsMapper.MoreOperationState.MORE_OPERATION_WITH_BUTTON
            } else {
                OperationItemsMapper.MoreOperationState.NO_MORE_OPERATION
            }
        } catch (e: NetworkException) {
            // a network failure leaves no further operations to offer
            OperationItemsMapper.MoreOperationState.NO_MORE_OPERATION
        }
}
