/*
 * Runs the preparation steps of a transfer. Each handler first runs a delegate that returns an
 * Outcome, and on success asks ScaAuthInteractor to fetch and present the SCA. The shared
 * PispTransferState carries the ids that one delegate writes and the next reads.
 */
package fr.lorveto.pisp.preparation.interactor

import fr.lorveto.pisp.Outcome
import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.preparation.infrastructure.ScaPresenter
import fr.lorveto.pisp.preparation.interactor.delegate.ScaAuthInteractor
import fr.lorveto.pisp.preparation.interactor.delegate.SmsGenerationInteractor
import fr.lorveto.pisp.preparation.interactor.delegate.TransferRequestValidateInteractor

class PispPreparationInteractor(
    private val presenter: ScaPresenter,
    private val transferRequestValidateInteractor: TransferRequestValidateInteractor,
    private val scaInteractor: ScaAuthInteractor,
    private val smsGenerationInteractor: SmsGenerationInteractor,
    private val inMemory: PispTransferState
) {
    /**
     * The SCA must be generated successfully before it is fetched again; a FAILURE presents
     * failure here.
     */
    fun handleSmsGeneration() {
        if (smsGenerationInteractor.checkSmsGeneration() == Outcome.SUCCESS) {
            scaInteractor.processRepositoryResponse()
        } else {
            presenter.presentFailure()
        }
    }

    /**
     * There is no failure branch because validateTransfer already presents failure itself. A
     * success with isInstantTransfer false (strongAuthentication was false) shows retry instead of
     * fetching the SCA.
     */
    fun handleTransferValidation() {
        if (transferRequestValidateInteractor.validateTransfer() == Outcome.SUCCESS) {
            if (inMemory.isInstantTransfer) {
                scaInteractor.processRepositoryResponse()
            } else {
                presenter.presentRetry()
            }
        }
    }
}
