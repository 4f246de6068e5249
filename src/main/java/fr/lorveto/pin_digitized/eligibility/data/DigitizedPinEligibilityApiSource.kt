/*
 * Posts a JSON eligibility request for a contract, with the app's media code and the device id as
 * headers. The response body is then read into the eligible or failure type, chosen by HTTP
 * status. Timeouts and other I/O faults are rethrown as data-source exceptions, so callers see one
 * exception family.
 */
package fr.lorveto.pin_digitized.eligibility.data

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class DigitizedPinEligibilityApiSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<DigitizedPinEligibilityParam, JsonDigitizedPinEligibilityResponse>(apimMediaHeaderGenerator) {

    /**
     * OkHttp's execute() blocks the calling thread until the response arrives, so this method runs
     * synchronously.
     */
    override fun execute(param: DigitizedPinEligibilityParam): JsonDigitizedPinEligibilityResponse {
        return try {
            val httpResponse = client
                .newCall(
                    Request.Builder()
                        .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                        .addHeader("IdDevice", param.deviceId)
                        .setUri(serviceUri)
                        .post(
                            objectMapper.writeValueAsString(
                                JsonDigitizedPinEligibilityRequest(param.contractId)
                            ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                        )
                        .build()
                )
                .execute()
            parseResponse(httpResponse)
        } catch (e: SocketTimeoutException) {
            // This branch comes before IOException because SocketTimeoutException is its subclass;
            // in the other order this branch would never be reached and timeouts would be reported
            // as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Any status other than 200 is read as a failure body, so a 400 reply carrying errorCode "016"
     * becomes a JsonDigitizedPinFailure value rather than a thrown error.
     */
    private fun parseResponse(httpResponse: Response): JsonDigitizedPinEligibilityResponse {
        return objectMapper.readValue(
            httpResponse.body?.byteStream(),
            when (httpResponse.code) {
                200 -> JsonDigitizedPinEligibilityResponse.JsonDigitizedPinEligible::class.java
                else -> JsonDigitizedPinEligibilityResponse.JsonDigitizedPinFailure::class.java
            }
        )
    }
}
