/*
 * Sends a GET to the URL given as the parameter and parses the JSON body into a
 * JsonCrossSellResponse with the inherited objectMapper. After that first parse, the raw body text
 * goes to globalErrorManager. If it reports a known error type and returns SuccessWithRetry, the
 * same request is sent once more, and the retry's body replaces the first result. Socket timeouts
 * and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.valtalia.gedeo.crosssell

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.valtalia.gedeo.crosssell.repository.JsonCrossSellResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

/**
 * Cross Sell DataSource
 */
internal class CrossSellDataSource : AbstractDataSource<String, JsonCrossSellResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonCrossSellResponse {
        val okHttpClient = client.newBuilder().build()

        // Calling newCall(...).request() only gives back the built Request, and no network call is
        // made here.
        val request = okHttpClient.newCall(
            Request.Builder()
                .url(param)
                .get()
                .build()
        ).request()

        var response: JsonCrossSellResponse
        try {
            // Only the request is reused from the client built above; the call runs on a client
            // from client.
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)
            // peekBody copies the body text without consuming the stream, so byteStream below can
            // still be parsed. Long.MAX_VALUE lifts the size cap.
            val responseString = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            // A missing body and a null parse result both end in BnppEmptyResponseException.
            val body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response =
                objectMapper.readValue(
                    body.byteStream(),
                    JsonCrossSellResponse::class.java
                ) ?: throw BnppEmptyResponseException(
                    serviceName
                )

            // Only the first response's text is checked, and the retry response is never passed to
            // parseErrorType.
            val gemErrorType = globalErrorManager.parseErrorType(responseString)
            if (gemErrorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(gemErrorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryOkHttpResponse =
                            FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryOkHttpResponse)
                        val retryBody = retryOkHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response =
                            objectMapper.readValue(
                                retryBody.byteStream(),
                                JsonCrossSellResponse::class.java
                            ) ?: throw BnppEmptyResponseException(
                                serviceName
                            )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response
    }
}
