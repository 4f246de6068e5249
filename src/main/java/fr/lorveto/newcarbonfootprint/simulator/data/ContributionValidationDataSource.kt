/*
 * Posts a contribution validation request as JSON and turns the HTTP reply into a
 * JsonContributionResponse. The transaction id from the parameter is put into the service URI
 * template, and the parameter itself is serialised as the body. The call goes through
 * FirebasePerfOkHttpClient, and the response is closed by use once it has been read. A 200 reply
 * is parsed as a success and a 201 yields the empty response, while any other code or an
 * IOException surfaces as NetworkException.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.HttpURLConnection

class ContributionValidationDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<JsonContributionParam, JsonContributionResponse>(apimMediaHeaderGenerator) {

    companion object {}

    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonContributionParam): JsonContributionResponse {
        val requestBuilder = createRequestBuilder()
            .addHeader("Accept", "application/json")
        // Every occurrence of the {idTransaction} placeholder in the service URI is replaced by
        // the transaction id's string form.
        val url = serviceUri.toString().replace("{idTransaction}", param.transactionId.toString())
        requestBuilder.url(url)
        val body = objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
        requestBuilder.post(body)

        try {
            FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build())).use { response ->
            when (response.code) {
                HttpURLConnection.HTTP_OK -> {
                    // A 200 with no body is reported as BnppEmptyResponseException rather than as
                    // a network failure.
                    val responseBody = response.body ?: throw BnppEmptyResponseException(className)
                    return objectMapper.readValue(
                        responseBody.byteStream(),
                        JsonContributionResponse.JsonContributionSuccess::class.java
                    )
                }

                HttpURLConnection.HTTP_CREATED -> return JsonContributionResponse.EmptyResponse
                else -> throw NetworkException("Response failure")
            }
            }
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }


}
