/*
 * Posts the validation step of a Livret A subscription as JSON and returns either a success or a
 * failure carrying a server message. It uses the same pipeline as the subscription post: inherited
 * request builder, service URI and object mapper, then a Firebase Performance-wrapped OkHttp call
 * whose status code selects the response type.
 */
package fr.lorveto.livreta.common.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.RequestBody.Companion.toRequestBody

class ValidateLivretASouscriptionDataSource(
        apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonPostLivretAValidationSouscriptionParams, JsonLivretAValidationSouscription>(apimMediaHeaderGenerator) {

    /**
     * Status 2xx deserializes to Success and 401 to FailureWithMessage. Any other code throws
     * DataSource.NetworkException("Response failure"), so callers never receive an unparsed error
     * body.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonPostLivretAValidationSouscriptionParams): JsonLivretAValidationSouscription {
        val request = createRequestBuilder()
                .url(serviceUri.toString())
                .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

        try {
            // The response is consumed inside use so its connection is released even when a branch
            // throws.
            return FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
            if (response.isSuccessful) {
                // A missing body on a successful call raises BnppEmptyResponseException tagged
                // with the data source's class name.
                val body = response.body ?: throw BnppEmptyResponseException(className)
                objectMapper.readValue(body.byteStream(), JsonLivretAValidationSouscription.Success::class.java)
            } else if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // A 401 response carries an error message in its body
                val body = response.body ?: throw BnppEmptyResponseException(className)
                objectMapper.readValue(body.byteStream(), JsonLivretAValidationSouscription.FailureWithMessage::class.java)
            } else {
                throw DataSource.NetworkException("Response failure")
            }
            }
        } catch (e: IOException) {
            // I/O errors from the call or from reading the stream are rethrown as
            // NetworkException, wrapping the cause.
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
