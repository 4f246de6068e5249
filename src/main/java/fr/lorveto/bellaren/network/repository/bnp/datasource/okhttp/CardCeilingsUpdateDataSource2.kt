/*
 * Sends a card ceilings update as a JSON POST and returns the parsed CardCeilingsUpdateV2Response.
 * execute builds a JsonCardCeilingsUpdate from a channel code and the card, then posts it to
 * serviceUri using the client and objectMapper inherited from AbstractDataSource. The raw answer
 * text is passed to globalErrorManager. When that manager answers SuccessWithRetry, the same
 * request is sent once more and its parsed body replaces the first result. Network failures leave
 * as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.bellaren.network.model.bnp.oppodebit.JsonCardCeilingsUpdate
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateV2Response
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

/**
 * Data source in charge of calling the card ceilings update
 */
internal class CardCeilingsUpdateDataSource2 : AbstractDataSource<CardCeilingsConfiguration, CardCeilingsUpdateV2Response>() {


    override fun execute(param: CardCeilingsConfiguration): CardCeilingsUpdateV2Response {

        // Only the TABLET channel maps to "72". Every other Canal value, including any added
        // later, falls back to "66".
        val canal = if (param.canal == CardCeilingsConfiguration.Canal.TABLET) {
            "72"
        } else {
            "66"
        }

        val request = with(Request.Builder()) {
            setUri(serviceUri)
                .post(objectMapper.writeValueAsString(JsonCardCeilingsUpdate(canal, param.card)).toRequestBody(JSON_MEDIA_TYPE))
                .build()
        }
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // The whole body is peeked before objectMapper consumes the stream, so the raw text is
            // still available for error parsing afterwards. Reading the body first would leave
            // nothing to peek.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val rawBody = peekBody.string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), CardCeilingsUpdateV2Response::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // The call is made once more when the global error handling asks for a retry
            val errorType = globalErrorManager.parseErrorType(rawBody)
            // For ErrorType.Unknown the manager is not consulted and the first parsed result is
            // returned.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same request object, JSON body included, is sent again. Its answer
                        // is parsed without a second error check, so at most two calls are made.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), CardCeilingsUpdateV2Response::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return result
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it is caught first to be reported as a
            // timeout rather than as a plain NetworkException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object

}
