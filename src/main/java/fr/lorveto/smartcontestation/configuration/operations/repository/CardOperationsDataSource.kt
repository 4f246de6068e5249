/*
 * Fetches one page of card operations over HTTP and parses the body into either the success or the
 * failure form of the operations response. The URL comes from the inherited service URI, with
 * offset and limit query parameters added and the card id put into its path. The GET request goes
 * through the inherited client, wrapped by Firebase performance tracing, and the body is read as a
 * string once.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

import com.fasterxml.jackson.core.type.TypeReference
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException

class CardOperationsDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse>(apimMediaHeaderGenerator) {

    companion object {}

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: SmartContestationCardsRequestParams): JsonSmartContestationOperationsResponse {
        // The cardId placeholder is replaced in the whole URL string after the query is added, so
        // offset 50 and limit 25 end in ?offset=50&limit=25.
        val url = serviceUri.buildUpon().appendQueryParameter("offset", param.offset.toString())
            .appendQueryParameter("limit", param.limit.toString()).toString().replace("{cardId}", param.cardId)
        val request: Request = createRequestBuilder().url(url)
            .get()
            .build()
        try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            // A missing body and a blank body both raise BnppEmptyResponseException, whatever the
            // status code.
            val responseBody = response.body ?: throw BnppEmptyResponseException(className)
            val responseJson = responseBody.string()
            if (responseJson.isBlank() || responseJson.isEmpty()) {
                throw BnppEmptyResponseException(className)
            }
            // A successful status is read as a JSON array of operations, and any other status as a
            // single FailureWithMessage object.
            return if (response.isSuccessful) {
                JsonSmartContestationOperationsResponse.Success(objectMapper.readValue(responseJson, object :
                    TypeReference<List<JsonSmartContestationOperationsResponse.Success.CardOperation>>() {}))
            } else {
                objectMapper.readValue(
                    responseJson,
                    JsonSmartContestationOperationsResponse.FailureWithMessage::class.java
                )
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            // Jackson parse errors extend IOException, so a body that doesn't fit the expected
            // shape also ends up as a DataSource.NetworkException.
            throw DataSource.NetworkException(exception)
        }
    }

}
