/*
 * Fetches the notification categories with a parameterless GET to the service URI. It follows the
 * same steps as the other data sources: check the response, peek the body text for the global
 * error manager, parse the JSON, and resend once when the manager asks for a retry.
 */
package net.norvemex.mescomptes.notifications.repository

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

class GetNotificationCategoriesDataSource : AbstractDataSource<Unit, JsonGetNotificationCategoriesResponse>() {

    override fun execute(param: Unit): JsonGetNotificationCategoriesResponse {
        // No query parameters are added; the request goes to serviceUri exactly as configured.
        val request = Request.Builder().setUri(serviceUri).get().build()

        try {
            var call = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(call)

            // The text is peeked rather than read so the byte stream remains available for
            // parsing.
            var peekBodyString = call.peekBody(Long.MAX_VALUE).string()

            var body = call.body ?: throw BnppEmptyResponseException(serviceName)

            var response = objectMapper.readValue(body.byteStream(), JsonGetNotificationCategoriesResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(peekBodyString)
            // When the manager requests a retry, the second result is returned as it is, without
            // another error check.
            if (errorType != ErrorType.Unknown
                    && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                call = FirebasePerfOkHttpClient.execute(client.newCall(request))

                checkResponse(call)

                body = call.body ?: throw BnppEmptyResponseException(serviceName)

                response = objectMapper.readValue(body.byteStream(), JsonGetNotificationCategoriesResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            }
            return response
        } catch (e: SocketTimeoutException) {
            // This catch sits before the IOException one so that timeouts keep their own exception
            // type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
