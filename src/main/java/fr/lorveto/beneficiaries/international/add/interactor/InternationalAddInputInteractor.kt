/*
 * Builds a mail validation input from the stored contact and form fields plus the address passed
 * in by the caller.
 */
package fr.lorveto.beneficiaries.international.add.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.repository.FormState

class InternationalAddInputInteractor(
        private val inputsRepository: BeneficiaryContact,
        private val achDataInMemory: FormState) : AddressLookup {

    /**
     * No lookup happens here: the argument is placed last in the Mail input, after the contact
     * holder's own stored address, so both values travel together.
     */
    override fun findByAddress(address: String): ValidationInput {
        val inputs = AddBeneficiaryCommonInput(inputsRepository.lastName, inputsRepository.firstName, inputsRepository.phoneNumber)
        return ValidationInput.NumberValidationInput.Mail(
                inputs, inputsRepository.address, achDataInMemory.fieldValues, address)
    }
}
