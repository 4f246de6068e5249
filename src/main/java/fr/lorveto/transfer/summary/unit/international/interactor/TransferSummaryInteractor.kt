/*
 * Gathers the details of a confirmed international transfer and hands them to the presenter in one
 * call. Date, time, amounts and reference come from the confirmation store, the remittance text
 * from the additional-data store, and the biometric flag from the session, so all three must be
 * filled before presentSummary runs.
 */
package fr.lorveto.transfer.summary.unit.international.interactor

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryPresenter

class TransferSummaryInteractor(
    private val presenter: InternationalSummaryPresenter,
    private val confirmationInMemoryRepository: UnitInternationalTransferConfirmationDetails,
    private val additionalDataInMemoryRepository: InMemoryAdditionalDataRepository,
    private val sessionRepository: SessionStore) {

    companion object {
        /**
         * Name matched against additionalDataToDisplay; the matching field object is then the key
         * into selectedValues.
         */
        private const val REMITTANCE_INFORMATION = "remittanceInformation"
    }

    fun presentSummary() {
        val date = confirmationInMemoryRepository.date
        val additionalReferenceField =
            additionalDataInMemoryRepository.additionalDataToDisplay.firstOrNull { it.fieldName == REMITTANCE_INFORMATION }
        // Stays null when no displayed field has that name or nothing was selected for it, so the
        // presenter must accept a missing remittance text.
        val remittanceInformation = additionalReferenceField?.let {
            additionalDataInMemoryRepository.selectedValues[it] as String?
        }
        val montantIn = confirmationInMemoryRepository.montantIn
        val montantOut = confirmationInMemoryRepository.montantOut
        val reference = confirmationInMemoryRepository.reference
        val time = confirmationInMemoryRepository.time

        // Arguments follow the presenter's order, with time right after date and remittance before
        // the amounts, not the order they were read.
        presenter.present(date, time, remittanceInformation, montantIn, montantOut, reference, sessionRepository.isBiometricEnabled)
    }
}
