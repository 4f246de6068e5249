/*
 * Sends one validation attempt as an HTTP PUT and returns the parsed JSON response, replaying the
 * request once when the shared global error handling asks for it. The request is built once and
 * reused for the replay, and calls go through FirebasePerfOkHttpClient. Timeouts and other I/O
 * failures are rethrown as DataSource network exceptions, and a missing or null body as
 * BnppEmptyResponseException.
 */
package fr.lorveto.pisp.validation.repository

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

class ScaValidateRemoteDataSource(
    headerGenerator: MediaHeaderGenerator,
) : ApimDataSource<PispScaValidateRequest, JsonPispScaValidateResponse>(
    headerGenerator,
) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: PispScaValidateRequest): JsonPispScaValidateResponse {
        // The "{scaId}" placeholder in serviceUri is replaced as plain text, while the credential
        // is serialized into the JSON body.
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace("{scaId}", param.scaId))
            .addHeader(CONTENT_TYPE_HEADER, CONTENT_TYPE_JSON)
            .put(
                objectMapper.writeValueAsString(JsonPispScaValidateRequest(param.credential))
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE),
            )
            .build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the whole body without consuming it, so the same bytes can be read
            // once as text for error detection and again as a stream for parsing.
            val json = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonPispScaValidateResponse::class.java,
            ) ?: throw BnppEmptyResponseException(serviceName)
            // The error type is read from the first response only. A replayed response is parsed
            // but not checked again, so there is at most one replay. If handleError asks for
            // anything other than a retry, the first parsed response is returned.
            val errorType = globalErrorManager.parseErrorType(json)
            if (errorType !is ErrorType.Unknown) {
                // Replays the request when the global error handling asks for a retry
                if (globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)
                    parsedResponse = objectMapper.readValue(
                        response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                        JsonPispScaValidateResponse::class.java,
                    ) ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // be mapped to NetworkTimeoutException instead of NetworkException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_JSON = "application/json"
    }
}
