/*
 * Turns the simulation data source's replies into a SimulationResult for callers.
 * requestSimulation delegates to the inherited load and converts a BnpNetworkException into
 * Failure. Every other exception passes through unchanged. transformResponse maps each returned
 * JSON item field by field to a domain PersonalLoanSimulation, renaming the French server fields
 * to English domain names.
 */
package fr.lorveto.personalloan.simulation.repository

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class SimulationRepository(
    dataSource: DataSource<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse, SimulationResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun requestSimulation(params: PersonalLoanSimulationRequest): SimulationResult =
        kotlin.runCatching {
            load(params)
        }.getOrElse {
            // runCatching catches every throwable, so anything that is not a BnpNetworkException
            // has to be rethrown here to keep its original type.
            when (it) {
                is BnpNetworkException -> SimulationResult.Failure
                else -> throw it
            }
        }

    /**
     * No cache key is derived from any request, whatever its project ID or amount.
     */
    override fun buildCacheKey(param: PersonalLoanSimulationRequest): String? = null

    override fun transformResponse(response: JsonPersonalLoanSimulationResponse): SimulationResult.Success =
        with(response) {
            SimulationResult.Success(
                simulations = simulations.map {
                    PersonalLoanSimulation(
                        referenceSimulation = it.referenceSimulation,
                        projectAmount = it.montantProjet,
                        projectDuration = it.dureeProjet,
                        monthlyPaymentWithoutInsurance = it.mensualiteProjetSansAssurance,
                        tnc = it.tnc,
                        taeg = it.taeg,
                        interestAmount = it.montantInterets,
                        administrativeFees = it.montantFraisDossier,
                        globalAmount = it.montantTotalDu,
                        loanEligibilityIndicator = it.indicateurEligibilitePret,
                        isPromo = it.offrePromotionnelle,
                        isRecommendedSimulation = it.simulationPreconise,
                        message = it.libelleMessage1,
                        idMessage = it.idMessage1,
                        durationErrorMessage = it.libelleMessage3,
                        amountErrorMessage = it.libelleMessage2,
                    )
                }
            )
        }

}
