/*
 * Fetches the user's accounts with a GET on the service URI and parses the body into
 * JsonAccountsResponse. A copy of the body also goes to the global error manager. When that
 * manager asks for a retry, the same request is sent once more and its parsed body replaces the
 * first. Network failures are rethrown as the DataSource exception types.
 */
package fr.lorveto.agpaylib.editsubscription.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class AccountsDataSource : AbstractDataSource<Unit, JsonAccountsResponse>() {

    override fun execute(param: Unit): JsonAccountsResponse {
        var result: JsonAccountsResponse
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("indicCompteTiers", "false")
            .build()
        val request = Request.Builder()
            .setUri(uri)
            .get()
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below and the text can go to the error parser.
            val source = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            val parsedResponse: JsonAccountsResponse? =
                objectMapper.readValue(body.byteStream(), JsonAccountsResponse::class.java)
            result = parsedResponse ?: throw BnppEmptyResponseException(serviceName)
            // The first parsed result is kept when no error is recognised or when the manager
            // answers anything other than SuccessWithRetry.
            when (val errorType = globalErrorManager.parseErrorType(source)) {
                is ErrorType.Unknown -> Unit
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        // L'appel est rejoué lorsque le gestionnaire d'erreurs globales le demande.
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retried response is parsed but not sent to the error parser
                            // again, so at most one retry happens.
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            val retryBody = retryResponse.body
                                ?: throw BnppEmptyResponseException(serviceName)
                            val retryParsedResponse: JsonAccountsResponse? =
                                objectMapper.readValue(retryBody.byteStream(), JsonAccountsResponse::class.java)
                            result = retryParsedResponse ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> Unit
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be caught first to become the
            // timeout variant.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return result
    }

    companion object AccountsDataSourceCompanion {

    }

}
