/*
 * Sends the card-upgrade save-form request as a JSON POST and maps the reply to
 * JsonCardUpgradeSaveFormResponse. execute puts the journey id into the service URI, posts the
 * serialized body, checks and parses the reply, then asks the global error manager whether the
 * body text signals an error. A SuccessWithRetry action sends the same request once more and
 * returns that second reply without another error check. Network failures are rethrown as
 * DataSource exceptions.
 */
package fr.lorveto.cardupgrade.saveform.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

@JvmSuppressWildcards
class CardUpgradeSaveFormDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonCardUpgradeSaveFormRequest, JsonCardUpgradeSaveFormResponse>(
    apimMediaHeaderGenerator
) {

    companion object;

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonCardUpgradeSaveFormRequest): JsonCardUpgradeSaveFormResponse {

        var url = serviceUri.toString()

        // A URI without the {idJourney} placeholder is left unchanged.
        url = url.replace("{idJourney}", param.idJourney)

        val requestBuilder = createRequestBuilder()
            .url(url)

        val requestJson = objectMapper.writeValueAsString(param.body)

        val request = requestBuilder
            .post(requestJson.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        val response: JsonCardUpgradeSaveFormResponse

        try {
            var okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)
            // peekBody copies the body, so it can be read here as text and still be streamed into
            // the response object below; this text is what the global error check parses.
            val bodyStr = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            // A missing body raises BnppEmptyResponseException, so the caller never gets null.
            response = okHttpResponse.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonCardUpgradeSaveFormResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // An Unknown error type skips handleError, so the when sees null and the else branch
            // returns the first parsed response.
            when (globalErrorManager.parseErrorType(bodyStr).let { errorType ->
                if (errorType !is ErrorType.Unknown) globalErrorManager.handleError(errorType) else null
            }) {
                // The same built request is executed again exactly once; if the second call also
                // signals a retry, that is not examined.
                GlobalErrorAction.SuccessWithRetry -> {
                    // If retry required, then try again immediately, on success response is returned with no further checks
                    okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))

                    checkResponse(okHttpResponse)

                    return okHttpResponse.body?.byteStream()?.let {
                        objectMapper.readValue(it, JsonCardUpgradeSaveFormResponse::class.java)
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
                else -> return response
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the next
            // one, or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
