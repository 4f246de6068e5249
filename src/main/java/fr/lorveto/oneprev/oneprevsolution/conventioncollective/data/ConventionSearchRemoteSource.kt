/*
 * Runs one GET that searches conventions by name and returns the decoded response array. The term
 * is URL-encoded into the service URI, the response is checked, and its body is scanned for a
 * global error. When the error handler answers SuccessWithRetry, the same request is sent once
 * more and that second response is decoded instead. Socket timeouts and other I/O failures are
 * rethrown as the data-source network exceptions.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLEncoder

class ConventionSearchRemoteSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    ) : ApimDataSource<String, Array<JsonConventionSearchResponse>>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): Array<JsonConventionSearchResponse> {
        val requestBuilder = createRequestBuilder()

        val request = requestBuilder
            .url(serviceUri.toString().replace("{name}", URLEncoder.encode(param, "UTF-8").replace("+", "%20")))
            .get()
            .build()

        try {
            var response = client.newCall(request).execute()
            checkResponse(response)

            // Look for error in the response body.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()

            val errorType = globalErrorManager.parseErrorType(responseBody)
            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)

                when (errorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                    }
                    else -> {
                        // Other actions keep the first parsed response.
                    }
                }
            }
            // Parsing waits until after the error check, since an error body is not a JSON array.
            return mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            // This catch must stay ahead of the IOException catch, because SocketTimeoutException
            // is a subclass of IOException and would otherwise be caught there.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
