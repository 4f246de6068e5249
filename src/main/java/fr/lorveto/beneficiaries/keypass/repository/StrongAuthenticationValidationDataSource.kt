/*
 * Sends a strong authentication validation request for a beneficiary and parses the reply. execute
 * posts the JSON body to serviceUri through the client, runs checkResponse and then parses the
 * body. If globalErrorManager finds a global error in the raw text and answers SuccessWithRetry,
 * the identical request is sent once more, and that reply's parsed body is returned instead.
 * Timeouts and other I/O failures surface as DataSource network exceptions.
 */
package fr.lorveto.beneficiaries.keypass.repository

import fr.lorveto.shared.android.network.datasource.DataSource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class StrongAuthenticationValidationDataSource :
    AbstractDataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse>() {

    companion object {}

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BeneficiaryActivation): JsonBeneficiaryStrongAuthenticationValidationResponse {
        val request = JsonBeneficiaryStrongAuthenticationValidationRequest(param.idBeneficiary, param.idKeyPassTransaction,  2)
        val httpRequest = Request.Builder().setUri(serviceUri).post(objectMapper.writeValueAsString(request).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)).build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
            checkResponse(response)
            // The body is peeked, not consumed, so the same bytes can still be streamed into
            // objectMapper below and then scanned for a global error.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()
            // A missing body, or one that parses to null, raises BnppEmptyResponseException
            // instead of leaving parsedResponse null.
            var parsedResponse: JsonBeneficiaryStrongAuthenticationValidationResponse? = response.body?.let {
                objectMapper.readValue(
                    it.byteStream(),
                    JsonBeneficiaryStrongAuthenticationValidationResponse::class.java
                )
            } ?: throw BnppEmptyResponseException(serviceName)
            // A global error in the body may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(errorBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry gets the same status check and empty-body rule, and its parsed
                        // result overwrites the first one.
                        FirebasePerfOkHttpClient.execute(client.newCall(httpRequest)).also {
                            checkResponse(it)
                            parsedResponse = it.body?.let {
                                objectMapper.readValue(
                                    it.byteStream(),
                                    JsonBeneficiaryStrongAuthenticationValidationResponse::class.java
                                )
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> {
                    }
                }
            }
            // Non-null here because every path that could leave parsedResponse null has already
            // thrown.
            return parsedResponse!!
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
