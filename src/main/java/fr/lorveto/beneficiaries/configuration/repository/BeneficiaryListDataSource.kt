/*
 * Posts a beneficiary-list request as JSON to the inherited serviceUri and parses the reply into
 * JsonBeneficiaryListResponse. The body is read twice: once as text for global-error detection and
 * once as the parsed result. A global error whose handling asks for a retry replays the same
 * request once. Timeouts and other I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.beneficiaries.configuration.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.beneficiaries.configuration.JsonBeneficiaryListResponse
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

class BeneficiaryListDataSource :
        AbstractDataSource<JsonBeneficiaryListRequest, JsonBeneficiaryListResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonBeneficiaryListRequest): JsonBeneficiaryListResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        val body = objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)
        val request: Request = requestBuilder.post(body).build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below. With Long.MAX_VALUE as the limit, the whole body is buffered in memory.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()

            var responseInformation: JsonBeneficiaryListResponse =
                    response.body?.let { body ->
                        objectMapper.readValue(body.byteStream(), JsonBeneficiaryListResponse::class.java)
                    } ?: throw BnppEmptyResponseException(serviceName)

            // A known global error may ask for the call to be replayed once
            when (val errorType = globalErrorManager.parseErrorType(errorBody)) {
                is ErrorType.Unknown -> Unit
                else -> when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same built request is sent again and its parsed body replaces the
                        // first one. The retried response is not checked for global errors, so at
                        // most one retry happens.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        responseInformation = retryResponse.body?.let { body ->
                            objectMapper.readValue(body.byteStream(), JsonBeneficiaryListResponse::class.java)
                        }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return responseInformation
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e);
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
