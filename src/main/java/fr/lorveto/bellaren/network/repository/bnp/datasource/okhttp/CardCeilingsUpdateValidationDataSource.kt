/*
 * Turns a card ceiling update configuration into a JSON POST and maps the reply to a
 * CardCeilingsUpdateValidationResponse. The configuration is first copied into a
 * JsonCardCeilingsUpdateValidation with every value turned into text, then serialized by the
 * inherited object mapper and sent through the inherited client. The reply then follows the same
 * check, parse and global-error path as the other data sources here. If the error manager
 * classifies the raw text and answers SuccessWithRetry, one identical resend is made, and its
 * parsed reply is returned instead.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.CardCeilingsUpdateValidationResponse
import fr.lorveto.bellaren.network.model.bnp.oppodebit.JsonCardCeilingsUpdateValidation
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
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

/**
 * Data source to change ceiling of the requested card.
 *
 * @see CardCeilingsUpdateConfiguration
 * @see CardCeilingsUpdateValidationResponse
 */
class CardCeilingsUpdateValidationDataSource :
        AbstractDataSource<CardCeilingsUpdateConfiguration, CardCeilingsUpdateValidationResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: CardCeilingsUpdateConfiguration): CardCeilingsUpdateValidationResponse {
        // Arguments are positional. The canal is sent as "72" only for
        // CardCeilingsConfiguration.Canal.TABLET, and any other canal is sent as "66". Both
        // ceilings go out through toString, and the date is written as a two-digit day, a
        // two-digit month and a four-digit year separated by slashes.
        val requestBody = JsonCardCeilingsUpdateValidation(
                if (param.canal == CardCeilingsConfiguration.Canal.TABLET) "72" else "66",
                param.card,
                param.withdrawalCeiling.toString(),
                param.paymentCeiling.toString(),
                DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE).format(param.date),
                param.scaId,
                param.credential)
        // The body is serialized once and held by this request, so the retry below resends exactly
        // the same payload.
        val request = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(requestBody).toRequestBody(JSON_MEDIA_TYPE))
                .build()
        var response: CardCeilingsUpdateValidationResponse?
        try {
            var okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            val rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            var body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(
                body.byteStream(),
                CardCeilingsUpdateValidationResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            // The classification reads only the first reply's text; the resent reply below is
            // parsed but not classified again, so at most two calls are made.
            val errorType = globalErrorManager.parseErrorType(rawJson)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        okHttpResponse = client.newCall(request).execute()
                        checkResponse(okHttpResponse)
                        body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(
                            body.byteStream(),
                            CardCeilingsUpdateValidationResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return response!!
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before the general IOException case because
            // SocketTimeoutException is a subtype of it.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
