/*
 * Fetches a contract's detail over HTTP for one internal contract number and deserialises the JSON
 * body into JsonAuroreNewDetailResponse. The number is put into the service URI and a GET is
 * executed. The body text is then passed to the global error manager, which may ask for the
 * request to be replayed once. Socket timeouts and other I/O failures are rethrown as DataSource
 * exceptions.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class ContractDataSource(
        apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, JsonAuroreNewDetailResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): JsonAuroreNewDetailResponse {

        val serviceUrl = serviceUri.toString()
        // Every occurrence of the placeholder is replaced, e.g. a URI ending in
        // /{internalContractNumber}/detail with param 123 becomes /123/detail; a URI without the
        // placeholder is used unchanged.
        val parameterizedServiceUrl = serviceUrl.replace("{internalContractNumber}" , param)


        val request = createRequestBuilder()
                .url(parameterizedServiceUrl)
                .get()
                .build()

        var response: JsonAuroreNewDetailResponse
        try {
            var httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(httpResponse)

            // peekBody copies the body without consuming it, so the stream can still be read by
            // the object mapper below; this copied text is what the global error parser inspects.
            val responseString = httpResponse.peekBody(Long.MAX_VALUE).string()
            val body = httpResponse.body
            // A null body throws the empty-response exception before any global error parsing
            // happens.
            response = body?.let { objectMapper.readValue(it.byteStream(), JsonAuroreNewDetailResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)

            val result = globalErrorManager.parseErrorType(responseString)

            // An Unknown type leaves the first mapped response as the result.
            if (result !is ErrorType.Unknown) {

                val error = globalErrorManager.handleError(result)

                when (error) {

                    // Replays the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {

                        // The replayed response is checked and mapped, but its body is not parsed
                        // for global errors again, so at most one replay happens per call.
                        httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(httpResponse)

                        response = httpResponse.body?.let { objectMapper.readValue(it.byteStream(), JsonAuroreNewDetailResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so its catch must come first
            // for timeouts to surface as NetworkTimeoutException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response
    }

    companion object {}
}
