/*
 * Runs the save-claim use case: it fetches the claimant, saves the claim with that claimant and
 * hands a Success or Failure result to the presenter.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

class SaveClaimInteractor(
    private val claimantRepository: ClaimantRepository,
    private val saveClaimRepository: SaveClaimRepository,
    private val saveClaimPresenter: SaveClaimPresenter
) {

    fun execute(saveClaimInformation: ClaimInformation) {
        // Only BnpNetworkException becomes Failure; any other exception escapes, and the presenter
        // is never called.
        val result: SaveClaimResult = try {
            val claimant = claimantRepository.getClaimant()

            // The copy keeps every field, agencyCode included, so the repository receives a
            // ClaimInformation equal to the input.
            saveClaimInformation.copy(
                agencyCode = saveClaimInformation.agencyCode
            ).also { claimInformation ->
                saveClaimRepository.save(claimInformation, claimant)
            }

            SaveClaimResult.Success
        } catch (exception: BnpNetworkException) {
            SaveClaimResult.Failure(exception)
        }
        saveClaimPresenter.present(result)
    }

    sealed class SaveClaimResult {
        object Success : SaveClaimResult()
        data class Failure(val exception: BnpNetworkException) : SaveClaimResult()
    }
}
