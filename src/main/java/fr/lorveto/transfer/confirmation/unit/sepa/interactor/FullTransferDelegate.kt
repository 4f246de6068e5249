/*
 * Records a successful confirmation in shared in-memory stores and chooses the next presenter
 * callback. onConfirmation saves the save time, execution date and reference, then the two limit
 * flags, and only afterwards decides. showNextScreen reads those stores back, so this order
 * matters. With the FULL_TRANSFER flag off, every confirmation simply closes.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags

class FullTransferDelegate constructor(
        private val unitTransferConfirmationInMemoryRepository: TransferSaveDetails,
        private val fullTransferInMemoryRepository: StrongAuthenticationFlags,
        private val transferConfirmationPresenter: TransferConfirmationPresenter,
        private val featureFlipper: FeatureFlipper) {

    companion object

    fun onConfirmation(confirmation: TransferConfirmation) {
        saveConfirmationData(confirmation)
        // Must run before showNextScreen, which reads the flags from the store rather than from
        // the confirmation.
        saveFlags(confirmation.exceedsCeiling, confirmation.exceedsCumulatedAmount)
        if (featureFlipper.isEnabled(FeatureFlag.FULL_TRANSFER)) {
            showNextScreen()
        } else {
            transferConfirmationPresenter.onClose()
        }
    }

    private fun saveConfirmationData(transferConfirmation: TransferConfirmation) {
        unitTransferConfirmationInMemoryRepository.saveDateTime = transferConfirmation.saveDateTime
        unitTransferConfirmationInMemoryRepository.dateExecution = transferConfirmation.executionDate
        unitTransferConfirmationInMemoryRepository.reference = transferConfirmation.reference
    }

    private fun saveFlags(exceedsCeiling: Boolean, exceedsCumulatedAmount: Boolean) {
        fullTransferInMemoryRepository.montantPlafond = exceedsCeiling
        fullTransferInMemoryRepository.montantCumule = exceedsCumulatedAmount
    }

    private fun showNextScreen() {
        // Branches are tested in order, so the ceiling flag wins over the cumulated flag and both
        // win over the reference test; for example, both flags true gives onDismiss.
        when {
            fullTransferInMemoryRepository.montantPlafond -> transferConfirmationPresenter.onDismiss()
            fullTransferInMemoryRepository.montantCumule -> transferConfirmationPresenter.onTransferCancelled()
            // A reference starting with "MAIL" leads to onRetry; any other reference with both
            // flags false closes.
            unitTransferConfirmationInMemoryRepository.reference.startsWith("MAIL") -> transferConfirmationPresenter.onRetry()
            else -> transferConfirmationPresenter.onClose()
        }
    }

}
