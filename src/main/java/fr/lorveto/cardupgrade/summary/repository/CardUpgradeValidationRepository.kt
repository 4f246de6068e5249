/*
 * Wraps the validation data source in a CachedRepository and turns its response into a three-way
 * CardUpgradeValidationResult. fetch passes the journey id to fetchAndTransform with null as the
 * second argument and maps topEL to Valid or Invalid. A BnpNetworkException becomes Failure
 * instead of propagating.
 */
package fr.lorveto.cardupgrade.summary.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeValidationRepository(
    dataSource: DataSource<String, JsonCardUpgradeValidationDataResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<String, JsonCardUpgradeValidationDataResponse>(
        dataSource,
        cacheManager,
        exceptionLogger,
    ) {

    /**
     * Only BnpNetworkException is turned into Failure; any other exception still reaches the
     * caller.
     */
    fun fetch(idJourney: String) = try {
        fetchAndTransform(idJourney, null) { response -> response.toResult() }
    } catch (e: BnpNetworkException) {
        CardUpgradeValidationResult.Failure
    }

    /**
     * topEL true gives Valid and false gives Invalid; the when covers both Boolean values, so it
     * needs no else branch.
     */
    private fun JsonCardUpgradeValidationDataResponse.toResult() = when (this.topEL) {
        true -> CardUpgradeValidationResult.Valid
        false -> CardUpgradeValidationResult.Invalid
    }
}
