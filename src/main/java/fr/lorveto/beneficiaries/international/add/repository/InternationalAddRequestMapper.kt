/*
 * Performs the add-beneficiary HTTP call. It serializes the request to JSON, POSTs it to the
 * service URI and parses the body into JsonAddBeneficiaryResponse. After the first response, the
 * global error manager checks the raw body. When handling that error asks for a retry, the same
 * request is sent once more and its parse replaces the first. Timeouts are rethrown as a distinct
 * DataSource timeout exception, and other IO failures as DataSource network exceptions.
 */
package fr.lorveto.beneficiaries.international.add.repository

import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Implementation of [DataSource] for adding beneficiary
 */
class InternationalAddRequestMapper :
    AbstractDataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonAddInternationalBeneficiaryRequest): JsonAddBeneficiaryResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val response = response(request)
            // peekBody reads a copy, so the body is still readable for parse on the next line.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = parse(response)
            val error = globalErrorManager.parseErrorType(rawBody)
            if (error !is ErrorType.Unknown) {
                // Some global errors ask for the request to be sent again
                when (globalErrorManager.handleError(error)) {
                    // The retry runs only once, and its response is not checked for global errors
                    // again.
                    GlobalErrorAction.SuccessWithRetry -> parsedResponse = parse(response(request))
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (timeoutEx: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must come before the broader
            // one.
            throw DataSource.NetworkTimeoutException(timeoutEx)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    /**
     * A missing body and a null parse both raise BnppEmptyResponseException.
     */
    private fun parse(response: Response): JsonAddBeneficiaryResponse =
        response.body?.byteStream()?.let {
            // Here I differentiate empty body and true parsing error
            objectMapper.readValue(
                it,
                JsonAddBeneficiaryResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
        } ?: throw BnppEmptyResponseException(serviceName)

    /**
     * Perform the Http request and check the response
     * @param request the Http request to perform
     */
    private fun response(request: Request) =
        client.newCall(request).execute().apply {
            checkResponse(this)
        }
}
