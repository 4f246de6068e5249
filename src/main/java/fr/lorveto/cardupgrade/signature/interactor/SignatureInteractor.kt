/*
 * Asks the repository for the signature status of the journey reference kept in the shared form
 * state, and maps each answer to one presenter call. On success the returned identifier is stored
 * in that state before navigating. A timeout only shows progress, so any further check has to be
 * started again through validateSignature.
 */
package fr.lorveto.cardupgrade.signature.interactor

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.signature.infrastructure.SignaturePresenter
import fr.lorveto.cardupgrade.signature.repository.CardUpgradeSignatureRepository
import fr.lorveto.cardupgrade.signature.repository.CardUpgradeSignatureResponse

class SignatureInteractor(
    private val presenter: SignaturePresenter,
    private val inMemory: CardUpgradeFormState,
    private val repository: CardUpgradeSignatureRepository
) {

    fun validateSignature() {
        // Inside run, this is the non-null reference. A null reference skips the request and falls
        // through to the error call at the end.
        inMemory.reference?.run {

            when (val result = repository.fetchSignatureStatus(this)) {
                is CardUpgradeSignatureResponse.ValidationDone -> {
                    // A DONE status whose identifier is null, empty or whitespace-only still
                    // counts as an error.
                    if (result.idGcc.isNullOrBlank()) {
                        presenter.showError()
                    } else {
                        // The identifier is stored before navigation, so the state already holds
                        // it when the next step runs.
                        inMemory.idSignatureValidated = result.idGcc
                        presenter.onSignatureDone()
                    }
                }
                is CardUpgradeSignatureResponse.Timeout -> presenter.showLoading()
                is CardUpgradeSignatureResponse.Failure -> presenter.showError()
            }
        } ?: presenter.showError()
    }
}
