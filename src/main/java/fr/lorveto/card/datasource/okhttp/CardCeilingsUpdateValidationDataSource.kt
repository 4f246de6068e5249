/*
 * Sends a card withdrawal and payment ceiling update, with its scaId and credential, as a JSON
 * POST and returns the parsed validation response. The raw body is peeked as text for the global
 * error manager while the stream itself is deserialized. If the manager answers SuccessWithRetry,
 * the same request is sent once more and that second body replaces the result. Socket timeouts and
 * other I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.card.datasource.okhttp

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.card.model.JsonCardCeilingsUpdateValidationResponse
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.bellaren.network.model.bnp.oppodebit.JsonCardCeilingsUpdateValidation
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

class CardCeilingsUpdateValidationDataSource :
    AbstractDataSource<CardCeilingsUpdateConfiguration, JsonCardCeilingsUpdateValidationResponse>() {

    companion object {
        /**
         * Slash-separated two-digit day, two-digit month and four-digit year, formatted with
         * Locale.FRANCE.
         */
        private const val DATE_PATTERN = "dd/MM/yyyy"
    }

    /**
     * Runs on the caller's thread, because the OkHttp call below is synchronous.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: CardCeilingsUpdateConfiguration): JsonCardCeilingsUpdateValidationResponse {
        // The channel code is "72" for TABLET and "66" for every other canal. Both ceilings are
        // sent as their toString text.
        val jsonRequest = JsonCardCeilingsUpdateValidation(
            if (param.canal == CardCeilingsConfiguration.Canal.TABLET) "72" else "66",
            param.card,
            param.withdrawalCeiling.toString(),
            param.paymentCeiling.toString(),
            DateTimeFormatter.ofPattern(DATE_PATTERN, Locale.FRANCE).format(param.date),
            param.scaId,
            param.credential,
        )
        val request: Request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonRequest).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody buffers a copy of the whole body without consuming it, so the same bytes
            // can be read as text here and deserialized from the stream below.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            // Declared var because a retry replaces it. A missing body throws
            // BnppEmptyResponseException naming the service.
            var parsedResponse = response
                .body
                ?.byteStream()
                ?.let {
                    objectMapper.readValue(
                        it,
                        JsonCardCeilingsUpdateValidationResponse::class.java
                    )
                } ?: throw BnppEmptyResponseException(serviceName)
            // Check global errors
            val errorType = globalErrorManager.parseErrorType(responseString)
            // For Unknown, the manager is not consulted and the first parsed response is returned
            // as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The retried response passes checkResponse but is not checked for global
                    // errors again, so at most one retry happens.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = client.newCall(request).execute()
                        checkResponse(response)
                        parsedResponse = response.body?.byteStream()
                            ?.let {
                                objectMapper.readValue(it,
                                    JsonCardCeilingsUpdateValidationResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so its catch must come first to map it to
            // the timeout variant.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
