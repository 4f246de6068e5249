/*
 * Performs the blocking POST for the add-beneficiary call with OkHttp and Jackson. The request is
 * serialized to JSON and sent to serviceUri. The response is read twice: once parsed as
 * JsonAddBeneficiaryResponse and once as raw text for globalErrorManager. When the global error
 * handler asks for a retry, the same request is sent a second time and its body replaces the first
 * result. Timeouts and other I/O failures are wrapped in DataSource exceptions.
 */
package fr.lorveto.beneficiaries.sepa.france.add.repository

import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.IOException
import java.net.SocketTimeoutException

class SepaFranceAddNetworkDataSource :
    AbstractDataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonAddSepaFranceBeneficiaryRequest): JsonAddBeneficiaryResponse {
        val builder: Request.Builder = Request.Builder().setUri(serviceUri)
        val postData: String = objectMapper.writeValueAsString(param)
        val request: Request =
            builder.post(postData.toRequestBody(JSON_MEDIA_TYPE))
                .build()
        try {
            var response: okhttp3.Response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the raw text stays available for
            // error parsing after byteStream is read below.
            var responseBodyBackup: String = response.peekBody(Long.MAX_VALUE).string()
            var responseBody: ResponseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            var addBeneficiaryResponse: JsonAddBeneficiaryResponse? =
                objectMapper.readValue(
                    responseBody.byteStream(),
                    JsonAddBeneficiaryResponse::class.java
                )
            if (addBeneficiaryResponse == null) {
                throw BnppEmptyResponseException(serviceName)
            }
            // Error detection uses the first response's text; an Unknown type keeps the parsed
            // response as is.
            when (val errorType = globalErrorManager.parseErrorType(responseBodyBackup)) {
                is ErrorType.Unknown -> {
                }
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry happens at most once, and its body is not checked by
                            // parseErrorType again.
                            response = client.newCall(request).execute()
                            checkResponse(response)
                            responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                            addBeneficiaryResponse =
                                objectMapper.readValue(
                                    responseBody.byteStream(),
                                    JsonAddBeneficiaryResponse::class.java
                                )
                        }
                        else -> {
                        }
                    }
                }
            }
            // This can be null only when the retry body deserializes to null, since the first
            // result was already checked above.
            return addBeneficiaryResponse ?: throw BnppEmptyResponseException(serviceName)
        } catch (ex: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // be reported as a timeout rather than a generic network error.
            throw DataSource.NetworkTimeoutException(ex)
        } catch (ex: IOException) {
            throw DataSource.NetworkException(ex)
        }
    }
}
