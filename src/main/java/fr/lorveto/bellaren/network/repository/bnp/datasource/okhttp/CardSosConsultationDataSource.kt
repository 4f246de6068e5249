/*
 * Looks up SOS card data by sending a GET to the base URL with the encrypted card id as the
 * idCarteCrypte query parameter. The raw response text is handed to the global error manager. An
 * Unknown error type keeps the first parsed response. For any other type, a SuccessWithRetry
 * action sends the same request once more and returns that second result instead.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSConsultationResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CardSosConsultationDataSource : AbstractDataSource<String, CardSOSConsultationResponse>() {
    override fun execute(param: String): CardSOSConsultationResponse {
        val request = Request.Builder()
            .get()
            .url(buildBaseUrl().addQueryParameter("idCarteCrypte", param).build())
            .build()

        return try {
            // The raw string and the deserialized body both come from this one response, and a
            // null body or deserialization result throws BnppEmptyResponseException before the
            // error text is parsed.
            client.newCall(request).executeAndCheck().run {
                getResponseAsString().let { errorRawData ->
                    val cardSOSConsultationResponse =
                        body?.byteStream()?.deserialize<CardSOSConsultationResponse>() ?: throw BnppEmptyResponseException(serviceName)
                    // The request is sent once more when the global error handler asks for a retry
                    return when (val errorType = globalErrorManager.parseErrorType(errorRawData)) {
                        is ErrorType.Unknown -> cardSOSConsultationResponse
                        else -> when (globalErrorManager.handleError(errorType)) {
                            // The retried response is not checked by the error manager again, and
                            // a missing body here becomes null, which the trailing elvis turns
                            // into BnppEmptyResponseException; any other action keeps the first
                            // response.
                            GlobalErrorAction.SuccessWithRetry -> client.newCall(request).executeAndCheck()
                                .body?.byteStream()?.deserialize<CardSOSConsultationResponse>()
                            else -> cardSOSConsultationResponse
                        }
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay above the IOException one, because SocketTimeoutException is an
            // IOException and would otherwise be reported as a plain NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
