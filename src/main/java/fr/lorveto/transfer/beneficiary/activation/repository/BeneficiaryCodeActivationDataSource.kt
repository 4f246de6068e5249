/*
 * Sends the code activation to the service as a JSON POST and parses the reply. execute builds the
 * parameters, sends them and reads the body twice. The first read is a string copy for the global
 * error manager, and the second streams the body into the response object. If the manager answers
 * SuccessWithRetry, the same request is sent again and its body replaces the first result. Socket
 * timeouts and other I/O failures come back out as the data source's own network exceptions.
 */
package fr.lorveto.transfer.beneficiary.activation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class BeneficiaryCodeActivationDataSource :
    AbstractDataSource<BeneficiaryCodeActivation, BeneficiaryCodeActivationResponse>() {

    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(beneficiaryCodeActivation: BeneficiaryCodeActivation): BeneficiaryCodeActivationResponse {
        // The keys are the field names the service reads. The channel goes out as "0" for MailPost
        // or "1" for TextMessage. Any other channel throws IllegalArgumentException here, before
        // the network call and outside the I/O exception mapping.
        val activationParams = mapOf(
            "idBeneficiaire" to beneficiaryCodeActivation.beneficiaryId,
            "codeActivation" to beneficiaryCodeActivation.activationCode,
            "typeActivation" to encodeActivationType(beneficiaryCodeActivation.activationType)
        )

        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(activationParams).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = client.newCall(request).execute()

            checkResponse(response)
            // peekBody copies the body into a separate buffer, so the stream read just below still
            // has the full content. The copied string is what the global error check parses.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            var beneficiaryCodeActivationResponse = response.body?.run {
                objectMapper.readValue(
                    byteStream(),
                    BeneficiaryCodeActivationResponse::class.java
                )
            } ?: throw BnppEmptyResponseException(serviceName)

            // An Unknown error type means no global error was detected, so the first parsed
            // response is returned. Any handling action other than SuccessWithRetry also keeps
            // that first response.
            when (val globalError = globalErrorManager.parseErrorType(bodyString)) {
                is ErrorType.Unknown -> Unit
                else -> when (globalErrorManager.handleError(globalError)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        FirebasePerfOkHttpClient.execute(client.newCall(request))
                            .run {
                                checkResponse(this)
                                beneficiaryCodeActivationResponse = body?.run {
                                    objectMapper.readValue(
                                        byteStream(),
                                        BeneficiaryCodeActivationResponse::class.java
                                    )
                                } ?: throw BnppEmptyResponseException(serviceName)
                            }
                    }
                    else -> Unit
                }
            }

            return beneficiaryCodeActivationResponse
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    fun encodeActivationType(activationType: ActivationChannel) = when (activationType) {
        ActivationChannel.MailPost ->
            TEL_TYPE_ACTIVATION_EMAIL
        ActivationChannel.TextMessage ->
            TEL_TYPE_ACTIVATION_SMS
        else -> throw IllegalArgumentException(
            "Activation type parameter cannot be something else than mail or sms"
        )
    }

    companion object {
        private const val TEL_TYPE_ACTIVATION_EMAIL = "0"
        private const val TEL_TYPE_ACTIVATION_SMS = "1"
    }
}
