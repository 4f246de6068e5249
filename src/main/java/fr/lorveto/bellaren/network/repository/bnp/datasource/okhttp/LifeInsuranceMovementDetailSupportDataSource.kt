/*
 * Fetches support details for one life-insurance movement by POSTing a
 * JsonLifeInsuranceMovementDetailSupport, built from MovementConfiguration, as JSON to serviceUri.
 * The reply is parsed into LifeInsuranceMovementDetailSupportResponse while a peeked copy of its
 * text goes to globalErrorManager. A SuccessWithRetry decision resends the same request once and
 * returns the second parse. Socket timeouts become NetworkTimeoutException and other I/O failures
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceMovementDetailSupport
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support.LifeInsuranceMovementDetailSupportResponse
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

class LifeInsuranceMovementDetailSupportDataSource : AbstractDataSource<MovementConfiguration, LifeInsuranceMovementDetailSupportResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(
        configuration: MovementConfiguration
    ): LifeInsuranceMovementDetailSupportResponse {
        // The arguments are positional, so their order must match the constructor. codeType and
        // order are sent as their toString text, for example an order of 3 is sent as "3", while
        // iban and id are passed unchanged.
        val jsonLifeInsuranceMovementDetail = JsonLifeInsuranceMovementDetailSupport(
            configuration.codeType.toString(),
            configuration.iban,
            configuration.id,
            configuration.order.toString()
        )

        // The JSON is produced once and reused by any retry.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper
                    .writeValueAsString(jsonLifeInsuranceMovementDetail)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()
        try {
            val firstCallResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstCallResponse)
            // Peeking copies the whole body into memory and leaves the original unread for the
            // parse below; its order relative to byteStream matters.
            val isExpectedError = firstCallResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
            // The first parse is kept unless a retry replaces it.
            var value: LifeInsuranceMovementDetailSupportResponse = objectMapper.readValue(
                body.byteStream(),
                LifeInsuranceMovementDetailSupportResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(isExpectedError)
            // An Unknown classification bypasses handleError and returns the first parse.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // OkHttp Calls are single-use, so the replay creates a new one from the
                        // same request; the retried text is not classified.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        value = objectMapper.readValue(
                            retryBody.byteStream(),
                            LifeInsuranceMovementDetailSupportResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
            return value
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
