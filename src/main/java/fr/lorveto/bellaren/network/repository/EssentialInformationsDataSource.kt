/*
 * Reads the essential information for a client with a GET request and returns the parsed reply.
 * The client id and the calling channel from the StringProvider travel as query parameters, and
 * there is no request body. After the response check, the body is peeked as text for the global
 * error manager and parsed into EssentialInformationsResponse. A SuccessWithRetry answer sends the
 * identical request a second time, and that reply is returned instead.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.EssentialInformationsResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class EssentialInformationsDataSource(
    private val identifierProvider: StringProvider,
) : AbstractDataSource<String, EssentialInformationsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): EssentialInformationsResponse {
        // Uri.Builder encodes the values, so an id such as "a b" is sent as idGcc=a%20b. Both
        // parameters are appended after any query the service URI already holds.
        val finalUri = serviceUri.buildUpon()
            .appendQueryParameter("idGcc", param)
            .appendQueryParameter("calling-canal", identifierProvider.getText())
            .build()

        val request = Request.Builder()
            .setUri(finalUri)
            .get()
            .build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(it.byteStream(), EssentialInformationsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // The error check uses only the text of the first reply. A missing body has already
            // thrown BnppEmptyResponseException before this point.
            val errorType = globalErrorManager.parseErrorType(bodyString)
            when (errorType !is ErrorType.Unknown) {
                true -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry is a single extra call, not a loop.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            parsedResponse = response.body?.let {
                                objectMapper.readValue(
                                    it.byteStream(),
                                    EssentialInformationsResponse::class.java
                                )
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                false -> {}
            }
            parsedResponse
        } catch (timeoutException: SocketTimeoutException) {
            // Timeouts become NetworkTimeoutException, and every other IOException raised in the
            // try block becomes NetworkException.
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

}
