/*
 * Runs the confirmation use case: it clears the cached subscription initialization, fetches the
 * persons again from the repository and hands the outcome to the presenter. The fetched list
 * itself is discarded, and only whether the call throws matters. Only a BnpNetworkException
 * becomes a Failure; any other exception leaves execute uncaught and the presenter is not called.
 */
package fr.lorveto.demat.subscription.confirmation.interactor

import fr.lorveto.demat.initialization.DematInitializationRepository
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConfirmationInteractor(val cacheManager: CacheManager,
                             val repository : DematInitializationRepository,
                             val presenter : ConfirmationPresenter) {

    fun execute() {
        // Drop the cached initialization so that it is fetched again
        cacheManager.remove("initialisationSouscriptionDemat")
        val result = try {
            repository.getPersons()
            ConfirmationResult.Success
        } catch (e : BnpNetworkException) {
            ConfirmationResult.Failure(e)
        }
        presenter.present(result)
    }

}
