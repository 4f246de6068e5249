/*
 * Sends a POST with an empty body and a channel header to the service URI, and parses the JSON
 * reply into a JsonAskAuthentForteResponseFromDatasource. After the HTTP status check, the raw
 * body text goes to the shared global-error manager. If that manager returns SuccessWithRetry, the
 * same request is sent once more and that reply is returned instead. A missing body or a null
 * parse result raises BnppEmptyResponseException, and timeouts and other I/O failures are
 * rewrapped as DataSource exceptions.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Takes no input (Unit). The service URI, client, object mapper and global-error manager all come
 * from AbstractDataSource.
 */
class AskAfInitDataSource : AbstractDataSource<Unit, JsonAskAuthentForteResponseFromDatasource>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonAskAuthentForteResponseFromDatasource {
        // Construire la requête à partir de l'uri du service
        val requestBuilder = Request.Builder()
            .setUri(serviceUri)
            .addHeader("channel", "02")
        // The request is kept in a variable so that the retry branch can send an identical call.
        val request = requestBuilder
            .postEmptyBody()
            .build()

        return try {
            // Exécuter une requête grâce à l'objet client
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Ceci sert pour le contrôle d'erreur global
            val bodyPeek = response.peekBody(Long.MAX_VALUE).string()

            // peekBody copies the body without consuming it, so the stream can still be read here
            // after the peek above. A null body skips the whole block and throws
            // BnppEmptyResponseException.
            response.body
                ?.let {
                    val dataSourceResponse = objectMapper.readValue(
                        it.byteStream(),
                        JsonAskAuthentForteResponseFromDatasource::class.java
                    )
                        ?: throw BnppEmptyResponseException(serviceName)

                    // The error manager inspects the peeked text, not the parsed object. Unknown
                    // means no global error was recognised, so the first parsed response is
                    // returned as is.
                    val globalError = globalErrorManager.parseErrorType(bodyPeek)
                    if (globalError is ErrorType.Unknown) {
                        dataSourceResponse
                    } else {
                        val globalErrorAction = globalErrorManager.handleError(globalError)

                        // Any action other than SuccessWithRetry still returns the first parsed
                        // response.
                        when (globalErrorAction) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retry reuses the same Request object. Its body is parsed
                                // without a second global-error check, and a null body or null
                                // parse result throws BnppEmptyResponseException.
                                val responseRetry = FirebasePerfOkHttpClient.execute(client.newCall(request))
                                checkResponse(responseRetry)
                                responseRetry.body
                                    ?.let {
                                        objectMapper.readValue(
                                            it.byteStream(),
                                            JsonAskAuthentForteResponseFromDatasource::class.java
                                        )
                                            ?: throw BnppEmptyResponseException(serviceName)
                                    }
                                    ?: throw BnppEmptyResponseException(serviceName)
                            }
                            else -> dataSourceResponse
                        }
                    }
                }
                ?: throw BnppEmptyResponseException(serviceName)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // keep timeouts apart from other network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
