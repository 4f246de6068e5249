package fr.lorveto.android.common.account.operation

/**
 * The operation detail screen's presenter, the calls AsyncPresenter runs on its executor.
 */
interface OperationPresenter {
    fun loadCategories()

    fun deleteOperation(accountId: String, operationId: String, isValueDate: Boolean)

    fun loadOperation(accountId: String, operationId: String, isValueDate: Boolean)

    fun handleRopDegradation()
}
