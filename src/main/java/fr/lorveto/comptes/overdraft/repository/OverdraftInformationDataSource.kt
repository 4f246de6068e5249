/*
 * Sends the GET request for the overdraft information page and parses its JSON body. A peeked copy
 * of the first body goes to globalErrorManager. When handling that error yields SuccessWithRetry,
 * the request is sent once more and its parsed body becomes the result.
 */
package fr.lorveto.comptes.overdraft.repository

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

class OverdraftInformationDataSource : AbstractDataSource<Unit, JsonOverdraftInformationPageContentResponse>() {

    override fun execute(param: Unit): JsonOverdraftInformationPageContentResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()

        var response: okhttp3.Response? = null
        var errorBodyStr: String? = null
        var result: JsonOverdraftInformationPageContentResponse? = null
        try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below.
            errorBodyStr = response.peekBody(Long.MAX_VALUE).string()
            // A missing body or a null parse result both raise BnppEmptyResponseException, so
            // result is never null past this line.
            result = objectMapper.readValue(response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), JsonOverdraftInformationPageContentResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(errorBodyStr)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)

                        // The retried body replaces the first result and is not checked for a
                        // global error again.
                        result = objectMapper.readValue(response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), JsonOverdraftInformationPageContentResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // keep its own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return result!!
    }
}
