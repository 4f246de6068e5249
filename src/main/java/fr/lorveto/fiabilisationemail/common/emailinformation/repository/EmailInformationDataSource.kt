/*
 * Fetches email information with one GET request and parses the JSON body into
 * JsonEmailInformation. The body is read twice: once parsed into the result, and once as text that
 * the shared global error manager inspects. If the manager reports the error as fixed, the same
 * request is sent once more, and its body replaces the result. Socket timeouts and other I/O
 * failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * It is responsible for fetching information email from servers
 * This class is used by  {@link EmailInformationRepository}
 */
internal class EmailInformationDataSource(val apimMediaHeaderGenerator: MediaHeaderGenerator) :
    AbstractDataSource<Unit, JsonEmailInformation>() {

    override fun execute(param: Unit): JsonEmailInformation {

        // The Media header carries the app code from the injected generator, and the Caller header
        // is a fixed value.
        val request = Request.Builder()
            .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
            .addHeader("Caller", "MESCOMPT")
            .setUri(serviceUri)
            .get()
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody buffers the whole body without consuming it, so the stream below can still
            // be parsed; the text copy is kept for the error check.
            val responseBodyCopy = response.peekBody(Long.MAX_VALUE).string()
            var emailInformation =
                objectMapper.readValue(
                    response.body?.byteStream() ?: throw BnppEmptyResponseException(className),
                    JsonEmailInformation::class.java
                ) ?: throw BnppEmptyResponseException(className)

            // The error check runs only after the first body has parsed, so a body that fails to
            // deserialize never reaches it.
            when (val errorType = globalErrorManager.parseErrorType(responseBodyCopy)) {
                is ErrorType.Unknown -> {
                    // no error => continue
                }
                else -> {
                    val errorAction = globalErrorManager.handleError(errorType)

                    when (errorAction) {
                        // Only SuccessWithRetry triggers a second call, and only one; every other
                        // action keeps the first parsed result.
                        GlobalErrorAction.SuccessWithRetry -> {
                            // the error has been fixed, retrying the call
                            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                           emailInformation =
                                objectMapper.readValue(
                                    response.body?.byteStream() ?: throw BnppEmptyResponseException(className),
                                    JsonEmailInformation::class.java
                                ) ?: throw BnppEmptyResponseException(className)

                        }
                        else -> {}
                    }
                }
            }
            return emailInformation

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the IOException one.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

    }

    companion object
}
