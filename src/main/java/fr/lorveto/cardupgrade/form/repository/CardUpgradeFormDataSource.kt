/*
 * Fetches the card upgrade form by filling the journey, card and offer placeholders of the
 * endpoint URI and sending a GET through the performance-monitored OkHttp client. The JSON body is
 * mapped to the response type. The same body text is then checked by the global error manager.
 * When the error's action is SuccessWithRetry, the request is sent again and that second body
 * becomes the result. Timeouts and other I/O failures are rethrown as the data source's own
 * exceptions.
 */
package fr.lorveto.cardupgrade.form.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Form data source is api media driven
 */
class CardUpgradeFormDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse>(
    apimMediaHeaderGenerator
) {

    companion object DynamicVersionDataSourceCompanion {
    }

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonCardUpgradeFormRequest): JsonCardUpgradeFormResponse {
        // Placeholders are replaced literally in the string form of serviceUri, with no encoding:
        // "/j/{idJourney}/c/{cardId}" with idJourney "J1" and cardId "C9" becomes "/j/J1/c/C9".
        val realUrl = serviceUri.toString().replace("{idJourney}", param.idJourney)
            .replace("{cardId}", param.cardId)
            .replace("{offerCode}", param.offerCode)
        val request = createRequestBuilder().url(realUrl).get().build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // peekBody copies the body without consuming it, so the object mapper below can still
            // read the stream while this text is kept for error parsing.
            val responseString = response.peekBody(Long.MAX_VALUE).string()

            // A missing body or a null result from readValue both raise BnppEmptyResponseException
            // carrying the service name.
            val parsedResponse: JsonCardUpgradeFormResponse = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonCardUpgradeFormResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            val error = globalErrorManager.parseErrorType(responseString)
            // Unknown means no recognised error, and the first parsed response is returned
            // unchanged.
            if (error !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(error)
                when (errorAction) {
                    // The request is sent once more when the error asks for a retry
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built Request, and its response is returned
                        // without being checked again by the error manager.
                        val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)

                        return objectMapper.readValue(
                            response2.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            JsonCardUpgradeFormResponse::class.java
                        )
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return parsedResponse

        } catch (timeout: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(timeout)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
