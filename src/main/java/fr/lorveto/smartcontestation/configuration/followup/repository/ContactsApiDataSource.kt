/*
 * Fetches the user's contact details with an HTTP GET on the service URI and parses the body into
 * the sealed response type. A non-blank body becomes Success on a successful status and
 * FailureWithMessage otherwise, so server errors come back as values; only a blank body or an I/O
 * error throws.
 */
package fr.lorveto.smartcontestation.configuration.followup.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException

class ContactsApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonSmartContestationContactsResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: Unit): JsonSmartContestationContactsResponse {
        val request = createRequestBuilder()
            .url(serviceUri.toString())
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            val jsonResponse = response.body?.string()
            when {
                // Checked before the status, so a blank error response also throws here instead of
                // being parsed as a failure.
                jsonResponse.isNullOrBlank() -> throw BnppEmptyResponseException(className)
                response.isSuccessful -> objectMapper.readValue(jsonResponse, JsonSmartContestationContactsResponse.Success::class.java)
                else -> objectMapper.readValue(jsonResponse, JsonSmartContestationContactsResponse.FailureWithMessage::class.java)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw DataSource.NetworkException(e)
        }
    }
}
