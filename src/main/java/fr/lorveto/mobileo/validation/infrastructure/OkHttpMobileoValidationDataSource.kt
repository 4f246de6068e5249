/*
 * Validates an account by POSTing a JSON body with the account id and a fixed offer id, then
 * returns the parsed JsonMobileoValidation. A peeked copy of the response goes to
 * globalErrorManager. A SuccessWithRetry answer resends the same request, and that body replaces
 * the first one. Unlike the offer source, parsing happens only once, after this decision, so only
 * the body finally kept is parsed. Timeouts and other IO failures are rethrown as DataSource
 * exceptions.
 */
package fr.lorveto.mobileo.validation.infrastructure

import androidx.annotation.Keep
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpMobileoValidationDataSource(
    private val mediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, JsonMobileoValidation>(
    mediaHeaderGenerator
) {

    override fun getChannel(): String = "012"

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): JsonMobileoValidation {
        // The caller's param becomes accountId, and the offer id is fixed in code.
        val jsonValidationRequest = JsonValidationRequest(
            accountId = param,
            offerId = "12000000014007424"
        )

        val requestBuilder: Request.Builder = Request.Builder()
            .setUri(serviceUri)
            .addHeader("Media", mediaHeaderGenerator.getAppCode())

        // Without annotations, Jackson writes the property names accountId and offerId as the JSON
        // keys.
        val request = requestBuilder.post(
            objectMapper.writeValueAsString(jsonValidationRequest).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
        ).build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking leaves the real body unread, so it can still be parsed at the end if no
            // retry replaces it.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            // This is a var so the retry branch can swap in the second response's body.
            var body = response.body ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawBody)

            // If there is a global error detected
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)

                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Make a second attempt and keep its result
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        // The retried body is not checked for global errors again, so at most two
                        // POSTs go out. A null body here throws rather than reusing the first
                        // body.
                        body = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Do nothing - keep original response
                    }
                }
            }

            // Whichever body survived, original or retried, is parsed here, and Jackson parse
            // errors count as IOExceptions.
            return objectMapper.readValueNotNull(body.byteStream())
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (ioe: IOException) {
            throw DataSource.NetworkException(ioe)
        }
    }

    @Keep
    data class JsonValidationRequest(
        val accountId: String,
        val offerId: String
    )

    companion object {}
}
