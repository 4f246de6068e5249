/*
 * Sends a POST with a small JSON body and a "channel" header to the service URI, then maps the
 * JSON reply into the response model. The raw body is also handed to the shared global error
 * manager; if it recognises an error and answers with a retry action, the same request is sent
 * once more and that reply replaces the first. Timeouts and other I/O failures are rethrown as
 * DataSource network exceptions.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteRequest
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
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

class AskAuthentForteDataSource :
    AbstractDataSource<Unit, JsonAskAuthentForteResponseFromDatasource>() {
    override fun execute(param: Unit): JsonAskAuthentForteResponseFromDatasource {
        val request = Request.Builder()
            .setUri(serviceUri)
            .addHeader("channel", "02")
            .post(
                objectMapper.writeValueAsString(
                    JsonAskAuthentForteRequest(
                        "02",
                        true,
                    ),
                )
                    .toRequestBody(JSON_MEDIA_TYPE),
            )
            .build()
        // SocketTimeoutException is an IOException, so its catch must stay first, or timeouts
        // would be reported as plain network errors.
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the whole body without consuming it, so the stream can still be
            // mapped below while the error parser gets the text.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            // A missing body raises BnppEmptyResponseException instead of returning a null model.
            var mappedResponse =
                response.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        JsonAskAuthentForteResponseFromDatasource::class.java,
                    )
                } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(
                bodyString,
            )
            // Unknown means no global error was recognised, and the first mapping is returned
            // unchanged.
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // The request is sent once more when the error handler asks for a retry
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and its reply is not checked again by the error
                        // manager. Any other action keeps the first mapping.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        mappedResponse = retryResponse.body?.byteStream()?.let {
                            objectMapper.readValue(
                                it,
                                JsonAskAuthentForteResponseFromDatasource::class.java,
                            )
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            mappedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
