/*
 * Turns the remote simulation response into a NonPokaSimulationResult. simulate calls the
 * inherited load, which fetches the JSON through the given dataSource and passes it to
 * transformResponse. transformResponse yields Success only when exactly one simulation item is
 * present. simulate also catches BnpNetworkException and reports it as Failure, so callers such as
 * the interactor only need to branch on the sealed result.
 */
package fr.lorveto.personalloan.nonpoka.result.repository

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NonPokaSimulationRepository(
    dataSource: DataSource<PersonalLoanNonPokaSimulationRequest, JsonPersonalLoanSimulationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<PersonalLoanNonPokaSimulationRequest, JsonPersonalLoanSimulationResponse, NonPokaSimulationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    override fun transformResponse(response: JsonPersonalLoanSimulationResponse): NonPokaSimulationResult {
        // Both an empty list and a list of two or more items give null and therefore Failure. For
        // example, two simulations fail even though a first one exists.
        val simulationItem = response.simulations.takeIf { it.size == 1 }?.first()
        return if (simulationItem != null) {
            // The arguments are positional, so their order must follow the PersonalLoanSimulation
            // constructor. Here libelleMessage3 is passed before libelleMessage2.
            NonPokaSimulationResult.Success(
                PersonalLoanSimulation(
                    simulationItem.referenceSimulation,
                    simulationItem.montantProjet,
                    simulationItem.dureeProjet,
                    simulationItem.mensualiteProjetSansAssurance,
                    simulationItem.tnc,
                    simulationItem.taeg,
                    simulationItem.montantInterets,
                    simulationItem.montantFraisDossier,
                    simulationItem.montantTotalDu,
                    simulationItem.indicateurEligibilitePret,
                    simulationItem.offrePromotionnelle,
                    simulationItem.simulationPreconise,
                    simulationItem.libelleMessage1,
                    simulationItem.idMessage1,
                    simulationItem.libelleMessage3,
                    simulationItem.libelleMessage2
                )
            )
        } else NonPokaSimulationResult.Failure
    }

    /**
     * Every request gets a null cache key, whatever its parameters.
     */
    override fun buildCacheKey(param: PersonalLoanNonPokaSimulationRequest): String? = null

    fun simulate(params: PersonalLoanNonPokaSimulationRequest): NonPokaSimulationResult {
        // Only BnpNetworkException is turned into Failure. Any other exception thrown by load
        // propagates to the caller.
        return try {
            load(params)
        } catch (e: BnpNetworkException) {
            NonPokaSimulationResult.Failure
        }
    }

    companion object
}
