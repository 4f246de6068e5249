/*
 * Loads the waiting-contract list behind feature flags and picks a screen size for a chosen
 * contract. Loading the list stops with an error when the main flag is disabled. Otherwise it
 * shows all contracts, or only those of one type when the allowed-type flag is not enabled.
 * Opening a contract maps the repository's size to a ContractSizeResult and always reports it,
 * turning a network failure into a Failure value instead of making a separate error call.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

class WaitingContractListInteractor(
    val presenter: WaitingContractsView,
    val repository: WaitingContractsRepository,
    val repositoryWaitingContractSummary: ContractSummaryRepository,
    private val featureFlipper: FeatureFlipper
) {

    companion object

    fun loadWaitingContracts() {
        try {
            // The disabled flag is turned into an exception so that it shares onError with network
            // failures.
            if (featureFlipper.isDisabled(FeatureFlag.WAITING_CONTRACT)) {
                throw FeatureDisabledException()
            }
            // The type is lowercased before the comparison, so the match ignores case.
            if (!featureFlipper.isEnabled(FeatureFlag.WAITING_CONTRACT_ALLOWED_TYPE)) {
                presenter.onContractsLoaded(
                    repository.getWaitingContracts().filter { it.type.lowercase() == "esprit libre" }
                )
            } else
                presenter.onContractsLoaded(repository.getWaitingContracts())
        } catch (e: FeatureDisabledException) {
            presenter.onError(e)
        } catch (exception: NetworkException) {
            presenter.onError(exception)
        }
    }

    fun openContractScreen(id: String) {
        val summaryResult = try {
            // Any size other than the three listed falls back to Large.
            when (val status = repositoryWaitingContractSummary.getContractSize(id)) {
                ContractSize.SMALL -> ContractSizeResult.Small
                ContractSize.MEDIUM -> ContractSizeResult.Medium
                ContractSize.LARGE -> ContractSizeResult.Large
                else -> ContractSizeResult.Large
            }
        } catch (exception: NetworkException) {
            ContractSizeResult.Failure(exception)
        }

        presenter.onSignatureResult(id, summaryResult)
    }

    sealed class ContractSizeResult {
        object Large : ContractSizeResult()
        object Medium : ContractSizeResult()
        object Small : ContractSizeResult()
        data class Failure(val exception: Throwable) : ContractSizeResult()
    }

}
