/*
 * Uploads one local file to the attachment service as a multipart form POST and returns the
 * service's reply. execute fills in the URL and takes its body from buildUploadBody, which picks a
 * media type from the file name and wraps the file through buildFormBody. After the first response
 * is checked, its peeked text goes to the global error manager, which may ask for one resend.
 * Socket timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.smartcontestation.attachment.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class AddAttachmentRepository(apimMediaHeaderGenerator: MediaHeaderGenerator)
    : ApimDataSource<File, JsonAddAttachmentResponse>(apimMediaHeaderGenerator) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: File): JsonAddAttachmentResponse {
        // Only the "{code}" token of the service URI is filled in; any other template token stays
        // in the URL as it is.
        val urlString = serviceUri
            .toString().replace("{code}", "APP_CODE_PLACEHOLDER")
        val request: Request = createRequestBuilder()
            .url(urlString)
            .addHeader(CONTENT_TYPE_HEADER, "multipart/form-data")
            .post(buildUploadBody(param))
            .build()
        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody buffers a copy, so the original body stays unread for mapJsonFromResponse.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            // The global error check comes before the attachment reply is parsed, so a body that
            // is only a global error is handled here.
            val strResp = globalErrorManager.parseErrorType(responseString)
            if (strResp !is ErrorType.Unknown) {
                // A recognised global error may ask for the call to be replayed once
                when (globalErrorManager.handleError(strResp)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same request is sent a second time; its response replaces the first,
                        // and no further retry is made.
                        response = client.newCall(request).execute()
                        checkResponse(response)
                    }
                    else -> Unit
                }
            }
            // With any action other than SuccessWithRetry, the first response is the one that gets
            // mapped.
            return mapJsonFromResponse(response)
        } catch (exc: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so its clause must stay first to keep
            // timeouts apart from other network errors.
            throw DataSource.NetworkTimeoutException(exc)
        } catch (exc: IOException) {
            throw DataSource.NetworkException(exc)
        }
    }

    fun buildUploadBody(file: File): MultipartBody {
        // The test is case-sensitive: "bill.pdf" is sent as application/pdf, while "bill.PDF" or
        // "photo.png" are sent as image/jpeg.
        val mediaType =
            if (file.name.endsWith(".pdf")) "application/pdf".toMediaTypeOrNull() else "image/jpeg".toMediaTypeOrNull()
        val fileBody: RequestBody = file.asRequestBody(mediaType)
        return buildFormBody(file.name, fileBody)
    }

    companion object {
        private const val CONTENT_TYPE_HEADER: String = "Content-Type"
    }

    internal fun buildFormBody(name: String, file: RequestBody): MultipartBody =
        MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", name, file)
            .build()
}
