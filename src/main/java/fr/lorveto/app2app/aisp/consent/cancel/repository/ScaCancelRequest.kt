/*
 * Issues the SCA cancel call for a single SCA id.
 */
package fr.lorveto.app2app.aisp.consent.cancel.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.putEmptyBody

class ScaCancelRequest(headerGenerator: MediaHeaderGenerator) : ApimDataSource<String, Unit>(headerGenerator) {

    @Throws(DataSource.NetworkException::class)
    override fun execute(param: String) {
        // Every "{scaId}" in the endpoint URI is replaced by the raw param, so a URI ending in
        // {scaId} with param "42" ends in 42. The request is sent through putEmptyBody, and the
        // method is declared to throw NetworkException, which ScaCancelRepository catches.
        executeChecked(createRequestBuilder().url(serviceUri.toString().replace("{scaId}", param)).putEmptyBody().build())
    }
}
