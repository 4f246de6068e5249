/*
 * Sends the wallet-creation payload as a JSON POST to the service URI and maps transport failures
 * to data-source exceptions. execute simply forwards to postCreateWallet and returns nothing to
 * its caller.
 */
package fr.lorveto.bellaren.paylib.activation.repository.createwallet

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class PaylibCreateWalletDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) :
    ApimDataSource<JsonPaylibCreateWalletParams, Unit>(
        apimMediaHeaderGenerator,
    ) {

    override fun execute(param: JsonPaylibCreateWalletParams) {
        postCreateWallet(param)
    }

    @Throws(DataSource.NetworkException::class)
    fun postCreateWallet(
        param: JsonPaylibCreateWalletParams
    ) {
        // SocketTimeoutException is a subclass of IOException, so its catch must come first.
        // Otherwise timeouts would be reported as a plain NetworkException instead of a
        // NetworkTimeoutException.
        try {
            // objectMapper serializes the params into the request body, which is tagged with the
            // shared JSON media type.
            executeAndValidate(
                createRequestBuilder().setUri(serviceUri)
                    .post(
                        objectMapper.writeValueAsString(param)
                            .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                    ).build()
            )
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
