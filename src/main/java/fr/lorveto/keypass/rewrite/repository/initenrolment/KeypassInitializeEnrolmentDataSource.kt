/*
 * Fetches the enrolment initialization response with an HTTP GET, sending the self-care flag as a
 * query parameter, and parses it with Jackson into the JSON envelope. The raw body is peeked and
 * handed to the global error manager; when that manager answers SuccessWithRetry, the same request
 * is sent once more and the second parse replaces the first. Socket timeouts and other I/O
 * failures are rethrown as the data source's network exceptions.
 */
package fr.lorveto.keypass.rewrite.repository.initenrolment

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.Response

/**
 * Data source for the keypass enrolment initialization
 */
class KeypassInitializeEnrolmentDataSource : AbstractDataSource<Boolean, JsonKeypassInitializeEnrolmentBody>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(enrolmentSelfCare: Boolean): JsonKeypassInitializeEnrolmentBody {
        return fetchEnrolment(enrolmentSelfCare)
    }

    private fun fetchEnrolment(enrolmentSelfCare: Boolean): JsonKeypassInitializeEnrolmentBody {
        val request = buildBaseUrl().apply {
            addQueryParameter("enrolementSelfCare", enrolmentSelfCare.toString())
        }.port(serviceUri.port)
                .build().let { url ->
                    Request.Builder().url(url).get().build()
                }
        return try {
            var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking copies the body without consuming it, so the byte stream can still be parsed
            // below; Long.MAX_VALUE places no cap on the copy.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()

            if (response.body == null) throw BnppEmptyResponseException(serviceName)

            var parsedResponse: JsonKeypassInitializeEnrolmentBody =
                    objectMapper.readValue(response.body!!.byteStream(), JsonKeypassInitializeEnrolmentBody::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)

            // Error parsing runs only after a successful parse, so a body that fails to map to the
            // envelope throws first; Jackson's parse errors are IOExceptions and end up as
            // NetworkException.
            val errorType = globalErrorManager.parseErrorType(peekBody)
            if (errorType !is ErrorType.Unknown)
            {
                when (globalErrorManager.handleError(errorType)) {
                    // Only one retry is made, and its body is not passed to the error manager
                    // again; any other action keeps the first parsed response.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        if (response.body == null) throw BnppEmptyResponseException(serviceName)

                        parsedResponse = objectMapper.readValue(response.body!!.byteStream(), JsonKeypassInitializeEnrolmentBody::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
