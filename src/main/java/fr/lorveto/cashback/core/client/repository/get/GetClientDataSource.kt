/*
 * Requests the service URI and deserializes the body into JsonCashbackClientResponse. The same
 * buffered body is also checked for a global error. If the error manager asks for
 * SuccessWithRetry, the request is sent a second time and its parsed body is returned instead. A
 * missing body or a null parse result throws BnppEmptyResponseException, and I/O failures become
 * DataSource network exceptions.
 */
package fr.lorveto.cashback.core.client.repository.get

import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException
import java.net.SocketTimeoutException

class GetClientDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, JsonCashbackClientResponse>(
        apimMediaHeaderGenerator
    ) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCashbackClientResponse {
        val builder = createRequestBuilder()

        val request = builder.setUri(serviceUri).build()
        try {

            val response = client.newCall(request).execute()
            checkResponse(response)

            val peekBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body?.byteStream() ?: throw BnppEmptyResponseException(className)
            // Parsing runs before the global error check, so an exception thrown here propagates
            // before parseErrorType ever sees the peeked text.
            var responseValue: JsonCashbackClientResponse = objectMapper.readValue(body, JsonCashbackClientResponse::class.java) ?: throw BnppEmptyResponseException(className)

            val errorType = globalErrorManager.parseErrorType(peekBody)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Retry executing call and if success return body else fail
                        val secondExecuteResponse = client.newCall(request).execute()
                        // Only one retry is made: the second body is parsed and returned without a
                        // further global error check.
                        checkResponse(secondExecuteResponse)
                        val responseBody =
                            secondExecuteResponse.body?.byteStream()
                                ?: throw BnppEmptyResponseException(className)
                        responseValue = objectMapper.readValue(responseBody, JsonCashbackClientResponse::class.java) ?: throw BnppEmptyResponseException(className)
                    }
                    else -> { /* Do nothing */
                    }
                }
            }

            return responseValue
        } catch (e: SocketTimeoutException) {
            // As in the delete source, the timeout catch sits above the broader IOException catch,
            // which would otherwise take it.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
