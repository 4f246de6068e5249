/*
 * Posts a card opposition request built from the card and the reason, and returns the parsed
 * CardOppositionResponse. The flow matches the ceilings validation source: check the status, peek
 * the body for the global error manager, parse the stream, resend once on SuccessWithRetry, and
 * map socket timeouts and other I/O errors to the DataSource network exceptions.
 */
package fr.lorveto.card.datasource.okhttp

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.card.domain.opposition.OppositionConfiguration
import fr.lorveto.card.model.CardOppositionResponse
import fr.lorveto.card.model.JsonCardOppositionValidation
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CardOppositionDataSource : AbstractDataSource<OppositionConfiguration, CardOppositionResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: OppositionConfiguration): CardOppositionResponse {
        // Only card and reason from the configuration go into the body.
        val jsonRequest = JsonCardOppositionValidation(
            param.card,
            param.reason,
        )
        val request: Request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonRequest).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            // Blocking call; checkResponse runs before any body is read.
            val response = client.newCall(request).execute()
            checkResponse(response)
            // The peeked text feeds only the global error check, and the parsed object comes from
            // the unconsumed stream.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response
                .body
                ?.byteStream()
                ?.let { objectMapper.readValue(it, CardOppositionResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            // Check global errors
            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                // Any action other than SuccessWithRetry keeps the first parsed response.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = client.newCall(request).execute()
                        checkResponse(response)
                        // A retry with no body throws BnppEmptyResponseException even though the
                        // first body parsed.
                        parsedResponse = response.body?.byteStream()
                            ?.let { objectMapper.readValue(it, CardOppositionResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before the broader IOException, which they extend.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
