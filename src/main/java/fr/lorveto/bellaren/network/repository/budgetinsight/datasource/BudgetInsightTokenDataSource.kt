/*
 * Obtains an access token through an implicit-grant style flow and wraps it in a
 * CreateCredentialsResponse. execute first calls the base URL with state, redirect_uri,
 * response_type=token and client_id. buildAuthorizeRequest then rewrites the URL that call ended
 * on into an authorize URL, and execute calls that URL. Finally it walks back through the redirect
 * chain, using extractAccessToken to read the token from a URL fragment. Success and failure are
 * both returned as a response object with a return code, rather than thrown.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponse
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponseData
import fr.lorveto.shared.network.exception.SimpleNetworkException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class BudgetInsightTokenDataSource(private val biServerUrl: String, private val clientId: String) :
    AbstractDataSource<String, CreateCredentialsResponse>() {

    fun extractAccessToken(httpResponse: Response?): String? {
        // Checks the prior response's URL before the response's own URL, and keeps a fragment only
        // if it contains access_token=.
        fun Response?.tokenFragment() = this?.request?.url?.fragment?.takeIf { it.contains("access_token=") }
        // A fragment without access_token is ignored, so only a real token yields a non-null string.
        return (httpResponse?.priorResponse.tokenFragment() ?: httpResponse.tokenFragment())
            ?.substringAfterLast("access_token=")?.substringBefore("&")
    }

    @Throws(SimpleNetworkException::class)
    fun buildAuthorizeRequest(httpResponse: Response): Request {
        // Turns the callback fragment into a query, e.g. …/oidc/callback/#state=x becomes
        // …/oidc/authorize/?state=x; a URL without that segment is left as it is.
        val authorizeUrl: String = httpResponse.request.url
            .toString()
            .replace("/oidc/callback/#", "/oidc/authorize/?")

        // toHttpUrlOrNull gives null for an unparsable string, which is reported here with the
        // offending text.
        val url: HttpUrl = authorizeUrl.toHttpUrlOrNull()
            ?: throw SimpleNetworkException("Error parsing url : $authorizeUrl")

        return Request.Builder()
            .url(url)
            .build()
    }

    override fun execute(param: String): CreateCredentialsResponse {
        val httpClient = client

        val requestUrl = buildBaseUrl()
            .addQueryParameter("state", param)
            .addQueryParameter("redirect_uri", this.biServerUrl)
            .addQueryParameter("response_type", "token")
            .addQueryParameter("client_id", this.clientId)
            .build()

        val httpResponse1 = try {
            httpClient.newCall(
                Request.Builder()
                    .url(requestUrl)
                    .build()
            ).execute()
        } catch (ex: IOException) {
            throw NetworkException(ex)
        }

        val httpResponse2 = try {
            // use closes the first response once the URL it ended on has been read, before the
            // second call starts.
            val request = httpResponse1.use { buildAuthorizeRequest(it) }
            httpClient.newCall(request).execute()
        } catch (ex: IOException) {
            throw NetworkException(ex)
        }

        // Walk back through the redirect chain until a token is found
        var response: Response? = httpResponse2
        var tokens: String?
        do {
            tokens = extractAccessToken(response)
            response = response?.priorResponse
        } while (tokens == null && response != null)
        // Only the final response is closed here; the loop has only read the URLs of earlier
        // responses.
        httpResponse2.close()

        // A missing token is signalled by Integer.MIN_VALUE as the return code with empty data,
        // and success by code 0. E.g. the fragment access_token=abc&token_type=bearer yields abc.
        return if (tokens == null) {
            CreateCredentialsResponse().apply {
                setCodeRetour(Integer.MIN_VALUE.toString())
                setData(CreateCredentialsResponseData(""))
            }
        } else {
            CreateCredentialsResponse().apply {
                setCodeRetour(0.toString())
                setData(CreateCredentialsResponseData(tokens))
            }
        }
    }
}
