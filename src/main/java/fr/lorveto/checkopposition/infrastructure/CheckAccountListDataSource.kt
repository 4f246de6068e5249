/*
 * Fetches the check account list with a GET to the service URI and maps the JSON body to a
 * JsonCheckAccountListResponse. The body is read twice: once as a peeked string for the global
 * error manager and once as a stream for the mapper. If the error manager recognises an error and
 * its handling returns SuccessWithRetry, the same request is sent once more and that reply
 * replaces the first result. Socket timeouts and other I/O failures are rethrown as the DataSource
 * timeout and network exceptions.
 */
package fr.lorveto.checkopposition.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.checkopposition.domain.JsonCheckAccountListResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CheckAccountListDataSource :
    AbstractDataSource<Unit, JsonCheckAccountListResponse>() {

    override fun execute(param: Unit): JsonCheckAccountListResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the whole body without consuming it, so body.byteStream() below can
            // still read the same bytes.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)

            var jsonBody =
                objectMapper.readValue(body.byteStream(), JsonCheckAccountListResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            val actionErreur = globalErrorManager.parseErrorType(bodyString)

            if (actionErreur !is ErrorType.Unknown) {
                val globalErrorAction = globalErrorManager.handleError(actionErreur)

                when (globalErrorAction) {
                    // Only one retry is made; the second body is mapped directly and is not passed
                    // through parseErrorType again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response2 =
                            FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)
                        val bodyByteStream2 = response2.body
                            ?: throw BnppEmptyResponseException(serviceName)
                        jsonBody = objectMapper.readValue(
                            bodyByteStream2.byteStream(),
                            JsonCheckAccountListResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return jsonBody
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the
            // IOException one, or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
