/*
 * Sends a password update through the inherited load and discards the result, so success is
 * signalled only by the absence of an exception. Validation turns the response code, or a missing
 * lastUpdate, into UpdatePasswordException or SimpleNetworkException; transformResponse has
 * nothing to produce.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.UpdatePasswordConfiguration
import fr.lorveto.aggregation.repository.UpdatePasswordException
import fr.lorveto.aggregation.repository.UpdatePasswordRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedUpdatePasswordResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

class BudgetInsightUpdatePasswordRepository(datasource: DataSource<UpdatePasswordConfiguration, AggregatedUpdatePasswordResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : DataRepository<UpdatePasswordConfiguration, AggregatedUpdatePasswordResponse, Unit>(datasource, cacheManager, exceptionLogger), UpdatePasswordRepository{

    companion object {}

    override fun buildCacheKey(param: UpdatePasswordConfiguration): String? = null

    override fun validateResponse(response: AggregatedUpdatePasswordResponse, param: UpdatePasswordConfiguration) {
        // A null or empty code passes; any code not listed here throws SimpleNetworkException.
        when(response.code) {
            "passwordexpired", "wrongpass", "config" -> throw UpdatePasswordException()
            "websiteUnavailable" -> throw SimpleNetworkException()
            "" -> {/* DO NOTHING */}
            null -> {/* DO NOTHING */}
            else -> throw SimpleNetworkException()
        }
        // Checked even when the code passes: a null code with an empty lastUpdate still throws
        // UpdatePasswordException.
        if (response.lastUpdate.isNullOrEmpty()) throw UpdatePasswordException()
    }

    override fun updatePassword(configuration: UpdatePasswordConfiguration) {
        load(configuration)
    }

    override fun transformResponse(response: AggregatedUpdatePasswordResponse) {
        // The update returns no data to map
    }


}
