/*
 * Looks up an offline token for a device id. findDeviceUser passes the id to the inherited load.
 * transformResponse copies the token and turns the expiration string into a LocalDate. A
 * BnpNetworkException from load yields null instead of a token.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonTokenParentResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.repository.DeviceRepository

class TokenRepository(
    dataSource: DataSource<String, JsonTokenParentResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : DataRepository<String, JsonTokenParentResponse, OfflineToken.OfflineTokenV2>(dataSource, cacheManager, exceptionLogger), DeviceRepository {

    /**
     * Returns null for every device id, so no cache key is built for token lookups.
     */
    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: JsonTokenParentResponse): OfflineToken.OfflineTokenV2 {
        // The expiration string is parsed by dateFormatter.parseSmallDate, converted with
        // DateHelper.toDate, and converted again to a LocalDate below; a format mismatch surfaces
        // from the parser.
        val date = DateHelper.toDate(dateFormatter.parseSmallDate(response.expiration))
        return OfflineToken.OfflineTokenV2(
                token = response.token,
                expiration = DateHelper.toLocalDate(date)
        )
    }

    /**
     * Only BnpNetworkException is turned into null; any other exception thrown during load or
     * transformation propagates to the caller.
     */
    override fun findDeviceUser(deviceId: String): OfflineToken.OfflineTokenV2? = try {
        load(deviceId)
    } catch (exception: BnpNetworkException) {
        null
    }
}
