/*
 * Reads the amount, reason, save details and security flags of a saved internal transfer from
 * in-memory holders and the session, then sends them in one call to InternalSummaryPresenter.
 * There is no currency or foreign amount here, because the presenter always formats in euros. The
 * holders are read again on every execute call.
 */
package fr.lorveto.transfer.summary.unit.internal.interactor

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryPresenter

class InternalSummaryInteractor(
        private val inMemoryRepository: TransferFormData,
        private val confirmationInMemoryRepository: TransferSaveDetails,
        private val fullTransferInMemoryRepository: StrongAuthenticationFlags,
        private val sessionRepository: SessionStore,
        private val presenter: InternalSummaryPresenter
) {
    fun execute() {

        // The security-check flag is the OR of montantPlafond and montantCumule, so either one
        // alone shows the checks. isUserPro takes the session's isBiometricEnabled value.
        presenter.present(
                amount = inMemoryRepository.amount,
                reason = inMemoryRepository.reason,
                saveDateTime = confirmationInMemoryRepository.saveDateTime,
                executionDate = confirmationInMemoryRepository.dateExecution,
                reference = confirmationInMemoryRepository.reference,
                exceedsCeilingOrCumulatedAmount = fullTransferInMemoryRepository.montantPlafond ||
                        fullTransferInMemoryRepository.montantCumule,
                isUserPro = sessionRepository.isBiometricEnabled
        )
    }
}
