/*
 * Fetches the cashback brands list over HTTP, optionally filtered by a universe, and parses it
 * with the inherited object mapper. The raw body text is also checked by the global error manager.
 * When it finds a known error type and its handling returns SuccessWithRetry, the same request is
 * sent once more and that parsed result is returned instead. A null body or null parse result
 * throws BnppEmptyResponseException. Socket timeouts and other I/O failures are rethrown as the
 * DataSource network exceptions.
 */
package fr.lorveto.cashback.core.brands.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class BrandsRemoteDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String?, JsonCashbackBrandsResponse>(
    apimMediaHeaderGenerator
) {

    /**
     * A null param returns the service URI unchanged; "42" appends universeID=42 as a query
     * parameter.
     */
    fun buildUri(param: String?) = with(serviceUri.buildUpon()) {
        param?.let { appendQueryParameter(UNIVERSE_ID_PARAM, param) }
        build()
    }

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String?): JsonCashbackBrandsResponse {
        val request = createRequestBuilder().setUri(buildUri(param)).build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the mapper below can still read
            // the stream.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: JsonCashbackBrandsResponse =
                objectMapper.readValue(body.byteStream(), JsonCashbackBrandsResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // Error detection runs on the raw text even after a successful parse, since an error
            // payload can still deserialize into the response type.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The retry reuses the same request object and happens at most once; its raw
                    // body is not checked for errors again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The call is replayed once and its result replaces the first one
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), JsonCashbackBrandsResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val UNIVERSE_ID_PARAM = "universeID"
    }
}
