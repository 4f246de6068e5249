package fr.lorveto.oneprev.oneprevsolution.riskactivities.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Remote data source responsible for fetching risk activities.
 *
 * This class handles:
 * - HTTP request execution via configured client
 * - Deserialization of raw JSON response into [JsonOnePrevRiskActivitiesResponse]
 * - Detection of global errors and optional retry logic
 * - Translation of low-level exceptions into domain-specific ones
 *
 * Extends [AbstractDataSource] to reuse shared infrastructure like error handling and retry flow.
 */
class RiskActivitiesRemoteDataSource :
    AbstractDataSource<Unit, JsonOnePrevRiskActivitiesResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonOnePrevRiskActivitiesResponse {
        var result: JsonOnePrevRiskActivitiesResponse? = null

        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            // The first response is checked for a global error before its parse failure is reported.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be read below
            // and the copy passed to the error resolver.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val errorType = globalErrorManager.parseErrorType(responseString)
            // A missing body or a null parse result raises BnppEmptyResponseException, which is
            // outside the IOException catch and propagates as is.
            response.body?.let { body ->
                result = try {
                    objectMapper.readValue(
                        body.byteStream(),
                        JsonOnePrevRiskActivitiesResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                } catch (e: IOException) {
                    // A global-error payload may not match the expected shape; it is handled below.
                    if (errorType is ErrorType.Unknown) throw e
                    null
                }
            } ?: throw BnppEmptyResponseException(serviceName)

            // Unknown means no global error was recognised, and the first parse is kept.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same request is sent once more, and its parsed body replaces the
                        // first result. Any other action keeps the first result.
                        val newResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(newResponse)

                        newResponse.body?.let { body ->
                            result = objectMapper.readValue(
                                body.byteStream(),
                                JsonOnePrevRiskActivitiesResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be caught first to be reported
            // as a timeout.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // A result still null here comes from a global-error payload that was not retried.
        return result ?: throw BnppEmptyResponseException(serviceName)
    }
}
