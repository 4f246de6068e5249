package net.norvemex.mescomptes.account.operations

/**
 * Values are read when invoked, not when this object is created.
 */
class InitializeViewCoroutine ( private val fragment : OperationsFragment ) {
        // Loads the operations of the account while the view is initialized
        fun invoke() = fragment.presenter.loadOperations(
            fragment.accountId,
            fragment.hasOperations
        )
    }
