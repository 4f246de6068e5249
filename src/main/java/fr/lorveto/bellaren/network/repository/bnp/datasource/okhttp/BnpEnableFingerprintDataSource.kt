/*
 * Sends a BnpEnableFingerprintRequestBody as a JSON POST to serviceUri and returns the reply
 * parsed as BnpEnableFingerprintResponse. The first reply is both parsed and kept as raw text, and
 * the text goes to globalErrorManager. A SuccessWithRetry outcome replays the request once, and
 * its parsed reply then becomes the result. Timeouts and other I/O failures are rethrown wrapped
 * in NetworkTimeoutException or NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class BnpEnableFingerprintDataSource :
    AbstractDataSource<BnpEnableFingerprintRequestBody, BnpEnableFingerprintResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BnpEnableFingerprintRequestBody):
            BnpEnableFingerprintResponse {

        // param is turned into a JSON string by objectMapper and posted with JSON_MEDIA_TYPE as
        // its content type.
        val request =
            Request.Builder()
                .setUri(serviceUri)
                .post(
                    objectMapper.writeValueAsString(param)
                        .toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            var result: BnpEnableFingerprintResponse
            // Each execution needs its own Call, which is why the retry below asks client for a
            // new one from the same request.
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking leaves the response source unread, so the same bytes feed both the raw text
            // used for error parsing and the stream parsed just below.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val responseRawText = peekBody.string()
            result = response.body?.byteStream()?.let {
                objectMapper.readValue(it, BnpEnableFingerprintResponse::class.java)
            }
                ?: throw  BnppEmptyResponseException(className)

            when (val globalError = globalErrorManager.parseErrorType(responseRawText)) {
                is ErrorType.Unknown -> {
                    // Get result
                }
                else -> {
                    // Actions other than SuccessWithRetry fall into else and leave the first
                    // parsed result in place.
                    when (globalErrorManager.handleError(globalError)) {
                        // Replay request
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Replay request
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            // The retried reply is not checked for a global error again, so
                            // execute never sends the request more than twice.
                            result = retryResponse.body?.byteStream()
                                ?.let {
                                    objectMapper.readValue(it,
                                        BnpEnableFingerprintResponse::class.java)
                                }
                                ?: throw BnppEmptyResponseException(className)
                        }
                        else -> Unit
                    }
                }
            }

            return result
        }  catch (e: SocketTimeoutException) {
            // This clause comes before IOException because a timeout is also an IOException and
            // has to map to NetworkTimeoutException.
            throw NetworkTimeoutException(e)
        }  catch (e: IOException) {
            throw NetworkException(e)
        }
    }

}
