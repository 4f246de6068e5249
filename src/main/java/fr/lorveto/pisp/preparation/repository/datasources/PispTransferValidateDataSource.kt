/*
 * Sends a PUT for a transfer request, with {0} in the URL replaced by its id and a JSON body
 * holding the debtor account and currency. The response is parsed into
 * JsonPispTransferRequestValidateResponse, and a peeked copy of the raw text goes to the global
 * error manager. When that manager reports a known error and returns SuccessWithRetry, the
 * identical request is sent again and the retry's parse is returned; otherwise the first parse is
 * returned. Timeouts and other I/O errors surface as the DataSource network exceptions.
 */
package fr.lorveto.pisp.preparation.repository.datasources

import fr.lorveto.shared.android.network.datasource.DataSource

import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateRequest
import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.RequestBody.Companion.toRequestBody

class PispTransferValidateDataSource constructor(headerGenerator: MediaHeaderGenerator) : ApimDataSource<PispTransferRequestValidateRequest, JsonPispTransferRequestValidateResponse>(
    headerGenerator
) {
    override fun execute(param: PispTransferRequestValidateRequest): JsonPispTransferRequestValidateResponse {
        // String.replace substitutes every {0} in the service URI with the transfer request id.
        val requestUrl = serviceUri.toString().replace("{0}", param.transferRequestId)

        // The caller's body fields are copied into the annotated JSON class, so the wire keys come
        // from its @JsonProperty names.
        val body = objectMapper.writeValueAsString(
            JsonPispTransferRequestValidateRequest(
                debtorAccount = param.body.debtorAccount,
                debtorAccountCurrency = param.body.debtorAccountCurrency
            )
        ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)

        val pispServiceRequest = createRequestBuilder()
            .url(requestUrl)
            .put(body)
            .addHeader("notify", param.notify.toString())
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .build()

        val jsonPispTransferRequestValidateResponse: JsonPispTransferRequestValidateResponse

        try {
            val response = client.newCall(pispServiceRequest).execute()
            checkResponse(response)
            // peekBody buffers up to Long.MAX_VALUE bytes without consuming the body, so readValue
            // below can still read the stream.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            val jsonResponseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            jsonPispTransferRequestValidateResponse = objectMapper.readValue(jsonResponseBody.byteStream(), JsonPispTransferRequestValidateResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val globalErrorCode = globalErrorManager.parseErrorType(rawResponse)
            if (globalErrorCode !is ErrorType.Unknown) {
                // The global error handler may ask for the call to be sent once more
                when (globalErrorManager.handleError(globalErrorCode)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built Request, so its URL, headers and body
                        // match the first call.
                        val retryResponse = client.newCall(pispServiceRequest).execute()
                        checkResponse(retryResponse)
                        val retryJsonResponseBody = retryResponse.body
                            ?: throw BnppEmptyResponseException(serviceName)
                        return objectMapper.readValue(
                            retryJsonResponseBody.byteStream(),
                            JsonPispTransferRequestValidateResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // This clause must precede the IOException one, because a SocketTimeoutException is
            // also an IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return jsonPispTransferRequestValidateResponse
    }

    companion object {}
}
