/*
 * Fetches the list of waiting contracts with a GET to the configured service address plus a
 * calling-canal query parameter, and maps the JSON reply to a WaitingContractsListResponse. The
 * parameter value comes from the injected provider on each call. Checking, parsing, global error
 * classification and the single resend on SuccessWithRetry use the inherited client, mapper and
 * error manager, as in the other data sources here.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.WaitingContractsListResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source to get the list of waiting contracts.
 *
 * @property identifierProvider Provides the calling channel sent with the request.
 * @see WaitingContractsListResponse
 */
class WaitingContractsDataSource(private val identifierProvider: StringProvider) :
    AbstractDataSource<Unit, WaitingContractsListResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): WaitingContractsListResponse {
        // buildUpon works on a copy, so serviceUri itself is left unchanged. appendQueryParameter
        // encodes the provider's text and adds it after any query already present.
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("calling-canal", identifierProvider.getText())
            .build()
        val request = Request.Builder()
            .setUri(uri)
            .get()
            .build()
        var response: WaitingContractsListResponse?
        try {
            var okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            // The raw text is taken with peekBody so the mapper can still read the same body
            // afterwards.
            val rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            var body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(
                body.byteStream(),
                WaitingContractsListResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawJson)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The resend reuses the request with the query already built, so the
                        // provider is not asked for its text again.
                        okHttpResponse = client.newCall(request).execute()
                        checkResponse(okHttpResponse)
                        body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(
                            body.byteStream(),
                            WaitingContractsListResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return response!!
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
