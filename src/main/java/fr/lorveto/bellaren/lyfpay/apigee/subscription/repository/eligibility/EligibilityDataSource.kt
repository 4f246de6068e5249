/*
 * Sends one eligibility check over HTTP and returns the parsed reply, with the box code fixed per
 * instance. execute posts a JSON body from buildRequestBody with a bearer token and reads the
 * reply into a JsonLyfPayApigeeEligibilityResponse. The raw reply text also goes to the global
 * error manager, which may ask for the same request to be sent once more. OkHttpError and I/O
 * failures are turned into this module's exceptions.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.util.readValueOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Posts the eligibility request for one box code; the code is fixed per instance and sent as the
 * boxCode of every request.
 */
class EligibilityDataSource(
    private val boxCode: ProductCode,
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<LyfPayApigeeUserEligibilityRequestParam, JsonLyfPayApigeeEligibilityResponse>(
    apimMediaHeaderGenerator
) {

    override fun execute(param: LyfPayApigeeUserEligibilityRequestParam): JsonLyfPayApigeeEligibilityResponse {
        // Building can also throw OkHttpError, so it is mapped to the same exception as a failed
        // call.
        val request = try {
            createRequestBuilder()
                .setUri(serviceUri)
                .addHeader("Authorization", "Bearer ${param.accessToken}")
                .post(buildRequestBody(param))
                .build()
        } catch (e: OkHttpError) {
            throw ApimEligibilityDataSourceException(e.httpErrorCode, parseErrorData(e))
        }

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody reads a copy without consuming the stream, so the body can still be parsed
            // below.
            val responseString = response.peekBody(Long.MAX_VALUE).string()

            // This is a var because a retry replaces it; a missing body throws
            // BnppEmptyResponseException with serviceName.
            var responseBody = response.body?.byteStream()?.let { objectMapper.readValue(it, JsonLyfPayApigeeEligibilityResponse::class.java) } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseString)
            // Unknown means no global error was recognised, so the first body is returned as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error handling asks for the call to be sent once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same built request is sent again; any action other than
                        // SuccessWithRetry keeps the first body.
                        val secondResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(secondResponse)

                        responseBody = secondResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonLyfPayApigeeEligibilityResponse::class.java) } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }

            responseBody
        } catch (e: OkHttpError) {
            throw ApimEligibilityDataSourceException(e.httpErrorCode, parseErrorData(e))
        } catch (e: SocketTimeoutException) {
            // This is caught before IOException, its superclass, so that timeouts are reported
            // apart from other network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * The body has three fields: stateId from the param, bankCode from the constant, and the
     * serializedCode of this instance's boxCode, sent with the JSON media type.
     */
    fun buildRequestBody(
        param: LyfPayApigeeUserEligibilityRequestParam
    ): RequestBody {
        return objectMapper.writeValueAsString(
            JsonLyfPayApigeeEligibilityRequest(
                stateId = param.stateId,
                bankCode = COUNTRY_FRANCE_CODE,
                boxCode = boxCode.serializedCode
            )
        ).toRequestBody(
            AbstractDataSource.JSON_MEDIA_TYPE
        )
    }

    /**
     * Reads the error response stream into error data; the result is nullable, so the thrown
     * exception may carry no data.
     */
    fun parseErrorData(e: OkHttpError): JsonLyfPayApigeeEligibilityErrorData? {
        return objectMapper.readValueOrNull(
            e.responseBodyInputStream,
            JsonLyfPayApigeeEligibilityErrorData::class.java
        )
    }

    companion object {
        /**
         * Sent as bankCode in every eligibility request.
         */
        private const val COUNTRY_FRANCE_CODE = "30004"
    }
}
