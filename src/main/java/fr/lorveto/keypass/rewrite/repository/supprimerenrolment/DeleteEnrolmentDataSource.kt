/*
 * Sends a GET request with the given value as the idAtosStaf query parameter on the base URL, and
 * decodes the JSON body into a JsonKeypassDeleteEnrolmentResponse. The raw body text is then given
 * to the global error manager; when it recognises an error and answers SuccessWithRetry, the same
 * request is sent once more and that second response is returned instead. Timeouts become
 * NetworkTimeoutException and other I/O failures become NetworkException.
 */
package fr.lorveto.keypass.rewrite.repository.supprimerenrolment

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

/**
 * Effectue une demande de suppression d'enrôlemnet
 */
class DeleteEnrolmentDataSource: AbstractDataSource<String, JsonKeypassDeleteEnrolmentResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): JsonKeypassDeleteEnrolmentResponse {
        val request = Request.Builder()
                .url(buildBaseUrl().addQueryParameter("idAtosStaf", param).build())
                .get()
                .build()

        try {
            var okResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okResponse)
            // peekBody copies the body without consuming it, so the byte stream can still be
            // decoded below.
            val json = okResponse.peekBody(Long.MAX_VALUE).string()

            // A missing body raises BnppEmptyResponseException naming the service.
            val bnppResponse =
                    okResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonKeypassDeleteEnrolmentResponse::class.java) } ?:
                            throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(json)) {
                is ErrorType.Unknown -> {
                    // nothing to do
                }
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Only one retry is made, and the retried body is not checked again
                            // for a global error.
                            okResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(okResponse)

                            return okResponse.body?.byteStream()?.let {
                                objectMapper.readValue(it,
                                        JsonKeypassDeleteEnrolmentResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }
            // This return is reached for ErrorType.Unknown and for any action other than
            // SuccessWithRetry, and it gives back the first decoded response.
            return bnppResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // be reported as a timeout.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
