/*
 * Fetches the account data of one transfer request with an HTTP GET and returns the parsed body
 * together with the response headers. The first body is parsed before the global error manager
 * checks its raw text. When the manager answers SuccessWithRetry, the same request is sent once
 * more and the second body is used instead. Socket timeouts, other I/O failures and null pointer
 * failures become DataSource exceptions.
 */
package fr.lorveto.pisp.account.repository.account

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithHeaders
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class PispTransferRequestAccountDataSource(
    headerGenerator: MediaHeaderGenerator
) : ApimDataSource<
    TransferRequestAccountRequest,
    ResponseWithHeaders<JsonPispTransferRequestAccountResponseData>
    >(
        headerGenerator
) {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: TransferRequestAccountRequest): ResponseWithHeaders<JsonPispTransferRequestAccountResponseData> {
        // Every literal "{0}" in the service URI is replaced by the transfer request id, so a path
        // ending in /{0}/accounts with id 42 becomes /42/accounts.
        val request = createRequestBuilder()
            .url(
                serviceUri.toString().replace(
                    oldValue = "{0}",
                    newValue = param.transferRequestId,
                    ignoreCase = false
                )
            )
            .get()
            .build()

        return try {
            val response = client.newCall(request).execute()
            // peekBody buffers a copy of the whole body. The byte stream below can still be
            // consumed for parsing while this text goes to error parsing.
            val returnedString = response.peekBody(Long.MAX_VALUE).string()
            val value = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonPispTransferRequestAccountResponseData::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(returnedString)
            // the request is sent again and the second answer replaces the first body
            val result = if (errorType !is ErrorType.Unknown &&
                globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                val retryResponse = client.newCall(request).execute()
                checkResponse(retryResponse)
                retryResponse.body?.byteStream()?.let {
                    objectMapper.readValue(it, JsonPispTransferRequestAccountResponseData::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)
            } else {
                checkResponse(response)
                value
            }

            // Headers always come from the first response, even when the body came from the retry.
            ResponseWithHeaders(result, response.headers)
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        } catch (exception: NullPointerException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
