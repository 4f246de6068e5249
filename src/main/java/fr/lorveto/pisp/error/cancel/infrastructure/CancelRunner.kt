/*
 * Gives callers a single cancel entry point that delegates to CancelInteractor.cancelPending.
 */
package fr.lorveto.pisp.error.cancel.infrastructure

import fr.lorveto.pisp.error.cancel.interactor.CancelInteractor

class CancelRunner(val cancelInteractor: CancelInteractor) {

    fun cancel() {
        cancelInteractor.cancelPending()
    }
}
