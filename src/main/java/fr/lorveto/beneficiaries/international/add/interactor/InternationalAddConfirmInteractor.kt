/*
 * Builds the SMS validation input for the confirmation step from the stored name, phone, address
 * and form field values.
 */
package fr.lorveto.beneficiaries.international.add.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.repository.FormState

class InternationalAddConfirmInteractor(
        private val inputsRepository: BeneficiaryContact,
        private val achDataInMemory : FormState
) : DraftProvider {

    /**
     * Unlike the authentication interactor, this input carries no keypass flag; it holds the same
     * common input and address, read fresh on each call.
     */
    override fun provideInput(): ValidationInput {
        val input = AddBeneficiaryCommonInput(inputsRepository.lastName, inputsRepository.firstName, inputsRepository.phoneNumber)
        return ValidationInput.NumberValidationInput.Sms(input, inputsRepository.address, achDataInMemory.fieldValues)
    }
}
