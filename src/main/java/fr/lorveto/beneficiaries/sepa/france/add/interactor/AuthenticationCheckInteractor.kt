/*
 * Produces strong-authentication validation input from the contact fields in BeneficiaryContact.
 * It adds a flag, taken from the authentication-means repository, that says whether validation
 * must happen on another device.
 */
package fr.lorveto.beneficiaries.sepa.france.add.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.DeviceValidationInput
import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact

class AuthenticationCheckInteractor(
    private val authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
    private val inputsInMemory: BeneficiaryContact
) : SubmissionProvider {

    override fun provideInput(): ValidationInput {
        // The flag is the negation of isKeypassRewriteActivated: when that check returns true, no
        // other device is needed; when it returns false, isOtherDeviceNeededForValidation is true.
        // The repository is queried on every call, not cached.
        return DeviceValidationInput.StrongAuthentication(
            commonInput = AddBeneficiaryCommonInput(
                inputsInMemory.lastName,
                inputsInMemory.firstName,
                inputsInMemory.phoneNumber
            ),
            isOtherDeviceNeededForValidation = !authenticationMeansCheckRepository.isKeypassRewriteActivated()
        )
    }
}
