/*
 * Sends an Inbenta authorization request that carries the caller's token, and returns the parsed
 * authorization response. execute builds a POST to serviceUri with the token and the credentials'
 * API key as headers and the serialized TokenEntities as the body, then parses the reply. The raw
 * reply text is also passed to globalErrorManager. When that manager answers SuccessWithRetry, the
 * same request is sent once more and its parsed body is returned instead. Network failures are
 * rethrown as DataSource exceptions, with timeouts kept separate.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.inbenta.TokenEntities
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * DataSource Inbenta pour l'autorisation.
 * Transmet le token à Inbenta et récupère la réponse d'autorisation correspondante
 */
internal class InbentaAuthorizationDataSource2(val credentials: InbentaCredentials) : AbstractDataSource<TokenEntities, JsonInbentaAuthorizationResponse>() {

    override fun execute(param: TokenEntities): JsonInbentaAuthorizationResponse {
        // The access token comes from the parameter and the API key from the constructor's
        // credentials; both headers are also sent on the retry.
        val requestBuilder = Request.Builder().setUri(serviceUri)
            .addHeader("Authorization", "Bearer ${param.accessToken}")
            .addHeader("x-inbenta-key", credentials.apiKey)

        // The whole TokenEntities object is serialized as the body, not just its access token.
        val json = objectMapper.writeValueAsString(param)
        val requestBody = json.toRequestBody(JSON_MEDIA_TYPE)
        // The request is built once and reused for the retry below, so the second call sends
        // identical headers and body.
        val request = requestBuilder.post(requestBody).build()

        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream read on the next line
            // still holds the full content; this text only feeds the error parsing.
            val string = response.peekBody(Long.MAX_VALUE).string()
            // This is a var because a SuccessWithRetry answer replaces it with the second
            // response.
            var json = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonInbentaAuthorizationResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // An Unknown error type needs no handling, and the first parsed response is kept.
            when (val errorType = globalErrorManager.parseErrorType(string)) {
                is ErrorType.Unknown -> {}
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // La requête est rejouée une fois et sa réponse remplace la première
                            val secondResponse = client.newCall(request).execute()
                            checkResponse(secondResponse)
                            json = secondResponse.body?.byteStream()?.let {
                                objectMapper.readValue(it, JsonInbentaAuthorizationResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)

                        }
                        else -> {} // Rien à faire
                    }
                }
            }
            return json
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the next
            // one or timeouts would surface as plain NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

    }
}
