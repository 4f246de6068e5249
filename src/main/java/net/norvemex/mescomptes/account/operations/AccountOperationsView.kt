/*
 * Declares the callbacks the operations presenter drives: header, banners, ROP states, errors, the
 * item list, empty and end-of-list states, and the overdraft amount.
 */
package net.norvemex.mescomptes.account.operations

import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel
import net.norvemex.mescomptes.account.displaymodel.NoOperationDisplayModel
import java.math.BigDecimal

interface AccountOperationsView {

    fun showAccountHeader(accountHeader: AccountHeaderDisplayModel)

    fun showBanners()

    fun showRopLoadingState()

    fun showRopFeature()

    fun showError(error: ErrorDisplayModel)

    /**
     * Receives the whole list on each call, with banners and operations mixed in one list.
     */
    fun showOperationItems(operationItems: List<OnlineReviewMarker>)

    fun showNoMoreOperations()

    fun showOperationsState(show: NoOperationDisplayModel)

    fun showOverdraftFacilities(overdraftFacilities: BigDecimal)
}
