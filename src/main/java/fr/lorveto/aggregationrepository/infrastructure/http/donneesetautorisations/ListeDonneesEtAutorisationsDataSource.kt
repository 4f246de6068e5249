/*
 * Fetches the list of data authorizations with a GET to the service URI and deserializes the JSON
 * body. The string parameter is sent as a Bearer token. A 204 status or a missing body raises
 * BnppEmptyResponseException. I/O failures are rewrapped as DataSource.NetworkException.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException

class ListeDonneesEtAutorisationsDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, ListeDonneesEtAutorisationsJson>(apimMediaHeaderGenerator) {

    override fun execute(param: String): ListeDonneesEtAutorisationsJson {
        val request = createRequestBuilder()
            .setUri(serviceUri)
            .addHeader("Authorization", "Bearer $param")
            .get()
            .build()
        return try {
            val response = client.newCall(request).execute()
            // Checked before the body is read, since a 204 carries no content to parse; only 204
            // is tested, and any other status proceeds to parsing.
            if (response.code == 204) throw BnppEmptyResponseException(serviceName)
            val body = response.body
                ?: throw BnppEmptyResponseException(
                    serviceName
                )
            objectMapper.readValue<ListeDonneesEtAutorisationsJson>(
                body.byteStream(),
                ListeDonneesEtAutorisationsJson::class.java
            )
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }


}
