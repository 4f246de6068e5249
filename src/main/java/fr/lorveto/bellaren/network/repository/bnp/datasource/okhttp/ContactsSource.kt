/*
 * Loads the contact list with a GET to serviceUri and parses the JSON body into ContactsResponse.
 * A copy of the body text goes to globalErrorManager. A recognised error whose handling returns
 * SuccessWithRetry causes the same request to be executed again, and that reply's parsed body is
 * returned in place of the first. Network failures surface as NetworkTimeoutException on socket
 * timeout and NetworkException otherwise.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class ContactsSource : AbstractDataSource<Unit, ContactsResponse>() {
    override fun execute(param: Unit): ContactsResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // If checkResponse throws, no body is read and no global error handling runs.
            checkResponse(response)
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            // The first reply is parsed before its error type is known, so it must deserialise as
            // ContactsResponse even when it carries a global error.
            var data = response.body?.byteStream()?.let { objectMapper.readValue(it, ContactsResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyStr)

            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        data = response.body?.byteStream()?.let { objectMapper.readValue(it, ContactsResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            data
        } catch (networkException: IOException) {
            throw if (networkException is SocketTimeoutException) NetworkTimeoutException(networkException) else NetworkException(networkException)
        }
    }
}
