/*
 * Sends a beneficiary code demand as a JSON POST to the service URI and parses the reply into
 * JsonBeneficiaryCodeDemandResponse. The reply body is read twice: a peeked copy goes to the
 * global error manager while the stream is deserialized. Depending on the handler's action, the
 * same request is replayed once and its result replaces the first one. Timeouts and other I/O
 * failures are rethrown as DataSource exceptions, and an empty body raises
 * BnppEmptyResponseException.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class BeneficiaryCodeDemandDataSource :
    AbstractDataSource<BeneficiaryCodeDemand, JsonBeneficiaryCodeDemandResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BeneficiaryCodeDemand): JsonBeneficiaryCodeDemandResponse {
        // The send type is upper-cased with the device's default locale, and the notification flag
        // is sent in its string form rather than as a JSON boolean.
        val json = JsonBeneficiaryCodeDemandeConfiguration(
            beneficiaryId = param.beneficiaryId,
            sentType = param.sentType.value.uppercase(Locale.getDefault()),
            shouldNotify = param.sendNotification.toString()
        )

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(json).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the byte stream below can still be
            // read; this text is only used for the global error check.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            val responseBodyResult =
                response.body?.byteStream()?.let { byteStream ->
                    objectMapper.readValue(byteStream, JsonBeneficiaryCodeDemandResponse::class.java)
                }
                    ?: throw BnppEmptyResponseException(serviceName)
            val globalErrorType = globalErrorManager.parseErrorType(responseBody)

            // With ErrorType.Unknown the first parsed result is returned without consulting the
            // global error handler.
            if (globalErrorType is ErrorType.Unknown) {
                responseBodyResult
            } else {
                when (globalErrorManager.handleError(globalErrorType)) {
                    // Replays the request once when the global error handler asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the already built request and is not checked for global
                        // errors again; an empty retry body throws BnppEmptyResponseException.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        retryResponse.body?.byteStream()?.let { byteStream ->
                            objectMapper.readValue(
                                byteStream,
                                JsonBeneficiaryCodeDemandResponse::class.java
                            )
                        }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> responseBodyResult
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // be reported as a timeout rather than as a generic network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
