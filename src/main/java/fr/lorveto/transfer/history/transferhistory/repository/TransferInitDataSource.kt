/*
 * Sends a POST of a serialized JsonTransferInitRequest to the initialisation service and parses
 * the reply into a TransferInitResponse. The body text is peeked first so the global error manager
 * can inspect it. If it reports a known error type and handleError answers SuccessWithRetry, the
 * same request is sent once more, and its parsed body replaces the first result. Socket timeouts
 * and other IOExceptions are rewrapped as DataSource network exceptions.
 */
package fr.lorveto.transfer.history.transferhistory.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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

class TransferInitDataSource : AbstractDataSource<Unit, TransferInitResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): TransferInitResponse {
        val jsonRequest = JsonTransferInitRequest()
        val builder = Request.Builder().setUri(serviceUri)

        val jsonType = JSON_MEDIA_TYPE
        val serializedRequest = objectMapper.writeValueAsString(jsonRequest)
        val request = builder
                .post(serializedRequest.toRequestBody(jsonType))
                .build()

        try {
            val okhttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okhttpResponse)
            // peekBody copies the body without consuming it, so byteStream below can still read
            // the same bytes.
            val bodyText = okhttpResponse.peekBody(Long.MAX_VALUE).string()
            val bodyStream = okhttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
            var response: TransferInitResponse =
                    objectMapper.readValue(bodyStream, TransferInitResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)

            // The error check runs after parsing, so a body that Jackson cannot map throws first.
            // Its exception is an IOException and becomes NetworkException.
            val globalErrorJson = globalErrorManager.parseErrorType(bodyText)
            if (globalErrorJson !is ErrorType.Unknown) {
                // Process Global Error JSON
                when(globalErrorManager.handleError(globalErrorJson)) {
                    // The retry happens only once, and its body is not checked again for global
                    // errors.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Retry here !!!!
                        val okhttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(okhttpResponse)
                        val bodyStream = okhttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
                        response =
                                objectMapper.readValue(bodyStream, TransferInitResponse::class.java)
                                        ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            // Any action other than SuccessWithRetry keeps the first parsed response.
            return response
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch has to come before the
            // general one, or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
