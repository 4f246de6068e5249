/*
 * Sends a body-less PUT that carries the caller as a header and parses the reply into
 * JsonDematDesactivateResponse. It then lets the shared global error manager inspect the raw body
 * text. If that manager asks for SuccessWithRetry, the same request is sent once more and that
 * parsed body is returned instead; any other action keeps the first result. Timeouts and other I/O
 * failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.demat.deactivation.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.demat.deactivation.domain.DematDeactivateRequest
import fr.lorveto.demat.deactivation.domain.JsonDematDesactivateResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class DematDeactivationDataSource (apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<DematDeactivateRequest, JsonDematDesactivateResponse>(apimMediaHeaderGenerator) {

    companion object {
        private const val CHANNEL: String = "mobile"
    }

    /** {@inheritDoc} */
    override fun getChannel(): String = CHANNEL

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: DematDeactivateRequest): JsonDematDesactivateResponse {
        // The PUT body is empty with no media type, so only the Caller header and the service URI
        // carry data.
        val request = createRequestBuilder()
            .addHeader("Caller", param.caller)
            .setUri(serviceUri)
            .put(ByteArray(0)
                .toRequestBody(null))
            .build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the whole body into memory without consuming it, so the error check
            // below can still read the text after the stream has been parsed.
            var bodyResponse = response.peekBody(Long.MAX_VALUE).string()
            // A missing body and a null result from the mapper both end in
            // BnppEmptyResponseException.
            val parsedResponse = response.body?.let {
                objectMapper.readValue(
                    it.byteStream(),
                    JsonDematDesactivateResponse::class.java
                )
                    ?: throw BnppEmptyResponseException(serviceName)
            }?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(bodyResponse)

            if ( errorType !is ErrorType.Unknown ) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                            // The retried reply is checked and parsed but not inspected for global
                            // errors again, so at most two calls are made.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            response.body?.let {
                                return objectMapper.readValue(
                                    it.byteStream(),
                                    JsonDematDesactivateResponse::class.java
                                )
                                    ?: throw BnppEmptyResponseException(serviceName)
                            }?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
