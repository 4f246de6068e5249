/*
 * Requests partial redemption data for the given string, which is wrapped in
 * JsonLifeInsuranceCryptedIbanBody, serialised as JSON and posted to serviceUri. The reply is
 * parsed as PartialRedemptionResponse, while a copy of its text is handed to globalErrorManager.
 * If a known error type is handled with SuccessWithRetry, the identical request is sent again and
 * that reply's parsed body is returned; otherwise the first result is returned. IOExceptions
 * become NetworkTimeoutException for socket timeouts and NetworkException otherwise.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceCryptedIbanBody
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.PartialRedemptionResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class PartialRedemptionSource : AbstractDataSource<String, PartialRedemptionResponse>() {

    override fun execute(param: String): PartialRedemptionResponse {
        // The string is sent inside this wrapper object rather than as a bare JSON value.
        val jsonLifeInsuranceCryptedIbanBody = JsonLifeInsuranceCryptedIbanBody(param)

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(
                    objectMapper.writeValueAsString(jsonLifeInsuranceCryptedIbanBody)
                            .toRequestBody(JSON_MEDIA_TYPE)
                )
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            // A null body ends the call with BnppEmptyResponseException before the global error
            // check runs.
            var data = response.body?.byteStream()?.let { objectMapper.readValue(it, PartialRedemptionResponse::class.java)}
                    ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyStr)

            if (errorType !is ErrorType.Unknown) {
                // Actions other than SuccessWithRetry fall to the else branch and keep the first
                // parsed result.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        // Reassigning data replaces the first result entirely; nothing from the
                        // first reply is merged in.
                        data = response.body?.byteStream()?.let { objectMapper.readValue(it, PartialRedemptionResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            data
        } catch (networkException: IOException) {
            throw if (networkException is SocketTimeoutException) NetworkTimeoutException(networkException) else NetworkException(networkException)
        }
    }
}
