package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.PortfolioOrdersRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException

/**
 * Data source pour récupérer les ordres de portefeuille depuis le serveur
 */
class PortfolioOrdersRemoteSource: AbstractDataSource<PortfolioOrdersRequest, JsonPortfolioOrdersResponse>() {

    /**
     * Récupère les ordres de portefeuille depuis le serveur
     * @param param Les paramètres de la requête
     * @return La réponse avec les ordres de portefeuille
     * @throws Exception en cas d'erreur réseau
     */
    override fun execute(param: PortfolioOrdersRequest): JsonPortfolioOrdersResponse {
        val builder = Request.Builder().setUri(serviceUri)
        val requestBody = objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)
        val post = builder.post(requestBody)
        val request = post.build()
        try {
            // The call runs through FirebasePerfOkHttpClient so the request is timed;
            // checkResponse rejects the response before any body is read.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // Lire le corps de la réponse sans le fermer pour pouvoir l'utiliser plusieurs fois
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            var bodyStream: InputStream = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)

            // Parse JSON response
            var parsedResponse = objectMapper.readValue(bodyStream, JsonPortfolioOrdersResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            // Parse error and check action
            val errorType = globalErrorManager.parseErrorType(responseBody)
            // Unknown means the body carries no recognised error, so parsedResponse from the first
            // call is returned unchanged.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The same built request is sent a second time; its result replaces
                    // parsedResponse, and a second error in the retried body is not checked again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Retry the request
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        // An empty retry body ends the call with BnppEmptyResponseException rather
                        // than falling back to the first parsed response.
                        bodyStream = retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(bodyStream, JsonPortfolioOrdersResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { }
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be caught first or it would be
            // reported as a plain NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
