/*
 * Sends a create-appointment request as a JSON POST and turns the reply into a
 * CreateAppointmentResponse. execute serializes the parameter with the inherited objectMapper and
 * calls the inherited client through Firebase performance tracing. checkResponse then runs before
 * any body is read. The raw body is also passed to globalErrorManager, and when the resulting
 * action is SuccessWithRetry, the same request is sent once more and that second reply is
 * returned. Socket timeouts and other IO failures are rethrown as the data source's own network
 * exceptions.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class AppointmentCreateRemoteSource :
    AbstractDataSource<JsonCreateAppointmentRequest, CreateAppointmentResponse>() {

    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonCreateAppointmentRequest): CreateAppointmentResponse {

        // The same request object is reused for the retry, so both calls carry the same body.
        val request =
            Request.Builder().setUri(serviceUri).post(
                objectMapper.writeValueAsString(param)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
                .build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream parsed below still sees
            // every byte; Long.MAX_VALUE removes the size limit.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            var responseBody = response.body
                ?: throw BnppEmptyResponseException(serviceName)

            // A null result from readValue is treated like a missing body.
            val parsed = objectMapper.readValue(
                responseBody.byteStream(),
                CreateAppointmentResponse::class.java
            )
                ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawBody)
            // Unknown means no global error was recognised in the body, so the first parsed
            // response is returned at once.
            if (errorType is ErrorType.Unknown) return parsed

            when (globalErrorManager.handleError(errorType)) {
                GlobalErrorAction.SuccessWithRetry -> {
                    // Only one retry is made, and the retried body is not checked by
                    // globalErrorManager again.
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)

                    responseBody = response.body
                        ?: throw BnppEmptyResponseException(serviceName)

                    return objectMapper.readValue(
                        responseBody.byteStream(),
                        CreateAppointmentResponse::class.java
                    )
                        ?: throw BnppEmptyResponseException(serviceName)
                }
                else -> {
                    // Other actions keep the first parsed response
                }
            }

            return parsed
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }

    }
}
