/*
 * Builds the confirmation request from the current form data and the additional-data choices the
 * user made. Each selected value becomes a rule only when a displayed field with the same id
 * exists. The remittance text is taken from the selection on the field named
 * "remittanceInformation", with a fixed fallback text otherwise.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.international.interactor.Rules
import fr.lorveto.transfer.confirmation.unit.international.interactor.UnitInternationalTransferConfirmationRequest

/**
 * Factory to create the international transfer confirmation request.
 *
 * Assembles the rules and the selected additional data values
 * into a single [UnitInternationalTransferConfirmationRequest].
 */
class TransferConfirmationRequestFactory(
    private val configurationRepository: TransferFormData,
    private val additionalDataRepository: InMemoryAdditionalDataRepository,
) {
    /**
     * Creates a [UnitInternationalTransferConfirmationRequest] based on the current configuration and selected values.
     */
    fun createRequest(): UnitInternationalTransferConfirmationRequest {
        val rules = mutableListOf<Rules>()

        // Rules are added in the iteration order of selectedValues.
        for (selection in additionalDataRepository.selectedValues) {
            val additionalDataField: AdditionalDataField? =
                additionalDataRepository.additionalDataToDisplay.find { it.id == selection.key.id }
            // A selection whose id matches no displayed field is dropped, so it is never sent.
            if (additionalDataField != null) {
                // The rule holds the field's constraint, the selection key's id as mapping, and
                // the chosen value.
                rules.add(Rules(additionalDataField.constraint, selection.key.id, selection.value))
            }
        }

        val remittanceInformationField =
            additionalDataRepository.additionalDataToDisplay.find { it.fieldName == "remittanceInformation" }
        // The fallback is used both when no such field is displayed and when the field has no
        // selected value.
        val remittanceInfo =
            remittanceInformationField?.let { additionalDataRepository.selectedValues[it] } ?: "VIREMENT INTER"

        // The beneficiary id comes from the form data's credit account id, not from the additional
        // data.
        return UnitInternationalTransferConfirmationRequest(
            idBenef = configurationRepository.creditAccountId,
            remittanceInformation = remittanceInfo,
            rules = rules
        )
    }
}
