/*
 * Fetches offline information for a token and device id and maps it to an OfflineInfoResult. The
 * three OfflineInfoApi entry points differ only in the GetInfosV2Params mode they pass to
 * fetchOfflineState. fetchOfflineState calls load and turns the network exceptions it catches into
 * Empty or Unavailable instead of throwing. An HTTP 200 response goes through transformResponse,
 * where the result type is chosen by which mapper results are present.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonGetInfosV2Response
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.GetInfosV2Params
import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineInfoResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSourceException
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.offline.MessageInfos
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.net.HttpURLConnection

/**
 * transformer supplies mapWeather and mapAccountInfo, and either of them may return null.
 */
class OfflineInfosRepository2(
    dataSource: DataSource<GetInfosV2Params, NetworkResponse<JsonGetInfosV2Response>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val transformer: OfflineInfoMapper
) : DataRepository<GetInfosV2Params, NetworkResponse<JsonGetInfosV2Response>, OfflineInfoResult>(
    dataSource,
    cacheManager,
    exceptionLogger
), OfflineInfoApi {

    /**
     * The modes are WEATHER here, MESSAGES for refreshOfflineInfo and BALANCES for
     * checkOfflineInfo, and all three share the same error handling.
     */
    override fun getOfflineInfo(token: String, deviceId: String): OfflineInfoResult =
        fetchOfflineState(token, deviceId, GetInfosV2Params.Mode.WEATHER)

    override fun refreshOfflineInfo(token: String, deviceId: String): OfflineInfoResult =
        fetchOfflineState(token, deviceId, GetInfosV2Params.Mode.MESSAGES)

    // Authentication failures give an empty result, any other failure an unavailable one
    fun fetchOfflineState(
        token: String,
        deviceId: String,
        mode: GetInfosV2Params.Mode
    ): OfflineInfoResult = try {
        // Exceptions other than SimpleNetworkException and BnpNetworkException are not caught and
        // reach the caller.
        load(GetInfosV2Params(token, deviceId, mode))
    } catch (e: SimpleNetworkException) {
        // Only an ApimDataSourceException cause with code 401 or 403 gives Empty. For example, a
        // cause carrying 500, or a cause of any other type, gives Unavailable.
        when (val cause = e.cause) {
            is ApimDataSourceException ->
                if (cause.httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    cause.httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN)
                    OfflineInfoResult.Empty
                else OfflineInfoResult.Unavailable
            else -> OfflineInfoResult.Unavailable
        }
    } catch (e: BnpNetworkException) {
        // Catch clauses are tried in order, so this one only sees exceptions that are not a
        // SimpleNetworkException.
        OfflineInfoResult.Unavailable
    }

    override fun checkOfflineInfo(token: String, deviceId: String): OfflineInfoResult =
        fetchOfflineState(token, deviceId, GetInfosV2Params.Mode.BALANCES)

    /**
     * The key ignores the param, so requests for every mode, token and device share
     * ServiceEndpoint.GET_INFOS_V2.key.
     */
    override fun buildCacheKey(param: GetInfosV2Params): String = ServiceEndpoint.GET_INFOS_V2.key

    override fun transformResponse(response: NetworkResponse<JsonGetInfosV2Response>): OfflineInfoResult =
        when (response) {
            is NetworkResponse.ResponseWithCode -> {
                // A response that is not a ResponseWithCode, or that has a code other than 200,
                // gives Unavailable rather than an exception.
                when (response.httpCode) {
                    HttpURLConnection.HTTP_OK -> {
                        val result = response.response
                        // Both mapper results are computed before the choice is made. For example,
                        // weather present with accountInfo null gives
                        // OfflineAccountInfosMessagesWeather, and both null gives
                        // OfflineAccountInfosMessages with only the unread mail count.
                        OfflineInfoResult.BnpOfflineInfoData(
                            transformer.mapWeather(result).let { weather ->
                                transformer.mapAccountInfo(result).let { accountInfo ->
                                    when {
                                        weather != null && accountInfo != null -> MessageInfos.OfflineAccountInfosMessagesWeatherBalances(result.unreadMailCount, weather, accountInfo)
                                        weather != null -> MessageInfos.OfflineAccountInfosMessagesWeather(result.unreadMailCount, weather)
                                        accountInfo != null -> MessageInfos.OfflineAccountInfosMessagesBalances(result.unreadMailCount, accountInfo)
                                        else -> MessageInfos.OfflineAccountInfosMessages(result.unreadMailCount)
                                    }
                                }
                            }
                        )
                    }
                    else -> OfflineInfoResult.Unavailable
                }
            }
            else -> OfflineInfoResult.Unavailable
        }
}
