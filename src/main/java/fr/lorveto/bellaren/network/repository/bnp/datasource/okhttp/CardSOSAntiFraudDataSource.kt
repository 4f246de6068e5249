/*
 * Copies the five fields of a core CardSOSAntiFraudConfiguration into the JSON model, posts it to
 * serviceUri and returns the reply as CardSOSAntiFraudResponse. The first reply is parsed and its
 * raw text goes to globalErrorManager. If handling a recognised error yields SuccessWithRetry, the
 * POST is replayed once and its reply replaces the result. I/O failures come out as
 * NetworkTimeoutException or NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.soscard.CardSOSAntiFraudConfiguration
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSAntiFraudResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSAntiFraudConfiguration
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Takes the core entity as input, so callers never build the JSON model themselves; the conversion
 * happens inside execute.
 */
class CardSOSAntiFraudDataSource :
    AbstractDataSource<CardSOSAntiFraudConfiguration, CardSOSAntiFraudResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: CardSOSAntiFraudConfiguration):
        CardSOSAntiFraudResponse {

            // Maps the core entity onto the JSON model; `numCarteCrypte` is sent as
            // `cardObscureNumber`.
            val jsonAntiFraud = JsonCardSOSAntiFraudConfiguration(
                numCarteCrypte = param.numCarteCrypte,
                customerPhoneNumber = param.customerPhoneNumber,
                country = param.country,
                dateBeginOfStay = param.dateBeginOfStay,
                dateEndOfStay = param.dateEndOfStay
            )
        // The body is the JSON model, not param itself, so the field names sent follow
        // JsonCardSOSAntiFraudConfiguration.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonAntiFraud).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            var result: CardSOSAntiFraudResponse
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The peeked copy lets the raw text go to error parsing while the original stream is
            // still read into the response object.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val responseRawText = peekBody.string()
            result = response.body?.byteStream()?.let {
                objectMapper.readValue(it, CardSOSAntiFraudResponse::class.java)
            }
                ?: throw BnppEmptyResponseException(className)
            // parseErrorType decides from the text alone; Unknown keeps the first result, and
            // other types are passed to handleError to get an action.
            when (val globalError = globalErrorManager.parseErrorType(responseRawText)) {
                is ErrorType.Unknown -> {
                    // Get result
                }
                else -> {
                    when (globalErrorManager.handleError(globalError)) {
                        // Replay request
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Replay request
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            // After SuccessWithRetry the replayed reply replaces result without
                            // another global-error check, so at most two POSTs leave per execute.
                            result = retryResponse.body?.byteStream()
                                ?.let {
                                    objectMapper.readValue(it,
                                        CardSOSAntiFraudResponse::class.java)
                                }
                                ?: throw BnppEmptyResponseException(className)
                        }
                        else -> Unit
                    }
                }
            }

            return result

        } catch (e: SocketTimeoutException) {
            // The timeout clause sits first because SocketTimeoutException is an IOException and
            // would otherwise be caught as a generic NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

}
