/*
 * Builds and sends the POST that creates a notification-center item. execute turns the parameter
 * into JSON through buildRequest, adds fixed headers plus the profile type from the header
 * generator, and runs the call through the Firebase Performance OkHttp wrapper. It returns only
 * the HTTP code, and an IOException is rethrown as DataSource.NetworkException.
 */
package fr.bellaren.gtea.common.repository.create

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class NotificationCreateDataSource(private val notificationHeaderGenerator: NotificationDataSource)
    : ApimDataSource<NotificationCreateRequestParam, NetworkResponse<Unit>>(notificationHeaderGenerator) {

    companion object {}
    override fun execute(param: NotificationCreateRequestParam): NetworkResponse<Unit> {
        // The service URI is used unchanged, with no path or query added.
        val url = serviceUri.buildUpon().build().toString()
        val request = createRequestBuilder()
                .url(url)
                .addHeader("userId", "MaBanque")
                .addHeader("Content-Type", "application/json")
                .addHeader("commercialThirdPartyScope", notificationHeaderGenerator.getProfileType())
                .addHeader("sign", "002")
                .post(objectMapper.writeValueAsString(buildRequest(param))
                        .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // use closes the response so the connection is released; the body is never read.
            response.use { NetworkResponse.ResponseWithCode(it.code, Unit) }
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    private fun buildRequest(param: NotificationCreateRequestParam): JsonCreateNotificationCenterItemDataRequest {
        val preferenceId = param.notification.preferenceId.toString()
        val iKpi = param.iKpi
        // Each request carries exactly one attribute: the status flag when isStatus is true,
        // otherwise the threshold amount.
        val attribute = if (param.isStatus) "ACTIVATION" else "MONTANT_SEUIL"
        // For example, isStatus true with status false sends "False", and isStatus false with a
        // null amount sends "0".
        val value = if (param.isStatus) formatBoolean(param.notification.status) else param.notification.amount ?: "0"
        val attributes = listOf(JsonCreateNotificationCenterItemDataRequest.ItemAttribute(
                name = attribute,
                value = value))
        return JsonCreateNotificationCenterItemDataRequest(
                preferenceId = preferenceId,
                ikpi = iKpi,
                attributes = attributes)
    }

    /**
     * Writes capitalized "True" and "False" rather than Kotlin's lowercase Boolean.toString().
     */
    private fun formatBoolean(value: Boolean): String {
        return if (value) "True" else "False"
    }
}
