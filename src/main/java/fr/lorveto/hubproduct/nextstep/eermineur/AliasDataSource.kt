/*
 * Posts a user id as JSON to the alias service and parses the reply into a JsonAliasAction. A copy
 * of the reply body is read as text and handed to the shared global error manager. When the
 * manager's action for that error asks for a retry, the same request is sent once more and that
 * reply is returned instead. Network failures are rethrown as DataSource network exceptions, with
 * timeouts kept as their own type.
 */
package fr.lorveto.hubproduct.nextstep.eermineur

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class AliasDataSource : AbstractDataSource<String, JsonAliasAction>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonAliasAction {
        val mJsonIdUser = JsonIdUser(param)
        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(mJsonIdUser).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below; the copy is used only for error parsing.
            val errorCheck = response.peekBody(Long.MAX_VALUE).string()
            val responseObject = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonAliasAction::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(errorCheck)
            // This error type needs no global error handling
            if (errorType is ErrorType.Unknown) {
                return responseObject
            }
            when (globalErrorManager.handleError(errorType)) {
                GlobalErrorAction.SuccessWithRetry -> {
                    // The retry sends the identical request once, and its body is not checked for
                    // errors again.
                    val retryResponse = client.newCall(request).execute()
                    checkResponse(retryResponse)
                    return objectMapper.readValue(
                        retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                        JsonAliasAction::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                }

                else -> return responseObject
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must come before the general
            // one to keep timeouts distinct.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
