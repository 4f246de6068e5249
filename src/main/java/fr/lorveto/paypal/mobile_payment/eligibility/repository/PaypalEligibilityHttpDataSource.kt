/*
 * Sends the eligibility request to the service URI as a JSON POST and reads the reply back into a
 * JsonPaypalEligibilityResponse. The serviceUri, client and objectMapper are inherited, and the
 * media header comes from the same MediaHeaderGenerator passed to ApimDataSource. The OkHttp call
 * is synchronous, so execute blocks its caller until the reply is read or an error is wrapped.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class PaypalEligibilityHttpDataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator,
) : ApimDataSource<JsonPaypalEligibilityRequest, JsonPaypalEligibilityResponse>(apimMediaHeaderGenerator) {
    /**
     * Adds the media and channel headers and posts the serialized param, then deserializes the
     * response body stream. Headers, URI and body must all be set before build(), which freezes
     * the request.
     */
    override fun execute(param: JsonPaypalEligibilityRequest): JsonPaypalEligibilityResponse {
        return try {
            Request.Builder()
                .addHeader(
                    Companion.HEADER_MEDIA_NAME,
                    apimMediaHeaderGenerator.getAppCode())
                .addHeader(
                    Companion.HEADER_CHANNEL_NAME,
                    Companion.HEADER_CHANNEL_VALUE
                )
                .setUri(serviceUri)
                .post(
                    objectMapper.writeValueAsString(param).toRequestBody(
                        AbstractDataSource.Companion.JSON_MEDIA_TYPE
                    )
                )
                .build()
                .run { client.newCall(this).execute() }
                .let { response: Response ->
                    objectMapper.readValue(response.body?.byteStream(), JsonPaypalEligibilityResponse::class.java)
                }
        } catch (e: Throwable) {
            // Every failure, whether network, HTTP or JSON, is wrapped in a NetworkException so
            // callers only need to handle one type.
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * These are the header names and the fixed channel value sent on every eligibility call.
     */
    private companion object {
        const val HEADER_MEDIA_NAME = "Media"
        const val HEADER_CHANNEL_NAME = "channel"
        const val HEADER_CHANNEL_VALUE = "007"
    }
}
