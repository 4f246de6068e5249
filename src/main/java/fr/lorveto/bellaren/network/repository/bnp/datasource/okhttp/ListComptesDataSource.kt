/*
 * Fetches the accounts list with a GET on serviceUri and returns it as a ListComptesResponse. The
 * answer goes through checkResponse and is parsed by objectMapper. Its raw text is handed to
 * globalErrorManager, which may ask for a single repeat of the same GET; the repeat's result then
 * replaces the first one. Timeouts and other I/O failures are rethrown as the DataSource timeout
 * and network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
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
 * Data source in charge of retrieving the accounts list
 */
internal class ListComptesDataSource : AbstractDataSource<Unit, ListComptesResponse>() {

    @Throws(DataSource.NetworkException::class)
    override fun execute(param: Unit): ListComptesResponse {
        val request = with(Request.Builder()) {
            setUri(serviceUri)
                .get()
                .build()
        }

        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // Peeking copies the whole body up front, so rawBody stays readable after the parser
            // consumes body.byteStream().
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val rawBody = peekBody.string()

            // A missing body and a parse that yields null both end in BnppEmptyResponseException.
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)

            var result = objectMapper.readValue(body.byteStream(), ListComptesResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // The call is made once more when the global error handling asks for a retry
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry's body is parsed straight into result. Its raw text is not
                        // handed to the error manager again, so there is never a second retry.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), ListComptesResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return result
        } catch (exception: SocketTimeoutException) {
            // Timeouts are caught before the general IOException so that callers can tell them
            // apart from other network errors.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

}
