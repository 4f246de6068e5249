/*
 * Sends the foreign-zone lock body as a JSON POST and returns the service's parsed
 * acknowledgement. One request is built up front and can be executed twice: once normally, and
 * again when the global error manager returns SuccessWithRetry for the error type read from a
 * peeked copy of the first body. Each response is closed by use, and a missing or null-parsed body
 * ends the call with the empty-response exception for this service.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonLockForeignZoneBody
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException

class LockForeignZoneRepository : AbstractDataSource<JsonLockForeignZoneBody, DummyResponse>() {
    override fun execute(param: JsonLockForeignZoneBody): DummyResponse {
        // Stays null until a parse succeeds; the final !! relies on that parse having run without
        // throwing.
        var result: DummyResponse? = null

        val requestBuilder = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper
                    .writeValueAsString(param)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        try {
            FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder))
                .use { response -> response.apply {
                    checkResponse(this)
                    // Peeking keeps the body readable; reading it directly here would leave
                    // nothing for the mapper below.
                    val rawBody = peekBody(Long.MAX_VALUE).string()
                    val responseBody = body ?: throw BnppEmptyResponseException(serviceName)
                    result = objectMapper.readValue(responseBody.byteStream(), DummyResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                    val errorType = globalErrorManager.parseErrorType(rawBody)
                    // Error detection runs after parsing, so a body that parsed fine can still
                    // lead to a retry.
                    if (errorType !is ErrorType.Unknown) {
                        when (globalErrorManager.handleError(errorType)) {
                            // The call is sent once more and its response replaces the first one
                            GlobalErrorAction.SuccessWithRetry -> {
                                // A built Request can back a new Call, so the same body is posted
                                // again without rebuilding it.
                                FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder))
                                    .use { retryResponse -> retryResponse.apply {
                                        checkResponse(this)
                                        val retryBody = body ?: throw BnppEmptyResponseException(serviceName)
                                        result = objectMapper.readValue(retryBody.byteStream(), DummyResponse::class.java)
                                            ?: throw BnppEmptyResponseException(serviceName)
                                    } }
                            }
                            else -> Unit
                        }
                    }
                } }
        } catch (e: SocketTimeoutException) {
            // Timeouts are matched first because SocketTimeoutException is a subclass of
            // IOException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }

        return result!!
    }
}
