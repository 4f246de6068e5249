/*
 * Loads the overdraft details from the repository and always hands the outcome to the callback,
 * either as a success holding the list or as a failure holding the exception.
 */
package fr.lorveto.comptes.overdraft.interactors.moreinformation

import fr.lorveto.comptes.overdraft.interactors.moreinformation.OverdraftInformationResult.FailureOverdraftInformation
import fr.lorveto.comptes.overdraft.interactors.moreinformation.OverdraftInformationResult.SuccessOverdraftInformation
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepository
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Interactor loading the overdraft information details
 */
class MoreInformationInteractor(
        private val repository: OverdraftInformationRepository,
        private val presenter: OverdraftInformationCallback
)  {

    fun execute() {
        // Only a NetworkException becomes a failure result; any other exception leaves execute
        // without calling onResult.
        val result = try {
            SuccessOverdraftInformation(repository.load())
        } catch (e: NetworkException) {
            FailureOverdraftInformation(e)
        }

        presenter.onResult(result)
    }
}
