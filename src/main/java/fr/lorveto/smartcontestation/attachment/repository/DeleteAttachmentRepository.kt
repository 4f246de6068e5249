/*
 * Deletes one attachment by id with an HTTP DELETE and returns the parsed reply. execute puts the
 * id into the service URI, checks the response and parses its body, and only then passes the
 * peeked reply text to the global error manager. On SuccessWithRetry the same request is sent
 * again, and its parsed reply is returned instead. Timeouts and other I/O failures are rethrown as
 * DataSource network exceptions.
 */
package fr.lorveto.smartcontestation.attachment.repository

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

internal class DeleteAttachmentRepository(apimMediaHeaderGenerator: MediaHeaderGenerator)
    : ApimDataSource<String, JsonDeleteAttachmentResponse>(apimMediaHeaderGenerator) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonDeleteAttachmentResponse {

        val uriBuilder: Uri.Builder = serviceUri.buildUpon()
        // Each "{idAttachment}" in the URI text is replaced by the id exactly as given, with no
        // URL encoding; an id of "42" puts 42 where the token stood.
        val urlString = uriBuilder.toString().replace("{idAttachment}",param)

        val request: Request = createRequestBuilder()
            .url(urlString)
            .delete()
            .build()

        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // The text is peeked before the stream is read below, because reading the stream
            // consumes the body.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // A body that Jackson cannot parse throws JsonProcessingException, which is an
            // IOException, so it surfaces as NetworkException; a null result counts as an empty
            // reply.
            var parsedResponse = objectMapper.readValue(body.byteStream(), JsonDeleteAttachmentResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val strResp = globalErrorManager.parseErrorType(responseString)
            if (strResp !is ErrorType.Unknown) {
                // A recognised global error may ask for the call to be replayed once
                when (globalErrorManager.handleError(strResp)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), JsonDeleteAttachmentResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (exc: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exc)
        } catch (exc: IOException) {
            throw DataSource.NetworkException(exc)
        }
    }

    companion object {}
}
