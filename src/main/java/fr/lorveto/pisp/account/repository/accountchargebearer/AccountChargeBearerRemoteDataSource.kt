/*
 * Fetches a transfer charge for one account with an HTTP GET and returns the parsed Jackson
 * response. execute fills the service URI, sends the call through the Firebase-monitored OkHttp
 * client, checks it and parses the body, while a copy of the body goes to the global error
 * manager. When that manager answers SuccessWithRetry for a known error, the same request is sent
 * once more and its body replaces the first result.
 */
package fr.lorveto.pisp.account.repository.accountchargebearer

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class AccountChargeBearerRemoteDataSource(headerGenerator: MediaHeaderGenerator) : ApimDataSource<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse>(headerGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: AccountChargeBearerRepository): JsonPispTransferRequestAccountChargeBearerResponse {
        var response: JsonPispTransferRequestAccountChargeBearerResponse

        val request = createRequestBuilder()
            .url(serviceUri.toString().replace("{0}", param.requestId).replace("{1}", param.accountId) + "?chargeBearer=" + param.chargeBearer)
            .get()
            .build()

        try {
            var httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(httpResponse)

            // peekBody buffers a copy without consuming the stream, so Jackson can still read the
            // body below while the raw text is kept for error parsing.
            val responseAsString = httpResponse.peekBody(Long.MAX_VALUE).string()
            val body = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(body.byteStream(), JsonPispTransferRequestAccountChargeBearerResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // check error in the response
            var errorType = globalErrorManager.parseErrorType(responseAsString)

            var isErrorUnknown = errorType is ErrorType.Unknown

            // Only a recognised error type reaches the handler; Unknown means the first parsed
            // response is returned as it is.
            if (!isErrorUnknown) {
                val resultAction = globalErrorManager.handleError(errorType)

                when (resultAction) {
                    GlobalErrorAction.SuccessWithRetry -> {

                        // The retry reuses the built request and its result is not checked for
                        // errors again, so at most one retry happens per call.
                        httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(httpResponse)

                        // retry the request
                        val retryBody = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(retryBody.byteStream(), JsonPispTransferRequestAccountChargeBearerResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // continue as usual...
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch must stay before the
            // IOException one or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response
    }
}
