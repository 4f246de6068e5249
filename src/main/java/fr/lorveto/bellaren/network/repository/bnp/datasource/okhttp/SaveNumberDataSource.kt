/*
 * Saves a phone number by serializing the given BnppSaveNumberParameter straight to JSON and
 * POSTing it to serviceUri. The reply is parsed into BnppSaveNumberResponse. Its peeked text is
 * passed to globalErrorManager, which can ask for the same POST to be sent once more. If it does,
 * the second parse is the result. Socket timeouts are rethrown as NetworkTimeoutException and
 * other I/O failures as NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class SaveNumberDataSource : AbstractDataSource<BnppSaveNumberParameter, BnppSaveNumberResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(configuration: BnppSaveNumberParameter): BnppSaveNumberResponse {
        // The caller's parameter object is serialized as is, with no field mapping, so its JSON
        // shape is exactly what the server receives.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(configuration).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val firstCallResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstCallResponse)
            // The body text is buffered before byteStream is read; without the peek, the stream
            // would already be consumed.
            val isExpectedError = firstCallResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
            // The variable named accountDetail holds the parsed save-number response and may be
            // replaced by the retry result.
            var accountDetail: BnppSaveNumberResponse = objectMapper.readValue(
                body.byteStream(),
                BnppSaveNumberResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(isExpectedError)
            // The first response is returned as parsed unless the classification is not Unknown
            // and the handler answers SuccessWithRetry.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The save request is sent a second time on a new Call with the same JSON
                        // body; the retried response is parsed but not classified again.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        accountDetail = objectMapper.readValue(
                            retryBody.byteStream(),
                            BnppSaveNumberResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return accountDetail
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
