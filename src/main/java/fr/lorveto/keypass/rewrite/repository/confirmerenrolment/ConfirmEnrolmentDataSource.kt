/*
 * Calls the confirm-enrolment service with a GET request and turns its JSON into a
 * JsonKeypassConfirmEnrolmentBody. The URL builder, service URI, HTTP client, JSON mapper and
 * global error manager all come from the AbstractDataSource base class. Once the first response is
 * parsed, its raw text is classified by the global error manager, and one resulting action sends
 * the same request a second time. Network failures leave this method as DataSource exceptions
 * rather than raw I/O errors.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class ConfirmEnrolmentDataSource(

) : AbstractDataSource<ConfirmEnrolmentRequest, JsonKeypassConfirmEnrolmentBody>(

    ){

    override fun execute(param: ConfirmEnrolmentRequest): JsonKeypassConfirmEnrolmentBody {
        val requestUrl = buildBaseUrl().apply {
            addQueryParameter("jetonAtos", param.token)
            addQueryParameter("signature", param.signature)
            addQueryParameter("tokenNotification", param.tokenNotification)
            addQueryParameter("modeActivation", param.activationMode.toString())
        }.port(serviceUri.port).build()

        val request = Request.Builder().url(requestUrl).get().build()

        var errorBody: JsonKeypassConfirmEnrolmentBody

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // The body is peeked, which copies it in full, because byteStream below consumes it
            // and the raw text is still needed for error parsing.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()

            errorBody = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonKeypassConfirmEnrolmentBody::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Sends the identical request once more and replaces the parsed body with the
                    // retry's body, which is not classified again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        errorBody = retryResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonKeypassConfirmEnrolmentBody::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }

            }

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this clause must stay above the
            // IOException one for timeouts to be told apart.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return errorBody

    }

    companion object
}
