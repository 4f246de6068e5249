/*
 * Issues a PUT on the service URI with the scaId in place of {scaId} and a JSON body built from
 * JsonPispSmsGenerationRequest("SMS-CODE"). The call goes through executeAndValidate and nothing
 * is returned.
 */
package fr.lorveto.pisp.preparation.repository.datasources

import fr.lorveto.pisp.preparation.repository.JsonPispSmsGenerationRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator

import okhttp3.RequestBody.Companion.toRequestBody

class PispSmsCodeDataSource constructor(headerGenerator: MediaHeaderGenerator) : ApimDataSource<String, Unit>(headerGenerator) {

    /**
     * param is the scaId string itself, not a wrapper object.
     */
    override fun execute(param: String) {
        executeAndValidate(
            createRequestBuilder()
                .url(serviceUri.toString().replace("{scaId}", param))
                .put(objectMapper.writeValueAsString(JsonPispSmsGenerationRequest("SMS-CODE")).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build())
    }

    companion object {}
}
