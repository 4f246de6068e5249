package fr.lorveto.assistance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Fetches the categories with a GET and maps a global-error payload that asks for a retry into a
 * second request.
 */
class AssistanceCategoriesDataSource : AbstractDataSource<Unit, JsonAssistanceCategoriesResponse>() {

    /**
     * A timeout is reported as NetworkTimeoutException and any other IOException as
     * NetworkException; an empty body or a null parse result raises BnppEmptyResponseException.
     */
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonAssistanceCategoriesResponse {
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).run {
                checkResponse(this)
                // peekBody copies the body without consuming it, so the same bytes can be parsed
                // as the response and also checked for a global error.
                val content = peekBody(Long.MAX_VALUE).string()
                val responseBody = body ?: throw BnppEmptyResponseException(serviceName)
                // The response is returned unless the error type is known and maps to
                // SuccessWithRetry; then the result of the retried call is returned instead.
                globalErrorManager.parseErrorType(content).apply {
                    if (this !is ErrorType.Unknown) globalErrorManager.handleError(this).let {
                        when (it) {
                            // The retry runs the same request once; its response is checked and
                            // parsed but not examined again for a global error, so at most one
                            // retry happens.
                            GlobalErrorAction.SuccessWithRetry -> FirebasePerfOkHttpClient.execute(client.newCall(request)).run {
                                checkResponse(this)
                                val retryBody = body ?: throw BnppEmptyResponseException(serviceName)
                                return objectMapper.readValue(retryBody.byteStream(), JsonAssistanceCategoriesResponse::class.java)
                                        ?: throw BnppEmptyResponseException(serviceName)
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Mapped only after the global error check, since an error payload lacks the
                // categories.
                return objectMapper.readValue(responseBody.byteStream(), JsonAssistanceCategoriesResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e as Throwable)
        }
    }
}
