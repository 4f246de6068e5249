/*
 * Loads an agency's ATM function states through a CachedRepository and reduces the JSON function
 * list to withdrawal and deposit statuses. Each status is found by matching a fixed definition
 * label, then converted from its numeric id. A SimpleNetworkException is absorbed and reported as
 * IN_ERROR for both functions, so callers receive AtmFunctions rather than that exception.
 */
package fr.lorveto.atmfinder.status.infrastructure

import fr.lorveto.atmfinder.status.domain.AtmFunctions
import fr.lorveto.atmfinder.status.domain.AtmStatus
import fr.lorveto.atmfinder.status.domain.DepositAtmStatus
import fr.lorveto.atmfinder.status.domain.WithdrawlAtmStatus
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

/**
 * Implements the interactor's AtmStatusRepository by its full name because this class has the same
 * simple name.
 */
class AtmStatusRepository(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dataSource: DataSource<String, JsonAtmStatusResponse>) : CachedRepository<String, JsonAtmStatusResponse>(dataSource, cacheManager, exceptionLogger), fr.lorveto.atmfinder.status.interactor.AtmStatusRepository {

    override fun findAtmFunctions(agencyCode: String): AtmFunctions {
        return try {
            // The second argument is built from the code; for example, agency "042" gives
            // "agencyStatus_042".
            fetchAndTransform(agencyCode, "agencyStatus_$agencyCode") { response ->
                AtmFunctions(findWithdrawalStatus(response), findDepositStatus(response))
            }
        } catch (exception: SimpleNetworkException) {
            val status = AtmStatus.IN_ERROR
            AtmFunctions(WithdrawlAtmStatus(status), DepositAtmStatus(status))
        }
    }

    /**
     * Takes the first entry whose definition matches the deposit label, ignoring case; returns
     * null when none matches.
     */
    private fun findDepositStatus(response: JsonAtmStatusResponse): DepositAtmStatus? =
            response.agencyFunctions
                    .firstOrNull { (_, definition) -> definition.equals("Etat de la fonction Dépôt de billets", ignoreCase = true) }
                    ?.let { DepositAtmStatus(toAtmStatus(it.id)) }

    /**
     * Same lookup as the deposit one, but against the withdrawal label.
     */
    private fun findWithdrawalStatus(response: JsonAtmStatusResponse): WithdrawlAtmStatus? =
            response.agencyFunctions
                    .firstOrNull { (_, definition) -> definition.equals("Etat de la fonction retrait de billets", ignoreCase = true) }
                    ?.let { WithdrawlAtmStatus(toAtmStatus(it.id)) }

    /**
     * Only ids 0 and 1 have their own states; any other id, such as 2 or -1, becomes IN_ERROR.
     * This mapping never yields NOT_AVAILABLE.
     */
    private fun toAtmStatus(id: Int): AtmStatus {
        return when (id) {
            0 -> AtmStatus.AVAILABLE
            1 -> AtmStatus.OUT_OF_ORDER
            else -> AtmStatus.IN_ERROR
        }
    }

    companion object {}
}
