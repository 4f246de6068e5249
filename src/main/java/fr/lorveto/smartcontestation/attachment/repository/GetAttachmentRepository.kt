/*
 * Fetches one attachment by id with an HTTP GET and returns its details and file content. execute
 * builds the URL through buildAttachmentUrl, checks the response and parses the body, then hands
 * the peeked reply text to the global error manager. A SuccessWithRetry answer resends the same
 * request, and the retry's parsed reply is returned. Timeouts and other I/O failures are rethrown
 * as DataSource network exceptions.
 */
package fr.lorveto.smartcontestation.attachment.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

internal class GetAttachmentRepository(apimMediaHeaderGenerator: MediaHeaderGenerator)
    : ApimDataSource<String, JsonGetAttachmentResponse>(apimMediaHeaderGenerator) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonGetAttachmentResponse {

        val request: Request = createRequestBuilder()
            .url(buildAttachmentUrl(serviceUri.toString(), param))
            .get()
            .build()

        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // The text is peeked before the body stream is read below, because that read consumes
            // the body.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // A null result from readValue counts as an empty reply, the same as a missing body.
            var parsedResponse = objectMapper.readValue(
                body.byteStream(),
                JsonGetAttachmentResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val strResp = globalErrorManager.parseErrorType(responseString)
            if (strResp !is ErrorType.Unknown) {
                // A recognised global error may ask for the call to be replayed once
                when (globalErrorManager.handleError(strResp)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        // The retry reply goes through the same empty-body and parse checks as the
                        // first one.
                        val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(
                            retryBody.byteStream(),
                            JsonGetAttachmentResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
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

    /**
     * Replaces every "{idAttachment}" occurrence: "att/{idAttachment}" with "7" gives "att/7", and
     * a URL without the token comes back unchanged.
     */
    fun buildAttachmentUrl(originalUrl: String, attachmentId: String): String =
        originalUrl.replace(oldValue = "{idAttachment}", newValue = attachmentId)

    companion object {}
}
