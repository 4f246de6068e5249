/*
 * Sends the accept-consent request through the shared HTTP client and decodes the JSON body. After
 * decoding, the raw body text is checked for a global error. If the error manager answers
 * SuccessWithRetry, the same request is sent once more and its body replaces the first result. I/O
 * failures are rethrown as the DataSource exception types.
 */
package fr.lorveto.app2app.aisp.consent.accept.repository

import fr.lorveto.app2app.aisp.consent.repository.ConsentApiRequest
import fr.lorveto.app2app.aisp.consent.repository.App2AppConsentRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/* Remote source */
class AcceptConsentRemoteSource(headerGenerator: MediaHeaderGenerator)
    : ConsentApiRequest<JsonApp2AppAcceptConsentResponse>(headerGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    public override fun execute(param: App2AppConsentRequest): JsonApp2AppAcceptConsentResponse {
        val request = buildRequest(param)

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the text stays available for error
            // parsing after Jackson reads the stream.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            var result = response.body?.byteStream()?.let { objectMapper.readValue(it, JsonApp2AppAcceptConsentResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType: ErrorType = globalErrorManager.parseErrorType(responseBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried body is not checked for global errors again, so at most one
                        // extra call is made.
                        val secondResponse =
                            client.newCall(request).execute()
                        checkResponse(secondResponse)
                        result = secondResponse.body?.byteStream()
                            ?.let { objectMapper.readValue(it, JsonApp2AppAcceptConsentResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Ignore
                    }
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            // This handler must stay above the IOException one, because SocketTimeoutException is
            // a subclass of IOException and this branch would otherwise be unreachable.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
