/*
 * Requests an Inbenta authorization by POSTing the given request object, serialized to JSON with
 * the shared ObjectMapper, to the configured service URI. The API key from InbentaCredentials goes
 * in the x-inbenta-key header. The JSON reply is parsed and its raw text passed to the global
 * error handler. When the handler answers SuccessWithRetry, the same request is sent once more and
 * its parse is returned instead. Timeouts and other IO errors are rethrown as the DataSource
 * exceptions.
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
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class InbentaKeyedAuthorizationDataSource(
    private val credentials: InbentaCredentials
) :
    AbstractDataSource<JsonInbentaAuthorizationRequest, JsonInbentaAuthorizationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonInbentaAuthorizationRequest): JsonInbentaAuthorizationResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .header(
                "x-inbenta-key",
                credentials.apiKey
            )
            .post(
                objectMapper.writeValueAsString(param)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        return try {
            @Suppress("BlockingMethodInNonBlockingContext")
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, leaving the stream for the parse
            // below and the text for the error check.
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
            // Listed before the IOException catch because SocketTimeoutException extends
            // IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
