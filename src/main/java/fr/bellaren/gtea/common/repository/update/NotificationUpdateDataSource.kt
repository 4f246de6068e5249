/*
 * Sends one notification setting change as an HTTP PUT and returns only the response code. execute
 * puts the notification id into the service URI and adds fixed headers plus the profile type from
 * the injected NotificationDataSource. It then serializes the body from buildRequest with the
 * shared object mapper. The request param's isStatus flag decides whether the on/off status or the
 * threshold amount is sent.
 */
package fr.bellaren.gtea.common.repository.update

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource

import java.io.IOException

import okhttp3.RequestBody.Companion.toRequestBody

internal class NotificationUpdateDataSource(
    private val notificationHeaderGenerator: NotificationDataSource
) : ApimDataSource<NotificationUpdateRequestParam, NetworkResponse<Unit>>(
    apimMediaHeaderGenerator = notificationHeaderGenerator
) {
    // region IMPLEMENTATION
    override fun execute(param: NotificationUpdateRequestParam): NetworkResponse<Unit> {
        // No query parameters are added here; the id is put into the URI as text on the next step.
        val url = serviceUri
            .buildUpon()
            .build()
        // The literal {IdPrefUtilisateur} placeholder in the service URI is replaced by the
        // notification id, e.g. id 42 puts 42 in its place.
        val request = createRequestBuilder()
            .url(url.toString().replace("{IdPrefUtilisateur}", param.notification.notificationId.toString()))
            .addHeader("userId", "MaBanque")
            .addHeader("Content-Type", "application/json")
            .addHeader("commercialThirdPartyScope", notificationHeaderGenerator.getProfileType())
            .addHeader("sign", "002")
            .put(
                objectMapper.writeValueAsString(buildRequest(param))
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()

        try {
            // use closes the response even though the method returns from inside the block; every
            // HTTP code, errors included, is returned rather than thrown.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                return NetworkResponse.ResponseWithCode(response.code, Unit)
            }
        } catch (exception: IOException) {
            // Only I/O failures are wrapped, so callers see a DataSource.NetworkException instead
            // of an IOException.
            throw DataSource.NetworkException(exception)
        }
    }
    // endregion

    // region PRIVATE
    private fun buildRequest(param: NotificationUpdateRequestParam): JsonUpdateNotificationCenterItemDataRequest {
        val notification = param.notification
        // isStatus true sends the key ACTIVATION; false sends MONTANT_SEUIL.
        val key = param.isStatus.takeIf { it }?.let { "ACTIVATION" } ?: "MONTANT_SEUIL"
        // With isStatus false a null amount is sent as "0", and an amount of 150 is sent as "150".
        val value = param.isStatus.takeIf { it }?.let { notification.status.formatBoolean() } ?: "${(notification.amount ?: "0")}"
        return JsonUpdateNotificationCenterItemDataRequest(
            listOf(
                JsonUpdateNotificationCenterItemDataRequest.ItemAttribute(key, value)
            )
        )
    }

    /**
     * Gives the capitalised strings True or False rather than Kotlin's lowercase toString.
     */
    private fun Boolean.formatBoolean(): String = takeIf { it }?.let { "True" } ?: "False"
    // endregion

    companion object {}
}
