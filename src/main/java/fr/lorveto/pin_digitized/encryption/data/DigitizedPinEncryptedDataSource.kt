/*
 * Sends one POST with contract, SCA and RSA public-key fields plus a device header, then parses
 * the JSON reply. The shared global-error manager then inspects the same body. The request is
 * built once so it can be replayed unchanged when that manager answers SuccessWithRetry, and in
 * that case the second reply replaces the first. Socket timeouts and other I/O failures are
 * rethrown as the data-source network exceptions.
 */
package fr.lorveto.pin_digitized.encryption.data

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class DigitizedPinEncryptedDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<DigitizedPinEncryptedParam, JsonDigitizedPinEncryptedResponse>(
        apimMediaHeaderGenerator
    ) {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: DigitizedPinEncryptedParam): JsonDigitizedPinEncryptedResponse {
        // The device id travels only as the IdDevice header; the other four values form the JSON
        // body.
        var request = createRequestBuilder()
            .addHeader("IdDevice", param.deviceId)
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(
                    JsonDigitizedPinEncryptedRequest(
                        param.contractId,
                        param.scaId,
                        param.scaToken,
                        param.rsaPemPublicKey
                    )
                )
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()

        try {
            var result: JsonDigitizedPinEncryptedResponse
            client.newCall(request).execute().apply {
                checkResponse(this)
                // peekBody copies the body without consuming it, so the stream below can still be
                // parsed and this string can still be scanned for a global error code.
                val responseJsonBody = this.peekBody(Long.MAX_VALUE).string()
                val parsedResponse = objectMapper.readValue(
                    (body ?: throw BnppEmptyResponseException(serviceName)).byteStream(),
                    JsonDigitizedPinEncryptedResponse::class.java
                )
                // A missing body and a null parse result both end in BnppEmptyResponseException
                // rather than a null return.
                result = parsedResponse ?: throw BnppEmptyResponseException(serviceName)

                // Error detection runs on the first response even after it parsed, so one body can
                // be both a valid result and a flagged error.
                val errorType = globalErrorManager.parseErrorType(responseJsonBody)
                if (errorType !is ErrorType.Unknown) {
                    // Any action other than SuccessWithRetry keeps the first parsed result.
                    when (globalErrorManager.handleError(errorType)) {
                        // The server asks for the same call to be sent once more
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Only one retry is made, and its body is not passed to the error
                            // manager again.
                            client.newCall(request).execute().apply {
                                checkResponse(this)
                                val retriedResponse = objectMapper.readValue(
                                    (body ?: throw BnppEmptyResponseException(serviceName)).byteStream(),
                                    JsonDigitizedPinEncryptedResponse::class.java
                                )
                                result = retriedResponse ?: throw BnppEmptyResponseException(serviceName)
                            }
                        }

                        else -> Unit
                    }
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this clause must stay ahead of the
            // generic one or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
