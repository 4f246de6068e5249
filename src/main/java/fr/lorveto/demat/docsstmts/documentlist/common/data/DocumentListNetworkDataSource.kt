/*
 * Sends a document-list request as a JSON POST body, parses the reply into a
 * JsonDocsStmtsDocumentListResponse, and lets the shared global error manager decide whether the
 * same request is sent once more. The body is read twice: once as peeked text for error parsing,
 * and once as a stream for deserialization. Timeouts and other I/O failures are rewrapped as
 * DataSource network exceptions so callers see one family of errors.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class DocumentListNetworkDataSource : AbstractDataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonDocsStmtsDocumentListRequest): JsonDocsStmtsDocumentListResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        val jsonBody: String = objectMapper.writeValueAsString(param)
        val request = requestBuilder
            .post(jsonBody.toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the content without consuming it, so the byte stream below can still
            // be read; Long.MAX_VALUE sets no size limit on the copy.
            val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var jsonDocumentListResponse: JsonDocsStmtsDocumentListResponse?
            jsonDocumentListResponse = objectMapper.readValue(
                body.byteStream(),
                JsonDocsStmtsDocumentListResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType: ErrorType = globalErrorManager.parseErrorType(jsonResponse)
            // An Unknown error type means no global error was recognised, so the first parsed
            // response is returned as is.
            if (errorType is ErrorType.Unknown) return jsonDocumentListResponse
            val action: GlobalErrorAction = globalErrorManager.handleError(errorType)
            // Only SuccessWithRetry re-sends the request; any other action falls through and
            // returns the first parsed response.
            if (action === GlobalErrorAction.SuccessWithRetry) {
                // The retried reply is deserialized directly, without a second error-type check,
                // so at most two calls happen.
                val responseRetry = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(responseRetry)
                val bodyRetry = responseRetry.body ?: throw BnppEmptyResponseException(serviceName)
                jsonDocumentListResponse = objectMapper.readValue(
                    bodyRetry.byteStream(),
                    JsonDocsStmtsDocumentListResponse::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)
            }
            return jsonDocumentListResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
