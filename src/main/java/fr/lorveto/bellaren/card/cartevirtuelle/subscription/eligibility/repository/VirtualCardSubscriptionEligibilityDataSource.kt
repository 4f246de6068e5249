/*
 * Calls the eligibility service with one blocking JSON POST and maps the reply into the sealed
 * response types. Requests go out through the client, object mapper and service URI that the data
 * source inherits.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class VirtualCardSubscriptionEligibilityDataSource(
        private val udid: String,
        private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonVirtualCardSubscriptionEligibilityResponse>(apimMediaHeaderGenerator) {

    companion object {
        /**
         * Product code sent on every request, since execute takes no parameter of its own.
         */
        private const val CARTE_VIRTUELLE = "CARTE VIRTUELLE"
    }

    /**
     * The Unit parameter carries nothing; the request body is built only from the fixed product
     * code and the device id given to the constructor.
     */
    override fun execute(param: Unit): JsonVirtualCardSubscriptionEligibilityResponse {
        val httpResponse: Response
        try {
            val client = client

            // The "Media" header carries the app code from the header generator, and the target
            // address comes from the inherited serviceUri.
            val builder = Request.Builder().addHeader("Media", apimMediaHeaderGenerator.getAppCode()).setUri(this.serviceUri)
            val mapper = objectMapper
            val request = JsonVirtualCardSubscriptionRequest(CARTE_VIRTUELLE, udid)
            val json = mapper.writeValueAsString(request)
            builder.post(json.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            // OkHttp's execute is synchronous, so this call blocks the calling thread until a
            // reply arrives or the call fails.
            httpResponse = client.newCall(builder.build()).execute()
            // Jackson parse errors extend IOException, so a malformed body that fails here is also
            // rethrown as a NetworkException.
            return parseResponse(httpResponse)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

    }

    // A 200 response carries the eligibility data, any other code a failure body.
    fun parseResponse(httpResponse: Response): JsonVirtualCardSubscriptionEligibilityResponse {
        val mapper = objectMapper
        // For example, a 200 status maps the body onto the eligible type, while a 400 or 500
        // status maps it onto the failure type.
        return mapper.readValue(
                httpResponse.body?.byteStream(),
                if (httpResponse.code == 200)
                    JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible::class.java
                else
                    JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionFailure::class.java
        )
    }
}
