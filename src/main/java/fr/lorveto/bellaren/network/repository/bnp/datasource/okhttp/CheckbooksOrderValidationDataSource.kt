/*
 * Submits a checkbook order for validation and returns the parsed result, replaying the request
 * once when the shared global-error handling asks for it. execute maps the order configuration to
 * a JSON body, sends it, keeps a peeked copy of the raw body for globalErrorManager and parses the
 * stream into the response type. If parseErrorType finds a known error, handleError picks the
 * action: SuccessWithRetry sends the same request again and returns that second parse, any other
 * action returns the first one.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration
import fr.lorveto.bellaren.network.model.bnp.checkbooks.JsonCheckbooksOrderValidation
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.validation.CheckbooksOrderValidationResponse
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

class CheckbooksOrderValidationDataSource :
    AbstractDataSource<CheckbookOrderConfiguration, CheckbooksOrderValidationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: CheckbookOrderConfiguration): CheckbooksOrderValidationResponse {
        // The type code is prefixed with a zero unconditionally, so a code of 3 is sent as 03 and
        // a code of 12 as 012.
        val jsonCheckbooksOrderValidation = JsonCheckbooksOrderValidation(
            param.cryptedIban,
            "0" + (param.typeCode),
            param.count,
            param.deliveryModeCode
        )
        val request = (Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonCheckbooksOrderValidation)
                .toRequestBody(JSON_MEDIA_TYPE)))
            .build()
        // The recovery below also covers the retry; SocketTimeoutException is tested before
        // IOException because it is a subclass, so swapping the branches would report timeouts as
        // NetworkException.
        return runCatching {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // raw copy of the body, used to detect a global error
            val body = response.peekBody(Long.MAX_VALUE).string()
            // peekBody leaves the original source unread, so the full body is still available to
            // stream here.
            with(response){
                (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
            }.let { response ->
                val jsonResponse: CheckbooksOrderValidationResponse? =
                    objectMapper.readValue(response, CheckbooksOrderValidationResponse::class.java)
                // A body whose JSON is the literal null parses to null and is treated like an
                // absent body.
                jsonResponse ?: throw BnppEmptyResponseException(serviceName)
            }.let { parsedResponse ->
                val globalErrorType = globalErrorManager.parseErrorType(body)
                // Unknown is read as no global error, so the first parse is returned without
                // calling handleError.
                if (globalErrorType is ErrorType.Unknown) {
                    parsedResponse
                } else {
                    val globalErrorAction = globalErrorManager.handleError(globalErrorType)
                    when (globalErrorAction) {
                        // The retry reuses the same immutable Request; its result goes through
                        // checkResponse but not through global-error parsing, so at most two calls
                        // are made.
                        GlobalErrorAction.SuccessWithRetry -> with(client.newCall(request).execute()){
                            checkResponse(this)
                            (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
                        }.let { response ->
                            val jsonResponse: CheckbooksOrderValidationResponse? =
                                objectMapper.readValue(response, CheckbooksOrderValidationResponse::class.java)
                            jsonResponse ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> parsedResponse
                    }
                }
            }

        }.recoverCatching { t ->
            when (t) {
                is SocketTimeoutException -> throw NetworkTimeoutException(t)
                is IOException -> throw NetworkException(t)
                else -> throw t
            }

        }.getOrThrow()
    }
}
