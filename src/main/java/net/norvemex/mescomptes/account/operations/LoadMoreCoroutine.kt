package net.norvemex.mescomptes.account.operations

    // Loads more operations when the load-more button is clicked
    class LoadMoreCoroutine ( private val fragment : OperationsFragment) {
        /**
         * Passes the fragment's current hasOperations, so the presenter decides what loading more
         * means.
         */
        fun invoke() {
            fragment.presenter.loadOperations(
                fragment.accountId,
                fragment.hasOperations
            )
        }
    }
