/*
 * Loads a card's status through the shared DataRepository and maps the service's code to a
 * CardStatusResult. fetchStatus calls load, which uses the data source and then transformResponse.
 * Network failures are turned into Unknown instead of being thrown.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardStatusRepository(
    dataSource: DataSource<CarteVirtuelleStatusRequest, JsonStatusResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<CarteVirtuelleStatusRequest, JsonStatusResponse, CardStatusResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchStatus(request: CarteVirtuelleStatusRequest): CardStatusResult {
        return try {
            load(param = request)
        } catch (ignore: BnpNetworkException) {
            CardStatusResult.Unknown
        }
    }

    /**
     * No cache key is given for status requests.
     */
    override fun buildCacheKey(param: CarteVirtuelleStatusRequest): String? = null

    /**
     * For example, "021" with a null scaToken gives Failed rather than Success. A code matching
     * none of the constants, such as "-108", gives Unknown.
     */
    override fun transformResponse(response: JsonStatusResponse): CardStatusResult = when (response.code) {
        CODE_SUCCESS -> {
            response.scaToken?.let {
                CardStatusResult.Success(scaToken = it)
            } ?: CardStatusResult.Failed
        }
        CODE_FAILED -> CardStatusResult.Failed
        CODE_EXPIRED -> CardStatusResult.Expired
        CODE_BLOCKED -> CardStatusResult.Blocked
        else -> CardStatusResult.Unknown
    }

    private companion object {
        const val CODE_SUCCESS = "021"

        const val CODE_BLOCKED = "-105"
        const val CODE_FAILED = "-106"
        const val CODE_EXPIRED = "-107"
    }
}
