/*
 * Posts an SOS card authorization request as JSON and parses the reply into a
 * JsonCardSOSAuthorizationResponse. The four parameters are copied into a request body, serialized
 * with the inherited objectMapper and sent to serviceUri through the inherited client. After the
 * first reply is parsed, the global error manager inspects its raw text and may ask for one retry,
 * whose parsed body replaces the first. Socket timeouts and other I/O errors are rethrown as data
 * source exceptions.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.soscard.interactor.problemeidentifie.AuthorizationParameters
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class SosAuthorizationFetcher : AbstractDataSource<AuthorizationParameters, JsonCardSOSAuthorizationResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: AuthorizationParameters): JsonCardSOSAuthorizationResponse {
        val body = CardSOSAuthorizationBody(param.dateValidite, param.idContrat, param.canalCode, param.codeFonction)

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(body).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        var responseBody: JsonCardSOSAuthorizationResponse?
        try {
            client.newCall(request).execute()
                .run {
                    checkResponse(this)
                    // Peeks a copy of the body before the stream read below consumes it, so the
                    // error manager can still inspect the raw text. Long.MAX_VALUE puts no size
                    // limit on that copy.
                    val responseString = peekBody(Long.MAX_VALUE).string()
                    // A null body ends the call with BnppEmptyResponseException naming the
                    // service, before any global error check runs.
                    responseBody = this.body?.byteStream()?.let {
                        objectMapper.readValue(
                            it,
                            JsonCardSOSAuthorizationResponse::class.java
                        )
                    } ?: throw BnppEmptyResponseException(serviceName)
                    // ErrorType.Unknown means nothing is handled and the first parsed body is
                    // returned as it is.
                    globalErrorManager.parseErrorType(responseString).let { errorType ->
                        if (errorType !is ErrorType.Unknown) {
                            // Sends the request once more when the global error handler asks for a retry
                            when (globalErrorManager.handleError(errorType)) {
                                // The retried reply passes the same status check, and its parsed
                                // body overwrites the first one. Only one retry is made, and its
                                // text is not checked again for global errors.
                                GlobalErrorAction.SuccessWithRetry -> client.newCall(request).execute().run {
                                    checkResponse(this)
                                    responseBody = this.body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            JsonCardSOSAuthorizationResponse::class.java
                                        )
                                    } ?: throw BnppEmptyResponseException(serviceName)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is caught before IOException because it is a subclass; in the
            // reverse order, timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Non-null here, since every path that leaves the try without throwing has assigned it.
        return responseBody!!
    }
}
