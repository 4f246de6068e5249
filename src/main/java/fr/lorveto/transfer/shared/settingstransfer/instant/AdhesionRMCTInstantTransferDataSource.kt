/*
 * Sends the instant-transfer adhesion request as a JSON POST and parses the reply into an
 * AdhesionRMCTResponse. The raw body text goes to the global error manager, while Jackson reads
 * the same body into the typed reply. If the manager asks for SuccessWithRetry, the request is
 * sent again once and the second reply is returned; otherwise the first reply is returned.
 * Timeouts and other I/O failures become the DataSource network exceptions.
 */
package fr.lorveto.transfer.shared.settingstransfer.instant

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInstantTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AdhesionRMCTInstantTransferDataSource : AbstractDataSource<AdhesionRMCTInstantTransferConfiguration, AdhesionRMCTResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: AdhesionRMCTInstantTransferConfiguration): AdhesionRMCTResponse {
        // Copies only codeService and indAjoutSuppression from the parameter into the object that
        // is serialized as the body.
        val configuration = AdhesionRMCTInstantTransferConfiguration(param.codeService, param.indAjoutSuppression)
        val request = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(configuration).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).run {
                checkResponse(this)

                // Peeking leaves the body unconsumed, so the byteStream read below still sees the
                // full content.
                val json = peekBody(Long.MAX_VALUE).string()
                body?.also {
                    // readValue yields null for a JSON null body, which is reported as an empty
                    // response.
                    val response: AdhesionRMCTResponse = objectMapper.readValue(it.byteStream(), AdhesionRMCTResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    val errorType = globalErrorManager.parseErrorType(json)
                    if (errorType !is ErrorType.Unknown) {
                        val errorAction = globalErrorManager.handleError(errorType)
                        if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                            // Request objects are immutable, so the same one can back a fresh
                            // call.
                            FirebasePerfOkHttpClient.execute(client.newCall(request)).apply {
                                checkResponse(this)
                                body?.also {
                                    return objectMapper.readValue(it.byteStream(), AdhesionRMCTResponse::class.java)
                                            ?: throw BnppEmptyResponseException(serviceName)
                                }
                                throw BnppEmptyResponseException(serviceName)
                            }
                        }
                    }
                    return response
                }
                throw BnppEmptyResponseException(serviceName)
            }

        } catch (e: SocketTimeoutException) {
            // Must precede the IOException catch, since a SocketTimeoutException would otherwise
            // be wrapped as a plain NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

    }
}
