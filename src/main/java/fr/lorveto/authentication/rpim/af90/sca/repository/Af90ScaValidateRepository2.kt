/*
 * Validates an SCA step with a PUT request: the scaId fills the {scaId} placeholder in the service
 * URI, and only the credential goes into the JSON body. The response is checked and its body
 * parsed, while a peeked copy of that body goes to the global error manager. If handling that
 * error gives SuccessWithRetry, the same request is sent once more and its parsed body is returned
 * instead. Timeouts and other I/O failures are rethrown as the data source's network exceptions.
 */
package fr.lorveto.authentication.rpim.af90.sca.repository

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
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class Af90ScaValidateRepository2(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse>(apimMediaHeaderGenerator) {
    companion object

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Af90ScaValidateRequest): JsonAf90ScaValidateResponse {
        // The placeholder is replaced as plain text, so if the URI has no {scaId} token the id is
        // not sent at all.
        val request: Request = createRequestBuilder()
            .url(
                serviceUri.toString()
                    .replace("{scaId}", param.scaId)
            )
            .put(
                objectMapper.writeValueAsString(
                    JsonAf90ScaValidateRequest(
                        credential = param.credential,
                    )
                ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be read for
            // parsing below.
            val body = response.peekBody(Long.MAX_VALUE).string()
            val result = response.body
                ?.byteStream()
                ?.let { objectMapper.readValue(it, JsonAf90ScaValidateResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            // An Unknown type returns the first parsed result, and so does any handler action
            // other than SuccessWithRetry.
            when (val apimError = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> result
                else -> when (globalErrorManager.handleError(apimError)) {
                    // The request is sent once more when the error handler asks for a retry
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried body is not passed to the error manager again, and an empty
                        // retry body raises the same empty-response exception.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)

                        return retryResponse.body
                            ?.byteStream()
                            ?.let { objectMapper.readValue(it, JsonAf90ScaValidateResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> result
                }
            }

        } catch (timeoutException: SocketTimeoutException) {
            // This catch must come before the IOException one, since SocketTimeoutException is a
            // subclass and would otherwise be reported as a plain network error.
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }
}
