/*
 * Posts a cancel-order initialisation request as JSON to the service URI and maps the reply to a
 * JsonCancelOrderResponse. The first reply's body is read twice: peeked as text for the shared
 * global error manager, then streamed for deserialisation. When the manager answers
 * SuccessWithRetry, the same request is sent again and that reply replaces the first result.
 * Network failures are rewrapped as DataSource exceptions.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class InitCancelOrderRemoteDataSource : AbstractDataSource<JsonInitCancelOrderRequest, JsonCancelOrderResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonInitCancelOrderRequest): JsonCancelOrderResponse {

        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        var finalResponse: JsonCancelOrderResponse
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // Raw copy of the body, used to look for a global error
            val responseBody = response.peekBody(Long.MAX_VALUE)
                .string()

            // The peek above must come first because byteStream consumes the body; a null body and
            // a null mapped value both end in BnppEmptyResponseException.
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            finalResponse = objectMapper.readValue(body.byteStream(), JsonCancelOrderResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseBody)

            // Unknown means no global error was recognised in the raw text, so the first parsed
            // response is returned unchanged.
            if (errorType is ErrorType.Unknown) {
                return finalResponse
            } else {
                val action = globalErrorManager.handleError(errorType)

                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The request built once above is reused here; this reply goes through
                        // checkResponse but gets no second global error parse.
                        val secondaryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(secondaryResponse)
                        val secondaryBody = secondaryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        finalResponse =
                            objectMapper.readValue(secondaryBody.byteStream(), JsonCancelOrderResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // No retry for the other actions
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch must come before the IOException one, since SocketTimeoutException is a
            // subclass and would otherwise be reported as a plain network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return finalResponse
    }
}
