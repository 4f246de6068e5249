/*
 * Fetches an Inbenta authorization response with a GET on the configured service URI and parses it
 * from JSON. The raw body is also handed to the shared global error handler. If it finds an error
 * and the handler answers SuccessWithRetry, the same request is sent once more and that second
 * parse becomes the result. Timeouts and other IO failures are rethrown as the DataSource timeout
 * and network exceptions.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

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

internal class InbentaAuthorizationDataSource :
    AbstractDataSource<JsonInbentaAuthorizationRequest, JsonInbentaAuthorizationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonInbentaAuthorizationRequest): JsonInbentaAuthorizationResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()
        return try {
            @Suppress("BlockingMethodInNonBlockingContext")
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below while the text is checked for a global error.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(
                body.byteStream(),
                JsonInbentaAuthorizationResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(rawResponse)) {
                is ErrorType.Unknown -> Unit
                else -> {
                    // Any action other than SuccessWithRetry keeps the first parsed response.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            client.newCall(request).run {
                                @Suppress("BlockingMethodInNonBlockingContext")
                                val response = FirebasePerfOkHttpClient.execute(this)
                                checkResponse(response)
                                val body = response.body ?: throw BnppEmptyResponseException(serviceName)
                                parsedResponse = objectMapper.readValue(
                                    body.byteStream(),
                                    JsonInbentaAuthorizationResponse::class.java
                                ) ?: throw BnppEmptyResponseException(serviceName)
                            }
                        }
                        else -> Unit
                    }
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it is caught first to map to the
            // timeout exception rather than the generic one.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
