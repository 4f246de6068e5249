/*
 * Posts a ceiling request for one card as JSON and parses the reply into a
 * JsonCardSOSCeilingResponse. The request body carries only the encrypted card number and goes to
 * serviceUri through the inherited client and objectMapper. The raw reply text is then offered to
 * the global error manager, which may trigger a single resend whose parsed body replaces the
 * first. Timeouts and other I/O failures come out as data source exceptions.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponse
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

class SosCeilingFetcher : AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>() {
    /**
     * Only BnppEmptyResponseException is declared for Java callers, although the catch blocks
     * below also throw the timeout and network exceptions.
     */
    @Throws(
        BnppEmptyResponseException::class
    )
    override fun execute(param: CardSOSCeilingRequest): JsonCardSOSCeilingResponse {
        val body = CardSOSCeilingBody(param.cryptedCardNumber)

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(body).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        var responseBody: JsonCardSOSCeilingResponse?
        try {
            client.newCall(request).execute()
                .run {
                    checkResponse(this)
                    // The body is peeked first because the byte stream read below consumes it; the
                    // peeked copy is what the error manager parses.
                    val responseString = peekBody(Long.MAX_VALUE).string()
                    // If the body is null, the call stops with BnppEmptyResponseException for this
                    // service, and the error check is skipped.
                    responseBody = this.body?.byteStream()?.let {
                        objectMapper.readValue(
                            it,
                            JsonCardSOSCeilingResponse::class.java
                        )
                    } ?: throw BnppEmptyResponseException(serviceName)
                    // Any ErrorType other than Unknown is passed to handleError; only
                    // SuccessWithRetry changes the result.
                    globalErrorManager.parseErrorType(responseString).let { errorType ->
                        if (errorType !is ErrorType.Unknown) {
                            // Sends the request once more when the global error handler asks for a retry
                            when (globalErrorManager.handleError(errorType)) {
                                // The resend reuses the same request and goes through the same
                                // status check and parsing. Its body replaces the first one
                                // without a second error check, so there is at most one resend per
                                // call.
                                GlobalErrorAction.SuccessWithRetry -> client.newCall(request)
                                    .execute().run {
                                        checkResponse(this)
                                        responseBody = this.body?.byteStream()?.let {
                                            objectMapper.readValue(
                                                it,
                                                JsonCardSOSCeilingResponse::class.java
                                            )
                                        } ?: throw BnppEmptyResponseException(serviceName)
                                    }
                                else -> Unit
                            }
                        }
                    }
                }
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught first because SocketTimeoutException extends IOException and
            // would otherwise fall into the general branch.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Safe to unwrap, since reaching this line means one of the parse steps above assigned a
        // value.
        return responseBody!!
    }
}
