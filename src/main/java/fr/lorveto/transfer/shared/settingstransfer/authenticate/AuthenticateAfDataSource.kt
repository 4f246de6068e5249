/*
 * Sends the AF authentication request as a JSON POST and turns the reply into an
 * AuthenticateAfResponse. The body is read twice: once as raw text for the global error manager,
 * and once through Jackson into the typed response. When the error manager answers
 * SuccessWithRetry, the same request is sent one more time and that second reply is returned
 * instead. Otherwise the first parsed reply is returned. Timeouts and other I/O failures are
 * rethrown as the DataSource network exceptions.
 */
package fr.lorveto.transfer.shared.settingstransfer.authenticate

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
import okhttp3.RequestBody.Companion.toRequestBody

class AuthenticateAfDataSource : AbstractDataSource<AuthenticateAfConfiguration, AuthenticateAfResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: AuthenticateAfConfiguration): AuthenticateAfResponse {
        // Rebuilds the configuration from the parameter, so only typeValidationAF is serialized
        // into the body.
        val configuration = AuthenticateAfConfiguration(param.typeValidationAF)

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(configuration).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).run {
                checkResponse(this)

                // peekBody copies the body without consuming it, so body can still be streamed
                // into Jackson below.
                val json = peekBody(Long.MAX_VALUE).string()
                body?.also {
                    val response: AuthenticateAfResponse = objectMapper.readValue(it.byteStream(), AuthenticateAfResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    val errorType = globalErrorManager.parseErrorType(json)
                    if (errorType !is ErrorType.Unknown) {
                        val errorAction = globalErrorManager.handleError(errorType)
                        if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                            FirebasePerfOkHttpClient.execute(client.newCall(request)).apply {
                                checkResponse(this)
                                body?.also {
                                    return objectMapper.readValue(it.byteStream(), AuthenticateAfResponse::class.java)
                                            ?: throw BnppEmptyResponseException(serviceName)
                                }
                                // Reached only when the retried reply has no body.
                                throw BnppEmptyResponseException(serviceName)
                            }
                        }
                    }
                    return response
                }
                throw BnppEmptyResponseException(serviceName)
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the generic
            // one for timeouts to be mapped separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
