/*
 * Sends a beneficiary-creation request as a JSON POST and parses the reply into a
 * BeneficiaryAddResponse. The configuration is mapped to a JSON object, serialized with the
 * inherited object mapper and posted to the inherited service URI through the inherited client.
 * Once the reply is parsed, its raw text goes to the global error manager. If the manager answers
 * SuccessWithRetry, the same request is sent once more and that reply replaces the first. Socket
 * timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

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

class BeneficiaryAddDataSource :
    AbstractDataSource<BeneficiaryAddConfiguration, BeneficiaryAddResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(configuration: BeneficiaryAddConfiguration): BeneficiaryAddResponse {
        val jsonBeneficiaryAddConfiguration = JsonBeneficiaryAddConfiguration(
            configuration.beneficiaryLabel,
            iban = if (configuration.shouldUseIban) {
                configuration.iban
            } else {
                null
            },
            accountNumber = if (!configuration.shouldUseIban) {
                configuration.accountNumber
            } else {
                null
            },
            address = configuration.address,
            bicCode = configuration.bicCode,
            beneficiaryType = configuration.beneficiaryType.value,
            sentType = configuration.sentType.value,
            sendNotification = configuration.sendNotification
        )

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(jsonBeneficiaryAddConfiguration).toRequestBody(
                    JSON_MEDIA_TYPE
                )
            )
            .build()

        return try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so byteStream below can still be
            // read. The copied text is kept for the global error check.
            var body = response.peekBody(Long.MAX_VALUE).string()
            var beneficiaryAddResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, BeneficiaryAddResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(body)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The retried reply is deserialized but not passed to the error manager again,
                    // so at most one resend happens per call.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        beneficiaryAddResponse = response.body?.byteStream()?.let {
                            objectMapper.readValue(it, BeneficiaryAddResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            beneficiaryAddResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
