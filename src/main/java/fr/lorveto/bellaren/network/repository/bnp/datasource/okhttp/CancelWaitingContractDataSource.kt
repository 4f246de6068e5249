/*
 * Posts the cancellation of a waiting contract and returns the parsed DummyResponse. execute adds
 * the "calling-canal" query parameter from identifierProvider and serializes the contract id and
 * the delayed and abandoned flags to JSON. It sends the request synchronously through Firebase
 * Performance's OkHttp wrapper. The reply is read as text for the global error manager and as a
 * stream for Jackson, and one resend happens when error handling answers SuccessWithRetry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.bellaren.network.model.bnp.document.waitingcontract.JsonCancelWaitingContractInformation
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CancelWaitingContractDataSource(
    val identifierProvider: StringProvider,
) : AbstractDataSource<CancelContractInformation, DummyResponse>() {

    override fun execute(param: CancelContractInformation): DummyResponse {
        // buildUpon keeps the path and query that serviceUri already has, and the channel value is
        // appended after them.
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("calling-canal", identifierProvider.getText())
            .build()

        val paramRequest = JsonCancelWaitingContractInformation(
            param.contractId,
            param.isDelayed,
            param.isAbandoned
        )

        val request = Request.Builder()
            .setUri(uri)
            .post(
                objectMapper
                    .writeValueAsString(paramRequest)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking copies the whole body without consuming it, so it must run before the
            // byteStream read below; if the stream were read first, the peek would find nothing
            // left.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            // Jackson returns null only for a JSON null body, which becomes
            // BnppEmptyResponseException. Malformed JSON throws a Jackson exception, which is an
            // IOException and ends as NetworkException.
            var parsedResponse = objectMapper.readValue(responseBody.byteStream(), DummyResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Unknown counts as no global error. Among recognized errors only SuccessWithRetry
                // changes the result, and any other action keeps the first response. The retried
                // body is not checked by parseErrorType again.
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Sends the same request once more and keeps that response
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), DummyResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
