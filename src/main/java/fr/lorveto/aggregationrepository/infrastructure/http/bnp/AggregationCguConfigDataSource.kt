/*
 * Fetches the aggregation terms version configuration with a GET on serviceUri and decodes the
 * JSON body into AggregationCguVersionsJsonResponse. The same body is also read as text and passed
 * to the shared globalErrorManager. If that manager finds a known error and answers
 * SuccessWithRetry, the one built request is sent a second time and its body replaces the first
 * result. A missing body or a null decode result becomes BnppEmptyResponseException, a socket
 * timeout becomes NetworkTimeoutException, and any other I/O failure becomes NetworkException.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.bnp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.aggregationrepository.infrastructure.model.AggregationCguVersionsJsonResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class AggregationCguConfigDataSource :
    AbstractDataSource<Unit, AggregationCguVersionsJsonResponse>() {

    /**
     * @throws BnppEmptyResponseException
     * @throws DataSource.NetworkTimeoutException
     * @throws DataSource.NetworkException
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): AggregationCguVersionsJsonResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody buffers a copy of the whole body (Long.MAX_VALUE sets no size limit)
            // without consuming it, so readValue below can still stream the original bytes.
            val stringResponse = response.peekBody(Long.MAX_VALUE).string()
            val responseBody =
                (response.body ?: throw BnppEmptyResponseException(serviceName))
            var responseObject: AggregationCguVersionsJsonResponse

            responseObject =
                objectMapper.readValue(
                    responseBody.byteStream(),
                    AggregationCguVersionsJsonResponse::class.java
                )
                    ?: throw BnppEmptyResponseException(serviceName)

            // The error check runs on the first response's text after decoding has already
            // succeeded; ErrorType.Unknown means nothing is recognised, and the first decoded
            // object is returned unchanged.
            globalErrorManager.parseErrorType(stringResponse).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // Only SuccessWithRetry leads to a second call. Any other action keeps the
                        // first object. The retried body is decoded but is not checked for errors
                        // again, so there is at most one retry.
                        GlobalErrorAction.SuccessWithRetry -> {
                            // retry
                            response =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            val responseBody2 = response.body
                                ?: throw BnppEmptyResponseException(serviceName)

                            responseObject =
                                objectMapper.readValue(
                                    responseBody2.byteStream(),
                                    AggregationCguVersionsJsonResponse::class.java
                                )
                                    ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }

            responseObject
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
