/*
 * Sends a Livret A subscription request as a JSON POST and maps the reply onto one of two response
 * variants. The inherited object mapper serializes the parameter object, the call runs through the
 * Firebase Performance wrapper around the OkHttp client, and the HTTP status decides which variant
 * the body is read as.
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

class PostLivretASouscriptionDataSource(
        apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonPostLivretASouscriptionParams, JsonPostLivretASouscriptionResponse>(apimMediaHeaderGenerator) {

    /**
     * Returns Success for any 2xx status and FailureWithMessage for 401. Every other status, and
     * any IOException, ends up as DataSource.NetworkException.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonPostLivretASouscriptionParams): JsonPostLivretASouscriptionResponse {
        val request = createRequestBuilder()
                .url(serviceUri.toString())
                .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // use closes the response, and with it the body stream, whether parsing returns
            // normally or throws.
            return response.use { if (response.isSuccessful) {
                // A successful status with no body is reported as an error instead of being parsed
                // as empty content.
                val body = response.body ?: throw BnppEmptyResponseException(className)
                objectMapper.readValue(body.byteStream(), JsonPostLivretASouscriptionResponse.Success::class.java)
            } else if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // A 401 response carries an error message in its body
                val body = response.body ?: throw BnppEmptyResponseException(className)
                objectMapper.readValue(body.byteStream(), JsonPostLivretASouscriptionResponse.FailureWithMessage::class.java)
            } else {
                throw DataSource.NetworkException("Response failure")
            } }
        } catch (e: IOException) {
            // This also covers IOExceptions raised while reading or deserializing the body, not
            // only transport failures.
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
