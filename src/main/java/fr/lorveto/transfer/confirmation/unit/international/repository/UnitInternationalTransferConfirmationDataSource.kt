/*
 * Sends a confirmation request as a JSON POST to serviceUri and reads the reply into the response
 * type, with the call timed through the Firebase OkHttp wrapper. After checkResponse passes, the
 * raw text is also checked for a global error type. If the global error manager answers
 * SuccessWithRetry, the same request is sent once more. Socket timeouts and other I/O failures are
 * rethrown as the DataSource network exceptions.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class UnitInternationalTransferConfirmationDataSource :
    AbstractDataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonUnitInternationalTransferConfirmationRequest): JsonUnitInternationalTransferConfirmationResponse {
        // The request is built once and reused unchanged for a retry.
        val request: Request = Request.Builder().setUri(serviceUri).post(objectMapper.writeValueAsString(param)
            .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)).build()
        // Reassigned when a retry replaces the first result.
        var responseBody: JsonUnitInternationalTransferConfirmationResponse
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body so the stream can still be read below; only this first text
            // is parsed for a global error type.
            val responseAsString = response.peekBody(Long.MAX_VALUE).string()

            // HTTP 200 OK but json response is not OK
            responseBody = response.body?.let { objectMapper.readValue(it.byteStream(),
                JsonUnitInternationalTransferConfirmationResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseAsString)
            // Any type other than Unknown goes to handleError; every action but SuccessWithRetry
            // keeps the first response.
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The request is sent once more and its response replaces the first one
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        responseBody = response.body?.let { objectMapper.readValue(it.byteStream(),
                            JsonUnitInternationalTransferConfirmationResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, since SocketTimeoutException
            // extends IOException and would otherwise become a plain NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return responseBody
    }
}
