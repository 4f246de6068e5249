/*
 * Sends a subscription validation as a JSON PUT through the inherited OkHttp client and
 * serviceUri, timing the call with Firebase Performance. execute builds the request, runs it
 * synchronously, and passes the response to parseResponse, which uses the status code to choose
 * the class to deserialize into. I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ValidationDataSource(private val apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<JsonVirtualCardSubscriptionValidationRequest, JsonVirtualCardSubscriptionValidationResponse>(
        apimMediaHeaderGenerator
    ) {

    override fun execute(param: JsonVirtualCardSubscriptionValidationRequest): JsonVirtualCardSubscriptionValidationResponse {
        return try {

            // Channel is a fixed header value, while Media is read from the header generator each
            // time a request is built.
            val httpRequest = Request.Builder()
                .addHeader("Channel", "007")
                .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                .setUri(serviceUri)
                .put(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()
            // handle the request
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
            parseResponse(httpResponse)
        } catch (timeout: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first; in
            // the other order every timeout would surface as the generic NetworkException.
            throw DataSource.NetworkTimeoutException(timeout)
        } catch (other: IOException) {
            throw DataSource.NetworkException(other)
        }
    }

    /**
     * Deserializes the response as a success on HTTP 200, as a failure otherwise
     */
    private fun parseResponse(httpResponse: Response): JsonVirtualCardSubscriptionValidationResponse = objectMapper.readValue(
        httpResponse.body?.byteStream(),
        if (httpResponse.code == 200) {
            // Only an exact 200 counts as success. A 201 or 204 body is parsed as a failure, which
            // then reads only its code field.
            JsonVirtualCardSubscriptionValidationResponse.JsonValidationSuccess::class.java
        } else {
            JsonVirtualCardSubscriptionValidationResponse.JsonValidationFailure::class.java
        },
    )
}
