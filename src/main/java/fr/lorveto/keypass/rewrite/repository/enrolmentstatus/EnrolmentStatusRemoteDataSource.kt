/*
 * Fetches the keypass rewrite enrolment status with a GET request and parses the JSON into
 * JsonKeypassRewriteEnrolmentStatusResponse. A copy of the raw body text also goes to the global
 * error manager. If that manager recognizes an error and its handling returns SuccessWithRetry,
 * the same request is sent once more, and that parsed result replaces the first. Socket timeouts
 * and other IO failures are rethrown as DataSource timeout and network exceptions.
 */
package fr.lorveto.keypass.rewrite.repository.enrolmentstatus

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class EnrolmentStatusRemoteDataSource : AbstractDataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonKeypassRewriteEnrolmentStatusResponse {
        // Built once and reused unchanged for the retry, so both calls hit the same URL.
        val request = Request.Builder().url(serviceUri.toString()).get().build()
        var responseObject: JsonKeypassRewriteEnrolmentStatusResponse
        try {
            var response: Response =
                FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody buffers a copy without consuming the stream, so readValue below can still
            // read response.body; this text is used only for global error parsing.
            var responseBody = response.peekBody(Long.MAX_VALUE).string()
            responseObject = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonKeypassRewriteEnrolmentStatusResponse::class.java
            )
                ?: throw BnppEmptyResponseException(serviceName)

            // Unknown means no global error was recognized, so the first parsed object is returned
            // unchanged.
            when (val errorType = globalErrorManager.parseErrorType(responseBody)) {
                is ErrorType.Unknown -> {
                    // Do nothing
                }

                else -> {
                    // Any action other than SuccessWithRetry falls to the else branch and keeps
                    // the first response object. The retried body is not peeked or parsed for
                    // global errors again.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            response =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            responseObject = objectMapper.readValue(
                                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                JsonKeypassRewriteEnrolmentStatusResponse::class.java
                            )
                                ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> null
                    }
                }
            }
        } catch (ste: SocketTimeoutException) {
            // This catch comes before IOException because SocketTimeoutException is a subclass of
            // it; in the other order, timeouts would be reported as generic network errors.
            throw DataSource.NetworkTimeoutException(ste)
        } catch (ioe: IOException) {
            throw DataSource.NetworkException(ioe)
        }
        return responseObject
    }
}
