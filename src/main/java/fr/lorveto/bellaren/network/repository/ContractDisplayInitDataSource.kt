/*
 * Loads the initial display data of a contract with a GET that puts the parameter in the idGcc
 * query value, and parses the JSON reply into ContractDisplayInitResponse. The body is peeked as
 * text before parsing so it can be checked for a global error. If the global error handler returns
 * SuccessWithRetry, the request is replayed once and the second parsed body is returned instead.
 * Timeouts and I/O failures are rethrown as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class ContractDisplayInitDataSource :
    AbstractDataSource<String, ContractDisplayInitResponse>() {

    override fun execute(param: String): ContractDisplayInitResponse {
        val initUri = serviceUri.buildUpon().appendQueryParameter("idGcc", param).build()
        val builder = Request.Builder()
        builder.setUri(initUri)
        builder.get()
        val request = builder.build()

        val call = client.newCall(request)
        try {
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)

            // Peeking leaves the body stream unread, so it is still available for parsing.
            // Long.MAX_VALUE lets the copy take the whole body.
            val bodyString = response.peekBody(Long.MAX_VALUE)
                .string()

            // An absent body ends the call with BnppEmptyResponseException, so the global-error
            // check never sees it.
            var parsedResponse = response.body?.byteStream()
                ?.let { objectMapper.readValue(it, ContractDisplayInitResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            // une erreur globale peut demander de rejouer l'appel
            val errorType = globalErrorManager.parseErrorType(bodyString)
            if (errorType !is ErrorType.Unknown) {
                // Any action other than SuccessWithRetry keeps the first parsed response.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A fresh Call is built from the same Request because an OkHttp Call runs
                        // only once. This happens once, with no second global-error check.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.byteStream()
                            ?.let { objectMapper.readValue(it, ContractDisplayInitResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse

        } catch (e: SocketTimeoutException) {
            // This catch has to precede the IOException one, since a socket timeout is also an
            // IOException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
