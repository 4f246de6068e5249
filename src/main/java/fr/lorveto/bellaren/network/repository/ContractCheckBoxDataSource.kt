/*
 * Fetches a contract's check-box data with a GET that carries the parameter as the idGcc query
 * value, and parses the JSON body into ContractCheckBoxResponse. After parsing, the body text is
 * checked for a global error. When the handler answers SuccessWithRetry, the same request is sent
 * once more and its parsed body replaces the first. Socket timeouts and other I/O failures are
 * wrapped in the data source's own exception types.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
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

class ContractCheckBoxDataSource :
    AbstractDataSource<String, ContractCheckBoxResponse>() {

    override fun execute(param: String): ContractCheckBoxResponse {
        val uri = serviceUri.buildUpon().appendQueryParameter("idGcc", param).build()
        val builder = Request.Builder()
        builder.setUri(uri)
        builder.get()
        val request = builder.build()

        val call = client.newCall(request)
        try {
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below. The Long.MAX_VALUE limit means the whole body is copied.
            val bodyString = response.peekBody(Long.MAX_VALUE)
                .string()

            // A missing body throws BnppEmptyResponseException before any global-error check runs.
            var parsedResponse = response.body?.byteStream()
                ?.let { objectMapper.readValue(it, ContractCheckBoxResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            // une erreur globale peut demander de rejouer l'appel
            val errorType = globalErrorManager.parseErrorType(bodyString)
            // Unknown means no global error was recognised, so the first parsed response is
            // returned as it is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and it needs a new Call because the first Call
                        // has already been executed. The retried body is not checked again for a
                        // global error.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.byteStream()
                            ?.let { objectMapper.readValue(it, ContractCheckBoxResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the IOException one, or timeouts would become plain NetworkExceptions.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
