/*
 * Sends a claim to be saved by turning a JsonSaveClaimRequest into JSON and posting it to the
 * service URI through the shared Apim data source. The channel given to the base class is fixed,
 * and no response data is returned.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Apim DataSource de l'enregistrement d'une réclamation
 */
class ApimSaveClaimDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonSaveClaimRequest, Unit>(apimMediaHeaderGenerator) {

    companion object {
        private const val ID_CHANNEL: String = "Mobile"
    }

    override fun getChannel() = ID_CHANNEL

    override fun execute(param: JsonSaveClaimRequest) {

        val request = createRequestBuilder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        // The result type is Unit, so nothing from the response is mapped back to the caller.
        executeChecked(request)
    }
}
