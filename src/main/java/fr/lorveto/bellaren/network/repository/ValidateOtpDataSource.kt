/*
 * Posts an OTP validation request as JSON and parses the reply into a ValidateOtpResponse, with
 * one optional resend driven by the global error manager. The body carries the id, the OTP and the
 * identifier text. The reply's raw text goes to parseErrorType, and the handled action decides
 * whether the same request is sent again. Socket timeouts and other IOExceptions are wrapped as
 * DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository.Data as ConfirmationData
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonValidateOtpBody
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ValidateOtpResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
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

class ValidateOtpDataSource(private val identifierProvider: StringProvider) :
    AbstractDataSource<ConfirmationData, ValidateOtpResponse>() {

    override fun execute(param: ConfirmationData): ValidateOtpResponse {
        // The service URI is rebuilt unchanged; no query parameters are added.
        val url = serviceUri
            .buildUpon()
            .build()

        val request = Request
            .Builder()
            .setUri(url)
            .post(
                objectMapper
                    .writeValueAsString(
                        JsonValidateOtpBody(
                            param.id,
                            param.otp,
                            identifierProvider.getText()
                        )
                    )
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()
        return try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody buffers the text without consuming the body, so the stream below can still
            // be parsed after this copy is taken for error parsing.
            val originalResponse = response.peekBody(Long.MAX_VALUE).string()
            var stream = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
            var output = objectMapper.readValue(stream, ValidateOtpResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(originalResponse)
            // Unknown means no recognised global error, so the first parsed output is returned as
            // it is. For any other type, only SuccessWithRetry changes the result.
            if (errorType !is ErrorType.Unknown) {
                //the POST request is sent once more when the error action asks for a retry
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The resend happens at most once, and its reply is not passed through
                        // parseErrorType again.
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        stream = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
                        output = objectMapper.readValue(stream, ValidateOtpResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            output
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
