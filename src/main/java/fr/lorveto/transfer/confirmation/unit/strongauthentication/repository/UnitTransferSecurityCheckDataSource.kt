/*
 * Sends the security-check request as a JSON POST over OkHttp, reads the reply with Jackson, and
 * lets the shared global error manager decide whether the call is replayed once. execute runs
 * synchronously on the caller's thread. It turns socket timeouts and other I/O failures into the
 * DataSource network exceptions.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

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

class UnitTransferSecurityCheckDataSource :
    AbstractDataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(
        param: JsonUnitTransferSecurityCheckRequest
    ): JsonUnitTransferSecurityCheckResponse {
        val request: Request = Request.Builder().setUri(serviceUri).post(
            objectMapper.writeValueAsString(param)
                .toRequestBody(JSON_MEDIA_TYPE)
        ).build()

        return try {
                val httpResponse = client.newCall(request).execute()
                checkResponse(httpResponse)

                // peekBody buffers a copy of the body without consuming it, so the raw text can go
                // to the error parser while byteStream below is still readable for Jackson.
                val body = httpResponse.peekBody(Long.MAX_VALUE).string()
                var response: JsonUnitTransferSecurityCheckResponse =
                    httpResponse.body?.byteStream()
                        ?.let { objectMapper.readValue(it, JsonUnitTransferSecurityCheckResponse::class.java) }
                        ?: throw BnppEmptyResponseException(serviceName)

                val errorType = globalErrorManager.parseErrorType(body)

                // Replays the call once when the global error handling asks for a retry
                if (errorType !is ErrorType.Unknown) {

                    // Any action other than SuccessWithRetry keeps the first reply. After a retry,
                    // the second body is not passed to parseErrorType again.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Reusing the same Request works because one OkHttp Request can back
                            // several calls.
                            val response2 = client.newCall(request).execute()
                            checkResponse(response2)

                            response = response2.body?.byteStream()
                                ?.let { objectMapper.readValue(it, JsonUnitTransferSecurityCheckResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)

                        }
                        else -> {}
                    }
                }

                response
            } catch (e: SocketTimeoutException) {
                throw DataSource.NetworkTimeoutException(e)
            } catch (e: IOException) {
                throw DataSource.NetworkException(e)
            }
    }

}
