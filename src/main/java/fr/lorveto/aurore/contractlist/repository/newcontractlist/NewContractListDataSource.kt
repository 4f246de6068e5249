/*
 * Fetches the new-contract list with one GET request and turns the JSON array into
 * JsonAuroreNewContractResponse objects. The body is read twice: a peeked copy goes to the global
 * error manager, while the stream is parsed as a raw list. If the manager recognises an error and
 * answers SuccessWithRetry, the same request is sent once more and its list replaces the first
 * one. I/O failures are rethrown as DataSource exceptions, and each raw map is then rebound to the
 * typed class.
 */
package fr.lorveto.aurore.contractlist.repository.newcontractlist

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

internal class NewContractListDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<Unit, List<JsonAuroreNewContractResponse>>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): List<JsonAuroreNewContractResponse> {
        // The product and service codes are fixed query parameters added to the configured service
        // URI.
        val url = serviceUri
            .buildUpon()
            .appendQueryParameter("productCode", "0Y")
            .appendQueryParameter("serviceCode", "00310")
            .build()

        val request = createRequestBuilder()
            .setUri(url)
            .get()
            .build()

        val parsedResponse = try {

            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody buffers a copy without consuming the source, so the byte stream below can
            // still be parsed; this copy is what the error manager reads.
            var jsonBody = response.peekBody(Long.MAX_VALUE).string()
            // Parsing into a raw List makes Jackson produce LinkedHashMap elements, which are
            // converted to the typed class after the try block; a missing body or null result
            // throws BnppEmptyResponseException.
            var resultType = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                List::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(jsonBody)
            // Unknown means no recognised global error, so the first parsed list is kept as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same request once; its body is not passed to the
                        // error manager again.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        resultType = objectMapper.readValue(
                            retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            List::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            resultType
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        // Each map is written back to a JSON string and read again as
        // JsonAuroreNewContractResponse, binding fields by their JSON names.
        return (parsedResponse as Iterable<LinkedHashMap<*, *>>).map {
            objectMapper.readValue(objectMapper.writeValueAsString(it), JsonAuroreNewContractResponse::class.java)
        }
    }

    companion object {}
}
