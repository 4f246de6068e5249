/*
 * Sends a KeypassPhoneNumberParams as a JSON POST to the inherited serviceUri and returns the
 * KeypassPhoneNumberResponse parsed from the reply. The request is built before the try, so an
 * exception thrown while building it propagates unchanged, and only failures from the call onward
 * are mapped. After parsing, the raw reply text goes to the global error manager. If it answers
 * SuccessWithRetry, execute resends the request and returns the second parse.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberParams
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class KeypassPhoneNumberDataSource :
    AbstractDataSource<KeypassPhoneNumberParams, KeypassPhoneNumberResponse>() {

    override fun execute(param: KeypassPhoneNumberParams): KeypassPhoneNumberResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        // Only exceptions raised from here on are mapped. A failure while serialising param above
        // propagates as it is.
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The peeked copy must be taken before the body stream is read below, since that
            // stream can be consumed only once.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: KeypassPhoneNumberResponse =
                objectMapper.readValue(responseBody.byteStream(), KeypassPhoneNumberResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error handling asks to run the request once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the original request, so the same payload is posted
                        // again unchanged.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), KeypassPhoneNumberResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // A timeout on either the first call or the retry ends here.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

}
