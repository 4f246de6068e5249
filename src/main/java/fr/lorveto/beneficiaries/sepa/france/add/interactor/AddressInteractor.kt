/*
 * Produces mail-channel validation input for a given address, combining it with the last name,
 * first name and phone number held in the shared BeneficiaryContact.
 */
package fr.lorveto.beneficiaries.sepa.france.add.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.DeviceValidationInput
import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact

class AddressInteractor(
    private val inputsRepository: BeneficiaryContact
) : AddressLookup {

    /**
     * Contact fields are read at call time, so the result reflects whatever the BeneficiaryContact
     * holds when findByAddress runs; the address argument is passed through unchanged.
     */
    override fun findByAddress(address: String): ValidationInput {
        return DeviceValidationInput.Mail(
            commonInput = AddBeneficiaryCommonInput(
                inputsRepository.lastName,
                inputsRepository.firstName,
                inputsRepository.phoneNumber
            ),
            address = address
        )
    }
}
