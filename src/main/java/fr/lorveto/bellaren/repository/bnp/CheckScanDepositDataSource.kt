/*
 * Fetches the check scan deposit response with a single GET to serviceUri and maps it with Jackson
 * into CheckScanDepositResponse. The raw body is also read as text and handed to
 * globalErrorManager. When that manager answers SuccessWithRetry, the same request is sent once
 * more and its result replaces the first. Timeouts and other I/O failures are rethrown as the
 * DataSource network exceptions.
 */
package fr.lorveto.bellaren.repository.bnp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.repository.bnp.checkscandeposit.CheckScanDepositResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CheckScanDepositDataSource() : AbstractDataSource<Unit, CheckScanDepositResponse>() {

    override fun execute(param: Unit): CheckScanDepositResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody reads a buffered copy and leaves the stream unread, so the Jackson parse
            // below can still consume the body.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(body.byteStream(), CheckScanDepositResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            // The error type comes from the first response's text; Unknown means nothing is handed
            // to the manager.
            val errorType = globalErrorManager.parseErrorType(errorBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error allows a second attempt of the same request
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and its body is not checked for global errors
                        // again.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), CheckScanDepositResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
