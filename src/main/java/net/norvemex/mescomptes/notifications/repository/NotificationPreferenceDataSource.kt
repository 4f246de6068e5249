/*
 * Builds a GET URL from the request's preference id, activation status and optional threshold,
 * sends it through FirebasePerfOkHttpClient, and parses the JSON body into
 * JsonSetNotificationItemDataResponse. The raw body is also peeked as text so the global error
 * manager can classify it. When handling gives SuccessWithRetry, the same request is sent once
 * more and its parsed body replaces the first result. Socket timeouts and other IOExceptions are
 * rethrown as DataSource network exceptions.
 */
package net.norvemex.mescomptes.notifications.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class NotificationPreferenceDataSource :
    AbstractDataSource<JsonSetNotificationItemDataRequest, JsonSetNotificationItemDataResponse>() {

    override fun execute(
        param: JsonSetNotificationItemDataRequest,
    ) = try {
        val request = Request.Builder()
            .url(buildPreferenceUrl(param))
            .get()
            .build()

        val call = client.newCall(request)

        var response = FirebasePerfOkHttpClient.execute(call)

        checkResponse(response)

        // Process response content but keep it readable for global errors interception
        val responseString = response.peekBody(Long.MAX_VALUE).string()

        val responseBody = response.body
            ?: throw BnppEmptyResponseException(serviceName)

        var result = objectMapper.readValue(
            responseBody.byteStream(),
            JsonSetNotificationItemDataResponse::class.java,
        ) ?: throw BnppEmptyResponseException(serviceName)

        // The body is already parsed at this point. For ErrorType.Unknown, or any action other
        // than SuccessWithRetry, that first result is returned unchanged.
        val errorType = globalErrorManager.parseErrorType(responseString)
        if (errorType !is ErrorType.Unknown) {
            val action = globalErrorManager.handleError(errorType)

            when (action) {
                // Only one retry is made. The retried body is parsed without another global-error
                // check.
                GlobalErrorAction.SuccessWithRetry -> {
                    // A call can only be executed once, so the retry uses a new one
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)
                    val retryBody = response.body
                        ?: throw BnppEmptyResponseException(serviceName)
                    result = objectMapper.readValue(
                        retryBody.byteStream(),
                        JsonSetNotificationItemDataResponse::class.java,
                    ) ?: throw BnppEmptyResponseException(serviceName)
                }

                else -> {
                    // No-op
                }
            }
        }

        result
    } catch (error: SocketTimeoutException) {
        // This catch must stay before the IOException one. SocketTimeoutException is an
        // IOException, so otherwise a timeout would be wrapped as a plain NetworkException.
        throw DataSource.NetworkTimeoutException(error)
    } catch (error: IOException) {
        throw DataSource.NetworkException(error)
    }

    private fun buildPreferenceUrl(
        param: JsonSetNotificationItemDataRequest,
    ): String {
        val builder = serviceUri
            .buildUpon()

        builder.appendQueryParameter(
            "preferenceId",
            param.preferenceId,
        )

        builder.appendQueryParameter(
            "statutActivation",
            param.isChecked,
        )

        // seuil is added only when a threshold is present. A null threshold leaves it out of the
        // URL entirely.
        param.threshold?.let { threshold ->
            builder.appendQueryParameter("seuil", threshold)
        }

        // appendQueryParameter encodes the values and starts the query with "?". The replace turns
        // "putPreference?" into "putPreference&". For example,
        // ".../putPreference?preferenceId=a&statutActivation=True" becomes
        // ".../putPreference&preferenceId=a&statutActivation=True".
        return builder.build().toString().replace("putPreference?", "putPreference&")
    }

    companion object
}
