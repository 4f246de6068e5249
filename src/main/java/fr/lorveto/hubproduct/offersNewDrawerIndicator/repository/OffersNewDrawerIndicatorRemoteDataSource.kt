/*
 * Fetches the indicator configuration with one GET to serviceUri through the Firebase Performance
 * OkHttp wrapper, then parses the body with Jackson. The global error manager then inspects the
 * raw JSON. When the manager answers SuccessWithRetry, the same request is sent again, and its
 * parsed body replaces the first result. Timeouts and other I/O failures are rethrown as
 * DataSource network exceptions.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

internal class OffersNewDrawerIndicatorRemoteDataSource : AbstractDataSource<Unit, JsonOffersNewDrawerIndicatorResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonOffersNewDrawerIndicatorResponse {
        val request: Request = Request.Builder().setUri(serviceUri).get().build()
        var result: JsonOffersNewDrawerIndicatorResponse
        try {
            val resp: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(resp)
            // peekBody buffers a copy of the body first, so the raw JSON is still available for
            // error parsing after Jackson consumes the stream below.
            val jsonBody = resp.peekBody(Long.MAX_VALUE).string()
            val body = resp.body ?: throw BnppEmptyResponseException(serviceName)
            result = objectMapper.readValue(body.byteStream(), JsonOffersNewDrawerIndicatorResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // The error type is parsed only from the first response; a retried response is not
            // checked again.
            val globalErrorType = globalErrorManager.parseErrorType(jsonBody)
            if (globalErrorType !is ErrorType.Unknown) {
                val globalErrorAction: GlobalErrorAction = globalErrorManager.handleError(globalErrorType)
                // The global error handling may ask for the same request to be sent once more
                if (globalErrorAction === GlobalErrorAction.SuccessWithRetry) {
                    val respRetry: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(respRetry)
                    val bodyRetry = respRetry.body ?: throw BnppEmptyResponseException(serviceName)
                    result = objectMapper.readValue(bodyRetry.byteStream(), JsonOffersNewDrawerIndicatorResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return result
    }
}
