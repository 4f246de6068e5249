/*
 * Performs the date-information call by posting the request as JSON to serviceUri, then parsing
 * the reply. The global error manager may have the call retried once. Timeouts and other I/O
 * failures are rewrapped as DataSource exceptions.
 */
package fr.lorveto.transfer.configuration.permanent.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PermanentTransferDateInformationDataSource :
    AbstractDataSource<JsonPermanentTransferDateInformationRequest, JsonPermanentTransferDateInformationResponse>() {

    override fun execute(param: JsonPermanentTransferDateInformationRequest): JsonPermanentTransferDateInformationResponse {
        val builder = Request.Builder().setUri(serviceUri)
        val json = objectMapper.writeValueAsString(param)

        val body = json.toRequestBody(JSON_MEDIA_TYPE)

        val request = builder.post(body)
            .build()

        try {
            var response = client.newCall(request).execute()
            checkResponse(response)

            // peekBody copies the body text without consuming the stream, so the same bytes can be
            // mapped below and also checked for a global error code.
            val rawTextToErrorCode = response.peekBody(Long.MAX_VALUE).string()
            var validation = response.body
                ?.byteStream()
                ?.let { objectMapper.readValue(it, JsonPermanentTransferDateInformationResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawTextToErrorCode)
            if (errorType !is ErrorType.Unknown) {
                // Only SuccessWithRetry resends the identical request, and only once. Its reply
                // replaces the first one and is not checked again for a global error.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        validation = response.body?.byteStream()
                            ?.let { objectMapper.readValue(it, JsonPermanentTransferDateInformationResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                        // Nothing to do.
                    }
                }
            }
            return validation
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
