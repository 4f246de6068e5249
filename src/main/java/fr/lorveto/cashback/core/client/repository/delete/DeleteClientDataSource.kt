/*
 * Sends a DELETE to the service URI and turns the reply into a NetworkResponse. A 204 yields a
 * code-only response, and any other code that passes checkResponse yields that code together with
 * a body read as Unit. For non-204 replies the buffered body is also checked for a global error,
 * and when the error manager answers SuccessWithRetry the same request is sent once more. Network
 * failures are rethrown as DataSource exceptions for the repository layer to catch.
 */
package fr.lorveto.cashback.core.client.repository.delete

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class DeleteClientDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, NetworkResponse<Unit>>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): NetworkResponse<Unit> {
        val builder = createRequestBuilder()

        val request = builder.setUri(serviceUri).delete().build()
        try {
            val response = client.newCall(request).execute()
            checkResponse(response)

            return if (response.code == 204) {
                NetworkResponse.ResponseOnlyCode204(response.code)
            } else {
                val responseCode = response.code
                // peekBody buffers the whole body, up to Long.MAX_VALUE bytes, without consuming
                // it, so the same bytes can feed both the error parser and objectMapper. It must
                // run before byteStream() is read.
                val peekBody = response.peekBody(Long.MAX_VALUE).string()
                val body = response.body?.byteStream() ?: throw BnppEmptyResponseException(className)
                var responseValue: Unit = objectMapper.readValue(body, Unit::class.java) ?: throw BnppEmptyResponseException(className)

                val errorType = globalErrorManager.parseErrorType(peekBody)
                if (errorType !is ErrorType.Unknown) {
                    val action = globalErrorManager.handleError(errorType)
                    when (action) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Retry executing call and if success return body else fail
                            val secondExecuteResponse = client.newCall(request).execute()
                            // The retry's status code is not kept: the returned NetworkResponse
                            // still carries responseCode from the first call. The second body is
                            // not checked for a global error again.
                            checkResponse(secondExecuteResponse)
                            val responseBody =
                                secondExecuteResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(className)
                            responseValue = objectMapper.readValue(responseBody, Unit::class.java) ?: throw BnppEmptyResponseException(className)
                        }
                        else -> { /* Do nothing */
                        }
                    }
                }

                NetworkResponse.ResponseWithCode(responseCode, responseValue)
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException, so this catch must stay above the
            // IOException one, or timeouts would lose their own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }


}
