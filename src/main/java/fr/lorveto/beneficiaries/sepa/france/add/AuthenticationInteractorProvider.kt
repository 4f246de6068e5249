/*
 * Builds the strong-authentication interactor: an AuthenticationCheckInteractor wired with the
 * authentication-means repository and the shared BeneficiaryContact, and returned as a
 * SubmissionProvider.
 */
package fr.lorveto.beneficiaries.sepa.france.add

import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.sepa.france.add.interactor.AuthenticationCheckInteractor

class AuthenticationInteractorProvider {
    fun createInteractor(
        authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
        inputsInMemory: BeneficiaryContact
    ) : SubmissionProvider {
        // Named arguments bind each dependency to its constructor parameter; the interactor keeps
        // both references and reads them only when provideInput is called.
        return AuthenticationCheckInteractor(
            authenticationMeansCheckRepository = authenticationMeansCheckRepository,
            inputsInMemory = inputsInMemory
        )
    }
}
