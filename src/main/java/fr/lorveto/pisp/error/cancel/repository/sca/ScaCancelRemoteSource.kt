/*
 * Cancels an SCA by sending a PUT with an empty body. The service URI's {scaId} placeholder is
 * replaced with the given id.
 */
package fr.lorveto.pisp.error.cancel.repository.sca

import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.putEmptyBody

class ScaCancelRemoteSource(headerGenerator: MediaHeaderGenerator) :  ApimDataSource<String, Unit>(headerGenerator) {

    override fun execute(param: String) {
        val request = createRequestBuilder()
                .url(serviceUri.toString().replace("{scaId}", param))
                .putEmptyBody()
                .build()
        // The response is not read here, and execute returns Unit.
        executeUnchecked(request)
    }

    companion object {}
}
