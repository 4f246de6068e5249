/*
 * Fetches taxation details for one life-insurance movement. The MovementConfiguration is flattened
 * into a JsonLifeInsuranceMovementDetailSupport, serialised as JSON and posted to serviceUri, and
 * the reply is parsed as LifeInsuranceMovementDetailTaxationResponse. The copied body text goes
 * through globalErrorManager. When a known error is handled with SuccessWithRetry, the same
 * request runs again and its parsed body replaces the first. Socket timeouts reach the caller as
 * NetworkTimeoutException and other IOExceptions as NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceMovementDetailSupport
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.LifeInsuranceMovementDetailTaxationResponse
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

class LifeInsuranceMovementDetailTaxationSource :
        AbstractDataSource<MovementConfiguration, LifeInsuranceMovementDetailTaxationResponse>() {

    override fun execute(param: MovementConfiguration): LifeInsuranceMovementDetailTaxationResponse {
        // The arguments are positional, so their order must follow the constructor; codeType and
        // order are sent as their toString text.
        val jsonLifeInsuranceMovementDetailSupport = JsonLifeInsuranceMovementDetailSupport(
                param.codeType.toString(),
                param.iban,
                param.id,
                param.order.toString()
        )

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(
                        objectMapper.writeValueAsString(jsonLifeInsuranceMovementDetailSupport)
                                .toRequestBody(JSON_MEDIA_TYPE)
                )
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking copies the full body without consuming it, which keeps byteStream below
            // readable and gives parseErrorType the same text.
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            var data = response.body?.byteStream()?.let { objectMapper.readValue(it, LifeInsuranceMovementDetailTaxationResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyStr)
            // With ErrorType.Unknown, the first parsed result is returned untouched.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        // The second reply goes only through checkResponse and parsing;
                        // parseErrorType never sees it.
                        data = response.body?.byteStream()?.let { objectMapper.readValue(it, LifeInsuranceMovementDetailTaxationResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            data
        } catch (networkException: IOException) {
            // Timeouts are tested first because SocketTimeoutException is itself an IOException.
            throw if (networkException is SocketTimeoutException) NetworkTimeoutException(networkException) else NetworkException(networkException)
        }
    }

}
