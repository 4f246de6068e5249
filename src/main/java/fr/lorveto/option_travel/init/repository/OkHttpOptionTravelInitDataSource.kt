/*
 * Posts the request as JSON to the service URI with Media and channel headers, runs the call
 * through Firebase Performance's OkHttp wrapper, then maps the HTTP status to a response type. Any
 * Throwable from building, executing or parsing becomes Failure, so callers always get a value and
 * never an exception.
 */
package fr.lorveto.option_travel.init.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpOptionTravelInitDataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<OkHttpOptionTravelInitRequest, OptionTravelDataSourceResponse>(
    apimMediaHeaderGenerator
) {

    companion object {}

    override fun execute(param: OkHttpOptionTravelInitRequest) =
        try {
            // The Media header takes the app code from the generator, while channel is a fixed
            // value.
            FirebasePerfOkHttpClient.execute(
                client.newCall(
                    Request.Builder()
                        .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                        .addHeader("channel", "007")
                        .setUri(serviceUri)
                        .post(
                            objectMapper.writeValueAsString(param)
                                .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                        )
                        .build()
                )
            ).parseResponse()
        } catch (throwable: Throwable) {
            OptionTravelDataSourceResponse.Failure
        }

    private fun Response.parseResponse(): OptionTravelDataSourceResponse {
        // use closes the response and its body once the status is mapped, even if parsing throws.
        return use { when (code) {
            // Only status 200 reads the body, deserializing it into the full response type.
            200 ->
                objectMapper.readValue(
                    body?.byteStream(),
                    OptionTravelDataSourceResponse.OkHttpOptionTravelInitResponse::class.java
                )
            // Status 400 is reported on its own. Every other status, including other 2xx codes,
            // becomes Failure.
            400 -> OptionTravelDataSourceResponse.BadRequest
            else -> OptionTravelDataSourceResponse.Failure
        } }
    }
}
