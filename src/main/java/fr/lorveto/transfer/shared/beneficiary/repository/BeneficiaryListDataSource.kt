/*
 * Fetches the beneficiary list by POSTing a serialized JsonGetBeneficiaryList to the service URI
 * and parsing the reply into BeneficiaryListResponse. The same raw text is also given to the
 * global error manager. If that text maps to a known error type and handling it returns
 * SuccessWithRetry, the request is sent once more. The retry's parsed body then replaces the first
 * one. Timeouts and other I/O failures become the DataSource network exceptions.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class BeneficiaryListDataSource : AbstractDataSource<Unit, BeneficiaryListResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): BeneficiaryListResponse {
        val requestEntity = JsonGetBeneficiaryList()

        val httpRequest = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper
                    .writeValueAsString(requestEntity)
                    .toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream is still readable for
            // the parse below.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            // A missing body, or a parse that yields null, raises BnppEmptyResponseException.
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(body.byteStream(), BeneficiaryListResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Only one retry is made, and the retry's body is not passed to the error manager
                // again.
                if (action == GlobalErrorAction.SuccessWithRetry) {
                    val retry = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
                    checkResponse(retry)
                    val retryBody = retry.body ?: throw BnppEmptyResponseException(serviceName)
                    parsedResponse = objectMapper.readValue(retryBody.byteStream(), BeneficiaryListResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
