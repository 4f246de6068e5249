/*
 * Creates an OTP by POSTing a JSON body built from the parameter and the text returned by
 * identifierProvider, then parses the reply into CreateOtpResponse. Unlike the two GET data
 * sources, the URI gets no query parameter and the request carries a body. The reply is checked
 * for a global error. A SuccessWithRetry answer resends the same request once and returns the
 * second parsed body. Socket timeouts become NetworkTimeoutException and other I/O failures become
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonCreateOtpBody
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * identifierProvider supplies the second field of the request body each time execute runs.
 */
class CreateOtpDataSource(private val identifierProvider: StringProvider) :
    AbstractDataSource<String, CreateOtpResponse>() {

    override fun execute(param: String): CreateOtpResponse {
        val uri = serviceUri.buildUpon().build()
        val builder = Request.Builder()
        builder.setUri(uri)
        // The identifier is read from the provider on every call. The body is serialized with
        // objectMapper and sent with the inherited JSON_MEDIA_TYPE content type.
        val body = objectMapper.writeValueAsString(
            JsonCreateOtpBody(
                param,
                identifierProvider.getText()
            )
        ).toRequestBody(JSON_MEDIA_TYPE)
        builder.post(body)
        val request = builder.build()
        val call = client.newCall(request)
        try {
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // The peeked copy leaves the body stream unread for the parse on the next line, while
            // giving the global-error parser the full text.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            // An absent body throws BnppEmptyResponseException before any global-error check.
            var parsedResponse = response.body?.byteStream()?.let { objectMapper.readValue(it, CreateOtpResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            // une erreur globale peut demander de rejouer l'appel
            val errorType = globalErrorManager.parseErrorType(bodyString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same Request object, body included, so the same OTP
                        // request is posted a second time. The retried reply gets no further
                        // global-error check.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.byteStream()?.let { objectMapper.readValue(it, CreateOtpResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, because SocketTimeoutException is
            // an IOException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
