/*
 * Fetches the anti-fraud advice list with a GET to serviceUri and maps the body to
 * JsonKeypassAntiFraudAdviceResponse. The body text is also checked with the global error manager.
 * A recognized error type goes to handleError, and SuccessWithRetry repeats the same request once
 * and returns the second result. Timeouts and other I/O errors become DataSource network
 * exceptions.
 */
package fr.lorveto.keypass.rewrite.repository.antifraudadvice

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

internal class AntiFraudAdviceDataSource : AbstractDataSource<Unit, JsonKeypassAntiFraudAdviceResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonKeypassAntiFraudAdviceResponse {
        val requestBuilder = Request.Builder()
        val request: Request = requestBuilder.setUri(serviceUri).get().build()
        var result: JsonKeypassAntiFraudAdviceResponse? = null

        try {
            var response: Response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body into a string without consuming it. This leaves the stream
            // readable for objectMapper below, and the same text can be parsed for a global error.
            var body = response.peekBody(Long.MAX_VALUE).string()

            // A missing body and a null mapped value both raise BnppEmptyResponseException.
            result = objectMapper.readValue(response.body?.byteStream() ?: throw
                BnppEmptyResponseException(serviceName), JsonKeypassAntiFraudAdviceResponse::class.java) ?:
                throw BnppEmptyResponseException(serviceName)

            // An Unknown error type returns the first result at once.
            val errorType : ErrorType = globalErrorManager.parseErrorType(body).takeIf { errorType -> errorType !is ErrorType.Unknown }
                    ?: return result

            val action : GlobalErrorAction = globalErrorManager.handleError(errorType)

            when(action){
                GlobalErrorAction.NotHandled -> { }
                GlobalErrorAction.SuccessWithRetry -> {
                    // The retry does not check for global errors again, so at most two calls are
                    // made.
                    response = client.newCall(request).execute()
                    checkResponse(response)
                    result = objectMapper.readValue(response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            JsonKeypassAntiFraudAdviceResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                }
            }

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first;
            // otherwise timeouts would surface as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (ex: IOException) {
            throw DataSource.NetworkException(ex)
        }

        return result
    }
}
