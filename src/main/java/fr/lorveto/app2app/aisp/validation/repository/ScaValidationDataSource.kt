/*
 * Sends a PUT that validates an SCA step, with the scaId placed in the service URI and only the
 * credential in a JSON body, and parses the JSON reply. After checkResponse, the body is peeked
 * into a string so the global error manager can inspect it while the original stream is parsed. If
 * the manager answers SuccessWithRetry, the same request is sent once more and its parsed body is
 * returned instead. Timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.app2app.aisp.validation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class ScaValidationDataSource(headerGenerator: MediaHeaderGenerator)
    : ApimDataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse>(headerGenerator) {

    companion object {
        /**
         * Token replaced literally by the scaId in the service URI; for example
         * ".../sca/{scaId}/validate" with scaId "42" becomes ".../sca/42/validate", and a URI
         * without the token is left unchanged.
         */
        private const val SCA_ID_PATH_PARAM = "{scaId}"
    }

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: App2AppScaValidateRequest): JsonApp2AppScaValidateResponse {
        // The request is built once so that the retry below sends exactly the same URL and body.
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace(SCA_ID_PATH_PARAM, param.scaId))
            .put(
                objectMapper.writeValueAsString(JsonApp2AppScaValidateRequest(credential = param.credential))
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            ).build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // peekBody copies the body without consuming it, so the byteStream read next still
            // sees the full content and both readers work on the same bytes.
            val responseBodyBackup = response.peekBody(Long.MAX_VALUE).string()

            // A null body throws before any error parsing, so an empty reply never reaches the
            // global error manager.
            var parsedResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonApp2AppScaValidateResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // A global error found in the body may require the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyBackup)
            // Unknown means no global error was recognised, and the first parsed response is
            // returned as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry is made at most once: its body is not checked for global
                        // errors again, and an empty retry body also throws
                        // BnppEmptyResponseException.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonApp2AppScaValidateResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
