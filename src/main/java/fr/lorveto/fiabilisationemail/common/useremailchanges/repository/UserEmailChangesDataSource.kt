/*
 * Posts the serialized update flux to the service and parses the reply into
 * UserEmailChangesResponse, turning socket timeouts and other IO errors into DataSource network
 * exceptions. After the first call, the raw body text goes to globalErrorManager. If it reports a
 * known error type and handleError answers SuccessWithRetry, the same request is sent once more
 * and that parsed reply replaces the first. Any other action keeps the first response.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges.repository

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

internal class UserEmailChangesDataSource : AbstractDataSource<String, UserEmailChangesResponse>() {
    override fun execute(param: String): UserEmailChangesResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        // param is the already-serialized flux; it is wrapped with the default cappl and cevmnt
        // values and written as JSON.
        val postBody = objectMapper.writeValueAsString(BodyRequestUserEmailChanges(fluxModifie = param))
        val request = requestBuilder.post(
            postBody.toRequestBody(JSON_MEDIA_TYPE)
        )
        val buildBnppResponse = request.build()
        return try {
            val response = client.newCall(buildBnppResponse).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the byte stream below can still be
            // read for deserialization.
            val jsonSerialize = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body?: throw BnppEmptyResponseException(serviceName)
            var bnppResponse : UserEmailChangesResponse =
                objectMapper.readValue(responseBody.byteStream(), UserEmailChangesResponse::class.java)?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(jsonSerialize)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built Request and runs only once; its body is
                        // not passed to the error manager again.
                        val responseWithRetrySuccess = client.newCall(buildBnppResponse).execute()
                        checkResponse(responseWithRetrySuccess)
                        val body = responseWithRetrySuccess.body
                            ?: throw BnppEmptyResponseException(serviceName)
                        bnppResponse = objectMapper.readValue(body.byteStream(), UserEmailChangesResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return bnppResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
