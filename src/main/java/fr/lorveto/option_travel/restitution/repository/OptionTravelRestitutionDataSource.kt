/*
 * Fetches one restitution response with an HTTP GET, sending the parameter as the ikacmon query
 * value on the service URI inherited from ApimDataSource. The body text is peeked and given to the
 * shared global error manager. When that manager answers SuccessWithRetry, the same request is
 * sent again and the second response is mapped instead of the first. Socket timeouts and other I/O
 * failures are rethrown as the DataSource exception types.
 */
package fr.lorveto.option_travel.restitution.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class OptionTravelRestitutionDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, JsonOptionTravelRestitutionResponse>(
    apimMediaHeaderGenerator
) {

    override fun execute(param: String): JsonOptionTravelRestitutionResponse {
        val request = Request.Builder()
            .setUri(serviceUri.buildUpon().appendQueryParameter("ikacmon", param).build())
            .get()
            .build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so mapJsonFromResponse can still read
            // the first response afterwards.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()

            // The error check runs on the text of the first response before it is parsed; an
            // unknown error type keeps that response as it is.
            val errorType = globalErrorManager.parseErrorType(responseBody)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // The request is sent once more and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry ->  {
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)
                    }
                    else -> {}
                }
            }
            mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }


    companion object {}
}
