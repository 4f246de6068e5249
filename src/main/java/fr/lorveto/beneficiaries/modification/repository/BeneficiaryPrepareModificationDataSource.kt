/*
 * Posts the prepare-modification request as JSON and parses the answer into a
 * JsonBeneficiaryPrepareModificationResponse. It uses the mapper, client, service URI and global
 * error manager inherited from AbstractDataSource, and FirebasePerfOkHttpClient runs each call.
 * The answer is parsed first and then checked for a global error, using a peeked copy of the same
 * body. When handleError returns SuccessWithRetry, the request goes out exactly once more and the
 * retried result is the one returned. I/O failures surface as DataSource.NetworkTimeoutException
 * or DataSource.NetworkException.
 */
package fr.lorveto.beneficiaries.modification.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest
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

/**
 * Posts the request that prepares a beneficiary modification (TRANSFER_PREPARE_MODIFICATION_BENEFICIARY,
 * PrepareModificationDataSourceProvider) as JSON, as the other beneficiary data sources do; a global
 * error answered with a retry sends it once more.
 */
class BeneficiaryPrepareModificationDataSource :
    AbstractDataSource<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonBeneficiaryPrepareModificationRequest): JsonBeneficiaryPrepareModificationResponse {
        val body = objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)
        val request: Request = Request.Builder().setUri(serviceUri).post(body).build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // A non-consuming copy of the body, taken before byteStream is read below. Without the
            // peek, parsing would drain the body and leave nothing for parseErrorType.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()
            // A null body stops here with BnppEmptyResponseException(serviceName), before the
            // global error check runs.
            var result: JsonBeneficiaryPrepareModificationResponse = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonBeneficiaryPrepareModificationResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(errorBody)
            // The check needs both a known error type and SuccessWithRetry from handleError. Any
            // other action keeps the first result.
            if (errorType !is ErrorType.Unknown &&
                globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry
            ) {
                // This resends the identical Request, whose String-backed body can be written
                // again. The second answer gets checkResponse and parsing but no new global error
                // check, so it cannot trigger a third call.
                response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(response)
                result = response.body?.let {
                    objectMapper.readValue(it.byteStream(), JsonBeneficiaryPrepareModificationResponse::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)
            }
            // This is the first parsed answer, or the retried one when a retry took place.
            return result
        } catch (e: SocketTimeoutException) {
            // This clause comes before the IOException clause because SocketTimeoutException
            // extends IOException. In the other order, a timeout would be reported as a plain
            // network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
