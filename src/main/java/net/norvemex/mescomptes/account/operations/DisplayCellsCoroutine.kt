package net.norvemex.mescomptes.account.operations

/**
 * Reads accountId and hasOperations from the fragment at each invoke.
 */
class DisplayCellsCoroutine ( private val fragment : OperationsFragment ) {
        // Reloads the operations of the account when the cells are displayed
        fun invoke() = fragment.presenter.loadOperations(
            fragment.accountId,
            fragment.hasOperations
        )
    }
