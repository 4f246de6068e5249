/*
 * Posts the distribution request as JSON to the service and parses the reply into
 * JsonPortfolioDistributionResponse. After the parse, the raw body is checked for a global error.
 * When the handler answers SuccessWithRetry, the same request is sent once more and its parsed
 * body replaces the first result. Socket timeouts surface as DataSource.NetworkTimeoutException
 * and other I/O errors as DataSource.NetworkException.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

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

/**
 * Retourne les données de distribution du portefeuille.
 */
class PortfolioDistributionDataSource(

) : AbstractDataSource<PortfolioDistributionRequest, JsonPortfolioDistributionResponse>() {

    override fun execute(param: PortfolioDistributionRequest): JsonPortfolioDistributionResponse {
        val okHttpRequest = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val response = client.newCall(okHttpRequest).execute()
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below while the raw text serves global error detection.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()

            // A missing body raises BnppEmptyResponseException with the service name.
            var result = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonPortfolioDistributionResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // Vérifier les éventuelles Global Errors
            val globalError = globalErrorManager.parseErrorType(rawResponse)
            // Appliquer l'action retournée
            if (globalError !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(globalError)
                // Only SuccessWithRetry changes the outcome; any other action keeps the first
                // result.
                when (action) {
                    // The retried response is parsed directly, and its body is not checked for
                    // global errors again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // recommencer l'appel
                        val response2 = client.newCall(okHttpRequest).execute()
                        checkResponse(response2)
                        result = response2.body?.let {
                            objectMapper.readValue(it.byteStream(), JsonPortfolioDistributionResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is caught before IOException, its superclass, so timeouts are
            // not wrapped as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
