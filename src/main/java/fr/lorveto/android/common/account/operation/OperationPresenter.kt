package fr.lorveto.android.common.account.operation

/**
 * The operation detail screen's presenter, the calls AsyncPresenter runs on its executor.
 */
interface OperationPresenter {
    fun loadCategories()

    fun deleteOperation(operationId: String, accountId: String, consent: Boolean)

    fun loadOperation(operationId: String, accountId: String, isValueDate: Boolean)

    fun handleRopDegradation()
}
