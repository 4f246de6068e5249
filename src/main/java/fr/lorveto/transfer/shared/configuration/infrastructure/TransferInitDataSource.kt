/*
 * Posts a fixed transfer-initialisation request and returns the parsed JsonTransferInitResponse.
 * The body is parsed first. The peeked raw text is then passed to globalErrorManager. If handling
 * yields SuccessWithRetry, the same request is sent once more and its parsed body replaces the
 * first result. Socket timeouts and other I/O failures are rethrown as DataSource network
 * exceptions.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException
import java.net.SocketTimeoutException

class TransferInitDataSource : AbstractDataSource<Unit, JsonTransferInitResponse>() {

    companion object {}

    override fun execute(param: Unit): JsonTransferInitResponse {
        val requestContent = JsonTransferInitRequest(
                mode = "V2",
                beneficiaryMode = "1"
        )

        // The JSON body is serialised with objectMapper. Mode and beneficiary mode are fixed
        // values, so the Unit param carries nothing.
        val request = Request.Builder().setUri(serviceUri).post(objectMapper.writeValueAsString(requestContent).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)).build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            //Get json string to check if response contains status code data.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            // peekBody buffered a copy without consuming the body, so the stream can still be read
            // here. A missing body or a null parse throws BnppEmptyResponseException.
            var result = objectMapper.readValue(response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), JsonTransferInitResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            val globalErrorType = globalErrorManager.parseErrorType(responseString)

            // ErrorType.Unknown means no global error was recognised, so the first result is kept.
            if (globalErrorType !is ErrorType.Unknown) {
                val globalError = globalErrorManager.handleError(globalErrorType)

                when (globalError) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same Request is sent again. Only one retry is made, and its response
                        // is not checked for global errors.
                        val responseWithRetry = FirebasePerfOkHttpClient.execute(client.newCall(request))

                        checkResponse(responseWithRetry)

                        result = objectMapper.readValue(responseWithRetry.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), JsonTransferInitResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { /* do nothing */
                    }
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            // This catch comes before IOException because SocketTimeoutException is a subclass of
            // it. Otherwise timeouts would be reported as generic network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
