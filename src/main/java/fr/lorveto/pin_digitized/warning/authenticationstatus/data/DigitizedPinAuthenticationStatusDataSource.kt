/*
 * Sends one synchronous PUT request to the service URI and decodes the reply. The device id goes
 * in an IdDevice header, and the credential, contract id and scaId are serialised into a JSON
 * body. The HTTP status code decides which of two JSON shapes is read. Transport errors are
 * rethrown as the shared DataSource exception types.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody

class DigitizedPinAuthenticationStatusDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<DigitizedPinAuthenticationStatusParam, JsonDigitizedPinAuthenticationStatusResponse>(
    apimMediaHeaderGenerator
) {

    @Throws(DataSource.NetworkException::class)
    override fun execute(param: DigitizedPinAuthenticationStatusParam): JsonDigitizedPinAuthenticationStatusResponse =
        try {
            // The call blocks the calling thread until a response arrives or an I/O error is
            // raised.
            client
                .newCall(
                    createRequestBuilder()
                        .addHeader("IdDevice", param.deviceId)
                        .setUri(serviceUri)
                        .put(
                            objectMapper.writeValueAsString(
                                JsonDigitizedPinAuthenticationStatusRequest(
                                    credential = param.credential,
                                    contractId = param.contractId,
                                    scaId = param.scaId
                                )
                            ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                        )
                        .build()
                )
                .execute()
                .let(::parseResponse)
        } catch (exception: SocketTimeoutException) {
            // This catch must stay above the IOException one. SocketTimeoutException is a subclass
            // of IOException, so swapping the two would report timeouts as plain network errors.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            // This also catches Jackson parse errors from parseResponse, because
            // JsonProcessingException extends IOException. A malformed reply body therefore
            // surfaces as a NetworkException.
            throw DataSource.NetworkException(exception)
        }

    // Only HTTP 200 carries a status payload; any other code is read as a failure payload
    private fun parseResponse(
        httpResponse: Response
    ): JsonDigitizedPinAuthenticationStatusResponse = when(httpResponse.code) {
        // For example, a 200 reply is read as the status shape, while a 404 or 500 reply is read
        // as the failure shape, whose errorCode the repository maps.
        200 -> objectMapper.readValue(httpResponse.body?.byteStream(), JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinAuthenticationStatus::class.java)
        else ->  objectMapper.readValue(httpResponse.body?.byteStream(), JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinFailure::class.java)
    }

    companion object
}
