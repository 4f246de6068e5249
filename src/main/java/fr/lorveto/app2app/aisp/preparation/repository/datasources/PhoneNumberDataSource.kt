/*
 * Fetches the phone number status with a GET on the service URI and returns the parsed
 * PhoneNumberResponse. The body is parsed first, then a peeked copy of it goes to
 * globalErrorManager. When the handling asks for SuccessWithRetry, the same request is sent once
 * more and that reply replaces the parsed result. Timeouts and other I/O errors are rethrown as
 * DataSource exceptions.
 */
package fr.lorveto.app2app.aisp.preparation.repository.datasources

import fr.lorveto.app2app.aisp.preparation.repository.PhoneNumberResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class PhoneNumberDataSource : AbstractDataSource<Unit, PhoneNumberResponse>() {

    override fun execute(param: Unit): PhoneNumberResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // Peeking copies the body without consuming it, so the stream can still be read by the
            // object mapping below.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: PhoneNumberResponse = objectMapper.readValue(body.byteStream(), PhoneNumberResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(bodyString)
            // An Unknown error type counts as no error, and the first parse is returned as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Only one retry is made, and its body is not passed to the error manager
                    // again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // reinit execution to perform new request
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), PhoneNumberResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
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
