/*
 * Fetches the accounts and their cards with a GET to the configured service URI and turns the body
 * into a success or failure response. A 2xx body is read as a JSON array of accounts. Any other
 * status is read as a failure message object. Missing or blank bodies and I/O errors become
 * exceptions.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException

/**
 *
 * Remote data source retrieving the cards grouped by account.
 */
class RemoteCardsDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonSmartContestationCardsResponse>(apimMediaHeaderGenerator) {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonSmartContestationCardsResponse {
        val request = createRequestBuilder()
            .url(serviceUri.toString())
            .get()
            .build()
        return try {
            val response = client.newCall(request).execute()
            // A null body throws before the status is checked, so an error status with no body
            // also ends as an empty-response exception.
            val body = response.body?.string() ?: throw BnppEmptyResponseException(serviceName)
            if (body.isBlank()) throw BnppEmptyResponseException(serviceName)
            if (body.isEmpty()) throw BnppEmptyResponseException(serviceName)
            if (response.isSuccessful) {
                JsonSmartContestationCardsResponse.Success(objectMapper.readValue(body, AccountsTypeReference()))
            } else {
                objectMapper.readValue(body, JsonSmartContestationCardsResponse.FailureWithMessage::class.java)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // I/O failures, including Jackson parse errors (which extend IOException), are
            // rethrown as the data source's NetworkException.
            throw DataSource.NetworkException(e)
        }
    }
}
