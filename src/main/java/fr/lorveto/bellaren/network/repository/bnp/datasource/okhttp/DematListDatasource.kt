/*
 * Fetches the DematListDocumentsResponse with a GET to the configured service URI, after placing a
 * fixed "axes" cookie for the request host into the injected CookieStore. The reply body is peeked
 * as text for the global error manager and also streamed into the object mapper. If the error is
 * not Unknown and the manager answers SuccessWithRetry, the same request is replayed once and that
 * reply is returned unchecked. Otherwise the first mapped reply is returned. Timeouts and I/O
 * failures become NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.document.list.DematListDocumentsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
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

/**
 * The cookie store is shared with whatever else holds it; this class only ever adds to it.
 */
class DematListDatasource(val cookieStore: CookieStore) :
    AbstractDataSource<Unit, DematListDocumentsResponse>() {
    override fun execute(param: Unit): DematListDocumentsResponse {
        val request = Request.Builder().setUri(serviceUri)
            .get().build()

        // The cookie goes into the store before any call is made, and again on every execute; how
        // a repeated entry is treated depends on the CookieStore implementation.
        addAxesCookie(request.url.host)

        return try {
            // The peek has to come before byteStream is consumed so both reads see the same bytes.
            client.newCall(request).execute().also { checkResponse(it) }.let { response ->
                val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
                // A null body or a body mapped to null raises BnppEmptyResponseException, even
                // when the reply also carries a global error.
                val importedResponse = response.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        DematListDocumentsResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                // An Unknown classification is treated as a normal reply and returned as is.
                when (val error = globalErrorManager.parseErrorType(jsonResponse)) {
                    is ErrorType.Unknown -> importedResponse
                    else -> {
                        when (globalErrorManager.handleError(error)) {
                            // Replay the same request once and use its result
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The replay reuses the request built above, so it goes to the
                                // same host the cookie was registered for.
                                client.newCall(request).execute().also { checkResponse(it) }.run {
                                    body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            DematListDocumentsResponse::class.java
                                        ) ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)

                                }
                            }
                            else -> importedResponse
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Must precede the IOException clause, since SocketTimeoutException extends
            // IOException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    /**
     * Builds an "axes" cookie with a fixed value and scopes it to the given host through its
     * domain. The store is given the relative URI "/" as its key, so the host binding rests on the
     * domain set here. Example: for a request to a host h, the cookie is stored with domain h.
     */
    fun addAxesCookie(host: String) {
        // Registers the fixed "axes" cookie for the given host
        val cookie = HttpCookie(
            "axes",
            "fr|web|world|pub|web|64c0e9fb3b924a1a90d94f419cdc5046|"
        )
        cookie.domain = host
        cookieStore.add(URI.create("/"), cookie)
    }
}
