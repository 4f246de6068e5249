/*
 * Posts a JsonAskAuthentForteRequest built from null and false, serialised to JSON, to the service
 * URI and parses the reply into a JsonAskAuthentForteResponseFromDatasource. After sending, the
 * flow matches the init data source: a status check, then a peek of the raw body for the
 * global-error manager, then one repeat of the same request when that manager returns
 * SuccessWithRetry. An empty body raises BnppEmptyResponseException, and timeouts and other I/O
 * errors are rewrapped as DataSource exceptions.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteRequest
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class AskAfKeypassDataSource : AbstractDataSource<Unit, JsonAskAuthentForteResponseFromDatasource>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonAskAuthentForteResponseFromDatasource {
        // Construire la requête à partir de l'uri du service
        val requestBuilder = Request.Builder()
            .setUri(serviceUri)
            .addHeader("channel", "02")
        // The request body is serialised once here, so the retry below sends exactly the same
        // JSON.
        val request = requestBuilder
            .post(objectMapper.writeValueAsString(JsonAskAuthentForteRequest(null, false)).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            // Exécuter une requête grâce à l'objet client
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Ceci sert pour le contrôle d'erreur global
            val bodyPeek = response.peekBody(Long.MAX_VALUE).string()

            // peekBody reads a copy of the body without consuming it, which leaves the stream
            // readable here. A null body throws BnppEmptyResponseException.
            response.body
                ?.let {
                    val dataSourceResponse = objectMapper.readValue(
                        it.byteStream(),
                        JsonAskAuthentForteResponseFromDatasource::class.java
                    )
                        ?: throw BnppEmptyResponseException(serviceName)

                    // The global-error check works on the peeked text. Unknown means no global
                    // error was found, so the first parsed response is returned.
                    val globalError = globalErrorManager.parseErrorType(bodyPeek)
                    if (globalError is ErrorType.Unknown) {
                        dataSourceResponse
                    } else {
                        val globalErrorAction = globalErrorManager.handleError(globalError)

                        // Any action other than SuccessWithRetry keeps the first parsed response.
                        when (globalErrorAction) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retry is sent once with the same Request. Its reply is
                                // checked for HTTP status and parsed, but it is not checked again
                                // for global errors.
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
            // The timeout catch must come before the IOException catch, because
            // SocketTimeoutException extends IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
