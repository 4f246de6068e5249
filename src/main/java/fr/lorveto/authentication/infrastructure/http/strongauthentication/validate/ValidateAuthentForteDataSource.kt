/*
 * Posts an empty body to the service URI and maps the JSON reply into the validation response. The
 * raw body is also given to the global error manager. If that manager recognises an error and asks
 * for a retry, the request is sent once more and that reply is returned instead. Timeouts and
 * other I/O errors are rethrown as DataSource network exceptions.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class ValidateAuthentForteDataSource :
    AbstractDataSource<Unit, JsonValidateAuthentForteResponse>() {
    override fun execute(param: Unit): JsonValidateAuthentForteResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .postEmptyBody()
            .build()
        // The SocketTimeoutException catch must stay ahead of the IOException catch, since a
        // timeout is also an IOException.
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The body is peeked in full so the error parser gets the text while the original
            // stream is still read by the mapper.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            var mappedResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonValidateAuthentForteResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(
                bodyString,
            )
            // With Unknown, meaning no recognised error, or any action other than a retry, the
            // first mapping is returned.
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // The request is sent once more when the error handler asks for a retry
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reply is mapped directly and is not passed to the error
                        // manager again. An empty retry body still throws.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        mappedResponse = retryResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonValidateAuthentForteResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            mappedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
