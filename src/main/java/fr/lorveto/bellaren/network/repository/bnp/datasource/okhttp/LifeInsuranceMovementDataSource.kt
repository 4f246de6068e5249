/*
 * Fetches life-insurance movements for one string parameter, with a single optional replay driven
 * by global-error handling. execute posts the parameter as JSON, calls checkResponse, peeks the
 * raw body for globalErrorManager and parses the stream. If a known error type comes back,
 * handleError decides: SuccessWithRetry repeats the identical request and returns its parse, any
 * other action keeps the first parse.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceCryptedIbanBody
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.LifeInsuranceMovementResponse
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

class LifeInsuranceMovementDataSource :
    AbstractDataSource<String, LifeInsuranceMovementResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): LifeInsuranceMovementResponse {
        // The whole request body is the string parameter wrapped in
        // JsonLifeInsuranceCryptedIbanBody.
        val jsonBody = JsonLifeInsuranceCryptedIbanBody(param)
        val request = (Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonBody).toRequestBody(JSON_MEDIA_TYPE)))
            .build()
        // Both calls fail through the same recovery; SocketTimeoutException is matched first
        // because it extends IOException, so reordering would hide timeouts as NetworkException.
        return runCatching {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // raw copy of the body, used to detect a global error
            val body = response.peekBody(Long.MAX_VALUE).string()
            // The earlier peekBody did not consume the source, which is why the full body can
            // still be streamed into the mapper here.
            with (response){
                (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
            }.let { response ->
                val jsonResponse: LifeInsuranceMovementResponse? =
                    objectMapper.readValue(response, LifeInsuranceMovementResponse::class.java)
                // A JSON null body parses to null and is raised as BnppEmptyResponseException, the
                // same as a missing body.
                jsonResponse ?: throw BnppEmptyResponseException(serviceName)
            }.let { parsedResponse ->
                val globalErrorType = globalErrorManager.parseErrorType(body)
                // An Unknown error type means nothing matched, so the first parse is the result
                // and no retry is possible.
                if (globalErrorType is ErrorType.Unknown) {
                    parsedResponse
                } else {
                    val globalErrorAction = globalErrorManager.handleError(globalErrorType)
                    when (globalErrorAction) {
                        // The replayed call is not fed back into parseErrorType, so at most two
                        // requests are sent per execute.
                        GlobalErrorAction.SuccessWithRetry -> with (client.newCall(request).execute()){
                            checkResponse(this)
                            (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
                        }.let { response ->
                            val jsonResponse: LifeInsuranceMovementResponse? =
                                objectMapper.readValue(response, LifeInsuranceMovementResponse::class.java)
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
