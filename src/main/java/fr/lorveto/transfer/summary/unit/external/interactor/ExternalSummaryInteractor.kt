/*
 * Reads the values of a saved external transfer from several in-memory holders and from the
 * session, then passes them in one present call to ExternalSummaryPresenter, which formats and
 * shows them. Nothing here is cached or checked. Each execute call reads the holders again, so
 * they must already hold the current transfer's values when it runs.
 */
package fr.lorveto.transfer.summary.unit.external.interactor

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryPresenter
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder

class ExternalSummaryInteractor(
        private val inMemoryRepository: TransferFormData,
        private val confirmationInMemoryRepository: TransferSaveDetails,
        private val externalInMemoryRepository: ExternalTransferState,
        private val externalValidationInMemoryRepository: ForeignAmountHolder,
        private val fullTransferInMemoryRepository: StrongAuthenticationFlags,
        private val presenter: ExternalSummaryPresenter,
        private val sessionRepository: SessionStore
) {
    fun execute() {

        // The security checks become visible when either montantPlafond or montantCumule is true.
        // For example, false and true still shows them. isUserPro is filled from the session's
        // isBiometricEnabled value.
        presenter.present(
                amount = inMemoryRepository.amount,
                reason = inMemoryRepository.reason,
                saveDateTime = confirmationInMemoryRepository.saveDateTime,
                executionDate = confirmationInMemoryRepository.dateExecution,
                reference = confirmationInMemoryRepository.reference,
                currency = externalInMemoryRepository.currency,
                foreignCurrencyAmount = externalValidationInMemoryRepository.foreignCurrencyAmount,
                exceedsCeilingOrCumulatedAmount = fullTransferInMemoryRepository.montantPlafond || fullTransferInMemoryRepository.montantCumule,
                isUserPro = sessionRepository.isBiometricEnabled
        )
    }
}
