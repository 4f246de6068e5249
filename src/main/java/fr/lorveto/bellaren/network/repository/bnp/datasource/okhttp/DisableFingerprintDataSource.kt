/*
 * Disables fingerprint login by POSTing the given body as JSON, passing the HTTP response to
 * checkResponse and reading it into BnpDisableFingerprintResponse. The raw body text is also
 * handed to globalErrorManager; when it holds a recognised error and handling returns
 * SuccessWithRetry, the same request is sent once more and its parsed reply replaces the first
 * one. Timeouts become NetworkTimeoutException and other I/O failures NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintResponse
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

internal class DisableFingerprintDataSource : AbstractDataSource<BnpDisableFingerprintRequestBody, BnpDisableFingerprintResponse>() {

    @Suppress("ThrowsCount")
    override fun execute(param: BnpDisableFingerprintRequestBody): BnpDisableFingerprintResponse {
        val httpRequest = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // A var because the retry branch may replace the first parsed response.
        var bmmResponse: BnpDisableFingerprintResponse
        try {
            val httpCall = client.newCall(httpRequest)
            val httpResponse = FirebasePerfOkHttpClient.execute(httpCall)
            checkResponse(httpResponse)
            // peekBody copies the body without consuming it, so the byte stream below can still be
            // deserialized; reading the body itself as a string here would leave nothing for
            // objectMapper.
            val stringBody = httpResponse.peekBody(Long.MAX_VALUE).string()
            bmmResponse = objectMapper.readValue<BnpDisableFingerprintResponse>(
                httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                BnpDisableFingerprintResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Error detection works on the raw text, not the parsed object; ErrorType.Unknown
            // means no recognised global error, and the first response is returned unchanged.
            globalErrorManager.parseErrorType(stringBody).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // An OkHttp Call runs only once, so a new Call is made from the same
                            // Request, resending the identical body; the retried reply is not
                            // checked for errors again, so there is at most one retry.
                            val newHttpCall = client.newCall(httpRequest)
                            val newHttpResponse = FirebasePerfOkHttpClient.execute(newHttpCall)
                            checkResponse(newHttpResponse)
                            bmmResponse = objectMapper.readValue<BnpDisableFingerprintResponse>(
                                newHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                BnpDisableFingerprintResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the IOException one to be reached.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return bmmResponse
    }

}
