/*
 * Fetches the authorized-country list for international transfers with one GET request and maps
 * the JSON into a response object. It also passes the raw text to the shared global error manager.
 * When that manager asks for a retry, the same request is sent once more and its result replaces
 * the first one. Network failures come out as DataSource exceptions.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import okhttp3.Request

import java.io.IOException
import java.net.SocketTimeoutException

class AuthorizedCountriesDataSource :
    AbstractDataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse>() {

    companion object {}

    override fun execute(param: Unit): JsonAuthorizedCountriesInternationalTransferResponse {
        val request = Request.Builder()
            .url(serviceUri.toString())
            .addHeader("Content-Type", "application/json")
            .get()
            .build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the payload without consuming it, so the text is kept for error
            // parsing while byteStream below can still be read.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()

            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var res: JsonAuthorizedCountriesInternationalTransferResponse? =
                objectMapper.readValue(
                    body.byteStream(),
                    JsonAuthorizedCountriesInternationalTransferResponse::class.java
                )

            // A null mapping result is reported as an empty response instead of being returned.
            res ?: run {
                throw BnppEmptyResponseException(serviceName)
            }
            //Check error response if reponse isn't null
            val errorType = globalErrorManager.parseErrorType(responseBody)
            // Unknown means no recognised error in the payload. Only a recognised error whose
            // handling returns SuccessWithRetry triggers one more call, and the retried body is
            // not checked for errors again.
            if (errorType !is ErrorType.Unknown
                && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry
            ) {
                response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(response)
                val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                res = objectMapper.readValue(
                    retryBody.byteStream(),
                    JsonAuthorizedCountriesInternationalTransferResponse::class.java
                )
                res ?: run {
                    throw BnppEmptyResponseException(serviceName)
                }
            }
            return res

        } catch (e: SocketTimeoutException) {
            // This branch comes before the IOException one because SocketTimeoutException extends
            // IOException; swapping them would report timeouts as generic network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)

        }
    }



}
