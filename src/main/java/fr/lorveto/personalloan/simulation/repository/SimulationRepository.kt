package fr.lorveto.personalloan.simulation.repository

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Loads simulations without caching and turns network failures into a Failure result instead of an
 * exception.
 */
class SimulationRepository(
    dataSource: DataSource<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse, SimulationResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    /**
     * Only BnpNetworkException becomes Failure; every other error, including empty responses, is
     * rethrown to the caller.
     */
    fun requestSimulation(params: PersonalLoanSimulationRequest): SimulationResult =
        kotlin.runCatching {
            load(params)
        }.getOrElse {
            when (it) {
                is BnpNetworkException -> SimulationResult.Failure
                else -> throw it
            }
        }

    /**
     * A null key turns off caching, so every call hits the network.
     */
    override fun getCacheKey(param: PersonalLoanSimulationRequest): String? = null

    /**
     * Copies each remote simulation field by field into the domain model; an empty list gives a
     * Success with no simulations.
     */
    override fun mapResponse(response: JsonPersonalLoanSimulationResponse): SimulationResult.Success =
        with(response) {
            SimulationResult.Success(
                simulations = simulations.map {
                    PersonalLoanSimulation(
                        referenceSimulation = it.referenceSimulation,
                        montantProjet = it.montantProjet,
                        dureeProjet = it.dureeProjet,
                        mensualiteProjetSansAssurance = it.mensualiteProjetSansAssurance,
                        tnc = it.tnc,
                        taeg = it.taeg,
                        montantInterets = it.montantInterets,
                        montantFraisDossier = it.montantFraisDossier,
                        montantTotalDu = it.montantTotalDu,
                        indicateurEligibilitePret = it.indicateurEligibilitePret,
                        offrePromotionnelle = it.offrePromotionnelle,
                        simulationPreconise = it.simulationPreconise,
                        libelleMessage1 = it.libelleMessage1,
                        idMessage1 = it.idMessage1,
                        libelleMessage3 = it.libelleMessage3,
                        libelleMessage2 = it.libelleMessage2,
                    )
                }
            )
        }

}
