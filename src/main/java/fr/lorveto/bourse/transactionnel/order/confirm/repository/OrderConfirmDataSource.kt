/*
 * Posts an order confirmation request as JSON through the Firebase-instrumented OkHttp client and
 * parses the reply into JsonOrderConfirmResponse. The raw body is also passed to the global error
 * manager. When its handling asks for a retry, the same request is sent once more and that reply
 * replaces the first. Timeouts and other I/O failures are rethrown as DataSource network
 * exceptions.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OrderConfirmDataSource : AbstractDataSource<JsonOrderConfirmRequest, JsonOrderConfirmResponse>() {

    override fun execute(param: JsonOrderConfirmRequest): JsonOrderConfirmResponse =
        with(Request.Builder().setUri(serviceUri)) {
            // The request is serialized with the shared objectMapper and posted as the JSON body.
            val requestPayload = objectMapper.writeValueAsString(param)
            post(requestPayload.toRequestBody(JSON_MEDIA_TYPE))
        }.build().let { request ->
            try {
                FirebasePerfOkHttpClient.execute(client.newCall(request)).also { checkResponse(it) }.let { response ->
                    val rawResponseBody = response.peekBody(Long.MAX_VALUE).string()
                    var formattedResponse =
                        response.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonOrderConfirmResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                        } ?: throw BnppEmptyResponseException(serviceName)

                    // An Unknown error type means no global error was recognized, and the first
                    // parsed reply is kept.
                    when (val errorType = globalErrorManager.parseErrorType(rawResponseBody)) {
                        is ErrorType.Unknown -> null
                        else -> {
                            when (globalErrorManager.handleError(errorType)) {
                                // Only SuccessWithRetry resends the already built request. Its
                                // reply is not checked again for global errors, and every other
                                // action keeps the first reply.
                                GlobalErrorAction.SuccessWithRetry -> {
                                    // retry once
                                    formattedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request)).also { checkResponse(it) }.body?.byteStream()?.let {
                                        objectMapper.readValue(it, JsonOrderConfirmResponse::class.java)
                                            ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)
                                }
                                else -> null
                            }
                        }
                    }
                    formattedResponse
                }

            } catch (e: SocketTimeoutException) {
                // This catch comes before IOException because SocketTimeoutException is a subclass
                // of it; timeouts therefore map to the distinct timeout exception.
                throw DataSource.NetworkTimeoutException(e)
            } catch (e: IOException) {
                throw DataSource.NetworkException(e)
            }
        }
}
