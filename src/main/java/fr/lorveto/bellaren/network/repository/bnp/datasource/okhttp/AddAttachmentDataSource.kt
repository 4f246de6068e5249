/*
 * Uploads a byte array as a single file part of a multipart POST to serviceUri and returns the
 * JSON reply parsed as AddAttachmentResponse. execute builds the request once and runs it through
 * FirebasePerfOkHttpClient. It parses the body and passes the raw reply text to
 * globalErrorManager. Only when handling a recognised error yields SuccessWithRetry is the same
 * request sent again, and that second parsed reply becomes the result. Socket timeouts and other
 * I/O failures leave as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.AddAttachmentResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.internal.contact.AttachmentData
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class AddAttachmentDataSource :
    AbstractDataSource<AttachmentData, AddAttachmentResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: AttachmentData): AddAttachmentResponse {

        // The whole array becomes one body labelled application/pdf; nothing here inspects the
        // bytes, so the label stays the same whatever they hold.
        val requestBody = param.byteArray.toRequestBody("application/pdf".toMediaTypeOrNull())

        // The part goes under the form field "file", with param.name as its filename.
        val multipartBody = MultipartBody.Builder().addFormDataPart("file",param.name, requestBody).build()

        // The Request is kept instead of a Call because an OkHttp Call can run only once; the
        // retry path builds a fresh Call from this same Request.
        val requestor = Request.Builder()
            .setUri(serviceUri)
            .post(multipartBody)
            .build()
        try {
            var result: AddAttachmentResponse
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(requestor))
            checkResponse(response)
            // peekBody copies the body into a separate buffer without consuming it. The stream
            // below can still be parsed, and the raw text is kept for error detection;
            // Long.MAX_VALUE lets the whole body be copied.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val responseRawText = peekBody.string()
            result = response.body?.byteStream()?.let {
                objectMapper.readValue(it, AddAttachmentResponse::class.java)
            }
                ?: throw BnppEmptyResponseException(className)

            // ErrorType.Unknown means the text matched no global error, so the first parsed result
            // stands; any other type goes to handleError.
            when (val globalError = globalErrorManager.parseErrorType(responseRawText)) {
                is ErrorType.Unknown -> {
                    // Get result
                }
                else -> {
                    when (globalErrorManager.handleError(globalError)) {
                        // Replay request
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Replay request
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(requestor))
                            checkResponse(retryResponse)
                            // The retry reply is parsed without a second error check, so one
                            // execute sends the upload at most twice.
                            result = retryResponse.body?.byteStream()
                                ?.let {
                                    objectMapper.readValue(it,
                                        AddAttachmentResponse::class.java)
                                }
                                ?: throw BnppEmptyResponseException(className)
                        }
                        else -> Unit
                    }
                }
            }

            return result
        }  catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this clause must stay above the
            // IOException one or timeouts would be reported as plain network failures.
            throw NetworkTimeoutException(e)
        }  catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object
}
