/*
 * Fetches the required-actions list with a GET request, parses the JSON body into
 * JsonRequiredActionsResponse and passes the same body text to the inherited global error manager.
 * When that manager answers SuccessWithRetry, the request is sent once more and the second parse
 * is returned instead. Socket timeouts and other I/O failures are rethrown as DataSource
 * exceptions, and a missing or unparseable body raises BnppEmptyResponseException.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class RequiredActionsRemoteDataSource(private val identifierProvider: StringProvider) :
    AbstractDataSource<Unit, JsonRequiredActionsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonRequiredActionsResponse {
        // Each call adds the provider's current text as the calling-canal query parameter on the
        // inherited service URI.
        val request = Request.Builder()
            .setUri(
                serviceUri.buildUpon()
                    .appendQueryParameter("calling-canal", identifierProvider.getText())
                    .build()
            )
            .get()
            .build()
        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The peeked copy lets the error manager read the whole body as text while byteStream
            // below still consumes the original; it must be taken before the stream is read.
            val peekedBody = response.peekBody(Long.MAX_VALUE).string()
            var body = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
            var rawResponse = objectMapper.readValue(body, JsonRequiredActionsResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Unknown means no global error was found, so the first parse is returned unchanged.
            when (val globalError = globalErrorManager.parseErrorType(peekedBody)) {
                is ErrorType.Unknown -> {
                }
                else -> {
                    when (globalErrorManager.handleError(globalError)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Only one retry happens, and its body is not checked again for a
                            // global error.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            body = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
                            rawResponse = objectMapper.readValue(body, JsonRequiredActionsResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }
            rawResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
