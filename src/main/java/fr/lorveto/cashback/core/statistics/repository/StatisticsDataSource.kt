/*
 * Fetches cashback statistics over HTTP, sending the Boolean parameter as a byMonth query flag. A
 * 204 reply becomes ResponseOnlyCode204 without any body being read. Any other checked reply first
 * has its body shown to the global error manager, which may ask for a single retry, and the body
 * is then parsed with Jackson into ResponseWithCode. Timeouts and other I/O failures are rethrown
 * as the DataSource network exceptions.
 */
package fr.lorveto.cashback.core.statistics.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import java.io.IOException
import java.net.SocketTimeoutException

class StatisticsDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Boolean, NetworkResponse<JsonCashbackStatisticsResponse>>(apimMediaHeaderGenerator) {

    companion object {
        private const val PARAM_BY_MONTH = "byMonth"
    }

    override fun execute(param: Boolean): NetworkResponse<JsonCashbackStatisticsResponse> {
        val requestBuilder = createRequestBuilder()
        // For param = true the query string gains byMonth=true, and for false it gains
        // byMonth=false.
        val serviceUrl: Uri = serviceUri.buildUpon()
            .appendQueryParameter(PARAM_BY_MONTH, param.toString())
            .build()
        val request = requestBuilder.setUri(serviceUrl).build()
        try {
            // The call goes through the Firebase Performance wrapper, so it is recorded as a
            // monitored network request.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            if (response.code == 204) {
                return NetworkResponse.ResponseOnlyCode204(httpCode = response.code)
            } else {
                // peekBody reads a copy without consuming the stream, so bodyOrThrow below can
                // still read the original body.
                val content = response.peekBody(Long.MAX_VALUE).string()
                // Only a recognised error type triggers an action; Unknown means the first response
                // body is parsed and kept as is.
                val errorType = globalErrorManager.parseErrorType(content)
                var body = response.bodyOrThrow()
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // Replays the same request once and keeps the new body
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry reuses the same request and runs once; its body replaces
                            // the first body, but the returned code stays the first response's code.
                            body = client.newCall(request).executeAndCheck().bodyOrThrow()
                        }
                        else -> Unit
                    }
                }
                return NetworkResponse.ResponseWithCode(
                    response = objectMapper.readValueNotNull<JsonCashbackStatisticsResponse>(body.byteStream()),
                    httpCode = response.code
                )
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one: SocketTimeoutException is a
            // subclass of IOException, so swapping the two would report timeouts as generic
            // network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
