package net.norvemex.mescomptes.account.operations

    // Loads more operations when the scroll state of the list changes
    class ScrollStateChangedCoroutine ( private val fragment : OperationsFragment) {

        /**
         * Runs on every scroll state change, with no check of which state.
         */
        fun invoke() = fragment.presenter.loadOperations(
            fragment.accountId,
            fragment.hasOperations
        )
    }
