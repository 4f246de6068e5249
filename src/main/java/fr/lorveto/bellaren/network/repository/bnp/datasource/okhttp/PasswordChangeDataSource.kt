/*
 * Changes the user's password by posting a URL-encoded form built from a
 * PasswordChangeConfiguration and mapping the JSON reply to a PasswordResponse. The form carries
 * the current, new and confirmation passwords, the grid identifier from the configuration, and two
 * fixed fields. Sending, checking and parsing use the inherited client, mapper and error manager,
 * as in the other data sources here. The same one-time resend happens on a SuccessWithRetry answer
 * from the global error manager.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.authentication.entity.password.PasswordChangeConfiguration
import fr.lorveto.bellaren.network.model.bnp.password.PasswordResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source to change the password.
 *
 * @see PasswordChangeConfiguration
 * @see PasswordResponse
 */
class PasswordChangeDataSource :
    AbstractDataSource<PasswordChangeConfiguration, PasswordResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PasswordChangeConfiguration): PasswordResponse {
        // FormBody encodes each name and value, and the fields keep this order in the body. The
        // three password values are passed as given, with no comparison here between the new
        // password and its confirmation.
        val requestBody = FormBody.Builder()
            .add("passwordActuel", param.currentPassword)
            .add("nouveauPassword", param.newPassword)
            .add("confirmNouveauPassword", param.confirmNewPassword)
            .add("codeAppli", "PORTAIL")
            .add("typeGrille", "androidbd_HD")
            .add("idGrille", param.gridId)
            .build()
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(requestBody)
            .build()
        var response: PasswordResponse?
        try {
            var okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            val rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            var body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(body.byteStream(), PasswordResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // Only a recognized error type reaches the error manager; ErrorType.Unknown returns
            // the first parsed reply untouched.
            val errorType = globalErrorManager.parseErrorType(rawJson)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        okHttpResponse = client.newCall(request).execute()
                        checkResponse(okHttpResponse)
                        body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(body.byteStream(), PasswordResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            // The assertion cannot fail here, since each assignment throws on null before reaching
            // it.
            return response!!
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
