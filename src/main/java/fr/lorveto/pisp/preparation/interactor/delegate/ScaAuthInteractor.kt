/*
 * Fetches the SCA for the stored scaId, copies some of its fields into PispTransferState, and
 * picks what the presenter shows from the SCA type and context. It reads scaId and chargeBearer,
 * which TransferRequestValidateInteractor writes, so validation must run first.
 */
package fr.lorveto.pisp.preparation.interactor.delegate

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.preparation.infrastructure.ScaPresenter
import fr.lorveto.pisp.preparation.repository.helper.KeypassActivatedOnDeviceChecker
import fr.lorveto.pisp.preparation.repository.repositories.PispScaRepository
import fr.lorveto.pisp.preparation.repository.repositories.ScaResult

class ScaAuthInteractor(
    private val presenter: ScaPresenter,
    private val repository: PispScaRepository,
    private val authMeansRepository: KeypassActivatedOnDeviceChecker,
    private val inMemory: PispTransferState
) {

    fun processRepositoryResponse() {
        when (val scaResult = repository.fetchSca(inMemory.scaId)) {
            is ScaResult.Success -> scaResult.sca.apply {
                inMemory.transactionType = transactionType
                inMemory.sourceCode = frequency
                inMemory.statusMessage = startDate
                inMemory.errorCode = endDate
                // processAuthMeans returns Unit, so the elvis branch runs only when scaContext is
                // null.
                scaContext?.let { processAuthMeans(it, inMemory.chargeBearer, scaType) }
                    ?: presenter.presentFailure()
            }
            is ScaResult.Failure -> presenter.presentFailure()
        }
    }

    /**
     * For DIGITAL-KEY, the transaction id is shown when a keypass is available and the id is
     * non-empty; otherwise the context is shown as the device name. For SMS-CODE, the context must
     * be exactly 10 characters to be shown as a masked phone number. Any other or null type fails.
     */
    private fun processAuthMeans(deviceName: String, transactionId: String?, authType: String?) {
        if (authType == DIGITAL_KEY) {
            if (authMeansRepository.isKeypassAvailable() && !transactionId.isNullOrEmpty()) {
                presenter.presentTransactionId(transactionId)
            } else {
                presenter.presentDeviceName(deviceName)
            }
        } else if (authType == SMS_CODE) {
            if (deviceName.length == MAX_LENGTH_PHONE_NUMBER) {
                presenter.presentPhoneNumber(deviceName)
            } else {
                presenter.presentFailure()
            }
        } else {
            presenter.presentFailure()
        }
    }

    private companion object {
        private const val SMS_CODE = "SMS-CODE"
        private const val DIGITAL_KEY = "DIGITAL-KEY"
        private const val MAX_LENGTH_PHONE_NUMBER = 10
    }
}
