/*
 * Fetches the RIB detail for one encrypted IBAN with an HTTP GET and returns the parsed reply. The
 * encrypted IBAN goes into the ibanCrypte query parameter on the inherited service URI, and the
 * call runs through the Firebase performance wrapper around the shared OkHttp client. After
 * parsing, the raw body text goes to the global error manager, which may ask for one replay of the
 * same request. Timeouts and other I/O errors are rethrown as DataSource network exceptions.
 */
package fr.lorveto.sharerib.detail.data

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class RibDetailRemoteSource :
    AbstractDataSource<String, JsonRibDetailResponse>() {

    /**
     * appendQueryParameter encodes the value, so reserved URL characters in the encrypted IBAN do
     * not break the query.
     */
    private fun buildUrl(param: String): Uri =
        serviceUri.buildUpon().appendQueryParameter("ibanCrypte", param).build()

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonRibDetailResponse {
        val requestBuilder = Request.Builder()
        val uri = buildUrl(param)
        val request = requestBuilder.setUri(uri).get().build()
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the text is kept for error parsing
            // while byteStream below can still be read.
            val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            val responseObject =
                objectMapper.readValue(body.byteStream(), JsonRibDetailResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // When the body matches no known error type (Unknown), the first parsed object is
            // returned unchanged.
            return globalErrorManager.parseErrorType(responseBodyString)
                .takeIf { it !is ErrorType.Unknown }
                ?.let {
                    when (globalErrorManager.handleError(it)) {
                        // The global error handler asked to replay the request once
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The replay reuses the same Request and runs the same checks, but its
                            // body is not passed to the error manager again, so at most one retry
                            // happens.
                            FirebasePerfOkHttpClient.execute(client.newCall(request)).run {
                                checkResponse(this)
                                val responseRefresh =
                                    this.body?.let { retryBody -> objectMapper.readValue(retryBody.byteStream(), JsonRibDetailResponse::class.java) }
                                        ?: throw BnppEmptyResponseException(serviceName)
                                responseRefresh
                            }
                        }

                        else -> responseObject
                    }
                }
                ?: responseObject
        } catch (socketTimeout: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come first
            // to keep the timeout type.
            throw DataSource.NetworkTimeoutException(socketTimeout)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object {}
}
