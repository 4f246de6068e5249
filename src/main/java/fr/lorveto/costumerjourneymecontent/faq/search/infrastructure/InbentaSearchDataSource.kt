/*
 * Sends an FAQ search as a JSON POST and returns the mapped FAQ response, sending the same request
 * once more if the global error handler asks for it. The parameter is serialized with the
 * inherited objectMapper and posted with a fixed source header through a Firebase
 * Performance-wrapped OkHttp call. The body is then read twice: a peeked text copy is used for
 * error detection, and the stream is used for mapping. Timeouts and other I/O failures are
 * rethrown as DataSource exceptions.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.JsonInbentaFAQResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class InbentaSearchDataSource : AbstractDataSource<JsonInbentaSearchRequest, JsonInbentaFAQResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonInbentaSearchRequest): JsonInbentaFAQResponse {
        val builder = Request.Builder()
            .setUri(serviceUri)
            .addHeader("x-inbenta-source", "part_faq_reclamation_mob")
        val json = objectMapper.writeValueAsString(param)
        val body: RequestBody = json.toRequestBody(JSON_MEDIA_TYPE)
        val request = builder.post(body).build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody(Long.MAX_VALUE) copies the whole body without consuming it, so the stream
            // can still be mapped below.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()
            // A null body throws BnppEmptyResponseException carrying the service name instead of
            // yielding an empty result.
            var jsonResponse: JsonInbentaFAQResponse = response.body?.let { responseBody ->
                objectMapper.readValue(
                    responseBody.byteStream(),
                    JsonInbentaFAQResponse::class.java
                )
            } ?: throw BnppEmptyResponseException(serviceName)
            // Only an error type other than Unknown is handled; the first mapped response is kept
            // unless the handler answers SuccessWithRetry.
            when (val errorType = globalErrorManager.parseErrorType(peekBody)) {
                is ErrorType.Unknown -> Unit
                else -> {
                    // The global error handler may ask for the request to be sent once more
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry reuses the same Request and its result is not parsed for
                            // errors again, so at most one resend happens per call.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            jsonResponse = response.body?.let { responseBody ->
                                objectMapper.readValue(
                                    responseBody.byteStream(),
                                    JsonInbentaFAQResponse::class.java
                                )
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> Unit
                    }
                }
            }
            return jsonResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay first or timeouts
            // would become NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
