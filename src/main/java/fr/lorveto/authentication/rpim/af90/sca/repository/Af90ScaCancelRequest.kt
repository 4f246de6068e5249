package fr.lorveto.authentication.rpim.af90.sca.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.putEmptyBody
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator

/**
 * Cancel current challenge request.
 * Server to call when user tries to cancel the challenge during the response insertion.
 *
 */
class Af90ScaCancelRequest(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<String, Unit>(apimMediaHeaderGenerator) {
    companion object

    /**
     * Cancel current pending strong authentication, that is the one created by this repository and pointed out by provided challenge id, if exists.
     */
    @Throws(DataSource.NetworkException::class)
    fun cancel(scaId: String) {
        // The scaId is put into the endpoint URI template's "{scaId}" placeholder and sent as a
        // PUT with an empty body.
        executeChecked(
            request = createRequestBuilder().url(
                    serviceUri.toString()
                        .replace("{scaId}", scaId)
                ).putEmptyBody().build()
        )
    }

    /**
     * Executing this data source cancels the challenge with the given id.
     */
    override fun execute(input: String) = cancel(input)
}
