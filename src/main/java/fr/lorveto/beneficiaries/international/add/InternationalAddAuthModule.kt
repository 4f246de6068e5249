/*
 * Builds the strong-authentication submission interactor for the international add flow and
 * exposes it only as a SubmissionProvider.
 */
package fr.lorveto.beneficiaries.international.add

import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.add.interactor.InternationalAddAuthInteractor
import fr.lorveto.beneficiaries.international.information.common.repository.FormState

class InternationalAddAuthModule {

    /**
     * The interactor keeps these references and reads the contact and form fields only when
     * provideInput runs, so it sees whatever has been stored in them by then.
     */
    fun createAuthInteractor(authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
                             inputsInMemory: BeneficiaryContact,
                             achDataInMemory: FormState) : SubmissionProvider {
        return InternationalAddAuthInteractor(authenticationMeansCheckRepository, inputsInMemory, achDataInMemory)
    }
}
