/*
 * Posts a dispute-creation request as JSON to the service URI and maps the reply body to a success
 * or failure-with-message response, depending on the HTTP status.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException

import okhttp3.RequestBody.Companion.toRequestBody

class SmartContestationCreateDisputeApiDataSource(
        apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse>(
        apimMediaHeaderGenerator) {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: SmartContestationCreateDisputeRequest): JsonSmartContestationCreateDisputeResponse {
        // The request object is serialized with the shared objectMapper and sent as the body of a
        // JSON POST to serviceUri.
        val request = createRequestBuilder()
                .setUri(serviceUri)
                .post(
                        objectMapper.writeValueAsString(param)
                                .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                )
                .build()
        return try {
            val response = client.newCall(request).execute()
            val body = response.body
            // A missing or blank body is rejected before the status is checked, so an error status
            // with no body never yields a FailureWithMessage.
            if (body == null) throw BnppEmptyResponseException(className)
            val responseBody = body.string()
            if (responseBody.isBlank()) throw BnppEmptyResponseException(className)
            // A 2xx status is parsed as Success; any other status, such as 400, is parsed as
            // FailureWithMessage and returned to the caller rather than thrown.
            if (response.isSuccessful) {
                objectMapper.readValue(responseBody, JsonSmartContestationCreateDisputeResponse.Success::class.java)
            } else {
                objectMapper.readValue(responseBody, JsonSmartContestationCreateDisputeResponse.FailureWithMessage::class.java)
            }
        } catch (e: IOException) {
            // Network and parsing IOExceptions both end up as NetworkException.
            e.printStackTrace()
            throw DataSource.NetworkException(e)
        }
    }

}
