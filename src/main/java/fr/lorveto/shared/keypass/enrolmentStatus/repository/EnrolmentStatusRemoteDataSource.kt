/*
 * Performs the enrolment status GET call and parses the JSON into
 * JsonKeyPassEnrolmentStatusResponse. After checkResponse, it reads the body twice: once as raw
 * text for the global error manager, and once as the parsed result. If the error manager reports
 * an error type whose action is SuccessWithRetry, the same request is sent a second time and its
 * parsed body is returned instead. A timeout becomes NetworkTimeoutException, and any other I/O
 * failure becomes NetworkException.
 */
package fr.lorveto.shared.keypass.enrolmentStatus.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class EnrolmentStatusRemoteDataSource : AbstractDataSource<Unit, JsonKeyPassEnrolmentStatusResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonKeyPassEnrolmentStatusResponse {
        // The same Request object is kept so that the retry below can send it again unchanged.
        val request = Request.Builder()
                .url(serviceUri.toString())
                .get()
                .build()
        var result: JsonKeyPassEnrolmentStatusResponse
        try {
            val call: Call = client.newCall(request)
            val response: Response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // In OkHttp, peekBody copies the body without consuming it, so body.byteStream() can
            // still be read by objectMapper on the next lines.
            val responseBodyString = response.peekBody(java.lang.Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            result = objectMapper.readValue(body.byteStream(), JsonKeyPassEnrolmentStatusResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // Errors are read from the first response's raw text. An Unknown type means no
            // handling is done, and the first parsed result is returned.
            val errorType: ErrorType = globalErrorManager.parseErrorType(responseBodyString)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Only SuccessWithRetry changes the result. Every other action keeps the first
                // parsed response.
                when(action) {
                    // The request is sent once more and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The second response is not passed back through the error manager, so
                        // there is at most one retry.
                        val secondCallResponse: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(secondCallResponse)
                        val secondBody = secondCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(secondBody.byteStream(), JsonKeyPassEnrolmentStatusResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }

            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // be reported as a timeout rather than as a generic network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return result
    }
}
