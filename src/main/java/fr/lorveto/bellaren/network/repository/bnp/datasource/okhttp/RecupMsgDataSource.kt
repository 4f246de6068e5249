/*
 * Fetches messages for one identifier by POSTing a form to the service URI, after placing an
 * "axes" cookie for the service host in the injected CookieStore. The reply is parsed into
 * BmmRecupMsgResponse, then its raw text is checked by globalErrorManager, which may lead to one
 * replay of the request. Timeouts and other I/O errors are rethrown as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.CookieStore
import java.net.HttpCookie
import java.net.SocketTimeoutException
import java.net.URI
import okhttp3.Request

class RecupMsgDataSource(
    private val cookieStore: CookieStore,
) : AbstractDataSource<String, BmmRecupMsgResponse>() {
    override fun execute(param: String): BmmRecupMsgResponse {
        // The param string becomes the identifiant field, and clientType is always "part".
        val httpRequest = Request.Builder()
            .setUri(serviceUri)
            .post(body = buildFormBody().add(name = "identifiant", value = param).add(name = "clientType", value = "part").build())
            .build()

        // The "axes" cookie is sent along with the request to the service host
        val axes = HttpCookie("axes", "fr|web|world|publique|web|e8e098622d834efe9f59a3a25b30fdff|")
        // The cookie domain is taken from the built request, so it matches whatever host
        // serviceUri points to.
        axes.domain = httpRequest.url.host
        // The cookie is stored on every call, before the request is sent; CookieStore.add replaces
        // an equal cookie that was already stored.
        cookieStore.add(URI.create("/"), axes)

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

            checkResponse(httpResponse = httpResponse)

            // The text is read before the stream is consumed, so error parsing and object mapping
            // both see the same bytes.
            val stringResponse = httpResponse.peekBody(Long.MAX_VALUE).string()

            var typedResponse: BmmRecupMsgResponse = objectMapper.readValue(httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), BmmRecupMsgResponse::class.java) ?: run {
                throw BnppEmptyResponseException(serviceName)
            }

            val serverException = globalErrorManager.parseErrorType(stringResponse)

            // When the error type is Unknown, no error handling runs and the first response is
            // returned.
            if (serverException !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(serverException)) {
                    // The request is replayed once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        val typedResponse2 = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

                        checkResponse(httpResponse = typedResponse2)

                        typedResponse = objectMapper.readValue(typedResponse2.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), BmmRecupMsgResponse::class.java) ?: run {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> { }
                }
            }

            return typedResponse
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught first so that they keep their own exception type instead of
            // becoming NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
