/*
 * Assembles the strong-authentication validation input from the stored contact, address and form
 * field values when the submission step asks for it.
 */
package fr.lorveto.beneficiaries.international.add.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.repository.FormState

class InternationalAddAuthInteractor(
        private val authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
        private val inputsInMemory: BeneficiaryContact,
        private val achDataInMemory : FormState
) : SubmissionProvider {

    /**
     * Values are read at call time, so a call made before the contact is filled in yields whatever
     * the holder contains then. The last argument is the negation of the keypass-rewrite check: it
     * is false when rewrite is activated and true otherwise.
     */
    override fun provideInput(): ValidationInput {
        val input = AddBeneficiaryCommonInput(inputsInMemory.lastName, inputsInMemory.firstName, inputsInMemory.phoneNumber)
        return ValidationInput.NumberValidationInput.StrongAuthentication(
                input,
                inputsInMemory.address,
                achDataInMemory.fieldValues,
                !authenticationMeansCheckRepository.isKeypassRewriteActivated())
    }
}
