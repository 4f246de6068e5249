/*
 * Fetches the financial-services response for one string parameter, replaying the call once when
 * global-error handling requests it. execute posts the parameter in a JSON body, checks the
 * response, peeks a raw copy for globalErrorManager and parses the stream. A known error type goes
 * to handleError; only SuccessWithRetry triggers a second identical call whose parse replaces the
 * first, otherwise the first parse is returned.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceCryptedIbanBody
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices.FinancialServicesResponse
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

class FinancialServicesDataSource :
    AbstractDataSource<String, FinancialServicesResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): FinancialServicesResponse {
        // The string parameter is the only request field, serialised through
        // JsonLifeInsuranceCryptedIbanBody.
        val jsonBody = JsonLifeInsuranceCryptedIbanBody(param)
        val request = (Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonBody).toRequestBody(JSON_MEDIA_TYPE)))
            .build()
        // Socket timeouts from either call map to NetworkTimeoutException; that branch must stay
        // ahead of IOException, its superclass, or timeouts would become NetworkException.
        return runCatching {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // raw copy of the body, used to detect a global error
            val body = response.peekBody(Long.MAX_VALUE).string()
            // Streaming still works after the peek because peekBody copies the bytes without
            // consuming the source.
            with (response){
                (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
            }.let { response ->
                val jsonResponse: FinancialServicesResponse? =
                    objectMapper.readValue(response, FinancialServicesResponse::class.java)
                // readValue yields null for a body whose JSON is null, which is reported as an
                // empty response.
                jsonResponse ?: throw BnppEmptyResponseException(serviceName)
            }.let { parsedResponse ->
                val globalErrorType = globalErrorManager.parseErrorType(body)
                // When no global error is recognised, the first parse is returned and handleError
                // is never called.
                if (globalErrorType is ErrorType.Unknown) {
                    parsedResponse
                } else {
                    val globalErrorAction = globalErrorManager.handleError(globalErrorType)
                    when (globalErrorAction) {
                        // The second call is parsed but not checked for a global error again, so a
                        // repeated error cannot cause further calls.
                        GlobalErrorAction.SuccessWithRetry -> with (client.newCall(request).execute()){
                            checkResponse(this)
                            (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
                        }.let { response ->
                            val jsonResponse: FinancialServicesResponse? =
                                objectMapper.readValue(response, FinancialServicesResponse::class.java)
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
