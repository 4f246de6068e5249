/*
 * Fetches one inquiry's detail by putting the given id into the service URI, sending a GET, and
 * parsing the JSON body into JsonGedeoDetailInquiryResponse. A copy of the raw text goes to the
 * global error manager. If that manager answers SuccessWithRetry, the same request is sent once
 * more and its parsed body replaces the first. Timeouts and other I/O failures are rethrown as the
 * DataSource network exceptions.
 */
package fr.valtalia.gedeo.detailed.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Datasource used to load inquiry detail
 */
class GedeoDetailInquiryRemoteSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, JsonGedeoDetailInquiryResponse>(
    apimMediaHeaderGenerator
) {
    override fun execute(param: String): JsonGedeoDetailInquiryResponse {
        val request = Request.Builder()
            .url(serviceUri.toString().replace("{id}", param))
            .get()
            .build()
        var body: JsonGedeoDetailInquiryResponse? = null
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)
            // peekBody buffers a copy of the body without consuming it, so it must run before the
            // byteStream read below, which then still sees the full content.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            body = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonGedeoDetailInquiryResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(rawResponse)) {
                is ErrorType.Unknown -> { /* do nothing */
                }
                else -> when (globalErrorManager.handleError(errorType)) {
                    // The retried response is parsed, but its text is not passed to parseErrorType
                    // again, so a second error never triggers another retry.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val newResponse = client.newCall(request).execute()
                        checkResponse(newResponse)
                        body = newResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonGedeoDetailInquiryResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { /*error is just ignored*/
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this handler must stay above the
            // IOException one for timeouts to be mapped separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Every path reaching here has either assigned body or thrown, so the assertion holds.
        return body!!
    }

    companion object
}
