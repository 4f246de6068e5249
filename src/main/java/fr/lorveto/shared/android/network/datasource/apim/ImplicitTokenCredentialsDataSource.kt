/*
 * Obtains an APIM access token by sending a GET with OIDC implicit-flow query parameters to an
 * authorize endpoint, and reading the token from the redirect instead of following it. execute
 * builds the URL in buildAuthorizeUrl and runs it on a copy of the inherited client with redirects
 * turned off. It then parses the Location header in extractAccessToken. A token found gives return
 * code "0" with the token as data; a missing token gives the other return code with empty data
 * rather than an exception.
 */
package fr.lorveto.shared.android.network.datasource.apim

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponse
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponseData
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * Token/Secret APIM provider using OIDC Implicit Flow with a manual redirect.
 */
class ImplicitTokenCredentialsDataSource(
    private val bnpServerUrl: String,
    private val clientId: String,
    val randomAlphanumericHelper: TokenGenerator,
) : AbstractDataSource<String, CreateCredentialsResponse>() {

    override fun execute(param: String): CreateCredentialsResponse {
        val request = Request.Builder()
            .url(buildAuthorizeUrl(param))
            .build()
        try {
            val response = executeRequest(request)
            // use closes the response after parsing, whether or not a token is found.
            val accessToken = response.use { extractAccessToken(it) }
            return if (accessToken == null) {
                CreateCredentialsResponse().apply {
                    setCodeRetour("-2147483648")
                    data = CreateCredentialsResponseData("")
                }
            } else {
                CreateCredentialsResponse().apply {
                    setCodeRetour("0")
                    data = CreateCredentialsResponseData(accessToken)
                }
            }
        } catch (e: IOException) {
            // Only I/O failures are converted to NetworkException; other exceptions propagate
            // unchanged.
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * The caller's param is sent as the state value, and a new nonce is drawn for every URL built.
     */
    private fun buildAuthorizeUrl(app: String): HttpUrl {
        return buildBaseUrl()
            .addQueryParameter("client_id", clientId)
            .addQueryParameter("redirect_uri", bnpServerUrl)
            .addQueryParameter("response_type", "id_token token")
            .addQueryParameter("scope", "openid")
            .addQueryParameter("state", app)
            .addQueryParameter("nonce", generateNonce())
            .addQueryParameter("prompt", "none")
            .build()
    }

    // Redirects are not followed so that the token can be read from the Location header
    private fun executeRequest(request: Request): Response {
        // newBuilder keeps the inherited client's settings and connection pool and changes only
        // redirect following, so other users of client are unaffected.
        val okHttpClient = client
            .newBuilder()
            .followRedirects(false)
            .build()
        return FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
    }

    private fun generateNonce(): String {
        return randomAlphanumericHelper.generate(NONCE_LENGTH)
    }

    /**
     * The last "access_token=" wins, and the value ends at the next "&" or at the end of the
     * string. For example, "cb#access_token=abc&state=x" gives "abc"; a missing header, or one
     * without the parameter, gives null.
     */
    private fun extractAccessToken(httpResponse: Response): String? {
        val location = httpResponse.header(LOCATION_HEADER)
        return location
            ?.takeIf { it.contains(ACCESS_TOKEN_PARAM) }
            ?.substringAfterLast(ACCESS_TOKEN_PARAM)
            ?.substringBefore(FIELD_SEPARATOR)
    }

    companion object {
        private const val NONCE_LENGTH = 21
        private const val LOCATION_HEADER = "Location"
        private const val ACCESS_TOKEN_PARAM = "access_token="
        private const val FIELD_SEPARATOR = "&"
    }
}
