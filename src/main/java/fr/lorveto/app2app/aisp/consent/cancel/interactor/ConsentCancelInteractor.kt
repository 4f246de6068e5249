/*
 * Runs the cancellation as two steps in order, using values held in the AISP session. The consent
 * is cancelled first with the session's JWS token. Only if that succeeds is the SCA cancelled with
 * the session's SCA id. Each call to execute ends in exactly one presenter call, success or error.
 */
package fr.lorveto.app2app.aisp.consent.cancel.interactor

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.CancelConsentPresenter
import fr.lorveto.app2app.aisp.consent.cancel.repository.CancelConsentRepository
import fr.lorveto.app2app.aisp.consent.cancel.repository.ConsentCancelResult
import fr.lorveto.app2app.aisp.consent.cancel.repository.ScaCancelRepository
import fr.lorveto.app2app.aisp.consent.cancel.repository.ScaCancelResult

class ConsentCancelInteractor(private val cancelConsentRepository: CancelConsentRepository,
                              private val scaCancelRepository: ScaCancelRepository,
                              private val inMemory: AispSession,
                              private val presenter: CancelConsentPresenter) {

    fun execute() {
        when (cancelConsentRepository.cancelConsent(inMemory.jwsToken)) {

            is ConsentCancelResult.ConsentCancelSuccess -> {
                // Reached only after the consent cancel succeeded, so an SCA failure here reports
                // an error even though the consent is already cancelled.
                when (scaCancelRepository.cancelSca(inMemory.scaId)) {

                    ScaCancelResult.ScaCancelSuccess -> presenter.presentSuccess()

                    ScaCancelResult.ScaCancelFailure -> presenter.presentError()
                }
            }

            is ConsentCancelResult.ConsentCancelFailure -> presenter.presentError()
        }
    }
}
