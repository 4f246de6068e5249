/*
 * Produces SMS-channel validation input built only from the last name, first name and phone number
 * in BeneficiaryContact, with no address or device flag.
 */
package fr.lorveto.beneficiaries.sepa.france.add.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.DeviceValidationInput
import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact

class SummaryInteractor(
    private val inputsRepository: BeneficiaryContact
) : DraftProvider {

    override fun provideInput(): ValidationInput {
        // Each call builds a fresh input from the repository's current values, so it can be called
        // again after the contact data changes.
        return DeviceValidationInput.Sms(
            commonInput = AddBeneficiaryCommonInput(
                inputsRepository.lastName,
                inputsRepository.firstName,
                inputsRepository.phoneNumber
            )
        )
    }
}
