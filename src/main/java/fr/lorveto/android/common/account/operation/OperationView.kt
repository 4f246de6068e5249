package fr.lorveto.android.common.account.operation

import fr.lorveto.android.common.account.displaymodel.OperationDetailDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * The operation detail screen's contract, the calls ThreadSwitchingScreen forwards to it on the
 * main thread.
 */
interface OperationView {
    fun showOperation(operation: OperationDetailDisplayModel)

    fun showGenericError()

    fun showRopDetails()

    fun showError(error: ErrorDisplayModel)

    fun showCategories(currentCategory: AccountOperation)

    fun showDeleteError(error: ErrorDisplayModel)

    fun showDeleteSuccess(deleteSuccess: String)

    fun showLoading()
}
