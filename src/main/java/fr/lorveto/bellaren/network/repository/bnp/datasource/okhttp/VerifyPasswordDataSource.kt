/*
 * Posts a user identifier and password, plus optional device and transaction identifiers, as a
 * form and returns the parsed BnpVerifyPasswordResponse. After checkResponse, a text copy of the
 * body goes to globalErrorManager while the stream is parsed. A SuccessWithRetry action posts the
 * same form again, and its parse replaces the first. IO failures are rethrown as DataSource
 * timeout or network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.bellaren.network.model.bnp.verifiermotdepasse.BnpVerifyPasswordResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class VerifyPasswordDataSource : AbstractDataSource<VerifyPasswordParameter, BnpVerifyPasswordResponse>() {

    override fun execute(param: VerifyPasswordParameter): BnpVerifyPasswordResponse {
        // identifiant and grilleCode are always sent; idDevice and idTransaction are added only
        // when non-null. With a null deviceId and a set transactionId, the form holds three
        // fields.
        val body = buildFormBody()
            .add("identifiant", param.userId)
            .add("grilleCode", param.password)
            .addIfPresent("idDevice", param.deviceId)
            .addIfPresent("idTransaction", param.transactionId)
            .build()
        // The retry reuses this same Request, body included.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(body)
            .build()

        var response: BnpVerifyPasswordResponse? = null

        try {
            var networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(networkResponse)

            // Read the response body before parsing.
            val bodyAsString = networkResponse.peekBody(Long.MAX_VALUE).string()

            response = objectMapper.readValue(
                networkResponse.body?.byteStream()
                    ?: throw BnppEmptyResponseException(serviceName),
                BnpVerifyPasswordResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Manage global or SCA errors.
            val headerError = globalErrorManager.parseErrorType(bodyAsString)
            // Unknown means there is nothing for globalErrorManager to handle, so no second call
            // is made.
            if (headerError !is ErrorType.Unknown) {
                // Get the right action to do.
                val action = globalErrorManager.handleError(headerError)
                when (action) {
                    // Only this action repeats the call, through a fresh Call since an OkHttp Call
                    // executes once; the new reply is not passed to parseErrorType.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Call the same API again.
                        networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(networkResponse)
                        response =
                            objectMapper.readValue(
                                networkResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(serviceName),
                                BnpVerifyPasswordResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { // Do nothing.
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Caught first, since SocketTimeoutException extends IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // The first parse either set response or threw, so it is non-null here.
        return response!!
    }
}
