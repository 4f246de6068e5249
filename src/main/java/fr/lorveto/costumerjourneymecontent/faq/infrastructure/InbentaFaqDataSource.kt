/*
 * Loads Inbenta FAQ entries with a GET on the configured service URI, asking for 15 through the
 * length query parameter, and parses the JSON reply. The raw body also goes to the shared global
 * error handler. On SuccessWithRetry the same request is sent a second time and its parse replaces
 * the first. Socket timeouts and other IO errors become the DataSource timeout and network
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
import java.io.IOException
import java.net.SocketTimeoutException

class InbentaFaqDataSource : AbstractDataSource<Unit, JsonInbentaFAQResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonInbentaFAQResponse {
        // buildUpon returns a new Uri, so serviceUri itself is unchanged. A base ending in /faq
        // gives a request ending in /faq?length=15.
        val uri = serviceUri.buildUpon().appendQueryParameter("length", 15.toString()).build()

        val request = Request.Builder()
            .setUri(uri)
            .get()
            .build()

        return try {
            @Suppress("BlockingMethodInNonBlockingContext")
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the same stream can still be
            // parsed below.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(
                body.byteStream(),
                JsonInbentaFAQResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(rawResponse)) {
                is ErrorType.Unknown -> Unit
                else -> {
                    // Only SuccessWithRetry triggers a second call; every other action returns the
                    // first parse.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            client.newCall(request).run {
                                @Suppress("BlockingMethodInNonBlockingContext")
                                val response = FirebasePerfOkHttpClient.execute(this)
                                checkResponse(response)
                                val body = response.body ?: throw BnppEmptyResponseException(serviceName)
                                parsedResponse = objectMapper.readValue(
                                    body.byteStream(),
                                    JsonInbentaFAQResponse::class.java
                                ) ?: throw BnppEmptyResponseException(serviceName)
                            }
                        }
                        else -> Unit
                    }
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            // Caught before IOException because SocketTimeoutException extends it and must map to
            // the timeout exception.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
