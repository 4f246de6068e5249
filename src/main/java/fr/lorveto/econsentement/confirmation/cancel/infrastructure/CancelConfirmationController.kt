package fr.lorveto.econsentement.confirmation.cancel.infrastructure

import fr.lorveto.econsentement.confirmation.cancel.interactor.CancelConfirmationInteractor

/**
 * One entry point per way of leaving the sign process; each delegates to the interactor, which
 * ends in exactly one presenter call (the dialog, or its dismissal on a missing deadline/error).
 */
class CancelConfirmationController(private val interactor: CancelConfirmationInteractor) {

    /** "Sign later": the later-confirmation dialog with the contract's deadline. */
    fun onSignLater() {
        interactor.loadCancellationDate()
    }

    /** Renounced: the cancelled confirmation. */
    fun onRenounce() {
        interactor.onCancelled()
    }

    /** Renounced at validation: the cancelled-on-validation confirmation. */
    fun onRenounceOnValidation() {
        interactor.onBack()
    }

    /** Cancel: the cancel dialog with the contract's deadline. */
    fun onCancel() {
        interactor.loadCancelDate()
    }

    /** Cancel at validation: the cancel dialog's alternative message with the deadline. */
    fun onCancelOnValidation() {
        interactor.loadSignatureDate()
    }
}
