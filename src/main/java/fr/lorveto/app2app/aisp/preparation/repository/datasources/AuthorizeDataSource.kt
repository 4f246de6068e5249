/*
 * Calls an authorization URL without following redirects and turns the reply's Location header
 * into an AuthorizeResult. execute hands the URL to requestAuthorization, which sends a GET and
 * lets parseRedirectResponse read the header before the response is closed. A Location URL
 * carrying an id_token query parameter has that token's JWS payload decoded into the redirect URI,
 * third-party name and state. Any IOException on the way is rethrown as a DataSource network
 * exception.
 */
package fr.lorveto.app2app.aisp.preparation.repository.datasources

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.util.Base64Decoder
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

class AuthorizeDataSource(private val base64Decoder: Base64Decoder) : AbstractDataSource<String, AuthorizeResult>() {

    override fun execute(param: String): AuthorizeResult = requestAuthorization(param)

    private fun requestAuthorization(url: String): AuthorizeResult = try {
        // Redirects are turned off on a client derived from the shared one, so the 3xx reply
        // itself, with its Location header, reaches the parser while the shared client keeps its
        // own settings.
        val response = client.newBuilder()
            .followRedirects(false)
            .build()
            .newCall(Request.Builder()
                .url(url)
                .build())
            .execute()
        response.use { parseRedirectResponse(it) }
    } catch (e: IOException) {
        throw DataSource.NetworkException(e)
    }

    private fun parseRedirectResponse(response: Response): AuthorizeResult {
        val redirectUrl = response.header("Location")
        return when {
            // A Location header that is absent or empty yields NoRedirect.
            redirectUrl.isNullOrEmpty() -> AuthorizeResult.NoRedirect
            else -> {
                val idToken = Uri.parse(redirectUrl).getQueryParameter("id_token")
                // Without an id_token parameter, the Location URL is passed back unchanged as
                // Redirect.
                when {
                    idToken != null -> {
                        val jwsPayload = decodeJwsPayload(idToken)
                        AuthorizeResult.Success(jwsPayload.redirectUri, jwsPayload.tppName, idToken, jwsPayload.state)
                    }
                    else -> AuthorizeResult.Redirect(redirectUrl)

                }
            }
        }
    }

    private fun decodeJwsPayload(jwsToken: String): JsonApp2AppAuthorizeResponse {
        // Keeps the middle part of header.payload.signature; for "a.b.c" this gives "b". A token
        // with no dot is kept whole.
        val jwsPayload = jwsToken.substringAfter('.').substringBefore('.')
        val payloadBytes = base64Decoder.decodeBase64(jwsPayload)
        // Jackson parse errors are IOException subclasses, so a malformed payload surfaces from
        // requestAuthorization as a network exception.
        return objectMapper.readValue(payloadBytes, JsonApp2AppAuthorizeResponse::class.java)
    }
}
