/*
 * Sends an adhesion configuration as a JSON POST to the service URI and reads the reply into an
 * AdhesionRMCTResponse. The raw body text is also given to the global error manager. If that
 * manager names a known error type and its handling returns SuccessWithRetry, the same request is
 * sent once more and the second reply replaces the first. Socket timeouts and other I/O failures
 * are rethrown as DataSource network exceptions.
 */
package fr.lorveto.transfer.shared.settingstransfer.international

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInternationalTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AdhesionRmctInternationalDataSource :
    AbstractDataSource<AdhesionRMCTInternationalTransferConfiguration, AdhesionRMCTResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: AdhesionRMCTInternationalTransferConfiguration): AdhesionRMCTResponse {
        // The request body comes from a new configuration built from just these four values of
        // param, so only they are serialized.
        val request = AdhesionRMCTInternationalTransferConfiguration(
            param.codeService,
            param.indAjoutSuppression,
            param.idTransaction,
            param.typeValidationAF
        )

        val httpRequest: Request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(request)
                    .toRequestBody(JSON_MEDIA_TYPE)
            ).build()

        try {
            val httpResponse: Response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
            checkResponse(httpResponse)
            // peekBody copies the body so it can be read twice: once here as text for error
            // parsing and once below as a stream for Jackson. Reading byteStream alone would use
            // up the body.
            val responseBody = httpResponse.peekBody(Long.MAX_VALUE).string()
            var response: AdhesionRMCTResponse = objectMapper.readValue(
                httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                AdhesionRMCTResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseBody)
            // Unknown counts as "no global error", so only a recognised type reaches handleError.
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // There is one retry at most. Its body is mapped directly and is not checked again
                // for global errors.
                if (action == GlobalErrorAction.SuccessWithRetry) {
                    val httpRetryResponse: Response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
                    checkResponse(httpRetryResponse)
                    response = objectMapper.readValue(
                        httpRetryResponse.body?.byteStream()
                            ?: throw BnppEmptyResponseException(serviceName),
                        AdhesionRMCTResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return response
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
