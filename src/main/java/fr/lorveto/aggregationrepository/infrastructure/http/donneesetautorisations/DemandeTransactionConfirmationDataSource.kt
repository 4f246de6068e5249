/*
 * Confirms a transaction by sending a POST with an empty body to the service URI. The connection
 * id is substituted into the path and the access token goes in a jws header. The built request is
 * handed to executeAndValidate, and execute returns nothing.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import okhttp3.RequestBody.Companion.toRequestBody

class DemandeTransactionConfirmationDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<DemandeTransactionConfirmationRequest, Unit>(apimMediaHeaderGenerator) {

    companion object {
        private const val CONNECTION_ID = "{id}"
    }

    override fun execute(param: DemandeTransactionConfirmationRequest) {
        executeAndValidate(
            createRequestBuilder()
                .url(buildUrl(serviceUri.toString(), param.id))
                .addHeader("jws", param.accessToken)
                .post(ByteArray(0).toRequestBody())
                .build()
        )
    }

    /**
     * Replaces every {id} occurrence in the URL, so a URI without the placeholder comes back
     * unchanged.
     */
    fun buildUrl(originalUrl: String, idConnection: String): String {
        return originalUrl.replace(CONNECTION_ID, idConnection)
    }


}
