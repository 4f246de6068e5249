/*
 * Loads the appointments response by POSTing a form body built by the base class's buildFormBody
 * to serviceUri. The body is mapped to JsonAppointmentsResponse with the shared objectMapper. The
 * raw body text is copied before parsing so that globalErrorManager can classify it afterwards. If
 * the handler answers SuccessWithRetry, the same request is sent one more time and its parsed
 * result replaces the first. Socket timeouts are rethrown as NetworkTimeoutException and other I/O
 * failures as NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class AppointmentsDataSource : AbstractDataSource<Unit, JsonAppointmentsResponse>() {
    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(
        configuration: Unit
    ): JsonAppointmentsResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(buildFormBody().build())
            .build()

        try {
            val firstCallResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstCallResponse)
            // peekBody buffers a full copy of the body without consuming it, so the byteStream
            // read below still gets every byte; this call has to come before that read.
            val isExpectedError = firstCallResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
            // A body that deserializes to JSON null counts as empty, just like a missing body.
            var value: JsonAppointmentsResponse = objectMapper.readValue(
                body.byteStream(),
                JsonAppointmentsResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Classification uses the text of the first response only; an Unknown result returns
            // the first parsed value untouched.
            val errorType = globalErrorManager.parseErrorType(isExpectedError)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A new Call is made because an OkHttp Call can be executed only once; the
                        // same immutable request is replayed.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        value = objectMapper.readValue(
                            retryBody.byteStream(),
                            JsonAppointmentsResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
            return value
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
